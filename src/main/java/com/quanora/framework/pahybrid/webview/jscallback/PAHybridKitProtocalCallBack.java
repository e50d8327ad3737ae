/*
 * Routes every callJS overload into one method, where ParamEncoder.encodeJs builds the javascript:
 * URL from a callback id and an argument array. That method then posts the URL to the handler
 * given to the constructor. callJSDirectly instead builds a script that triggers the pageshow DOM
 * event through window.PAHybridKit with the given parameters.
 */
package com.quanora.framework.pahybrid.webview.jscallback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.utils.ParamEncoder;

import org.json.JSONObject;

/**
 * JS通讯 PAHybridKit通讯协议回调
 */
public class PAHybridKitProtocalCallBack extends BaseJsCallBack {
    private final String TAG = PAHybridKitProtocalCallBack.class.getSimpleName();

    public PAHybridKitProtocalCallBack(Handler handler) {
        super(handler);
    }

    @Override
    public void callJS(String callback, String data) {
        // String data and the error code are packed as the array [data, errorCode], so the encoder
        // receives the error code as the second argument, or null when there is none.
        callJS(callback, castOldParameters(data, null));
    }

    @Override
    public void callJS(String callback, String data, String errorCode) {
        callJS(callback, castOldParameters(data, errorCode));
    }

    @Override
    public void callJS(String callback, JSONObject data) {
        // A single JSON object becomes a one-element argument array.
        callJS(0, callback, new Object[] { data });
    }

    @Override
    public void callJS(String callback, Object[] data) {
        callJS(0, callback, data);
    }

    private Object[] castOldParameters(String data, String errorCode) {
        return new Object[] { data, errorCode };
    }

    @Override
    public void callJS(int type, String callback, Object[] data) {
        String url = null;
        // callback为空或编码结果为空-不执行Js事件
        url = ParamEncoder.encodeJs(0, callback, data);
        if (callback == null || url == null) {
            return;
        }
        PALog.i(TAG, "callJS:" + url);
        Message msg = Message.obtain(handler);
        msg.what = HANDLER_WHAT_CALL_JS;
        msg.obj = url;
        msg.sendToTarget();
    }

    @Override
    public void callJSDirectly(String eventName, String... params) {
        // eventName only decides whether anything is sent; the script below triggers pageshow.
        if (TextUtils.isEmpty(eventName)) {
            return;
        } else {
            JSONObject obj = null;
            StringBuilder value = new StringBuilder();
            String url = null;
            if ((params != null && params.length >= 0)) {
                int i = 0;
                while (i < params.length) {
                    obj = null;
                    if (!TextUtils.isEmpty(params[i])) {
                        try {
                            obj = new JSONObject(params[i]);
                        } catch (Exception ex) {
                            // 非JSON数据，按字符串处理
                        }
                        if (obj != null) {
                            value = value.append(obj.toString());
                        } else {
                            value.append("'" + params[i].replaceAll("\\\\", "\\\\\\\\")
                                    .replaceAll("\\\"", "\\\\\\\"")//
                                    .replaceAll("\\n", "\\\\n").replaceAll("\\r", "")//
                                    .replaceAll("\\'", "\\\\\\'") + "'");
                        }
                    } else {
                        value.append("''");
                    }
                    // 最后一个参数后不加逗号
                    if (i <= (params.length - 1 - 1)) {
                        value.append(",");
                    }
                    i++;
                }
                // The window.PAHybridKit && guard makes the script do nothing on pages where that
                // object is not defined. Parameters are encoded as in CallProtocalCallBack: JSON
                // objects go in as literals and other text as escaped single-quoted strings.
                url = "javascript:window.PAHybridKit && PAHybridKit.domEvent.trigger(\"pageshow\", " + value.toString()
                        + ");";
            } else {
                url = "javascript:window.PAHybridKit && PAHybridKit.domEvent.trigger(\"pageshow\");";
            }
            PALog.i(TAG, "callJS:" + url);
            Message msg = Message.obtain(handler);
            msg.what = PAHybridKitProtocalCallBack.HANDLER_WHAT_CALL_JS;
            msg.obj = url;
            msg.sendToTarget();
        }

    }

}
