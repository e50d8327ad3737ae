/*
 * Keeps a process-wide stack of open web pages, each wrapped in a WebRecord with its module id. It
 * turns back requests into a BackAction: how many pages to close from the top, and how many steps
 * to rewind in the WebView that is then on top. getBackSteps chooses a search by mid alone or by
 * mid and URL, and both searches read WebView history through copyBackForwardList. Pages are
 * pushed with addRecord and leave through removeRecord or removeTopRecords, and the top of the
 * stack is the last list entry.
 */
package com.quanora.framework.pahybrid.webview.manager;

import android.text.TextUtils;
import android.webkit.WebBackForwardList;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.entity.BackAction;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.IWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开过的WebPage及其历史记录<br>
 */
public class WebManager implements Serializable {

    private final String TAG = WebManager.class.getSimpleName();

    private static WebManager mWebManager;

    /**
     * Synchronized lazy singleton, so concurrent first calls still share one instance.
     */
    public static synchronized WebManager getInstance() {
        if (mWebManager == null) {
            mWebManager = new WebManager();
        }
        return mWebManager;
    }

    private WebManager() {
    }

    // 缓存当前模块名
    private String currModeName;

    public String getCurrModeName() {
        return currModeName;
    }

    public void setCurrModeName(String currModeName) {
        this.currModeName = currModeName;
    }

    /**
     * Static list used as a stack with the newest page last; getTopRecord and the back searches
     * all index from the end.
     */
    private static List<WebRecord> records = new ArrayList<WebRecord>();

    /**
     * 
     * @return 栈顶的WebRecord，没有记录时返回null
     */
    public WebRecord getTopRecord() {
        return (records != null && !records.isEmpty()) ? records.get(records.size() - 1) : null;
    }

    public IWebPage getTopWebPage() {
        WebRecord topRecord = getTopRecord();
        return topRecord == null ? null : topRecord.webPage;
    }

    public String getTopUrl() {
        IWebPage webPage = getTopWebPage();
        return webPage == null ? "" : webPage.getWebInfo().getUrlForJump();
    }

    /**
     * 获取当前页面显示的实际的url
     * 
     * @return
     */
    public String getShowingUrl() {
        IWebPage webPage = getTopWebPage();
        return webPage == null ? "" : webPage.getWebInfo().getUrlShowing();
    }

    public void setTopUrl(String newUrl) {
        IWebPage webPage = getTopWebPage();
        if (webPage != null) {
            webPage.getWebInfo().setUrlForJump(newUrl);
        }
    }

    public String getTopMid() {
        IWebPage webPage = getTopWebPage();
        return webPage == null ? "" : webPage.getWebInfo().getMid();
    }

    public List<WebRecord> getRecords() {
        return records;
    }

    public void addRecord(IWebPage bWeb) {
        WebRecord webRecord = new WebRecord();
        webRecord.webPage = bWeb;
        webRecord.mid = bWeb.getWebInfo().getMid();
        // The mid is read once here, so the record keeps the value the page had when it was added.
        records.add(webRecord);
    }

    public void removeRecord(IWebPage bWeb) {
        // Matches by identity, not by equals.
        for (WebRecord webRecord : records) {
            if (webRecord.webPage == bWeb) {
                // 关闭
                if (webRecord.webPage != null) {
                    webRecord.webPage = null;
                }
                if (webRecord.getCurWebRecords() != null) {
                    webRecord.getCurWebRecords().clear();
                }
                records.remove(records.indexOf(webRecord));
                // Leaving the loop right after the removal keeps the for-each iterator from
                // throwing ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 关闭栈顶的指定数目的webPage，最少为0
     * 
     * @param closeWebSteps<br>
     *            在语义中为关闭WebPage的个数
     */
    public void removeTopRecords(int closeWebSteps) {
        PALog.i(TAG, "关闭" + closeWebSteps + "个WebPage");
        if (closeWebSteps > 0) {
            int recordSize = records.size();// total web pages
            // 关闭全部的WebPage页面
            if (closeWebSteps >= recordSize) {
                PALog.i(TAG, "关闭全部WebPage");
                // close() removes the record from records, so iterate over a copy
                for (WebRecord webRecord : new ArrayList<WebRecord>(records)) {
                    webRecord.webPage.close();
                }
            } else {
                // The same index is closed closeWebSteps times, so each close has to shrink
                // records so that the next page moves into that slot. With 5 records and 2 steps,
                // index 3 is closed twice.
                int start = (recordSize - closeWebSteps);
                int i = 1;
                while (i <= closeWebSteps) {
                    records.get(start).webPage.close();
                    i++;
                }
            }

        }
    }

    /**
     * 计算返回操作<br>
     * <p>
     * 规则： <li>mid为空时使用栈顶页面的mid <li>若没有传递url，则根据mid计算，否则根据mid和url计算
     * 
     * @param mid
     * @param url
     * @return BackAction 需要关闭的WebPage个数及WebView内回退的步数
     */
    public BackAction getBackSteps(String mid, String url) {
        if (TextUtils.isEmpty(mid)) {
            mid = getTopMid();
        }
        PALog.i(TAG, "执行返回操作，返回到mid＝" + mid + ",url=" + url);
        // An empty url searches by mid only; otherwise the nearest history entry that matches both
        // mid and url is looked for.
        return TextUtils.isEmpty(url) ? getBackStepsByMid(mid) : getBackStepsByMidAndUrl(mid, url);
    }

    /**
     * 使用webview本身机制进行后退操作<br>
     * 获取后退的有效WebPage步数
     * 
     * @param bWeb
     * @return 0表示没有找到可回退的不同地址
     */
    public Integer getEffectUrlForGoBack(IWebView bWeb) {
        // 获取后退步数
        Integer step = 0;
        WebBackForwardList webBackForwardList = bWeb.copyBackForwardList();
        if (webBackForwardList != null) {
            String topUrl = webBackForwardList.getCurrentItem().getUrl();
            int currIndex = webBackForwardList.getCurrentIndex();
            // 查找的WebPage历史中，第一个Url与当前的不一样的地址
            for (int idx = currIndex; idx >= 0; idx--) {
                String tmpUrl = webBackForwardList.getItemAtIndex(idx).getUrl();
                if (!TextUtils.isEmpty(tmpUrl) && !TextUtils.isEmpty(topUrl) && !tmpUrl.equals(topUrl)) {
                    // 特殊判定处理，如果涉及断网页面，一次点击返回到非断网页面
                    if (tmpUrl.startsWith("file:///android_asset/noWifi.html")
                            || topUrl.startsWith("file:///android_asset/noWifi.html")) {
                        step = currIndex - idx + 1;// +1是跳过曾经断网页面，回退到可用页面
                    } else {
                        step = currIndex - idx;
                    }
                    break;
                }
            }
        }
        return step;
    }

    /**
     * 根据url和mid去回退到对应的webView
     * 
     * @param mid
     * @param url
     * @return
     */
    private BackAction getBackStepsByMidAndUrl(String mid, String url) {
        BackAction back = new BackAction();
        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(url)) {
            int ss = records.size();
            PALog.i(TAG, "getBackStepsByMidAndUrl,WebRecord栈大小＝" + ss);
            // Walks the records from the top, and each record passed without a match adds one page
            // to close. The first same-mid record whose history holds the URL sets backSteps to
            // the distance from its current index. With records [m1, m2], mid m1, and the URL at
            // index 1 of a history whose current index is 3, the result is close 1, back 2.
            for (int i = ss - 1; i >= 0; i--) {
                PALog.i(TAG, "getBackStepsByMidAndUrl,在第" + (i) + "个WebView中查找是否存在url:" + url);
                WebRecord tmp = records.get(i);
                if (tmp.mid.equals(mid)) {
                    IWebView webView = tmp.webPage.getWebView();
                    Integer index = getBackIndex(webView, url);
                    if (index != -1) {
                        back.backSteps = webView.copyBackForwardList().getCurrentIndex() - index;
                        PALog.i(TAG, "getBackStepsByMidAndUrl,同模块找到历史纪录");
                        return back;
                    } else {// 同模块下未找到匹配历史纪录
                        PALog.i(TAG, "getBackStepsByMidAndUrl,同模块未找到");
                    }

                    back.actionCloseWebSteps++;
                } else {
                    PALog.i(TAG, "getBackStepsByMidAndUrl,非同模块");
                    back.actionCloseWebSteps++;
                }
            }
            // A search that finds no match anywhere would close the whole stack, so only the top
            // page is closed instead.
            if (back.actionCloseWebSteps == records.size()) {
                back.actionCloseWebSteps = 1;
                back.backSteps = 0;
            }
        }
        return back;
    }

    private BackAction getBackStepsByMid(String mid) {
        PALog.i(TAG, "getBackStepsByMid，mid=" + mid);
        BackAction back = new BackAction();
        // 返回当前模块
        if (TextUtils.isEmpty(mid) || getTopMid().equals(mid)) {
            // 判定是否为此模块的第一个页面，是则关闭当前WebPage
            if ((UrlUtils.getSimpleUrl(getTopUrl())).equals(UrlUtils.getSimpleUrl(getTopWebPage().getWebInfo()
                    .getUrlFirstOpen()))) {
                back = new BackAction(1, 0);
            } else {
                back = getBackStepsByMidAndUrl(mid, getTopRecord().getTheLastUrl());
            }
        } else {
            int ss = records.size();
            back.actionCloseWebSteps = ss;
            for (int i = ss - 1; i >= 0; i--) {
                WebRecord tmp = records.get(i);
                if (mid.equals(tmp.mid)) {
                    // Closes the pages above the nearest record of that mid. For 4 records and a
                    // match at index 1, 2 pages are closed. Without a match the count stays at the
                    // stack size.
                    back.actionCloseWebSteps = ss - 1 - i;
                    break;
                }
            }
            if (back.actionCloseWebSteps == records.size()) {
                back.actionCloseWebSteps = 1;
                back.backSteps = 0;
            }
        }
        return back;
    }

    public Integer getBackIndex(IWebView bWeb, String url) {
        Integer index = -1;
        WebBackForwardList copyBackForwardList = bWeb.copyBackForwardList();
        PALog.i(TAG, "getBackIndex,WebBackForwardList.size=" + copyBackForwardList.getSize());
        // Searches back from the current entry, so the nearest earlier match wins; the result is
        // -1 when nothing matches.
        for (int idx = (copyBackForwardList.getCurrentIndex()); idx >= 0; idx--) {
            // 优先使用OriginalUrl，为空时使用Url
            String tmpurl = copyBackForwardList.getItemAtIndex(idx).getOriginalUrl();
            if (TextUtils.isEmpty(tmpurl)) {
                tmpurl = copyBackForwardList.getItemAtIndex(idx).getUrl();
            }
            if (tmpurl != null
                    && (UrlUtils.getSimpleUrl(tmpurl)).equals(UrlUtils.getSimpleUrl(url))) {
                index = idx;
                break;
            }
        }
        return index;
    }

    public String getUrlByBackStep(IWebView webView, int steps) {
        String url = "";
        WebBackForwardList copyBackForwardList = webView.copyBackForwardList();
        int currentIndex = copyBackForwardList.getCurrentIndex();
        // steps is an offset from the current index and is negative for going back, so current 4
        // with steps -2 reads index 2. A negative result falls back to the top page's jump URL.
        int toIndex = currentIndex + steps;
        if (toIndex >= 0) {
            url = copyBackForwardList.getItemAtIndex(toIndex).getUrl();
        } else {
            PALog.d(TAG, "无法根据返回的步数得到返回操作后的url，越界了");
            url = getTopUrl();
        }
        return url;
    }

}
