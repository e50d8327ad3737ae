/*
 * Shows a route between two map coordinates by loading a web page whose query string carries them.
 * The coordinates arrive as LatLng extras: s1 and s2 hold the origin's longitude and latitude, and
 * e1 and e2 hold the destination's. initViews configures the web view and sets the title from an
 * intent extra. initData then builds and loads the URL. Resume and pause are forwarded to the web
 * view. The back key steps back through the page history before it closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.activity.xinyong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;

public class BaiDuRouteLineActivity extends BaseActivity implements AdvancedWebView.Listener {

    private AdvancedWebView webView;
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.act_baidu_routeline;
    }

    @Override
    protected void initViews() {
        // The title bar's back icon closes the screen with the base class's exit animation.
        findView(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        ((TextView) findView(R.id.tv_titlebar_title)).setText(getIntent().getStringExtra("baidu.local.title"));

        webView = (AdvancedWebView) findView(R.id.webView);
        webView.setListener(this, this);
        webView.setGeolocationEnabled(true);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The cast requires the web view's parent to be a LinearLayout. The height is then forced
        // to the full screen height in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = resources.getDisplayMetrics().heightPixels;
        webView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras must be present, because their fields are read directly below and a missing
        // one would throw a NullPointerException.
        LatLng localLatLng = intent.getParcelableExtra("baidu.local_origin");
        LatLng locationRouteLine = intent.getParcelableExtra("baidu.local_distance");

        // Longitude comes before latitude in each pair. Concatenating with "" gives Double's
        // string form, so an origin of (39.9, 116.4) becomes s1=116.4&s2=39.9.
        String originX = localLatLng.longitude + "";
        String originY = localLatLng.latitude + "";
        String targetX = locationRouteLine.longitude + "";
        String targetY = locationRouteLine.latitude + "";

        // The base site comes from a system property, with a default when the property is unset.
        // The page path and the first parameter name are appended to that base.
        StringBuffer stringBuffer = new StringBuffer(System.getProperty("rx99dai.loanServiceSite", "https://app.loanservice.example/") + "baiduditu.htm?s1=");
        stringBuffer.append(originX)
                .append("&s2=")
                .append(originY)
                .append("&e1=")
                .append(targetX)
                .append("&e2=")
                .append(targetY);
        Logger.e("baiduline----" + stringBuffer.toString());
        webView.loadUrl(stringBuffer.toString());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause runs.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the web view's onBackPressed returns true.
        if (webView.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealEvent;
        // When the page has history, Back moves back one page and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            dealEvent = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // With no page history, Back finishes the screen with its own transition, and the
                // key is still passed to the superclass.
                finish();
                overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
            }
            dealEvent = super.onKeyDown(keyCode, event);
        }
        return dealEvent;
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
    }

    @Override
    public void onPageStarted(String url, Bitmap picture) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String referer) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
