package com.quanora.iloanlib.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.manager.update.callback.Action;
import com.quanora.iloanlib.platform.components.IloanHomeActivity;
import com.quanora.iloanlib.platform.utils.CustomDialogFactory;
import com.quanora.iloanlib.platform.utils.IloanLibFactory;
import com.quanora.iloanlib.platform.utils.LoginManager;

/**
 * 宿主App启动SDK的入口：
 * getInstance().fromActivity(a).prepare(keplerPolicy).login(loginPolicy).success(action).error(action).start()。
 * start()准备资源、登录并初始化SDK，成功（结果码0或1）时打开SDK首页并回调success，否则回调error
 */
public class SDKExternalAPI {

    private static final String TAG = SDKExternalAPI.class.getSimpleName();

    /** 启动参数不完整时回调error的结果码（与初始化失败相同） */
    private static final int CODE_ERROR = 2;

    private static SDKExternalAPI instance;

    private Activity mActivity;
    private KeplerPolicy mKeplerPolicy;
    private LoginPolicy mLoginPolicy;
    private Action mSuccess;
    private Action mError;

    private SDKExternalAPI() {
    }

    public static synchronized SDKExternalAPI getInstance() {
        if (instance == null) {
            instance = new SDKExternalAPI();
        }
        return instance;
    }

    public SDKExternalAPI fromActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public SDKExternalAPI prepare(KeplerPolicy keplerPolicy) {
        mKeplerPolicy = keplerPolicy;
        return this;
    }

    public SDKExternalAPI login(LoginPolicy loginPolicy) {
        mLoginPolicy = loginPolicy;
        return this;
    }

    public SDKExternalAPI success(Action action) {
        mSuccess = action;
        return this;
    }

    public SDKExternalAPI error(Action action) {
        mError = action;
        return this;
    }

    public void start() {
        final Activity activity = mActivity;
        final Action success = mSuccess == null ? Action.DEFAULT : mSuccess;
        final Action error = mError == null ? Action.DEFAULT : mError;
        if (activity == null || mKeplerPolicy == null || mLoginPolicy == null || mLoginPolicy.mLoginInfo == null) {
            error.doAction(CODE_ERROR, "没有设置启动参数", null);
            return;
        }
        String msg = mKeplerPolicy.check();
        if (!TextUtils.isEmpty(msg)) {
            error.doAction(CODE_ERROR, msg, null);
            return;
        }
        LoginInfo loginInfo = mLoginPolicy.mLoginInfo;
        IloanLibFactory.init(activity.getApplicationContext(), loginInfo.getLoginId());
        LoginManager.getInstance().login(activity, loginInfo);
        // The policy's update callback closes this dialog before it hands on the result.
        CustomDialogFactory.showProcessDialog(activity);
        // An init failure is reported from the init thread: the host's callbacks run on its UI thread.
        mKeplerPolicy.prepare(activity, (code, resultMsg, object) -> activity.runOnUiThread(() -> {
            if (code == 0 || code == 1) {
                activity.startActivity(new Intent(activity, IloanHomeActivity.class));
                success.doAction(code, resultMsg, object);
            } else {
                error.doAction(code, resultMsg, object);
            }
        }));
    }

    /**
     * 退出SDK：释放初始化的SDK与登录状态、页面样式
     */
    public void destroySelf() {
        Initializer.getInstance().clear();
        if (mKeplerPolicy != null) {
            mKeplerPolicy.destroy();
        }
        LoginManager.getInstance().logout();
        mActivity = null;
        mKeplerPolicy = null;
        mLoginPolicy = null;
        mSuccess = null;
        mError = null;
    }

    /**
     * 由页面退出SDK
     *
     * @param onCloseSDKCallback 页面给出的关闭回调数据（JSON），宿主App未注册关闭回调，仅记录
     */
    public void destroySelf(String onCloseSDKCallback) {
        PALog.i(TAG, "页面退出SDK: " + onCloseSDKCallback);
        destroySelf();
    }
}
