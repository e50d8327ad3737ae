package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class ChoiceQuestActivity$$Lambda$1 implements Func1 {
    private final ChoiceQuestActivity activity;

    private ChoiceQuestActivity$$Lambda$1(ChoiceQuestActivity choiceQuestActivity) {
        this.activity = choiceQuestActivity;
    }

    public static Func1 lambdaFactory$(ChoiceQuestActivity choiceQuestActivity) {
        return new ChoiceQuestActivity$$Lambda$1(choiceQuestActivity);
    }

    @Override
    public Object call(Object obj) {
        return ChoiceQuestActivity.access$8600(this.activity, (List) obj);
    }
}
