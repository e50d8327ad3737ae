/*
 * Keeps the browsing history of one web page as a list of simplified URLs, so that back navigation
 * can find the page to return to. A record is identified by its page object and its mid string.
 * addUrl appends to the list, removeToUrl cuts it back to a chosen URL, and getTheLastUrl reads
 * the entry before the current one.
 */
package com.quanora.framework.pahybrid.webview.manager;

import android.text.TextUtils;

import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.IWebPage;

import java.util.ArrayList;
import java.util.List;

public class WebRecord {

    public String mid;
    public IWebPage webPage;

    private List<String> curWebRecords = new ArrayList<String>();

    @Override
    public boolean equals(Object o) {
        // Two records are equal only when they hold the very same page object (reference
        // comparison) and equal mid strings.
        if (null != o && o instanceof WebRecord) {
            WebRecord webRecord = (WebRecord) o;
            if (webPage == webRecord.webPage
                    && mid.equals(webRecord.mid)) {
                return true;
            }
        }

        return false;
    }

    public List<String> getCurWebRecords() {
        return curWebRecords;
    }

    /**
     * The URL is simplified first, so variants that reduce to the same simple form count as one
     * entry; empty results and the offline asset page are never stored.
     */
    public void addUrl(String url) {
        url = UrlUtils.getSimpleUrl(url);
        if(null!=curWebRecords && !TextUtils.isEmpty(url)) {
            if(!"file:///android_asset/noWifi.html".equals(url)){
                // Only an immediate repeat is dropped: with [a, b], adding b leaves [a, b], while
                // adding a gives [a, b, a].
                if(curWebRecords.isEmpty()||!curWebRecords.get(curWebRecords.size() - 1).equals(url))
                    curWebRecords.add(url);
            }
        }
    }

    /**
     * Removes entries from the end until the last occurrence of the URL is reached, so [a, b, c,
     * d] cut to b becomes [a, b]; a URL not in the list leaves it unchanged.
     */
    public void removeToUrl(String url) {
        url = UrlUtils.getSimpleUrl(url);
        if(null!=curWebRecords && !TextUtils.isEmpty(url)){
            // 如果不包含当前URL,则不做处理;
            if(curWebRecords.contains(url)){
                // 移除当前URL记录后面的所有URL记录.即移除当前URL之后的所有记录;
                for (int i = (curWebRecords.size() - 1); i >= 0; i--) {
                    if (curWebRecords.get(i).equals(url)) {
                        break ;
                    } else {
                        curWebRecords.remove(i);
                    }
                }
            }
        }
        return ;
    }

    /**
     * Needs at least two entries, and returns an empty string when the current URL is the page's
     * first-opened URL. Otherwise it scans backwards past copies of the current URL and the
     * offline page, so [a, b, b] gives a.
     */
    public String getTheLastUrl() {
        if(null!=curWebRecords && curWebRecords.size()>1) {
            String currentUrl = curWebRecords.get(curWebRecords.size() - 1);
            if(!TextUtils.isEmpty(currentUrl) && !currentUrl.equals(webPage.getWebInfo().getUrlFirstOpen())) {
                for(int i=(curWebRecords.size() - 2);i>=0;i--) {
                    String url = curWebRecords.get(i);
                    if(!currentUrl.equals(url) && !"file:///android_asset/noWifi.html".equals(url)) {
                        return url;
                    }
                }
            }
        }
        return "";
    }

}
