/*
 * Hybrid plugin named "Location" whose only call, getLBS, writes a log line and sends nothing back
 * to the page.
 */
package com.quanora.iloanlib.platform.plugins.business;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessBasePlugin;

/**
 * 地理位置相关
 */

public class Location extends BusinessBasePlugin {

    private static final String TAG = Location.class.getSimpleName();

    public Location(BaseWebActivity activity) {
        super(activity);
    }

    @Override
    public String getPluginName() {
        return "Location";
    }

    /**
     * 获取经纬度，当前仅记录日志。
     */
    public void getLBS(String msg) {
        // The msg argument is ignored and no JavaScript callback is invoked, so the page receives
        // no coordinates from this call.
        PALog.i(TAG, "getLBS");
    }
}
