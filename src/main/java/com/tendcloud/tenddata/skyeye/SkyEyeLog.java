/*
 * Thin wrappers over android.util.Log under one fixed tag. Each one writes only while
 * SkyEyeConfig.enabled is true.
 */
package com.tendcloud.tenddata.skyeye;

import android.util.Log;

class SkyEyeLog {
  public static final String LOG_CLASS_NAME = "SkyEyeKPLLog";

	static void logInfo(String msg) {
	  if (SkyEyeConfig.enabled) {
	    Log.i(LOG_CLASS_NAME, msg);
	  }
	}
	
	static void logDebug(String msg) {
	  if (SkyEyeConfig.enabled) {
	    Log.d(LOG_CLASS_NAME, msg);
	  }
	}
	
	static void logError(String msg, Throwable tr) {
	  if (SkyEyeConfig.enabled) {
	    Log.e(LOG_CLASS_NAME, msg, tr);
	  }
	}
	
	static void logErrorMessage(String msg) {
	  if (SkyEyeConfig.enabled) {
	    Log.e(LOG_CLASS_NAME, msg);
	  }
	}
	
	/**
	 * Discards the throwable without logging it, even when logging is enabled.
	 */
	static void swallow(Throwable e) {
		
	}
}
