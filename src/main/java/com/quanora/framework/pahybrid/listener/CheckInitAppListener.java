package com.quanora.framework.pahybrid.listener;

/**
 * 初始化结果：0 成功，1 核心模块加载失败，2 异常
 */
public interface CheckInitAppListener {

    void onInitCompleted(int result);
}
