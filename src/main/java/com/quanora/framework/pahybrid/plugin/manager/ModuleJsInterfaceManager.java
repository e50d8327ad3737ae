package com.quanora.framework.pahybrid.plugin.manager;

import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.plugin.IPluginFactory;
import com.quanora.framework.pahybrid.webview.BaseWebView;

import java.util.List;
import java.util.Map;

/**
 * 登记页面的插件：供pahybridkit协议（Bridge按插件名取类）和call://协议（WebView内的插件实例）调用
 */
public class ModuleJsInterfaceManager {

    public static void addJsPlugin(IPluginFactory factory, BaseWebView webView) {
        if (factory == null) {
            return;
        }
        List<IPlugin> plugins = factory.getPlugins();
        if (plugins != null) {
            for (IPlugin plugin : plugins) {
                PluginClassManager.register(plugin.getPluginName(), plugin.getClass());
                if (webView != null) {
                    webView.addJavascriptInterfaceSafe(plugin, plugin.getPluginName());
                }
            }
        }
        Map<String, Class<?>> pluginClasses = factory.getPluginClass();
        if (pluginClasses != null) {
            for (Map.Entry<String, Class<?>> entry : pluginClasses.entrySet()) {
                PluginClassManager.register(entry.getKey(), entry.getValue());
            }
        }
    }
}
