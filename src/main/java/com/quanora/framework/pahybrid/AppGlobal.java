/*
 * Holds process-wide state behind a lazily created singleton: the application context and a
 * Handler, a lazily resolved API base URL, paths under the app's files directory, the server
 * module-version map, a popup window reference and an in-memory string map for H5 data. The path
 * getters and the Handler need setApplicationContext to run first, which PAHappy.init does.
 * First-launch state is read from the FinanceDBController config table, and feature flags come
 * from PAConfig.
 */
package com.quanora.framework.pahybrid;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 类说明：App数据信息管理类
 */
public class AppGlobal {

	/** 缓存容器 **/
	private HashMap<String, String> h5DataMap = new HashMap<String, String>();

	/** 父级应用上下文对象 **/
	private Context applicationContext;

	/** popwindow **/
	private PopupWindow popupWindow;

	/** 主线程handler **/
	private Handler handler;

	/** api基础地址 **/
	private String baseUrl;

	/** 服务端获取所有插件的版本号信息 **/
	private HashMap<String, ModuleInfo> serverModulesVersion;

	/**
	 * Declared volatile so the double-checked locking in getInstance publishes a fully built
	 * instance.
	 */
	private static volatile AppGlobal sInstance;
	
	/**
	 * PAHappy compares this value with the app_version entry stored in the config table.
	 */
	public static String versionCode;
	
	/**
	 * 单例构造函数
	 */
	private AppGlobal() {
	}

	public static AppGlobal getInstance() {
		if (AppGlobal.sInstance == null) {
			synchronized (AppGlobal.class) {
				if (AppGlobal.sInstance == null) {
					AppGlobal.sInstance = new AppGlobal();
				}
			}
		}

		return AppGlobal.sInstance;
	}

	/**
	 * 设置父级应用上下文
	 */
	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one. InitTask passes this handler to FinanceDBController.
		handler = new Handler();
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public boolean isFirstLaunch() {
		// parseBoolean gives false for null or for any value other than true (ignoring case), so
		// this stays true until setLaunched stores "true".
		return !Boolean.parseBoolean(FinanceDBController.getInstance()
				.getFinanceConfigDao().getConfig("first_launch"));
	}

	public void setLaunched() {
		FinanceDBController.getInstance().getFinanceConfigDao()
				.updateConfig("first_launch", "true");
	}

	public Handler getHandler() {
		return this.handler;
	}

	/**
	 * @return the popupWindow
	 */
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	/**
	 * @param popupWindow
	 *            the popupWindow to set
	 */
	public void setPopupWindow(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	/**
	 * 获取存在根路径
	 */
	public String getCachePath() {
		// Throws NullPointerException if setApplicationContext has not run. It yields
		// <filesDir>/cache_dir, and the webroot and temp paths sit below it.
		return applicationContext.getFilesDir().getAbsolutePath()
				+ "/cache_dir";
	}

	/**
	 * 获取webroot路径
	 */
	public String getWebroot() {
		return getCachePath() + "/webroot";
	}

	/**
	 * 获取文件项目路径
	 */
	public String getFileWebroot() {
		return "file://" + getWebroot();
	}

	/**
	 * 获取临时缓存目录
	 */
	public String getCacheTempPath() {
		return getCachePath() + "/temp";
	}

	/**
	 * 获取api基础地址
	 */
	public String getBaseUrl() {
		if (baseUrl == null) {
			// The system property rx99dai.sdkSite overrides the url_baseUrl config entry. The
			// result is cached, but a null result is looked up again on the next call.
			baseUrl = System.getProperty("rx99dai.sdkSite", PAConfig.getConfig("url_baseUrl"));
		}
		return baseUrl;
	}

	/**
	 * 获取接口完整地址
	 */
	public String getApiUrl(String path) {
		// Plain concatenation, so no separator is added between the base URL and path.
		return getBaseUrl() + path;
	}
	
	/**
	 * 缓存从服务器获取的模块版本号
	 */
	public void cacheServerModulesVersion(HashMap<String, ModuleInfo> modulesVersion) {
		this.serverModulesVersion = modulesVersion;
	}
	
	/**
	 * 返回缓存的服务器模块版本号
	 */
	public HashMap<String,ModuleInfo> getServerModulesVersion() {
		return serverModulesVersion;
	}

	/**********************************
	 * 
	 * start h5 local data
	 * 
	 ********************************** 
	 */

	/**
	 * 添加单个缓存数据
	 */
	public boolean setData(String key, String value) {
		boolean isSuccess = false;
		// h5DataMap is created at declaration and never reassigned here, so this check passes and
		// setData returns true.
		if (h5DataMap != null) {
			isSuccess = true;
			h5DataMap.put(key, value);
		}
		return isSuccess;
	}

	/**
	 * 获取单个缓存数据
	 */
	public String getData(String key) {
		String dataValue = null;
		if (h5DataMap != null) {
			dataValue = h5DataMap.get(key);
		}
		return dataValue;
	}

	/**
	 * 移除单个缓存数据
	 */
	public String removeData(String key) {
		String dataValue = null;
		if (h5DataMap != null) {
			dataValue = h5DataMap.remove(key);
		}
		return dataValue;
	}

	/**
	 * 清除缓存数据
	 */
	public boolean clearData() {
		boolean isSuccess = false;
		if (h5DataMap != null) {
			isSuccess = true;
			h5DataMap.clear();
		}
		return isSuccess;
	}

	/**
	 * 清除缓存指定数据
	 */
	public boolean clearAppointData(List<String> appointDataKeys) {
		boolean isSuccess = false;
		// Keys listed in appointDataKeys are kept and every other key is removed; a null list
		// removes all keys. Example: a map {a,b,c} with the list [b] leaves only b. Keys are
		// collected first because removing them while iterating keySet would throw
		// ConcurrentModificationException.
		if (h5DataMap != null) {
			isSuccess = true;
			Iterator<String> iterator = h5DataMap.keySet().iterator();
			ArrayList<String> deleteKeys = new ArrayList<String>();
			while (iterator.hasNext()) {
				String dataKey = iterator.next();
				if (appointDataKeys != null) {
					if (!appointDataKeys.contains(dataKey)) {
						deleteKeys.add(dataKey);
					}
				} else {
					deleteKeys.add(dataKey);
				}
			}
			for (int i = 0; i < deleteKeys.size(); i++) {
				h5DataMap.remove(deleteKeys.get(i));
			}
		}
		return isSuccess;
	}

	/**
	 * 是否开启任意门
	 */
	public boolean isAnydoorEnabled() {
		// parseBoolean ignores case, so TRUE also enables this, while a null entry gives false.
		return Boolean.parseBoolean(PAConfig.getConfig("IS_ANYDOOR_ENABLED"));
	}
	/**********************************
	 * 
	 * end h5 local data
	 * 
	 ********************************** 
	 */

}
