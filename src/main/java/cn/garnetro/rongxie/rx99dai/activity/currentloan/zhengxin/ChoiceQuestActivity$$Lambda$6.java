package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.support.design.widget.TextInputEditText;
import android.view.View;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$6 implements View.OnClickListener {
    private final ChoiceQuestActivity activity;
    private final TextInputEditText editText;
    private final String text;
    private final View targetView;

    private ChoiceQuestActivity$$Lambda$6(ChoiceQuestActivity choiceQuestActivity, TextInputEditText textInputEditText, String str, View view) {
        this.activity = choiceQuestActivity;
        this.editText = textInputEditText;
        this.text = str;
        this.targetView = view;
    }

    public static View.OnClickListener lambdaFactory$(ChoiceQuestActivity choiceQuestActivity, TextInputEditText textInputEditText, String str, View view) {
        return new ChoiceQuestActivity$$Lambda$6(choiceQuestActivity, textInputEditText, str, view);
    }

    @Override
    public void onClick(View view) {
        ChoiceQuestActivity.access$9200(this.activity, this.editText, this.text, this.targetView, view);
    }
}
