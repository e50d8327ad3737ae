package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示; 也会在io线程的回调中调用, 所以总在主线程显示
 */
public class ToastUtils {

    public static void showToast(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, msg));
        }
    }
}
