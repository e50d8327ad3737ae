/*
 * Runs on its own thread to prepare the database controller and load the core module manifests,
 * then reports one result code to a CheckInitAppListener.
 */
package com.quanora.framework.pahybrid;

import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.listener.CheckInitAppListener;

public class InitTask extends Thread{

	private CheckInitAppListener mCheckInitAppListener;
	private String[] midArray;
	
	public InitTask(CheckInitAppListener checkInitAppListener){
		// Passes a single empty string as the varargs, so midArray holds one element.
		this(checkInitAppListener,"");
	}
	
	public InitTask(CheckInitAppListener checkInitAppListener,String ... mid){
		
		this.mCheckInitAppListener = checkInitAppListener;
		this.midArray = mid;
	}
	@Override
	public void run() {
		int resultCode = 0;//校验成功  
		try {
			// PAHappy.init must have run first, otherwise the handler passed here is null.
			FinanceDBController.setHandler(AppGlobal.getInstance().getHandler());
			FinanceDBController.getInstance();
			if (!PAHappy.getInstance().initModulesConfig()) {
				resultCode = 1; // 加载插件失败
			} 
			// A code of 1 means a core module failed to load. The listener runs on this worker
			// thread, and if it throws, the catch calls it again with 2.
			mCheckInitAppListener.onInitCompleted(resultCode);
		} catch (Exception e) {
			e.printStackTrace();
			resultCode = 2;
			mCheckInitAppListener.onInitCompleted(resultCode);
			return;
		}
	}

}
