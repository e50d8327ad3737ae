/*
 * Binds an activity and a fixed text into an RxJava Action1. Each emitted value is cast to Integer
 * and passed, along with both captured values, to HuoquBaogaoActivity.onCountdownWithName, so
 * every tick reuses the same text.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final class HuoquBaogaoActivityCountdownWithNameAction implements Action1 {
    private final HuoquBaogaoActivity activity;
    private final String text;

    private HuoquBaogaoActivityCountdownWithNameAction(HuoquBaogaoActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static Action1 create(HuoquBaogaoActivity activity, String text) {
        return new HuoquBaogaoActivityCountdownWithNameAction(activity, text);
    }

    public void call(Object arg0) {
        HuoquBaogaoActivity.onCountdownWithName(activity, text, (Integer) arg0);
    }
}
