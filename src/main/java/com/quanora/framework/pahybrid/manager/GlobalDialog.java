package com.quanora.framework.pahybrid.manager;

import android.app.Activity;

import com.quanora.iloanlib.platform.utils.CustomDialogFactory;

/**
 * 全局加载框（CustomDialogFactory的进度框）的关闭，在页面的UI线程上执行
 */
public class GlobalDialog {

    public static void closeDialog(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(CustomDialogFactory::closeProcessDialog);
        } else {
            CustomDialogFactory.closeProcessDialog();
        }
    }
}
