/*
 * Shows a web page whose title and URL arrive as intent extras, keeping the web view in step with
 * the activity's resume, pause and activity results. Back first walks the web view's history.
 * Download requests ask for storage permission and then hand the URL to an external viewer. On
 * destroy the view bindings are dropped, and the web view is detached from the window and
 * destroyed.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import rx.functions.Action1;

public class CreditCardApplyActivity extends BaseActivity implements AdvancedWebView.Listener {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.webView)
    AdvancedWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xky_apply;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Keys must match the ones CreditDetailActivity puts into the intent; a missing extra
        // gives null.
        String title = intent.getStringExtra("creditcard.TITLE");
        String url = intent.getStringExtra("creditcard.URL");
        mTvTitlebarTitle.setText(title);
        mWebView.setListener(this, this);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity itself pauses and resumed only after it
        // resumes.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so results of activities the web view started reach it.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The activity's default back handling runs only when the web view's onBackPressed returns
        // true.
        if (mWebView.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(final String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // If granted, URLs starting with the fixed prefix are left unopened and
                        // all others go to an external viewer through ACTION_VIEW. If denied, only
                        // a toast is shown.
                        if (aBoolean) {
                            if (!url.startsWith("http://203.0.113.")) {
                                new IntentUtils.Builder(context)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(url))
                                        .build()
                                        .start(false);
                            }
                        } else {
                            ToastUtils.showToast(context, "权限被拒绝了,无法进行下载!");
                        }
                    }
                });
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first. Back with no history left finishes the page with
        // animation; other keys keep their normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                finishWithAnim();
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void releaseResources() {
        // Kept in a local first because ButterKnife.unbind sets mWebView to null.
        AdvancedWebView webView = mWebView;
        ButterKnife.unbind(this);
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
        mWebView = null;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
