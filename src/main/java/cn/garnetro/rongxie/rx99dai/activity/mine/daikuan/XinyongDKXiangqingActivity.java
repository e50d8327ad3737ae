/*
 * Shows one record's detail as a list of lines, each with a title, a name and a value. initData
 * takes the record id from the "id" intent extra, and loadDetail sends an encrypted GetxdjlInfo
 * request with the user token. Each encrypted response row is decrypted into entities, their rows
 * are flattened, and handleRow folds them one by one into three parallel lists. Only onCompleted
 * hands those lists to the adapter, so the list appears once the whole stream has finished.
 * releaseResources cancels the request before unbinding the views, so no callback reaches a nulled
 * field.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.XinyongDkXiangqingAdater;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ShenpiXiangqingEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class XinyongDKXiangqingActivity extends cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.listView1)
    ListView listView1;
    private XinyongDkXiangqingAdater adapter;
    /**
     * These are parallel lists fed by handleRow: index i of all three makes one adapter line, so
     * they grow together and keep equal length. They are never cleared, so a second loadDetail
     * would append to the first one's lines.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> columnNames = new ArrayList<>();
    private List<String> columnValues = new ArrayList<>();
    @Bind(R.id.progress_wheel)
    ProgressWheel progressWheel;
    /**
     * Held so that releaseResources can cancel the request if the screen closes before the request
     * ends.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dongtai_xinyong_xiangqing;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // This uses tvTitlebarTitle, so the views must already be bound by initViews.
        tvTitlebarTitle.setText("详细信息");
        Intent intent = getIntent();
        // A missing extra gives null, which is passed on unchanged as the uid.
        String uid = intent.getStringExtra("id");
        loadDetail(uid);
    }

    private void loadDetail(String uid) {
        String jsonStr;
        // The arguments are alternating key and value strings: the type, the user token read from
        // the app properties, and the record uid.
        jsonStr = RetrofitUtils.getInstance().encrypt("type", "GetxdjlInfo",
                "token", RxApplication.getInstance()
                        .getProperty("user.token_user"),
                "uid", uid);

        // The returned Subscription is the handle that releaseResources cancels.
        subscription = RetrofitUtils.getInstance().fetchEncryptedRows(jsonStr)
                .flatMap(new Func1<AesEntity.RowsBean, Observable<ShenpiXiangqingEntity>>() {
                    @Override
                    public Observable<ShenpiXiangqingEntity> call(AesEntity.RowsBean bean) {
                        // Each row carries its payload encrypted in d. The decrypted text is
                        // parsed as a JSON array of entities, so one response row can yield
                        // several entities, and each of those is then expanded into its rows.
                        String d = bean.getD();
                        String message = RetrofitUtils.getInstance().decrypt(d);
                        List<ShenpiXiangqingEntity> rowBeans = GsonUtil.fromJsonList(message, ShenpiXiangqingEntity.class);
                        return Observable.from(rowBeans);
                    }
                })
                .flatMap(new Func1<ShenpiXiangqingEntity, Observable<ShenpiXiangqingEntity.RowsBean>>() {
                    @Override
                    public Observable<ShenpiXiangqingEntity.RowsBean> call(ShenpiXiangqingEntity resultBean) {
                        return Observable.from(resultBean.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShenpiXiangqingEntity.RowsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs once when subscribe is called, before any row arrives; the null
                        // check guards against a field already cleared by unbind.
                        if (null != progressWheel) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != progressWheel) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Builds the adapter once from everything gathered; with zero rows it gets
                        // three empty lists and shows nothing. A null view here is caught and
                        // reported with the same toast as onError.
                        try {
                            adapter = new XinyongDkXiangqingAdater(titles, columnNames, columnValues);
                            listView1.setAdapter(adapter);
                            listView1.setDividerHeight(1);
                        } catch (NullPointerException ex) {
                            ToastUtils.showToast(XinyongDKXiangqingActivity.this, "获取数据失败,请重新打开!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the fetch, decryption, parsing or handleRow ends the stream
                        // here. onCompleted is then never called, so no adapter is set and the
                        // rows gathered so far are not shown.
                        if (null != progressWheel) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(XinyongDKXiangqingActivity.this, "获取数据失败,请重新打开!");
                    }

                    @Override
                    public void onNext(ShenpiXiangqingEntity.RowsBean rowBean) {
                        handleRow(rowBean);
                    }

                    public void handleRow(ShenpiXiangqingEntity.RowsBean rowBean) {
                        String title = rowBean.getTitle();
                        String columnInfo = rowBean.getColumnInfo();
                        String value = rowBean.getValue();
                        String result = rowBean.getResult();
                        String msg = rowBean.getMsg();

                        // A row whose result is "token" shows its msg in an alert and adds no
                        // lines, while later rows go on being gathered. TextUtils.equals also
                        // accepts null, so a null result falls to the else branch.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(XinyongDKXiangqingActivity.this, msg);
                        } else {
                            // Titles, names and values are added once per comma entry, the row's
                            // title with its first entry and "" with the others. For example,
                            // columnInfo "a,b" with value "1,2" adds titles (title, ""), two names
                            // and two values.
                            // columnInfo and value are parallel comma-separated lists
                            if (!TextUtils.equals(columnInfo, "") && !TextUtils.equals(value, "")) {
                                // If either string is empty, nothing is added, the title neither.
                                // Entries are paired by index: names[i] goes with values[i].
                                String[] names = columnInfo.split(",");
                                String[] values = value.split(",");
                                // The loop is bounded by the shorter array, so surplus names or
                                // values are dropped: "a,b,c" with "1,2" gives two lines and c is
                                // lost. split also drops trailing empty entries, so "a,b," yields
                                // only two names.
                                for (int i = 0; i < names.length && i < values.length; i++) {
                                    titles.add(i == 0 ? title : "");
                                    columnNames.add(names[i]);
                                    columnValues.add(values[i]);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Unsubscribing first stops further callbacks, which would otherwise run after unbind has
        // nulled the views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Reached through the ViewBinder's debounced listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
