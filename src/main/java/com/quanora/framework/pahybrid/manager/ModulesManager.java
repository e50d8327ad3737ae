package com.quanora.framework.pahybrid.manager;

import android.text.TextUtils;

import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.cfg.PaemConfig;
import com.quanora.framework.pahybrid.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取配置kepler_config中webresource组的H5模块：每个模块一个子组，含moduleId、moduleVersion、
 * moduleType（Core/Normal/Outer）和可选的moduleZip（assets中的资源包）
 */
public class ModulesManager {

    private static final String GROUP_NAME = "webresource";

    private static final ModulesManager INSTANCE = new ModulesManager();

    private ModulesManager() {
    }

    public static ModulesManager getInstance() {
        return INSTANCE;
    }

    public List<ModuleInfo> readModuleListFromConfig() {
        List<ModuleInfo> modules = new ArrayList<ModuleInfo>();
        // 未加载配置文件时没有任何模块
        if (PAConfig.getConfigMap().isEmpty()) {
            return modules;
        }
        ArrayList<PaemConfig> configs = PAConfig.getList(GROUP_NAME);
        if (configs != null) {
            for (PaemConfig config : configs) {
                String mid = config.getConfigValueNamed("moduleId");
                if (!TextUtils.isEmpty(mid)) {
                    modules.add(new ModuleInfo(mid, config.getConfigValueNamed("moduleVersion"),
                            ModuleInfo.ModuleType.from(config.getConfigValueNamed("moduleType")),
                            config.getConfigValueNamed("moduleZip")));
                }
            }
        }
        return modules;
    }

    public ModuleInfo[] readModuleArrayFromConfig() {
        List<ModuleInfo> modules = readModuleListFromConfig();
        return modules.toArray(new ModuleInfo[modules.size()]);
    }

    /**
     * @return 配置为外部模块（直接打开链接，不检查资源）时为true
     */
    public boolean isOuterModule(String mid) {
        for (ModuleInfo info : readModuleListFromConfig()) {
            if (info.getMid().equals(mid)) {
                return ModuleInfo.ModuleType.Outer.equals(info.getType());
            }
        }
        return false;
    }
}
