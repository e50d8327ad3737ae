/*
 * Base screen for the app's activities. onCreate sets the layout from getLayoutId, then calls
 * initViews, initData and initListeners in that order. onDestroy calls releaseResources, then
 * drops any Rx subscriptions gathered through addSubscription. It also reports resume and pause to
 * the analytics agent and keeps one reusable progress dialog. It wraps screen changes in fixed
 * enter and exit animations and offers helpers for field errors, confirm dialogs and posting a log
 * record to the server.
 */
package cn.garnetro.rongxie.rx99dai.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.net.RXNetService;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @description 这个类用来封装一些通用的方法
 * @pubulic class:BaseActivity
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Created on the first addSubscription call; it stays null if a subclass never adds one, which
     * onDestroy checks for.
     */
    private CompositeSubscription subscriptions;
    public RxPermissions permissions;
    public Context context;
    public Resources resources = RxApplication.getInstance().getResources();
    /**
     * One dialog is reused across show calls. It is set back to null after a successful dismiss,
     * so the next show builds a new one.
     */
    private ProgressDialog progressDialog;
    protected RXNetService netService = RxApplication.getInstance().getBackupNetService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so the views that subclasses look up or bind already exist.
        setContentView(getLayoutId());
        permissions = RxPermissions.getInstance(RxApplication.getInstance().getApplicationContext());
        // Assigned before the init hooks run, so subclass code in them and in later click or
        // permission callbacks can pass it to dialogs, toasts and intents.
        context = BaseActivity.this;
        initViews();
        initData();
        initListeners();
    }

    /**
     * 返回Activity的布局id, 子类必须实现
     *
     * @return
     */
    protected abstract int getLayoutId();


    /**
     * Collects subscriptions whose lifetime should end with the activity; onDestroy unsubscribes
     * them all in one call.
     */
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();


    /**
     * Unchecked cast: the caller's target type must match the view class in the layout, or a
     * ClassCastException is thrown where the result is assigned.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return (T) super.findViewById(id);
    }

    /**
     * 释放资源
     */
    protected abstract void releaseResources();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the platform's onDestroy; subclasses release bindings and views here, and the
        // subscriptions are cut afterwards.
        releaseResources();
        if (subscriptions != null && subscriptions.hasSubscriptions()) subscriptions.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

    /**
     * 显示加载提示框
     * @return
     */
    public  ProgressDialog  showLoadingDialog() {
        return showProgressDialogById(R.string.loading);
    }

    public ProgressDialog showProgressDialogById(int resId) {
        return showProgressDialog(getString(resId));
    }

    /**
     * Returns null and shows nothing once the activity is finishing. Otherwise it creates the
     * shared dialog only if none exists, so a repeat call just replaces the message of the dialog
     * already showing.
     */
    public ProgressDialog showProgressDialog(String message) {
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = MdDialogUtils.createProgressDialog(this, message);
            }
            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
            return progressDialog;

        }
        return null;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                // If dismiss throws, the field is kept, so the next show call reuses the same
                // dialog object.
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is built on the passed context rather than on this activity. Confirming closes
     * this activity with the back animation only when isFinish is true.
     */
    public void showConfirmDialog(Context context, String title, String message,final boolean isFinish) {
        MdDialogUtils.showConfirmDialog(context, title, message, new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View confirmButton) {
                if (isFinish){
                    finishWithAnim();//退出当前页面
                }

            }
        });
    }


    //上报日志
    public void reportLog(final Context context, final String userId, final String loginName, final String zxType, final String status,final String errorLog) {

        // Starts from an empty map so the parameters are filled inside flatMap, and the POST only
        // happens on subscription, on an IO thread.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(ArrayMap<String, String> stringStringArrayMap) {
                        return fillParams(stringStringArrayMap);
                    }

                    public  Observable<BaseBean> fillParams(ArrayMap<String, String> params) {
                        params.put("type", "zhengxinLog");
                        params.put("userid", userId);
                        params.put("loginName", loginName);
                        params.put("SystemType", "Android");
                        params.put("zxtype", zxType);
                        params.put("status", status);
                        // For an error status the device's network state text is appended to the
                        // log: errorLog "timeout" becomes "timeout" followed by the network info.
                        // Any other status sends errorLog unchanged.
                        if (TextUtils.equals(status, "错误")){
                            String allLog = NetWorkStateUtils.getNetworkStateInfo(context);
                            params.put("errorLog", errorLog +allLog);
                        }else {
                            params.put("errorLog", errorLog);
                        }
                        return RetrofitUtils.getInstance().postBaseBean(params);
                    }
                })
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.e("zxlog---onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {
                    }


                });



    }



    /**
     * 让EditText获取焦点
     * @param et
     */
    public void focusField(final AppCompatEditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.findFocus();
    }

    public void showFieldError(int resId, String errorMsg, final AppCompatEditText et) {
        Drawable drawable = resources.getDrawable(resId);
        // The error icon is drawn as a 70 by 70 pixel square next to the field's error text.
        drawable.setBounds(0, 0, 70, 70);
        et.setError(errorMsg, drawable);
        focusField(et);
    }

    public void startActivityWithAnim(Context from, Class<? extends Activity> to) {
        Intent intent = new Intent(from, to);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    public void startActivityAndFinish(Context from, Class<? extends Activity> to) {
        Intent intent = new Intent(from, to);
        startActivity(intent);
        finish();
        // The platform expects the transition override right after startActivity or finish, so it
        // comes last.
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    public void finishWithAnim() {
        finish();
        overridePendingTransition(R.anim.anim_enter2,R.anim.anim_exit2);
    }
}
