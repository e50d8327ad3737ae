/*
 * A test screen that binds its views through annotations, registers itself as the X5 web view's
 * listener, loads a fixed page and logs page start and finish. The button's text is set in
 * initData, and its click is handled by the @OnClick method, which shows a toast.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.uibind.OnClick;
import cn.garnetro.rongxie.rx99dai.uibind.ViewBind;
import cn.garnetro.rongxie.rx99dai.uibind.ViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

public class TestX5Activity extends BaseActivity implements X5CoreWebView.Listener {

    @ViewBind(id = R.id.webview)
    private X5CoreWebView webView;
    @ViewBind(id = R.id.btn_test)
    private AppCompatButton testButton;

    @Override
    protected int getLayoutId() {
        return R.layout.act_test_x5_view;
    }

    @Override
    protected void initViews() {
        // Injection fills the @ViewBind fields, so it has to run before webView is used on the
        // next line.
        ViewUtils.inject(this);
        webView.setListener(this, this);

        webView.loadUrl("http://www.bilibili.com");
    }

    @Override
    protected void initData() {
        testButton.setText("keke");
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Linked to the test button by the annotation, not by a listener set in initListeners.
     */
    @OnClick(ids = R.id.btn_test)
    public void onTestBtnClick(View btnTest) {
        ToastUtils.showToast(this, "测试点击了!!!");
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Logs the URL of each page load at error level. The finish callback below does the same.
        Logger.e("onWebViewPageStart --- " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.e("onWebViewPageFinished --- " + url);
    }

    @Override
    public void onUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {

    }
}
