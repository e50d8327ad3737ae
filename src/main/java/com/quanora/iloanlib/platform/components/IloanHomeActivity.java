/*
 * Acts as the SDK's home screen: a web view inside a custom layout that loads the module's index
 * page and takes header and version events through ILoanHomePresenter. initView builds the web
 * view, wires and fills the header, and then loads the first page, in that order. getModuleId
 * falls back to the home module id when none is set and records it in both mWebPageInfo and
 * WebManager. The presenter calls back through the ILoanHomeView methods to show toasts and
 * dialogs or to finish. Destroying this screen also calls SDKExternalAPI.destroySelf.
 */
package com.quanora.iloanlib.platform.components;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanora.framework.pahybrid.PAHappy;
import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.plugin.IPluginFactory;
import com.quanora.framework.pahybrid.plugin.impl.DataPstPluginImpl;
import com.quanora.framework.pahybrid.plugin.impl.HttpPluginImpl;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.manager.WebManager;
import com.quanora.iloanlib.R;
import com.quanora.iloanlib.api.SDKExternalAPI;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.components.home.presenter.ILoanHomePresenter;
import com.quanora.iloanlib.platform.components.home.view.ILoanHomeView;
import com.quanora.iloanlib.platform.plugins.business.AppInfo;
import com.quanora.iloanlib.platform.plugins.business.PageUI;
import com.quanora.iloanlib.platform.plugins.business.UserInfo;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessCommonPluginImpl;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessJumpPluginImpl;
import com.quanora.iloanlib.platform.plugins.pahybrid.Header;
import com.quanora.iloanlib.platform.plugins.pahybrid.OuterCommonPluginImpl;
import com.quanora.iloanlib.platform.utils.ActivityHolder;
import com.quanora.iloanlib.platform.utils.CommonUtil;
import com.quanora.iloanlib.platform.web.IloanWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IloanHomeActivity extends BaseWebActivity implements ILoanHomeView{

	private static final String TAG = IloanHomeActivity.class.getSimpleName();
	
	private ILoanHomePresenter mILoanHomePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sListActivity.add(this);
		ActivityHolder.getInstance().addActivity(this);
		// The presenter receives both this activity and its view interface, which here are the
		// same object.
		mILoanHomePresenter = ILoanHomePresenter.getInstance(this,this);
		
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The web view must exist before loadFirstWebPage, which calls loadUrl on it.
		initViews();
		//需要先设置头部控件的监听;然后设置头部的内容
		intHeader();
		loadFirstWebPage();
	}
	
	@Override
	protected int getHeadViewID() {
		return R.id.headView;
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.iloan_home_activity;
	}

	private void initViews(){
		// The web view fills the iloan_home_web_content container rather than the whole layout.
		LinearLayout layout = (LinearLayout) findViewById(R.id.iloan_home_web_content);
		mWebView = new IloanWebView(this);
		LinearLayout.LayoutParams mWebViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT);
		mWebView.setLayoutParams(mWebViewLP);
		layout.addView(mWebView);
	}
	
	private void intHeader() {
		// When the layout has no header view, the header is neither wired nor filled.
		if (null != headView) {
			//头部控件 监听器
			if (headView.getOnTitleBarClickListener() == null) {
				headView.setOnTitleBarClickListener(this.mILoanHomePresenter);
			}

			headView.onHeader("", "true", null, "", "",
					"", "");
		}
	}
	
	@Override
	public String getModuleId() {
		// An empty mid is replaced by the home module id and synced to WebManager, so later calls
		// return the same id without asking PAHappy again.
		if (TextUtils.isEmpty(mWebPageInfo.getMid())) {
			//未设置时使用首页模块的MID
			String id = PAHappy.getInstance().getHomeModuleId();
			mWebPageInfo.setMid(id);
			WebManager.getInstance().setCurrModeName(id);
		}
		return mWebPageInfo.getMid();
	}
	
	private void loadFirstWebPage(){
		// The fixed index page is resolved under the module id, which getModuleId may fill in on
		// this first call.
		url = UrlUtils.computePath(getModuleId(), "iloan_production_index.html");
		// setUrl records the resolved URL on the page as well as loading it.
		setUrl(url);
		mWebView.loadUrl(url);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**请求结果提示
	 */
	private void dialog(String s) {
		// A null or empty message shows a generic "request failed, try later" text.
		if(s !=null && !"".equals(s)){
			Toast.makeText(this,s , Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this,"请求失败，请稍后尝试", Toast.LENGTH_SHORT).show();
		}		
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the home screen tears down the whole SDK through destroySelf.
		SDKExternalAPI.getInstance().destroySelf();
		ActivityHolder.getInstance().removeActivity(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * 是否需要登录状态
	 */
	@Override
	protected boolean needLoginState() {
		// The home page opts out of requiring a login state.
		return false;
	};
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);		
	}
	
	@Override
	public IPluginFactory getPluginFactory() {
		return new WebPluginFactory();
	}
	
	@Override
		public void onClickHeaderLeft(String tag) {
			// Header side taps go to the base class's handlers for the left and right buttons.
			super.onClickLeftButton(tag);
	}
	
	@Override
	public void onClickHeaderRight(String tag) {
		super.onClickRightButton(tag);
	}
	
	@Override
	public void onCLickHeaderMiddle() {
		// A tap on the middle of the header asks the presenter for version info, which may come
		// back through showDialog.
		this.mILoanHomePresenter.showVersion(); 
	}
	
	private class WebPluginFactory implements IPluginFactory {
		@Override
		public List<IPlugin> getPlugins() {
			List<IPlugin> list = new ArrayList<IPlugin>();
			list.add(new Header(IloanHomeActivity.this));
			list.add(new BusinessJumpPluginImpl(IloanHomeActivity.this));
			list.add(new HttpPluginImpl(IloanHomeActivity.this));
			list.add(new DataPstPluginImpl(IloanHomeActivity.this));
			list.add(new BusinessCommonPluginImpl(IloanHomeActivity.this));
			list.add(new UserInfo(IloanHomeActivity.this));
			list.add(new AppInfo(IloanHomeActivity.this));
			list.add(new PageUI(IloanHomeActivity.this));
			list.add(new OuterCommonPluginImpl(IloanHomeActivity.this));
			return list;
		}

		@Override
		public Map<String, Class<?>> getPluginClass() {
			// No plugin class map is supplied for the home page, unlike in WebActivity.
			return null;
		}
		
	}

	@Override
	public void showToast(String msgString) {
		Toast.makeText(IloanHomeActivity.this, msgString, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void showDialog(boolean isAuto,String param){
		// The version dialog is shown only when isAuto is true; otherwise param is ignored.
		if (isAuto) {
			CommonUtil.showInfoDialog(this, param, "版本信息", "center");
		}
	}
	
	@Override
	public void finishActivity() {
		finish();
	}
}
