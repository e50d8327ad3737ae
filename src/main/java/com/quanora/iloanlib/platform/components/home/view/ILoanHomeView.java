package com.quanora.iloanlib.platform.components.home.view;

/**
 * SDK首页，由ILoanHomePresenter驱动
 */
public interface ILoanHomeView {

    void showToast(String msgString);

    /**
     * @param isAuto 为true时显示对话框
     */
    void showDialog(boolean isAuto, String param);

    void finishActivity();

    void onClickHeaderLeft(String tag);

    void onClickHeaderRight(String tag);

    void onCLickHeaderMiddle();
}
