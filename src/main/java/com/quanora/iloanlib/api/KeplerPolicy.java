/*
 * Holds the environment names, page UI info and auth mode chosen by the host through a Builder,
 * and applies them before the SDK starts. prepare records the result action, resets the framework
 * environment when both environment names are present, saves the auth mode to shared preferences,
 * and then calls initialize. initialize runs the Initializer and, when the update finishes, closes
 * the global dialog and passes the code and message to the stored action. check tells the caller
 * whether the required settings are missing, and destroy releases the page UI info.
 */
package com.quanora.iloanlib.api;

import android.app.Activity;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;
import com.quanora.framework.pahybrid.manager.GlobalDialog;
import com.quanora.framework.pahybrid.manager.update.callback.Action;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;

public class KeplerPolicy {

    public static final String PREFERENCES_EAUTHMODE = "eauth_mode_sp";

    public static final String TITLEBAR_COLOR = "titlebarcolor";// 标题栏背景色
    public static final String LOGO_URL = "logourl";// logo的网址
    public static final String BUTTON_COLOR = "buttonColor";// 按钮颜色
    public static final String PRO_NAME = "proName";// 产品名

    public static final String STG1 = "stg1";    // 测试环境1
    public static final String STG2 = "stg2";    // 测试环境2
    public static final String STG3 = "stg3";    // 测试环境3
    public static final String STG4 = "stg4";    // 测试环境4
    public static final String STG5 = "stg5";    // 测试环境5
    public static final String PRD = "prd";     // 生产环境

    private String ssEnv = "";
    private String pafEnv = "";
    private int eauthMode;

    private PageUIInfo mPageUIInfo;

    private Action mAction;


    private KeplerPolicy(Builder builder) {
        mPageUIInfo = builder.mPageUIInfo;
        ssEnv = builder.ssEnv;
        pafEnv = builder.pafEnv;
        eauthMode = builder.eauthMode;
    }


    /**
     * A null action falls back to Action.DEFAULT, so the callback in initialize always has a
     * target. The environment is reset only when both names are non-empty, and the method always
     * returns false.
     */
    protected boolean prepare(Activity activity, Action action) {
        mAction = null==action?Action.DEFAULT:action;
        if(!TextUtils.isEmpty(ssEnv) && !TextUtils.isEmpty(pafEnv)) {
            PaemConfigMgr.resetEnv(activity, ssEnv, pafEnv);
        }
        SharedPreferencesUtil.setValue(activity, KeplerPolicy.PREFERENCES_EAUTHMODE, "eauth_mode", eauthMode);
        initialize(activity);
        return false;
    }

    /**
     * Only onUpdateFinished is overridden here; the dialog is closed before the action runs, and
     * the object passed to the action is always null.
     */
    protected final void initialize(final Activity activity){
        Initializer.getInstance().init(activity, new OnUpdateFinishedListener() {
            @Override
            public void onUpdateFinished(int code, String msg, Object object) {
                GlobalDialog.closeDialog(activity);
                mAction.doAction(code,msg,null);
            }
        });
    }

    public void destroy(){
        if(null != mPageUIInfo) {
            mPageUIInfo.clean();
            mPageUIInfo = null;
        }
    }

    /**
     * Returns a message when either environment name or the page info is missing, otherwise an
     * empty string.
     */
    public String check(){
        if(TextUtils.isEmpty(ssEnv) || TextUtils.isEmpty(pafEnv) || null == mPageUIInfo){
            return "没有设置环境配置";
        }
        return "";
    }


    /**
     * Copies its fields into the policy when build is called; a new Builder starts with auth mode
     * 2 and no environment or page info.
     */
    public static class Builder {
        private int eauthMode = 2;
        private PageUIInfo mPageUIInfo;

        private String ssEnv;
        private String pafEnv;

        public Builder() {

        }

        /**
         * Copies an existing policy's settings, including its page info reference, into a new
         * builder.
         */
        private Builder(KeplerPolicy policy) {
            mPageUIInfo = policy.mPageUIInfo;
            ssEnv = policy.ssEnv;
            pafEnv = policy.pafEnv;
            eauthMode = policy.eauthMode;
        }

        public Builder setPageInfo(PageUIInfo pageUIInfo) {
            mPageUIInfo = pageUIInfo;
            return this;
        }

        public Builder setEnv(String ssEnv, String pafEnv) {
            this.ssEnv = ssEnv;
            this.pafEnv = pafEnv;
            return this;
        }

        /**
         * Ignores its argument and returns the builder unchanged, so the mode stays at the
         * builder's current value.
         */
        @Deprecated public Builder setEauthMode(int eauth_mode) {
            return this;
        }

        public KeplerPolicy build() {
            return new KeplerPolicy(this);
        }

    }
}
