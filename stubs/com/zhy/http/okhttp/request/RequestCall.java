// Stand-in for the okhttputils library's RequestCall: runs the request on OkHttp's threads and calls back on the
// main thread (onBefore, then onResponse or onError, then onAfter); the body is parsed off the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        MAIN.post(() -> callback.onBefore(request, ID));
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, call, new IOException("HTTP " + response.code() + " for " + request.url()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    MAIN.post(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    fail(callback, call, e);
                } finally {
                    response.body().close();
                }
            }
        });
    }

    private static void fail(final Callback<?> callback, final Call call, final Exception e) {
        MAIN.post(() -> {
            callback.onError(call, e, ID);
            callback.onAfter(ID);
        });
    }
}
