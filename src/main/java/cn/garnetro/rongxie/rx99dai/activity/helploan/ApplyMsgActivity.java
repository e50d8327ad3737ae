/*
 * Runs the basic-information step of a collateral loan application. It collects birth date,
 * registration, occupation with its income fields, and collateral, then checks them and posts them
 * to the server. initData reads hand-off values from the Intent and fills the form, either from
 * the decrypted user profile or from those values. It also builds the birth-date picker, whose
 * lists are filled off the main thread. Choosing an occupation or wage form shows only the rows
 * that apply. submitForm validates, turns labels into codes and calls submitBasicInfo, and the
 * reply decides the next screen. The label texts act as the form's state, so every step compares
 * the same exact strings.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DiyaBaseInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.LocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description:抵押贷款基本信息
 */

public class ApplyMsgActivity extends BaseActivity {

    /**
     * Fields are package-private so ApplyMsgActivity$$ViewBinder, in the same package, can assign
     * them; each is null before bind and again after releaseResources unbinds.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rl_birth)
    RelativeLayout mRlBirth;
    @Bind(R.id.tv_huji)
    TextView mTvHuji;
    @Bind(R.id.rl_huji)
    RelativeLayout mRlHuji;
    @Bind(R.id.tv_zhiye)
    TextView mTvZhiye;
    @Bind(R.id.rl_zhiye)
    RelativeLayout mRlZhiye;
    @Bind(R.id.tv_gongzi_xingshi)
    TextView mTvGongziXingshi;
    @Bind(R.id.rl_gongzi_xingshi)
    RelativeLayout mRlGongziXingshi;
    @Bind(R.id.ll_gongzi_xingshi)
    LinearLayout mLlGongziXingshi;
    @Bind(R.id.et_daka_gongzi)
    AppCompatEditText mEtDakaGongzi;
    @Bind(R.id.ll_daka_gongzi)
    LinearLayout mLlDakaGongzi;
    @Bind(R.id.et_xianjin_gongzi)
    AppCompatEditText mEtXianjinGongzi;
    @Bind(R.id.ll_xianjin_gongzi)
    LinearLayout mLlXianjinGongzi;
    @Bind(R.id.tv_gongzuo_shijian)
    TextView mTvGongzuoShijian;
    @Bind(R.id.rl_gongzuo_shijian)
    RelativeLayout mRlGongzuoShijian;
    @Bind(R.id.ll_gongzuo_shijian)
    LinearLayout mLlGongzuoShijian;
    @Bind(R.id.et_duigong_liushui)
    AppCompatEditText mEtDuigongLiushui;
    @Bind(R.id.ll_duigong_liushui)
    LinearLayout mLlDuigongLiushui;
    @Bind(R.id.et_geren_daka)
    AppCompatEditText mEtGerenDaka;
    @Bind(R.id.ll_geren_daka)
    LinearLayout mLlGerenDaka;
    @Bind(R.id.et_gth_duigong_liushui)
    AppCompatEditText mEtGthDuigongLiushui;
    @Bind(R.id.ll_gth_duigong_liushui)
    LinearLayout mLlGthDuigongLiushui;
    @Bind(R.id.et_geren_liushui)
    AppCompatEditText mEtGerenLiushui;
    @Bind(R.id.ll_geren_liushui)
    LinearLayout mLlGerenLiushui;
    @Bind(R.id.tv_diyawu)
    TextView mTvDiyawu;
    @Bind(R.id.rl_diyawu)
    RelativeLayout mRlDiyawu;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;

    /**
     * Every setVisibility call this class makes on an ll_* row is paired with the same call on its
     * iv_* view, so the two must stay toggled together.
     */
    @Bind(R.id.iv_gongzi_xingshi)
    View mIvGongziXingshi;
    @Bind(R.id.iv_daka_gongzi)
    View mIvDakaGongzi;
    @Bind(R.id.iv_xianjin_gongzi)
    View mIvXianjinGongzi;
    @Bind(R.id.iv_gongzuoshijian)
    View mIvGongzuoshijian;
    @Bind(R.id.tv_gongsi_zhucedi)
    TextView mTvGongsiZhucedi;
    @Bind(R.id.rl_gongsi_zhucedi)
    RelativeLayout mRlGongsiZhucedi;
    @Bind(R.id.ll_gongsi_zhucedi)
    LinearLayout mLlGongsiZhucedi;
    @Bind(R.id.iv_gongsi_zhucedi)
    View mIvGongsiZhucedi;
    @Bind(R.id.tv_zhuce_shijian)
    TextView mTvZhuceShijian;
    @Bind(R.id.rl_zhuce_shijian)
    RelativeLayout mRlZhuceShijian;
    @Bind(R.id.ll_zhuce_shijian)
    LinearLayout mLlZhuceShijian;
    @Bind(R.id.iv_zhuce_shijian)
    View mIvZhuceShijian;
    @Bind(R.id.iv_duigong_liushui)
    View mIvDuigongLiushui;
    @Bind(R.id.iv_geren_daka)
    View mIvGerenDaka;
    @Bind(R.id.tv_jingying_suozaidi)
    TextView mTvJingyingSuozaidi;
    @Bind(R.id.rl_jingying_suozaidi)
    RelativeLayout mRlJingyingSuozaidi;
    @Bind(R.id.ll_jingying_suozaidi)
    LinearLayout mLlJingyingSuozaidi;
    @Bind(R.id.iv_jingying_suozaidi)
    View mIvJingyingSuozaidi;
    @Bind(R.id.tv_yingye_zhizhao)
    TextView mTvYingyeZhizhao;
    @Bind(R.id.rl_yingye_zhizhao)
    RelativeLayout mRlYingyeZhizhao;
    @Bind(R.id.ll_yingye_zhizhao)
    LinearLayout mLlYingyeZhizhao;
    @Bind(R.id.iv_yingye_zhizhao)
    View mIvYingyeZhizhao;

    @Bind(R.id.tv_gth_zhuceshijian)
    TextView mTvGthZhuceshijian;
    @Bind(R.id.rl_gth_zhuceshijian)
    RelativeLayout mRlGthZhuceshijian;
    @Bind(R.id.ll_gth_zhuceshijian)
    LinearLayout mLlGthZhuceshijian;
    @Bind(R.id.iv_gth_zhuce_shijian)
    View mIvGthZhuceShijian;
    @Bind(R.id.iv_gth_duigong_liushui)
    View mIvGthDuigongLiushui;
    @Bind(R.id.iv_geren_liushui)
    View mIvGerenLiushui;

    /**
     * Created in initData and given its listener in initListeners, so initData must run first;
     * onClick shows it for rl_birth.
     */
    OptionsPickerView pickerView;

    // picker 的数据源
    ArrayList<String> firstLevelItems = new ArrayList<>();
    /**
     * Parallel to firstLevelItems: the selection listener reads secondLevelItems.get(options1), so
     * there must be one inner list per year entry.
     */
    ArrayList<ArrayList<String>> secondLevelItems = new ArrayList<>();


    /**
     * Copied from the launching Intent in initData. qCode is sent as the "q" field, and qCode,
     * number and city are passed on unchanged to the car or house collateral screen.
     */
    private String loanType;
    private String diyaItem;
    private String city;
    private String qCode;
    private String number;

    /**
     * ADJUST_PAN shifts the window so a focused amount field stays above the soft keyboard rather
     * than resizing the layout.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_diya_basic;
    }

    /**
     * Binding must happen before initData, which writes to mTvTitlebarTitle and other bound views.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("基本信息");
        Intent intent = getIntent();
        // zhiye and diyaItem matter only when no user is logged in. For a logged-in user the
        // profile's job type decides the occupation and the passed collateral is not shown.
        String zhiye = intent.getStringExtra("helploan.ZHIYE");
        qCode = intent.getStringExtra("helploan.Q");
        number = intent.getStringExtra("helploan.NUMBER");
        loanType = intent.getStringExtra("helploan.LEIXING");
        diyaItem = intent.getStringExtra("helploan.DIYA");
        city = intent.getStringExtra("helploan.CITY");

        if (RxApplication.getInstance().isLoggedIn()) {
            // 如果是登录状态,从接口获取用户的基本信息并更新到View
            requestUserInfo("GetUserInfo", RxApplication.getInstance().getProperty("user.token_user"));
        } else {
            // 未登录时使用传入的职业和抵押物
            if (zhiye != null) {
                updateOccupationView(zhiye);
            }
            if (diyaItem != null) {
                mTvDiyawu.setText(diyaItem);
            }

        }
        // The picker exists from here on, but it only gets its lists when loadPickerData's
        // background fill finishes and calls setPicker.
        pickerView = new OptionsPickerView(ApplyMsgActivity.this);
        loadPickerData();
    }

    /**
     * Fetches the user's profile, decrypts it, and applies every returned row to the form. The
     * type and token go through encrypt, and fetchEncryptedRows sends them.
     */
    private void requestUserInfo(String type, String token) {
        // Each server row passes through three steps. Its D field is decrypted and parsed into a
        // UserInfoEntity, that entity's rows are emitted one by one, and each row is applied to
        // the form. A reply with two rows therefore updates the views twice, and the last one
        // wins.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(RetrofitUtils.getInstance().encrypt(
                        "type", type,
                        "token", token
                ))
                .compose(bindToLifecycle())
                //aes处理解密 从userInfo
                .map(new Func1<AesEntity.RowsBean, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity.RowsBean aesEntity) {
                        //解密rows下的data
                        String userInfoAes  = aesEntity.getD();
                        String userInfo = RetrofitUtils.getInstance().decrypt(userInfoAes);
                        //通过Gson转换
                        return GsonUtil.fromJson(userInfo,UserInfoEntity.class);
                    }
                })
                //刚才那个操作是把AES类型的转UserInfoEntity类型,把UserInfoEntity转RowObservable
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        return toRowObservable(userInfoEntity);
                    }

                    private Observable<UserInfoEntity.RowsBean> toRowObservable(UserInfoEntity userInfoEntity) {
                        // An empty rows list emits nothing, so onCompleted runs and the form is
                        // left as it was.
                        return Observable.from(userInfoEntity.getRows());
                    }
                })
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before the request is subscribed, so the dialog is up for
                        // the whole call; onCompleted dismisses it.
                        showProgressDialog("加载中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        applyUserInfo(rowsBean);
                    }

                    private void applyUserInfo(UserInfoEntity.RowsBean rowsBean) {

                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();

                        // A result of "token" is treated as a message rather than profile data. It
                        // is shown in an alert and no field is touched.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(context, msg);
                        } else {
                            //更新出生年月
                            String year = rowsBean.getChushengYear();
                            String jobType = rowsBean.getJobType();
                            // Only a non-empty year overwrites the birthday label; otherwise the
                            // placeholder stays and submitForm still asks for a date.
                            if (year != null && !TextUtils.isEmpty(year)) {
                                mTvBirthday.setText(year);
                            }

                            // jobType may be null or unrecognised. updateOccupationView then
                            // decides from the current occupation label, and changes nothing if
                            // that label matches no branch.
                            updateOccupationView(jobType);

                        }
                    }
                });
    }

    /**
     * 更新职业视图
     */
    private void updateOccupationView(String job) {
        // Branches are tried in order, and each matches on either the job argument or the text
        // already in mTvZhiye, then rewrites the label and row visibility. Example: job "企业主" with
        // label "--请选择--" fails the first test and matches the second. That shows the company-flow
        // and personal-card rows and hides the rest. Passing "" lets the label alone decide.
        if (TextUtils.equals(job, "上班族") || TextUtils.equals(mTvZhiye.getText().toString(), "上班族")) {
            mTvZhiye.setText("上班族");
            // 显示 工资形式
            mLlGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            // 显示 工作时间
            mLlGongzuoShijian.setVisibility(View.VISIBLE);
            mIvGongzuoshijian.setVisibility(View.VISIBLE);
            // 隐藏 对公流水
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            // 隐藏 个人打卡
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);

            // 隐藏 个人流水
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);

            // 更新子视图 工资形式
            updateIncomeFormView();

        } else if (TextUtils.equals(job, "企业主") || TextUtils.equals(mTvZhiye.getText().toString(), "企业主")) {
            mTvZhiye.setText("企业主");
            // 显示 对公流水
            mLlDuigongLiushui.setVisibility(View.VISIBLE);
            mIvDuigongLiushui.setVisibility(View.VISIBLE);

            // 显示 个人打卡
            mLlGerenDaka.setVisibility(View.VISIBLE);
            mIvGerenDaka.setVisibility(View.VISIBLE);

            // 隐藏 工资形式
            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);
            // 隐藏 工作时间
            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);

            // 隐藏 个人流水
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            // 隐藏 打卡工资和现金工资
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

        } else if (TextUtils.equals(job, "个体户") || TextUtils.equals(mTvZhiye.getText().toString(), "个体户")) {
            mTvZhiye.setText("个体户");
            // 显示 个人流水
            mLlGerenLiushui.setVisibility(View.VISIBLE);
            mIvGerenLiushui.setVisibility(View.VISIBLE);
            // 显示 对公流水
            mLlDuigongLiushui.setVisibility(View.VISIBLE);
            mIvDuigongLiushui.setVisibility(View.VISIBLE);

            // 隐藏 工资形式
            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);
            // 隐藏 工作时间
            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            // 隐藏 个人打卡
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            // 隐藏 打卡工资和现金工资
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

        } else if (TextUtils.equals(job, "无固定职业") || TextUtils.equals(mTvZhiye.getText().toString(), "无固定职业")) {
            // Same rows as the first branch except that the work-time row stays hidden, matching
            // submitForm, which asks for work time only from "上班族".
            mTvZhiye.setText("无固定职业");
            // 显示 工资形式
            mLlGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);

            // 隐藏 工作时间
            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            // 隐藏 对公流水
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            // 隐藏 个人打卡
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            // 隐藏 个人流水
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            // 更新子视图 工资形式
            updateIncomeFormView();
        } else if (TextUtils.equals(job, "大学生") || TextUtils.equals(mTvZhiye.getText().toString(), "大学生")) {
            // The label is cleared rather than set, and every income row is hidden, so no income
            // value is collected for this case.
            mTvZhiye.setText("");
            // 隐藏 工资形式
            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);
            // 隐藏 工作时间
            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            // 隐藏 对公流水
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            // 隐藏 个人打卡
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            // 隐藏 个人流水
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            // 隐藏 打卡工资和现金工资
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

        }
    }

    /**
     * 切换 Income from 更新相关的子视图
     */
    final void updateIncomeFormView() {
        // The trimmed label must equal one of the three dialog options exactly; any other text,
        // including the placeholder, leaves all four views as they were. For "部分打到银行卡,部分发现金" both
        // amount rows show, and submitForm then checks both amounts.
        String incomeFormText = mTvGongziXingshi.getText().toString().trim();
        if (TextUtils.equals(incomeFormText, "全部由公司打到银行卡(非个人转)")) {
            mLlDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

        } else if (TextUtils.equals(incomeFormText, "部分打到银行卡,部分发现金")) {
            mLlDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);
            mLlXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(incomeFormText, "全部发现金")) {

            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Observable emits the shared firstLevelItems list itself, and doOnNext fills it and
     * secondLevelItems on the io scheduler. The picker is configured on the main thread only after
     * both are filled. Nothing here clears the lists first, so a second run would append every
     * year and month list again.
     */
    private void loadPickerData() {
        Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(firstLevelItems);
                    subscriber.onCompleted();
                }
            }
        }).doOnNext(new Action1<ArrayList<String>>() {
            @Override
            public void call(ArrayList<String> firstLevelItems) {
                // Years go into the list that the selection listener indexes with options1.
                Collections.addAll(firstLevelItems, Cheese.YEARS);
                LocationUtils.fillMonths(secondLevelItems);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> strings) {
                        pickerView.setPicker(firstLevelItems, secondLevelItems, true);
                        pickerView.setTitle("选择出生");
                        pickerView.setCyclic(false);

                        // Preselects the year at index 30 and its first month, so Cheese.YEARS
                        // needs at least 31 entries.
                        int defaultStartPosition = 30;

                        pickerView.setSelectOptions(defaultStartPosition, 0);
                    }
                });
    }

    /**
     * Uses pickerView from initData, so this must run after initData.
     */
    @Override
    protected void initListeners() {
        // 选中后更新出生年月
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {

                // options1 and options2 index the same lists given to setPicker; options3 is
                // ignored because only two levels are set. With the default selection (30, 0), the
                // label becomes the year at index 30, a dash, then the first month of that year's
                // list.
                String year = firstLevelItems.get(options1);
                String month = secondLevelItems.get(options1).get(options2);
                // This year-dash-month text is what submitForm sends as chushengYear.
                mTvBirthday.setText(year + "-" + month);
            }
        });

    }

    /**
     * Unbinding nulls every view field, and both picker lists are emptied, inner month lists
     * before the outer list.
     */
    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
        for (String s : firstLevelItems) {
            s = null;
        }
        firstLevelItems.clear();

        for (ArrayList<String> levelItems : secondLevelItems) {
            for (String secondItem : levelItems) {
                secondItem = null;
            }
            levelItems.clear();
        }
        secondLevelItems.clear();
    }

    /**
     * These ids are exactly the eight views ApplyMsgActivity$$ViewBinder gives listeners;
     * rl_gongsi_zhucedi and the later rows are absent and never reach this switch.
     */
    @OnClick({R.id.rl_zhiye, R.id.btn_next, R.id.rl_birth, R.id.rl_huji,
            R.id.rl_gongzi_xingshi, R.id.rl_gongzuo_shijian, R.id.rl_diyawu, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_next:
                // 提交
                submitForm();
                break;
            case R.id.rl_birth:
                //出生年月

                pickerView.show();
                break;
            case R.id.rl_huji:
                //户籍情况
                MdDialogUtils.showListDialog(this,
                        MdDialogUtils.toList("本地", "外地"),
                        "户籍情况", mTvHuji);
                break;
            case R.id.rl_zhiye:
                //职业身份
                showOccupationDialog();
                break;
            case R.id.rl_gongzi_xingshi:
                // 工资发放形式
                showIncomeFormDialog();
                break;
            case R.id.rl_gongzuo_shijian:
                // These labels must match the workTimeCode mapping in submitForm exactly; any text
                // other than the first three is sent as "220".
                MdDialogUtils.showListDialog(this,
                        MdDialogUtils.toList("0-3个月", "3-6个月", "6-12个月", "1年以上"),
                        "工作时间", mTvGongzuoShijian);
                break;
            case R.id.rl_diyawu:
                // Only "汽车抵押" is compared later: it is sent as "0" and leads to CarDiyaActivity,
                // while any other label is sent as "1" and leads to HouseDiyaActivity.
                MdDialogUtils.showListDialog(this,
                        MdDialogUtils.toList("汽车抵押", "房产抵押"),
                        "选择抵押物", mTvDiyawu);
                break;
            default:
                break;
        }
    }

    /**
     * On confirm the empty argument never matches a branch, so updateOccupationView chooses rows
     * from mTvZhiye's text alone.
     */
    private void showOccupationDialog() {

        MdDialogUtils.showListDialogWithConfirm(ApplyMsgActivity.this,
                MdDialogUtils.toList("上班族", "企业主", "个体户", "无固定职业"),
                "职业身份", mTvZhiye, new MdDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        updateOccupationView("");
                    }
                });
    }

    /**
     * 展示工资发放形式
     */
    private void showIncomeFormDialog() {
        // These three option strings are compared verbatim in updateIncomeFormView and submitForm,
        // so a change here must be made there too.
        MdDialogUtils.showListDialogWithConfirm(ApplyMsgActivity.this,
                MdDialogUtils.toList("全部由公司打到银行卡(非个人转)", "部分打到银行卡,部分发现金", "全部发现金"),
                "工资发放形式", mTvGongziXingshi, new MdDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // 更新 子视图 Income form View
                        updateIncomeFormView();
                    }
                });
    }

    /**
     * Fields are checked in screen order, and the first problem stops the method with a toast or
     * field error, so the user sees one issue at a time. Unselected labels still read "--请选择--".
     * Labels are turned into codes and sent only after every check passes.
     */
    private void submitForm() {

        String birth = mTvBirthday.getText().toString().trim();
        if (TextUtils.equals(birth, "--请选择--")) {
            ToastUtils.showToast(ApplyMsgActivity.this, "请选择出生年月");
            return;
        }
        String huji = mTvHuji.getText().toString().trim();
        if (TextUtils.equals(huji, "--请选择--")) {
            ToastUtils.showToast(ApplyMsgActivity.this, "请选择户籍情况");
            return;
        }

        String occupation = mTvZhiye.getText().toString().trim();
        if (TextUtils.equals(occupation, "--请选择--")) {
            ToastUtils.showToast(ApplyMsgActivity.this, "请选择职业身份");
            return;
        }
        // 1. 上班族
        if (TextUtils.equals(occupation, "上班族")) {
            String incomeForm = mTvGongziXingshi.getText().toString().trim();
            if (TextUtils.equals(incomeForm, "--请选择--")) {
                ToastUtils.showToast(ApplyMsgActivity.this, "请选择工资发放形式");
                return;
            }
            // Both amounts are read whatever the wage form is; only the ones that form needs are
            // checked below.
            String daka = mEtDakaGongzi.getText().toString().trim();
            String xianjin = mEtXianjinGongzi.getText().toString().trim();
            if (TextUtils.equals(incomeForm, "全部由公司打到银行卡(非个人转)")) {
                if (TextUtils.isEmpty(daka)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                    return;
                } else if (amount(daka)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                    return;
                }
            } else if (TextUtils.equals(incomeForm, "部分打到银行卡,部分发现金")) {
                if (TextUtils.isEmpty(daka)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                    return;
                } else if (amount(daka)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                    return;
                }
                if (TextUtils.isEmpty(xianjin)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                    return;
                } else if (amount(xianjin)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                    return;
                }
            } else if (TextUtils.equals(incomeForm, "全部发现金")) {
                if (TextUtils.isEmpty(xianjin)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                    return;
                } else if (amount(xianjin)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                    return;
                }
            }
            // Work time is required only for this occupation.
            String timeStr = mTvGongzuoShijian.getText().toString().trim();
            if (TextUtils.equals(timeStr, "--请选择--")) {
                ToastUtils.showToast(ApplyMsgActivity.this, "请选择现公司工作时间");
                return;
            }

            // 2.企业主
        } else if (TextUtils.equals(occupation, "企业主")) {
            String duigongStr = mEtDuigongLiushui.getText().toString().trim();
            String dakaStr = mEtGerenDaka.getText().toString().trim();

            // Only the company flow is checked in this branch; the personal card amount read above
            // is sent without a check.
            if (TextUtils.isEmpty(duigongStr)) {
                showFieldError(R.drawable.et_jine, "请输入公司银行流水", mEtDuigongLiushui);
                return;
            } else if (amount(duigongStr)<400) {
                showFieldError(R.drawable.et_jine, "请输入正确的公司银行流水", mEtDuigongLiushui);
                return;
            }

            //3.个体户
        } else if (TextUtils.equals(occupation, "个体户")) {

            String dakaStr = mEtGerenLiushui.getText().toString().trim();
            String duigongStr = mEtDuigongLiushui.getText().toString().trim();


            if (TextUtils.isEmpty(duigongStr)) {
                showFieldError(R.drawable.et_jine, "请输入对公流水", mEtDuigongLiushui);
                return;
            } else if (amount(duigongStr)<400) {
                showFieldError(R.drawable.et_jine, "请输入正确的对公流水", mEtDuigongLiushui);
                return;
            }

            // The personal flow only has to be non-empty; there is no 400 minimum, so "0" is
            // accepted as the message suggests.
            if (TextUtils.isEmpty(dakaStr)) {
                showFieldError(R.drawable.et_jine, "请输入个人流水,没有就填0", mEtGerenLiushui);
                return;
            }

        } else if (TextUtils.equals(occupation, "大学生")) {
            // 大学生无需校验收入信息
        } else if (TextUtils.equals(occupation, "无固定职业")) {
            // Same wage-form and amount checks as for "上班族", but without the work-time
            // requirement.
            String incomeForm = mTvGongziXingshi.getText().toString().trim();
            if (TextUtils.equals(incomeForm, "--请选择--")) {
                ToastUtils.showToast(ApplyMsgActivity.this, "请选择工资发放形式");
                return;
            }
            String daka = mEtDakaGongzi.getText().toString().trim();
            String xianjin = mEtXianjinGongzi.getText().toString().trim();
            if (TextUtils.equals(incomeForm, "全部由公司打到银行卡(非个人转)")) {
                if (TextUtils.isEmpty(daka)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                    return;
                } else if (amount(daka)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                    return;
                }

            } else if (TextUtils.equals(incomeForm, "部分打到银行卡,部分发现金")) {
                if (TextUtils.isEmpty(daka)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                    return;
                } else if (amount(daka)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                    return;
                }
                if (TextUtils.isEmpty(xianjin)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                    return;
                } else if (amount(xianjin)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                    return;
                }
            } else if (TextUtils.equals(incomeForm, "全部发现金")) {
                if (TextUtils.isEmpty(xianjin)) {
                    showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                    return;
                } else if (amount(xianjin)<400) {
                    showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                    return;
                }
            }

        }
        // Collateral is checked last, after the occupation-specific fields.
        String diyabuStr = mTvDiyawu.getText().toString();
        if (TextUtils.equals(diyabuStr, "--请选择--")) {
            ToastUtils.showToast(ApplyMsgActivity.this, "请选择抵押物");
            return;
        }
        // 网络请求
        String huJiCode = (TextUtils.equals(huji, "本地")) ? "0" : "1"; // 户籍情况
        String diyaCode = (TextUtils.equals(diyabuStr, "汽车抵押")) ? "0" : "1"; // 抵押物

        // Each occupation-specific value starts null and the branch below fills only its own
        // group; submitBasicInfo then puts only the group that matches qShenfenCode.
        String qShenfenCode = null;
        String gdIncomeFormCode = null;
        String incomeFormCode = null;
        String incomeDakaStr = null;
        String incomeXianjinStr = null;
        String workTimeCode = null;
        String gdIncomeDakaStr = null;
        String gdIncomeXianjinStr = null;

        String qKaStr = null;
        String qPrivateStr = null;

        String gKaStr = null;
        String gSelfStr = null;

        if (TextUtils.equals(occupation, "上班族")) { // 职业身份 上班
            qShenfenCode = "210";
            // 工资发放形式
            String incomeFormText = mTvGongziXingshi.getText().toString();
            // Example: the label "全部发现金" fails both tests and yields "215", and so does any other
            // text.
            incomeFormCode = TextUtils.equals(incomeFormText, "全部由公司打到银行卡(非个人转)") ? "213"
                    : TextUtils.equals(incomeFormText, "部分打到银行卡,部分发现金") ? "214" : "215";
            // 工资代发金额
            incomeDakaStr = mEtDakaGongzi.getText().toString().trim();
            // 工资现金金额
            incomeXianjinStr = mEtXianjinGongzi.getText().toString().trim();
            // 工作时间
            String workTimeText = mTvGongzuoShijian.getText().toString();
            // "1年以上" fails all three tests and falls through to "220".
            workTimeCode = TextUtils.equals(workTimeText, "0-3个月") ? "217"
                    : TextUtils.equals(workTimeText, "3-6个月") ? "218"
                    : TextUtils.equals(workTimeText, "6-12个月") ? "219" : "220";

        } else if (TextUtils.equals(occupation, "企业主")) {
            qShenfenCode = "208";
            qKaStr = mEtDuigongLiushui.getText().toString().trim();
            qPrivateStr = mEtGerenDaka.getText().toString().trim();
        } else if (TextUtils.equals(occupation, "个体户")) {
            qShenfenCode = "209";

            gKaStr = mEtDuigongLiushui.getText().toString().trim();
            gSelfStr = mEtGerenLiushui.getText().toString().trim();
        } else if (TextUtils.equals(occupation, "大学生")) {
            qShenfenCode = "445";

        } else if (TextUtils.equals(occupation, "无固定职业")) { // 职业身份 无固定职业
            qShenfenCode = "211";

            // 工资发放形式
            String incomeFormText = mTvGongziXingshi.getText().toString();
            gdIncomeFormCode = TextUtils.equals(incomeFormText, "全部由公司打到银行卡(非个人转)") ? "213"
                    : TextUtils.equals(incomeFormText, "部分打到银行卡,部分发现金") ? "214" : "215";
            gdIncomeDakaStr = mEtDakaGongzi.getText().toString().trim();
            gdIncomeXianjinStr = mEtXianjinGongzi.getText().toString().trim();
        }
        // All arguments are Strings passed by position, so this order must match submitBasicInfo's
        // parameters. A swap still compiles and sends a value under the wrong key.
        submitBasicInfo("DyJibenInfo", qCode, birth, huJiCode, diyaCode, qShenfenCode,
                qKaStr, qPrivateStr,
                gdIncomeFormCode, gdIncomeDakaStr, gdIncomeXianjinStr,
                gKaStr, gSelfStr,
                workTimeCode, incomeFormCode, incomeXianjinStr, incomeDakaStr);

    }

    /**
     * 提交基本信息
     */
    private void submitBasicInfo(String type, String q, String birth, String huJiCode, String diyaCode, String qShenfenCode,
                                 String qKaStr, String qPrivateStr,
                                 String gdIncomeFormCode, String gdIncomeDakaStr, String gdIncomeXianjinStr,
                                 String gKaStr, String gSelfStr,
                                 String workTimeCode, String incomeFormCode2, String incomeXianjin2, String incomeDakaStr2) {
        // Keys common to every occupation go in first, then the shenfen code adds one group of
        // fields. "445" matches no branch, so only the common keys are sent for it.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("q", q);
        map.put("chushengYear", birth);
        map.put("huji", huJiCode);
        map.put("dyType", diyaCode);
        map.put("shenfen", qShenfenCode);
        if (TextUtils.equals(qShenfenCode, "208")) {
            map.put("txtqKa", qKaStr);
            map.put("txtqXian", qPrivateStr);
        } else if (TextUtils.equals(qShenfenCode, "209")) {
            map.put("txtgKa", gKaStr);
            map.put("txtgXian", gSelfStr);
        } else if (TextUtils.equals(qShenfenCode, "210")) {
            map.put("sTime", workTimeCode);
            map.put("drpStyle", incomeFormCode2);
            map.put("txtsXian", incomeXianjin2);
            map.put("txtsKa", incomeDakaStr2);
        } else if (TextUtils.equals(qShenfenCode, "211")) {
            map.put("drpwStyle", gdIncomeFormCode);
            map.put("txtwKa", gdIncomeDakaStr);
            map.put("txtwXian", gdIncomeXianjinStr);
        }

        // The request and the flatMap run on the io scheduler. observeOn(mainThread) before
        // subscribe moves the callbacks, which touch views and start activities, onto the main
        // thread.
        RetrofitUtils.getInstance()
                .postDiyaBaseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .flatMap(new Func1<DiyaBaseInfoEntity, Observable<DiyaBaseInfoEntity.DiyaBaseInfoBean>>() {
                    @Override
                    public Observable<DiyaBaseInfoEntity.DiyaBaseInfoBean> call(DiyaBaseInfoEntity diyaBaseInfoEntity) {
                        return toDiyaRowObservable(diyaBaseInfoEntity);
                    }

                    private Observable<DiyaBaseInfoEntity.DiyaBaseInfoBean> toDiyaRowObservable(DiyaBaseInfoEntity diyaBaseInfoEntity) {
                        // Each row of the reply reaches onNext on its own, so a reply with several
                        // rows can trigger several navigations or toasts.
                        return Observable.from(diyaBaseInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiyaBaseInfoEntity.DiyaBaseInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("提交中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DiyaBaseInfoEntity.DiyaBaseInfoBean diyaBaseInfoBean) {
                        handleSubmitResult(diyaBaseInfoBean);
                    }

                    private void handleSubmitResult(DiyaBaseInfoEntity.DiyaBaseInfoBean diyaBaseInfoBean) {
                        String result = diyaBaseInfoBean.getResult();
                        String age = diyaBaseInfoBean.getAge();
                        String msg = diyaBaseInfoBean.getMsg();
                        String ts = diyaBaseInfoBean.getTs();

                        // "suc" with age "1" opens NoProductActivity with the age flag. Otherwise
                        // "suc" opens NoProductActivity with "445" when the occupation label is
                        // "大学生". Any other occupation opens CarDiyaActivity for "汽车抵押" and
                        // HouseDiyaActivity for anything else, passing on q, number and city.
                        // "tips" opens NoProductActivity with ts, "fail" toasts msg, and any other
                        // result does nothing.
                        if (TextUtils.equals(result, "suc")) {
                            if (TextUtils.equals(age, "1")) {
                                new IntentUtils.Builder(ApplyMsgActivity.this.context)
                                        .setTargetActivity(NoProductActivity.class)
                                        .putString("helploan.AGE", "1")
                                        .build().start(true);
                            } else {
                                if (TextUtils.equals(mTvZhiye.getText().toString(),"大学生")){

                                    new IntentUtils.Builder(ApplyMsgActivity.this.context)
                                            .setTargetActivity(NoProductActivity.class)
                                            .putString("helploan.ZHIYE", "445")
                                            .build().start(true);


                                }else {
                                    String diya = mTvDiyawu.getText().toString();
                                    if (TextUtils.equals(diya, "汽车抵押")) {
                                        new IntentUtils.Builder(ApplyMsgActivity.this.context)
                                                .setTargetActivity(CarDiyaActivity.class)
                                                .putString("helploan.Q", qCode)
                                                .putString("helploan.NUMBER", number)
                                                .putString("helploan.CITY", city)
                                                .build().start(true);

                                    } else {

                                        new IntentUtils.Builder(ApplyMsgActivity.this.context)
                                                .setTargetActivity(HouseDiyaActivity.class)
                                                .putString("helploan.Q", qCode)
                                                .putString("helploan.NUMBER", number)
                                                .putString("helploan.CITY", city)
                                                .build().start(true);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(result, "tips")) {
                            new IntentUtils.Builder(ApplyMsgActivity.this.context)
                                    .setTargetActivity(NoProductActivity.class)
                                    .putString("helploan.TS", ts)
                                    .build().start(true);
                        } else if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(ApplyMsgActivity.this.context, msg);
                        }
                    }
                });
    }

    // A lone "." (the number keyboard offers it) does not parse and reads as 0, so it is refused
    // as too small. WorkAndIncomeActivity checks its amounts with it too.
    static double amount(String s) {
        // Double.parseDouble also accepts surrounding spaces and exponent forms, so "4e2" reads as
        // 400 and passes the minimum.
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
