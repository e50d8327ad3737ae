/*
 * Picker selection listener bound to one WorkAndIncomeActivity. It forwards the three option
 * positions from the options picker to lambda$loadData$6.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import cn.garnetro.rongxie.rx99dai.widget.pickerview.OptionsPickerView;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$6 implements OptionsPickerView.OnOptionsSelectListener {
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$6(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static OptionsPickerView.OnOptionsSelectListener lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$6(workAndIncomeActivity);
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3) {
        // The three ints are passed through unchanged and in the same order, so the handler reads
        // them exactly as the picker reports them.
        WorkAndIncomeActivity.lambda$loadData$6(this.arg$1, i, i2, i3);
    }
}
