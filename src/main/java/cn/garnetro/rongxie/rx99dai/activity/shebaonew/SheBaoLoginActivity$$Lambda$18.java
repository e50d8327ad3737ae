/*
 * Dismiss listener that ties a dialog to one WebView. When the dialog is dismissed,
 * SheBaoLoginActivity.onDialogDismiss receives the stored activity, that view and the dialog.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

final class SheBaoLoginActivity$$Lambda$18 implements DialogInterface.OnDismissListener {
    private final SheBaoLoginActivity activity;
    private final WebView webView;

    private SheBaoLoginActivity$$Lambda$18(SheBaoLoginActivity sheBaoLoginActivity, WebView webView) {
        this.activity = sheBaoLoginActivity;
        this.webView = webView;
    }

    /**
     * Build one per dialog and view pair; the handler gets the view passed in here, not one looked
     * up later.
     */
    public static DialogInterface.OnDismissListener create(SheBaoLoginActivity sheBaoLoginActivity, WebView webView) {
        return new SheBaoLoginActivity$$Lambda$18(sheBaoLoginActivity, webView);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        SheBaoLoginActivity.onDialogDismiss(this.activity, this.webView, dialogInterface);
    }
}
