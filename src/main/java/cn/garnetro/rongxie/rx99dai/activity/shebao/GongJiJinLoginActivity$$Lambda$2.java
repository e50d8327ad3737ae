package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import java.util.List;

/**
 * Captures the list and text view when built. The handler works on that same list object, so later
 * changes to its contents show, but a reassigned list does not.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$2 implements View.OnClickListener {
    private final GongJiJinLoginActivity arg$1;
    private final List arg$2;
    private final AppCompatTextView arg$3;

    private GongJiJinLoginActivity$$Lambda$2(GongJiJinLoginActivity gongJiJinLoginActivity, List list, AppCompatTextView appCompatTextView) {
        this.arg$1 = gongJiJinLoginActivity;
        this.arg$2 = list;
        this.arg$3 = appCompatTextView;
    }

    public static View.OnClickListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity, List list, AppCompatTextView appCompatTextView) {
        return new GongJiJinLoginActivity$$Lambda$2(gongJiJinLoginActivity, list, appCompatTextView);
    }

    public void onClick(View view) {
        GongJiJinLoginActivity.access$15500(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
