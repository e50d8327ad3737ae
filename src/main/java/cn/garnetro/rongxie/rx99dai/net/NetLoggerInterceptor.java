package cn.garnetro.rongxie.rx99dai.net;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络日志拦截器: 记录每个请求的方法、地址、响应码和耗时; logBody 为 true 时再记录响应体
 */
public class NetLoggerInterceptor implements Interceptor {

    private static final String TAG = "NetLogger";

    private final boolean logBody;

    public NetLoggerInterceptor(boolean logBody) {
        this.logBody = logBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        if (logBody) {
            // peekBody 读出副本, 原响应体仍可交给调用方
            Log.d(TAG, response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
