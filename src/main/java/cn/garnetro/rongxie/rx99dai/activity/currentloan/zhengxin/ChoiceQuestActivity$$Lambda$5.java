package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$5 implements View.OnClickListener {
    private final ChoiceQuestActivity activity;

    private ChoiceQuestActivity$$Lambda$5(ChoiceQuestActivity choiceQuestActivity) {
        this.activity = choiceQuestActivity;
    }

    public static View.OnClickListener lambdaFactory$(ChoiceQuestActivity choiceQuestActivity) {
        return new ChoiceQuestActivity$$Lambda$5(choiceQuestActivity);
    }

    @Override
    public void onClick(View view) {
        ChoiceQuestActivity.access$9100(this.activity, view);
    }
}
