/*
 * Shows the page named by the intent's URL extra in an AdvancedWebView, with geolocation, mixed
 * content and cookies turned on. If the intent carries a nonzero push payload id, the matching
 * stored GPushPayloadBean is marked clicked. The launcher badge is then reset to the number of
 * still-unclicked payloads, and an RxBus code is posted. The back key steps through the web
 * history before finishing the screen. A download request asks for storage permission and, if
 * granted, hands the URL to another app.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
public class DetailsActivity extends BaseActivity implements AdvancedWebView.Listener {
	@Bind(R.id.iv_back) ImageView mIvBack;
	@Bind(R.id.wb_details) AdvancedWebView mWebView;
	@Bind(R.id.tv_titlebar_title) TextView mTvTitlebarTitle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_details;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}


	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void initData() {

		mTvTitlebarTitle.setText("");

		Intent intent = getIntent();
		String url = intent.getStringExtra("homeviewpager.URL");
		// getInt yields 0 when the key is absent, so 0 means the screen was not opened from a push
		// payload.
		int payloadId = intent.getExtras().getInt("gpush_payload_id");
		if (payloadId != 0) {
			// The id is matched as text, so payload 7 queries pid = "7". findFirst returns null
			// when no row matches, and then the badge and bus steps are skipped.
			GPushPayloadBean bean = DataSupport.where("pid = ?", "" + payloadId).findFirst(GPushPayloadBean.class);
			if (bean != null) {
				bean.setIsclick("1");
				bean.save();
				//重新设置角标
				List<GPushPayloadBean> gPushPayloadBeanList = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class);
				// The count is taken after this payload was saved as clicked: 3 unclicked payloads
				// before opening give a badge of 2.
				ShortcutBadger.applyCount(this, gPushPayloadBeanList.size());
				RxBus.getInstance().postCode(0, 23);
			}
		}

		mWebView.setListener(this, this);
		mWebView.setGeolocationEnabled(true);
		mWebView.setMixedContentAllowed(true);
		mWebView.setCookiesEnabled(true);
		mWebView.setThirdPartyCookiesEnabled(true);
		mWebView.loadUrl(url);
	}

	@Override
	protected void onResume() {

		super.onResume();
		mWebView.onResume();
	}

	@Override
	protected void onPause() {

		// The web view is paused before the activity's own onPause, the reverse of the order used
		// in onResume.
		mWebView.onPause();
		super.onPause();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		// Forwarded so the web view can receive results of requests it started, such as file
		// choosers.
		mWebView.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		// AdvancedWebView returns false when it handled the press itself, so the activity closes
		// only on true.
		if (mWebView.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@OnClick(R.id.iv_back)
	public void onClick() {
		finishWithAnim();
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the web view has history, the back key goes back one page and the event is
		// consumed here.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		// With no history left, the screen finishes with its animation, and the event still goes
		// on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithAnim();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void releaseResources() {
		// Kept in a local variable because ButterKnife.unbind nulls mWebView before destroy is
		// called.
		AdvancedWebView webView = mWebView;
		ButterKnife.unbind(this);
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		webView.destroy();
		mWebView = null;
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
	public void onDownloadRequested(final String url, final String userAgent, String contentDisposition, long contentLength, String mimeType, String extra) {

		// The callback runs once the user answers the storage permission prompt. A denial only
		// shows a toast.
		permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
			@Override
			public void call(Boolean isAccept) {
				if (isAccept) {
					// URLs starting with this prefix are not opened. Any other URL goes to
					// whatever app handles ACTION_VIEW.
					if (!url.startsWith("http://203.0.113.")) {
						new IntentUtils.Builder(context).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)).build().start(false);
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
}
