/*
 * Shows a loan application page inside an AdvancedWebView, with a title bar, back and close
 * buttons and a small refresh or open-in-browser menu. initData reads the title and start address
 * from the intent, registers the activity for page events and JavaScript alerts, turns on
 * geolocation, mixed content and cookies, and loads the page. The url field follows each started
 * page, so the menu acts on what is currently shown. Back keys and buttons step back through web
 * history before closing the screen. Lifecycle calls are passed on to the web view, and
 * releaseResources detaches and destroys it.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import me.drakeet.materialdialog.MaterialDialog;

public class ShenqingDaikuanActivity extends BaseActivity implements AdvancedWebView.JsAlertLister, AdvancedWebView.Listener {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.wb_details)
    AdvancedWebView mWebView;
    @Bind(R.id.tv_liulanqi)
    ImageView mTvLiulanqi;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    /**
     * Built on the first showBrowserMenu call and shown again on later calls, so its click
     * handlers are wired only once.
     */
    PopupWindow mBrowserMenu;
    /**
     * Built by the first JavaScript alert; later alerts reuse it and only replace the message.
     */
    MaterialDialog mDialog;
    /**
     * Address of the current page. It starts as the "loan.URL" extra and is replaced by each
     * onPageStarted callback, so refresh and open-in-browser act on the latest page, not the
     * first one.
     */
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daikuanye;
    }

    @Override
    protected void initViews() {
        // initData and initListeners use the bound fields, so they need this binding to have run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvBack.setVisibility(View.VISIBLE);
        mTvFinish.setVisibility(View.VISIBLE);
        mTvLiulanqi.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();
        // The caller must supply "loan.TITLE" and "loan.URL"; a missing extra comes back as null.
        String TITLE = intent.getStringExtra("loan.TITLE");
        url = intent.getStringExtra("loan.URL");
        mTvTitlebarTitle.setText(TITLE);
        // Both casts are needed to pick the two setListener overloads: the first receives page
        // events, the second JavaScript alerts.
        mWebView.setListener((Activity) this, (AdvancedWebView.Listener) this);
        mWebView.setListener((Activity) this, (AdvancedWebView.JsAlertLister) this);
        mWebView.setGeolocationEnabled(true);
        mWebView.setMixedContentAllowed(true);
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);
        mWebView.loadUrl(url);
        // ADJUST_RESIZE shrinks the window so web form fields stay above the keyboard, and
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view resumes after the activity has, and in onPause it pauses before the
        // activity does.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is also handed to the web view, so a screen the web view itself started can
        // return its result to it.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The activity is left only when onBackPressed() returns true. Otherwise the back press is swallowed
        // here.
        if (!mWebView.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    // 记录当前页面地址
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        this.url = url;
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    // 获得存储权限后交给系统打开下载地址
    @Override
    public void onDownloadRequested(final String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String extra) {
        // The subscriber receives true once the storage permission is granted and false if it is
        // refused.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Addresses that begin with this prefix get no intent and no toast, so the
                        // download request is dropped without notice.
                        if (!url.startsWith("http://180.153.")) {
                            try {
                                // The address is handed to whatever app handles ACTION_VIEW for
                                // it; when none exists, ActivityNotFoundException is caught and a
                                // toast is shown instead.
                                new IntentUtils.Builder(context)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(url))
                                        .build()
                                        .start(false);

                            } catch (ActivityNotFoundException ignored) {
                                ToastUtils.showToast(context, "无法获取下载路径,请重试!");
                            }
                        }
                    } else {
                        ToastUtils.showToast(context, "权限被拒绝了,无法进行下载!");
                    }
                });

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        // Only one dialog object exists, so a second alert shows the new message in the same
        // dialog.
        if (mDialog == null) {
            mDialog = new MaterialDialog(this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("确定", v -> mDialog.dismiss());
            mDialog.show();
        } else {
            mDialog.setMessage(message);
            mDialog.show();
        }
    }

    @Override
    protected void initListeners() {
        // A tap on the browser icon opens the refresh or open-in-browser menu below it.
        RxViewUtils.bindClick(mTvLiulanqi, 1, () -> showBrowserMenu());

        RxViewUtils.bindClick(mTvFinish, 1, () -> finishWithAnim());

        // The title bar arrow and the text back button share this rule: go back one web page if
        // history allows, otherwise close the screen.
        RxViewUtils.bindClick(mIvBack, 1, () -> {
            if (mWebView.canGoBack())
                mWebView.goBack();
            else
                finishWithAnim();
        });

        RxViewUtils.bindClick(mTvBack, 1, () -> {
            if (mWebView.canGoBack())
                mWebView.goBack();
            else
                finishWithAnim();
        });
    }

    /**
     * 弹出菜单
     */
    final void showBrowserMenu() {
        // The first call inflates the menu layout, configures the popup and binds its two entries;
        // later calls only show it again.
        if (mBrowserMenu == null) {
            final View contentView = View.inflate(this, R.layout.popwindow_liulanqi, null);//初始化PopupWindow的布局
            contentView.setFocusable(true);
            mBrowserMenu = new PopupWindow(contentView);
            // Runs after the PopupWindow exists, since it configures mBrowserMenu directly.
            initBrowserMenu();
            TextView shuaxin = ((TextView) contentView.findViewById(R.id.tv_shuaxin));
            TextView liulanqi = ((TextView) contentView.findViewById(R.id.tv_liulanqi));

            RxViewUtils.bindClick(shuaxin, 1, () -> {
                mBrowserMenu.dismiss();
                // Reloads the page last reported by onPageStarted, not the address the screen was
                // opened with.
                mWebView.loadUrl(url);
            });

            RxViewUtils.bindClick(liulanqi, 1, () -> {
                mBrowserMenu.dismiss();
                // Opens the current page outside the app through an ACTION_VIEW intent.
                new IntentUtils.Builder(context)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                        .build()
                        .start(false);
            });


            mBrowserMenu.showAsDropDown(mTvLiulanqi);
        } else {
            mBrowserMenu.showAsDropDown(mTvLiulanqi);
        }

    }

    /**
     * 初始化PopupWindow
     */
    private void initBrowserMenu() {
        // The popup is 100 dp wide, converted to pixels for this device, and its height follows
        // its content.
        mBrowserMenu.setWidth(DensityUtils.dp2px(this, 100.0F));
        mBrowserMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        mBrowserMenu.setBackgroundDrawable(new ColorDrawable(0));
        // A focusable popup takes key events, so a back press goes to the popup before the
        // activity.
        mBrowserMenu.setFocusable(true);
        mBrowserMenu.setOutsideTouchable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume;
        // A back key with web history only moves back a page and is consumed, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            consume = true;
        } else {
            // Back without web history closes the screen with its animation, and the event is
            // still passed to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishWithAnim();
            }
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    protected void releaseResources() {
        // The reference is kept in a local because ButterKnife.unbind sets mWebView to null.
        AdvancedWebView webView = mWebView;
        ButterKnife.unbind(this);
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // The web view is destroyed only after the window content is removed, so it is no longer
        // attached when destroy runs.
        webView.destroy();
        mWebView = null;
    }
}
