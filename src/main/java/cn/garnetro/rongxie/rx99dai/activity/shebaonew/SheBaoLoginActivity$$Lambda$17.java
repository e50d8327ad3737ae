/*
 * Click listener that passes the clicked view, with the activity stored at creation, to
 * SheBaoLoginActivity.onCloseClick.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.view.View;

final class SheBaoLoginActivity$$Lambda$17 implements View.OnClickListener {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$17(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    /**
     * Each call makes a new instance, which keeps the activity referenced while the view holds the
     * listener.
     */
    public static View.OnClickListener create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$17(sheBaoLoginActivity);
    }

    @Override
    public void onClick(View view) {
        SheBaoLoginActivity.onCloseClick(this.activity, view);
    }
}
