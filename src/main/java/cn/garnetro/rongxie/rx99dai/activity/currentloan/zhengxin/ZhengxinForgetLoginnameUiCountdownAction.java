/*
 * Binds a ZhengxinForgetLoginnameUi, a user id, a login name and a title into an RxJava Action1.
 * Each emitted value, cast to Integer, is forwarded with those four fixed arguments to
 * ZhengxinForgetLoginnameUi.onCountdown, so every tick reuses the same strings.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final class ZhengxinForgetLoginnameUiCountdownAction implements Action1 {
    private final ZhengxinForgetLoginnameUi ui;
    private final String userId;
    private final String loginName;
    private final String title;

    private ZhengxinForgetLoginnameUiCountdownAction(ZhengxinForgetLoginnameUi ui, String userId, String loginName, String title) {
        this.ui = ui;
        this.userId = userId;
        this.loginName = loginName;
        this.title = title;
    }

    public static Action1 create(ZhengxinForgetLoginnameUi ui, String userId, String loginName, String title) {
        return new ZhengxinForgetLoginnameUiCountdownAction(ui, userId, loginName, title);
    }

    public void call(Object arg0) {
        ZhengxinForgetLoginnameUi.onCountdown(ui, userId, loginName, title, (Integer) arg0);
    }
}
