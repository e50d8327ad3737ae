package com.quanora.framework.pahybrid.plugin;

import java.util.List;
import java.util.Map;

/**
 * 页面提供的插件集合
 */
public interface IPluginFactory {

    /**
     * @return 注入页面的插件实例
     */
    List<IPlugin> getPlugins();

    /**
     * @return 按名称动态注入的插件类，可为null
     */
    Map<String, Class<?>> getPluginClass();
}
