/*
 * Adapts ZhengxinBaogaoActivity.onCountdown to an RxJava Action1. create captures the activity,
 * and each emitted value is cast to Integer and forwarded with it to that static method.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final class ZhengxinBaogaoActivityCountdownAction implements Action1 {
    private final ZhengxinBaogaoActivity activity;

    private ZhengxinBaogaoActivityCountdownAction(ZhengxinBaogaoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ZhengxinBaogaoActivity activity) {
        return new ZhengxinBaogaoActivityCountdownAction(activity);
    }

    public void call(Object arg0) {
        ZhengxinBaogaoActivity.onCountdown(activity, (Integer) arg0);
    }
}
