package com.quanora.iloanlib.platform.plugins.pahybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.impl.CommonPluginImpl;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.utils.CommonUtil;
import com.quanora.iloanlib.platform.utils.CustomDialogFactory;
import com.quanora.iloanlib.platform.utils.DeviceInfoUtils;
import com.quanora.iloanlib.platform.view.ChoiceDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用界面能力：加载框、提示、对话框、设备信息、日志与埋点。对话框的选择结果回调给页面
 */
public class BusinessCommonPluginImpl extends CommonPluginImpl {

    private static final String TAG = BusinessCommonPluginImpl.class.getSimpleName();

    private final Activity activity;

    public BusinessCommonPluginImpl(BaseWebActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public String getPluginName() {
        return "BusinessCommon";
    }

    @Override
    public void loadingBegin() {
        loadingBegin(null);
    }

    @Override
    public void loadingBegin(final String msg) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }
        activity.runOnUiThread(() -> CustomDialogFactory.showProcessDialog(activity, msg == null ? "" : msg, true));
    }

    @Override
    public void loadingFinish() {
        activity.runOnUiThread(CustomDialogFactory::closeProcessDialog);
    }

    @Override
    public void tip(final String msg) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void alert(final String title, final String msg, final String buttonText, final String onCloseCallback) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "确定" : buttonText,
                        (dialog, which) -> mWebPage.getWebView().callJS(onCloseCallback, ""))
                .show());
    }

    /**
     * 左按钮为取消，右按钮为确定
     */
    @Override
    public void confirm(final String title, final String message, final String okText, final String cancelText,
                        final String onOkCallback, final String onCancelCallback) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            final ChoiceDialog dialog = new ChoiceDialog(activity, message,
                    TextUtils.isEmpty(cancelText) ? "取消" : cancelText, TextUtils.isEmpty(okText) ? "确定" : okText);
            dialog.setTitle(title);
            dialog.setOnDialogButtonClickedListener(new ChoiceDialog.OnDialogButtonClickedListener() {
                @Override
                public void onRightBtnClicked(android.view.View view) {
                    dialog.cancel();
                    mWebPage.getWebView().callJS(onOkCallback, "");
                }

                @Override
                public void onLeftBtnClicked(android.view.View view) {
                    dialog.cancel();
                    mWebPage.getWebView().callJS(onCancelCallback, "");
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCanceledOnKeyBack(false);
            dialog.show();
        });
    }

    @Override
    public void getDeviceInfo(String onOkCallback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("deviceId", CommonUtil.getMachineSN(activity));
            obj.put("model", Build.MODEL);
            obj.put("osVersion", Build.VERSION.RELEASE);
            obj.put("connectionType", DeviceInfoUtils.getNetworkType(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebPage.getWebView().callJS(onOkCallback, obj.toString());
    }

    @Override
    public void log(String param) {
        PALog.i(TAG, param);
    }

    @Override
    public void TDOnEvent(String id, String label, String param) {
        new OuterCommonPluginImpl(mWebPage).TDOnEvent(id, label, param);
    }
}
