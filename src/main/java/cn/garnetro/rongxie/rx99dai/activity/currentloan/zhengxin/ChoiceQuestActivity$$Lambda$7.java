package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;

import rx.functions.Action1;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$7 implements Action1 {
    private final ChoiceQuestActivity activity;
    private final String text;
    private final View view;

    private ChoiceQuestActivity$$Lambda$7(ChoiceQuestActivity choiceQuestActivity, String str, View view) {
        this.activity = choiceQuestActivity;
        this.text = str;
        this.view = view;
    }

    public static Action1 lambdaFactory$(ChoiceQuestActivity choiceQuestActivity, String str, View view) {
        return new ChoiceQuestActivity$$Lambda$7(choiceQuestActivity, str, view);
    }

    @Override
    public void call(Object obj) {
        ChoiceQuestActivity.access$9300(this.activity, this.text, this.view, (Integer) obj);
    }
}
