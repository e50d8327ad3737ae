/*
 * DialogPlus item-click listener that holds only a text view. It passes that view, with the
 * dialog, clicked item, item view and position, to the static
 * SheBaoLoginActivity.onTextListItemClick.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

final class SheBaoLoginActivity$$Lambda$36 implements OnItemClickListener {
    /**
     * No activity is stored, so this listener keeps only the text view referenced.
     */
    private final AppCompatTextView textView;

    private SheBaoLoginActivity$$Lambda$36(AppCompatTextView appCompatTextView) {
        this.textView = appCompatTextView;
    }

    public static OnItemClickListener create(AppCompatTextView appCompatTextView) {
        return new SheBaoLoginActivity$$Lambda$36(appCompatTextView);
    }

    @Override
    public void onItemClick(DialogPlus dialogPlus, Object obj, View view, int i) {
        SheBaoLoginActivity.onTextListItemClick(this.textView, dialogPlus, obj, view, i);
    }
}
