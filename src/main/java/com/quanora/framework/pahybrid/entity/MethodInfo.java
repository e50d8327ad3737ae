package com.quanora.framework.pahybrid.entity;

import java.lang.reflect.Method;

/**
 * 插件方法的描述
 */
public class MethodInfo {

    private String name;
    private Class<?>[] parameters;
    private Class<?> returnType;
    private Method method;

    public void setName(String name) {
        this.name = name;
    }

    public void setParameters(Class<?>[] parameters) {
        this.parameters = parameters;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    public void setMethod(Method method) {
        this.method = method;
    }
}
