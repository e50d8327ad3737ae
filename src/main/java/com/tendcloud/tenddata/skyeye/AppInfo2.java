/*
 * Caches this app's PackageInfo, fetched with signatures, in one lazily created process-wide
 * instance, and reads its version code, version name, first-install time and last-update time from
 * it. Each getter loads the cached info first and turns a null context, a failed lookup or any
 * throwable into a fixed fallback value instead of throwing.
 */
package com.tendcloud.tenddata.skyeye;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo2 {
	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a reference
	 * to a half-built object.
	 */
	private static volatile AppInfo2 instance = null;
	private PackageInfo packageInfo = null;
	
	private AppInfo2() {
	}
	public static AppInfo2 getInstance() {
		if(instance == null) {
			synchronized(AppInfo2.class) {
				if(instance == null) {
					instance = new AppInfo2();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Synchronized so concurrent first calls fetch the info only once. Once the info is cached it
	 * returns true without any lookup. A failed lookup leaves packageInfo null, so the next call
	 * tries again.
	 */
	private synchronized boolean loadPackageInfo(Context context) {
		try {
			if (packageInfo == null) {
				PackageManager packageManager = context.getPackageManager();
				packageInfo = packageManager.getPackageInfo(context.getPackageName(),
						PackageManager.GET_SIGNATURES);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Fallback codes: -2 for a null context, -3 when the lookup failed, -4 for any other
	 * throwable.
	 */
	public int getVersionCode(Context context) {
		try {
			if (context == null) {
				return -2;
			}
			
			if (loadPackageInfo(context) == false) {
				return -3;
			}

			return packageInfo.versionCode;
		} catch (Throwable e) {
			return -4;
		}
	}
	
	public String getVersionName(Context context) {
		try {
			if (context == null) {
				return "unknown";
			}

			if (loadPackageInfo(context) == false) {
				return "unknown";
			}
			
			return packageInfo.versionName;
		} catch (Throwable e) {
			return "unknown";
		}
	}
	
	public long getFirstInstallTime(Context context) {
		long install_time = -1;
		
		try {
			if (context == null) {
				return install_time;
			}
			
			if (loadPackageInfo(context) == false) {
				return install_time;
			}

			// The install and update timestamps only exist from API 9, so on older devices the -1
			// default is kept.
			if (SdkVersion.isAtLeast(9)) {
				install_time = packageInfo.firstInstallTime;
			}
		} catch (Throwable e) {
		}
		
		return install_time;
	}
	
	public long getLastUpdateTime(Context context) {
		long update_time = -1;
		
		try {
			if (context == null) {
				return update_time;
			}
			
			if (loadPackageInfo(context) == false) {
				return update_time;
			}

			if (SdkVersion.isAtLeast(9)) {
				update_time = packageInfo.lastUpdateTime;
			}
		} catch (Throwable e) {
		}
		
		return update_time;
	}
}
