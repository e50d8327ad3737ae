package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

/**
 * DialogPlus item listener that adds the captured text view to the dialog, item, view and
 * position. This lets the handler know which field the chosen item belongs to.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$41 implements OnItemClickListener {
    private final GongJiJinLoginActivity arg$1;
    private final AppCompatTextView arg$2;

    private GongJiJinLoginActivity$$Lambda$41(GongJiJinLoginActivity gongJiJinLoginActivity, AppCompatTextView appCompatTextView) {
        this.arg$1 = gongJiJinLoginActivity;
        this.arg$2 = appCompatTextView;
    }

    public static OnItemClickListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity, AppCompatTextView appCompatTextView) {
        return new GongJiJinLoginActivity$$Lambda$41(gongJiJinLoginActivity, appCompatTextView);
    }

    public void onItemClick(DialogPlus dialogPlus, Object obj, View view, int i) {
        GongJiJinLoginActivity.access$15600(this.arg$1, this.arg$2, dialogPlus, obj, view, i);
    }
}
