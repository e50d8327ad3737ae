/*
 * Base for bridge plugins: it holds the web page given at construction, which subclasses reach
 * through mWebPage.
 */
package com.quanora.framework.pahybrid.plugin.absPlugins;

import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.webview.IWebPage;

public abstract  class AbsBasePlugin implements IPlugin{

    protected IWebPage mWebPage ;

    public AbsBasePlugin(IWebPage webPage){
        mWebPage = webPage ;
    }

}
