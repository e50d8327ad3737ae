/*
 * Hosts the forum post-editing page in a bridge-enabled web view and reacts to the result the page
 * sends back. initData reads the section id from the intent extras. It then installs a client that
 * overlays a loading spinner during the first page load, and a handler that parses JSON sent from
 * the page. Finally it loads the editor URL, built from the site property, the user token and the
 * section id. On success the activity toasts, calls RxBus postCode(0, 11) and closes; on failure
 * it only toasts. Pause, resume and activity results are forwarded to the web view, and
 * releaseResources destroys it.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.FatieEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebViewClient;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.CallBackFunction;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.DefaultHandler;

/**
 * @描述 发帖
 */
public class FaTieActivity extends BaseActivity {
    @Bind(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @Bind(R.id.tv_load)
    TextView tvLoad;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.webView)
    BridgeWebView mWebView;

    /**
     * Cleared when the first page finishes, so later navigations inside the web view no longer
     * show the spinner overlay.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.act_fatie;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("发帖");
        Bundle bundle = getIntent().getExtras();
        // getExtras is null for an intent without extras, so callers must pass a bundle; a missing
        // fid key reads as 0.
        int classId = bundle.getInt("fid");
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The null checks cover callbacks that arrive after releaseResources has unbound,
                // and so nulled, these fields.
                if (firstLoad && progressWheel != null && tvLoad != null) {
                    progressWheel.setVisibility(View.VISIBLE);
                    tvLoad.setVisibility(View.VISIBLE);
                    // bringToFront raises the spinner and label above the web view within their
                    // shared parent.
                    progressWheel.bringToFront();
                    tvLoad.bringToFront();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (firstLoad && progressWheel != null && tvLoad != null) {
                    progressWheel.setVisibility(View.GONE);
                    tvLoad.setVisibility(View.GONE);
                    firstLoad = false;
                }
            }
        });

        mWebView.setDefaultHandler(new DefaultHandler() {
            @Override
            public void handle(String data, CallBackFunction function) {
                super.handle(data, function);
                FatieEntity fatieEntity1 = GsonUtil.fromJson(data,FatieEntity.class);
                //解析字符串，先获取FatieEntity里面的Content内容，再解析成DefaultEntity
                DefaultEntity defaultEntity = GsonUtil.fromJson(fatieEntity1.getContent(), DefaultEntity.class);

                // Each row is handled in turn, so a reply with several rows can toast more than
                // once. Rows whose result is neither suc nor fail are ignored.
                List<DefaultEntity.DefaultBean> list = defaultEntity.getRows();
                for (DefaultEntity.DefaultBean bean : list){
                    String result = bean.getResult();
                    String msg = bean.getMsg();

                    if (TextUtils.equals(result, "suc")){
                        ToastUtils.showToast(context, msg);
                        RxBus.getInstance().postCode(0, 11);
                        finishWithAnim();
                    } else if (TextUtils.equals(result, "fail")){
                        ToastUtils.showToast(context, msg);
                    }
                }
            }
        });
        String url = System.getProperty("rx99dai.wxSite", "https://wxserver.m.example/") + "editArt.aspx?qudao=android&token=" + RxApplication.getInstance().getProperty("user.token_user") + "&classid=" + classId;
        mWebView.setScroll(true);
        mWebView.loadUrl(url);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Unbinding first nulls the bound fields, then the window content is cleared and the
        // WebView destroyed and its reference dropped.
        BridgeWebView webView = mWebView;
        ButterKnife.unbind(this);
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // The local copy is used because unbind has already set mWebView to null.
        webView.destroy();
        mWebView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling so the bridge web view also receives results of
        // activities started from the page.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity, mirroring onResume, which resumes it after
        // the activity.
        mWebView.onPause();
        super.onPause();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }

}
