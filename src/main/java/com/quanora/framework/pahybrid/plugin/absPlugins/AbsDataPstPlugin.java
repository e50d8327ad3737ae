package com.quanora.framework.pahybrid.plugin.absPlugins;

import android.webkit.JavascriptInterface;

import com.quanora.framework.pahybrid.webview.IWebPage;

public abstract class AbsDataPstPlugin extends AbsBasePlugin{

    public AbsDataPstPlugin(IWebPage webPage){
        super(webPage);
    }

    /**
     * 设置键值对相关联的值
     *
     * @param key
     * @param value
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void setData(String key, String value, String onOkCallback);

    /**
     * 根据键值key查询对应的value cookie
     *
     * @param key
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void getData(String key, String onOkCallback);

    /**
     * 根据键值key删除对应的value cookie
     *
     * @param key
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void removeData(String key, String onOkCallback);


    /**
     * 清空cookie列表
     *
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void clearData(String onOkCallback);


    /**
     * 缓存配置数据
     *
     * @param name
     * @param value
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void setLocalData(String name, String value, String onOkCallback);

    /**
     * 获取缓存配置数据
     *
     * @param name
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void getLocalData(String name, String onOkCallback);

    /**
     * 删除缓存的数据
     *
     * @param name
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void removeLocalData(String name, String onOkCallback);

    /**
     * 清空缓存配置数据
     *
     * @param onOkCallback
     */
    @JavascriptInterface
    public abstract void clearLocalData(String onOkCallback);

    /**
     * 清除指定的缓存了的本地配置数据
     * @param data 包含不需要清除的key的数组（字符串的形式，非JSONArray对象）;
     * @param onCallback
     */
    @JavascriptInterface
    public abstract void clearAppointData(String data, String onCallback);
}
