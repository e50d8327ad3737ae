/*
 * Loads the signed-in user's invitees from an encrypted endpoint and shows how many there are,
 * followed by the list, or a no-records label when nothing arrives. An RxJava chain carries the
 * data: the token-based request is encrypted, the reply row is decrypted and parsed into a
 * YaoqingListEntity, the count is shown on the main thread, and the entity is then flattened into
 * single entries. Each entry is appended to five parallel lists, and on completion those lists
 * feed a new YaoqingListAdapter. The chain is tied to the activity lifecycle through
 * bindToLifecycle.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.annotation.SuppressLint;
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
import cn.garnetro.rongxie.rx99dai.adapter.YaoqingListAdapter;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.YaoqingListEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ListViewHeightMatchUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyInviteActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.tv_renshu)
    TextView tvRenshu;
    @Bind(R.id.lv_wodeyaoqing)
    ListView lvYaoqingList;
    @Bind(R.id.tv_wujilu)
    TextView mTvWujilu;


    /**
     * These five lists run in parallel, so index i in each one describes the same invitee. addItem
     * appends to all five together to keep their lengths equal, which the adapter depends on.
     */
    private List<String> userNames = new ArrayList<>();
    private List<String> sexes = new ArrayList<>();
    private List<String> addTimes = new ArrayList<>();
    private List<String> moneys = new ArrayList<>();
    private List<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_myinvate;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        tvTitlebarTitle.setText("我的邀请");
        // The divider is one pixel high.
        lvYaoqingList.setDividerHeight(1);

        // The request body comes from buildInvitedListRequest. Every later stage runs once per
        // emitted row.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildInvitedListRequest())
                .compose(this.bindToLifecycle())
                // 解密返回数据并解析为邀请列表
                .map((AesEntity.RowsBean rowsBean) -> {
                    // The row's d field holds the encrypted payload, which is decrypted with the
                    // same RetrofitUtils instance that encrypted the request and then parsed from
                    // JSON.
                    String d = rowsBean.getD();
                    String decrypt = RetrofitUtils.getInstance().decrypt(d);
                    return GsonUtil.fromJson(decrypt, YaoqingListEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(yaoqingListEntity -> {
                    int invitedCount = yaoqingListEntity.getInvitedCount();
                    String result = yaoqingListEntity.getResult();
                    String msg = yaoqingListEntity.getMsg();
                    // A result of "token" makes the app show the server's message in an alert and
                    // leave the count unchanged. The entity still goes on to flatMap, so any list
                    // it carries is still shown.
                    if (TextUtils.equals(result, "token")) {
                        MdDialogUtils.showAlert(MyInviteActivity.this, msg);

                    } else {
                        // For example, an invitedCount of 3 is shown as "3人".
                        tvRenshu.setText(invitedCount + "人");

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<YaoqingListEntity, Observable<YaoqingListEntity.ListBean>>() {
                    @Override
                    public Observable<YaoqingListEntity.ListBean> call(YaoqingListEntity yaoqingListEntity) {
                        return Observable.from(yaoqingListEntity.getList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YaoqingListEntity.ListBean>() {
                    @Override
                    public void onCompleted() {
                        // An empty userNames after completion means no entries were emitted, so
                        // the no-records label is shown and no adapter is set.
                        if(userNames.size()==0){
                            mTvWujilu.setVisibility(View.VISIBLE);
                        }else{
                            // The adapter is created only once, after every entry has been
                            // appended, so the list is filled in a single step rather than row by
                            // row.
                            YaoqingListAdapter adapter = new YaoqingListAdapter(userNames, sexes, addTimes, moneys, photos);
                            lvYaoqingList.setAdapter(adapter);
                            ListViewHeightMatchUtils.matchHeight(lvYaoqingList);
                        }

                    }

                    // Any failure in the chain ends here; the user is told the load failed and
                    // the count and list stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(MyInviteActivity.this, "加载失败,请稍后重试");
                    }

                    @Override
                    public void onNext(YaoqingListEntity.ListBean listBean) {
                        addItem(listBean);
                    }

                    // Values are added as they come, nulls included, so all five lists grow by
                    // exactly one each and stay aligned.
                    public void addItem(YaoqingListEntity.ListBean listBean) {
                        String userName = listBean.getUserName();
                        String sex = listBean.getSex();
                        String addTime = listBean.getAddTime();
                        String money = listBean.getMoney();
                        String photo = listBean.getPhoto();

                        userNames.add(userName);
                        sexes.add(sex);
                        addTimes.add(addTime);
                        moneys.add(money);
                        photos.add(photo);

                    }
                });
    }

    /**
     * Reads the token when called and encrypts the key-value pairs type=GetInvitedList and
     * token=<token> into the request string.
     */
    private String buildInvitedListRequest() {
        String token =  RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt("type","GetInvitedList","token",token);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Takes no arguments because the view binder calls onClick() without passing the view.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }

    @Override
    protected void releaseResources() {
        // Clears the fields that ButterKnife.bind set in initViews.
        ButterKnife.unbind(this);
    }
}
