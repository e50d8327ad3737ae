/*
 * Base for the business plugins: it keeps the hosting BaseWebActivity, which the superclass also
 * receives as its web page, plus a callback name that subclasses can store for a later reply.
 */
package com.quanora.iloanlib.platform.plugins.pahybrid;

import com.quanora.framework.pahybrid.plugin.absPlugins.AbsBasePlugin;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;

/**
 * PA Hybrid BusinessBasePlugin .
 */

public abstract class BusinessBasePlugin extends AbsBasePlugin {
    /**
     * Null until a subclass calls setCallback.
     */
    protected String mCallback;

    public String getCallback() {
        return mCallback;
    }

    protected void setCallback(String mCallback) {
        this.mCallback = mCallback;
    }

    protected BaseWebActivity activity;

    public BusinessBasePlugin(BaseWebActivity activity) {
        super(activity);
        this.activity = activity;
    }

    protected boolean isFinishing() {
        // True when no activity was given or the activity reports it is finishing.
        return null == activity || activity != null && activity.isFinishing();
    }
}
