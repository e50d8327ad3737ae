/*
 * Shows the page named by the intent's "findpwd" extra in a BridgeWebView, with a progress dialog
 * until a page finishes loading. The back key and the title-bar back arrow share onKeyDown: they
 * step back through the web history while there is any, and otherwise finish the screen with an
 * animation. The web view is paused and resumed with the activity and destroyed on release.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

public class ObtainCPFNumberActivity extends BaseActivity implements View.OnClickListener {

    private String findPwdUrl;
    private BridgeWebView webView;
    private ImageView ivBack;
    /**
     * Last back key code and event seen by onKeyDown, kept so the back arrow can replay them.
     */
    private int keyCode;
    private KeyEvent keyEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_obtain_cpfnumber;
    }

    @Override
    protected void initViews() {
        showProgressDialog("加载中...");
        findView(R.id.tv_titlebar_title).setVisibility(View.GONE);
        ivBack = (ImageView) findView(R.id.iv_back);
        webView = (BridgeWebView) findViewById(R.id.wv_gongjijin_accounts);
    }

    @Override
    protected void initData() {

        // The intent must carry extras with this key; if getExtras() returns null this line fails
        // before anything loads.
        findPwdUrl = getIntent().getExtras().getString("findpwd");

        // WebView直接加载网页地址
        webView.loadUrl(findPwdUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every page that finishes, so the dialog shown in initViews is dismissed
                // by the first one and later calls find nothing to close.
                dismissProgressDialog();
                super.onPageFinished(view, url);
            }
        });
    }


    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Replays the last back key that onKeyDown saw. Until back has been pressed, keyCode
                // is 0, which is not KEYCODE_BACK, so this takes the finish branch.
                onKeyDown(keyCode, keyEvent);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Non-back keys with an event pass straight to default handling; a replay from the arrow
        // with a null event skips this and goes on to the back logic.
        if (keyCode != KeyEvent.KEYCODE_BACK && event != null) {
            return super.onKeyDown(keyCode, event);
        }
        this.keyCode = keyCode;
        this.keyEvent = event;

        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            finish();
            overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void releaseResources() {
        if (webView != null) {
            // The web view is removed from its parent before destroy so the view tree no longer
            // holds it.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
