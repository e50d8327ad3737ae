package com.quanora.framework.pahybrid.entity;

import android.text.TextUtils;

import com.quanora.framework.pahybrid.AppGlobal;

/**
 * H5模块：模块id、版本、类型，以及可选的资源包（assets中的zip）
 */
public class ModuleInfo {

    public enum ModuleType {
        /** 核心模块，初始化时加载 */
        Core,
        /** 普通本地模块，跳转时检查 */
        Normal,
        /** 外部模块，直接打开链接 */
        Outer;

        public static ModuleType from(String name) {
            for (ModuleType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return Normal;
        }
    }

    private final String mid;
    private final String version;
    private final ModuleType type;
    private final String zip;

    public ModuleInfo(String mid, String version, ModuleType type, String zip) {
        this.mid = mid;
        this.version = version;
        this.type = type;
        this.zip = zip;
    }

    public String getMid() {
        return mid;
    }

    public String getVersion() {
        return version;
    }

    public ModuleType getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    /**
     * 模块在本地webroot下的目录
     */
    public String getRootPath() {
        return AppGlobal.getInstance().getWebroot() + "/" + mid;
    }

    /**
     * 相对地址对应的本地文件地址（file://）
     */
    public String getFileAbsolutePath(String relativeUrl) {
        String path = TextUtils.isEmpty(relativeUrl) ? "" : relativeUrl;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return "file://" + getRootPath() + "/" + path;
    }

    @Override
    public String toString() {
        return "ModuleInfo{mid=" + mid + ", version=" + version + ", type=" + type + ", zip=" + zip + "}";
    }
}
