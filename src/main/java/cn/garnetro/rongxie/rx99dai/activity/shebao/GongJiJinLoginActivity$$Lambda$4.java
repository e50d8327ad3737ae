package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Func1;

/**
 * Maps each StringBuffer through access$15900. Any other emitted type throws ClassCastException
 * before the handler runs.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$4 implements Func1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$4(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Func1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$4(gongJiJinLoginActivity);
    }

    public Object call(Object obj) {
        return GongJiJinLoginActivity.access$15900(this.arg$1, (StringBuffer) obj);
    }
}
