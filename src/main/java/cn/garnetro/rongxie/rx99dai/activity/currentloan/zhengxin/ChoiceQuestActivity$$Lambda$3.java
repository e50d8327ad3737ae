package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$3 implements MdDialogUtils.OnDialogConfirmListener {
    private final ChoiceQuestActivity activity;

    private ChoiceQuestActivity$$Lambda$3(ChoiceQuestActivity choiceQuestActivity) {
        this.activity = choiceQuestActivity;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(ChoiceQuestActivity choiceQuestActivity) {
        return new ChoiceQuestActivity$$Lambda$3(choiceQuestActivity);
    }

    @Override
    public void onConfirm(View view) {
        ChoiceQuestActivity.access$8900(this.activity, view);
    }
}
