/*
 * Shows the credit-report site in an embedded web view, with a back button and a fallback button
 * that opens the site in an external browser. The base activity drives it through getLayoutId,
 * initViews (which binds the views), initData (which configures and loads the page) and
 * initListeners. releaseResources tears the web view down. The fallback button is made visible on
 * old platforms or when loading throws.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ZhengxinWebViewActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.webView)
    AdvancedWebView mWebView;
    @Bind(R.id.tv_add_more)
    TextView tvAddMore;


    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_webview;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("查征信");

        mWebView.setGeolocationEnabled(true);
        mWebView.setMixedContentAllowed(true);
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // JELLY_BEAN_MR1 is API 17, so Android 4.2 and older get the browser button and a warning
        // toast up front. The page is still loaded below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            tvAddMore.setVisibility(View.VISIBLE);
            tvAddMore.setText("浏览器打开");
            ToastUtils.showToast(this, "系统版本过低,可能无法显示该页面,可从浏览器打开查看!");
        }

        try {
            // The address comes from the system property rx99dai.pbccrcSite, falling back to the
            // built-in site when that property is unset.
            mWebView.loadUrl(System.getProperty("rx99dai.pbccrcSite", "https://ipcrs.pbccrc.org.cn"));
        } catch (Exception e) {
            tvAddMore.setVisibility(View.VISIBLE);
            tvAddMore.setText("浏览器打开");
            ToastUtils.showToast(this, "无法显示该页面,可从浏览器打开查看!");
        }
    }

    @Override
    protected void initListeners() {
        // throttleFirst passes the first click and drops any more within 500 ms, so a double tap
        // opens the browser once.
        RxView.clicks(tvAddMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This opens the fixed built-in address, not the rx99dai.pbccrcSite property used
                // for the embedded page.
                new IntentUtils.Builder(context)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://ipcrs.pbccrc.org.cn"))
                        .build().start(false);
            }
        });
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // Clearing the decor view's children first detaches the web view from the window before
        // destroy is called on it.
        mWebView.destroy();
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
