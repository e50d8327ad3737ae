package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * ValueCallback that casts each received value to String and passes it to lambda$null$35 with the
 * captured activity.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$28 implements ValueCallback {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$28(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static ValueCallback lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$28(gongJiJinDetailActivity);
    }

    @Override
    public void onReceiveValue(Object obj) {
        GongJiJinDetailActivity.lambda$null$35(this.arg$1, (String) obj);
    }
}
