/*
 * Fills ZhengxinForgetLoginnameUi from the ZhengxinTipsEntity stream. Each item sets the page,
 * login, forget, check and tips URLs and backUserNameJs, so the last item's values are the ones
 * kept. On completion the UI enables JavaScript, registers InJavaScriptLocalObj, loads url with
 * scrolling off and starts a 30-second timer. If loadState is still 1 when the timer fires, the UI
 * shows a timeout message and sends a report with empty user fields. A stream error only shows a
 * load-failure message.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ZhengxinForgetLoginnameUiTipsSubscriber extends Subscriber {
    final ZhengxinForgetLoginnameUi ui;

    ZhengxinForgetLoginnameUiTipsSubscriber(ZhengxinForgetLoginnameUi ui) {
        this.ui = ui;
    }

    public void onCompleted() {
        // 开启javascript
        ui.webView.getSettings().setJavaScriptEnabled(true);
        // 绑定js
        ui.webView.addJavascriptInterface(ui.new InJavaScriptLocalObj(), "local_obj");
        // 设置参数
        ui.webView.setListener(ui, ui);
        ui.webView.setScroll(false);
        ui.webView.loadUrl(ui.url);
        ui.loadState = 1;
        // 开启定时
        ui.timeoutSubscription = Observable.just(Integer.valueOf(ui.loadState)).delay(30000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer->{
                    // loadState is checked when the timer fires, and this timer is not tied to the
                    // UI lifecycle.
                    if (ui.loadState == 1) {
                        ui.dismissLoading();
                        ui.showMessage(ui.context, "错误", "加载页面超时,请重新打开该页面!", true);
                        ui.showReport(ui.context, "", "", "找回登录名", "错误", "加载找回登录名URL页面出错,错误的网址:" + ui.url);
                    }
                });
    }

    public void onError(Throwable arg0) {
        ui.dismissLoading();
        ui.showMessage(ui.context, "错误", "加载页面失败,请重新打开该页面!", true);
    }

    public void onNext(Object arg0) {
        loadTips((ZhengxinTipsEntity) arg0);
    }

    public void loadTips(ZhengxinTipsEntity entity) {
        ui.url = entity.get_$201();
        ui.loginUrl = entity.get_$202();
        ui.forgetUrl = entity.get_$203();
        ui.checkUrl = entity.get_$204();
        ui.tipsUrl = entity.get_$107();
        ui.backUserNameJs = entity.getBackUserNameJS();
    }
}
