/*
 * Builds javascript: URLs that call $$.platformAdapter.callback or a $$.EventListener function,
 * and posts each URL in a message to the handler given to the constructor, which decides how it
 * runs. A callback call carries a quoted callback id, an error object and a payload. Payloads that
 * parse as JSON objects go in as object literals, and any other text is escaped and wrapped in
 * single quotes. An empty callback or event name sends nothing.
 */
package com.quanora.framework.pahybrid.webview.jscallback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯协议回调
 * <p>
 */
public class CallProtocalCallBack extends BaseJsCallBack {

    private final String TAG = CallProtocalCallBack.class.getSimpleName();

    public CallProtocalCallBack(Handler handler) {
        super(handler);
    }

    @Override
    public void callJS(String callback, String data) {
        // Delegates with a null error code, so the script's error argument becomes the literal
        // null.
        callJS(callback, data, null);
    }

    /**
     * 执行 Js代码 <li>一定需要传递callback参数 <li>通过handler发送，再执行Js事件
     * 
     * @param data
     * @param callback
     * @param errorCode 错误代码，null表示没有错误代码
     */
    @Override
    public void callJS(String callback, String data, String errorCode) {
        String url = null;

        // callback为空-不执行Js事件
        if (TextUtils.isEmpty(callback)) {
            // Without a callback id the page has nothing to resolve, so no message is posted.
            PALog.w(TAG, "callJS callback is isEmpty！" + callback);
            return;
        } else {
            PALog.d(TAG, "callJS: " + data);
            if (!TextUtils.isEmpty(data)) {
                JSONObject obj = null;
                try {
                    // Only a JSON object counts; a JSON array or plain text throws here and leaves
                    // obj null, so it takes the string branch.
                    obj = new JSONObject(data);
                } catch (Exception ex) {
                    // 非JSON数据，按字符串处理
                }
                if (obj != null) {
                    url =
                            "javascript:$$.platformAdapter.callback(" + JSONObject.quote(callback) + ","
                                    + getErrorObject(errorCode) + "," + obj + ")";
                } else {
                    // Escapes the text for a single-quoted JavaScript literal. Backslashes are
                    // doubled first so the backslashes added by later steps are not doubled again.
                    // Double and single quotes get a backslash, newlines become backslash-n and
                    // carriage returns are dropped, so it's becomes it\'s.
                    data = data.replaceAll("\\\\", "\\\\\\\\").replaceAll("\\\"", "\\\\\\\"")//
                            .replaceAll("\\n", "\\\\n").replaceAll("\\r", "")//
                            .replaceAll("\\'", "\\\\\\'");
                    url =
                            "javascript:$$.platformAdapter.callback(" + JSONObject.quote(callback) + ","
                                    + getErrorObject(errorCode) + ",'" + data + "')";
                }

            } else {
                // Reached when data is empty or null; null is placed inside the quotes as an
                // empty string.
                url =
                        "javascript:$$.platformAdapter.callback(" + JSONObject.quote(callback) + ","
                                + getErrorObject(errorCode) + ",'" + (data == null ? "" : data) + "')";
            }

        }
        PALog.i(TAG, "callJS:" + url);
        // Message.obtain(handler) binds the message to the handler, so sendToTarget delivers the
        // URL in msg.obj to that handler under what HANDLER_WHAT_CALL_JS.
        Message msg = Message.obtain(handler);
        msg.what = HANDLER_WHAT_CALL_JS;
        msg.obj = url;
        msg.sendToTarget();
    }

    private JSONObject getErrorObject(String errorCode) {
        JSONObject obj = null;
        // An empty or null code yields null, which string concatenation writes as the JavaScript
        // literal null. Otherwise code and msg both carry the code, so E01 gives
        // {"code":"E01","msg":"E01"}.
        if (TextUtils.isEmpty(errorCode)) {
            obj = null;
        } else {
            obj = new JSONObject();
            try {
                obj.put("code", errorCode);
                obj.put("msg", errorCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * 直接执行$$.EventListener上的方法<br>
     * 
     * @param eventName
     * @param params
     */
    public void callJSDirectly(String eventName, String... params) {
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
                    // Empty or null parameters become '' so the later arguments keep their
                    // positions.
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
                // The event name is inserted unquoted as a property of $$.EventListener, and the
                // arguments keep the order of params.
                url = "javascript:$$.EventListener." + eventName + "(" + value.toString() + ")";
            } else {
                url = "javascript:$$.EventListener." + eventName + "()";
            }
            PALog.i(TAG, "callJS:" + url);
            Message msg = Message.obtain(handler);
            msg.what = CallProtocalCallBack.HANDLER_WHAT_CALL_JS;
            msg.obj = url;
            msg.sendToTarget();

        }
    }

}
