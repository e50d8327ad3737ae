package com.quanora.framework.pahybrid.webview.jscallback;

import android.os.Handler;

import org.json.JSONObject;

/**
 * Js回调的基类<br>
 * 父类持有handler，由子类实现调用js的逻辑
 * 
 */
public abstract class BaseJsCallBack {
    /**
     * 类型:调用js回调
     */
    public final static int HANDLER_WHAT_CALL_JS = 0;
    /**
     * 调用js回调的handler
     */
    protected Handler handler;

    /**
     * 绑定调用Js回调的handler<br>
     * 
     * @param handler
     */
    public BaseJsCallBack(Handler handler) {
        // Subclasses post every built javascript: URL to this handler as Message.obj with what set
        // to HANDLER_WHAT_CALL_JS. Every callJS overload here is a no-op, so a subclass that does
        // not override one drops those calls without any log.
        this.handler = handler;
    }

    /**
     * 调用js回调，传递单个JSONObject，默认不做处理，由子类实现
     * 
     * @param callback
     * @param json
     */
    public void callJS(String callback, JSONObject json) {
    }

    /**
     * 调用js回调，支持传多个对象，默认不做处理，由子类实现
     * 
     * @param callback
     * @param params
     */
    public void callJS(String callback, Object[] params) {
    }

    /**
     * 调用js回调，默认不做处理，由子类实现
     * 
     * @param type
     * @param callback
     * @param params
     */
    public void callJS(int type, String callback, Object[] params) {

    }

    /**
     * 调用js回调，传递单个String，默认不做处理，由子类实现
     * 
     * @param callback
     * @param data
     */
    public void callJS(String callback, String data) {
    }

    /**
     * 调用js回调，传递单个String和错误代码，默认不做处理，由子类实现
     * 
     * @param callback
     * @param data
     * @param errorCode
     */
    public void callJS(String callback, String data, String errorCode) {
    }

    /**
     * 直接执行Js代码
     * 
     * @param eventName
     *            标志调用的Js事件名称
     * @param params
     *            支持String，JSONObject 多个对象
     */
    public abstract void callJSDirectly(String eventName, String... params);

}
