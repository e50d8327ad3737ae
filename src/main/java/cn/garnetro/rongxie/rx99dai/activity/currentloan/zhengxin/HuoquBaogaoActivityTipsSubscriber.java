/*
 * Receives the ZhengxinTipsEntity stream for HuoquBaogaoActivity and copies the page URL, type
 * script and extra URL from each item into the activity. Because onNext only stores fields and the
 * WebView work waits for onCompleted, the last item's values are the ones used. On completion it
 * reads the saved user id and login name, loads url and starts a 30-second timer. The timer
 * reports an error only if loadState is still 1 when it fires. A stream error instead hides the
 * loading view and shows a retry message.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HuoquBaogaoActivityTipsSubscriber extends Subscriber {
    final HuoquBaogaoActivity activity;

    HuoquBaogaoActivityTipsSubscriber(HuoquBaogaoActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
        activity.userId = SpUtils.getString("zhengxin.USERID");
        activity.loginName = SpUtils.getString("zhengxin.LOGINNAME");
        activity.webView.addJavascriptInterface(activity.new InJavaScriptLocalObj(), "local_obj");
        activity.webView.setListener(activity, activity);
        activity.webView.setScroll(true);
        activity.webView.loadUrl(activity.url);
        activity.loadState = 1;
        activity.timeoutSubscription = Observable.just(Integer.valueOf(activity.loadState)).delay(30000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(integer->{
                    // loadState is read at firing time, not taken from the value captured in
                    // just(). A load whose state changed within the 30000 ms therefore produces no
                    // error or report.
                    if (activity.loadState == 1) {
                        activity.dismissLoading();
                        activity.showMessage(activity.context, "错误", "网络出错,请重试!", true);
                        activity.showReport(activity.context, activity.userId, activity.loginName, "申请信用信息", "错误", "获取信用信息网址出错了,出错URl:" + activity.url);
                    }
                });
    }

    public void onError(Throwable arg0) {
        activity.dismissLoading();
        activity.showMessage(activity.context, "错误", "网络出错,请重试!", true);
    }

    public void onNext(Object arg0) {
        loadTips((ZhengxinTipsEntity) arg0);
    }

    public void loadTips(ZhengxinTipsEntity entity) {
        activity.url = entity.get_$601();
        activity.typeJs = entity.getGetTypeJS();
        activity.extraUrl = entity.get_$609();
    }
}
