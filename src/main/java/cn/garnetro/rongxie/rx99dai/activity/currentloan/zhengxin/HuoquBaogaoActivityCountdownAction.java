/*
 * Adapts HuoquBaogaoActivity.onCountdown to an RxJava Action1. create captures the activity, and
 * each emitted value is cast to Integer and passed on together with that activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final class HuoquBaogaoActivityCountdownAction implements Action1 {
    private final HuoquBaogaoActivity activity;

    private HuoquBaogaoActivityCountdownAction(HuoquBaogaoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HuoquBaogaoActivity activity) {
        return new HuoquBaogaoActivityCountdownAction(activity);
    }

    public void call(Object arg0) {
        HuoquBaogaoActivity.onCountdown(activity, (Integer) arg0);
    }
}
