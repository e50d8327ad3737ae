/*
 * Static getters and setters for SDK state, kept in two preference files through PrefUtil.
 * Long-lived values go to "TDKPLpref_longtime": start time, init time, session id, AES key, the
 * quitting flag and the profile flag. Per-activity values go to "TDKPLpref_shorttime": activity
 * start, activity end and last activity. While SdkEnv.context is null, the guarded setters do
 * nothing and the getters return their defaults of 0, null, "" or "-1", depending on the key.
 */
package com.tendcloud.tenddata.skyeye;

class PrefsStore {
	static void setStartTime(long time) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.start.key", time);
	      }

	   }

	   static long getStartTime() {
	      // A result of 0 means no start time, whether the key is absent or there is no context.
	      return SdkEnv.context != null?PrefUtil.get(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.start.key", (long)0):0L;
	   }

	   static void setActivityStart(long time) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_shorttime", "TDKPLpref.actstart.key", time);
	      }

	   }

	   static void setActivityEnd(long time) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_shorttime", "TDKPLpref.end.key", time);
	      }

	   }

	   static long getActivityEnd() {
	      return SdkEnv.context != null?PrefUtil.get(SdkEnv.context, "TDKPLpref_shorttime", "TDKPLpref.end.key", (long)0):0L;
	   }

	   static void setAesKey(String key) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLaes_key", key);
	      }

	   }

	   static String getAesKey() {
	      // A null result here makes AesCipher derive a new key from key material.
	      return SdkEnv.context == null?null:PrefUtil.get(SdkEnv.context, "TDKPLpref_longtime", "TDKPLaes_key", (String)null);
	   }

	   static void setInitTime(long time) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.init.key", time);
	      }

	   }

	   static void setSessionId(String sessionId) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.session.key", sessionId);
	      }

	   }

	   static String getSessionId() {
	      return SdkEnv.context != null?PrefUtil.get(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.session.key", (String)null):null;
	   }

	   static void setLastActivity(String activity) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_shorttime", "TDKPLpref.lastactivity.key", activity);
	      }

	   }

	   static String getLastActivity() {
	      return SdkEnv.context == null?"":PrefUtil.get(SdkEnv.context, "TDKPLpref_shorttime", "TDKPLpref.lastactivity.key", "");
	   }

	   static void setAppQuiting(String quiting) {
	      if(SdkEnv.context != null) {
	         PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLisAppQuiting", quiting);
	      }

	   }

	   static long getInitTime() {
	      return SdkEnv.context != null?PrefUtil.get(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.init.key", (long)0):0L;
	   }

	   static String getAppQuiting() {
	      // The quitting flag is stored as a String, and it reads as "-1" when unset or when there
	      // is no context.
	      return SdkEnv.context == null?"-1":PrefUtil.get(SdkEnv.context, "TDKPLpref_longtime", "TDKPLisAppQuiting", "-1");
	   }

	   /**
	    * Any Throwable from DeviceInfo leaves the result at -1.
	    */
	   static int getNetworkType() {
	      int networkType = -1;

	      try {
	         networkType = DeviceInfo.getInstance().getNetworkType(SdkEnv.context);
	      } catch (Throwable ignored) {
	      }

	      return networkType;
	   }

	   /**
	    * Falls back to "unknown" on any Throwable.
	    */
	   static String getCarrier() {
	      String carrier = "unknown";

	      try {
	         carrier = DeviceInfo.getInstance().getCarrier(SdkEnv.context);
	      } catch (Throwable ignored) {
	      }

	      return carrier;
	   }

	   /**
	    * Stores a long, 1 or 0, rather than a boolean. Unlike the other setters it does not check
	    * SdkEnv.context first, so it must only be called after the context is set.
	    */
	   static void setProfileFlag(boolean enabled) {
	      PrefUtil.put(SdkEnv.context, "TDKPLpref_longtime", "TDKPLpref.profile.key", enabled?(long)1:(long)0);
	   }
}
