package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * ValueCallback that casts each received value to String and hands it to lambda$check_login$40
 * with the captured activity.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$20 implements ValueCallback {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$20(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static ValueCallback lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$20(gongJiJinDetailActivity);
    }

    @Override
    public void onReceiveValue(Object obj) {
        GongJiJinDetailActivity.lambda$check_login$40(this.arg$1, (String) obj);
    }
}
