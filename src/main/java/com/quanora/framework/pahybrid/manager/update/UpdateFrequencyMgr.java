package com.quanora.framework.pahybrid.manager.update;

import com.quanora.framework.pahybrid.utils.PreferenceUtils;

/**
 * 模块更新检查的频率控制
 */
public class UpdateFrequencyMgr {

    /** 同一模块两次检查的最小间隔 */
    private static final long CHECK_INTERVAL = 30 * 60 * 1000L;

    /**
     * @return 距上次检查已超过间隔（或从未检查）时返回true，并记下本次检查时间
     */
    public static synchronized boolean isTimeContrast(String mid) {
        String key = "update_check_" + mid;
        long now = System.currentTimeMillis();
        long last = PreferenceUtils.getLongVal(key, 0L);
        if (now - last >= CHECK_INTERVAL || now < last) {
            PreferenceUtils.saveLongVal(key, now);
            return true;
        }
        return false;
    }
}
