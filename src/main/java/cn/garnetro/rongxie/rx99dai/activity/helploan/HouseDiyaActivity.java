/*
 * Collects the property-mortgage loan form, requires every choice to be set, turns the chosen
 * Chinese labels into the codes the request carries, and posts them. initData reads the query code
 * and a number from the launching Intent and prepares one reusable date picker. The term and
 * monthly-payment rows are shown only while the purchase method reads "按揭还款中". Each row's TextView
 * holds that field's state, with "--请选择--" treated as unset; onClick hands the TextView to a list
 * dialog or the date picker, and submitLoan reads the choices back from it. submitLoan validates
 * and maps the fields, and requestLoanSubmit sends them off the main thread. Each returned row
 * then shows its message, saves a new user, or opens the success screen.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.content.Intent;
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
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CarDiyaEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.datetimepicker.date.DatePickerDialog;

import com.igexin.sdk.PushManager;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 房产抵押贷款
 */
public class HouseDiyaActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * These fields are filled by ButterKnife.bind in initViews and stay null before that call and
     * after unbind. They are package-private so the binder can write them.
     */
    @Bind(R.id.iv_back)        ImageView        mIvBack;
    @Bind(R.id.tv_titlebar_title)    TextView        mTvTitlebarTitle;
    @Bind(R.id.tv_fangchan_suozaidi) TextView        mTvFangchanSuozaidi;
    @Bind(R.id.et_fangchan_jiage)    AppCompatEditText mEtFangchanJiage;
    @Bind(R.id.tv_fangchan_leixing)  TextView        mTvFangchanLeixing;
    @Bind(R.id.tv_goufang_fangshi)   TextView        mTvGoufangFangshi;
    @Bind(R.id.tv_diya_qingkuang)    TextView        mTvDiyaQingkuang;
    @Bind(R.id.tv_suoyouren)         TextView        mTvSuoyouren;
    @Bind(R.id.tv_goufang_shijian)   TextView        mTvGoufangShijian;
    @Bind(R.id.tv_fangchanzheng)     TextView        mTvFangchanzheng;
    @Bind(R.id.tv_xinyong_qingkuang) TextView        mTvXinyongQingkuang;
    @Bind(R.id.tv_shifou_youche)     TextView        mTvShifouYouche;
    @Bind(R.id.et_huankuan_qishu)    AppCompatEditText mEtHuankuanQishu;
    @Bind(R.id.et_anjie_yuegong)     AppCompatEditText mEtAnjieYuegong;
    @Bind(R.id.ll_huankuan_qishu)    LinearLayout mLlHuankuanQishu;
    @Bind(R.id.ll_anjie_yuegong)     LinearLayout mLlAnjieYuegong;
    @Bind(R.id.rl_fangchan_suozaidi) RelativeLayout mRlFangchanSuozaidi;
    @Bind(R.id.rl_fangchan_leixing)  RelativeLayout mRlFangchanLeixing;
    @Bind(R.id.rl_goufang_fangshi)   RelativeLayout mRlGoufangFangshi;
    @Bind(R.id.rl_diya_qingkuang)    RelativeLayout mRlDiyaQingkuang;
    @Bind(R.id.rl_suoyouren)         RelativeLayout mRlSuoyouren;
    @Bind(R.id.rl_goufang_shijian)   RelativeLayout mRlGoufangShijian;
    @Bind(R.id.rl_fangchanzheng)     RelativeLayout mRlFangchanzheng;
    @Bind(R.id.rl_xinyong_qingkuang) RelativeLayout mRlXinyongQingkuang;
    @Bind(R.id.rl_shifou_youche)     RelativeLayout mRlShifouYouche;
    /**
     * These two are declared as plain View because the code only toggles their visibility.
     */
    @Bind(R.id.iv_huankuanqishu)    View            mIvHuankuanqishu;
    @Bind(R.id.iv_anjie_yuegong)    View            mIvAnjieYuegong;
    @Bind(R.id.btn_next)            AppCompatButton mBtnNext;

    /**
     * Created once in initData and reused for every tap on the purchase-time row. showDatePicker
     * reapplies its settings each time it is shown.
     */
    private DatePickerDialog datePicker;
    /**
     * Sent unchanged as the "q" request parameter.
     */
    private String           queryCode;
    /**
     * saveUserInfo stores this Intent value as the user's mobile number.
     */
    private String           loanNumber;

    @Override
    protected int getLayoutId() {
        // Adjust-pan moves the window up so that a focused input stays above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_diya_house;
    }

    @Override
    protected void initViews() {
        // Binding has to happen before initData or initListeners touch any @Bind field, or those
        // fields are still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("房产抵押物信息");
        Intent intent = getIntent();
        // Either value is null when the launching Intent lacks that extra. A null queryCode is
        // passed through to the request map as is.
        queryCode = intent.getStringExtra("helploan.Q");
        loanNumber = intent.getStringExtra("helploan.NUMBER");

        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        datePicker = DatePickerDialog
                .newInstance(HouseDiyaActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), true);
    }

    @Override
    protected void initListeners() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed. The rows
        // therefore get the correct visibility at once, before the user changes anything.
        RxTextView.textChanges(mTvGoufangFangshi)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        updateHuankuanVisibility(charSequence);
                    }

                    private void updateHuankuanVisibility(CharSequence newText) {
                        // This compares the row's current text, which equals the value just
                        // emitted. Only the exact label "按揭还款中" shows the term and monthly-payment
                        // rows. Any other value hides them, including "--请选择--".
                        if (TextUtils.equals(mTvGoufangFangshi.getText().toString(), "按揭还款中")) {
                            mLlHuankuanQishu.setVisibility(View.VISIBLE);
                            mIvHuankuanqishu.setVisibility(View.VISIBLE);
                            mLlAnjieYuegong.setVisibility(View.VISIBLE);
                            mIvAnjieYuegong.setVisibility(View.VISIBLE);
                        } else {
                            mLlHuankuanQishu.setVisibility(View.GONE);
                            mIvHuankuanqishu.setVisibility(View.GONE);
                            mLlAnjieYuegong.setVisibility(View.GONE);
                            mIvAnjieYuegong.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_fangchan_suozaidi, R.id.rl_fangchan_leixing, R.id.rl_goufang_fangshi, R.id
            .rl_diya_qingkuang, R.id.rl_suoyouren, R.id.rl_goufang_shijian, R.id.rl_fangchanzheng, R.id
            .rl_xinyong_qingkuang, R.id.rl_shifou_youche, R.id.btn_next})
    public void onClick(View view) {
        // Every case either opens a chooser whose result lands in the row's TextView, goes back,
        // or submits. No case validates anything at this point.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rl_fangchan_suozaidi:
                //房产所在地，本地、外地
                List<String> location = MdDialogUtils.toList("本地", "外地");
                // The row's TextView is passed to the dialog helper, and submitLoan later reads
                // the choice back from that same TextView.
                MdDialogUtils.showListDialog(this, location, "房产所在地", mTvFangchanSuozaidi);
                break;
            case R.id.rl_fangchan_leixing:
                //房产类型，商品房、非商品房
                List<String> type = MdDialogUtils.toList("商品房", "非商品房");
                MdDialogUtils.showListDialog(this, type, "房产类型", mTvFangchanLeixing);
                break;
            case R.id.rl_goufang_fangshi:
                //购房方式，全款购买、按揭还款中、按揭已结清
                List<String> purchase_mode = MdDialogUtils.toList("全款购买", "按揭还款中", "按揭已结清");
                MdDialogUtils
                        .showListDialogWithConfirm(this, purchase_mode, "购房方式", mTvGoufangFangshi, new MdDialogUtils.OnDialogConfirmListener() {
                            @Override
                            public void onConfirm(View contentView) {
                                //选择按揭还款中，选中一次抵押
                                if (mTvGoufangFangshi.getText().toString().equals("按揭还款中")) {
                                    mTvDiyaQingkuang.setText("一次抵押");
                                } else {
                                    mTvDiyaQingkuang.setText("--请选择--");
                                }
                            }
                        });
                break;
            case R.id.rl_diya_qingkuang:
                //抵押情况，未抵押、一次抵押、二次抵押
                List<String> dymortgage_info;
                // While a mortgage is still being repaid, "未抵押" is not offered. This matches the
                // preset that the purchase-method callback applies.
                if (TextUtils.equals(mTvGoufangFangshi.getText().toString(), "按揭还款中")) {
                    dymortgage_info = MdDialogUtils.toList("一次抵押", "二次抵押");
                } else {
                    dymortgage_info = MdDialogUtils.toList("未抵押",
                            "一次抵押",
                            "二次抵押");
                }
                MdDialogUtils.showListDialog(this, dymortgage_info, "抵押情况", mTvDiyaQingkuang);
                break;
            case R.id.rl_suoyouren:
                //所有人，本人、非本人
                List<String> ownerpersonmark = MdDialogUtils.toList("本人", "非本人");
                MdDialogUtils.showListDialog(this, ownerpersonmark, "选择所有人", mTvSuoyouren);
                break;
            case R.id.rl_goufang_shijian:
                showDatePicker();
                break;
            case R.id.rl_fangchanzheng:
                //房产证（有、无）
                List<String> sfy = MdDialogUtils.toList("有", "无");
                MdDialogUtils.showListDialog(this, sfy, "是否有房产证", mTvFangchanzheng);
                break;
            case R.id.rl_xinyong_qingkuang:
                //信用情况（无信用记录、信用记录良好、有少数逾期信用记录、多次或长期逾期记录）
                List<String> credit_status = MdDialogUtils.toList("无信用记录", "信用记录良好", "有少数逾期信用记录", "多次或长期逾期记录");
                MdDialogUtils.showListDialog(this, credit_status, "信用情况", mTvXinyongQingkuang);
                break;
            case R.id.rl_shifou_youche:
                List<String> is_car = MdDialogUtils.toList("有", "无");
                MdDialogUtils.showListDialog(this, is_car, "是否有车", mTvShifouYouche);
                break;
            case R.id.btn_next:
                //提交
                submitLoan();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // The picker's settings are set on every show rather than once, so the shared instance
        // always opens with the same configuration.
        datePicker.setVibrate(true);
        datePicker.setYearRange(1950, 2028);
        datePicker.setCloseOnSingleTapDay(false);
        // The dialog is shown as a fragment under the tag "datepicker".
        datePicker.show(getSupportFragmentManager(), "datepicker");
    }

    private void submitLoan() {
        String region = mTvFangchanSuozaidi.getText().toString();
        // Each check returns after a single toast, so the user sees only the first unset field, in
        // screen order. The placeholder comparison relies on unset rows still showing exactly
        // "--请选择--".
        if (TextUtils.equals(region, "--请选择--")) {
            ToastUtils.showToast(this, "请选择房产所在地");
            return;
        }
        String yueProvide;
        String bankcard;
        // Trimming makes whitespace-only input count as empty. Nothing checks that the text is
        // numeric.
        String jine = mEtFangchanJiage.getText().toString().trim();
        if (TextUtils.isEmpty(jine)) {
            showFieldError(R.drawable.et_jine, "价格不能为空", mEtFangchanJiage);
            return;
        }
        String cartype = mTvFangchanLeixing.getText().toString();
        if (TextUtils.equals(cartype, "--请选择--")) {
            ToastUtils.showToast(this, "请选择房产类型");
            return;
        }

        String sb = mTvGoufangFangshi.getText().toString();
        if (TextUtils.equals(sb, "--请选择--")) {
            ToastUtils.showToast(this, "请选择购房方式");
            return;
        }

        // Term and monthly payment are required only in this case. For the other purchase methods
        // they are not checked at all.
        if (TextUtils.equals(sb, "按揭还款中")) {
            bankcard = mEtHuankuanQishu.getText().toString().trim();
            yueProvide = mEtAnjieYuegong.getText().toString().trim();
            if (TextUtils.isEmpty(bankcard)) {
                showFieldError(R.drawable.et_qixian, "期数不能为空", mEtHuankuanQishu);
                return;
            }
            if (TextUtils.isEmpty(yueProvide)) {
                showFieldError(R.drawable.et_jine, "月供不能为空", mEtAnjieYuegong);
                return;
            }
        }

        String protecy = mTvDiyaQingkuang.getText().toString();
        if (TextUtils.equals(protecy, "--请选择--")) {
            ToastUtils.showToast(this, "请选择抵押情况");
            return;
        }

        String ownerPerson = mTvSuoyouren.getText().toString();
        if (TextUtils.equals(ownerPerson, "--请选择--")) {
            ToastUtils.showToast(this, "请选择房产所有人");
            return;
        }

        String houseBuyTime = mTvGoufangShijian.getText().toString();
        if (TextUtils.equals(houseBuyTime, "--请选择--")) {
            ToastUtils.showToast(this, "请选择购房时间");
            return;
        }

        String cartimeTemp = mTvFangchanzheng.getText().toString();
        if (TextUtils.equals(cartimeTemp, "--请选择--")) {
            ToastUtils.showToast(this, "请选择房产证情况");
            return;
        }

        String credit;
        // carscore and credit hold the same string. The check uses credit, and the mapping further
        // down uses carscore.
        String carscore = credit = mTvXinyongQingkuang.getText().toString();
        if (TextUtils.equals(credit, "--请选择--")) {
            ToastUtils.showToast(this, "请选择信用情况");
            return;
        }

        String scoreTemp;
        String score = scoreTemp = mTvShifouYouche.getText().toString();
        if (TextUtils.equals(scoreTemp, "--请选择--")) {
            ToastUtils.showToast(this, "请选择车辆情况");
            return;
        }

        // dyType is always "1" for this form.
        String dyType = "1";
        String housAddress = "0";
        // The placeholder was already rejected, so the else branch means "外地", which maps to "1".
        // "本地" maps to "0".
        if (TextUtils.equals(region, "本地")) {
            housAddress = "0";
        } else {
            housAddress = "1";
        }
        String housType;
        // Only "商品房" maps to "267". "非商品房" falls into the else branch and becomes "0".
        if (TextUtils.equals(cartype, "商品房")) {
            housType = "267";
        } else {
            housType = "0";
        }

        String under;
        // For example, "按揭已结清" matches neither test and ends in the final else as "449".
        if (TextUtils.equals(sb, "全款购买")) {
            under = "447";
        } else if (TextUtils.equals(sb, "按揭还款中")) {
            under = "448";
        } else {
            under = "449";
        }
        // Both inputs are read again whatever the purchase method. With "全款购买", any text left in
        // the hidden rows is still sent as yhkys and dkye, and empty rows send "".
        String yhkys = mEtHuankuanQishu.getText().toString().trim();
        String dkye = mEtAnjieYuegong.getText().toString().trim();

        String housDy;
        // The else branch covers "二次抵押" and maps it to "453".
        if (TextUtils.equals(protecy, "未抵押")) {
            housDy = "451";
        } else if (TextUtils.equals(protecy, "一次抵押")) {
            housDy = "452";
        } else {
            housDy = "453";
        }

        String carFang;
        if (TextUtils.equals(ownerPerson, "本人")) {
            carFang = "0";
        } else {
            carFang = "1";
        }

        // The text set by onDateSet is sent as is, in year/month/day form without zero padding.
        String carFangben = houseBuyTime;

        String fangchanzheng;
        // "有" maps to "1" here, while the car row further down maps "有" to "0". The two yes/no
        // fields use opposite codes.
        if (TextUtils.equals(cartimeTemp, "有")) {
            fangchanzheng = "1";
        } else {
            fangchanzheng = "0";
        }

        String xinyong;
        // The four labels map in list order to "203" through "206". For example, "多次或长期逾期记录"
        // reaches the final else and becomes "206".
        if (TextUtils.equals(carscore, "无信用记录")) {
            xinyong = "203";
        } else if (TextUtils.equals(carscore, "信用记录良好")) {
            xinyong = "204";
        } else if (TextUtils.equals(carscore, "有少数逾期信用记录")) {
            xinyong = "205";
        } else {
            xinyong = "206";
        }

        String carFanghao;
        if (TextUtils.equals(score, "有")) {
            carFanghao = "0";
        } else {
            carFanghao = "1";
        }

        String type = "DydiyawuInfo";

        // The push SDK's client id and the application's unique id are sent with the form,
        // together with the fixed system name "android".
        String clientid = PushManager.getInstance().getClientid(this);
        String xitong = "android";
        String token = RxApplication.getInstance().getUniqueId();

        // The arguments are matched by position, not by name. carFang becomes housdengji,
        // carFangben becomes housedate, fangchanzheng becomes havefangzheng, and carFanghao
        // becomes the carFang parameter, so changing the order here changes what the server
        // receives.
        requestLoanSubmit(type,
                dyType,
                housAddress,
                queryCode,
                jine,
                housType,
                under,
                yhkys,
                dkye,
                housDy,
                carFang,
                carFangben,
                fangchanzheng,
                xinyong,
                carFanghao,
                clientid,
                token,
                xitong);
    }

    /**
     * 请求贷款提交接口
     */
    private void requestLoanSubmit(String type,
                                   String dyType,
                                   String housAddess,
                                   String queryCode,
                                   String housGujia,
                                   String housType,
                                   String housAnjie,
                                   String yhkys,
                                   String dkye,
                                   String housDy,
                                   String housdengji,
                                   String housedate,
                                   String havefangzheng,
                                   String xinyong,
                                   String carFang,
                                   String clientid,
                                   String token,
                                   String xitong) {
        // toMap takes alternating key/value pairs. The keys are wire names and must stay
        // spelled as they are, e.g. "housAddess".
        RetrofitUtils.getInstance()
                .postCarDiya(RetrofitUtils.getInstance()
                        .toMap("type", type, "dyType", dyType, "housAddess", housAddess, "q", queryCode,
                                "housGujia", housGujia, "housType", housType, "housAnjie", housAnjie,
                                "yhkys", yhkys, "dkye", dkye, "housDy", housDy, "housdengji", housdengji,
                                "housedate", housedate, "havefangzheng", havefangzheng, "xinyong", xinyong,
                                "carFang", carFang, "clientid", clientid, "token", token, "xitong", xitong))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(this.<CarDiyaEntity>bindToLifecycle())
                .flatMap(new Func1<CarDiyaEntity, Observable<CarDiyaEntity.CheDiyaBean>>() {
                    // flatMap splits the single response into its rows, and the subscriber gets
                    // one onNext per row. A response with an empty rows list completes with no
                    // onNext, which only dismisses the progress dialog.
                    @Override
                    public Observable<CarDiyaEntity.CheDiyaBean> call(CarDiyaEntity car) {
                        return toBeans(car);
                    }

                    /**
                     * 返回一个被观察者，依次发出每个bean
                     */
                    private Observable<CarDiyaEntity.CheDiyaBean> toBeans(CarDiyaEntity carDiyaEntity) {
                        // Observable.from emits the list elements in order and then completes.
                        return Observable.from(carDiyaEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarDiyaEntity.CheDiyaBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether from the request or thrown inside flatMap, ends
                        // up here and shows the same generic toast. The progress dialog is
                        // dismissed first.
                        dismissProgressDialog();
                        ToastUtils.showToast(HouseDiyaActivity.this, "提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(CarDiyaEntity.CheDiyaBean cheDiyaBean) {
                        handleBean(cheDiyaBean);
                    }

                    // RxJava calls onStart on the subscribing thread before the request is made.
                    // Here that is the click thread, so the progress dialog appears before any
                    // network work starts.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("提交中..");
                    }

                    // Only a result of exactly "suc" counts as success. For example, result "suc"
                    // with type "1" and nobody logged in saves the returned user and then opens
                    // the success screen, while any other result shows the server's msg.
                    private void handleBean(CarDiyaEntity.CheDiyaBean cheDiyaBean) {
                        String result = cheDiyaBean.getResult();
                        String type = cheDiyaBean.getType();
                        String userid = cheDiyaBean.getUserid();
                        String name = cheDiyaBean.getName();
                        String sex = cheDiyaBean.getSex();
                        String moble = cheDiyaBean.getMoble();
                        String photo = cheDiyaBean.getPhoto();
                        String token = cheDiyaBean.getToken();
                        String dkuser = cheDiyaBean.getDkuser();
                        String iswanzheng = cheDiyaBean.getIswanzheng();
                        String msg = cheDiyaBean.getMsg();
                        if (TextUtils.equals(result, "suc")) {
                            if (TextUtils.equals(type, "1")) {
                                //未登录时保存用户信息，否则直接进入成功页
                                if (!RxApplication.getInstance().isLoggedIn()) {
                                    saveUserInfo(userid, name, sex, moble, photo, token, dkuser, iswanzheng);
                                } else {
                                    goToSuccess();
                                }
                            } else {
                                goToSuccess();
                            }
                        } else {
                            ToastUtils.showToast(HouseDiyaActivity.this, msg);
                        }
                    }
                });

    }

    /**
     * Builds and stores a logged-in UserInfo from the reply, opens the success screen, and then
     * posts two RxBus codes.
     */
    private void saveUserInfo(String userid,
                              String name,
                              String sex,
                              String moble,
                              String photo,
                              String token,
                              String dkuser,
                              String iswanzheng) {
        UserInfo userInfo = new UserInfo();
        userInfo.setLoginState(1);
        userInfo.setUserId(userid);
        userInfo.setName(name);
        // Only "0" gives "男". Any other value, including null, is stored as "女".
        if (TextUtils.equals(sex, "0")) {
            userInfo.setSex("男");
        } else {
            userInfo.setSex("女");
        }
        // The mobile number comes from the Intent extra, not from the reply's moble value.
        userInfo.setMobile(loanNumber);
        userInfo.setToken(token);
        // A null dkuser is replaced by an empty string before it is stored. iswanzheng is stored
        // exactly as received, null included.
        if (dkuser == null) {
            dkuser = "";
        }
        userInfo.setDkuser(dkuser);
        userInfo.setIswanzheng(iswanzheng);

        RxApplication.getInstance().saveUserInfo(userInfo);
        goToSuccess();
        // finish() does not end this method, so both codes are still posted after the success
        // screen has been started.
        RxBus.getInstance().postCode(0, 19);
        RxBus.getInstance().postCode(0, 1);
    }

    /**
     * to success
     */
    private void goToSuccess() {
        // Finishing after the start keeps the form off the back stack. overridePendingTransition
        // has to follow startActivity and finish to replace their default animation.
        startActivity(new Intent(this, HelploanSucActivity.class));
        this.finish();
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's month is zero-based, so a month argument of 4 is written as 5. Nothing is
        // zero-padded, so day 3 appears as "3".
        mTvGoufangShijian.setText(year + "/" + (month + 1) + "/" + day);
    }
}
