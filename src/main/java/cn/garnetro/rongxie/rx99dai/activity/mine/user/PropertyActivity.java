/*
 * Shows eight asset answers (sesame score, e-commerce account, phone verification, car, housing,
 * credit card, insurance, credit report), lets each be picked from a list dialog, and submits
 * them. initData fills the text views from the launching Intent, and each row click passes that
 * row's TextView to a list dialog. submit later reads whatever those TextViews hold, so they are
 * the screen's only state. submit checks that every item is chosen, maps labels to codes and calls
 * saveProperty, which sends the request and, on success, returns the chosen labels to the caller
 * and finishes.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserBasicInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 我的资产界面
 */

public class PropertyActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    /**
     * Each item pairs a TextView holding its current label with a RelativeLayout row that opens
     * its dialog. submit and handleResult read the labels back from these TextViews.
     */
    @Bind(R.id.tv_zhima)
    TextView mTvZhima; //芝麻分
    @Bind(R.id.rl_zhima)
    RelativeLayout mRlZhima;
    @Bind(R.id.tv_buyer)
    TextView mTvBuyer; //网店账号买家
    @Bind(R.id.rl_buyer)
    RelativeLayout mRlBuyer;
    @Bind(R.id.tv_sailer)
    TextView mTvSailer; //手机认证卖家
    @Bind(R.id.rl_sailer)
    RelativeLayout mRlSailer;
    @Bind(R.id.tv_car)
    TextView mTvCar; //私车信息
    @Bind(R.id.rl_car)
    RelativeLayout mRlCar;
    @Bind(R.id.tv_house)
    TextView mTvHouse; //房产信息
    @Bind(R.id.rl_house)
    RelativeLayout mRlHouse;
    @Bind(R.id.tv_credit_card)
    TextView mTvCreditCard;//信用卡
    @Bind(R.id.rl_credit_card)
    RelativeLayout mRlCreditCard;
    @Bind(R.id.tv_baoxian)
    TextView mTvBaoxian;//保险
    @Bind(R.id.rl_baoxian)
    RelativeLayout mRlBaoxian;
    @Bind(R.id.rl_zxbg)
    RelativeLayout mRlZxbg;
    @Bind(R.id.tv_zxbg)
    TextView mTvZxbg;//征信报告
    @Bind(R.id.btn_save)
    AppCompatButton mBtnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property;
    }

    /**
     * Fields stay null until this call binds them, so anything that writes to them, such as
     * initData, depends on running afterwards.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("资产信息");

        // The keys read here are the ones a caller must use when launching this screen. For
        // example, the car label comes from "car", while handleResult returns it under "siche".
        Intent intent = getIntent();
        String zhima = intent.getStringExtra("zhima");
        String wangdianbuyer = intent.getStringExtra("wanggouzhanghao");
        String wangdiansailer = intent.getStringExtra("shoujirenzheng");
        String siche = intent.getStringExtra("car");
        String fangchan = intent.getStringExtra("fangchan");
        String xinyongka = intent.getStringExtra("creditCard");
        String baoxian = intent.getStringExtra("baoxian");

        //征信报告
        String zxbg = intent.getStringExtra("zxbg");

        // Each extra is dereferenced with isEmpty, so the launching Intent must carry all eight
        // keys. An empty "zhima" displays "--请选择--", while "有" displays "有". submit compares
        // against this exact placeholder text, so the two strings must stay identical.
        mTvZhima.setText(zhima.isEmpty() ? "--请选择--" : zhima);
        mTvBuyer.setText(wangdianbuyer.isEmpty() ? "--请选择--" : wangdianbuyer);
        mTvSailer.setText(wangdiansailer.isEmpty() ? "--请选择--" : wangdiansailer);
        mTvCar.setText(siche.isEmpty() ? "--请选择--" : siche);
        mTvHouse.setText(fangchan.isEmpty() ? "--请选择--" : fangchan);
        mTvCreditCard.setText(xinyongka.isEmpty() ? "--请选择--" : xinyongka);
        mTvBaoxian.setText(baoxian.isEmpty() ? "--请选择--" : baoxian);
        mTvZxbg.setText(zxbg.isEmpty() ? "--请选择--" : zxbg);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Clears the bound fields, so no code may touch the views after this.
     */
    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_credit_card,
            R.id.rl_zhima,
            R.id.rl_baoxian,
            R.id.rl_buyer,
            R.id.rl_sailer,
            R.id.rl_car,
            R.id.rl_house,
            R.id.rl_zxbg,
            R.id.btn_save, R.id.iv_back})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the ten ids bound in the annotation reach this
        // switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;

            case R.id.rl_credit_card:
                showCreditCardDialog();
                break;

            case R.id.rl_zhima:
                showZhimaDialog();
                break;

            case R.id.rl_baoxian:
                showBaoxianDialog();
                break;

            case R.id.rl_buyer:
                showBuyerDialog();
                break;

            case R.id.rl_sailer:
                showSailerDialog();
                break;

            case R.id.rl_car:
                showCarDialog();
                break;

            case R.id.rl_house:
                showHouseDialog();
                break;

            //征信报告对话框
            case R.id.rl_zxbg:
                showZxbgDialog();

                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    //芝麻分对话框
    private void showZhimaDialog() {
        // The labels built by toList are the same strings submit compares against. For example,
        // "有" becomes "0" and any other label becomes "1", so wording changes must be made in both
        // places.
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("有", "无"), "芝麻分", mTvZhima);
    }

    //网店买家
    private void showBuyerDialog() {
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("有", "无"), "电商账号", mTvBuyer);
    }

    //网店卖家
    private void showSailerDialog() {
        // This dialog offers 是/否 instead of 有/无, and submit checks for "是" accordingly.
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("是", "否"), "手机实名认证", mTvSailer);
    }

    //私车
    private void showCarDialog() {
        // submit matches these three car labels exactly and maps them, in this order, to "318",
        // "319" and "320".
        MdDialogUtils.showListDialog(this,
                MdDialogUtils.toList("无车", "名下有车", "有车,但车已被抵押"), "名下私车", mTvCar);
    }

    //房产
    private void showHouseDialog() {
        // submit matches these six housing labels exactly and maps them, in this order, to "311"
        // through "316".
        MdDialogUtils.showListDialog(this,
                MdDialogUtils.toList("无房产", "商品住宅", "商铺", "办公楼", "厂房", "宅基地/自建房"), "选择房产", mTvHouse);
    }

    //信用卡
    private void showCreditCardDialog() {
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("有", "无"), "选择信用卡", mTvCreditCard);
    }

    //征信报告
    private void showZxbgDialog() {
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("有", "无"), "选择征信报告", mTvZxbg);
    }

    //保险
    private void showBaoxianDialog() {
        // Only "已购买" maps to "0" in submit; "未购买" becomes "1".
        MdDialogUtils.showListDialog(this, MdDialogUtils.toList("已购买", "未购买"), "选择保险", mTvBaoxian);
    }

    //提交
    private void submit() {
        // trim removes surrounding whitespace, so padding cannot break the placeholder comparisons
        // below.
        String zhima = mTvZhima.getText().toString().trim();
        String buyer = mTvBuyer.getText().toString().trim();
        String sailer = mTvSailer.getText().toString().trim();
        String car = mTvCar.getText().toString().trim();
        String house = mTvHouse.getText().toString().trim();
        String creditCard = mTvCreditCard.getText().toString().trim();
        String baoxian = mTvBaoxian.getText().toString().trim();
        String zxbg = mTvZxbg.getText().toString().trim();

        //判空
        if (creditCard.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择信用卡");
        } else if (zhima.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择芝麻分");
        } else if (baoxian.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择保险购买信息");
        } else if (buyer.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择电商账号");
        } else if (zxbg.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择征信报告");
        } else if (sailer.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择手机认证");
        } else if (car.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择私车信息");
        } else if (house.equals("--请选择--")) {
            ToastUtils.showToast(this, "请选择房产信息");
        } else {
            // Two-choice items map the positive label to "0" and any other text to "1". For
            // example, buyer "有" gives "0" and "无" gives "1".
            String wangdianBuyer = TextUtils.equals(buyer, "有") ? "0" : "1";
            String wangdianSailer = TextUtils.equals(sailer, "是") ? "0" : "1";
            // 未匹配的选项原样提交
            String siche = TextUtils.equals(car, "无车") ? "318" :
                    TextUtils.equals(car, "名下有车") ? "319" : TextUtils.equals(car, "有车,但车已被抵押") ? "320" : car;

            // House "商铺" fails the first two tests and matches the third, so it submits "313". Car
            // works the same way, so "名下有车" gives "319".
            String fangchan = TextUtils.equals(house, "无房产") ? "311" :
                    TextUtils.equals(house, "商品住宅") ? "312" :
                            TextUtils.equals(house, "商铺") ? "313" :
                                    TextUtils.equals(house, "办公楼") ? "314" :
                                            TextUtils.equals(house, "厂房") ? "315" : TextUtils.equals(house, "宅基地/自建房") ? "316" : house;

            String creditCardFlag = TextUtils.equals(creditCard, "有") ? "0" : "1";
            String baoxianFlag = TextUtils.equals(baoxian, "已购买") ? "0" : "1";
            String zhima1 = TextUtils.equals(zhima, "有") ? "0" : "1";

            // zxbg comes from trimmed text and is never null here, so plain equals gives the same
            // result as TextUtils.equals.
            String zxbgFalg = zxbg.equals("有") ? "0" : "1";
            // The token is read from the application's properties under "user.token_user" and sent
            // along with the answers.
            String token_user = RxApplication.getInstance().getProperty("user.token_user");
            // The arguments are matched by position, so zhima1 fills saveProperty's zhima, siche
            // fills car, and token_user fills token. Reordering them would swap the values sent
            // under those server keys.
            saveProperty("EditUserInfo", "zichan", zhima1, wangdianBuyer, wangdianSailer, siche, fangchan, creditCardFlag, baoxianFlag, token_user, zxbgFalg);
        }
    }

    /**
     * 保存资产信息
     */
    private void saveProperty(String type, String editType, String zhima, String wanggouzhanghao, String shoujirenzheng,
                              String car, String fangchan, String xyk, String baoxian, String token, String zhengxinbaogao) {
        // The request string comes from buildParams, and the subscription is tied to the activity
        // lifecycle. Each returned row's "d" field is decrypted and parsed, and the parsed rows
        // list is flattened into single BasicInfoBean items. Results are delivered on the main
        // thread so handleResult can read views and show toasts.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildParams(type, editType, zhima, wanggouzhanghao, shoujirenzheng, car, fangchan, xyk, baoxian, token, zhengxinbaogao))
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserBasicInfoEntity>() {
                    @Override
                    public UserBasicInfoEntity call(AesEntity.RowsBean rowsBean) {
                        // Any exception thrown while decrypting or parsing here ends the stream
                        // through onError, which shows the generic "修改失败" toast.
                        String d = rowsBean.getD();
                        String data = RetrofitUtils.getInstance().decrypt(d);
                        return GsonUtil.fromJson(data, UserBasicInfoEntity.class);
                    }
                })
                .flatMap(new Func1<UserBasicInfoEntity, Observable<UserBasicInfoEntity.BasicInfoBean>>() {
                    @Override
                    public Observable<UserBasicInfoEntity.BasicInfoBean> call(UserBasicInfoEntity result) {
                        // Observable.from emits one item per row, so handleResult runs once for
                        // each row. An empty list emits nothing and goes straight to onCompleted,
                        // showing no message.
                        return Observable.from(result.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBasicInfoEntity.BasicInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs at subscribe time, before any response arrives, so the
                        // progress dialog shows while the request is in flight.
                        showProgressDialog("修改中..");
                    }

                    @Override
                    public void onCompleted() {
                        // Only one of onCompleted and onError ends the stream, so both close the
                        // dialog.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(PropertyActivity.this, "修改失败");
                    }

                    @Override
                    public void onNext(UserBasicInfoEntity.BasicInfoBean userprofileBean) {
                        handleResult(userprofileBean);
                    }

                    private void handleResult(UserBasicInfoEntity.BasicInfoBean userprofileBean) {
                        String result = userprofileBean.getResult();
                        String msg = userprofileBean.getMsg();
                        // The result field picks the outcome. "fail" shows the server message as a
                        // toast, "token" shows it in an alert, and "suc" returns data to the
                        // caller. Any other value is ignored without feedback.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(PropertyActivity.this, msg);
                        } else if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(PropertyActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // The result Intent carries the displayed labels, not the submitted
                            // codes. For example, the caller receives "商铺" under "fangchan", not
                            // "313".
                            Intent intent = new Intent();
                            intent.putExtra("zhima", mTvZhima.getText().toString());
                            intent.putExtra("wangdianBuyer", mTvBuyer.getText().toString());
                            intent.putExtra("wangdianSailer", mTvSailer.getText().toString());
                            intent.putExtra("siche", mTvCar.getText().toString());
                            intent.putExtra("fangchan", mTvHouse.getText().toString());
                            intent.putExtra("creditCard", mTvCreditCard.getText().toString());
                            intent.putExtra("baoxian", mTvBaoxian.getText().toString());
                            intent.putExtra("zxbg", mTvZxbg.getText().toString());
                            // setResult must come before finish for the caller to receive
                            // RESULT_OK together with this Intent.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            // Calling overridePendingTransition right after finish replaces the
                            // default exit animation with this pair.
                            overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
                            ToastUtils.showToast(PropertyActivity.this, "修改成功");
                        }
                    }
                });
    }

    //构造修改用户基本信息的参数
    private String buildParams(String type, String editType, String zhima, String wanggouzhanghao, String shoujirenzheng,
                               String siche, String fangchan, String xyk, String baoxian, String token, String zhengxinbaogao) {

        // encrypt receives alternating key/value pairs, so each value must directly follow its own
        // server key. From submit, type is "EditUserInfo" and editType is "zichan".
        return RetrofitUtils.getInstance()
                .encrypt("type", type, "token", token, "editType", editType, "zhima", zhima, "wanggouzhanghao", wanggouzhanghao,
                        "shoujirenzheng", shoujirenzheng, "siche", siche, "fangchan", fangchan,
                        "xyk", xyk, "baoxian", baoxian, "zhengxinbaogao", zhengxinbaogao);
    }
}
