/*
 * Lets page script send HTTP requests through HttpConnector and routes each result back to page
 * callbacks. request builds an HttpActionRequest from the method, parameter data and an optional
 * JSON header object. It stores the success and error callback names as the request's data and
 * registers this plugin as listener. onHttpFinish later casts that data to Object[] and reads
 * index 0 as the success name and index 1 as the error name. Those indexes must keep matching the
 * argument order passed to setData.
 */
package com.quanora.framework.pahybrid.plugin.impl;

import android.text.TextUtils;

import com.quanora.framework.basiclibrary.http.HttpConnector;
import com.quanora.framework.basiclibrary.http.HttpResponse;
import com.quanora.framework.basiclibrary.http.action.HttpActionRequest;
import com.quanora.framework.basiclibrary.http.action.HttpActionResponse;
import com.quanora.framework.basiclibrary.http.listener.HttpSimpleListener;
import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.absPlugins.AbsBasePlugin;
import com.quanora.framework.pahybrid.webview.BaseWebView;
import com.quanora.framework.pahybrid.webview.IWebPage;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPluginImpl extends AbsBasePlugin implements HttpSimpleListener {

    private final String TAG = HttpPluginImpl.class.getSimpleName();

    public HttpPluginImpl(IWebPage webPage){
        super(webPage);
    }

    /**
     * 请求某个服务器数据
     *
     * @param url
     * @param type
     * @param header
     * @param data
     * @param success
     * @param error
     */

    public void request(String url, String type, String header, String data, String success, String error) {
        //		url	:	请求地址
        //		type	：	http请求类型，包含get、post（默认为get）
        //		header	：	http的header信息
        //		data	：	post数据或get请求参数
        //		success	：	成功时的回调列表
        //		error	：	失败时的回调列表
        PALog.i(TAG, "request url:" + url + " type:" + type + " data:" + data + " success:" + success);
        // A null type defaults to "GET"; any other value is upper-cased, so "post" becomes "POST",
        // and an unknown verb is passed on as given.
        HttpActionRequest action = new HttpActionRequest(url, type != null ? type.toUpperCase() : "GET");

        // 设置数据
        action.setParamData(data);
        try {
            if (!TextUtils.isEmpty(header)) {
                HashMap<String, Object> headerMap = new HashMap<String, Object>();
                // The header must be a JSON object. If it fails to parse, or a value can't be
                // read, the JSONException is printed, setHeaderMap is skipped, and the request is
                // still sent with no header map.
                JSONObject headerObj = new JSONObject(header);
                int len = headerObj.length();
                Iterator<String> keyIterator = headerObj.keys();
                // The loop is bounded by the key count and also stops early if the iterator runs
                // out.
                for(int i = 0; i< len ;i++) {
                    if(!keyIterator.hasNext()) {
                        break;
                    }
                    String key = keyIterator.next();
                    headerMap.put(key, headerObj.getString(key));
                }
                action.setHeaderMap(headerMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        action.setData(success, error);
        action.setHttpListener(this);
        action.setResultType(100);
        // Both the read and connect timeouts are 30 * 1000 = 30000 ms, which is 30 seconds each.
        action.setReadTimeOut(30 * 1000L);
        action.setConnectTimeOut(30 * 1000L);
        HttpConnector.sendHttpRequest(action);
    }


    @Override
    public void onHttpFinish(HttpResponse response) {
        // The cast relies on every response that reaches this listener being an
        // HttpActionResponse.
        HttpActionResponse httpActionResponse = (HttpActionResponse) response;
        PALog.i(TAG, "onHttpFinish " + httpActionResponse);
        Object[] okAndErrorCallback = (Object[]) httpActionResponse.getHttpRequest().getData();
        BaseWebView baseWebView = mWebPage.getWebView();
        // When the web view is gone, neither callback is invoked and the response is dropped after
        // logging.
        if (baseWebView == null) {	// view已经销毁页面已关闭
            PALog.e(TAG, "onHttpFinish baseWebView == null " + httpActionResponse);
            return;
        }
        // State code 0 counts as success. The response data is concatenated with "", so a null
        // body reaches the success callback as the text "null".
        if (response.getStateCode() == 0) {
            PALog.i(TAG, "onHttpFinish success ");
            baseWebView.callJS(okAndErrorCallback[0] + "", httpActionResponse.getResponseData() + "");
        } else {
            PALog.i(TAG, "onHttpFinish fail ");
            // Any non-zero state sends a null result to the error callback with a mapped code; for
            // example, 101 becomes "002".
            baseWebView.callJS(okAndErrorCallback[1] + "", null, WebViewErrorCode.getWebViewCode(response.getStateCode()));
        }
    }

    @Override
    public String getPluginName() {
        // Fixed name "HttpPlugin" for this plugin.
        return "HttpPlugin";
    }
}
