package cn.garnetro.rongxie.rx99dai.net;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 文本请求回调: RetrofitUtils.postForm/getString/getStringFromUrl 把 OkHttpUtils 的回调原样转给它
 */
public interface OkHttpUtilsLisenter {

    void onBefore(Request request, int id);

    void onAfter(int id);

    void onError(Call call, Exception e, int id);

    void onResponse(String response, int id);
}
