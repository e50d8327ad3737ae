package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.annotation.SuppressLint;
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
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

public class HelpDetailsActivity extends BaseActivity implements AdvancedWebView.Listener {
    @Bind({R.id.iv_back})
    ImageView mIvBack;
    @Bind({R.id.tv_titlebar_title})
    TextView mTvTitlebarTitle;
    @Bind({R.id.webview})
    AdvancedWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String url;
        Intent intent = getIntent();
        String isHelp = intent.getStringExtra("zhengxin.help");
        String title = intent.getExtras().getString("title");
        int id = intent.getExtras().getInt("id");
        if (isHelp != null) {
            this.mTvTitlebarTitle.setText("帮助");
            url = System.getProperty("rx99dai.lenderSite", "https://app.lender.example/") + "zhengxin/bangzhulist.aspx";
        } else {
            this.mTvTitlebarTitle.setText(title);
            url = System.getProperty("rx99dai.lenderSite", "https://app.lender.example/") + "about.aspx?id=" + id;
        }
        this.mWebView.setListener(this, this);
        this.mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnim();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void releaseResources() {
        AdvancedWebView webView = this.mWebView;
        ButterKnife.unbind(this);
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
        this.mWebView = null;
    }

    @OnClick({2131690636})
    public void onClick() {
        if (this.mWebView == null || !this.mWebView.canGoBack()) {
            finishWithAnim();
        } else {
            this.mWebView.goBack();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onResume() {
        super.onResume();
        this.mWebView.onResume();
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPause() {
        this.mWebView.onPause();
        super.onPause();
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
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
            if (!url.startsWith("http://203.0.113.")) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        } else {
            ToastUtils.showToast(this, "无法获取下载地址");
        }
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.mWebView.onActivityResult(requestCode, resultCode, intent);
    }
}
