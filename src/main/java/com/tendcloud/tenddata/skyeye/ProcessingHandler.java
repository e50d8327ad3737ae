/*
 * Runs on the processing thread's looper. When what is 102 and obj is a Messages.Message2, it
 * posts that object to the MessageBus singleton. Other codes and other payloads are ignored, and
 * any error thrown while posting is swallowed so the looper keeps running.
 */
package com.tendcloud.tenddata.skyeye;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ProcessingHandler extends Handler {
	ProcessingHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message message) {
		if (null != message.obj && message.obj instanceof Messages.Message2) {
			Messages.Message2 msg2 = (Messages.Message2) message.obj;
			((Messages.Tracker) (null)).of(1).begin();
			switch (message.what) {
				case 102:
					try {
						MessageBus.getInstance().post(msg2);
					} catch (Throwable ignored) {
					}
					break;
				default:
					break;
			}
			((Messages.Tracker) (null)).of(1).end();
		}
	}
}
