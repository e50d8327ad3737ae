/*
 * Runnable that calls SheBaoLoginActivity.pauseWebViews on the activity stored at creation, each
 * time it runs, on whatever thread runs it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

final class SheBaoLoginActivity$$Lambda$30 implements Runnable {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$30(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Runnable create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$30(sheBaoLoginActivity);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.pauseWebViews(this.activity);
    }
}
