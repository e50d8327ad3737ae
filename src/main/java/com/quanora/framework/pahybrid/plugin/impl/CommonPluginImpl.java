/*
 * Concrete common plugin for a web page, reported under the name "Common". It keeps the page
 * passed to its constructor, but each loading, tip, alert, confirm, device-info, log and event
 * method it overrides has an empty body, so a call from the page returns without any effect and
 * without invoking the callback names it was given.
 */
package com.quanora.framework.pahybrid.plugin.impl;

import com.quanora.framework.pahybrid.plugin.absPlugins.AbsCommonPlugin;
import com.quanora.framework.pahybrid.webview.IWebPage;

public class CommonPluginImpl extends AbsCommonPlugin {

    /**
     * Hands the page to the base class so mWebPage is set; nothing else is stored here.
     */
    public CommonPluginImpl(IWebPage webPage){
        super(webPage);
    }

    /**
     * 开始显示Loading
     */
    @Override
    public void loadingBegin() {

    }

    /**
     * Overload that takes a message string; like the no-argument form, it returns at once.
     */
    @Override
    public void loadingBegin(String msg) {

    }

    /**
     * 结束显示Loading
     */
    @Override
    public void loadingFinish() {

    }

    /**
     * 显示提示框,提示的文案为msg
     *  @param msg
     */
    @Override
    public void tip(String msg) {

    }

    /**
     * 显示提示对话框,提示的文案为msg,按钮文案为buttonText
     *
     * @param param
     * @param msg
     * @param buttonText
     * @param onCloseCallback
     */
    @Override
    public void alert(String param, String msg, String buttonText, String onCloseCallback) {

    }

    /**
     * 显示选择对话框,提示的文案为message,确定按钮文案为okText,取消按钮的文案为cancelText,以及选择完成以后的回调列表
     *
     * @param title
     * @param message
     * @param okText
     * @param cancelText
     */
    @Override
    public void confirm(String title, String message, String okText, String cancelText, String onOkCallback, String onCancelCallback) {

    }

    /**
     * 获取设备信息
     *
     * @param onOkCallback
     */
    @Override
    public void getDeviceInfo(String onOkCallback) {

    }

    /**
     * 打印日志
     *
     * @param param
     */
    @Override
    public void log(String param) {

    }

    /**
     * Receives an event id, a label and an extra parameter string, and returns without using them.
     */
    @Override
    public void TDOnEvent(String id, String label, String param) {

    }

    /**
     * Fixed name "Common", by which this plugin is identified as an IPlugin.
     */
    @Override
    public String getPluginName() {
        return "Common";
    }
}
