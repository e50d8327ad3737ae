package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Loading spinner shown while a screen waits for its first data; callers only show and hide it.
 * The platform's indeterminate progress bar does the spinning.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
