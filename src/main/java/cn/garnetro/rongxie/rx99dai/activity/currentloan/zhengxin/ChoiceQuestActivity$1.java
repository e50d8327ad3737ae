package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ChoiceQuestActivity$1 extends Subscriber {
    final /* synthetic */ ChoiceQuestActivity activity;

    ChoiceQuestActivity$1(ChoiceQuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        this.activity.webView.getSettings().setJavaScriptEnabled(true);
        this.activity.webView.addJavascriptInterface(this.activity.new InJavaScriptLocalObj(), "local_obj");
        this.activity.webView.setListener(this.activity, this.activity);
        this.activity.webView.setScroll(true);
        this.activity.webView.loadUrl(this.activity.pageUrl);
        this.activity.loadState = 1;
        // Report a load failure if the page is still loading after 30 seconds
        this.activity.timeoutSubscription = Observable.just(Integer.valueOf(this.activity.loadState)).delay(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                if (ChoiceQuestActivity$1.this.activity.loadState == 1) {
                    ChoiceQuestActivity$1.this.activity.hideLoading();
                    ChoiceQuestActivity$1.this.activity.showMessageDialog(ChoiceQuestActivity$1.this.activity.context, "\u9519\u8bef", "\u7f51\u7edc\u51fa\u9519,\u8bf7\u91cd\u8bd5!", true);
                    ChoiceQuestActivity$1.this.activity.reportError(ChoiceQuestActivity$1.this.activity.context, ChoiceQuestActivity$1.this.activity.reportUserId, ChoiceQuestActivity$1.this.activity.reportUserName, "\u95ee\u9898\u9a8c\u8bc1", "\u9519\u8bef", "\u52a0\u8f7d\u7533\u8bf7\u4fe1\u7528\u4fe1\u606f\u9875\u9762\u5931\u8d25,\u9875\u9762URL=" + ChoiceQuestActivity$1.this.activity.pageUrl);
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        applyTipsEntity((ZhengxinTipsEntity) o);
    }

    public void applyTipsEntity(ZhengxinTipsEntity entity) {
        this.activity.pageUrl = entity.get_$501();
        this.activity.tips502 = entity.get_$502();
        entity.get_$503();
        this.activity.verificationJs = entity.getVerificationJS();
        this.activity.verificationStyle1Js = entity.getVerificationStyle1JS();
        this.activity.quickUserJs = entity.getQuickUserJS();
        this.activity.tips604 = entity.get_$604();
        this.activity.tips605 = entity.get_$605();
        this.activity.tips608 = entity.get_$608();
        this.activity.tips610 = entity.get_$610();
    }
}
