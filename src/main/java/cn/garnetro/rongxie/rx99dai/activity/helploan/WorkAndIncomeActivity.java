/*
 * Collects a loan applicant's birth date, residence, social insurance, housing fund, occupation,
 * income, assets, credit card, loan and insurance answers. It checks them, turns them into server
 * codes and posts them. initData fills defaults and, for a logged-in user, prefills the form from
 * an encrypted user-info request; it also prepares the birth picker and the date dialog.
 * initListeners must run after initData because it uses the picker created there. Occupation and
 * several other choices change which rows are visible through four update methods that read the
 * labels' current text. Pressing next runs submitForm, which validates in a fixed order, calls
 * postWorkInfo with positional arguments, and opens another screen depending on the server's
 * result.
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
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.WorkAndIncomeEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.LocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.datetimepicker.date.DatePickerDialog;
import cn.garnetro.rongxie.rx99dai.widget.pickerview.OptionsPickerView;

import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The text in the TextView labels is the form's state: validation and encoding read it back, and
 * the string --请选择-- marks a choice that has not been answered.
 */
public class WorkAndIncomeActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @Bind(R.id.tv_gongjijin)
    TextView mTvGongjijin;
    @Bind(R.id.rl_gongjijin)
    RelativeLayout mRlGongjijin;


    @Bind(R.id.tv_shebao)
    TextView mTvShebao;
    @Bind(R.id.rl_shebao)
    RelativeLayout mRlShebao;

    @Bind(R.id.tv_zhiye)
    TextView mTvZhiye;
    @Bind(R.id.rl_zhiye)
    RelativeLayout mRlZhiye;

    @Bind(R.id.tv_huankuan_qingkuang)
    TextView mTvHuankuanQingkuang;
    @Bind(R.id.rl_huankuan_qingkuang)
    RelativeLayout mRlHuankuanQingkuang;

    /**
     * Repayment-history row; updateLoanStatus shows it when the credit card or loan label says 有
     * and hides it for 无.
     */
    @Bind(R.id.ll_huankuan_qingkuang)
    LinearLayout mLlHuankuanQingkuang;
    @Bind(R.id.tv_daikuan)
    TextView mTvDaikuan;
    @Bind(R.id.rl_daikuan)
    RelativeLayout mRlDaikuan;
    @Bind(R.id.tv_siche)
    TextView mTvSiche;
    @Bind(R.id.rl_siche)
    RelativeLayout mRlSiche;
    @Bind(R.id.tv_fangchan)
    TextView mTvFangchan;
    @Bind(R.id.rl_fangchan)
    RelativeLayout mRlFangchan;
    @Bind(R.id.tv_huji)
    TextView mTvHuji;
    @Bind(R.id.rl_huji)
    RelativeLayout mRlHuji;
    /**
     * Each mIv view sits beside the mLl row with the same suffix, and the visibility methods
     * toggle the two together.
     */
    @Bind(R.id.iv_gongzi_xingshi)
    View mIvGongziXingshi;
    @Bind(R.id.et_daka_gongzi)
    AppCompatEditText mEtDakaGongzi;
    @Bind(R.id.iv_daka_gongzi)
    View mIvDakaGongzi;
    @Bind(R.id.ll_xianjin_gongzi)
    LinearLayout mLlXianjinGongzi;
    @Bind(R.id.et_xianjin_gongzi)
    AppCompatEditText mEtXianjinGongzi;
    @Bind(R.id.iv_gongsi_zhucedi)
    View mIvGongsiZhucedi;
    @Bind(R.id.tv_gongzi_xingshi)
    TextView mTvGongziXingshi;
    @Bind(R.id.ll_duigong_liushui)
    LinearLayout mLlDuigongLiushui;
    @Bind(R.id.et_geren_daka)
    AppCompatEditText mEtGerenDaka;
    @Bind(R.id.tv_xinyongka)
    TextView mTvXinyongka;
    @Bind(R.id.rl_xinyongka)
    RelativeLayout mRlXinyongka;
    @Bind(R.id.tv_baoxian)
    TextView mTvBaoxian;
    @Bind(R.id.rl_baoxian)
    RelativeLayout mRlBaoxian;
    @Bind(R.id.iv_xianjin_gongzi)
    View mIvXianjinGongzi;
    @Bind(R.id.et_duigong_liushui)
    AppCompatEditText mEtDuigongLiushui;
    @Bind(R.id.tv_zhuce_shijian)
    TextView mTvZhuceShijian;
    @Bind(R.id.tv_gongsi_zhucedi)
    TextView mTvGongsiZhucedi;
    @Bind(R.id.iv_gongzuoshijian)
    View mIvGongzuoshijian;
    @Bind(R.id.iv_geren_daka)
    View mIvGerenDaka;
    @Bind(R.id.tv_gongzuo_shijian)
    TextView mTvGongzuoShijian;
    @Bind(R.id.ll_geren_daka)
    LinearLayout mLlGerenDaka;
    @Bind(R.id.tv_yingye_zhizhao)
    TextView mTvYingyeZhizhao;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;
    @Bind(R.id.et_gth_duigong_liushui)
    AppCompatEditText mEtGthDuigongliushui;
    @Bind(R.id.ll_gongzuo_shijian)
    LinearLayout mLlGongzuoShijian;
    @Bind(R.id.rl_gongzuo_shijian)
    RelativeLayout mRlGongzuoShijian;
    @Bind(R.id.rl_birth)
    RelativeLayout mRlBirth;

    @Bind(R.id.ll_gongzi_xingshi)
    LinearLayout mLlGongziXingshi;
    @Bind(R.id.rl_gongzi_xingshi)
    RelativeLayout mRlGongziXingshi;

    @Bind(R.id.ll_gongsi_zhucedi)
    LinearLayout mLlGongsiZhucedi;
    @Bind(R.id.rl_gongsi_zhucedi)
    RelativeLayout mRlGongsiZhucedi;
    @Bind(R.id.ll_zhuce_shijian)
    LinearLayout mLlZhuceShijian;
    @Bind(R.id.rl_zhuce_shijian)
    RelativeLayout mRlZhuceShijian;
    @Bind(R.id.iv_zhuce_shijian)
    View mIvZhuceShijian;

    @Bind(R.id.iv_duigong_liushui)
    View mIvDuigongLiushui;
    @Bind(R.id.ll_daka_gongzi)
    LinearLayout mLlDakaGongzi;
    @Bind(R.id.et_geren_liushui)
    AppCompatEditText mEtGerenLiushui;

    @Bind(R.id.iv_geren_liushui)
    View mIvGerenLiushui;

    @Bind(R.id.iv_gth_duigong_liushui)
    View mIvGthDuigongLiushui;

    @Bind(R.id.ll_geren_liushui)
    LinearLayout mLlGerenLiushui;
    @Bind(R.id.tv_jingying_suozaidi)
    TextView mTvJingyingSuozaidi;
    @Bind(R.id.iv_jingying_suozaidi)
    View mIvJingyingSuozaidi;
    @Bind(R.id.iv_yingye_zhizhao)
    View mIvYingyeZhizhao;
    @Bind(R.id.ll_gth_zhuceshijian)
    LinearLayout mLlGthZhuceshijian;
    @Bind(R.id.rl_gth_zhuceshijian)
    RelativeLayout mRlGthZhuceshijian;
    @Bind(R.id.ll_jingying_suozaidi)
    LinearLayout mLlJingyingSuozaidi;
    @Bind(R.id.rl_jingying_suozaidi)
    RelativeLayout mRlJingyingSuozaidi;
    @Bind(R.id.ll_yingye_zhizhao)
    LinearLayout mLlYingyeZhizhao;
    @Bind(R.id.rl_yingye_zhizhao)
    RelativeLayout mRlYingyeZhizhao;

    @Bind(R.id.iv_gth_zhuce_shijian)
    View mIvGthZhuceShijian;
    @Bind(R.id.tv_gth_zhuceshijian)
    TextView mTvGthZhuceshijian;
    @Bind(R.id.ll_gth_duigong_liushui)
    LinearLayout mLlGthDuigongliushui;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;


    /**
     * One dialog instance serves both register-date rows; the two flags below tell onDateSet which
     * label to fill.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Year entries for the birth picker, filled off the main thread in loadBirthOptions; position
     * i here pairs with position i of birthMonths.
     */
    ArrayList<String> birthYears = new ArrayList<>();
    /**
     * Created in initData before loadBirthOptions configures it, so initListeners and the rl_birth
     * click need initData to have run first.
     */
    OptionsPickerView pickerView;
    /**
     * One month list per year, filled by LocationUtils.fillMonths; the select listener indexes it
     * by the chosen year position, so it must stay parallel to birthYears.
     */
    ArrayList<ArrayList<String>> birthMonths = new ArrayList<>();
    /**
     * Value from the launching intent, sent as the q parameter with the submission and passed on
     * to OtherInfoActivity.
     */
    private String query;
    /**
     * Value from the launching intent, stored as the user's mobile when saveUserInfo records a new
     * login.
     */
    private String loanNumber;
    /**
     * The rl_zhuce_shijian click sets this flag and clears the other one, and rl_gth_zhuceshijian
     * does the reverse, so at most one of the two is true when onDateSet runs.
     */
    private boolean isSelectingRegisterDate;
    private boolean isSelectingGthRegisterDate;

    @Override
    protected int getLayoutId() {
        // Runs as a side effect of supplying the layout: the window pans instead of resizing when
        // the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_work_income;
    }

    @Override
    protected void initViews() {
        // Binds every @Bind field; the views stay null until this runs, so it must come before any
        // method that touches them.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("提交工作及收入信息");
        // These defaults never count as unanswered in submitForm: repayment starts at the first
        // option, and both location labels start at 本地, which encodes to 0.
        mTvHuankuanQingkuang.setText("还款良好(每次都按时还款)");
        mTvGongsiZhucedi.setText("本地");
        mTvJingyingSuozaidi.setText("本地");

        Intent intent = getIntent();
        String zhiye = intent.getStringExtra("helploan.ZHIYE");
        query = intent.getStringExtra("helploan.Q");
        loanNumber = intent.getStringExtra("helploan.NUMBER");
        // A logged-in user gets the form prefilled from the server, and the occupation then comes
        // from the response; otherwise the helploan.ZHIYE extra, when present, picks the
        // occupation layout directly.
        if(RxApplication.getInstance().isLoggedIn())
            requestUserInfo("GetUserInfo", RxApplication.getInstance().getProperty("user.token_user"));
        else if(zhiye!=null)
            updateOccupationView(zhiye);
        pickerView = new OptionsPickerView<>(this);
        // Filled asynchronously; pickerView must already exist because the subscriber configures
        // it.
        loadBirthOptions();
        Calendar calendar = Calendar.getInstance();
        // Starts the dialog at today's date using the zero-based Calendar.MONTH, the same
        // convention that onDateSet undoes with month+1.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
    }

    /**
     * Encrypts the type and token pair with RetrofitUtils, decrypts field d of each returned row
     * into a UserInfoEntity, flattens its rows, and hands each row to saveUserInfoRows on the main
     * thread. bindToLifecycle ends the subscription along with the activity's lifecycle.
     */
    private void requestUserInfo(String type, String token){
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance().encrypt("type", type, "token", token))
                .compose(this.bindToLifecycle())
                .map((AesEntity.RowsBean aesBean) -> GsonUtil.fromJson(
                        RetrofitUtils.getInstance().decrypt(aesBean.getD()), UserInfoEntity.class))
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        // One UserInfoEntity can carry several rows, and each becomes a separate
                        // emission, so later rows overwrite the labels that earlier rows set.
                        return Observable.from(userInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rowsBean -> saveUserInfoRows(rowsBean));
    }

    /**
     * 用服务器返回的用户信息回填表单
     */
    private void saveUserInfoRows(UserInfoEntity.RowsBean rowsBean){
        String chushengYear = rowsBean.getChushengYear();
        String shebao = rowsBean.getShebao();
        String gongjijin = rowsBean.getGongjijin();
        String jobType = rowsBean.getJobType();
        String isShops = rowsBean.getIsShops();
        String isCar = rowsBean.getIsCar();
        String havexinyongka = rowsBean.getHavexinyongka();
        String baoxian = rowsBean.getBaoxian();
        String result = rowsBean.getResult();
        String msg = rowsBean.getMsg();
        // A result of token stops the prefill: only msg is shown in an alert, and no label
        // changes.
        if (TextUtils.equals(result, "token")) {
            MdDialogUtils.showAlert(this, msg);
        } else {
            // The birthday keeps its current text when the server sends none. The other labels
            // fall back to the --请选择-- placeholder, so submitForm asks for them again.
            if (chushengYear != null && !TextUtils.isEmpty(chushengYear)) {
                mTvBirthday.setText(chushengYear);
            }
            mTvShebao.setText(shebao == null || shebao.isEmpty() ? "--请选择--" : shebao);
            mTvGongjijin.setText(gongjijin != null && !gongjijin.isEmpty() ? gongjijin : "--请选择--");
            // Occupation and credit card go through their update methods, so the rows that depend
            // on them change visibility along with the label.
            updateOccupationView(jobType);
            mTvFangchan.setText(isShops != null && !isShops.isEmpty() ? isShops : "--请选择--");
            mTvSiche.setText(isCar != null && !isCar.isEmpty() ? isCar : "--请选择--");
            // forceCreditCard is not set here, so updateLoanStatus writes the credit card label
            // only when the server value itself is 有 or 无.
            updateLoanStatus(havexinyongka);
            mTvBaoxian.setText(baoxian != null && !baoxian.isEmpty() ? baoxian : "--请选择--");
        }
    }


    /**
     * Sets the occupation label and shows only the rows that occupation needs. Each branch matches
     * either the argument or the label's current text, and branches are tried in order. An empty
     * argument, as the occupation dialog passes, lets the label decide, and a label already
     * reading 上班族 picks the first branch whatever type is. Text matching no branch leaves every
     * row unchanged.
     */
    private void updateOccupationView(String type) {
        if (TextUtils.equals(type, "上班族")  || TextUtils.equals(mTvZhiye.getText().toString(), "上班族")) {
            //上班族
            mTvZhiye.setText("上班族");
            // Employee: the salary-form and work-time rows are shown, and every business-owner and
            // self-employed row is hidden.
            mLlGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            mLlGongzuoShijian.setVisibility(View.VISIBLE);
            mIvGongzuoshijian.setVisibility(View.VISIBLE);
            mLlGongsiZhucedi.setVisibility(View.GONE);
            mIvGongsiZhucedi.setVisibility(View.GONE);
            mLlZhuceShijian.setVisibility(View.GONE);
            mIvZhuceShijian.setVisibility(View.GONE);
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            mLlJingyingSuozaidi.setVisibility(View.GONE);
            mIvJingyingSuozaidi.setVisibility(View.GONE);
            mLlYingyeZhizhao.setVisibility(View.GONE);
            mIvYingyeZhizhao.setVisibility(View.GONE);
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);

            // The two amount rows are not forced here; they follow whatever payment form is
            // already chosen, so a choice made earlier is restored.
            updateIncomeFormVisibility();

            mLlGthZhuceshijian.setVisibility(View.GONE);
            mIvGthZhuceShijian.setVisibility(View.GONE);
            mLlGthDuigongliushui.setVisibility(View.GONE);
            mIvGthDuigongLiushui.setVisibility(View.GONE);

        }else if(TextUtils.equals(type, "企业主")||
                TextUtils.equals(mTvZhiye.getText().toString(), "企业主")){
            //企业主
            mTvZhiye.setText("企业主");
            // Business owner: the register date, company flow, personal card income and company
            // register place rows are shown, and the salary and self-employed rows are hidden.
            mLlZhuceShijian.setVisibility(View.VISIBLE);
            mIvZhuceShijian.setVisibility(View.VISIBLE);
            mLlDuigongLiushui.setVisibility(View.VISIBLE);
            mIvDuigongLiushui.setVisibility(View.VISIBLE);
            mLlGerenDaka.setVisibility(View.VISIBLE);
            mIvGerenDaka.setVisibility(View.VISIBLE);
            mLlGongzuoShijian.setVisibility(View.GONE);
            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);
            mLlGongsiZhucedi.setVisibility(View.VISIBLE);
            mIvGongsiZhucedi.setVisibility(View.VISIBLE);
            mLlJingyingSuozaidi.setVisibility(View.GONE);
            mIvJingyingSuozaidi.setVisibility(View.GONE);
            mLlYingyeZhizhao.setVisibility(View.GONE);
            mIvYingyeZhizhao.setVisibility(View.GONE);
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            // The amount rows are hidden here because updateIncomeFormVisibility is not called for
            // this occupation.
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);
            mLlGthZhuceshijian.setVisibility(View.GONE);
            mIvGthZhuceShijian.setVisibility(View.GONE);
            mLlGthDuigongliushui.setVisibility(View.GONE);
            mIvGthDuigongLiushui.setVisibility(View.GONE);

        }else if(TextUtils.equals(type, "个体户") ||
                TextUtils.equals(mTvZhiye.getText().toString(), "个体户")){
            //个体户
            mTvZhiye.setText("个体户");

            // Self-employed: the business place, licence and personal flow rows are shown; the
            // licensed-business rows are left to updateBusinessLicenseVisibility below.
            mLlJingyingSuozaidi.setVisibility(View.VISIBLE);
            mIvJingyingSuozaidi.setVisibility(View.VISIBLE);
            mLlYingyeZhizhao.setVisibility(View.VISIBLE);
            mIvYingyeZhizhao.setVisibility(View.VISIBLE);
            mLlGerenLiushui.setVisibility(View.VISIBLE);
            mIvGerenLiushui.setVisibility(View.VISIBLE);

            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);
            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            mLlGongsiZhucedi.setVisibility(View.GONE);
            mIvGongsiZhucedi.setVisibility(View.GONE);

            mLlZhuceShijian.setVisibility(View.GONE);
            mIvZhuceShijian.setVisibility(View.GONE);
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);

            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

            //根据是否有营业执照显示个体户注册信息
            updateBusinessLicenseVisibility();
        }
        else if(TextUtils.equals(type, "无固定职业")
                || TextUtils.equals(mTvZhiye.getText().toString(), "无固定职业")){
            //无固定职业
            mTvZhiye.setText("无固定职业");
            // No fixed job shares the employee's salary-form rows, but not the work-time row or
            // any business row.
            mLlGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);

            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            mLlGongsiZhucedi.setVisibility(View.GONE);
            mIvGongsiZhucedi.setVisibility(View.GONE);
            mLlZhuceShijian.setVisibility(View.GONE);
            mIvZhuceShijian.setVisibility(View.GONE);
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            mLlJingyingSuozaidi.setVisibility(View.GONE);
            mIvJingyingSuozaidi.setVisibility(View.GONE);
            mLlYingyeZhizhao.setVisibility(View.GONE);
            mIvYingyeZhizhao.setVisibility(View.GONE);
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            updateIncomeFormVisibility();

            mLlGthZhuceshijian.setVisibility(View.GONE);
            mIvGthZhuceShijian.setVisibility(View.GONE);
            mLlGthDuigongliushui.setVisibility(View.GONE);
            mIvGthDuigongLiushui.setVisibility(View.GONE);
        }
        else if(TextUtils.equals(type, "大学生")||
                TextUtils.equals(mTvZhiye.getText().toString(), "大学生")){
            //大学生
            mTvZhiye.setText("");
            // 大学生 needs none of the occupation-specific rows, so every one of them is hidden.
            mLlGongziXingshi.setVisibility(View.GONE);
            mIvGongziXingshi.setVisibility(View.GONE);

            mLlGongzuoShijian.setVisibility(View.GONE);
            mIvGongzuoshijian.setVisibility(View.GONE);
            mLlGongsiZhucedi.setVisibility(View.GONE);
            mIvGongsiZhucedi.setVisibility(View.GONE);
            mLlZhuceShijian.setVisibility(View.GONE);
            mIvZhuceShijian.setVisibility(View.GONE);
            mLlDuigongLiushui.setVisibility(View.GONE);
            mIvDuigongLiushui.setVisibility(View.GONE);
            mLlGerenDaka.setVisibility(View.GONE);
            mIvGerenDaka.setVisibility(View.GONE);
            mLlJingyingSuozaidi.setVisibility(View.GONE);
            mIvJingyingSuozaidi.setVisibility(View.GONE);
            mLlYingyeZhizhao.setVisibility(View.GONE);
            mIvYingyeZhizhao.setVisibility(View.GONE);
            mLlGerenLiushui.setVisibility(View.GONE);
            mIvGerenLiushui.setVisibility(View.GONE);
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);
            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

            mLlGthZhuceshijian.setVisibility(View.GONE);
            mIvGthZhuceShijian.setVisibility(View.GONE);
            mLlGthDuigongliushui.setVisibility(View.GONE);
            mIvGthDuigongLiushui.setVisibility(View.GONE);

        }

    }

    /**
     * Sets the credit card label and the repayment row's visibility from the argument plus the
     * current loan and credit card labels; 有 anywhere wins over 无. Example: credit card 无 and loan
     * 有 take the first branch and show the repayment row, while both 无 take the second branch and
     * hide it. The label is rewritten only when forceCreditCard is set (credit card dialog) or the
     * argument itself is 有 or 无 (server prefill).
     */
    private void updateLoanStatus(String creditCard){
        String daikuan = mTvDaikuan.getText().toString();
        if(TextUtils.equals(creditCard, "有") || TextUtils.equals(daikuan, "有")
                || TextUtils.equals(mTvXinyongka.getText().toString(), "有")){
            if(forceCreditCard || TextUtils.equals(creditCard, "有"))
                mTvXinyongka.setText("有");
            mLlHuankuanQingkuang.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(creditCard, "无") || TextUtils.equals(daikuan, "无")
                || TextUtils.equals(mTvXinyongka.getText().toString(), "无")){
            if(forceCreditCard || TextUtils.equals(creditCard, "无"))
                mTvXinyongka.setText("无");
            if(TextUtils.equals(mTvXinyongka.getText().toString(), "有"))
                mLlHuankuanQingkuang.setVisibility(View.VISIBLE);
            else if(TextUtils.equals(mTvXinyongka.getText().toString(), "无")||
                    TextUtils.equals(daikuan, "无"))
                mLlHuankuanQingkuang.setVisibility(View.GONE);
        }
    }

    /**
     * Set by showOptionDialog on each confirm: true after the credit card dialog, false after the
     * loan dialog. updateLoanStatus reads it.
     */
    boolean forceCreditCard;

    /**
     * 加载出生年月
     */
    private void loadBirthOptions() {
        // Emits the birthYears list object itself. doOnNext fills it and birthMonths, and the
        // subscriber then configures the picker on the main thread with those same filled lists.
        Observable.create((Observable.OnSubscribe<ArrayList<String>>) subscriber -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(birthYears);
                subscriber.onCompleted();
            }
        })
                .doOnNext(years -> {
                    // Runs on an io thread, because subscribeOn moves the create call and every
                    // step before observeOn there.
                    Collections.addAll(years, Cheese.YEARS);
                    LocationUtils.fillMonths(birthMonths);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(years -> {
                    pickerView.setPicker(birthYears, birthMonths, true);
                    pickerView.setTitle("选择出生");
                    pickerView.setCyclic(false);
                    // Preselects the year at position 30 of birthYears and the first month of that
                    // year.
                    pickerView.setSelectOptions(30, 0);
                });
    }

    @Override
    protected void initListeners() {
        // Builds the birthday as year, a hyphen, then the month. For example, positions 30 and 0
        // give the year at position 30 joined to that year's first month entry. The third position
        // is ignored because only two levels are set.
        pickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = birthYears.get(options1) + "-"
                    + birthMonths.get(options1).get(option2);
            mTvBirthday.setText(tx);
        });
    }

    @Override
    protected void releaseResources() {
        // Unbinds the views, then empties every month list and both outer lists.
        ButterKnife.unbind(this);
        for (String s : birthYears) {

        }
        birthYears.clear();
        for (ArrayList<String> list : birthMonths) {
            for (String str : list) {

            }
            list.clear();
        }
        birthMonths.clear();
    }

    @OnClick({R.id.rl_zhiye, R.id.btn_next, R.id.rl_birth, R.id.rl_huji,
            R.id.rl_gongzi_xingshi, R.id.rl_gongzuo_shijian, R.id.rl_gongsi_zhucedi,
            R.id.rl_zhuce_shijian, R.id.rl_jingying_suozaidi, R.id.rl_yingye_zhizhao,
            R.id.rl_gth_zhuceshijian, R.id.rl_shebao, R.id.rl_gongjijin, R.id.rl_baoxian,
            R.id.rl_fangchan, R.id.rl_siche, R.id.rl_daikuan, R.id.rl_huankuan_qingkuang,
            R.id.iv_back, R.id.rl_xinyongka})
    public void onClick(View v) {
        // Dispatches every clickable row. Most rows open MdDialogUtils.showListDialog for one
        // label. Rows whose choice changes other rows use showListDialogWithConfirm with a
        // callback that reruns the matching visibility update.
        switch (v.getId()) {
            case R.id.rl_xinyongka://信用卡
                // true lets updateLoanStatus rewrite the credit card label from its own text once
                // the choice is confirmed.
                showOptionDialog(MdDialogUtils.toList("有", "无"), "信用卡",mTvXinyongka, true);
                break;
            case R.id.rl_zhiye:
                showOccupationDialog();
                break;
            case R.id.btn_next:
                // The permission result arrives asynchronously, so submitForm runs only after the
                // user answers the prompt, or at once if the permission was already granted.
                RxPermissions.getInstance(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            //无论是否授权都会提交
                            if (granted)
                                submitForm();
                            else
                                submitForm();
                        });
                break;
            case R.id.rl_birth:
                pickerView.show();
                break;
            case R.id.rl_huji:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("本地", "外地"), "户籍情况", mTvHuji);
                break;
            case R.id.rl_gongzi_xingshi:
                showIncomeFormDialog();
                break;
            case R.id.rl_gongzuo_shijian:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("0-3个月",
                        "3-6个月", "6-12个月", "1年以上"), "公司工作时间", mTvGongzuoShijian);
                break;
            case R.id.rl_gongsi_zhucedi:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("本地", "外地"), "公司注册地", mTvGongsiZhucedi);
                break;
            case R.id.rl_zhuce_shijian:
                // The flags are set before the shared dialog is shown, so onDateSet fills the
                // company register date.
                isSelectingRegisterDate = true;
                isSelectingGthRegisterDate = false;
                showRegisterDatePicker();
                break;
            case R.id.rl_jingying_suozaidi:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("本地", "外地"), "经营所在地", mTvJingyingSuozaidi);
                break;
            case R.id.rl_yingye_zhizhao:
                showBusinessLicenseDialog();
                break;
            case R.id.rl_gth_zhuceshijian:
                // Same dialog, but onDateSet will fill the self-employed register date instead.
                isSelectingGthRegisterDate = true;
                isSelectingRegisterDate = false;
                showRegisterDatePicker();
                break;
            case R.id.rl_shebao:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("公司缴纳社保",
                        "个人缴纳社保", "无社保"), "本地社保", mTvShebao);
                break;
            case R.id.rl_gongjijin:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("有", "无"), "公积金", mTvGongjijin);
                break;
            case R.id.rl_baoxian:
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("已购买", "未购买"), "保险情况", mTvBaoxian);
                break;
            case R.id.rl_fangchan://房产
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("无房产",
                        "商品住宅", "商铺", "办公楼", "厂房", "宅基地/自建房"), "名下房产", mTvFangchan);
                break;
            case R.id.rl_siche://私车
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("无车", "名下有车", " 有车，但车已被抵押"),
                        "名下私车", mTvSiche);
                break;
            case R.id.rl_daikuan://贷款情况
                // false means updateLoanStatus may show or hide the repayment row but leaves the
                // credit card label unchanged.
                showOptionDialog(MdDialogUtils.toList("有", "无"), "贷款情况", mTvDaikuan, false);
                break;
            case R.id.rl_huankuan_qingkuang://还款情况
                MdDialogUtils.showListDialog(this, MdDialogUtils.toList("还款良好(每次都按时还款)",
                        "有少数逾期(每次逾期不超过30天)",
                        "长期多次逾期(一次90天、半年内60天、多次30天)"),
                        "还款情况", mTvHuankuanQingkuang);
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
            default:
                break;
        }
    }

    /**
     * Reconfigures the shared dialog on every show: dates are limited to 1990–2020, and a single
     * tap on a day does not close it. The tag datepicker names the fragment in the support
     * fragment manager.
     */
    private void showRegisterDatePicker(){
        datePickerDialog.setVibrate(true);
        datePickerDialog.setYearRange(1990, 2020);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");

    }

    /**
     * On confirm, records whether this is the credit card dialog and reruns updateLoanStatus with
     * an empty argument. Its decision therefore comes from the labels alone, which must already
     * show the selection.
     */
    private void showOptionDialog(List<String> items, String title, TextView view, boolean operateCreditCard) {
        MdDialogUtils.showListDialogWithConfirm(this, items, title, view,
                clicked -> {
                    forceCreditCard = operateCreditCard;
                    updateLoanStatus("");
                });
    }

    /**
     * The callback passes an empty type, so updateOccupationView picks its branch from the label
     * text. 大学生 is not offered here and reaches the form only through the intent or server data.
     */
    private void showOccupationDialog() {
        MdDialogUtils.showListDialogWithConfirm(this, MdDialogUtils.toList("上班族",
                        "企业主", "个体户", "无固定职业"), "职业身份", mTvZhiye,
                clicked -> updateOccupationView(""));
    }

    /**
     * After confirm, updateIncomeFormVisibility shows the card row, the cash row or both.
     */
    private void showIncomeFormDialog(){
        MdDialogUtils.showListDialogWithConfirm(this, MdDialogUtils.toList("全部由公司打到银行卡(非个人转)",
                        "部分打到银行卡,部分发现金", "全部发现金"), "工资发放形式",
                mTvGongziXingshi, clicked -> updateIncomeFormVisibility());
    }

    /**
     * Reads the trimmed payment-form label. All-to-card shows only the card amount row, mixed
     * shows both, and all-cash shows only the cash row. Any other text, such as the placeholder,
     * leaves both rows as they were.
     */
    final void updateIncomeFormVisibility(){
        String text = mTvGongziXingshi.getText().toString().trim();
        if (TextUtils.equals(text, "全部由公司打到银行卡(非个人转)")) {
            mLlDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);

            mLlXianjinGongzi.setVisibility(View.GONE);
            mIvXianjinGongzi.setVisibility(View.GONE);

        } else if (TextUtils.equals(text, "部分打到银行卡,部分发现金")) {
            mLlDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);

            mLlXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(text, "全部发现金")) {
            mLlDakaGongzi.setVisibility(View.GONE);
            mIvDakaGongzi.setVisibility(View.GONE);

            mLlXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After confirm, updateBusinessLicenseVisibility shows or hides the licensed-business rows.
     */
    private void showBusinessLicenseDialog(){
        MdDialogUtils.showListDialogWithConfirm(this, MdDialogUtils.toList("有", "无"), "营业执照", mTvYingyeZhizhao,
                clicked -> updateBusinessLicenseVisibility());
    }

    /**
     * 有 shows the self-employed register date and company flow rows, 无 hides them, and any other
     * text leaves them as they are.
     */
    final void updateBusinessLicenseVisibility(){
        String text = mTvYingyeZhizhao.getText().toString().trim();
        if (TextUtils.equals(text, "有")) {
            mLlGthZhuceshijian.setVisibility(View.VISIBLE);
            mIvGthZhuceShijian.setVisibility(View.VISIBLE);

            mLlGthDuigongliushui.setVisibility(View.VISIBLE);
            mIvGthDuigongLiushui.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(text, "无")) {
            mLlGthZhuceshijian.setVisibility(View.GONE);
            mIvGthZhuceShijian.setVisibility(View.GONE);

            mLlGthDuigongliushui.setVisibility(View.GONE);
            mIvGthDuigongLiushui.setVisibility(View.GONE);
        }
    }

    /**
     * 验证并提交信息
     */
    final void submitForm() {
        /*
         * 包括如下10个选项
         * 1 出生年月
         * 2 户籍
         * 3 本地社保
         * 4 本地公积金
         * 5 职业身份
         * 6 名下房产
         * 7 名下私车
         * 8 信用卡
         * 9 贷款情况
         * 10 保险情况
         */
        String birth = mTvBirthday.getText().toString().trim();
        // Checks run from top to bottom, and the first failure shows a message and returns, so one
        // problem is reported per press. The birth check also rejects empty text; the others
        // reject only the --请选择-- placeholder.
        if (TextUtils.equals(birth, "--请选择--") || TextUtils.isEmpty(birth)) {
            ToastUtils.showToast(this, "请选择出生年月");
            return;
        }
        //户籍
        String text = mTvHuji.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择户籍情况");
            return;
        }

        //本地社保
        text = mTvShebao.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择本地社保");
            return;
        }

        text = mTvGongjijin.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择本地公积金");
            return;
        }

        //职业身份
        text = mTvZhiye.getText().toString().trim();
        // The occupation checks cover the rows updateOccupationView shows for each occupation. A
        // label matching none of the branches skips straight to the asset checks.
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择职业身份");
            return;
        } else if (TextUtils.equals(text, "上班族")) {
            text = mTvGongziXingshi.getText().toString().trim();
            if (TextUtils.equals(text, "--请选择--")) {
                ToastUtils.showToast(this, "请选择工资发放形式");
                return;
            }else{
                String text1 = mEtDakaGongzi.getText().toString().trim();
                String text2 = mEtXianjinGongzi.getText().toString().trim();
                // Each required amount must be non-empty and reach 400.0 as read by
                // ApplyMsgActivity.amount; an entry it reads as 350 gets 请输入正确的工资金额. A payment
                // form matching none of the three options passes with no amount check.
                if (TextUtils.equals(text, "全部由公司打到银行卡(非个人转)")) {
                    if (TextUtils.isEmpty(text1)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text1) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                        return;
                    }

                } else if (TextUtils.equals(text, "部分打到银行卡,部分发现金")) {
                    if (TextUtils.isEmpty(text1)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                        return;
                    }else if(ApplyMsgActivity.amount(text1) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                        return;
                    }else if (TextUtils.isEmpty(text2)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text2) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                        return;
                    }

                } else if (TextUtils.equals(text, "全部发现金")) {
                    if (TextUtils.isEmpty(text2)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text2) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                        return;
                    }
                }
            }

            // Work time is checked only after the salary checks pass.
            text = mTvGongzuoShijian.getText().toString().trim();
            if (TextUtils.equals(text, "--请选择--")) {
                ToastUtils.showToast(this, "请选择现公司工作时间");
                return;
            }
        } else if (TextUtils.equals(text, "企业主")) {
            //注册时间
            text = mTvZhuceShijian.getText().toString().trim();
            // The company register date, company flow (at least 400) and personal card income are
            // required. Personal card income has no 400 minimum, so 0 is accepted, as its message
            // says.
            String text1 = mEtDuigongLiushui.getText().toString().trim();
            String gerenDaka = mEtGerenDaka.getText().toString().trim();
            if (TextUtils.equals(text, "--请选择--")) {
                ToastUtils.showToast(this, "请选择公司注册时间");
                return;
            }else if (TextUtils.isEmpty(text1)) {
                showFieldError(R.drawable.et_jine, "请输入公司银行流水", mEtDuigongLiushui);
                return;
            } else if(ApplyMsgActivity.amount(text1) < 400.0){
                showFieldError(R.drawable.et_jine, "请输入正确的公司银行流水", mEtDuigongLiushui);
                return;
            }else if (TextUtils.isEmpty(gerenDaka)) {
                showFieldError(R.drawable.et_jine, "请输入个人打卡收入,没有就填0", mEtGerenDaka);
                return;
            }
        }else if(TextUtils.equals(text, "个体户")){
            //个体户=209
            text = mTvYingyeZhizhao.getText().toString().trim();
            if (TextUtils.equals(text, "--请选择--")) {
                ToastUtils.showToast(this,"请选择营业执照");
                return;
            } else if (TextUtils.equals(text, "有")) {
                text = mTvGthZhuceshijian.getText().toString().trim();
                String gthDuigongliushui = mEtGthDuigongliushui.getText().toString().trim();
                String gerenliushui = mEtGerenLiushui.getText().toString().trim();
                if (TextUtils.equals(text, "--请选择--")) {
                    ToastUtils.showToast(this, "请选择注册时间");
                    return;
                } else if (TextUtils.isEmpty(gthDuigongliushui)) {
                    showFieldError(R.drawable.et_jine, "请输入对公银行流水", mEtGthDuigongliushui);
                    return;
                } else if(ApplyMsgActivity.amount(gthDuigongliushui) < 400.0){
                    showFieldError(R.drawable.et_jine, "请输入正确的对公流水", mEtGthDuigongliushui);
                    return;
                } else if (TextUtils.isEmpty(gerenliushui)) {
                    showFieldError(R.drawable.et_jine, "请输入个人流水,没有就填0", mEtGerenLiushui);
                    return;
                }
            } else if (TextUtils.equals(text, "无")) {
                String gerenliushui = mEtGerenLiushui.getText().toString().trim();
                if (TextUtils.isEmpty(gerenliushui)) {
                    showFieldError(R.drawable.et_jine, "请输入个人流水", mEtGerenLiushui);
                    return;
                } else if(ApplyMsgActivity.amount(gerenliushui) < 400.0){
                    showFieldError(R.drawable.et_jine, "请输入正确的个人流水", mEtGerenLiushui);
                    return;
                }
            }
        }else if(TextUtils.equals(text, "大学生")){
            //大学生=445, 无需校验其余选项
        }else if(TextUtils.equals(text, "无固定职业")){
            //无固定职业=211
            text = mTvGongziXingshi.getText().toString().trim();
            // Same salary checks as for 上班族, but without the work-time check.
            if (TextUtils.equals(text, "--请选择--")) {
                ToastUtils.showToast(this, "请选择工资发放形式");
                return;

            } else{
                String text1 = mEtDakaGongzi.getText().toString().trim();
                String text2 = mEtXianjinGongzi.getText().toString().trim();
                if (TextUtils.equals(text, "全部由公司打到银行卡(非个人转)")) {
                    if (TextUtils.isEmpty(text1)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text1) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                        return;
                    }
                } else if (TextUtils.equals(text, "部分打到银行卡,部分发现金")) {
                    if (TextUtils.isEmpty(text1)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtDakaGongzi);
                        return;
                    }else if(ApplyMsgActivity.amount(text1) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtDakaGongzi);
                        return;
                    }else if (TextUtils.isEmpty(text2)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text2) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                        return;
                    }
                } else if (TextUtils.equals(text, "全部发现金")) {
                    if (TextUtils.isEmpty(text2)) {
                        showFieldError(R.drawable.et_jine, "请输入工资金额", mEtXianjinGongzi);
                        return;
                    } else if(ApplyMsgActivity.amount(text2) < 400.0){
                        showFieldError(R.drawable.et_jine, "请输入正确的工资金额", mEtXianjinGongzi);
                        return;
                    }
                }
            }

        }

        //房产
        text = mTvFangchan.getText().toString().trim();
        // The remaining asset, credit and insurance checks apply to every occupation.
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择名下房产");
            return;
        }

        //私车
        text = mTvSiche.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择名下私车");
            return;
        }

        text = mTvXinyongka.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择信用卡");
            return;
        }

        text = mTvDaikuan.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择贷款情况");
            return;
        }

        // This check has no return; the else branch that encodes and submits is what keeps an
        // unanswered insurance choice from being sent.
        text = mTvBaoxian.getText().toString().trim();
        if (TextUtils.equals(text, "--请选择--")) {
            ToastUtils.showToast(this, "请选择保险购买情况");

        }else{
            String huji ,shebao, gongjijin;
            String fangchan, siche;
            String xinyongka, daikuan;
            String huankuan;
            String baoxian;

            // Labels become server codes here. Two-way choices use 0 and 1, and the last code of
            // each chain also catches unexpected text: social insurance maps 个人缴纳社保 to 302 and
            // anything other than the first two options to 303.
            huji = TextUtils.equals(mTvHuji.getText().toString().trim(), "本地") ?
                    "0" :"1";
            shebao = TextUtils.equals(mTvShebao.getText().toString().trim(), "公司缴纳社保") ?
                    "301" :TextUtils.equals(mTvShebao.getText().toString().trim(), "个人缴纳社保") ?
                    "302" :"303";
            gongjijin = TextUtils.equals(mTvGongjijin.getText().toString().trim(), "有") ?
                    "0" :"1";

            //职业身份及对应的字段
            String zhiye = mTvZhiye.getText().toString().trim();
            // Only the variables for the chosen occupation get values; the rest stay null, and
            // postWorkInfo leaves their keys out.
            String zhiyezhiyezhiye = null;
            String gongsizhuceTime = null, duiGongQiye = null, dakaQiyezhu = null;
            String yyrdTime = null;
            String registDate = null;
            String gzgx = null, wzgx = null;
            String styleLingtai = null, txtsKaLingtai = null, txtsXianLingtai = null;
            String qyzAddressQiyeZhu = null;
            String AddressGthgsu = null, txtyingyezhizhaoType = null, GthgsuregistTime = null,
                    AdderssGthduigong = null, AdderssGerendaka = null;

            if (TextUtils.equals(zhiye, "上班族")) {
                zhiyezhiyezhiye = "210";
                String gongziXingshiTemp = mTvGongziXingshi.getText().toString();
                // Payment form code is 213 for all-to-card, 214 for mixed, and 215 for any other
                // text.
                wzgx= TextUtils.equals(gongziXingshiTemp, "全部由公司打到银行卡(非个人转)")?"213":
                        TextUtils.equals(gongziXingshiTemp, "部分打到银行卡,部分发现金")?"214":
                                "215";


                // Card and cash amounts are sent as typed, after trimming.
                gzgx= mEtDakaGongzi.getText().toString().trim();
                yyrdTime =mEtXianjinGongzi.getText().toString().trim();

                String tempTime = mTvGongzuoShijian.getText().toString();
                // Work time 0-3个月 maps to 217, 3-6个月 to 218, 6-12个月 to 219, and anything else,
                // including 1年以上, to 220.
                registDate= TextUtils.equals(tempTime, "0-3个月")?"217":
                        TextUtils.equals(tempTime, "3-6个月")?"218":
                                TextUtils.equals(tempTime, "6-12个月")?"219":
                                        "220";
            } else if (TextUtils.equals(zhiye, "企业主")) {
                zhiyezhiyezhiye = "208";
                qyzAddressQiyeZhu= TextUtils.equals(mTvGongsiZhucedi.getText().toString(), "本地")?"0":"1";

                // The register date is sent as the label text in the year/month/day form that
                // onDateSet writes, not as a code.
                gongsizhuceTime = mTvZhuceShijian.getText().toString();
                duiGongQiye = mEtDuigongLiushui.getText().toString().trim();
                dakaQiyezhu = mEtGerenDaka.getText().toString().trim();
            } else if (TextUtils.equals(zhiye, "个体户")) {
                zhiyezhiyezhiye = "209";
                // Business place and licence each map to 0 for 本地 or 有 and to 1 otherwise.
                AddressGthgsu= TextUtils.equals(mTvJingyingSuozaidi.getText().toString(), "本地")
                        ?"0" :"1";
                txtyingyezhizhaoType = TextUtils.equals(mTvYingyeZhizhao.getText().toString(), "有")
                        ?"0" :"1";
                GthgsuregistTime = mTvGthZhuceshijian.getText().toString();
                AdderssGerendaka = mEtGerenLiushui.getText().toString().trim();
                AdderssGthduigong = mEtGthDuigongliushui.getText().toString().trim();

            } else if (TextUtils.equals(zhiye, "大学生")) {
                zhiyezhiyezhiye = "445";
            } else if (TextUtils.equals(zhiye, "无固定职业")) {
                zhiyezhiyezhiye = "211";
                String gongziXingshiTemp = mTvGongziXingshi.getText().toString();
                styleLingtai = TextUtils.equals(gongziXingshiTemp, "全部由公司打到银行卡(非个人转)")?"213":
                        TextUtils.equals(gongziXingshiTemp, "部分打到银行卡,部分发现金")?"214":
                                "215";
                txtsKaLingtai = mEtDakaGongzi.getText().toString().trim();
                txtsXianLingtai = mEtXianjinGongzi.getText().toString().trim();


            }

            //A名下房产
            fangchan = mTvFangchan.getText().toString().trim();
            // Property: 无房产 maps to 311, then 312 to 315 in option order; 宅基地/自建房 and any other
            // text map to 316.
            fangchan = TextUtils.equals(fangchan, "无房产") ?
                    "311" :
                    TextUtils.equals(fangchan, "商品住宅") ?
                            "312" :
                            TextUtils.equals(fangchan, "商铺") ?
                                    "313" :
                                    TextUtils.equals(fangchan, "办公楼") ?
                                            "314" :
                                            TextUtils.equals(fangchan, "厂房") ?
                                                    "315" :
                                                    "316";

            //B私车
            siche = mTvSiche.getText().toString().trim();
            // Car: 无车 maps to 318, 名下有车 to 319, and anything else to 320, including the
            // mortgaged-car option whose text begins with a space.
            siche = TextUtils.equals(siche, "无车") ?
                    "318" :
                    TextUtils.equals(siche, "名下有车") ?
                            "319" :
                            "320";

            //C 信用卡
            xinyongka = TextUtils.equals(mTvXinyongka.getText().toString().trim(), "有") ?
                    "0" :"1";
            //D 贷款情况
            daikuan = TextUtils.equals(mTvDaikuan.getText().toString().trim(), "有") ?
                    "0" :"1";

            //E还款情况
            String temp = mTvHuankuanQingkuang.getText().toString();
            // This label is not trimmed. The three options map to 204, 205 and 206, and any other
            // text maps to 203. It is sent even while its row is hidden.
            huankuan = TextUtils.equals(temp, "还款良好(每次都按时还款)")?"204":
                    TextUtils.equals(temp, "有少数逾期(每次逾期不超过30天)")?"205":
                            TextUtils.equals(temp, "长期多次逾期(一次90天、半年内60天、多次30天)")?"206":
                                    "203";

            //F保险
            baoxian = TextUtils.equals(mTvBaoxian.getText().toString().trim(), "已购买") ?
                    "0" :"1";

            // The push client id may be null; postWorkInfo sends an empty string in that case.
            String clientid = PushManager.getInstance().getClientid(this);
            String token = RxApplication.getInstance().getUniqueId();

            // Arguments are positional and must line up with postWorkInfo's parameters. For 上班族,
            // the form code goes in as drpStyle, the card and cash amounts as txtsKa and txtsXian,
            // and work time as drpsTime. 0 is fixed for drpsAdderss, and empty strings for
            // shenfenzhenghao and drpqTime.
            postWorkInfo("dkxiangxi", query,
                    birth, huji, shebao, gongjijin,
                    zhiyezhiyezhiye, "0", wzgx, gzgx, yyrdTime, registDate,
                    fangchan, siche, xinyongka, daikuan, huankuan, baoxian,
                    "", clientid, token, "android",
                    qyzAddressQiyeZhu, gongsizhuceTime, duiGongQiye, dakaQiyezhu, "",
                    AddressGthgsu, txtyingyezhizhaoType, GthgsuregistTime, AdderssGthduigong, AdderssGerendaka,
                    styleLingtai, txtsKaLingtai, txtsXianLingtai
            );
        }
    }

    /**
     * 向服务器提交工作及收入信息
     *
     */
    private void postWorkInfo(String type, String query, String txtsAgeMin, String ddlhuji, String drpSshebao,
                              String ddlgongjijin, String ddlListShenf,
                              String drpsAdderss, String drpStyle, String txtsKa, String txtsXian, String drpsTime,
                              String drpsIsShops, String ddlIscar, String ddlIsxyk, String ddlshenqingdk,
                              String drpsXiny, String ddlIsbaoxian, String shenfenzhenghao,
                              String clientid, String token, String xitong,
                              String drpqAdderss, String txtqregistTime, String txtqKa, String txtqXian, String drpqTime,
                              String drpgAdderss, String drpgyyzz, String txtgregistTime, String txtgKa, String txtgXian,
                              String drpwStyle, String txtwKa, String txtwXian) {
        // Keys are the server's field names; the birthday string goes under txtsAgeMin.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("q", query);
        map.put("txtsAgeMin", txtsAgeMin);
        map.put("ddlhuji", ddlhuji);
        map.put("drpSshebao", drpSshebao);
        map.put("ddlgongjijin", ddlgongjijin);
        map.put("ddlListShenf", ddlListShenf);
        // Only the occupation whose code is in ddlListShenf contributes its keys, so parameters
        // for other occupations are dropped even if non-null, and 445 adds none.
        if(TextUtils.equals(ddlListShenf,"210")){
            //上班族
            map.put("drpsAdderss", drpsAdderss);
            map.put("drpStyle", drpStyle);
            map.put("txtsKa",txtsKa);
            map.put("txtsXian",txtsXian);
            map.put("drpsTime", drpsTime);
        } else if(TextUtils.equals(ddlListShenf,"208")){
            //企业主
            map.put("drpqAdderss", drpqAdderss);
            map.put("txtqregistTime", txtqregistTime);
            map.put("txtqKa", txtqKa);
            map.put("txtqXian", txtqXian);
            map.put("drpqTime", drpqTime);
        } else if(TextUtils.equals(ddlListShenf,"209")){
            //个体户
            map.put("drpgAdderss", drpgAdderss);
            map.put("drpgyyzz", drpgyyzz);
            map.put("txtgregistTime",txtgregistTime);
            map.put("txtgKa",txtgKa);
            map.put("txtgXian", txtgXian);
        } else if(TextUtils.equals(ddlListShenf,"445")){
            //大学生没有其他字段
        } else if(TextUtils.equals(ddlListShenf,"211")){
            //无固定职业
            map.put("drpwStyle", drpwStyle);
            map.put("txtwKa", txtwKa);
            map.put("txtwXian", txtwXian);
        }

        map.put("drpsIsShops", drpsIsShops);
        map.put("ddlIscar", ddlIscar);
        map.put("ddlIsxyk", ddlIsxyk);
        map.put("ddlshenqingdk", ddlshenqingdk);
        map.put("drpsXiny", drpsXiny);
        map.put("ddlIsbaoxian", ddlIsbaoxian);
        map.put("shenfenzhenghao", shenfenzhenghao);
        // A null client id becomes an empty string; every other value is put as passed.
        map.put("clientid", clientid==null?"":clientid);
        map.put("token", token);
        map.put("xitong", xitong);

        // The request runs on an io thread and is tied to the activity lifecycle, and each
        // WorkInfoBean in the response rows is handled on the main thread.
        RetrofitUtils.getInstance().postWorkAndIncome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .flatMap(new Func1<WorkAndIncomeEntity, Observable<WorkAndIncomeEntity.WorkInfoBean>>() {
                    @Override
                    public Observable<WorkAndIncomeEntity.WorkInfoBean> call(WorkAndIncomeEntity workAndIncomeEntity) {
                        return Observable.from(workAndIncomeEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkAndIncomeEntity.WorkInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog opens when the subscription starts and closes in
                        // onCompleted.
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
                    public void onNext(WorkAndIncomeEntity.WorkInfoBean infoBean) {
                        // Every row is routed, so a response with several rows can start several
                        // screens.
                        handleWorkInfo(infoBean);
                    }

                    /**
                     * 根据三个result信息跳转至不同的页面
                     */
                    void handleWorkInfo(WorkAndIncomeEntity.WorkInfoBean infoBean) {
                        String result = infoBean.getResult();
                        String type = infoBean.getType();
                        String age = infoBean.getAge();
                        String isvip = infoBean.getIsvip();
                        String userId = infoBean.getUserid();
                        String name = infoBean.getName();
                        String sex = infoBean.getSex();
                        String moble = infoBean.getMoble();
                        String photo = infoBean.getPhoto();
                        String token = infoBean.getToken();
                        String dkUser = infoBean.getDkUser();
                        String isWanzheng = infoBean.getIswanzheng();
                        String msg = infoBean.getMsg();
                        infoBean.getDkje();
                        String ts = infoBean.getTs();
                        // fail shows msg, tips opens NoProductActivity with ts, suc routes
                        // further, and any other result does nothing.
                        if (TextUtils.equals(result, "fail"))//提交表单失败
                            ToastUtils.showToast(WorkAndIncomeActivity.this, msg);
                        else if (TextUtils.equals(result, "tips")) {//跳转至NoProductActivity
                            Intent intent = new Intent(WorkAndIncomeActivity.this, NoProductActivity.class);
                            intent.putExtra("helploan.TS", ts);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        } else if (TextUtils.equals(result, "suc")) {//成功
                            // Within suc, the cases are checked in order: age 1, then a 大学生 label,
                            // then type 1, and the first match wins.
                            if (TextUtils.equals(age, "1")) {//age为1时跳转至NoProductActivity
                                Intent intent = new Intent(WorkAndIncomeActivity.this, NoProductActivity.class);
                                intent.putExtra("helploan.AGE", "1");
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else if(TextUtils.equals(mTvZhiye.getText().toString(),"大学生")){
                                Intent intent = new Intent(WorkAndIncomeActivity.this, NoProductActivity.class);
                                intent.putExtra("helploan.ZHIYE", "445");
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            }
                            else if (TextUtils.equals(type, "1")) {//未登录时先保存用户信息,再跳转至OtherInfoActivity
                                // With type 1 and no saved login, the returned user is stored
                                // first, and saveUserInfo then opens OtherInfoActivity itself.
                                if(!RxApplication.getInstance().isLoggedIn())
                                    saveUserInfo(userId, name, sex, moble, photo, token, dkUser,
                                        isWanzheng, isvip);
                                else
                                    gotoOtherInfo(isvip);
                            } else {//跳转到OtherInfoActivity
                                gotoOtherInfo(isvip);
                            }
                        }
                    }
                });
    }

    /**
     * Forwards the VIP flag, q, and the display text (not the codes) of the credit card, property,
     * car and insurance labels. It then finishes this activity, so back does not return to the
     * form.
     */
    private void gotoOtherInfo(String isVip) {
        Intent intent = new Intent(this, OtherInfoActivity.class);
        intent.putExtra("helploan.ISVIP", isVip);
        intent.putExtra("helploan.Q", query);
        intent.putExtra("helploan.CREDITCARD",mTvXinyongka.getText().toString());
        intent.putExtra("helploan.FANGCHAN", mTvFangchan.getText().toString());
        intent.putExtra("helploan.SICHE", mTvSiche.getText().toString());
        intent.putExtra("helploan.BAOXIAN", mTvBaoxian.getText().toString());
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * 保存服务器返回的用户信息
     * 跳到 OtherInfoActivity
     */
    private void saveUserInfo(String userId, String name, String sex, String moble,
                              String photo, String token, String dkuser, String iswanzheng, String isvip) {
        // Stores the user with login state 1 and takes the mobile from loanNumber.
        UserInfo user = new UserInfo();
        user.setLoginState(1);
        user.setUserId(userId);
        user.setName(name==null ? "" : name);
        // Sex 0 becomes 男, and any other value, null included, becomes 女.
        user.setSex(TextUtils.equals(sex, "0") ?
                "男" : "女");
        user.setMobile(loanNumber);
        user.setToken(token);
        user.setDkuser(dkuser==null?"":dkuser);
        user.setIswanzheng(iswanzheng);
        RxApplication.getInstance().saveUserInfo(user);
        gotoOtherInfo(isvip);
        // Codes 19 and then 1 are posted on RxBus after the save and the navigation call, for
        // subscribers elsewhere in the app.
        RxBus.getInstance().postCode(0, Integer.valueOf(19));
        RxBus.getInstance().postCode(0, Integer.valueOf(1));
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, final int month, final int day) {
        // Shared by both register-date rows: choosing 5 March 2015 arrives as month 2 and is
        // written as 2015/3/5. With neither flag set, the chosen date is dropped.
        if(isSelectingRegisterDate){
            mTvZhuceShijian.setText(year + "/" + (month+1) + "/" + day);
        }else if(isSelectingGthRegisterDate){
            mTvGthZhuceshijian.setText(year + "/" + (month+1) + "/" + day);
        }
    }
}
