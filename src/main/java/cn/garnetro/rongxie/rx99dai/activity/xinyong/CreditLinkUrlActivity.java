/*
 * Shows a web page whose URL and title come from intent extras. JavaScript alerts appear in a
 * Material dialog instead of the web view's own alert. The back key and the title bar's back icon
 * share the close path, but Back first walks the page history. Resume and pause are forwarded to
 * the web view. releaseResources detaches the views and then destroys the web view.
 */
package cn.garnetro.rongxie.rx99dai.activity.xinyong;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import me.drakeet.materialdialog.MaterialDialog;

public class CreditLinkUrlActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private AdvancedWebView webView;
    /**
     * Created on the first JavaScript alert and reused for every later alert.
     */
    MaterialDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_xyk_jihuo;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(this);
        titleView = (TextView) findView(R.id.tv_titlebar_title);
        webView = (AdvancedWebView) findView(R.id.webView);
    }

    @Override
    protected void initData() {
        webView.setGeolocationEnabled(true);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // chromeClient is a field initializer, so it already exists when this runs.
        webView.setWebChromeClient(chromeClient);

        Intent intent = getIntent();
        String title = intent.getStringExtra("credit.link_title");
        String url = intent.getStringExtra("credit.link_url");
        titleView.setText(title);
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
        // Cleared after destroy so the activity no longer holds the destroyed view.
        webView = null;
    }

    @Override
    public void onClick(View v) {
        finishWithAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean gt = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            gt = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The screen finishes with its exit animation, and the key is still handed to the
            // superclass.
            finishWithAnim();
            gt = super.onKeyDown(keyCode, event);
        } else {
            gt = super.onKeyDown(keyCode, event);
        }
        return gt;
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The first alert builds and shows the dialog. Later alerts only replace its message
            // and show it again.
            if (dialog == null) {
                dialog = new MaterialDialog(CreditLinkUrlActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton("确定", v -> dialog.dismiss());
                dialog.show();
            } else {
                dialog.setMessage(message);
                dialog.show();
            }
            // The alert is confirmed at once, so the page's alert() call returns without waiting
            // for the dialog. Returning true keeps the web view from showing its own alert.
            result.confirm();
            return true;
        }
    };
}
