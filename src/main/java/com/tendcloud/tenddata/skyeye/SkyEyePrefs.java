/*
 * Typed setters and getters that store values through PrefsHelper, using the shared
 * ContextHolder.context. Values go into two files. "SkyEyeKPLpref_longtime" holds the quit flag,
 * the key strings, the profile flag, the start time and the init time. "SkyEyeKPLpref_shorttime"
 * holds the end time, the activity start time and the last activity. Most accessors skip the write
 * or return a default while no context is held, so calls made before the context is set are
 * silently lost. The last two methods forward to AppInfo2 using the held context.
 */
package com.tendcloud.tenddata.skyeye;

class SkyEyePrefs {

	/**
	 * The quit state is stored as a string. getAppQuiting returns "-1" when nothing is stored or
	 * no context is held, so callers compare strings.
	 */
	static void setAppQuiting(String isQuiting) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLisAppQuiting", isQuiting);
		}
	}

	static String getAppQuiting() {
		if (ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLisAppQuiting", "-1");
		} else {
			return "-1";
		}
	}
	
	static void setXorKey(String xorKey) {
		  if(ContextHolder.context != null) {
		    //long time save
		    PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
		            "sky.eye.xor.key", xorKey);
		  }
	}
	
	/**
	 * Returns null both when no context is held and when no key has been stored, so callers of the
	 * three key getters must null-check.
	 */
	static String getXorKey() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"sky.eye.xor.key", null);
		}

		return null;
	}
	
	static void setAesKey(String aesKey) {
		  if(ContextHolder.context != null) {
		    //long time save
		    PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
		            "SkyEyeKPLaes_key", aesKey);
		  }
	}
	
	static String getAesKey() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLaes_key", null);
		}

		return null;
	}
	
	static void setSessionKey(String sessionKey) {
		  if(ContextHolder.context != null) {
		    //long time save
		    PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
		            "SkyEyeKPLpref.session.key", sessionKey);
		  }
	}
	
	static String getSessionKey() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLpref.session.key", null);
		}

		return null;
	}
	
	/**
	 * Stores true as 1L and false as 0L. ContextHolder.context is passed through without a null
	 * check.
	 */
	static void setProfileFlag(boolean flag) {
		  //long time save
		  PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
		            "SkyEyeKPLpref.profile.key", flag ? 1L : 0L);
	}
	
	static void setStartTime(long time) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLpref.start.key", time);
		}
	}
	
	/**
	 * 0 means the start time was never recorded or no context is held.
	 */
	static long getStartTime() {
		if (ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLpref.start.key", 0L);
		} else {
			return 0;
		}
	}
	
	/**
	 * The end time is kept in the short-time file, while the start time is kept in the long-time
	 * file.
	 */
	static void setEndTime(long time) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_shorttime",
					"SkyEyeKPLpref.end.key", time);
		}
	}
	
	static long getEndTime() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_shorttime",
					"SkyEyeKPLpref.end.key", 0L);
		} else {
			return 0;
		}
	}
	
	static void setInitTime(long time) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLpref.init.key", time);
		}
	}
	
	static long getInitTime() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_longtime",
					"SkyEyeKPLpref.init.key", 0L);
		} else {
			return 0;
		}
	}
	
	static void setActStartTime(long time) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_shorttime",
					"SkyEyeKPLpref.actstart.key", time);
		}
	}
	
	static void setLastActivity(String activityName) {
		if(ContextHolder.context != null) {
			PrefsHelper.put(ContextHolder.context, "SkyEyeKPLpref_shorttime",
					"SkyEyeKPLpref.lastactivity.key", activityName);
		}
	}
	
	/**
	 * Defaults to an empty string, not null.
	 */
	static String getLastActivity() {
		if(ContextHolder.context != null) {
			return PrefsHelper.get(ContextHolder.context, "SkyEyeKPLpref_shorttime",
					"SkyEyeKPLpref.lastactivity.key", "");
		} else {
			return "";
		}
	}
	
	/**
	 * AppInfo2 already catches its own failures. A null context therefore yields -2 from it, not
	 * -1; -1 is returned only if getInstance or the call itself throws.
	 */
	static int getVersionCodeOrDefault() {
		try {
			return AppInfo2.getInstance().getVersionCode(ContextHolder.context);
		} catch (Throwable t) {
		}

		return -1;
	}
	
	/**
	 * Both a failure inside AppInfo2 and one here give "unknown", so callers cannot tell the two
	 * apart.
	 */
	static String getVersionNameOrDefault() {
		try {
			return AppInfo2.getInstance().getVersionName(ContextHolder.context);
		} catch (Throwable t) {
		}
		
		return "unknown";
	}

}
