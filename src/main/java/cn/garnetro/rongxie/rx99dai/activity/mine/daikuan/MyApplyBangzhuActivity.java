/*
 * This screen shows the logged-in user's help-loan application records and lets the user delete
 * them. initData starts an encrypted list request; each response row is decrypted and parsed, and
 * its beans are collected one at a time into applyList. When the stream completes or fails,
 * refreshList shows either the empty text or a freshly built list. Tapping a row opens one of two
 * progress screens depending on isSales, and the delete button asks for confirmation, sends a
 * delete request, and removes the row locally only on "suc". If the screen was opened from a push
 * notification, initData also marks the stored payload as clicked and refreshes the launcher
 * badge.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ApplyHelpInfoEntity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 我的贷款-帮助贷款 申请记录
 */

public class MyApplyBangzhuActivity extends BaseActivity {
    /**
     * These views are looked up in initViews. progressWheel is null-checked by the load
     * subscriber, but refreshList and the delete callback use recyclerView and emptyView directly.
     */
    private ProgressWheel progressWheel;
    private LuRecyclerView recyclerView;
    private AppCompatTextView emptyView;

    private LuRecyclerViewAdapter adapter;
    /**
     * Set by buildListParams during loadApplyList and reused by deleteApply. Deletes can only
     * start from rows of a loaded list, so the token is set by then.
     */
    private String token;
    /**
     * Beans accumulate here across onNext calls and the list is not cleared before a load, so each
     * load appends. It is also the adapter's data, which deleteApply edits by position.
     */
    private List<ApplyHelpInfoEntity.ApplyHelpInfoBean> applyList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.act_myapply_bangzhu;
    }

    @Override
    protected void initViews() {
        // The ViewBinder also sets a click listener on iv_back. A view keeps only the last
        // listener set, and both listeners call finishWithAnim.
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithAnim();
            }
        });
        // RxTextView.text returns an action that sets the text, and call applies it immediately.
        RxTextView.text((TextView) findView(R.id.tv_titlebar_title)).call("帮助贷-进度查询");
        progressWheel = (ProgressWheel) findView(R.id.progress_wheel);
        recyclerView = (LuRecyclerView) findView(R.id.recyclerView);
        emptyView = (AppCompatTextView) findView(R.id.tv_empty);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The load runs asynchronously; the notification handling below does not wait for it.
        loadApplyList();
        //用户通知栏点击 更改为已读状态
        try {

            // getExtras() is null on a launch without extras, and a missing key reads as 0. The
            // catch below absorbs the exception from a null bundle, so a normal launch simply
            // skips this block.
            int pid = this.getIntent().getExtras().getInt("gpush_payload_id");
            if (pid != 0) {
                // LitePal looks up the stored push payload with this pid. Setting isclick to "1"
                // is what removes it from the unread count recomputed below.
                GPushPayloadBean gpsBean = DataSupport.where("pid = ?", pid + "").findFirst(GPushPayloadBean.class);
                if (gpsBean != null) {
                    gpsBean.setIsclick("1");
                    gpsBean.save();
                    //状态栏数字变化
                    ShortcutBadger.applyCount(this, DataSupport.where("isclick = ?", "0")
                            .find(GPushPayloadBean.class).size());
                    // Notifies RxBus subscribers with postCode(0, 23) after the badge is reset to
                    // the number of payloads still marked isclick "0".
                    RxBus.getInstance().postCode(0, 23);
                }
            }
        } catch (Exception e) {
            Logger.d("e=" + e, new Object[0]);
        }
    }

    /**
     * 获取帮助贷申请申请记录
     */
    private void loadApplyList() {

        // bindToLifecycle ties the subscription to the activity's lifecycle. Each response row's d
        // field is decrypted and parsed, its rows are emitted one bean at a time, and they are
        // handled on the main thread.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildListParams())
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, ApplyHelpInfoEntity>() {
                    @Override
                    public ApplyHelpInfoEntity call(AesEntity.RowsBean rowsBean) {
                        // A decrypt or JSON failure thrown inside map reaches onError, which still
                        // shows whatever was collected.
                        String aesStr = RetrofitUtils.getInstance().decrypt(rowsBean.getD());
                        return GsonUtil.fromJson(aesStr, ApplyHelpInfoEntity.class);
                    }
                })
                .flatMap(new Func1<ApplyHelpInfoEntity, Observable<ApplyHelpInfoEntity.ApplyHelpInfoBean>>() {
                    @Override
                    public Observable<ApplyHelpInfoEntity.ApplyHelpInfoBean> call(ApplyHelpInfoEntity e) {
                        // Observable.from emits the rows in order. An empty rows list completes
                        // without any onNext, which leads to the empty view.
                        return Observable.from(e.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyHelpInfoEntity.ApplyHelpInfoBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The null check guards against the wheel missing from the layout;
                        // bringToFront keeps it above the list.
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                            progressWheel.bringToFront();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // refreshList runs only once, after every bean has been added, so the
                        // adapter is built from the full list.
                        refreshList();//刷新列表
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("e=" + e, new Object[0]);
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Rows received before the failure are still shown, together with the
                        // failure toast.
                        refreshList();//刷新列表
                        ToastUtils.showToast(MyApplyBangzhuActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(ApplyHelpInfoEntity.ApplyHelpInfoBean applyHelpInfoBean) {
                        String result = applyHelpInfoBean.getResult();
                        String msg = applyHelpInfoBean.getMsg();
                        // A "token" row carries a message for the user rather than record data, so
                        // it is shown as an alert and kept out of the list.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(MyApplyBangzhuActivity.this, msg);
                        } else {
                            applyList.add(applyHelpInfoBean);
                        }
                    }
                });
    }

    private String buildListParams() {
        // Reads the saved user token into the field so deleteApply can reuse it. encrypt takes the
        // request as alternating keys and values.
        token = RxApplication.getInstance().getProperty("user.token_user");
        String contentStr = RetrofitUtils.getInstance().encrypt("type", "GetLoansApplicationList", "token", token);
        return contentStr;
    }

    /**
     * 申请人记录列表
     */
    private void refreshList() {
        // The layout manager and adapter are rebuilt on every call. An empty list hides the
        // recycler and shows only the empty text.
        if (applyList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无申请记录");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
            // CommonAdapter receives applyList, the same list deleteApply removes from before it
            // notifies this wrapper.
            adapter = new LuRecyclerViewAdapter(new CommonAdapter<ApplyHelpInfoEntity.ApplyHelpInfoBean>(MyApplyBangzhuActivity.this, R.layout.item_help_apply, applyList) {

                @Override
                protected void convert(ViewHolder holder, final ApplyHelpInfoEntity.ApplyHelpInfoBean bean, final int i) {

                    String xAddTime = bean.getXAddTime(); //贷款时间
                    final String dkType = bean.getDkType(); //94为信用贷款, 其他为抵押贷款
                    String dkje = bean.getDkje(); //万为单位
                    String creditperiodType = bean.getCreditperiodType(); //个月数
                    String mdstatus1 = bean.getMdstatus1();
                    final String id = bean.getID();//记录id
                    final String isSales = bean.getIsSales();//机构申请是11
                    final String buyId = bean.getBuyId();//购买需求id
                    holder.setText(R.id.tv_time, "贷款时间: " + xAddTime);
                    if (dkType.equals("94")) {
                        holder.setText(R.id.tv_type, "信用贷款");
                    } else {
                        holder.setText(R.id.tv_type, "抵押贷款");
                    }
                    // For example, dkje "5" and creditperiodType "12" render as "5万/12个月"; both
                    // values are shown exactly as received.
                    holder.setText(R.id.tv_xuqiu, dkje + "万/" + creditperiodType + "个月");
                    // The status button's label is the server's mdstatus1 text.
                    holder.setText(R.id.btn_shouli, mdstatus1);
                    holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // TextUtils.equals is null-safe. "11" opens the institution progress
                            // screen with dktype, buyid and mdid; any other value, including null,
                            // opens the help-loan progress screen with only mdid and dktype.
                            if (TextUtils.equals(isSales, "11")) {
                                Intent intent = new Intent(MyApplyBangzhuActivity.this, JigouShenqingJinduActivity.class);
                                intent.putExtra("dktype", dkType);
                                intent.putExtra("buyid", buyId);
                                intent.putExtra("mdid", id);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else {
                                Intent intent = new Intent(MyApplyBangzhuActivity.this, HelpLoanJinduActivity.class);
                                intent.putExtra("mdid", id);
                                intent.putExtra("dktype", dkType);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // i is the position captured when this row was bound. The delete flow
                            // uses it as the index to remove from applyList.
                            showDeleteConfirm(i, id);
                        }
                    });
                }
            });
            recyclerView.setAdapter(adapter);
            // The whole list arrives in one request, and load-more paging is switched off.
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    //删除确认弹框
    private void showDeleteConfirm(final int position, final String uid) {
        // deleteApply runs only from onConfirm.
        MdDialogUtils.showConfirmDialog(MyApplyBangzhuActivity.this, "提示", "确定删除该记录吗?", new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                deleteApply(position, uid);
            }
        });
    }

    /**
     * 删除信息
     */
    private void deleteApply(final int position, String uid) {
        // Uses the same encrypted request and decrypt, parse and flatten steps as the list load,
        // with type DelLoansApplication, the saved token, and the record id as uid.
        RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", "DelLoansApplication", "token", token, "uid", uid))
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, DefaultEntity>() {
                    @Override
                    public DefaultEntity call(AesEntity.RowsBean rowsBean) {
                        String d = RetrofitUtils.getInstance().decrypt(rowsBean.getD());
                        return GsonUtil.fromJson(d, DefaultEntity.class);
                    }
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultModelEntity) {
                        return Observable.from(defaultModelEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The delete is covered by a progress dialog rather than the wheel;
                        // onCompleted and onError both dismiss it.
                        showProgressDialog("删除中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("e=" + e, new Object[0]);
                        dismissProgressDialog();
                        ToastUtils.showToast(MyApplyBangzhuActivity.this, "删除失败");
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultApplyNewBean) {
                        String result = defaultApplyNewBean.getResult();
                        String msg = defaultApplyNewBean.getMsg();
                        if (TextUtils.equals(result, "suc")) {
                            // Removal is by index, then the adapter is notified.
                            // notifyDataSetChanged rebinds the remaining rows so their captured
                            // positions match the list again; for example, deleting position 1 of
                            // 3 moves the old position 2 to 1.
                            applyList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyDataSetChanged();
                            //没有记录 显示空
                            if (applyList.size() == 0) {
                                // When the last record goes, the screen switches to the same empty
                                // state as refreshList's empty branch, without rebuilding the
                                // adapter.
                                emptyView.setText("暂无申请记录");
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            ToastUtils.showToast(MyApplyBangzhuActivity.this, "删除成功");
                        } else if (TextUtils.equals(result, "fail")) {
                            // A "fail" result keeps the row and shows the server's message. Any
                            // result other than "suc", "fail" or "token" changes nothing.
                            ToastUtils.showToast(MyApplyBangzhuActivity.this, msg);
                        } else if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(MyApplyBangzhuActivity.this, msg);
                        }
                    }
                });
    }


    @Override
    protected void releaseResources() {
        // Releases this activity's ButterKnife bindings; the generated unbind has nothing of its
        // own to clear.
        ButterKnife.unbind(this);
    }

    /**
     * Called by the generated binder's debounced click on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
