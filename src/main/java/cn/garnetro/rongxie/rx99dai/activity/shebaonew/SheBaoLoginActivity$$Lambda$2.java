/*
 * Click listener that stores an activity, a list and a text view. Each click passes all three,
 * plus the clicked view, to SheBaoLoginActivity.onTextListClick.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import java.util.List;

final class SheBaoLoginActivity$$Lambda$2 implements View.OnClickListener {
    private final SheBaoLoginActivity activity;
    /**
     * The raw List is kept by reference, so changes made to it after create are seen on later
     * clicks.
     */
    private final List list;
    private final AppCompatTextView textView;

    private SheBaoLoginActivity$$Lambda$2(SheBaoLoginActivity sheBaoLoginActivity, List list, AppCompatTextView appCompatTextView) {
        this.activity = sheBaoLoginActivity;
        this.list = list;
        this.textView = appCompatTextView;
    }

    /**
     * Pairs one list with the text view that belongs to it; build a new listener for each pair.
     */
    public static View.OnClickListener create(SheBaoLoginActivity sheBaoLoginActivity, List list, AppCompatTextView appCompatTextView) {
        return new SheBaoLoginActivity$$Lambda$2(sheBaoLoginActivity, list, appCompatTextView);
    }

    @Override
    public void onClick(View view) {
        SheBaoLoginActivity.onTextListClick(this.activity, this.list, this.textView, view);
    }
}
