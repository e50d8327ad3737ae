/*
 * Builds a Retrofit instance for the app host and one for the tool host on first request, then
 * caches them. Each runs over its own OkHttpClient with a logging interceptor and a cookie jar
 * backed by a persistent store. The app client has 30-second timeouts and is also installed as the
 * OkHttpUtils global client, while the tool client has 60-second timeouts. Callers pass a Context
 * on every call, but only the Context given when a client is first built feeds its cookie store.
 */
package cn.garnetro.rongxie.rx99dai.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求公用部分
 */
public class NetWorkApi {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private volatile static NetWorkApi instance;

    private OkHttpClient shortTimeoutClient;

    private OkHttpClient longTimeoutClient;

    private Retrofit appRetrofit;

    private Retrofit toolRetrofit;

    public static NetWorkApi getInstance() {
        // The unlocked check skips synchronization once the instance exists. The locked recheck
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NetWorkApi.class) {
                if (instance == null)
                    instance = new NetWorkApi();
            }
        }
        return instance;
    }

    /**
     * @return 普通超时client
     * @param: ctx 上下文
     */
    private OkHttpClient buildShortTimeoutClient(Context ctx) {
        if (shortTimeoutClient == null) {
            CookieJar cookieJar1 = new CookieJarImpl(new PersistentCookieStore(ctx));
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new NetLoggerInterceptor(false))
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar1);
            shortTimeoutClient = builder.build();
            // Registering this client gives OkHttpUtils requests the same timeouts, cookies and
            // logging. The long-timeout client is not registered this way.
            OkHttpUtils.initClient(shortTimeoutClient);
        }
        return shortTimeoutClient;
    }

    /**
     * @return 长超时client
     * @param: ctx 上下文
     */
    private OkHttpClient buildLongTimeoutClient(Context ctx) {
        if (longTimeoutClient == null) {
            CookieJar cookieJar1 = new CookieJarImpl(new PersistentCookieStore(ctx));
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new NetLoggerInterceptor(false))
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar1);
            longTimeoutClient = builder.build();
        }
        return longTimeoutClient;
    }

    /**
     * @return app接口客户端
     * @param: ctx 上下文
     */
    public Retrofit getAppRetrofit(Context ctx) {
        // The Gson converter and RxJava call adapter let RXNetService methods return Observables
        // of parsed entities.
        if (appRetrofit == null) {
            OkHttpClient okHttpClient = buildShortTimeoutClient(ctx);
            appRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrlApi.appServerUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return appRetrofit;
    }

    /**
     * @return 工具接口客户端
     * @param: ctx 上下文
     */
    public Retrofit getToolRetrofit(Context ctx) {
        // Same setup as the app Retrofit, but it points at the tool host and uses the 60-second
        // client.
        if (toolRetrofit == null) {
            OkHttpClient okHttpClient = buildLongTimeoutClient(ctx);
            toolRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrlApi.toolServerUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return toolRetrofit;
    }
}
