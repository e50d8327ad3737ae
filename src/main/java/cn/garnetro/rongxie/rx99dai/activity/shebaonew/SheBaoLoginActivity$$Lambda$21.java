/*
 * Runnable that calls SheBaoLoginActivity.onWZStatusDone on the activity stored at creation, each
 * time it runs, on whatever thread runs it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

final class SheBaoLoginActivity$$Lambda$21 implements Runnable {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$21(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Runnable create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$21(sheBaoLoginActivity);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.onWZStatusDone(this.activity);
    }
}
