package com.quanora.iloanlib.platform.utils;

import com.quanora.framework.pahybrid.PAConfig;

/**
 * SDK配置项的读取
 */
public class PAConfigUtil {

    /**
     * H5资源是否在线更新（配置IS_ONLINE_FOR_H5为"true"时页面从url_baseUrl加载，无需安装本地插件）
     */
    public static boolean isUpdateResource() {
        return "true".equals(PAConfig.getConfig("IS_ONLINE_FOR_H5"));
    }
}
