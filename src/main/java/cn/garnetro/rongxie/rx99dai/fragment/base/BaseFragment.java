/*
 * Supplies the shared lifecycle for the app's fragments. onCreate caches the host activity as
 * context, the application resources and a network service. onCreateView delegates to createView,
 * and onViewCreated calls loadData and then lazyLoad. onDestroyView calls releaseViews and then
 * unsubscribes everything added through addSubscription. It also manages one reusable progress
 * dialog and offers helpers for starting activities and finding views.
 */
package cn.garnetro.rongxie.rx99dai.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.net.RXNetService;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * fragment的基类
 */
public abstract class BaseFragment extends RxFragment {
    protected RXNetService netService;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 资源
     */
    public Resources resources;
    /**
     * 订阅链(仅仅在每一个Fragment中有)
     */
    private CompositeSubscription subscriptions;
    /**
     * 进度框
     */
    private ProgressDialog progressDialog;

    /**
     * 继承并实例化一些变量
     *
     * @param savedInstanceState 保存数据的容器
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context holds the host Activity, which subclasses use for toasts and dialogs.
        context = getActivity();
        resources = RxApplication.getInstance().getResources();
        netService = RxApplication.getInstance().getBackupNetService();
    }

    /**
     * 创建fragment视图并且和xml进行联系
     *
     * @param inflater           转换器
     * @param container          容器
     * @param savedInstanceState 保存数据的容器
     * @return 返回创建好的View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化关于数据和逻辑
     *
     * @param view               创建好的View
     * @param savedInstanceState 保存数据的容器
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment whose view is rebuilt requests its data
        // again.
        loadData();
        lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Creates the composite lazily, so a fragment that never adds a subscription never allocates
     * one.
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseViews runs before unsubscribing, so subclass callbacks that still arrive must
        // null-check their view fields.
        releaseViews();
        // After unsubscribe, RxJava 1 immediately unsubscribes anything later added to the same
        // composite. The field is reset so the next view gets a fresh composite.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;

    }

    /**
     * 创建一个View的方法
     *
     * @param inflater           转换器
     * @param container          容器
     * @param savedInstanceState 保存数据的容器
     * @return 返回创建好的View
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    protected void releaseViews() {
    }

    /**
     * 视图创建后、loadData之后调用(子类按需覆盖)
     */
    protected void lazyLoad() {
    }


    /****************************************
     * 显示进度对话框.
     *
     * @param msg message
     ****************************************/
    public ProgressDialog showProgressDialog(String msg) {
        // Returns null without showing anything when the host activity is finishing. Otherwise one
        // dialog instance is reused, and only its message changes between calls. getActivity()
        // must not be null here.
        if (!getActivity().isFinishing()) {
            if (progressDialog == null) {
                progressDialog = MdDialogUtils.createProgressDialog(context, msg);
            }
            // Covers the factory returning null, in which case the method returns null.
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
            return progressDialog;
        }
        return null;
    }

    /**
     * ****************************************
     * 移除进度对话框.
     * ****************************************
     */
    public void dismissProgressDialog() {
        // The field is cleared only after a successful dismiss, so the next showProgressDialog
        // builds a fresh dialog; if dismiss throws, the old instance is kept.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开Activity的统一方法.
     *
     * @param activityClass activityClass
     */
    public void openActivity(Context context, Class<? extends Activity> activityClass) {
        // The Intent uses the passed context, while the transition animation is applied to this
        // fragment's host activity.
        startActivity(new Intent(context, activityClass));
        getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    protected <T extends View> T findView(int vid) {
        // Searches the whole activity hierarchy, not only this fragment's view; with the unchecked
        // cast, a wrong T shows up as a ClassCastException at the caller's assignment.
        T t = (T) getActivity().findViewById(vid);
        return t;
    }

}
