package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$4 implements View.OnClickListener {
    private final ChoiceQuestActivity activity;
    private final AppCompatButton button;
    private final String text;

    private ChoiceQuestActivity$$Lambda$4(ChoiceQuestActivity choiceQuestActivity, String str, AppCompatButton appCompatButton) {
        this.activity = choiceQuestActivity;
        this.text = str;
        this.button = appCompatButton;
    }

    public static View.OnClickListener lambdaFactory$(ChoiceQuestActivity choiceQuestActivity, String str, AppCompatButton appCompatButton) {
        return new ChoiceQuestActivity$$Lambda$4(choiceQuestActivity, str, appCompatButton);
    }

    @Override
    public void onClick(View view) {
        ChoiceQuestActivity.access$9000(this.activity, this.text, this.button, view);
    }
}
