/*
 * Starts one HandlerThread named "ProcessingThread" when the class loads and binds a
 * ProcessingHandler to its looper. getLooper waits until the thread has prepared its looper, so
 * getHandler returns a handler ready to use.
 */
package com.tendcloud.tenddata.skyeye;

import android.os.Handler;
import android.os.HandlerThread;

final class ProcessingHandlers {
	private static Handler handler = null;
	private static final HandlerThread handlerThread = new HandlerThread(
			"ProcessingThread");

	static {
		handlerThread.start();
		handler = new ProcessingHandler(handlerThread.getLooper());
	}

	static final Handler getHandler() {
		return handler;
	}
}
