package com.quanora.framework.pahybrid.entity;

import com.quanora.framework.pahybrid.plugin.IPlugin;

import java.util.List;

/**
 * 已注入页面的插件：名称、实例及其方法
 */
public class PluginInfo {

    private String name;
    private IPlugin moduleObject;
    private List<MethodInfo> methodInfo;

    public void setName(String name) {
        this.name = name;
    }

    public void setModuleObject(IPlugin moduleObject) {
        this.moduleObject = moduleObject;
    }

    public void setMethodInfo(List<MethodInfo> methodInfo) {
        this.methodInfo = methodInfo;
    }
}
