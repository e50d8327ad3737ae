/*
 * Creates the library's styled dialogs and manages one shared progress dialog and one shared
 * notice dialog through static fields. The plain and upload variants of showProcessDialog reuse
 * progressDialog while it is showing and otherwise open a new one. closeProcessDialog dismisses it
 * and always clears the field, so the next show starts fresh, and every show method handles its
 * own exceptions by closing. tokenOutTimeDialog closes any progress dialog first, then shows a
 * notice whose OK button tears down the SDK and finishes all activities.
 */
package com.quanora.iloanlib.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.iloanlib.R;
import com.quanora.iloanlib.api.SDKExternalAPI;

public class CustomDialogFactory {
    private static final String TAG = CustomDialogFactory.class.getSimpleName();
    /**
     * Shared by all the show methods: the plain and upload variants keep a dialog that is already
     * showing, while the contentInfo variant replaces it.
     */
    public static ProgressDialog progressDialog = null;
    /**
     * 公共全局dialog
     */
    public static Dialog dialog = null;


    /**
     * 自定义Dialog 样式为特殊dialog
     *
     * @param context  上下文
     * @param layoutId 要加载的布局
     * @return dialog
     */
    public static Dialog globalDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.iloan_dialogOptions);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(IloanLibFactory.selfResources.inflate((Activity) context, layoutId, null));
        return dialog;
    }

    /**
     * 自定义Dialog 样式为特殊dialog
     *
     * @param context  上下文
     * @param layoutId 要加载的布局
     * @return dialog
     */
    public static Dialog globalDialog(Context context, int layoutId, boolean canCancel) {
        Dialog dialog = new Dialog(context, R.style.iloan_dialogOptions);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(canCancel);
        dialog.setContentView(IloanLibFactory.selfResources.inflate((Activity) context, layoutId, null));
        return dialog;
    }

    /**
     * 全局的进度提示框
     *
     * @param context
     */
    public static void showProcessDialog(Context context) {
        try {
            // With a null field a new dialog opens; a kept dialog that no longer shows is replaced
            // below, and one still showing is left as it is, with its message.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(context, "", IloanLibFactory.selfResources.getString(R.string.iloan_loading_data), true, true);
            }
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(context, "", IloanLibFactory.selfResources.getString(R.string.iloan_loading_data), true, true);
            }
        } catch (Exception e) {
            // Any failure resets the shared field through closeProcessDialog.
            closeProcessDialog();
        }
    }

    /**
     * 全局的进度提示框
     *
     * @param context
     * @param contentInfo
     * @param cancelable
     */
    public static void showProcessDialog(Context context, String contentInfo, boolean cancelable) {
        try {
            // Closing first means a new dialog with this message is always created, even if
            // another is showing.
            closeProcessDialog();
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(context, "", TextUtils.isEmpty(contentInfo) ? IloanLibFactory.selfResources.getString(R.string.iloan_loading_data) : contentInfo, true, true);
            }
            // show was called with cancelable true; this call then applies the value the caller
            // asked for.
            progressDialog.setCancelable(cancelable);
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show(context, "", TextUtils.isEmpty(contentInfo) ? IloanLibFactory.selfResources.getString(R.string.iloan_loading_data) : contentInfo, true, true);
            }
        } catch (Exception e) {
            closeProcessDialog();
        }
    }

    /**
     * 关闭进度提示框
     */
    public static void closeProcessDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Cleared even when dismiss throws, so a dialog whose window failed is never reused.
            progressDialog = null;
        }
    }

    /**
     * 退出dialog
     *
     * @param activity   上下文
     * @param information 提示信息
     */
    public static void tokenOutTimeDialog(final Activity activity, String information) {
        try {
            closeProcessDialog();
            // While the shared notice is showing, further calls only close the progress dialog and
            // show nothing new.
            if (dialog == null || !dialog.isShowing()) {
                dialog = CommonUtil.createDialog(R.layout.iloan_notice_dialog, activity, "center");
                TextView tv = (TextView) dialog.findViewById(R.id.dialog_text);
                if (TextUtils.isEmpty(information)) {
                    information = "登录超时，请重新登录";
                }
                tv.setText(information);

                dialog.findViewById(R.id.bt_normal_dialog_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        // The notice can't be cancelled, so OK is the only way to close it, and it
                        // always ends in destroySelf and finishAllActivity.
                        SDKExternalAPI.getInstance().destroySelf();
                        ActivityHolder.getInstance().finishAllActivity();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            closeProcessDialog();
        }
    }

    public static void showProcessDialogForUpload(Context context){
        PALog.i(TAG, "showProcessDialog-5");
        try {
            if (progressDialog == null) {
                // Cancelable is false here, unlike the loading variant, so back can't dismiss it;
                // a loading dialog that is already showing is reused with its own text.
                progressDialog = ProgressDialog.show(context, "", IloanLibFactory.selfResources.getString(R.string.uploading), true, false);
            }
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(context, "", IloanLibFactory.selfResources.getString(R.string.uploading), true, false);
            }
        } catch (Exception e) {
            closeProcessDialog();
        }
    }

}
