package com.quanora.framework.pahybrid.manager.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.basiclibrary.utils.ThreadPoolManager;
import com.quanora.framework.basiclibrary.utils.UrlUtil;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.db.ModuleDao;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.manager.ModulesManager;
import com.quanora.framework.pahybrid.manager.ModulesScaner;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模块资源的检查与安装：以配置（kepler_config的webresource组）中的模块版本为准，
 * 本地记录缺失、版本不同或强制检查时安装模块——解压其assets资源包（如有）、生成资源清单并记入数据库。
 * 结果在主线程回调：0 已是最新，1 已安装或更新，2 失败。
 */
public class ModuleResourceUpdater {

    private static final String TAG = "ModuleResourceUpdater";

    private final Context context;
    private final ModuleInfo[] modules;
    private boolean forceCheck;

    /**
     * 检查单个模块；未配置的模块无需检查
     */
    public ModuleResourceUpdater(Activity activity, String mid) {
        this(activity, configuredModule(mid));
    }

    public ModuleResourceUpdater(Activity activity, ModuleInfo[] modules) {
        this.context = activity != null ? activity.getApplicationContext() : AppGlobal.getInstance().getApplicationContext();
        this.modules = modules == null ? new ModuleInfo[0] : modules;
    }

    private static ModuleInfo[] configuredModule(String mid) {
        List<ModuleInfo> found = new ArrayList<ModuleInfo>();
        for (ModuleInfo info : ModulesManager.getInstance().readModuleListFromConfig()) {
            if (info.getMid().equals(mid)) {
                found.add(info);
            }
        }
        return found.toArray(new ModuleInfo[found.size()]);
    }

    /**
     * @param forceCheck true时不论版本都重新安装
     */
    public ModuleResourceUpdater forceCheck(boolean forceCheck) {
        this.forceCheck = forceCheck;
        return this;
    }

    public void checkModulesUpdate(final OnUpdateFinishedListener listener) {
        ThreadPoolManager.getInstance().addTask(() -> {
            int code = 0;
            String msg = "资源已是最新";
            HashMap<String, ModuleInfo> configured = new HashMap<String, ModuleInfo>();
            try {
                ModuleDao moduleDao = FinanceDBController.getInstance().getModuleDao();
                for (ModuleInfo module : modules) {
                    configured.put(module.getMid(), module);
                    if (ModuleInfo.ModuleType.Outer.equals(module.getType())) {
                        continue;
                    }
                    ModuleInfo saved = moduleDao.getModule(module.getMid());
                    if (!forceCheck && saved != null && TextUtils.equals(saved.getVersion(), module.getVersion())) {
                        continue;
                    }
                    if (!install(module)) {
                        code = 2;
                        msg = "资源更新失败：" + module.getMid();
                        break;
                    }
                    moduleDao.saveModule(module);
                    code = 1;
                    msg = "资源已更新";
                }
                AppGlobal.getInstance().cacheServerModulesVersion(configured);
            } catch (Exception e) {
                PALog.e(TAG, "checkModulesUpdate failed: " + e);
                code = 2;
                msg = "资源更新失败";
            }
            PALog.i(TAG, "checkModulesUpdate result " + code + " " + msg);
            final int resultCode = code;
            final String resultMsg = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (resultCode == 2) {
                    listener.error(resultCode, resultMsg, null);
                } else {
                    listener.success(resultCode, resultMsg, null);
                }
            });
        });
    }

    /**
     * 解压模块的资源包到其目录并生成、加载资源清单；没有资源包的模块（在线加载）无需解压
     */
    private boolean install(ModuleInfo module) throws Exception {
        if (TextUtils.isEmpty(module.getZip())) {
            return true;
        }
        if ("-1".equals(UrlUtil.unZip(context, module.getZip(), module.getRootPath(), true))) {
            PALog.e(TAG, "unzip failed: " + module.getZip());
            return false;
        }
        ModulesScaner.getInstance().writeManifest(module);
        ModulesScaner.getInstance().loadManifest(module);
        return true;
    }
}
