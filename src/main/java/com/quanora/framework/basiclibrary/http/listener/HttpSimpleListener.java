package com.quanora.framework.basiclibrary.http.listener;

import com.quanora.framework.basiclibrary.http.HttpResponse;

/**
 * HTTP请求结束的回调（主线程）
 */
public interface HttpSimpleListener {

    void onHttpFinish(HttpResponse response);
}
