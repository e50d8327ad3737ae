package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

public class FuwuXieyiActivity extends BaseActivity {
    private AdvancedWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_fuwu_xieyi;
    }

    @Override
    protected void initViews() {
        String agreementTitle = getIntent().getStringExtra("agreement_TITLE");
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        ((AppCompatTextView) findView(R.id.tv_title)).setText(agreementTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.webView = (AdvancedWebView) findView(R.id.webView);
    }

    @Override
    protected void initData() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        this.webView.setGeolocationEnabled(true);
        this.webView.setMixedContentAllowed(true);
        this.webView.setCookiesEnabled(true);
        this.webView.setThirdPartyCookiesEnabled(true);
        this.webView.loadUrl(getIntent().getStringExtra("agreement_URL"));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnim();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithAnim();
        }
        return super.onOptionsItemSelected(item);
    }
}
