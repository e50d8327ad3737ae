/*
 * Starts the loan SDK once per process from a host activity and reports the outcome through an
 * update-finished listener. init stores the activity and its application context, then loads the
 * hybrid framework config, starts the device-info and data-collection clients, runs a
 * malicious-app scan, installs the plugin from assets when resource updating is off, and runs the
 * framework's init task. The init task's result either starts a module resource update, which
 * reports to the same listener, or closes every activity. The static hasInitPlugin flag, which
 * only initPlugin sets, decides whether later init calls skip all of this and report success at
 * once.
 */
package com.quanora.iloanlib.api;

import android.app.Activity;
import android.content.Context;

import cn.lorreren.android.sdk.DeviceManager;
import cn.telratra.safe.CollectClient;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.PAHappy;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.listener.CheckInitAppListener;
import com.quanora.framework.pahybrid.manager.GlobalDialog;
import com.quanora.framework.pahybrid.manager.ModulesManager;
import com.quanora.framework.pahybrid.manager.ModulesScaner;
import com.quanora.framework.pahybrid.manager.update.ModuleResourceUpdater;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;
import com.quanora.iloanlib.platform.utils.ActivityHolder;
import com.quanora.iloanlib.platform.utils.CollectDataListener;
import com.quanora.iloanlib.platform.utils.FindMalicAppInfoWork;
import com.quanora.iloanlib.platform.utils.IloanLibFactory;
import com.quanora.iloanlib.platform.utils.PAConfigUtil;
import com.quanora.plugin.plugin.APPluginUtils;
import com.tendcloud.tenddata.skyeye.TCAgent;

public class Initializer {
	public final String TAG = Initializer.class.getSimpleName();

	/**
	 * Lazily created singleton; getInstance is synchronized so concurrent first calls get the same
	 * object.
	 */
	private static Initializer iLoanInitializer;
	/**
	 * Static, so it persists across clear() calls; once set, every later init goes straight to the
	 * success callback.
	 */
	private static boolean hasInitPlugin = false;
	private Context mApplication;
	private CollectClient client;
	private boolean mThirdSDKHasInit = false;
	private final static int GET_RESPONSE = 4385;
	private Activity mActivity;

	private Initializer(){}

	public synchronized static Initializer getInstance(){
		if(null == iLoanInitializer){
			iLoanInitializer = new Initializer();
		}
		return iLoanInitializer;
	}

	/**
	 * The activity is kept for dialogs, the scan and the resource updater, and the application
	 * context is used for the SDK setup, so init must run before initResources uses either.
	 */
	public void init(Activity activity, final OnUpdateFinishedListener listener){
		mActivity = activity;
		mApplication = activity.getApplicationContext();
		AppGlobal.versionCode = "301";
		initResources(listener);
	}

	private void initResources(final OnUpdateFinishedListener listener) {

		int ssPAGId = 0;
		if (!hasInitPlugin) {

			// The config XML is looked up under the library's own package when resources come from
			// the SDK, otherwise under the host app's package.
			if (IloanLibFactory.selfResources.isSdkResource()) {
				ssPAGId = IloanLibFactory.selfResources.getIdentifier(PaemConfigMgr.configName, "xml", "com.quanora.iloanlib");
			} else {
				ssPAGId = IloanLibFactory.selfResources.getIdentifier(PaemConfigMgr.configName, "xml", mApplication.getPackageName());
			}

			// 初始化PAHappy
			PAHappy.getInstance().init(mApplication, mApplication.getResources(), ssPAGId);

			//初始化第三方sdk
			initSDKs();
			//恶意app检测
			new FindMalicAppInfoWork(mActivity).execute();

			//使用插件
			if(!PAConfigUtil.isUpdateResource()){
				PALog.d(TAG, "从assets目录安装插件");
				//从assets目录安装插件
				APPluginUtils.installPlugin(mApplication);
			}
			//初始化
			PAHappy.getInstance().initInfoTask(new CheckInitAppListener() {
				@Override
				public void onInitCompleted(int result) {
					//复位
					PAHappy.getInstance().setResourceModified(false);

					// Result 1 deliberately falls through into case 0: it marks the resources as
					// modified and then runs the same module update, while result 0 updates with
					// the flag left false.
					switch (result) {
						case 1:
							//标记，之后继续执行资源更新
							PAHappy.getInstance().setResourceModified(true);
						case 0:
							ModuleResourceUpdater updater = new ModuleResourceUpdater(mActivity, ModulesManager.getInstance().readModuleArrayFromConfig());
							//启动资源更新
							updater.checkModulesUpdate(listener);
							break;
						case 2://初始化失败，退出该页面
							GlobalDialog.closeDialog(mActivity);
							listener.error(2,"初始化失败",null);
							ActivityHolder.getInstance().finishAllActivity();
							break;
						default:
							break;
					}
				}
			});
		} else {
			// Taken only after initPlugin has passed, so the framework and SDK setup above are not
			// repeated.
			listener.success(1,"已初始化过，可以直接进入sdk",null);
		}

	}

	/**
	 * 初始化第三方sdk
	 */
	private void initSDKs(){
		// Guards against starting the collection client twice; clear() resets the flag so a later
		// init starts it again.
		if(!mThirdSDKHasInit){
			DeviceManager.init(mApplication);
			client = CollectClient.getInstance(this.mApplication);
			client.start();
			client.setUserId("kaipule_sdk");
			client.addListener(new CollectDataListener(), "kaipule_sdk");

			mThirdSDKHasInit = true;
		}
	}

	/**
	 * Returns 0 on success or when already done, and -1 when checksum checking is enabled in
	 * config and the plugin MD5 installed in the app differs from the one in assets. On -1 the
	 * tamper exception is reported to the module scan listener and the flag stays false, so init
	 * keeps taking the full path.
	 */
	public int initPlugin() {
		if (!hasInitPlugin) {
			int result = 0;

			if("true".equalsIgnoreCase(PAConfig.getConfig("isCheckFileMD5"))){//开启插件校验
				//获取assets模块插件md5，校验是否有篡改。
				String assetsMd5 = ModulesScaner.getInstance().getFileMD5("ILoanPlugin.apk");
				if(assetsMd5 != null){
					String appMd5 = APPluginUtils.getPluginMD5(mApplication,"ILoanPlugin");
					//比较两处插件md5，如果不一致，则上报资源被篡改；
					if(assetsMd5 != null && !appMd5.equals(assetsMd5)){
                        ModuleInfo module =  FinanceDBController.getInstance().getModuleDao().getModule("ILoanPlugin");
						ModulesScaner.getInstance().getModulesScanListener().onModuleScanException(2,"资源被篡改",module,"");
						return -1;
					}
				}

			}

			// Set only after the optional checksum check passes; from here on initResources takes
			// its short path.
			hasInitPlugin = true;


			return result;
		}
		return 0;
	}

	public String getDeviceId(Context context) {
		return TCAgent.getDeviceId(context);
	}

	public String getTDDeviceInfo(Context context) {
		return DeviceManager.getDeviceInfo(context);
	}

	public void exitIloan(){
		PALog.d(TAG, "....exitIloan()");
		ActivityHolder.getInstance().finishAllActivity();
	}

	/**
	 * Stops device info collection and drops the activity reference; the client object itself is
	 * kept, and resetting mThirdSDKHasInit lets the next init restart the SDKs.
	 */
	public void clear() {
		PALog.d(TAG,"....clear()方法被调用！");
		DeviceManager.finishDeviceInfo();
		if (client != null) {
			client.setChannel("kaipule_sdk");
		}
		mActivity = null;
		mThirdSDKHasInit = false;
	}

	public CollectClient getClient() {
		return client;
	}
}
