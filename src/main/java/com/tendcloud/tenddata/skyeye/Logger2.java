/*
 * Writes info, debug and error messages to the Android log under the tag "TDKPLLog", but only
 * while TCAgent.LOG_ON is true; otherwise every call does nothing.
 */
package com.tendcloud.tenddata.skyeye;

import android.util.Log;

class Logger2 {
	 static void info(String msg) {
	      if(TCAgent.LOG_ON) {
	         Log.i("TDKPLLog", msg);
	      }

	   }

	   static void error(String msg, Throwable throwable) {
	      if(TCAgent.LOG_ON) {
	         Log.e("TDKPLLog", msg, throwable);
	      }

	   }

	   static void debug(String msg) {
	      if(TCAgent.LOG_ON) {
	         Log.d("TDKPLLog", msg);
	      }

	   }

	   static void error(String msg) {
	      if(TCAgent.LOG_ON) {
	         Log.e("TDKPLLog", msg);
	      }

	   }
}
