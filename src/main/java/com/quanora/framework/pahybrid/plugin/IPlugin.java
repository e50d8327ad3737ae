package com.quanora.framework.pahybrid.plugin;

/**
 * JS插件：页面通过插件名调用其公开方法
 */
public interface IPlugin {

    /**
     * @return 插件在JS中的名称
     */
    String getPluginName();
}
