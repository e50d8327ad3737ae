/*
 * Base activity for the SDK screens. It inflates layouts through the SDK's resources and records
 * resumed and destroyed state in flags. While started, it listens for the system's close-dialogs
 * broadcast, so leaving via home, recent apps, lock or assist tears the whole SDK down. An
 * activity recreated from saved state finishes every tracked activity and itself instead of
 * carrying on.
 */
package com.quanora.iloanlib.platform.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quanora.iloanlib.api.SDKExternalAPI;
import com.quanora.iloanlib.platform.utils.ActivityHolder;
import com.quanora.iloanlib.platform.utils.CustomDialogFactory;
import com.quanora.iloanlib.platform.utils.IloanLibFactory;
import com.pingan.facepp.Sdk.SdkResources;

public class PABaseActivity extends FragmentActivity{
	/**
	 * Uses the runtime class name, so each subclass logs under its own name.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected SdkResources sdkResources;
	protected boolean isDestroy = false;
	protected boolean isResumed = false;
	
	private HomePressedRecevier mRecevier;
	private IntentFilter mFilter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/**
		 * savedInstanceState 不为空说明Activity是被系统回收后重建的，此时关闭所有Activity
		 */
		super.onCreate(savedInstanceState);
		sdkResources = IloanLibFactory.selfResources;
		// Saved state means the system rebuilt the activity. No receiver is created then, so
		// onStart and onStop skip registration.
		if (savedInstanceState != null) {
			ActivityHolder.getInstance().finishAllActivity();
			this.finish();
		}else{
			mRecevier = new HomePressedRecevier();
			mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(mRecevier != null && mFilter != null ){
			// Registered on every start and unregistered on every stop, keeping the pair balanced
			// while the activity is visible.
			registerReceiver(mRecevier, mFilter);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(mRecevier != null){
			unregisterReceiver(mRecevier);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set as soon as finish is requested, before onDestroy, so checks of isDestroy treat a
		// finishing activity as gone.
		isDestroy = true;
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// Inflates through sdkResources so layout ids resolve against the SDK's resources, which
		// onCreate takes from IloanLibFactory.
		super.setContentView(sdkResources.inflate(this, layoutResID, null));
	}
	
	/**
	 * 是否显示最新的登录状态
	 */
	protected boolean needLoginState(){
		// Subclasses override this to opt out; BaseWebActivity returns false.
		return true;
	}
	
	
	
    /**
     * Each of the four handled reasons closes the progress dialog, finishes all activities held by
     * ActivityHolder and destroys the SDK instance. A missing or other reason is ignored.
     */
    class HomePressedRecevier extends BroadcastReceiver{
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)){
                    	CustomDialogFactory.closeProcessDialog();
                    	ActivityHolder.getInstance().finishAllActivity();
                    	SDKExternalAPI.getInstance().destroySelf();
                    }else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    	CustomDialogFactory.closeProcessDialog();
                    	ActivityHolder.getInstance().finishAllActivity();
                    	SDKExternalAPI.getInstance().destroySelf();
                    }else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
	                    //锁屏
                    	CustomDialogFactory.closeProcessDialog();
                    	ActivityHolder.getInstance().finishAllActivity();
                    	SDKExternalAPI.getInstance().destroySelf();
	                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
	                    //长按Home键
	                	CustomDialogFactory.closeProcessDialog();
	                	ActivityHolder.getInstance().finishAllActivity();
	                	SDKExternalAPI.getInstance().destroySelf();
                    }
                }
            }
        }
    }
}
