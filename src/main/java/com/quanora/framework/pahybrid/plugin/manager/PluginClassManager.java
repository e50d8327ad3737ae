package com.quanora.framework.pahybrid.plugin.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 插件名到插件类的登记表；Bridge据此为页面的调用创建插件
 */
public class PluginClassManager {

    private static final Map<String, Class<?>> sPluginClasses = new HashMap<String, Class<?>>();

    public static synchronized Class getPluginClass(String pluginName) {
        return pluginName == null ? null : sPluginClasses.get(pluginName);
    }

    /**
     * 以类的简单名称为插件名，生成动态注入用的插件表
     */
    public static Map<String, Class<?>> getPluginClassMap(List<Class<?>> pluginClasses) {
        Map<String, Class<?>> map = new LinkedHashMap<String, Class<?>>();
        if (pluginClasses != null) {
            for (Class<?> pluginClass : pluginClasses) {
                map.put(pluginClass.getSimpleName(), pluginClass);
            }
        }
        return map;
    }

    static synchronized void register(String pluginName, Class<?> pluginClass) {
        if (pluginName != null && pluginClass != null) {
            sPluginClasses.put(pluginName, pluginClass);
        }
    }
}
