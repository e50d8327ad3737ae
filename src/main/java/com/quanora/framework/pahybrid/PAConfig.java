/*
 * A static facade that forwards config setup and lookups to PaemConfigMgr, so the rest of the
 * framework reads settings through one class.
 */
package com.quanora.framework.pahybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.quanora.framework.pahybrid.cfg.PaemConfig;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：读取配置文件中的配置项
 */
public class PAConfig  {
	
	@SuppressLint("NewApi")
	public static void init(Context context ,Resources resources, int fileId) {
		// Must run before getConfig or getList. PAHappy.init calls it once with the application
		// context.
		PaemConfigMgr.init(context, resources, fileId);
	}

	public static HashMap<String, String> getConfigMap() {
		return PaemConfigMgr.getConfigMap();
	}
	public static String getConfig(String key) {
		// Used for URLs and feature flags, for example AppGlobal's url_baseUrl and
		// IS_ANYDOOR_ENABLED lookups.
		return PaemConfigMgr.getConfig(key);
	}

	/**
	 * The items of the config group named key (null when there is none).
	 */
	public static ArrayList<PaemConfig> getList(String key){
		
		return PaemConfigMgr.getList(key);
	}
	
}
