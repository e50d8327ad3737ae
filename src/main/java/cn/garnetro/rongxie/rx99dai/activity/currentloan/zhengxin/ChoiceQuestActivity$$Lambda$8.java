package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$8 implements Action1 {
    private final ChoiceQuestActivity activity;
    private final String text;

    private ChoiceQuestActivity$$Lambda$8(ChoiceQuestActivity choiceQuestActivity, String str) {
        this.activity = choiceQuestActivity;
        this.text = str;
    }

    public static Action1 lambdaFactory$(ChoiceQuestActivity choiceQuestActivity, String str) {
        return new ChoiceQuestActivity$$Lambda$8(choiceQuestActivity, str);
    }

    @Override
    public void call(Object obj) {
        ChoiceQuestActivity.access$8800(this.activity, this.text, (Integer) obj);
    }
}
