/*
 * Runnable that calls SheBaoLoginActivity.reloadLoginPage on the activity stored at creation, each
 * time it runs, on whatever thread runs it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

final class SheBaoLoginActivity$$Lambda$26 implements Runnable {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$26(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Runnable create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$26(sheBaoLoginActivity);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.reloadLoginPage(this.activity);
    }
}
