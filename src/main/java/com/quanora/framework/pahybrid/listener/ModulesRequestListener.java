package com.quanora.framework.pahybrid.listener;

/**
 * 模块版本请求的监听（PAHappy.checkModulesUpgradeNew的参数类型）
 */
public interface ModulesRequestListener {
}
