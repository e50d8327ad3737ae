/*
 * Abstract WebView that sets up its settings and clients at construction, injects JavaScript
 * bridges for plugins, and records navigation in WebManager. Plugins come from the page's plugin
 * factory and are injected by loading JsInject strings. Each one is stored in pluginMap with its
 * reflected methods, and then deviceReady is fired through a Handler. Script calls to the page go
 * to a CallProtocalCallBack built with that handler. The overrides of loadUrl and goBackOrForward
 * keep the top WebRecord's URL list in step with the page history.
 */
package com.quanora.framework.pahybrid.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.bridge.JsInject;
import com.quanora.framework.pahybrid.entity.MethodInfo;
import com.quanora.framework.pahybrid.entity.PluginInfo;
import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.client.BaseWebChromeClient;
import com.quanora.framework.pahybrid.webview.client.BaseWebViewClient;
import com.quanora.framework.pahybrid.webview.client.InjectBridgeWebViewClient;
import com.quanora.framework.pahybrid.webview.jscallback.BaseJsCallBack;
import com.quanora.framework.pahybrid.webview.jscallback.CallProtocalCallBack;
import com.quanora.framework.pahybrid.webview.manager.WebManager;
import com.quanora.framework.pahybrid.webview.manager.WebRecord;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class BaseWebView extends WebView implements IWebView {
	private static final String USER_AGENT_1 = "ffapp";
	private static final String USER_AGENT_DOWN_4_2 = "ff_native_down_4.2";
	private static final String VERSION = "version";
	private static final String BUILD = "build";
	private static final String ENV = "env";
	private static final String APP_NAME = "AppName";
	private static final String CONFIG_TAG = "CONFIG_TAG";
	/**
	 * JS接口 jsbridge
	 */
	private static final String JAVASCRIPT_INTERFACE_NAME = "android_js";
	private static final String PROTOCOL = "javascript:";
	private static final String APP_CACAHE_DIRNAME = "/ff_webcache";

	/**
	 * Set by goBackOrForward; this class never resets it.
	 */
	public boolean isBacking;

	private Handler mHandler;

	private BaseJsCallBack baseJsCallBack;

	protected IWebPage webPage;

	public IWebPage getWebPage() {
		return webPage;
	}

	private boolean isLoad = false;
	public boolean isLoad() {
		return isLoad;
	}
	public void setLoad(boolean isLoad) {
		this.isLoad = isLoad;
	}

	protected BaseWebViewClient webViewClient;

	/**
	 * Map from plugin name to its info, created on the first addPlugins call with a non-null list.
	 */
	private Map<String, PluginInfo> pluginMap;

	private WebSettings webSettings;

	protected BaseWebChromeClient webChromeClient;

	/**
	 * True from the start of each addPlugins call until the pretreatment script has been injected
	 * once in that call.
	 */
	private boolean isInjectBegin;

	private static final String TAG = BaseWebView.class.getName();


	/**
	 * Set on every overridden loadUrl; this class never clears it.
	 */
	public boolean isForwarding;

	/**
	 * 是否已经销毁
	 */
	private boolean isDestroy;

	protected Context context;

	/**
	 * The constructors are private, so subclasses must go through the IWebPage constructor, which
	 * uses the page's activity as the context.
	 */
	private BaseWebView(Context context) {
		this(context, null);
	}

	private BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.isDestroy = false;
		this.context = context;
		initWebView();
		// This must follow initWebView, which creates mHandler; otherwise the callback would get a
		// null handler.
		baseJsCallBack = new CallProtocalCallBack(mHandler);
	}

	public BaseWebView(IWebPage webPage, AttributeSet attrs) {
		this(webPage.getActivity(),attrs);
		// webPage is assigned only after initWebView has run, so it is still null while the
		// settings and clients are being built.
		this.webPage = webPage;
	}

	/**
	 * 初始化设置webview属性
	 */
	@SuppressLint("NewApi")
	public void initWebView() {
		PALog.d(TAG, "initWebView enter!");

		webSettings = getSettings();
		/**
		 * 支持javaScript
		 */
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setSupportZoom(false);
		
		/**
		 * 调用此方法设置WebView对DOM storage API的支持。 
		 */
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    // Remote debugging of page content is turned on only when the app is built as
		    // debuggable.
		    WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		/**
		 * 设置Cache模式
		 */
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		/**
		 * 保存用户在表单中输入的数据
		 */
		webSettings.setSaveFormData(true);
		/**
		 * 设置 Application Caches 缓存大小及目录
		 */
		webSettings.setAppCacheMaxSize(5120L);
		// For example, the app-private "cache" directory plus "/ff_webcache"; the same path serves
		// both the app cache and the database.
		String cacheDirPath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath() + APP_CACAHE_DIRNAME;
		webSettings.setAppCachePath(cacheDirPath);
		/**
		 * 设置允许访问文件数据
		 */
		webSettings.setAllowFileAccess(true);
		/**
		 * 使用WebView加载显示html5的数据
		 */
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDatabasePath(cacheDirPath);
		if (Build.VERSION.SDK_INT >= 16) {
			/**
			 * 主要针对file域
			 */
			webSettings.setAllowUniversalAccessFromFileURLs(true);
		}

		webChromeClient = initWebChromeViewClient();
		setWebChromeClient(webChromeClient);

		webViewClient = initWebViewClient();
		setWebViewClient(webViewClient);

		// With AppName "X", version "1.0", CONFIG_TAG "dev" and build "5", the suffix is " X/1.0
		// (env/dev: build/5)".
		webSettings.setUserAgentString(webSettings.getUserAgentString() + getUserAgentStringNeedAdd());

		if (Build.VERSION.SDK_INT >= 11) {
			// These named JavaScript interfaces are taken off the view so that page script cannot
			// call them.
			removeJavascriptInterface("searchBoxJavaBridge_");
			removeJavascriptInterface("accessibility");
			removeJavascriptInterface("accessibilityTraversal");
		}

		if (Build.VERSION.SDK_INT >= 19) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			// Below API 19, automatic image loading is turned off, and this class does not turn it
			// back on.
			webSettings.setLoadsImagesAutomatically(false);
		}
		
		// The no-argument Handler binds to the looper of the constructing thread, so queued
		// scripts run on that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 调用js
				case 0:
					// Concatenation turns a null obj into the string "null".
					callJS(msg.obj + "");
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * This is called from the constructor, so a subclass override runs before the subclass's own
	 * field initializers and while webPage is still null.
	 */
	protected BaseWebViewClient initWebViewClient() {
		return new InjectBridgeWebViewClient(this);
	}

	protected BaseWebChromeClient initWebChromeViewClient() {
		return new BaseWebChromeClient(this);
	}

	/**
	 * webView 追加 User agnet字符串
	 */
	public String getUserAgentStringNeedAdd() {
		String buildNum = PAConfig.getConfig(BUILD);
		String appName = PAConfig.getConfig(APP_NAME);
		String version = PAConfig.getConfig(VERSION);
		// The env part of the user agent comes from the CONFIG_TAG key, not from a key named
		// "env".
		String env = PAConfig.getConfig(CONFIG_TAG);

		StringBuffer sb = new StringBuffer();
		sb.append(" " + appName + "/" + version + " (" + ENV + "/" + env + ": " + BUILD + "/" + buildNum + ")");
		PALog.d(TAG, "userAgentStringNeedAdd " + sb.toString());
		String s = sb.toString();
		return s;
	}

	/**
	 * jsCallBack
	 */
	@Override
	public void onBack(String callbackId, String state, String jsonStr) {
		baseJsCallBack.callJSDirectly(jsonStr, callbackId, state);
	}

	public void callJSDirectly(String callbackId, String... jsonObjs) {
		baseJsCallBack.callJSDirectly(callbackId, jsonObjs);
	}

	/**
	 * 触发 deviceReady 事件
	 */
	public void callJsTrigger() {
		// 通知js android准备完毕
		String url = PROTOCOL
				+ "PAHybridKit.domEvent.trigger(\""
				+ "deviceReady" + "\");";
		PALog.i(TAG,
				"callJS:"
						+ url);
		// Posting through the handler makes deviceReady fire after the current work and the
		// messages already queued, instead of inside the injection loop.
		Message msg = Message.obtain(mHandler);
		msg.what = 0;
		msg.obj = url;
		msg.sendToTarget();
	}

	private void callJS(String urlOrJs) {
		// Once the view is destroyed, queued scripts are dropped and logged rather than loaded.
		if (isDestroy) {
			PALog.e(TAG, "webview已经销毁，callJS 无法执行该操作 " + urlOrJs);
			return;
		}
		// super.loadUrl bypasses this class's loadUrl override, so script calls neither set
		// isForwarding nor touch the navigation records.
		super.loadUrl(urlOrJs);
	}

	@Override
	public void callJS(String callbackId, String jsonObj) {
		baseJsCallBack.callJS(callbackId, jsonObj);
	}

	@Override
	public void callJS(String callbackId, String state, String jsonStr) {
		baseJsCallBack.callJS(callbackId, state, jsonStr);
	}

	@Override
	public void callJS(String callbackId, JSONObject jsonObj) {
		baseJsCallBack.callJS(callbackId, jsonObj);
	}

	@Override
	public void callJS(String callbackId, Object[] obs) {
		baseJsCallBack.callJS(callbackId, obs);
	}

	@Override
	public void callJS(int type, String callbackId, Object[] obs) {
		baseJsCallBack.callJS(type, callbackId, obs);
	}

	/**
	 * 根据插件名获取相应的插件
	 * 
	 * @param pluginName
	 * @return
	 */
	public PluginInfo getPluginInfo(String pluginName) {
		// This depends on addPlugins having created pluginMap; a name that is not registered
		// returns null.
		return pluginMap.get(pluginName);
	}

	@Override
	public void addPlugins() {
		// All plugin bridges are injected before deviceReady is queued, so page script sees every
		// plugin when the event fires.
		addPlugins(webPage.getPluginFactory().getPlugins());
		callJsTrigger();
	}

	public void addDynamicPlugins() {
		// Each name and class pair is injected as a bridge but is not registered in pluginMap.
		Map pluginClass = webPage.getPluginFactory().getPluginClass();
		if (pluginClass != null) {
			Set<String> set = (Set<String>) pluginClass.keySet();
			for (String pn : set) {
				Class clazz = (Class) pluginClass.get(pn);
				loadUrl(JsInject.getInjectString(clazz,pn));
			}
		}
	}

	/**
	 * 添加插件
	 * 
	 * @param list
	 */
	private void addPlugins(List<IPlugin> list) {
		if (list != null) {
			// For a list of three plugins, the loads are the pretreatment script and then p1, p2,
			// p3. An empty list loads nothing and leaves the flag set.
			isInjectBegin = true;
			if (pluginMap == null) {
				pluginMap = new HashMap<String, PluginInfo>();
			}
			IPlugin plugin;
			for (Iterator<IPlugin> it = list.iterator(); it.hasNext();) {
				plugin = (IPlugin) it.next();
				if (pluginMap.size() == 0) {
					loadUrl(JsInject.pretreatment(context));
					isInjectBegin = false;
				}else if(isInjectBegin){
					loadUrl(JsInject.pretreatment(context));
					isInjectBegin = false;
				}
				
				loadUrl(JsInject.getInjectString(plugin));
				// A plugin whose name is already present replaces the earlier entry.
				pluginMap.put(plugin.getPluginName(), getPluginInfo(plugin));
			}
		}
	}

	/**
	 * 封装插件信息 name,plugin,method等
	 * 
	 * @param plugin
	 * @return
	 */
	private PluginInfo getPluginInfo(IPlugin plugin) {
		PluginInfo pluginInfo = new PluginInfo();
		pluginInfo.setName(plugin.getPluginName());
		pluginInfo.setModuleObject(plugin);
		pluginInfo.setMethodInfo(getMethodInfo(plugin.getClass()));
		return pluginInfo;
	}

	private List<MethodInfo> getMethodInfo(Class<?> clazz) {
		List<MethodInfo> lists = null;

		// getMethods returns every public method, including inherited ones such as those from
		// Object, so all of them are listed.
		Method[] methods = clazz.getMethods();
		Method method = null;
		MethodInfo methodInfo = null;
		lists = new ArrayList<MethodInfo>();
		for (int i = 0; i < methods.length; i++) {
			method = methods[i];
			methodInfo = new MethodInfo();
			methodInfo.setName(method.getName());
			methodInfo.setParameters(method.getParameterTypes());
			methodInfo.setReturnType(method.getReturnType());
			methodInfo.setMethod(method);
			lists.add(methodInfo);
		}
		return lists;
	}

	@Override
	public void destroy() {
		super.destroy();
		// This flag is what callJS(String) checks before loading queued scripts.
		isDestroy = true;
	}

	public boolean isDestroy() {
		return isDestroy;
	}

	@Override
	public boolean canGoBackOrForward(int steps) {
		return super.canGoBackOrForward(steps);
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
		isForwarding = true;//标记正在加载
		// Only strings containing "://" are recorded, so "javascript:" calls and bare paths are
		// skipped.
		if (UrlUtils.isUrl(url)) {
			IWebPage webPage = WebManager.getInstance().getTopWebPage();
			// History is recorded only when this view belongs to the top page in WebManager.
			if (webPage != null && webPage.getWebView() == this) {
				// The first URL opened is kept; later loads do not overwrite it.
				if (TextUtils.isEmpty(webPage.getWebInfo().getUrlFirstOpen())) {
					webPage.getWebInfo().setUrlFirstOpen(url);
				}
				// The offline placeholder page is never stored as a jump target or added to the
				// record.
				if (!TextUtils.isEmpty(url) && !"file:///android_asset/noWifi.html".equals(url)) {
					webPage.getWebInfo().setUrlForJump(url);
					WebManager.getInstance().getTopRecord().addUrl(url);
				}
			}
		}
	}

	@Override
	// 根据步进历史记录在历史记录队列中定位记录
	public void goBackOrForward(int steps) {
		isBacking = true;
		// The target URL is looked up before navigating, while the step still refers to the
		// current history position.
		String userToGoFromToBackHistory = WebManager.getInstance().getUrlByBackStep(this, steps);
		WebManager.getInstance().setTopUrl(userToGoFromToBackHistory);
		super.goBackOrForward(steps);
		/**
		 * 回退时同步移除记录
		 */
		if (steps < 0) {
			WebRecord record = WebManager.getInstance().getTopRecord();
			if (record != null && record.webPage != null && record.webPage.getWebView() == this) {
				if (!TextUtils.isEmpty(userToGoFromToBackHistory)) {
					// The top record is cut back to the URL being returned to.
					record.removeToUrl(userToGoFromToBackHistory);
				}
			}
		}
	}

	@Deprecated
	@Override
	public void goBack() {
		// goBack is sent through goBackOrForward(-1) so the records and isBacking are updated the
		// same way as for any other back step.
		if (canGoBackOrForward(-1)) {
			goBackOrForward(-1);
		}
	}

	public void addJavascriptInterfaceSafe(IPlugin plugin, String name) {
		// The call is handed to the chrome client, which therefore must be non-null once
		// initWebView has run.
		webChromeClient.addJavascriptInterfaceSafe(plugin, name);
	}


}
