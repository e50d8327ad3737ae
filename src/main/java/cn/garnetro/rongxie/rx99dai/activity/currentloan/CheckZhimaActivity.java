/*
 * Shows a web page in a LineBridgeWebView and reacts to messages and events from it. initViews
 * looks up the views, and initData then sets the title, installs the bridge handler, and loads the
 * page. The page gets the stored user id as its uid query value. A bridge message carrying a
 * product id opens CurrentLoanDetailsActivity for that product. A finished page from the credit
 * site posts a code on RxBus. The web view is resumed and paused along with the activity and
 * destroyed in releaseResources.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WebProductJsEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.CallBackFunction;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.DefaultHandler;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

public class CheckZhimaActivity extends BaseActivity implements View.OnClickListener, LineBridgeWebView.Listener {
	private ImageView ivBack;
	private TextView tvTitlebarTitle;
	private LineBridgeWebView webView;

	@Override
	protected int getLayoutId() {
		return R.layout.act_chakan_zhima;
	}

	@Override
	protected void initViews() {

		ivBack = (ImageView) findView(R.id.iv_back);
		tvTitlebarTitle = (TextView) findView(R.id.tv_titlebar_title);
		webView = (LineBridgeWebView) findView(R.id.webView);
	}

	@Override
	protected void initData() {

		tvTitlebarTitle.setText("芝麻分查询");

		// This activity is passed for both arguments; because it implements
		// LineBridgeWebView.Listener, the callbacks at the end of the class receive the page
		// events.
		webView.setListener(this, this);
		webView.setDefaultHandler(new DefaultHandler(){
			@Override
			public void handle(String json, CallBackFunction function) {
				// The default handling runs first; only then is the JSON parsed into
				// WebProductJsEntity to read the id.
				super.handle(json, function);
				String productid;
				try {
					productid = GsonUtil.fromJson(json, WebProductJsEntity.class).getId();
				} catch (RuntimeException e) {
					return; // a message without a readable product id opens nothing
				}
				//产品详情
				new IntentUtils.Builder(context).setTargetActivity(CurrentLoanDetailsActivity.class).putString("curloan.product_id", productid).build().start(true);
			}
		});
		webView.setScroll(true);

		String userId = RxApplication.getInstance().getProperty("user.userId");
		// Both branches build the same address and differ only in uid: with no stored id it stays
		// empty, and id 42 gives yz.aspx?uid=42&shebeitype=android.
		if (TextUtils.isEmpty(userId)) {
			// System.getProperty returns the built-in base address when rx99dai.creditSite is not
			// set, so the page loads without any configuration.
			webView.loadUrl(System.getProperty("rx99dai.creditSite", "http://credit.loanapp.example/") + "yz.aspx?uid=&shebeitype=android");
		} else {
			String zmUrl = System.getProperty("rx99dai.creditSite", "http://credit.loanapp.example/") + "yz.aspx?uid=" + userId + "&shebeitype=android";
			webView.loadUrl(zmUrl);
		}


	}

	@Override
	protected void initListeners() {

		ivBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.iv_back:
				finishWithAnim();
				break;
			default:
				break;

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The activity's own onResume runs first, then the web view resumes its timers and
		// rendering.
		webView.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();
		webView.onPause();
	}

	@Override
	protected void releaseResources() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		// The decor view was emptied just before, so the web view is already detached from the
		// window when it is destroyed. The field is nulled afterwards to drop the reference.
		webView.destroy();
		webView = null;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// Only pages whose URL contains the credit-site host post the RxBus code; every other
		// finished page is ignored.
		if (url.contains("credit.loanapp.example/")) {

			RxBus.getInstance().postCode(0, 16);
		}

	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {

	}

	@Override
	public void onJsAlert(WebView view, String url, String message, JsResult result) {

	}

	@Override
	public void doUpdateVisitedHistory(WebView webView, String url, boolean progress) {

	}
}
