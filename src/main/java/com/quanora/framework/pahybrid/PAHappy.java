/*
 * Bootstraps the hybrid framework as a singleton. init, which takes effect once per process,
 * stores the application context in AppGlobal, loads the config resource through PAConfig, starts
 * TCAgent analytics, records the device ID, and sets up HttpCore and PALog from config flags.
 * initInfoTask then starts an InitTask thread, which calls initModulesConfig to load the manifest
 * of each core module through ModulesScaner. The class also tracks the app version in the
 * FinanceDBController config table and keeps sets of preset and already-compressed module IDs.
 */
package com.quanora.framework.pahybrid;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.http.HttpCore;
import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.listener.CheckInitAppListener;
import com.quanora.framework.pahybrid.listener.ModulesRequestListener;
import com.quanora.framework.pahybrid.listener.ModulesScanListener;
import com.quanora.framework.pahybrid.manager.ModulesManager;
import com.quanora.framework.pahybrid.manager.ModulesScaner;
import com.quanora.framework.pahybrid.utils.MD5;
import com.quanora.iloanlib.api.LoginInfo;
import com.tendcloud.tenddata.skyeye.TCAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 
 * 类描述：framework环境初始化类  
 */
public class PAHappy {

	private static String TAG = PAHappy.class.getSimpleName();
	
	private static PAHappy sInstance = null;
	
	private ModuleInfo mModuleInfo;
	
	private String mLastModuleId;

    private String mTestUrl;

	private StringBuilder mUpdateInfiBuilder;

	private boolean isResourceModified;
	
	/**
	 * 父级应用上下文
	 */
	private Context applicationContext;
	
	private String deviceId;

	/**
	 * 已压缩过的模块，缓存命中
	 */
	private Set<String> preCompressModules = new HashSet<String>();
	
	/**
	 * 预置模块集合
	 */
	private Set<String> preModules = new HashSet<String>();
	
	/**
	 * 单例构造函数
	 */
	private PAHappy() {
	}

	public static PAHappy getInstance() {
		if (PAHappy.sInstance == null) {
			synchronized (PAHappy.class) {
				if (PAHappy.sInstance == null) {
					PAHappy.sInstance = new PAHappy();
				}
			}
		}

		return PAHappy.sInstance;
	}
	
	/** 
	 * 初始化操作 
	 */
	public void init(Context context , Resources resources , int cfgResId) {
		
		// Guarded by applicationContext, so later calls do nothing, even with a different config
		// resource.
		if(this.applicationContext == null) {
			
			// An Activity is swapped for its application context, so the stored reference does not
			// keep the Activity alive.
			if(context instanceof Activity) {
				this.applicationContext = context.getApplicationContext();
			} else {
				this.applicationContext = context;
			}
			
			// AppGlobal and PAConfig are set up before the config lookups below, which depend on
			// them.
			AppGlobal.getInstance().setApplicationContext(this.applicationContext);

			PAConfig.init(this.applicationContext,resources , cfgResId);

			// TalkingData统计功能初始化
			String channelId = LoginInfo.getInstance().getLoginChannelId();
			// The analytics key depends on PaemConfigMgr.isPrdEnv, and an empty login channel
			// falls back to kepler. TCAgent gets the context as passed, not the application
			// context.
			TCAgent.init(context,
					PaemConfigMgr.isPrdEnv() ? "A48B22C49DAE46C89914620A61D2B104"
							: "52FFF4F9B42F47B1BBBC88EBF495A96B",
					TextUtils.isEmpty(channelId) ? "kepler" : channelId);
			TCAgent.setReportUncaughtExceptions(true);
			// Must follow TCAgent.init, since the device ID is read from TCAgent.
			PAHappy.getInstance().setDeviceId(getDeviceId(context));//输出设备码

			// Only the exact lowercase string true enables HTTPS verification; any other value,
			// including none, disables it.
			if("true".equals(PAConfig.getConfig("IS_VERIFY_HTTPS"))) {
				HttpCore.init(applicationContext, true);
			} else {
				HttpCore.init(applicationContext, false);
		}
			
			
			// The same exact-match rule sets the security log flag.
			if("true".equals(PAConfig.getConfig("IS_SECURITY_LOG"))) {
				PALog.IS_SECURITY_LOG = true;
				
			} else {
				PALog.IS_SECURITY_LOG = false;
			}
			
			
			
		}
	}

	private String getDeviceId(Context context) {
		return TCAgent.getDeviceId(context);
	}

	/**
	 * 初始化
	 *  
	 */
	public void initInfoTask(CheckInitAppListener checkInitAppListener){
		
		// Each call starts a new thread, and the listener receives its result on that thread, not
		// on the caller's.
		InitTask initTask = new InitTask(checkInitAppListener);
		initTask.start();
	}
	/** 
	 * 获取父级应用上下文对象
	 */
	public Context getApplicationContext() {
		return this.applicationContext;
	}

	/**
	 * 持久化应用版本信息
	 */
	public void persistAppVersion() {		
		String localVersion = AppGlobal.versionCode ;
		String dbSaveVersion = FinanceDBController.getInstance().getFinanceConfigDao().getConfig("app_version");
		// Writes only when the stored value is empty or different. Example: a stored value of 12
		// with versionCode 13 stores 13, while a stored 13 leaves the row as it is.
		if (!TextUtils.isEmpty(dbSaveVersion) && dbSaveVersion.equals(localVersion)) {
			return;
		}
		FinanceDBController.getInstance().getFinanceConfigDao().updateConfig("app_version", localVersion);
	}
	
	public boolean isExistAppUpdate() {
		String localVersion = AppGlobal.versionCode ;
		String dbSaveVersion = FinanceDBController.getInstance().getFinanceConfigDao().getConfig("app_version");
		// True only when the stored version is non-empty and equals versionCode, which holds after
		// persistAppVersion has run for the current version.
		if (!TextUtils.isEmpty(dbSaveVersion) && dbSaveVersion.equals(localVersion)) {
			return true;
		}
		return false;
	}	
	/**
	 * 初始化模块配置
	 */
	public boolean initModulesConfig() {
		boolean ret = false;
		
		List<ModuleInfo> modulesList = ModulesManager.getInstance().readModuleListFromConfig();
		for (int i = 0; i < modulesList.size(); i++) {
			ModuleInfo info = modulesList.get(i);
			// Only modules of type Core are loaded. The first failure returns false and skips the
			// rest, and an empty list returns true.
			if (ModuleInfo.ModuleType.Core.equals(info.getType())) {
				String itemId = info.getMid();
				ret = initCurrentModuleConfig(itemId);
				if(!ret){
					return ret;
				}
			}
		}

		return true;

    }

	/**
	 * 已压缩过的模块，缓存命中
     */
	public Set<String> getPreCompressModules() {
		// Returns the set itself, not a copy, so changes made by callers show up here.
		return preCompressModules;
	}

	public String getHomeModuleId() {
		String homeModule = PAConfig.getConfig("home_module");
		return homeModule;
	}
	
	public String getPluginModuleId() {
		String pluginModule = PAConfig.getConfig("plugin_module");
		return pluginModule;
	}
	
	/**
	 * 获取模块信息
     */
	public ModuleInfo getModuleInfo(String moduleId) {
		return FinanceDBController.getInstance().getModuleDao().getModule(moduleId);
	}

	/**
	 * 模块更新检查，当前未启用，始终返回 false
     */
	public boolean checkModulesUpgradeNew(ModulesRequestListener listener, ModuleInfo moduleInfo,
										  boolean needLoadModule) {
		return false;
	}

	/**
	 * 拷贝加载指定模块到当前包中
     */
	public boolean initCurrentModuleConfig(String itemId) {
		ModuleInfo info;
		try {
			info = FinanceDBController.getInstance().getModuleDao()
					.getModule(itemId);
			// A module missing from the module table counts as success, so it does not fail
			// initModulesConfig.
			if (info == null) {
				return true;
			}
			
			PALog.i(TAG, "开始加载" + info.getMid() + " 的清单文件");
			
			ModulesScaner.getInstance().loadManifest(info);
		} catch (Exception e) {
			// Any exception from the lookup or from loading the manifest yields false, which stops
			// initModulesConfig.
			e.printStackTrace();
			return false;
		}

		// 清单已加载，此处日志失败不影响结果
		try {
			PALog.i(TAG, "完成加载" + info.getMid() + " 的清单文件");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	
	/**
	 * 拷贝加载指定模块到当前包中
     */
	private boolean initCurrentModuleConfigZED(String itemId) {
		try {
			ModuleInfo info = FinanceDBController.getInstance().getModuleDao()
					.getModule(itemId);
			if (info == null) {
				return true;
			}
			ModulesScaner.getInstance().loadManifest(info);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}


	
	/**
	 * 校验文件MD5值
	 * 
	 * @param fBuffer 文件内容
	 * @param filePath 文件路径
	 */
	private boolean validateFileMD5(byte[] fBuffer, String filePath) {
		boolean isEquals = false;
		String fileUrl;
		if (("true").equalsIgnoreCase(PAConfig
				.getConfig("isCheckFileMD5"))) {
			fileUrl = "file://" + filePath;
			String readfileMd5 = MD5.GetMD5Code(fBuffer);
			String httpfileMd5 = ModulesScaner.getInstance().getFileMD5(
					fileUrl);
			if(readfileMd5!=null&&httpfileMd5!=null){
				isEquals = readfileMd5.equals(httpfileMd5);
			}
		}else{
			isEquals = true;
		}
		return isEquals;
	}

	public void setModulesScanListener(ModulesScanListener onloadListener) {
		ModulesScaner.getInstance().setModulesScanListener(onloadListener);
	}

	public boolean isResourceModified() {
		return isResourceModified;
	}

	public void setResourceModified(boolean isResourceModified) {
		this.isResourceModified = isResourceModified;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	/**
	 * 加载预置模块集合
	 */
	public void loadPreModules() {
		List<ModuleInfo> modulesList = ModulesManager.getInstance().readModuleListFromConfig();
		// Adds the ID of every module in the config list; because preModules is a set, repeated
		// calls add no duplicates.
		for(ModuleInfo info : modulesList) {
			preModules.add(info.getMid());
		}
	}
	
	public Set<String> getPreModules() {
		// Returns the set itself, so callers see later additions from loadPreModules.
		return preModules;
	}
}
