package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * 基于RxBinding的控件操作
 */
public class RxViewUtils {

    /**
     * 点击后 seconds 秒内的再次点击被忽略
     */
    public static void bindClick(View view, int seconds, final ViewClicklistener listener) {
        RxView.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS)
                .subscribe(aVoid -> listener.onClick());
    }

    public static void setItemClickListener(AdapterView<?> view, int seconds,
                                            final OnAdapterItemClickListener listener) {
        RxAdapterView.itemClicks(view).throttleFirst(seconds, TimeUnit.SECONDS)
                .subscribe(position -> listener.onItemClick(position));
    }

    public static void setText(TextView view, CharSequence text) {
        RxTextView.text(view).call(text);
    }

    public static void setEnabled(View view, boolean enabled) {
        RxView.enabled(view).call(enabled);
    }
}
