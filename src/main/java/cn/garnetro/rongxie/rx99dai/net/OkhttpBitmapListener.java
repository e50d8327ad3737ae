package cn.garnetro.rongxie.rx99dai.net;

import android.graphics.Bitmap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 图片请求回调: RetrofitUtils.getBitmap/postBitmap 把 OkHttpUtils 的回调原样转给它
 */
public interface OkhttpBitmapListener {

    void onBefore(Request request, int id);

    void onAfter(int id);

    void onError(Call call, Exception e, int id);

    void onResponse(Bitmap response, int id);
}
