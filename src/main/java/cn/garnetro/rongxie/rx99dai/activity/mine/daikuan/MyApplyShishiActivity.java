/*
 * Shows the signed-in user's list of applications, fetched as encrypted rows from the server, and
 * lets the user open or delete each entry. The list is reloaded when the screen starts and again
 * whenever a bus message with code 8 arrives. Each load decrypts the response, parses it into
 * rows, and collects them into applyList. refreshList then either shows an empty-state text or
 * builds a fresh adapter over that list. A delete removes the row locally first and then sends a
 * delete request that reuses the token read during the last load.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanSqJiluEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyApplyShishiActivity extends BaseActivity{

    /**
     * Every visibility change on this view is null-checked, because the load callbacks can run at
     * any point after initViews.
     */
    private ProgressWheel progressWheel;
    LuRecyclerView recyclerView;
    AppCompatTextView emptyView;

    /**
     * Stays null until the first load that returns at least one row; refreshList replaces it with
     * a new instance on each non-empty load.
     */
    LuRecyclerViewAdapter adapter;

    /**
     * Set only by buildListParams, so deleteApply sends whatever token the most recent list load
     * read.
     */
    private String token;

    /**
     * Shared by the loader, which clears and refills it, the adapter, which renders it, and the
     * delete handler, which removes entries from it.
     */
    List<CurLoanSqJiluEntity.RowsBean> applyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_myapply_shishi;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });
        // RxTextView.text returns an action; calling it sets the text immediately, the same as
        // calling setText.
        RxTextView.text((TextView) findView(R.id.tv_titlebar_title)).call("实时贷-进度查询");
        findView(R.id.tv_add_more).setVisibility(View.VISIBLE);
        RxTextView.text((TextView) findView(R.id.tv_add_more)).call("添加机构");
        progressWheel = (ProgressWheel) findView(R.id.progress_wheel);
        recyclerView = (LuRecyclerView) findView(R.id.recyclerView);
        emptyView = (AppCompatTextView) findView(R.id.tv_empty);
    }

    @Override
    protected void initData() {
        // The first load starts before the bus subscription exists, so a code-8 message posted in
        // between does not trigger a second load.
        loadApplyList();
        subscribeRxBus();
    }

    /**
     * Any message posted on the bus with code 8 triggers a full reload. The subscription goes
     * through addSubscription in the base activity, which manages it from there.
     */
    private void subscribeRxBus() {
        addSubscription(
                RxBus.getInstance().toObservableCode(8, RxBusBaseMessage.class)
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                loadApplyList();
                            }
                        })
        );
    }

    /**
     * Emits one row at a time to the subscriber. onStart empties the list, each onNext adds a row,
     * and onCompleted or onError hides the spinner and rebuilds the view from whatever rows were
     * collected.
     */
    final void loadApplyList(){
        RetrofitUtils.getInstance().fetchEncryptedRows(buildListParams())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, CurLoanSqJiluEntity>() {
                    @Override
                    public CurLoanSqJiluEntity call(AesEntity.RowsBean rowsBean) {
                        // The payload sits encrypted in the d field; it is decrypted to JSON
                        // before Gson maps it onto the entity.
                        String d = rowsBean.getD();
                        String decodeD = RetrofitUtils.getInstance().decrypt(d);
                        CurLoanSqJiluEntity curLoanSqJiluEntity
                                = GsonUtil.fromJson(decodeD, CurLoanSqJiluEntity.class);
                        return curLoanSqJiluEntity;
                    }
                })
                .flatMap(new Func1<CurLoanSqJiluEntity, Observable<CurLoanSqJiluEntity.RowsBean>>() {
                    @Override
                    public Observable<CurLoanSqJiluEntity.RowsBean> call(CurLoanSqJiluEntity curLoanSqJiluEntity) {
                        // Splitting the rows into separate emissions means onNext runs once per
                        // row, and a "token" result can be handled for each row on its own.
                        return Observable.from(curLoanSqJiluEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurLoanSqJiluEntity.RowsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                            progressWheel.bringToFront();
                        }
                        // The list is cleared before any row arrives, and the adapter is notified,
                        // so a reload never shows stale rows next to new ones.
                        applyList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(MyApplyShishiActivity.this, "加载失败，请稍后重试");
                        // Rebuilding here shows the empty-state text if no rows arrived before the
                        // failure. Any rows that did arrive are still listed.
                        refreshList();
                    }

                    @Override
                    public void onNext(CurLoanSqJiluEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        // A row whose result is "token" is not data: its message is shown in an
                        // alert and the row is left out of the list.
                        if (TextUtils.equals(result, "token")){
                            MdDialogUtils.showAlert(MyApplyShishiActivity.this, msg);
                        } else {
                            applyList.add(rowsBean);
                        }
                    }
                });
    }

    /**
     * Reads the stored user token each time and packs it with the request type into the encrypted
     * request string.
     */
    private String buildListParams() {
        token = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance()
                .encrypt(
                        "type",
                        "GetUserShiShiDaiShenQing",
                        "token",
                        token
                );
    }

    /**
     * With zero rows, the list is hidden and the empty text is shown. Otherwise a new layout
     * manager and a new adapter are attached over applyList, replacing any earlier adapter.
     */
    private void refreshList() {
        if (applyList.size() == 0){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无申请记录");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
            adapter = new LuRecyclerViewAdapter(new CommonAdapter<CurLoanSqJiluEntity.RowsBean>(
                    this,
                    R.layout.item_myapply_shishi,
                    applyList
            ) {
                @Override
                protected void convert(
                        final ViewHolder holder, CurLoanSqJiluEntity.RowsBean rowsBean, final int position
                ) {
                    String photo = rowsBean.getPhoto();
                    String name = rowsBean.getName();
                    final String id = rowsBean.getID();
                    rowsBean.getUrl();

                    ImageView iv_cp_icon = (ImageView) holder.getView(R.id.iv_cp_icon);
                    // The photo value is appended as-is to the images-site system property, or to
                    // the default prefix when that property is not set. The placeholder drawable
                    // shows until the image loads.
                    Glide.with(MyApplyShishiActivity.this)
                            .load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + photo)
                            .placeholder(R.drawable.logoshuiyin120)
                            .centerCrop()
                            .into(iv_cp_icon);

                    holder.setText(R.id.tv_cp_name, name);
                    holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(
                                    MyApplyShishiActivity.this,
                                    CurrentLoanDetailsActivity.class
                            );
                            // The detail screen receives the row's ID under the key
                            // "curloan.product_id".
                            intent.putExtra("curloan.product_id", id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        }
                    });
                    // The handler captures the position from bind time, along with the row's id;
                    // the id is what goes to the server.
                    holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row leaves the local list before the server answers; if the
                            // request itself fails, the list is reloaded from the server.
                            applyList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyDataSetChanged();
                            deleteApply(id);
                            // Removing the last row switches to the empty-state view right away,
                            // without waiting for the server.
                            if (applyList.size() == 0){
                                emptyView.setText("暂无申请记录");
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            recyclerView.setAdapter(adapter);
            // All rows come back in a single response, so paging is turned off.
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * Sends the type, the token cached by the last list load, and the id to the server. Because
     * delete buttons exist only after a load has run, the token has already been set by then.
     */
    private void deleteApply(String applyId) {
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance()
                        .encrypt(
                                "type",
                                "DelShiShiDaiShenQing",
                                "token",
                                token,
                                "id",
                                applyId
                        )
        )
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, DefaultEntity>() {
                    @Override
                    public DefaultEntity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String decodeD = RetrofitUtils.getInstance().decrypt(d);
                        DefaultEntity returnEntity = GsonUtil.fromJson(decodeD, DefaultEntity.class);
                        return returnEntity;
                    }
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(MyApplyShishiActivity.this, "删除失败，请稍后重试");
                        // Reloading from the server puts back any row that was removed locally but
                        // never deleted remotely.
                        loadApplyList();
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        String result = defaultBean.getResult();
                        String msg = defaultBean.getMsg();

                        // On "suc" nothing more is done, because the row already left the list. On
                        // "fail" the server's message is toasted, and on "token" it is shown in an
                        // alert. Any other result is ignored.
                        if (TextUtils.equals(result, "suc")) {

                        } else if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(MyApplyShishiActivity.this, msg);
                        } else if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(MyApplyShishiActivity.this, msg);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // throttleFirst lets only the first tap in each one-second window through. For example, a
        // double tap 300 ms apart opens the next screen once.
        RxView.clicks(findView(R.id.tv_add_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivityWithAnim(MyApplyShishiActivity.this, CurLoanJigouActivity.class);
                    }
                });
    }

    @Override
    protected void releaseResources() {

    }
}
