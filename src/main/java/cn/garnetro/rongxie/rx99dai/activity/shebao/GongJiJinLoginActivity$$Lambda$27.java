package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Receives the string result of a script evaluation and passes it to access$18900. A non-String
 * value throws ClassCastException.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$27 implements ValueCallback {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$27(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static ValueCallback lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$27(gongJiJinLoginActivity);
    }

    public void onReceiveValue(Object obj) {
        GongJiJinLoginActivity.access$18900(this.arg$1, (String) obj);
    }
}
