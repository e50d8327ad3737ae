/*
 * Lists the institutions a user can add for real-time loans and submits an application for the one
 * tapped. initData sets the title and calls loadProducts. Both requests send parameters encrypted
 * with the stored user token, decrypt each response row's payload, parse it from JSON and split it
 * into single beans that reach the subscriber on the main thread. Each accepted product bean is
 * appended to products and the list is shown again. Tapping an item calls submitApply, which on a
 * "suc" result posts an RxBus event and closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanProductEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 实时贷申请机构界面
 */
public class CurLoanJigouActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;

    /**
     * Holds rows in arrival order. The adapter reads this list directly, and nothing in this class
     * clears it.
     */
    private List<CurLoanProductEntity.RowsBean> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_curloan_addjigou;
    }

    @Override
    protected void initViews() {
        // The bound fields stay null until this runs, and initData uses tvTitlebarTitle without a
        // null check, so binding must come first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("实时贷-添加机构");
        loadProducts();
    }

    /**
     * 加载 申请实时贷机构列表
     */
    private void loadProducts() {
        // Each envelope row holds an encrypted payload in getD. It is decrypted to JSON and parsed
        // to CurLoanProductEntity, and flatMap then emits its rows one at a time, so the
        // subscriber gets one onNext per institution.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildProductParams())
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, String>() {
                    public String call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String rtnJson = RetrofitUtils.getInstance().decrypt(d);
                        return rtnJson;
                    }
                })
                .map(new Func1<String, CurLoanProductEntity>() {
                    public CurLoanProductEntity call(String s) {
                        CurLoanProductEntity entity = GsonUtil.fromJson(s, CurLoanProductEntity.class);
                        return entity;
                    }
                })
                .flatMap(new Func1<CurLoanProductEntity, Observable<CurLoanProductEntity.RowsBean>>() {
                    public Observable<CurLoanProductEntity.RowsBean> call(CurLoanProductEntity curLoanProductEntity) {
                        return toRows(curLoanProductEntity);
                    }

                    public Observable<CurLoanProductEntity.RowsBean> toRows(CurLoanProductEntity
                                                                                    curLoanProductEntity) {
                        // An empty list emits nothing and goes straight to onCompleted, which
                        // hides the spinner and leaves the list empty. A null list makes
                        // Observable.from throw, and the operator passes that to onError, which
                        // shows the load-failure toast.
                        List<CurLoanProductEntity.RowsBean> rowsBeen = curLoanProductEntity.getRows();
                        return Observable.from(rowsBeen);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurLoanProductEntity.RowsBean>() {
                    public void onStart() {
                        super.onStart();
                        // The null guards cover callbacks that arrive after releaseResources has
                        // unbound the views.
                        if (mProgressWheel != null) mProgressWheel.setVisibility(View.VISIBLE);
                    }

                    public void onCompleted() {
                        if (mProgressWheel != null)
                            mProgressWheel.setVisibility(View.GONE);
                    }

                    public void onError(Throwable e) {
                        if (mProgressWheel != null)
                            mProgressWheel.setVisibility(View.GONE);
                        ToastUtils.showToast(CurLoanJigouActivity.this, "加载失败");
                    }

                    public void onNext(CurLoanProductEntity.RowsBean rowsBean) {
                        showProduct(rowsBean);
                    }

                    /**
                     * 展示一个实时贷机构
                     */
                    public void showProduct(CurLoanProductEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        // result is a per-row status. "token" shows the server message in an alert
                        // and "fail" shows it as a toast. Any other value, null included, is
                        // treated as a product row: a row with result null and name X is added and
                        // X appears in the list.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(CurLoanJigouActivity.this, msg);
                        } else if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(CurLoanJigouActivity.this, msg);
                        } else {
                            // Each accepted row is appended, and then the layout manager and
                            // adapter are rebuilt over the whole list. With three rows the adapter
                            // is created three times, and the last one shows all three.
                            products.add(rowsBean);
                            setupRecyclerView();
                        }
                    }
                });
    }

    private String buildProductParams() {
        // encrypt takes alternating key and value arguments and returns the encrypted string sent
        // as the request.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String dataParams = RetrofitUtils.getInstance().encrypt(
                "type", "GetShiShiDai",
                "token", token
        );
        return dataParams;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CommonAdapter<CurLoanProductEntity.RowsBean> adapter = new CommonAdapter<CurLoanProductEntity.RowsBean>(this,
                R.layout.item_cur_apply_jigou, products) {
            // id is captured as final so the click listener for this row submits this row's
            // institution.
            protected void convert(ViewHolder holder, CurLoanProductEntity.RowsBean rowsBean, int position) {
                final String id = rowsBean.getID();
                String name = rowsBean.getName();
                String photo = rowsBean.getPhoto();
                holder.setText(R.id.tv_cp_name, name);
                ImageView iv_cp_icon = (ImageView) holder.getView(R.id.iv_cp_icon);
                // The URL is the system property rx99dai.imagesSite, or its built-in default,
                // followed directly by photo with no separator added. The placeholder shows until
                // the image loads, and centerCrop fills the icon.
                Glide.with(CurLoanJigouActivity.this).load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + photo)
                        .placeholder(R.drawable.logoshuiyin120)
                        .centerCrop().into(iv_cp_icon);

                holder.setOnClickListener(R.id.ll_cp_item, new View.OnClickListener() {
                    public void onClick(View v) {
                        submitApply(id);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    private void submitApply(final String id) {
        // This is the same decrypt, parse and flatten pipeline as loadProducts, but it parses
        // DefaultEntity and emits one status bean per onNext.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildApplyParams(id))
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, String>() {
                    public String call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String rtnJson = RetrofitUtils.getInstance().decrypt(d);
                        return rtnJson;
                    }
                })
                .map(new Func1<String, DefaultEntity>() {
                    public DefaultEntity call(String json) {
                        DefaultEntity entity = GsonUtil.fromJson(json, DefaultEntity.class);
                        return entity;
                    }
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return toBeans(defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> toBeans(DefaultEntity defaultEntity) {
                        List<DefaultEntity.DefaultBean> beans = defaultEntity.getRows();
                        return Observable.from(beans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    public void onStart() {
                        super.onStart();
                        // Shown on subscribe and dismissed in onCompleted or onError.
                        CurLoanJigouActivity.this.showProgressDialog("添加中..");
                    }

                    public void onCompleted() {
                        CurLoanJigouActivity.this.dismissProgressDialog();
                    }

                    public void onError(Throwable e) {
                        CurLoanJigouActivity.this.dismissProgressDialog();
                        ToastUtils.showToast(CurLoanJigouActivity.this, "添加失败");
                    }

                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        handleResult(defaultBean);
                    }

                    public void handleResult(DefaultEntity.DefaultBean defaultBean) {
                        String result = defaultBean.getResult();
                        String msg = defaultBean.getMsg();
                        // "token" shows an alert and "fail" shows a toast. Any other result except
                        // "suc" does nothing here, and the progress dialog is still dismissed in
                        // onCompleted.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(CurLoanJigouActivity.this, msg);
                        } else if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(CurLoanJigouActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // Code 8 with an empty message is posted before the screen closes, so
                            // subscribers to that code are notified of the successful application.
                            RxBus.getInstance().postCode(8, new RxBusBaseMessage());
                            finishWithAnim();
                        }
                    }
                });
    }

    private String buildApplyParams(String id) {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        // The request is built like the product list request, with the chosen institution id added
        // as a third key and value pair.
        String dataParams = RetrofitUtils.getInstance().encrypt(
                "type", "InsertShiShiDaiShenQing",
                "token", token,
                "id", id
        );
        return dataParams;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Unbinding nulls the view fields. That is why the progress wheel is null-checked in the
        // load callbacks.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
