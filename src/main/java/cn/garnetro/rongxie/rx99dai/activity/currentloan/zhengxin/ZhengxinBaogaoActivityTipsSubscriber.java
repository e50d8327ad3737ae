/*
 * Takes the ZhengxinTipsEntity stream for ZhengxinBaogaoActivity and keeps one page URL per item;
 * since loadTips overwrites url, the last item wins. After completion it loads that URL in the
 * activity's WebView under a 30-second timer. The timer reports a failure, with the stored user id
 * and login name, only if loading is still true when it fires. A stream error just hides the
 * loading view and shows a reopen message.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ZhengxinBaogaoActivityTipsSubscriber extends Subscriber {
    final ZhengxinBaogaoActivity activity;

    ZhengxinBaogaoActivityTipsSubscriber(ZhengxinBaogaoActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
        activity.webView.addJavascriptInterface(activity.new InJavaScriptLocalObj(), "local_obj");
        activity.webView.setListener(activity, activity);
        activity.webView.loadUrl(activity.url);
        activity.loading = true;
        // This timer is not bound to the activity lifecycle, unlike the HuoquBaogao one. The
        // loading flag is read when the timer fires, not from the captured value.
        activity.timeoutSubscription = Observable.just(Boolean.valueOf(activity.loading)).delay(30000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean->{
                    if (activity.loading) {
                        activity.dismissLoading();
                        activity.showMessage(activity.context, "错误", "加载失败,请重新打开!", true);
                        String uid = SpUtils.getString("zhengxin.USERID");
                        String userName = SpUtils.getString("zhengxin.LOGINNAME");
                        activity.showReport(activity.context, uid, userName, "申请信用信息", "错误", "加载申请信用信息页面失败,页面URL=" + activity.url);
                    }
                });
    }

    public void onError(Throwable arg0) {
        activity.dismissLoading();
        activity.showMessage(activity.context, "错误", "加载失败,请重新打开!", true);
    }

    public void onNext(Object arg0) {
        loadTips((ZhengxinTipsEntity) arg0);
    }

    public void loadTips(ZhengxinTipsEntity entity) {
        activity.url = entity.get_$501();
    }
}
