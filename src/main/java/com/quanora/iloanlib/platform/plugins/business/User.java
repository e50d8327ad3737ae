/*
 * Minimal plugin registered under the lower-case name "user"; it adds no callable methods and
 * takes a plain IWebPage rather than a BaseWebActivity.
 */
package com.quanora.iloanlib.platform.plugins.business;

import com.quanora.framework.pahybrid.plugin.absPlugins.AbsBasePlugin;
import com.quanora.framework.pahybrid.webview.IWebPage;

/**
 * 用户信息。
 */
public class User extends AbsBasePlugin {
    public User(IWebPage webPage) {
        super(webPage);
    }

    @Override
    public String getPluginName() {
        return "user";
    }
}
