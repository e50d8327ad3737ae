/*
 * Click listener that stores an activity and a string when it is made. On each click it passes
 * both, plus the clicked view, to SheBaoLoginActivity.onTextItemClick.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.view.View;

final class SheBaoLoginActivity$$Lambda$1 implements View.OnClickListener {
    private final SheBaoLoginActivity activity;
    private final String text;

    private SheBaoLoginActivity$$Lambda$1(SheBaoLoginActivity sheBaoLoginActivity, String str) {
        this.activity = sheBaoLoginActivity;
        this.text = str;
    }

    /**
     * Each call builds a new listener, so every view gets its own stored text.
     */
    public static View.OnClickListener create(SheBaoLoginActivity sheBaoLoginActivity, String str) {
        return new SheBaoLoginActivity$$Lambda$1(sheBaoLoginActivity, str);
    }

    @Override
    public void onClick(View view) {
        SheBaoLoginActivity.onTextItemClick(this.activity, this.text, view);
    }
}
