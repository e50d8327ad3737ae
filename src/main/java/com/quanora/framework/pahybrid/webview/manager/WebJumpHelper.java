/*
 * Moves between hybrid pages. forward and forwardModule open a target either in a new page or in
 * the current WebView, and back closes stacked pages and rewinds WebView history using the
 * BackAction that WebManager computes. Static state links the calls: cacheReferAndData stores a
 * referer and data that the next onBack consumes and clears. forwardModule remembers the last
 * accepted module URL and time so it can drop repeated taps. For modules that are not outer, the
 * update check runs on a pool thread and the navigation is posted back to the UI thread.
 */
package com.quanora.framework.pahybrid.webview.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.basiclibrary.utils.ThreadPoolManager;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.entity.BackAction;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.framework.pahybrid.entity.PageJumpInfo;
import com.quanora.framework.pahybrid.manager.GlobalDialog;
import com.quanora.framework.pahybrid.manager.ModulesManager;
import com.quanora.framework.pahybrid.manager.TaskManager;
import com.quanora.framework.pahybrid.manager.update.ModuleResourceUpdater;
import com.quanora.framework.pahybrid.manager.update.UpdateFrequencyMgr;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;
import com.quanora.framework.pahybrid.utils.PreferenceUtils;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.IWebView;

import java.util.List;

/**
 * 网页之间的跳转辅助类
 * 
 * 
 */
public class WebJumpHelper {
    private static final String TAG = "WebJumpHelper";

    /**
     * Written by cacheReferAndData; onBack acts only while urlBackStart is non-empty, and it
     * resets both fields afterwards.
     */
    private static String urlBackStart;
    private static String data = "";

    public static void back(PageJumpInfo backInto) {
        if (backInto != null) {
            String mid = backInto.getMid();
            String url = backInto.getAbsoluteUrl();
            PALog.i(TAG, "调用back方法，mid＝" + mid + ", url=" + url); //$NON-NLS-1$ //$NON-NLS-2$
            // mid and url may be empty; getBackSteps then uses the top page's mid, or searches by
            // mid alone.
            BackAction backSteps = WebManager.getInstance().getBackSteps(mid, url);
            PALog.i(TAG, "根据mid和url，计算得到：" + backSteps.toString());
            back(backSteps);
        }
    }

    private static void back(BackAction actionBack) {
        PALog.i(TAG, "根据返回操作backAction执行返回");
        List<WebRecord> records = WebManager.getInstance().getRecords();
        if ((records != null) && !records.isEmpty() && (actionBack != null)) {
            int backSteps = actionBack.backSteps;
            int closeWebSteps = actionBack.actionCloseWebSteps;
            // 先关闭页面
            WebManager.getInstance().removeTopRecords(closeWebSteps);
            if (backSteps > 0) {
                WebRecord topRecord = WebManager.getInstance().getTopRecord();
                if (topRecord != null) {
                    IWebView webView = topRecord.webPage.getWebView();
                    // A negative offset moves back; if the history is shorter than backSteps,
                    // nothing moves.
                    if (webView.canGoBackOrForward(backSteps * -1)) {
                        webView.goBackOrForward(backSteps * -1);
                    }
                }
            }
        }
    }

    /**
     * 缓存跳转进来前页面的referer,和数据，返回时onback给referer页面
     * 
     * @param referer 返回页面url地址
     * @param dataStr 返回的数据
     */
    public static void cacheReferAndData(String referer, String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            data = "";
        } else {
            data = dataStr;
        }
        if (TextUtils.isEmpty(referer)) {
            PALog.w(TAG, "传入的referer错误，空字符串或者空指针");//$NON-NLS-1$
        }
        // Stored even when empty or null; the next onBack then skips the callback and only clears
        // the state.
        urlBackStart = referer;
    }

    public static void onBack(IWebPage bWeb) {
        IWebView webView = bWeb.getWebView();
        String onBackCallback = bWeb.getWebInfo().getOnBackCallback();
        if (!TextUtils.isEmpty(urlBackStart) && webView != null) {
            PALog.d(TAG, "baseWebActivity调用>>>>>onBack(" + urlBackStart + "," + data + ",onBack)");
            // Notifies the page with empty arguments, then runs the onBack callback that forward
            // registered, passing the cached data. The callback is cleared afterwards so it fires
            // once per registration.
            webView.onBack("", "", "onBack"); //$NON-NLS-1$ //$NON-NLS-2$
            if (!TextUtils.isEmpty(onBackCallback)) {
                webView.callJS(onBackCallback, data);
                bWeb.getWebInfo().setOnBackCallback("");
            }
        }
        urlBackStart = ""; //$NON-NLS-1$
        data = ""; //$NON-NLS-1$

    }

    /**
     * 跳转到下一个页面：需要新页面时打开新页面，否则在当前WebView中加载
     * 
     * @param bWeb
     * @param nextWebPage
     */
    public static void forward(IWebPage bWeb, PageJumpInfo nextWebPage) {
        if (nextWebPage != null) {
            // The target's onBack callback is stored on the current page so onBack can call it
            // when the user returns here.
            bWeb.getWebInfo().setOnBackCallback(nextWebPage.getOnBackCallback());
            if (nextWebPage.isOpenWithNewPage()) {
                bWeb.openNewPage(nextWebPage);
            } else {
                bWeb.getWebView().loadUrl(nextWebPage.getAbsoluteUrl());
            }
        }
    }

    /**
     * 上一次点击的新模块URL
     */
    protected static String lastModuleUrl;
    /**
     * 上一次执行新模块的时间
     */
    protected static long lastModuleUrlTime;

    public static void forwardModule(final IWebPage bWeb, final PageJumpInfo nextWebPage,
            final ForwardListener forwardListener) {
        if (bWeb == null || nextWebPage == null) {
            return;
        }
        final long timeGap = System.currentTimeMillis() - lastModuleUrlTime;
        final String newModuleUrl = nextWebPage.getAbsoluteUrl();
        PALog.i(TAG, "newModuleUrl:" + newModuleUrl + " \n" + "lastModuleUrl:" + lastModuleUrl + "\n" + "timegap:"
                + timeGap);
        // 判断是否重复打开同一个模块页面，或者点击间隔不超过800毫秒
        if ((lastModuleUrl != null && lastModuleUrl.equals(newModuleUrl)) || (timeGap >= 0 && timeGap <= 800)) {
            PALog.e(TAG, "打开的是重复模块页面或者点击间隔太短，不继续打开页面：" + nextWebPage.getMid());
            return;
        }
        // Only accepted calls update the time and URL, so rejected taps do not extend the 800 ms
        // window.
        lastModuleUrlTime = System.currentTimeMillis();
        lastModuleUrl = newModuleUrl;

        final String moduleName = nextWebPage.getMid();
        // 若为外部模块，则直接打开链接
        if (ModulesManager.getInstance().isOuterModule(moduleName)) {
            forwardURL(bWeb.getActivity(), bWeb, nextWebPage, forwardListener);
            return;
        }
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final Activity activity = bWeb.getActivity();
                // The work goes ahead only when TaskManager accepts the task for this module, and
                // removeTask runs on both paths.
                if (TaskManager.getInstance().addTask(3, moduleName)) {

                    ModuleInfo moduleInfo = FinanceDBController.getInstance().getModuleDao()
                            .getModule(moduleName);

                    PreferenceUtils.saveLongVal(moduleName, System.currentTimeMillis());

                    // A module missing from the database gets a forced check. A stored module gets
                    // an unforced check only when UpdateFrequencyMgr.isTimeContrast reports true;
                    // otherwise the page opens at once.
                    if (null == moduleInfo) {
                        checkUpdater(activity, bWeb, nextWebPage, forwardListener, true);
                    } else if (UpdateFrequencyMgr.isTimeContrast(moduleName)) {
                        checkUpdater(activity, bWeb, nextWebPage, forwardListener, false);
                    } else {
                        forwardURL(activity, bWeb, nextWebPage, forwardListener);
                    }

                }
                TaskManager.getInstance().removeTask(3, nextWebPage.getMid());
            }
        });

    }

    @SuppressWarnings("unchecked")
    private static void checkUpdater(final Activity activity, final IWebPage bWeb, final PageJumpInfo nextWebPage,
            final ForwardListener forwardListener, boolean isForceCheck) {
        new ModuleResourceUpdater(activity, nextWebPage.getMid()).forceCheck(isForceCheck).checkModulesUpdate(
                new OnUpdateFinishedListener() {

                    @Override
                    public void onUpdateFinished(final int code, String msg,
                            @SuppressWarnings("rawtypes") Object data) {
                        // The update can finish after the screen has gone, so results for a null
                        // or finishing activity are dropped.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalDialog.closeDialog(activity);
                                // Codes 1 and 0 both open the page and run the listener; any other
                                // code shows a toast, and the user stays on the current page.
                                if (1 == code || 0 == code) {
                                    forward(bWeb, nextWebPage);

                                    if (forwardListener != null) {
                                        forwardListener.after();
                                    }
                                } else {
                                    Toast.makeText(activity, "获取资源失败,请稍后...", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });
    }

    private static void forwardURL(final Activity activity, final IWebPage bWeb, final PageJumpInfo nextWebPage,
            final ForwardListener forwardListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                forward(bWeb, nextWebPage);
                if (forwardListener != null) {
                    forwardListener.after();
                }
            }
        });
    }
}
