/*
 * Collects details about a car that is offered as loan collateral, validates them and posts them
 * to the server, then opens a success screen. Price and brand are typed in; the other answers come
 * from list dialogs, a date picker or a location screen, and each writes its choice into a
 * TextView that submitForm reads back. The vehicle plate choices depend on the registration city,
 * so loadCarPlates reruns whenever that city's text changes and refills the shared carPlateList.
 * On a successful reply the user info may be stored before moving on; on failure the server's
 * message is toasted.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CarDiyaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ChepaiEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.datetimepicker.date.DatePickerDialog;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implementing OnDateSetListener lets the date picker built in initData report the chosen date
 * back through onDateSet.
 */
public class CarDiyaActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Read from the launching intent and sent unchanged as the "q" field of the submission.
     */
    private String helploanQ;
    /**
     * Also from the intent; saveUserInfo stores it as the mobile number instead of the mobile
     * value in the server reply.
     */
    private String number;
    /**
     * Built once in initData with the current date and shown again on each tap of the date row.
     */
    private DatePickerDialog datePickerDialog;

    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @Bind(R.id.et_gouche_jiage)
    AppCompatEditText mEtGoucheJiage;

    @Bind(R.id.et_pingpai)
    AppCompatEditText mEtPingpai;

    @Bind(R.id.tv_shangpai_sj)
    TextView mTvShangpaiSj;

    @Bind(R.id.rl_shangpai_sj)
    RelativeLayout mRlShangpaiSj;

    @Bind(R.id.tv_suoyouren)
    TextView mTvSuoyouren;

    @Bind(R.id.rl_suoyouren)
    RelativeLayout mRlSuoyouren;

    @Bind(R.id.tv_zhucedi)
    TextView mTvZhucedi;

    @Bind(R.id.rl_zhucedi)
    RelativeLayout mRlZhucedi;

    @Bind(R.id.tv_paizhao)
    TextView mTvPaizhao;

    @Bind(R.id.rl_paizhao)
    RelativeLayout mRlPaizhao;

    @Bind(R.id.tv_gouche_fangshi)
    TextView mTvGoucheFangshi;

    @Bind(R.id.rl_gouche_fangshi)
    RelativeLayout mRlGoucheFangshi;

    @Bind(R.id.tv_qiya_qingkuang)
    TextView mTvDiyaQingkuang;

    @Bind(R.id.rl_diya_qingkiang)
    RelativeLayout mRlDiyaQingkiang;

    @Bind(R.id.tv_xinyong_qingkuang)
    TextView mTvXinyongQingkuang;

    @Bind(R.id.rl_xinyong_qingkuang)
    RelativeLayout mRlXinyongQingkuang;

    @Bind(R.id.tv_mingxia_fangchan)
    TextView mTvMingxiaFangchan;

    @Bind(R.id.rl_mingxia_fangchan)
    RelativeLayout mRlMingxiaFangchan;

    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;

    /**
     * Shared between loadCarPlates, which replaces its contents, and the plate dialog in onClick,
     * which displays it. It stays empty until the first load reaches onStart and onNext.
     */
    private List<String> carPlateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diya_car;
    }

    @Override
    protected void initViews() {
        // Binding must happen before any bound field is used, since initData and initListeners
        // both touch the views directly.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("车辆抵押物信息");
        Intent intent = getIntent();
        helploanQ = intent.getStringExtra("helploan.Q");
        number = intent.getStringExtra("helploan.NUMBER");
        String city = intent.getStringExtra("helploan.CITY");
        // The city extra is optional; when present it fills the registration field and loads that
        // city's plates at once.
        if (city != null) {
            mTvZhucedi.setText(city);
            loadCarPlates("citycarpai",mTvZhucedi.getText().toString());
        }
        // The picker starts on today's date; Calendar.MONTH is zero-based, matching the month that
        // onDateSet later receives.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                true);
    }

    @Override
    protected void initListeners() {
        // Any change to the registration city, including the one made in onActivityResult, reloads
        // the plate list for the new city.
        mTvZhucedi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String city = mTvZhucedi.getText().toString();
                // The field's text is read again instead of using s, which gives the same value
                // here.
                loadCarPlates("citycarpai", city);
            }
        });
    }

    /**
     * Requests the plate options for one city and rebuilds carPlateList from the rows, always
     * ending with the "其他" option.
     */
    private void loadCarPlates(String type, String cityName) {
        RetrofitUtils.getInstance().postChepai(RetrofitUtils.getInstance().toMap("type",type, "CityName", cityName))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<ChepaiEntity>bindToLifecycle())
                .flatMap(new Func1<ChepaiEntity, Observable<ChepaiEntity.RowsBean>>() {
                    @Override
                    public Observable<ChepaiEntity.RowsBean> call(ChepaiEntity chepaiEntity) {
                        // Each row is emitted on its own, so onNext runs once per plate and adds
                        // them in server order.
                        return Observable.from(chepaiEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChepaiEntity.RowsBean>() {
                    // Completion appends "其他" as the last choice and resets the plate text to the
                    // placeholder, so a plate picked for a previous city cannot be submitted. For
                    // example, rows A and B give the list A, B, 其他.
                    @Override
                    public void onCompleted() {
                        carPlateList.add("其他");
                        mTvPaizhao.setText("--请选择--");
                    }

                    // On failure the list keeps any plates already added and still gains "其他", so
                    // the dialog always has at least one choice once a load has ended.
                    @Override
                    public void onError(Throwable e) {
                        carPlateList.add("其他");
                        mTvPaizhao.setText("--请选择--");
                    }

                    @Override
                    public void onNext(ChepaiEntity.RowsBean rowsBean) {
                        addCarPlate(rowsBean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        carPlateList.clear();
                    }

                    private void addCarPlate(ChepaiEntity.RowsBean rowsBean) {
                        String carpai = rowsBean.getCarpai();
                        carPlateList.add(carpai);
                    }
                });
    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_shangpai_sj, R.id.rl_suoyouren, R.id.rl_zhucedi,
            R.id.rl_paizhao, R.id.rl_gouche_fangshi, R.id.rl_diya_qingkiang,
            R.id.rl_xinyong_qingkuang, R.id.rl_mingxia_fangchan, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rl_shangpai_sj:
                showDatePicker();
                break;
            case R.id.rl_suoyouren:
                List<String> owners = MdDialogUtils.toList("本人","非本人");
                MdDialogUtils.showListDialog(this, owners, "选择所有人", mTvSuoyouren);
                break;
            case R.id.rl_zhucedi:
                Intent intent = new Intent(this, LocationActivity.class);
                // Request code 101 is the one onActivityResult checks to accept the chosen
                // location.
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.rl_paizhao:
                // The dialog shows carPlateList as it stands at tap time, so it reflects the most
                // recent finished load for the current city.
                MdDialogUtils.showListDialog(this, carPlateList, "选择车牌", mTvPaizhao);
                break;
            case R.id.rl_gouche_fangshi:
                List<String> fangshis = MdDialogUtils.toList("全款购买", "按揭还款中", "按揭已结清");
                MdDialogUtils.showListDialog(this, fangshis, "购车方式", mTvGoucheFangshi);
                break;
            case R.id.rl_diya_qingkiang:
                List<String> lists2 = MdDialogUtils.toList("已抵押", "未抵押");
                MdDialogUtils.showListDialog(this, lists2, "抵押情况", mTvDiyaQingkuang);
                break;
            case R.id.rl_xinyong_qingkuang:
                List<String> lists3 = MdDialogUtils.toList("无信用记录", "信用记录良好",
                        "有少数逾期信用记录", "多次或长期逾期记录");
                MdDialogUtils.showListDialog(this, lists3, "信用情况", mTvXinyongQingkuang);
                break;
            case R.id.rl_mingxia_fangchan:
                List<String> lists4 = MdDialogUtils.toList("有", "无");
                MdDialogUtils.showListDialog(this, lists4, "本地名下房产", mTvMingxiaFangchan);
                break;
            case R.id.btn_next:
                submitForm();
                break;
        }
    }

    /**
     * The picker is configured on every show, and because single-tap closing is off the user must
     * confirm the date before onDateSet runs.
     */
    private void showDatePicker() {
        datePickerDialog.setVibrate(true);
        datePickerDialog.setYearRange(1985, 2028);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so only one error is shown at a
     * time; only when all pass does it map the choices to codes and submit.
     */
    private void submitForm() {
        String valueOf = mEtGoucheJiage.getText().toString().trim();
        if (TextUtils.isEmpty(valueOf)){
            showFieldError(R.drawable.et_jine, "价格不能为空", mEtGoucheJiage);
            return;
        } else if (!isNumber(valueOf)) {
            showFieldError(R.drawable.et_jine, "价格格式不正确", mEtGoucheJiage);
            return;
        } else if (Float.parseFloat(valueOf) > 5000){
            showFieldError(R.drawable.et_jine, "价格不能超过5000万", mEtGoucheJiage);
            return;
        }
        String carBrand = mEtPingpai.getText().toString().trim();
        if (TextUtils.isEmpty(carBrand)) {
            showFieldError(R.drawable.et_pingpai, "品牌及款式不能为空", mEtPingpai);
            return;
        }
        String listDate = mTvShangpaiSj.getText().toString();
        // Picker fields count as unanswered only while they still hold the placeholder; any other
        // text passes.
        if (TextUtils.equals(listDate, "--请选择--")) {
            ToastUtils.showToast(this, "请选择上牌时间");
            return;
        }
        String owner = mTvSuoyouren.getText().toString();
        if (TextUtils.equals(owner, "--请选择--")) {
            ToastUtils.showToast(this, "请选择车辆所有人");
            return;
        }
        String register = mTvZhucedi.getText().toString();
        if (TextUtils.equals(register, "--请选择--")) {
            ToastUtils.showToast(this, "请选择注册地");
            return;
        }
        String carPlate = mTvPaizhao.getText().toString();
        if (TextUtils.equals(carPlate, "--请选择--")) {
            ToastUtils.showToast(this, "请选择车辆牌照");
            return;
        }
        String goucheFs = mTvGoucheFangshi.getText().toString();
        if (TextUtils.equals(goucheFs, "--请选择--")) {
            ToastUtils.showToast(this, "请选择购车方式");
            return;
        }
        String diya = mTvDiyaQingkuang.getText().toString();
        if (TextUtils.equals(diya, "--请选择--")) {
            ToastUtils.showToast(this, "请选择抵押情况");
            return;
        }
        String xinyong = mTvXinyongQingkuang.getText().toString();
        if (TextUtils.equals(xinyong, "--请选择--")) {
            ToastUtils.showToast(this, "请选择信用情况");
            return;
        }
        String mingxia = mTvMingxiaFangchan.getText().toString();
        if (TextUtils.equals(mingxia, "--请选择--")) {
            ToastUtils.showToast(this, "请选择名下房产");
            return;
        }

        String clientId = PushManager.getInstance().getClientid(this);
        // The codes come from exact text matches, with the last branch as fallback: "按揭还款中" gives
        // "448", and any credit text matching none of the first three gives "206".
        String uniqueId = RxApplication.getInstance().getUniqueId();
        // Selected options are sent as the codes the server expects
        submitCarLoan("DydiyawuInfo", "0", valueOf, helploanQ, carBrand, listDate,
                TextUtils.equals(owner, "本人") ? "0" : "1", register, carPlate,
                TextUtils.equals(goucheFs, "全款购买") ? "447" :
                        TextUtils.equals(goucheFs, "按揭还款中") ? "448" : "449",
                TextUtils.equals(diya, "已抵押") ? "1" : "0",
                TextUtils.equals(xinyong, "无信用记录") ? "203" :
                        TextUtils.equals(xinyong, "信用记录良好") ? "204" :
                                TextUtils.equals(xinyong, "有少数逾期信用记录") ? "205" : "206",
                TextUtils.equals(mingxia, "有") ? "0" : "1",
                clientId, uniqueId, "android");
    }

    /**
     * Returns true exactly when Float.parseFloat accepts the string, turning its
     * NumberFormatException into false.
     */
    private static boolean isNumber(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The arguments are positional and must follow the key order in toMap. The owner code
     * goes out as "carMingxia" and uniqueId goes out as "token".
     */
    private void submitCarLoan(String type, String dytype, String carPrice, String q, String carpinpai,
                               String carPaidate, String carMingxia, String carparcity,
                               String carpaizhao, String carisanjie, String carDiya, String xinyong,
                               String carFang, String clientId, String token, String xitong) {
        // The request body is built from alternating key and value arguments, so the
        // purchase-method code is sent under "carisanjie" and the property answer under "carFang".
        RetrofitUtils.getInstance().postCarDiya(RetrofitUtils.getInstance().toMap("type", type, "dyType", dytype, "carPrice", carPrice,
                "q", q, "carpinpai", carpinpai, "carPaidate", carPaidate, "carMingxia", carMingxia,
                "carparcity", carparcity, "carpaizhao", carpaizhao, "carisanjie", carisanjie,
                "carDiya", carDiya, "xinyong", xinyong, "carFang", carFang, "clientid", clientId,
                "token", token, "xitong", xitong))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<CarDiyaEntity>bindToLifecycle())
                .flatMap(new Func1<CarDiyaEntity, Observable<CarDiyaEntity.CheDiyaBean>>() {
                    @Override
                    public Observable<CarDiyaEntity.CheDiyaBean> call(CarDiyaEntity carDiyaEntity) {
                        return Observable.from(carDiyaEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarDiyaEntity.CheDiyaBean>() {
                    // The progress dialog shown in onStart is closed here or in onError, whichever
                    // ends the stream.
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only closes the progress dialog and shows a
                        // retry toast; the form stays filled so it can be sent again.
                        dismissProgressDialog();
                        ToastUtils.showToast(CarDiyaActivity.this, "提交失败，请重试");
                    }

                    @Override
                    public void onNext(CarDiyaEntity.CheDiyaBean cheDiyaBean) {
                        handleResult(cheDiyaBean);
                    }

                    @Override
                    public void onStart() {
                        // The progress dialog appears before the request goes out and stays until
                        // completion or error.
                        super.onStart();
                        showProgressDialog("提交中..");
                    }

                    // A result of "suc" is success. Type "1" while no user is logged in stores the
                    // returned user before opening the success screen; every other success opens
                    // it directly. Any other result toasts the server message.
                    private void handleResult(CarDiyaEntity.CheDiyaBean cheDiyaBean) {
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
                                if (!RxApplication.getInstance().isLoggedIn()) {
                                    saveUserInfo(userid, name, sex, moble, photo, token, dkuser, iswanzheng);
                                } else {
                                    goToSuccess();
                                }
                            } else {
                                goToSuccess();
                            }
                        } else {
                            ToastUtils.showToast(CarDiyaActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * Stores the user returned by a successful submission as logged in, then opens the success
     * screen and posts two RxBus codes after it.
     */
    private void saveUserInfo(String userid, String name, String sex, String moble, String photo,
                              String imToken, String dkUser, String iswanzheng) {
        UserInfo userInfo = new UserInfo();
        userInfo.setLoginState(1);
        userInfo.setUserId(userid);
        userInfo.setName(name);
        // Only "0" maps to the first label; any other value, including null, maps to the second.
        if (TextUtils.equals(sex, "0"))
            userInfo.setSex("男");
        else
            userInfo.setSex("女");
        userInfo.setMobile(number);
        userInfo.setToken(imToken);
        // A missing dkuser is stored as an empty string rather than null.
        userInfo.setDkuser(dkUser == null ? "" : dkUser);
        userInfo.setIswanzheng(iswanzheng);
        RxApplication.getInstance().saveUserInfo(userInfo);
        goToSuccess();
        RxBus.getInstance().postCode(0, 19);
        RxBus.getInstance().postCode(0, 1);
    }

    /**
     * finish() removes the form from the back stack, so back from the success screen does not
     * return to a submitted form.
     */
    private void goToSuccess() {
        Intent intent = new Intent(CarDiyaActivity.this, HelploanSucActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are taken only when RESULT_OK and data is non-null; super is called only in that
        // case too.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("Location.RESULT");
                // Setting the city fires the TextWatcher from initListeners, which reloads the
                // plates for the new city.
                mTvZhucedi.setText(result);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
        // The month arrives zero-based, so 1 is added: a month value of 0 is shown as 1. Parts are
        // joined with slashes and not zero-padded, and this text is sent unchanged as carPaidate.
        mTvShangpaiSj.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
    }
}
