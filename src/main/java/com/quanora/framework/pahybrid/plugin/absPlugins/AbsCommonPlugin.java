package com.quanora.framework.pahybrid.plugin.absPlugins;

import android.webkit.JavascriptInterface;

import com.quanora.framework.pahybrid.webview.IWebPage;

public abstract class AbsCommonPlugin extends AbsBasePlugin{

    public AbsCommonPlugin(IWebPage webPage){
        super(webPage);
    }

    /**
     * 开始显示Loading
     */
    public abstract void loadingBegin();

    /**
     * 开始显示Loading
     */
    public abstract void loadingBegin(String param);

    /**
     * 结束显示Loading
     */
    @JavascriptInterface
    public abstract void loadingFinish();

    /**
     * 显示提示框
     *
     * @param title
     */
    @JavascriptInterface
    public abstract void tip(String title);

    /**
     * 显示提示对话框,提示的文案为message,按钮文案为buttonText
     *
     * @param title
     * @param message
     * @param buttonText
     * @param onCloseCallback
     */
    @JavascriptInterface
    public abstract void alert(String title, String message, String buttonText, String onCloseCallback);

    /**
     * 显示选择对话框,提示的文案为message,确定按钮文案为okText,取消按钮的文案为cancelText,以及选择完成以后的回调列表
     *
     * @param title
     * @param message
     * @param okText
     * @param cancelText
     * @param onOkCallback
     * @param onCancelCallback
     */
    @JavascriptInterface
    public abstract void confirm(String title, String message, String okText, String cancelText, String onOkCallback, String onCancelCallback);

    /**
     * 获取设备信息
     *
     * @param param
     */
    @JavascriptInterface
    public abstract void getDeviceInfo(String param);

    /**
     * 打印日志
     *
     * @param log
     */
    @JavascriptInterface
    public abstract void log(String log);

    /**
     * 统计上报
     *
     * @param id
     * @param label
     * @param param
     */
    @JavascriptInterface
    public abstract void TDOnEvent(String id, String label, String param);
}
