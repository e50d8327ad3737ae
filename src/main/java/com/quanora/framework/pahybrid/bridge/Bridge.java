/*
 * Routes calls between a web page's script and native plugin classes. In jsCallNative, a request
 * URL is decoded into a map and checked against the bridge protocol. Its parameters are decoded,
 * and a plugin class looked up by name is instantiated by reflection with the web view's page, and
 * then the named method is called on it. nativeCallJs goes the other way: it encodes a callback
 * id, message and arguments into a script string and loads it into the web view.
 */
package com.quanora.framework.pahybrid.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.joor.Reflect;
import com.quanora.framework.pahybrid.plugin.manager.PluginClassManager;
import com.quanora.framework.pahybrid.utils.ParamDecoder;
import com.quanora.framework.pahybrid.utils.ParamEncoder;
import com.quanora.framework.pahybrid.webview.BaseWebView;

import java.util.Map;

public class Bridge {

    private static final String TAG = Bridge.class.getSimpleName();
    /**
     * Created eagerly; the constructor is private, so getInstance is the only way to reach it.
     */
    private static Bridge ourInstance = new Bridge();


    public synchronized static Bridge getInstance() {
        return ourInstance;
    }

    private Bridge() {
    }


    /**
     * 调用H5的方法执行回调
     * @param webview
     * @param callback
     * @param msg
     * @param args
     */
    public void nativeCallJs(WebView webview,int callback,String msg,Object[] args) {
        // A null web view is ignored, and an empty encoded script is skipped, so loadUrl is never
        // called with an empty string.
        if(null!=webview) {
            String js = ParamEncoder.encodeJs(callback, msg, args);
            if (!TextUtils.isEmpty(js)) {
                webview.loadUrl(js);
            }
        }
    }
    /**
     * 调用原生方法
     * @param url
     * @param webView
     */
    public void jsCallNative(BaseWebView webView, String url) {
        PALog.d(TAG, "URL " + url);
        Map<String, String> urlParams = ParamDecoder.decodeUrl(url);
        String str = urlParams.get(ParamDecoder.PROTOCOL_TYPE);
        // Constant-first equals means a missing protocol entry (null) is also rejected, logged and
        // dropped.
        if(!JsInject.PROTOCOL.equals(str)){
            PALog.d(TAG,"This protocol is not support.---->" + str);
            return;
        }
        Object[] args;
        String argsString = urlParams.get(ParamDecoder.PARAMETERS);
        // Missing or empty parameters become a zero-length array, so the target method is called
        // with no arguments.
        if (TextUtils.isEmpty(argsString)) {
            args = new Object[0];
        } else {
            args = ParamDecoder.parametersDecode(argsString);
        }
        callNative(webView,urlParams.get(ParamDecoder.PLUGIN_NAME),  urlParams.get(ParamDecoder.FUNCTION_NAME), args);
    }

    private void callNative(BaseWebView webView, String moduleName, String methodName, Object[] args) {
        Class pluginClass = PluginClassManager.getPluginClass(moduleName);
        // An unknown plugin name (no class found) or a null web view means nothing is called.
        if(pluginClass != null && webView!= null){
            // Each call creates a fresh plugin instance whose constructor receives the page
            // object; Reflect then picks the method by name and argument values.
            Reflect.on(pluginClass).create(webView.getWebPage()).call(methodName, args);
        }
    }

    /**
     * Returns the runtime class of each element in order; elements must be non-null, since
     * getClass on null throws NullPointerException.
     */
    Class[] getClassArray(Object[] tempAry) {
        Class[] cla = new Class[tempAry.length];
        for (int i = 0; i < tempAry.length; i++) {
            cla[i] = tempAry[i].getClass();
        }
        return cla;
    }

}
