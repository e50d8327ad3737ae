/*
 * Hosts a hybrid web page in a full-screen web view and opens new copies of itself for given
 * module ids and URLs. actionStart checks the shared sListActivity stack and skips a launch whose
 * URL matches the top page, then startCurrentActivity passes the URL and module id as "url" and
 * "mid" extras. onCreate adds the web view to the layout and loads the module-resolved URL, and
 * initView picks the module id from the intent or WebManager. Each instance joins sListActivity
 * and ActivityHolder on create and leaves both on destroy, and it builds its own set of bridge
 * plugins.
 */
package com.quanora.iloanlib.platform.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.plugin.IPluginFactory;
import com.quanora.framework.pahybrid.plugin.impl.DataPstPluginImpl;
import com.quanora.framework.pahybrid.plugin.impl.HttpPluginImpl;
import com.quanora.framework.pahybrid.plugin.manager.PluginClassManager;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.manager.WebManager;
import com.quanora.iloanlib.R;
import com.quanora.iloanlib.api.SDKExternalAPI;
import com.quanora.iloanlib.platform.plugins.business.AppInfo;
import com.quanora.iloanlib.platform.plugins.business.PageUI;
import com.quanora.iloanlib.platform.plugins.business.UserInfo;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessCommonPluginImpl;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessJumpPluginImpl;
import com.quanora.iloanlib.platform.plugins.pahybrid.Header;
import com.quanora.iloanlib.platform.plugins.pahybrid.OuterCommonPluginImpl;
import com.quanora.iloanlib.platform.utils.ActivityHolder;
import com.quanora.iloanlib.platform.web.IloanWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseWebActivity {

	static final String TAG = WebActivity.class.getSimpleName();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The web view is built before super.onCreate, so it already exists while the superclass's
		// onCreate runs.
		mWebView = new IloanWebView(this);
		super.onCreate(savedInstanceState);
		sListActivity.add(this);
		ActivityHolder.getInstance().addActivity(this);
		
		//引入布局
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		// Parameters
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Without the container or the web view the page cannot show anything, so every held
		// activity is finished and the SDK is torn down.
		if (mainLayout != null && mWebView != null) {
			mWebView.setLayoutParams(params);
			mainLayout.addView(mWebView);
		} else {
			ActivityHolder.getInstance().finishAllActivity();
			SDKExternalAPI.getInstance().destroySelf();
		}
		
		//加入启动页面
		url = getIntent().getStringExtra("url");
		//如果url的路径不为空则开始加载
		if (!TextUtils.isEmpty(url)) {
			// The raw extra is resolved against the module id before loading, and the resolved
			// form is kept in url.
			url = UrlUtils.computePath(getModuleId(), url);
			PALog.i(TAG, "url:"+url);
			mWebView.loadUrl(url);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// A non-empty "mid" extra becomes the WebManager's current module as well as this page's
		// module; otherwise the page inherits whichever module WebManager already has.
		String mid = getIntent().getStringExtra("mid");
		String currModeName = WebManager.getInstance().getCurrModeName();
		if (!TextUtils.isEmpty(mid)) {
			WebManager.getInstance().setCurrModeName(mid);
			mWebPageInfo.setMid(mid);
		} else {
			mWebPageInfo.setMid(currModeName);
		}		
	}
	
	@Override
	protected int getHeadViewID() {
		return R.id.headView;
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.iloan_webview;
	}
	
	public static final void actionStart(Context context, String moduleId, String url){
		// -1 means that no intent flags are set.
		actionStart(context, moduleId, url, -1);
	}
	
	public static final void actionStart(Context context, String moduleId, String url,int flag) {
		// The launch time is recorded even when the duplicate check below skips the launch.
		lastUrlTime = System.currentTimeMillis();
		String activityUrl = null;
		// With no open pages activityUrl stays null, and the launch always goes ahead.
		if (0 < sListActivity.size()) {
			activityUrl = sListActivity.get(sListActivity.size() - 1).getUrl();
		}
		// 栈顶页面已是同一url时不重复打开(apply_record除外)
		if (activityUrl == null || !activityUrl.equals(url)||activityUrl.contains("apply_record")) {
			// lastUrl holds the module-resolved path, while the intent below carries the
			// unresolved url for onCreate to resolve.
			lastUrl = UrlUtils.computePath(moduleId, url);
			startCurrentActivity(context, url,flag,moduleId);
		}
	}

	public static void startCurrentActivity(Context context, String url,int flag,String moduleId) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("mid", moduleId);
		if(flag != -1){
			intent.setFlags(flag);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removal from both registries keeps a finished page from being treated as the top of the
		// stack by actionStart.
		sListActivity.remove(this);
		ActivityHolder.getInstance().removeActivity(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true without calling super consumes the back key, so it does not close this
		// page.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public IPluginFactory getPluginFactory() {
		return new WebPluginFactory();
	}
	
	/**
	 * Every plugin gets this activity as its host, so the bridge calls from the page act on this
	 * screen.
	 */
	private class WebPluginFactory implements IPluginFactory {
		
		@Override
		public List<IPlugin> getPlugins() {
			List<IPlugin> list = new ArrayList<IPlugin>();
			list.add(new Header(WebActivity.this));
			list.add(new BusinessJumpPluginImpl(WebActivity.this));
			list.add(new HttpPluginImpl(WebActivity.this));
			list.add(new DataPstPluginImpl(WebActivity.this));
			list.add(new BusinessCommonPluginImpl(WebActivity.this));
			list.add(new UserInfo(WebActivity.this));
			list.add(new AppInfo(WebActivity.this));
			list.add(new PageUI(WebActivity.this));
			list.add(new OuterCommonPluginImpl(WebActivity.this));
			return list;
		}

		@Override
		public Map<String, Class<?>> getPluginClass() {
			// Only BusinessCommonPluginImpl is put into the class map built by PluginClassManager.
			List<Class<?>> list = new ArrayList<Class<?>>();
			list.add(BusinessCommonPluginImpl.class);
			return PluginClassManager.getPluginClassMap(list);
		}

	}

}
