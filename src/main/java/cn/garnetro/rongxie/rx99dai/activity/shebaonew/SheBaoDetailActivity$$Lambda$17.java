/*
 * Runnable that calls lambda$null$16 for its captured activity when run.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$17 implements Runnable {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$17(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    /**
     * Returns a new wrapper on each call, holding the given activity.
     */
    public static Runnable lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$17(sheBaoDetailActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        SheBaoDetailActivity.lambda$null$16(this.arg$1);
    }
}
