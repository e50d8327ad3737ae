package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import rx.functions.Action1;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$2 implements Action1 {
    private final ChoiceQuestActivity activity;

    private ChoiceQuestActivity$$Lambda$2(ChoiceQuestActivity choiceQuestActivity) {
        this.activity = choiceQuestActivity;
    }

    public static Action1 lambdaFactory$(ChoiceQuestActivity choiceQuestActivity) {
        return new ChoiceQuestActivity$$Lambda$2(choiceQuestActivity);
    }

    @Override
    public void call(Object obj) {
        ChoiceQuestActivity.access$8700(this.activity, (Void) obj);
    }
}
