/*
 * Runnable that ignores its stored session and just calls Dispatcher.start when run.
 */
package com.tendcloud.tenddata.skyeye;

class StartTask implements Runnable {
	final Session session;

	StartTask(Session session) {
		this.session = session;
	}

	@Override
	public void run() {
		Dispatcher.start();
	}
}
