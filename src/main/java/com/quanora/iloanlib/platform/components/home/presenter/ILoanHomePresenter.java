package com.quanora.iloanlib.platform.components.home.presenter;

import android.app.Activity;

import com.quanora.iloanlib.platform.components.home.view.ILoanHomeView;
import com.quanora.iloanlib.platform.utils.PluginUtil;
import com.quanora.iloanlib.platform.view.HeadView;

/**
 * SDK首页的标题栏点击处理：左右按钮交还页面，点击标题显示版本信息
 */
public class ILoanHomePresenter implements HeadView.OnTitleBarClickListener {

    private final Activity activity;
    private final ILoanHomeView view;

    private ILoanHomePresenter(Activity activity, ILoanHomeView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 每个首页各用一个presenter（不跨页面保存，避免持有已关闭的页面）
     */
    public static ILoanHomePresenter getInstance(Activity activity, ILoanHomeView view) {
        return new ILoanHomePresenter(activity, view);
    }

    public void showVersion() {
        if (activity.isFinishing()) {
            return;
        }
        view.showDialog(true, "SDK版本：" + PluginUtil.getSdkVersionName() + "(" + PluginUtil.getSdkVersionCode()
                + ")\n打包日期：" + PluginUtil.PACKAGE_DATE);
    }

    @Override
    public void onClickTitleText() {
        view.onCLickHeaderMiddle();
    }

    @Override
    public void onClickRightButton(String callback) {
        view.onClickHeaderRight(callback);
    }

    @Override
    public void onClickLeftButton(String callback) {
        view.onClickHeaderLeft(callback);
    }
}
