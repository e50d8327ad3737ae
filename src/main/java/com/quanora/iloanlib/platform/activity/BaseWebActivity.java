/*
 * Base for hybrid web screens. Each instance registers with WebManager on create and removes
 * itself on finish or destroy, and hands its plugin factory and web view to
 * ModuleJsInterfaceManager. It acts as the title bar's click listener, so header buttons and the
 * back key turn into JavaScript calls or page-back jumps. It is also the module-scan listener of
 * PAHappy: a reported scan fault shows a blocking update dialog, and on destroy the listener
 * passes to whichever web page is then on top. Results from other activities become JavaScript
 * callbacks whose names are read from shared preferences, and static fields such as lastUrl,
 * referer and mData are shared by every instance.
 */
package com.quanora.iloanlib.platform.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.framework.pahybrid.PAHappy;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.entity.PageJumpInfo;
import com.quanora.framework.pahybrid.entity.WebPageInfo;
import com.quanora.framework.pahybrid.listener.ModulesScanListener;
import com.quanora.framework.pahybrid.manager.update.ModuleResourceUpdater;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;
import com.quanora.framework.pahybrid.plugin.manager.ModuleJsInterfaceManager;
import com.quanora.framework.pahybrid.webview.BaseWebView;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.manager.WebJumpHelper;
import com.quanora.framework.pahybrid.webview.manager.WebManager;
import com.quanora.iloanlib.api.Initializer;
import com.quanora.iloanlib.platform.components.IloanHomeActivity;
import com.quanora.iloanlib.platform.utils.CommonUtil;
import com.quanora.iloanlib.platform.utils.PluginUtil;
import com.quanora.iloanlib.platform.view.ChoiceDialog;
import com.quanora.iloanlib.platform.view.HeadView;
import com.quanora.iloanlib.platform.view.HeaderListener;
import com.quanora.iloanlib.platform.view.IHeader;
import com.quanora.iloanlib.platform.web.IloanBaseWebView;
import com.quanora.iloanlib.platform.web.IloanWebView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebActivity extends BaseHeaderActiivity implements IWebPage,
			HeadView.OnTitleBarClickListener,HeaderListener,IHeader{

	/**
	 * False until the first onResume finishes, so the first appearance sends no JavaScript refresh
	 * event and later resumes do.
	 */
	private boolean activityNotfirstOpen = false;
	
	/**
	 * Selects onRefresh over pageDidAppear in refreshWebContentInNeed and is passed to
	 * onLoginStateChanged; refreshContentWhenNeed resets it to false after each resume.
	 */
	private boolean loginStatechangedBeforeRefresh = false;
	
	protected String url;
	protected WebPageInfo mWebPageInfo = new WebPageInfo();
	
	protected IloanWebView mWebView;
	
	/*看一下这个全局变量的应用时间段*/
	private static String TAG = BaseWebActivity.class.getSimpleName();
	
	/**
	 * Jump URL of the most recently resumed web page, set in onResume and cleared in onStop; being
	 * static, every instance writes the same slot.
	 */
	protected static String lastUrl;
	protected static long lastUrlTime;
	
	private String backCallback;
	protected String leftButtonClickedCallBackId;
	
	/** referer 是用户点击某物时看到的上一个画面的 URL 。先用来在页面间传值，上一个页面的 referer应该是下一个页面的origer,
	 * 或者直接刷新数据*/
	private static String referer;
	
	protected static ArrayList<BaseWebActivity> sListActivity = new ArrayList<BaseWebActivity>();
	
	/**
	 * Data sent along with referer by onBack; both are cleared after each onBack call.
	 */
	private static String mData = "";
	@Override
	public BaseWebActivity getBaseWebActivity(){
		return this;
	}

	/**
	 * Removes the page record as soon as finish is requested, so WebManager sees the page leave
	 * before onDestroy removes it again.
	 */
	public void finish() {
		super.finish();
		WebManager.getInstance().removeRecord(this);
	}

	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Runs after super.onCreate, by which point initView has inflated the layout.
		ModuleJsInterfaceManager.addJsPlugin(getPluginFactory(), getWebView());
		

		if(headView != null){
			// Header clicks come back to this class's onClickLeftButton, onClickRightButton and
			// onClickTitleText.
			headView.setOnTitleBarClickListener(this);
		}
		// The most recently created web page receives scan events; onDestroy hands them to the
		// page left on top.
		PAHappy.getInstance().setModulesScanListener(mModulesScanListener);
		WebManager.getInstance().addRecord(this);
	}
	/**
	 * A scan exception marks module resources as modified and forces the update-or-exit dialog.
	 */
	ModulesScanListener mModulesScanListener = new ModulesScanListener() {

        @Override
        public void onModuleScanException(int exceptionCode, String error,
                                          ModuleInfo moduleInfo, String filePath) {

            PALog.i(TAG, "发现文件－－》" + filePath + "－－》被篡改");
            PAHappy.getInstance().setResourceModified(true);
            showSelectDownloadAppDialog("您需要升级才可以继续使用!");

        }
    };
	
	private ChoiceDialog mForceUpdateDialog;
    /**
     * Builds the dialog at most once while mForceUpdateDialog stays set. It attaches to the top
     * web page's activity, or to this one when that page has none, and is created inside
     * runOnUiThread so the view work runs on the UI thread.
     */
    private void showSelectDownloadAppDialog(final String content) {

        if (null == mForceUpdateDialog) {
            Activity tempActivity = WebManager.getInstance().getTopWebPage().getActivity();
            final Activity topActivity = tempActivity ==null ? BaseWebActivity.this:tempActivity;
            
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mForceUpdateDialog = new ChoiceDialog(topActivity, content, "取消", "升级");
                    mForceUpdateDialog.setOnDialogButtonClickedListener(new ChoiceDialog.OnDialogButtonClickedListener() {
						
						@Override
						public void onRightBtnClicked(View view) {
							mForceUpdateDialog.cancel();
                            // Forces an update check for this page's module: a result of 1
                            // restarts IloanHomeActivity in a new task, and any other result exits
                            // the SDK.
                            ModuleResourceUpdater moduleResourceUpdater = new ModuleResourceUpdater(topActivity, getModuleId());
                            moduleResourceUpdater.forceCheck(true).checkModulesUpdate(new OnUpdateFinishedListener() {
                                @Override
                                public void onUpdateFinished(int result, String message, Object obj) {
                                    if (result == 1) {
                                        Intent intent = new Intent(topActivity, IloanHomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        topActivity.startActivity(intent);
                                    } else {
                                    	Initializer.getInstance().exitIloan();
                                    }
                                }
                            });
							
						}
						
						@Override
						public void onLeftBtnClicked(View view) {
							// Declining the upgrade leaves no way to continue, so the SDK exits.
							Initializer.getInstance().exitIloan();
							
						}
					});
                    // Neither an outside touch nor the back key dismisses the dialog, so one of
                    // the two buttons must be chosen.
                    mForceUpdateDialog.setCanceledOnTouchOutside(false);
                    mForceUpdateDialog.setCanceledOnKeyBack(false);
                    mForceUpdateDialog.show();
                }
            });
        }
    }

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The refresh is requested before lastUrl is updated and before WebJumpHelper.onBack is
		// told of the return.
		refreshContentWhenNeed();
		if (url!=null) {
			lastUrl=new String(mWebPageInfo.getUrlForJump());
		}
		activityNotfirstOpen = true;

		WebJumpHelper.onBack(this);
	}
	
	private void refreshContentWhenNeed(){
		// Skipped on the first resume; see activityNotfirstOpen.
		if(activityNotfirstOpen){
			refreshWebContentInNeed();
		}
		
		//系统因素onResume
		onLoginStateChanged(loginStatechangedBeforeRefresh);
		
		// Reset after onLoginStateChanged has seen the flag, so it applies to a single resume
		// only.
		loginStatechangedBeforeRefresh = false;
	}
	
	/**
	 * Fires one of two JavaScript page events through loadUrl: onRefresh when the login state
	 * changed before this resume, otherwise pageDidAppear. A destroyed web view only logs a
	 * warning.
	 */
	protected void refreshWebContentInNeed(){
		if(mWebView == null){
			PALog.w(TAG, "WebView已销毁，无法刷新");
			return;
		}
		
		if(loginStatechangedBeforeRefresh){
			mWebView.loadUrl("javascript:$$.EventListener.onRefresh()");
		}else{
			mWebView.loadUrl("javascript:$$.EventListener.pageDidAppear()");
		}
		
	}
	
	/**
	 * Hook called on every resume, the first included, with the flag value from before it is
	 * reset; the base does nothing.
	 */
	protected void onLoginStateChanged(boolean loginStatechangedBeforeRefresh){
		//子类可实现
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		lastUrl=null;
	}


	@Override
	public void onHeader(String text, String leftVisible, String leftCallback, String leftText,
			String rightVisible, String rightText, String rightCallback) {
		// Remembers the left callback sent by the page script.
		this.backCallback = leftCallback;
		headView.setOnTitleBarClickListener(this);
		if(headView!=null){
			if(headView.getOnTitleBarClickListener()== null){
				headView.setOnTitleBarClickListener(this);
			}
			headView.onHeader(text, leftVisible, leftCallback, leftText, rightVisible, rightText, rightCallback);
		}
	}
	
	@Override
	public void onHeader(String text, boolean leftVisible, String leftCallback,
			String leftText, String rightVisible, String rightText,
			String rightCallback) {
		if(headView!=null){
			if(headView.getOnTitleBarClickListener()== null){
				headView.setOnTitleBarClickListener(this);
			}
			// The boolean is passed on as the text "true" or "false". The left callback is stored
			// for this activity only when the left button is shown.
			headView.onHeader(text, leftVisible+"", leftCallback, leftText, rightVisible, rightText, rightCallback);
			
			if(leftVisible){
				this.leftButtonClickedCallBackId = leftCallback;
			}
		}
	}
	
	

	@Override
	public void hideHeader() {
		headView.setVisibility(View.GONE);
	}

	@Override
	public void showHeader() {
		if(headView.getVisibility() == View.GONE){
			headView.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Hands the static referer and mData to the given web view under the "onBack" event, only when
	 * referer is non-empty and the view is non-null. Both are then cleared in every case, so the
	 * data is delivered at most once.
	 */
	public void onBack(IloanBaseWebView iWebView) {
		if(!TextUtils.isEmpty(referer))
		{
			if(iWebView!=null)
			{
				PALog.d(TAG, "baseactivity调用>>>>>onBack("+referer+","+mData+",onBack)");
				iWebView.onBack(referer, mData, "onBack");
			}
		}
		referer =null;
		mData=null;
	}
	
    public static String getLastUrl()
    {
    	return lastUrl;
    }

	public static long getLastUrlTime() {
		return lastUrlTime;
	}
	
	public String getUrl() {
		return mWebPageInfo.getUrlForJump();
	}
	public void setUrl(String url) {
		this.mWebPageInfo.setUrlForJump(url);
	}

	@Override
	public void onBackPressed() {
		// The hardware back key takes the same path as the header's left button, using the
		// callback the header currently holds.
		onClickLeftButton(headView.getLeftCallback());
	}
	
	@Override
	public void onClickLeftButton(String callback) {
		// With no callback the page goes back through WebJumpHelper within this module; otherwise
		// the named JavaScript function is called with an empty argument.
		if(TextUtils.isEmpty(callback)){
			WebJumpHelper.back(new PageJumpInfo(this.getModuleId(), ""));
		}else{
			mWebView.callJS(callback, "");
		}
		
	}
	
	public void onClickRightButton(String callback) {
		mWebView.callJS(callback, "");
	}
	
	public void onClickTitleText() {
		// Title taps always call the fixed JavaScript function titleClick.
		mWebView.callJS("titleClick", "");
	}

		@Override
		public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if ( mWebView != null) {
				mWebView.destroy();
			}
		}
	
		@Override
		protected void onDestroy() {
			super.onDestroy();
			WebManager.getInstance().removeRecord(this);
			// Once this page is removed, the scan listener passes to the new top page when that is
			// a BaseWebActivity, and is cleared otherwise so a destroyed activity is not kept as
			// listener.
			IWebPage topPage = WebManager.getInstance().getTopWebPage();
			PAHappy.getInstance().setModulesScanListener(topPage != null && topPage.getActivity() instanceof BaseWebActivity
					? ((BaseWebActivity) topPage.getActivity()).mModulesScanListener : null);
			finishWebView();
		}
		
		/**
		 * Stops loading, detaches child views and destroys the web view, then nulls the field so
		 * that refreshWebContentInNeed and the other null checks treat it as gone.
		 */
		private void finishWebView(){
			if(mWebView != null){
				mWebView.stopLoading();
				mWebView.removeAllViews();
				mWebView.destroy();
				mWebView = null;
			}
		}

	/**
	 * 用最新的页面判断登录状态
	 */
	@Override
	protected boolean needLoginState() {
		// PABaseActivity defaults to true; web pages opt out.
		return false;
	}

	protected boolean needRefresh(){
		return true;
	}

	/**
	 * 获取模块id
	 */
	public String getModuleId() {
		// The intent's mid extra takes priority and also becomes WebManager's current module name;
		// without it the page inherits the current module name. Either way the value is stored in
		// mWebPageInfo, so each call can change shared state.
		String mid = getIntent().getStringExtra("mid");
		String currModeName = WebManager.getInstance().getCurrModeName();
		if(!TextUtils.isEmpty(mid)){
			WebManager.getInstance().setCurrModeName(mid);
			mWebPageInfo.setMid(mid);
		}else{
			mWebPageInfo.setMid(currModeName);
		}
		return this.mWebPageInfo.getMid();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Routes results by request code: 1112 to the contact handler, 4371 to the face result
		// handler and 2002 to the wallet handler. Other codes are ignored.
		if (requestCode == 1112) {
			onContactsActivityResult(resultCode, data);
		}else if (requestCode == 4371) {
			//人脸识别结果回传给js
			onFaceActivityResult();
		}else if (requestCode == 2002) {
			//绑定或登录钱包
			onBundOneWalletActivityResult(resultCode, data);
		}
	}

	/**
	 * 选择联系人的结果回传给js
	 */
	private void onContactsActivityResult(int resultCode, Intent data) {
		// A result code of 0 with data counts as a pick: the contact fields go to the script with
		// status "1", and spaces are stripped from the number, so "12 34 56" becomes "123456". Any
		// other case sends status "0" with an empty object.
		if (resultCode == 0 && data != null) {
			Bundle extras = data.getExtras();
			String name = extras.getString("name");
			String number = extras.getString("number").replaceAll(" ", "");
			String paem = extras.getString("paem");
			String contactNum = extras.getString("contactNum");
			String callLogs = extras.getString("callLogs");

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("name", name);
				jsonObject.put("phone", number);
				jsonObject.put("paem", paem);
				jsonObject.put("contactNum", contactNum);
				jsonObject.put("callLogs", callLogs);
				// The JavaScript callback name is the one saved under checkContact in
				// callback.preferences, defaulting to an empty string.
				mWebView.callJS(SharedPreferencesUtil.getValue(
						getApplicationContext(),
						"callback.preferences", "checkContact", "")
						.toString(), PluginUtil.getstandardJSResponse(
								"1", "", jsonObject).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				mWebView.callJS(SharedPreferencesUtil.getValue(
						getApplicationContext(),
						"callback.preferences", "checkContact", "")
						.toString(), PluginUtil.getstandardJSResponse(
								"0", "", new JSONObject()).toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void onFaceActivityResult(){
		// 从SP中取值
		SharedPreferences sp = this.getSharedPreferences("peamPrefrence",0);
		String code = sp.getString("code", "");
		String result = sp.getString("result", "");
		String msg = sp.getString("msg", "");

		String listerName = SharedPreferencesUtil.getValue(getApplicationContext(),
				"callback.preferences", "faceDistinguish", "").toString();

		String JsParamJson = "";
    	try {
    		// If result is not valid JSON the exception is printed and the script is still called,
    		// with an empty parameter string.
    		JsParamJson = CommonUtil.getstandardJSResponse(code, msg,new JSONObject(result)).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	 mWebView.callJS(listerName, JsParamJson);
	}

	/**
	 * 绑定或登录钱包的结果回调给js
	 */
	private void onBundOneWalletActivityResult(int resultCode,Intent data){
		String result = "0";
		// RESULT_OK maps to flag "1" and anything else to "0". paPayToken is only replaced when
		// the intent is present; otherwise the token from an earlier call is sent.
		if(resultCode == Activity.RESULT_OK){
        	PALog.i(TAG, "接受到壹钱包登录或注册的结果，成功");
            if(data != null) {
            	paPayToken = data.getStringExtra("paPayToken");
            }
            result = "1";
        }else if(resultCode == Activity.RESULT_CANCELED){
        	PALog.i(TAG, "接受到壹钱包登录或注册的结果，失败");
            result = "0";
        }

        try {
        	//0:取消或登录注册失败 1:登录注册成功
            JSONObject jobj = new JSONObject();
            jobj.put("flag", result);
            jobj.put("paPayToken", paPayToken);
            mWebView.callJS(SharedPreferencesUtil.getValue(
    				getApplicationContext(), "callback.preferences", "loginOrRegistPaOne", "").toString(), jobj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 钱包授权后返回的token
	 */
	private String paPayToken = "";
	
	public void setBackCallback(String backCallback) {
		this.backCallback = backCallback;
	}

	/** 实现接口 **/
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public BaseWebView getWebView() {
		return mWebView;
	}

	@Override
	public WebPageInfo getWebInfo() {
		return mWebPageInfo;
	}

	@Override
	public void openNewPage(PageJumpInfo pageJumpInfo) {
		if(pageJumpInfo == null){
			return;
		}
		// Requests repeated within one second are dropped by isFastDoubleClick, so a double tap
		// opens one page.
		if(!this.isFastDoubleClick()){
			this.startWebActivity(this, pageJumpInfo.getMid(), pageJumpInfo.getRelativeUrl(), pageJumpInfo.getTitle(), -1);
		}
	}
	
	private void startWebActivity(Context context ,String mid, String url, String title, int flag){
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("mid", mid);
		intent.putExtra("title", title);
		// A flag of -1 means no flags are set; openNewPage always passes -1.
		if(flag != -1){
			intent.setFlags(flag);
		}
		startActivity(intent);
	} 
	
	public void openNewWeb(String url){
		forwardPage("", url, "");
	}
	
	 private void forwardPage(String mid, String url, String callbackName){
		 // The source page comes from the web view, so a non-null web view is needed here.
		 IWebPage from = getWebView().getWebPage();
		 // The target keeps this page's module id.
		 PageJumpInfo to = new PageJumpInfo(this.mWebPageInfo.getMid(), url, true);
		 to.setOnBackCallback(callbackName);
		 
		 WebJumpHelper.forward(from, to);
		 
	 }
	 
	@Override
	public void close() {
		finish();
	}
}
