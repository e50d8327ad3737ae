/*
 * A loan-matching page shown in a bridge web view. The page URL is built from the city saved in
 * preferences. When the page sends a message, the message is parsed as JSON off the main thread to
 * get a product id. That id then opens the loan details screen on the main thread. The back key
 * walks the page history before it closes the screen. releaseResources destroys the web view.
 */
package cn.garnetro.rongxie.rx99dai.activity.xinyong;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WebProductJsEntity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.CallBackFunction;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.DefaultHandler;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoanPipeiActivity extends BaseActivity implements View.OnClickListener {

    private LineBridgeWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_daikuan_pipei;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(this);
        ((TextView) findView(R.id.tv_titlebar_title)).setText("贷款匹配");

        // The web view is looked up in initViews, and every later method here uses it.
        webView = (LineBridgeWebView) findView(R.id.webView);
        webView.setScroll(true);
    }

    @Override
    protected void initData() {
        webView.setDefaultHandler(new DefaultHandler() {
            @Override
            public void handle(final String data, CallBackFunction function) {
                // The base handler runs first, and then the message is processed below.
                super.handle(data, function);
                // Parsing runs on the io scheduler and starting the activity runs on the main
                // thread. A parse failure, or a null from fromJson, goes to the error consumer.
                Observable.just(data)
                        .map(s -> GsonUtil.fromJson(s, WebProductJsEntity.class).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(productId -> {
                            Intent intent = new Intent(LoanPipeiActivity.this, CurrentLoanDetailsActivity.class);
                            // The details screen reads the product id under this extra key.
                            intent.putExtra("curloan.product_id", productId);
                            LoanPipeiActivity.this.startActivity(intent);
                            LoanPipeiActivity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        }, throwable -> {
                            // A message without a readable product id opens nothing.
                        });
            }
        });

        // The saved city is inserted into %1$s as-is. For example, a saved city of X gives
        // ...match-index.html?cityName=X&apptype=android.
        String city = SpUtils.getString("city");
        // The tools site comes from a system property, with a default when the property is unset.
        String webUrl = String.format(System.getProperty("rx99dai.toolsSite", "http://tools.loanservice.example/") + "dkmatch/match-index.html?cityName=%1$s&apptype=android", city);
        webView.loadUrl(webUrl);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity pauses first, and then the web view.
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
        // Destroyed and cleared after the views are detached; webView is not usable after this.
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean gt = false;
        // When the page has history, Back moves back one page and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            gt = true;
        } else {
            // With no page history, Back closes the screen with its exit animation. Every key is
            // also passed to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK) finishWithAnim();
            gt = super.onKeyDown(keyCode, event);
        }
        return gt;
    }

    @Override
    public void onClick(View v) {
        finishWithAnim();
    }
}
