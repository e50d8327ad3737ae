/*
 * Collects optional loan details in a second form step and posts them to the server. initData
 * reads the previous step's answers from the Intent, reveals only the sections those answers make
 * relevant (credit card, housing, car, insurance) and prepares a date picker. onClick opens list
 * dialogs that write the chosen label into a TextView, or opens the date picker for the car
 * registration or insurance start date, which reports back through onDateSet. On submit,
 * submitLoanInfo turns the displayed labels into fixed code strings and postLoanInfo sends them as
 * one form map, opening HelploanSucActivity when a reply row says suc. The skip button opens the
 * same screen without sending anything.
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.OtherInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 贷款 - 辅助信息填写界面
 */
public class OtherInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Bound by the generated ViewBinder when initViews calls ButterKnife.bind. Each field pairs
     * with a line of the same name there and becomes null again after releaseResources.
     */
    @Bind(R.id.tv_xueli)
    TextView mTvXueli;
    @Bind(R.id.rl_xueli)
    RelativeLayout mRlXueli;
    @Bind(R.id.tv_hunyin)
    TextView mTvHunyin;
    @Bind(R.id.rl_hunyin)
    RelativeLayout mRlHunyin;
    @Bind(R.id.et_xky_shu)
    AppCompatEditText mEtXkyShu;
    @Bind(R.id.et_zuigao_edu)
    AppCompatEditText mEtZuigaoEdu;
    @Bind(R.id.et_baoxian_nianxian)
    AppCompatEditText mEtBaoxianNianxian;
    @Bind(R.id.et_nianjiao_baoxian)
    AppCompatEditText mEtNianjiaoBaoxian;
    @Bind(R.id.tv_bc_shengxiao_sj)
    TextView mTvBxShengxiaoSj;
    @Bind(R.id.rl_bx_shengxiao_sj)
    RelativeLayout mRlBxShengxiaoSj;
    @Bind(R.id.tv_xuyao_zhebiqian)
    TextView mTvXuyaoZhebiqian;
    @Bind(R.id.rl_xuyao_zhebiqian)
    RelativeLayout mRlXuyaoZhebiqian;
    @Bind(R.id.et_daikuan_yongtu)
    AppCompatEditText mEtDaikuanYongtu;
    @Bind(R.id.btn_tijiao)
    AppCompatButton mBtnTijiao;
    @Bind(R.id.btn_tiaoguo)
    AppCompatButton mBtnTiaoguo;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.ll_xyk_shu)
    LinearLayout mLlXykShu;
    @Bind(R.id.et_fangchan_jiage)
    AppCompatEditText mEtFangchanJiage;
    @Bind(R.id.tv_fangchan_fkfs)
    TextView mTvFangchanFkfs;
    @Bind(R.id.rl_fangchan_fkfs)
    RelativeLayout mRlFangchanFkfs;
    @Bind(R.id.ll_fangchan_fkfs)
    LinearLayout mLlFangchanFkfs;
    @Bind(R.id.et_siche_jiage)
    AppCompatEditText mEtSicheJiage;
    @Bind(R.id.tv_siche_fkfs)
    TextView mTvSicheFkfs;
    @Bind(R.id.rl_siche_fkfs)
    RelativeLayout mRlSicheFkfs;
    @Bind(R.id.ll_siche_fkfs)
    LinearLayout mLlSicheFkfs;
    @Bind(R.id.tv_siche_djsj)
    TextView mTvSicheDjsj;
    @Bind(R.id.rl_siche_djsj)
    RelativeLayout mRlSicheDjsj;
    @Bind(R.id.ll_siche_djsj)
    LinearLayout mLlSicheDjsj;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.ll_danka_edu)
    LinearLayout mLlDankaEdu;
    @Bind(R.id.ll_siche_jiage)
    LinearLayout mLlSicheJiage;
    @Bind(R.id.ll_fangchan_jiage)
    LinearLayout mLlFangchanJiage;
    @Bind(R.id.ll_baoxian_nianxian)
    LinearLayout mLlBaoxianNianxian;
    @Bind(R.id.ll_nianjiao_baoxian)
    LinearLayout mLlNianjiaoBaoxian;
    @Bind(R.id.ll_bx_shengxiao_shijian)
    LinearLayout mLlBxShengxiaoShijian;
    /**
     * The iv_ views are typed as plain View and are only made visible, together with their
     * section, in initData.
     */
    @Bind(R.id.iv_xky_shu)
    View mIvXkyShu;
    @Bind(R.id.iv_zuigao_yue)
    View mIvZuigaoYue;
    @Bind(R.id.iv_fangchan_jiage)
    View mIvFangchanJiage;
    @Bind(R.id.iv_fangchan_fkfs)
    View mIvFangchanFkfs;
    @Bind(R.id.iv_siche_jiage)
    View mIvSicheJiage;
    @Bind(R.id.iv_siche_fkqk)
    View mIvSicheFkqk;
    @Bind(R.id.iv_siche_djsj)
    View mIvSicheDjsj;
    @Bind(R.id.iv_baoxian_nianxian)
    View mIvBaoxianNianxian;
    @Bind(R.id.iv_nianjiao_baoxian)
    View mIvNianjiaoBaoxian;
    @Bind(R.id.iv_shengxiao_shijian)
    View mIvShengxiaoShijian;
    /**
     * Created once in initData with today's date and reused for both date rows. showDatePicker
     * sets its year range again each time it is shown.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * These two flags record which date row opened the picker. onClick sets exactly one of them to
     * true before showing it, and onDateSet reads them to choose the TextView that receives the
     * date. Both start as false, so a date set before any row click is written nowhere.
     */
    private boolean isSicheDateMode;
    private boolean isBaoxianDateMode;
    private String isVip;
    /**
     * Passed through unchanged as the q form field.
     */
    private String query;
    /**
     * creditCard and baoxian are kept as fields because both initData and submitLoanInfo test
     * them. The housing and car answers are only needed in initData and stay local there.
     */
    private String creditCard;
    private String baoxian;

    /**
     * ADJUST_PAN makes the window pan to keep a focused EditText above the soft keyboard instead
     * of resizing the form.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_other_info;
    }

    /**
     * initData reads the bound view fields, so it depends on this binding having already run.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("辅助信息");

        // Any of these extras may be absent, in which case getStringExtra returns null.
        // TextUtils.equals treats null as unequal to every label, so the matching section stays as
        // the layout left it.
        Intent intent = getIntent();
        // 是否是会员
        isVip = intent.getStringExtra("helploan.ISVIP");
        // Q值
        query = intent.getStringExtra("helploan.Q");
        // 信用卡
        creditCard = intent.getStringExtra("helploan.CREDITCARD");
        // 房产
        String fangchan = intent.getStringExtra("helploan.FANGCHAN");
        // 车
        String siche = intent.getStringExtra("helploan.SICHE");
        // 保险
        baoxian = intent.getStringExtra("helploan.BAOXIAN");

        // Sections are only ever made visible here and never hidden, so their starting state comes
        // from the layout. A credit card answer of 有 reveals the card-count and highest
        // single-card limit rows together with their iv_ views.
        if (TextUtils.equals(creditCard,"有")) {
            mLlXykShu.setVisibility(View.VISIBLE);
            mIvXkyShu.setVisibility(View.VISIBLE);

            mLlDankaEdu.setVisibility(View.VISIBLE);
            mIvZuigaoYue.setVisibility(View.VISIBLE);

        }

        if (TextUtils.equals(fangchan,"商品住宅")) {
            mLlFangchanJiage.setVisibility(View.VISIBLE);
            mIvFangchanJiage.setVisibility(View.VISIBLE);

            mLlFangchanFkfs.setVisibility(View.VISIBLE);
            mIvFangchanFkfs.setVisibility(View.VISIBLE);

        }

        if (TextUtils.equals(siche,"名下有车")) {
            mLlSicheJiage.setVisibility(View.VISIBLE);
            mIvSicheJiage.setVisibility(View.VISIBLE);

            mLlSicheFkfs.setVisibility(View.VISIBLE);
            mIvSicheFkqk.setVisibility(View.VISIBLE);

            mLlSicheDjsj.setVisibility(View.VISIBLE);
            mIvSicheDjsj.setVisibility(View.VISIBLE);

        }

        if (TextUtils.equals(baoxian,"已购买")) {
            mLlBaoxianNianxian.setVisibility(View.VISIBLE);
            mIvBaoxianNianxian.setVisibility(View.VISIBLE);

            mLlNianjiaoBaoxian.setVisibility(View.VISIBLE);
            mIvNianjiaoBaoxian.setVisibility(View.VISIBLE);

            mLlBxShengxiaoShijian.setVisibility(View.VISIBLE);
            mIvShengxiaoShijian.setVisibility(View.VISIBLE);

        }

        // 初始化datePickerDialog
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is why onDateSet adds one when it formats the chosen
        // date.
        mDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                true);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Runs the generated unbind, which sets every view field to null. Any later access to those
     * fields sees null.
     */
    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    /**
     * Receives the clicks forwarded by the ViewBinder listeners, and any id without a case here is
     * ignored. Each list-dialog case hands MdDialogUtils the TextView that shows the choice.
     * submitLoanInfo later compares that text against these exact labels, so a label changed in
     * one place must be changed in the other.
     */
    @OnClick({R.id.rl_xueli, R.id.rl_hunyin, R.id.btn_tijiao, R.id.btn_tiaoguo,
            R.id.iv_back, R.id.rl_fangchan_fkfs, R.id.rl_siche_fkfs,
            R.id.rl_siche_djsj, R.id.rl_bx_shengxiao_sj, R.id.rl_xuyao_zhebiqian})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_tijiao:
                // 提交
                submitLoanInfo();
                break;

            case R.id.rl_xueli:
                // 选择学历
                List<String> reasonList = MdDialogUtils.toList("中专/高中及以下",
                        "大专", "本科", "硕士及以上");
                MdDialogUtils.showListDialog(this, reasonList, "选择学历", mTvXueli);
                break;

            case R.id.rl_hunyin:
                // 婚姻状况
                List<String> list = MdDialogUtils.toList("未婚", "已婚无子女",
                        "已婚有子女", "离异", "丧偶", "其他");
                MdDialogUtils.showListDialog(this, list, "婚姻情况", mTvHunyin);
                break;

            case R.id.rl_fangchan_fkfs:
                // 房产付款方式
                List<String> list1 = MdDialogUtils.toList("全款购买", "按揭还款中", "按揭已付清");
                MdDialogUtils.showListDialog(this, list1, "房产付款方式", mTvFangchanFkfs);
                break;

            case R.id.rl_siche_fkfs:
                // 汽车付款方式
                List<String> list2 = MdDialogUtils.toList("全款购买", "按揭还款中", "按揭已付清");
                MdDialogUtils.showListDialog(this, list2, "车辆付款方式", mTvSicheFkfs);
                break;

            case R.id.rl_siche_djsj:
                // 选择汽车登记时间
                isSicheDateMode = true;
                isBaoxianDateMode = false;
                showDatePicker();
                break;

            case R.id.rl_bx_shengxiao_sj:
                // 保险生效时间
                isSicheDateMode = false;
                isBaoxianDateMode = true;
                showDatePicker();
                break;

            case R.id.rl_xuyao_zhebiqian:
                // 需款时间
                List<String> list3 = MdDialogUtils.toList("2个月以后", "2个月以内",
                        "1个月以内", "2周以内", "1周以内");
                MdDialogUtils.showListDialog(this, list3, "选择需求时间", mTvXuyaoZhebiqian);
                break;

            case R.id.btn_tiaoguo:
                // 跳过详细
                skipToSuccess();
                break;

            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /**
     * The same dialog instance is shown every time. The year range is 2000 to 2020 for the car
     * date and 2000 to 2036 for the insurance date. If neither flag were set, the range from the
     * previous show would remain.
     */
    private void showDatePicker() {
        mDatePickerDialog.setVibrate(true);
        if (isSicheDateMode) {
            mDatePickerDialog.setYearRange(2000, 2020);
        } else if (isBaoxianDateMode) {
            mDatePickerDialog.setYearRange(2000, 2036);
        }
        mDatePickerDialog.setCloseOnSingleTapDay(false);
        mDatePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    /**
     * 提交贷款辅助信息
     */
    private void submitLoanInfo() {

        // Sent as the type field; the value is the same for every submission from this form.
        String type = "dkxiangxitwo";

        // 有信用卡  0  无信用卡 1
        String ddl_xyk = TextUtils.equals(creditCard,"有") ? "0" : "1";
        // 购买商业保险  已购买 0  未购买 1
        String ddlbaoxian = TextUtils.equals(baoxian,"已购买") ? "0" : "1";
        // q值
        String q = query;

        // Each selector is converted by matching the TextView's current text against the exact
        // labels offered in onClick. For example, choosing 本科 leaves that text in mTvXueli, which
        // maps to 382. If no choice was made, the text matches no label and an empty string is
        // sent.
        String value = mTvXueli.getText().toString();
        String ddlwenhua = "";
        if (TextUtils.equals(value,"中专/高中及以下")) {
            ddlwenhua = "380";
        } else if (TextUtils.equals(value,"大专")) {
            ddlwenhua = "381";
        } else if (TextUtils.equals(value,"本科")) {
            ddlwenhua = "382";
        } else if (TextUtils.equals(value,"硕士及以上")) {
            ddlwenhua = "383";
        }

        // 婚姻状况
        String valuehunyin = mTvHunyin.getText().toString();
        String ddlhunyin = "";
        if (TextUtils.equals(valuehunyin,"未婚")) {
            ddlhunyin = "391";
        } else if (TextUtils.equals(valuehunyin,"已婚无子女")) {
            ddlhunyin = "392";
        } else if (TextUtils.equals(valuehunyin,"已婚有子女")) {
            ddlhunyin = "393";
        } else if (TextUtils.equals(valuehunyin,"离异")) {
            ddlhunyin = "394";
        } else if (TextUtils.equals(valuehunyin,"丧偶")) {
            ddlhunyin = "399";
        } else if (TextUtils.equals(valuehunyin,"其他")) {
            ddlhunyin = "400";
        }

        // 信用卡数
        String valuexyknum = mEtXkyShu.getText().toString().trim();
        // Trimmed text is sent as typed, and blank input becomes an empty string. Fields in
        // sections that initData left hidden are still read and sent.
        String txtxyknum = "";
        if (!TextUtils.isEmpty(valuexyknum)) {
            txtxyknum = valuexyknum;
        }

        // 单卡最高额度
        String valueSingleedumax = mEtZuigaoEdu.getText().toString().trim();
        String txtSingleedumax = "";
        if (!TextUtils.isEmpty(valueSingleedumax)) {
            txtSingleedumax = valueSingleedumax;
        }

        // 房产价格
        String valuehousePrice = mEtFangchanJiage.getText().toString().trim();
        String txthousePrice = "";
        if (!TextUtils.isEmpty(valuehousePrice)) {
            txthousePrice = valuehousePrice;
        }

        // 房贷是否在偿
        String FczfState = mTvFangchanFkfs.getText().toString();
        String ddlhousezf = "";
        // Housing and car payment use the same three labels and the same codes, 396 to 398.
        if (TextUtils.equals(FczfState,"全款购买")) {
            ddlhousezf = "396";
        } else if (TextUtils.equals(FczfState,"按揭还款中")) {
            ddlhousezf = "397";
        } else if (TextUtils.equals(FczfState,"按揭已付清")) {
            ddlhousezf = "398";
        }

        // 车辆价格
        String valueCarPrice = mEtSicheJiage.getText().toString().trim();
        String txtcarPrice = "";
        if (!TextUtils.isEmpty(valueCarPrice)) {
            txtcarPrice = valueCarPrice;
        }

        // 车贷是否在偿
        String CdzfState = mTvSicheFkfs.getText().toString();
        String ddlcarzf = "";
        if (TextUtils.equals(CdzfState,"全款购买")) {
            ddlcarzf = "396";
        } else if (TextUtils.equals(CdzfState,"按揭还款中")) {
            ddlcarzf = "397";
        } else if (TextUtils.equals(CdzfState,"按揭已付清")) {
            ddlcarzf = "398";
        }

        // 车辆登记时间
        String valueCarYear = mTvSicheDjsj.getText().toString();
        String txtcaryear = "";
        // A date row counts as unset while it still shows the --请选择-- prompt. Any other text, such
        // as 2015/3/8 written by onDateSet, is sent as it is.
        if (!TextUtils.equals(valueCarYear,"--请选择--")) {
            txtcaryear = valueCarYear;
        }

        // 商业保险 - 保险年限
        String valueBaoxianYear = mEtBaoxianNianxian.getText().toString().trim();
        String txtbaoxianYear = "";
        if (!TextUtils.isEmpty(valueBaoxianYear)) {
            txtbaoxianYear = valueBaoxianYear;
        }

        // 年缴保费
        String valueBaoxianed = mEtNianjiaoBaoxian.getText().toString().trim();
        String txtbaoxianed = "";
        if (!TextUtils.isEmpty(valueBaoxianed)) {
            txtbaoxianed = valueBaoxianed;
        }

        // 保险生效时间
        String valueBaoxianTime = mTvBxShengxiaoSj.getText().toString();
        String txtbaoxiantime = "";
        if (!TextUtils.equals(valueBaoxianTime,"--请选择--")) {
            txtbaoxiantime = valueBaoxianTime;
        }

        // 需款时间
        String valueZhebiqian = mTvXuyaoZhebiqian.getText().toString();
        String ddlneedtime = "";
        if (TextUtils.equals(valueZhebiqian,"2个月以后")) {
            ddlneedtime = "385";
        } else if (TextUtils.equals(valueZhebiqian,"2个月以内")) {
            ddlneedtime = "386";
        } else if (TextUtils.equals(valueZhebiqian,"1个月以内")) {
            ddlneedtime = "387";
        } else if (TextUtils.equals(valueZhebiqian,"2周以内")) {
            ddlneedtime = "388";
        } else if (TextUtils.equals(valueZhebiqian,"1周以内")) {
            ddlneedtime = "389";
        }

        // 贷款用途
        String valueDkYongtu = mEtDaikuanYongtu.getText().toString().trim();

        // Only collects the values; postLoanInfo does the sending.
        postLoanInfo(type, ddl_xyk, ddlbaoxian, q, ddlwenhua, ddlhunyin,
                txtxyknum, txtSingleedumax, txthousePrice, ddlhousezf,
                txtcarPrice, ddlcarzf, txtcaryear, txtbaoxianYear, txtbaoxianed,
                txtbaoxiantime, ddlneedtime, valueDkYongtu);
    }

    private void postLoanInfo(String type, String ddl_xyk, String ddlbaoxian,
                              String q, String ddlwenhua, String ddlhunyin,
                              String txtxyknum, String txtSingleedumax,
                              String txthousePrice, String ddlhousezf,
                              String txtcarPrice, String ddlcarzf, String txtcaryear,
                              String txtbaoxianYear, String txtbaoxianed, String txtbaoxiantime,
                              String ddlneedtime, String txtsDkUse) {
        // Each argument becomes one entry, keyed by the same name as the parameter.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("ddl_xyk", ddl_xyk);
        map.put("ddlbaoxian", ddlbaoxian);
        map.put("q", q);
        map.put("ddlwenhua", ddlwenhua);
        map.put("ddlhunyin", ddlhunyin);
        map.put("txtxyknum", txtxyknum);
        map.put("txtSingleedumax", txtSingleedumax);
        map.put("txthousePrice", txthousePrice);
        map.put("ddlhousezf", ddlhousezf);
        map.put("txtcarPrice", txtcarPrice);
        map.put("ddlcarzf", ddlcarzf);
        map.put("txtcaryear", txtcaryear);
        map.put("txtbaoxianYear", txtbaoxianYear);
        map.put("txtbaoxianed", txtbaoxianed);
        map.put("txtbaoxiantime", txtbaoxiantime);
        map.put("ddlneedtime", ddlneedtime);
        map.put("txtsDkUse", txtsDkUse);
        // The request runs on an io thread, and flatMap splits the reply's rows into separate
        // emissions. The second observeOn moves delivery to the main thread so the subscriber can
        // touch views and start activities. The first observeOn(io) only affects where flatMap
        // runs.
        RetrofitUtils.getInstance().postOtherInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<OtherInfoEntity>bindToLifecycle())
                .flatMap(new Func1<OtherInfoEntity, Observable<OtherInfoEntity
                        .OtherInfoBean>>() {
                    @Override
                    public Observable<OtherInfoEntity.OtherInfoBean> call(
                            OtherInfoEntity otherInfoEntity) {
                        return Observable.from(otherInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OtherInfoEntity.OtherInfoBean>() {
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
                    public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        ToastUtils.showToast(OtherInfoActivity.this, "提交失败，请重试");
                    }

                    @Override
                    public void onNext(OtherInfoEntity.OtherInfoBean bean) {
                        handleResult(bean);
                    }

                    // Called once for each row, in order. A result other than suc shows that row's
                    // message. A suc result starts the success screen, closes this one and applies
                    // the enter and exit animations, which must be requested right after
                    // startActivity and finish.
                    private void handleResult(OtherInfoEntity.OtherInfoBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        // 成功: suc
                        if (TextUtils.equals(result, "suc")) {
                            Intent intent = new Intent(OtherInfoActivity.this, HelploanSucActivity.class);
                            startActivity(intent);
                            finish();

                            overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
                        } else {
                            ToastUtils.showToast(OtherInfoActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * Same navigation as a suc result, but nothing is sent to the server.
     */
    private void skipToSuccess() {
        Intent intent = new Intent(OtherInfoActivity.this, HelploanSucActivity.class);
        startActivity(intent);
        finish();

        overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
    }

    /**
     * month arrives zero-based and is shifted by one. For example, year 2015, month 0, day 5 is
     * shown as 2015/1/5, and that text is what submitLoanInfo sends.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
        if (isSicheDateMode) {
            mTvSicheDjsj.setText("" + year + "/" + (month + 1) + "/" + dayOfMonth);
        } else if (isBaoxianDateMode) {
            mTvBxShengxiaoSj.setText("" + year + "/" + (month + 1) + "/" + dayOfMonth);
        }
    }
}
