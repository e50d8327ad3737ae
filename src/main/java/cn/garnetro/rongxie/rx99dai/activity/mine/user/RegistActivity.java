/*
 * Runs the user registration form. It fills a province and city picker in the background, then
 * collects the name, gender, phone, location and several list answers. It requests a voice or SMS
 * verification code while a 60-second countdown runs on the code buttons, and sends the form as
 * one request. Both requests build their body with RetrofitUtils.encrypt and read each response
 * row through decrypt and Gson on the main thread. The phoneVerified flag links the code request
 * to the number field: a "suc" row locks the field and an unlock dialog reopens it. After a
 * successful registration the user is saved, and the next screen depends on which intent extras
 * were present.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.HelpChoiceProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.FuwuXieyiActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SetupNichengActivity;
import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserRegistEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.LocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.CountDownTimerUtilsBtn;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.pickerview.OptionsPickerView;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 用户注册页面
 */
public class RegistActivity extends BaseActivity {

    /**
     * The generated binder fills these when initViews calls ButterKnife.bind, and releaseResources
     * sets them back to null. No view may be used before initViews or after releaseResources.
     */
    @Bind(R.id.iv_back) ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title) TextView mTvTitlebarTitle;
    @Bind(R.id.et_name) AppCompatEditText mEtName;
    @Bind(R.id.rb_male) RadioButton mRbMale;
    @Bind(R.id.rb_female) RadioButton mRbFemale;
    @Bind(R.id.rg_xingbie) RadioGroup mRgXingbie;
    @Bind(R.id.et_number) AppCompatEditText mEtNumber;
    @Bind(R.id.tv_location) TextView mTvLocation;
    @Bind(R.id.rl_location) RelativeLayout mRlLocation;
    @Bind(R.id.tv_job) TextView mTvJob;
    @Bind(R.id.rl_job) RelativeLayout mRlJob;
    @Bind(R.id.tv_credit_card) TextView mTvCreditCard;
    @Bind(R.id.rl_credit_card) RelativeLayout mRlCreditCard;
    @Bind(R.id.tv_gongili_per) TextView mTvGongiliPer;
    @Bind(R.id.rl_gongili_per) RelativeLayout mRlGongiliPer;
    @Bind(R.id.tv_buyer) TextView mTvBuyer;
    @Bind(R.id.rl_buyer) RelativeLayout mRlBuyer;
    @Bind(R.id.tv_sailer) TextView mTvSailer;
    @Bind(R.id.rl_sailer) RelativeLayout mRlSailer;
    @Bind(R.id.et_yanzhengcode) AppCompatEditText mEtYanzhengcode;
    @Bind(R.id.btn_voice) Button mBtnVoice;
    @Bind(R.id.btn_msg) Button mBtnMsg;
    @Bind(R.id.btn_regist) AppCompatButton mBtnRegist;
    @Bind(R.id.ll_phone) LinearLayout mLlPhone;
    @Bind(R.id.tv_contact_number) TextView mTvContactNumber;
    @Bind(R.id.tv_zhengxin) TextView mTvZhengxin;
    @Bind(R.id.rl_zhengxin) RelativeLayout mRlZhengxin;
    @Bind(R.id.checkbox) AppCompatCheckBox mCbXieyi;
    @Bind(R.id.tv_xieyi) AppCompatTextView mTvXieyi;

    /**
     * Created in initData but given its lists only when loadCityData's background load finishes.
     * initListeners and onKeyDown dereference it, so both rely on initData having run.
     */
    OptionsPickerView optionsPicker;
    /**
     * Defaults to false, which matches the female button that initData checks. Only taps on the
     * two radio buttons change it. submitRegistration uses it to pick which button's label to
     * read.
     */
    private boolean male;       //男
    /**
     * True only after a "suc" row from the verification code request. An empty or malformed
     * number, a "fail" row or confirming the unlock dialog set it back to false. onClick offers
     * the unlock dialog only while it is true.
     */
    boolean phoneVerified = false;
    /**
     * Captured when the form is submitted and read again when the registration reply arrives. The
     * saved user's mobile is therefore the number typed on this screen, not one taken from the
     * reply.
     */
    private String phoneNumber;
    /**
     * The voice and SMS buttons set this just before calling sendVerifyCode, so startCountDown
     * sees the mode of the button that was tapped.
     */
    private boolean smsMode;    //true为短信模式
    /**
     * Replaced by a new timer on each valid code request and null until the first one. This is why
     * releaseResources and the error handler check it for null.
     */
    private CountDownTimerUtilsBtn countDownTimer;

    private String loanUrl;    //贷款产品url
    private String loanTitle;   //贷款标题
    /**
     * Overwritten from each registration row and copied into the saved user on success.
     */
    private String token;
    /**
     * Both lists start empty and are filled on an I/O thread by loadCityData. The picker callback
     * indexes cities by the first and second selected options.
     */
    ArrayList<String> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * After a successful registration these flags are checked only against null, in the order
     * helpChoice, publishFlag, interactFlag. Their presence picks the next screen; their values
     * are not compared.
     */
    private String helpChoice;   //从帮我选择跳转来的
    private String publishFlag;  //发帖入口标记
    /**
     * Holds -1 when the intent carries no "fid" extra, and is passed on only in the publish
     * branch.
     */
    private int forumId;
    private String interactFlag; //从社区互动跳转来的

    @Override
    protected int getLayoutId() {
        // Setting the soft input mode here, before the layout is used, makes the window pan
        // instead of resize when the keyboard opens, so the focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_regist;
    }

    @Override
    protected void initViews() {
        // initData writes to mTvTitlebarTitle and mRgXingbie, so binding has to happen before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("用户注册");
        // Checking the button in code fires no click listener. male therefore keeps its default
        // false, which agrees with this selection.
        mRgXingbie.check(R.id.rb_female);
        optionsPicker = new OptionsPickerView<>(this);
        // Returns at once while the lists fill in the background, so the picker may still have no
        // data if it is opened right away.
        loadCityData();
        //读取已保存的城市
        String city = SpUtils.getString("city");
        // A saved non-empty city replaces the placeholder. The placeholder check in
        // submitRegistration then passes without the picker ever being opened.
        if (!TextUtils.isEmpty(city))
            mTvLocation.setText(city);
        Intent intent = getIntent();
        loanUrl = intent.getStringExtra("loan.URL");
        loanTitle = intent.getStringExtra("loan.TITLE");
        helpChoice = intent.getStringExtra("helpchoice");
        publishFlag = intent.getStringExtra("fatie");
        forumId = intent.getIntExtra("fid",-1);
        interactFlag = intent.getStringExtra("interact");
    }

    private void loadCityData() {
        // Emits the provinces field itself. The two doOnNext steps fill the shared lists in place
        // on the I/O thread, and the subscriber then sets up the picker on the main thread. Each
        // call appends another copy of the province names to the same list.
        Observable
                .create(new Observable.OnSubscribe<ArrayList<String>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<String>> subscriber) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(provinces);
                            subscriber.onCompleted();
                        }
                    }
                })
                .doOnNext(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> provinces1) {
                        Collections.addAll(provinces1, Cheese.PROVINCES);
                    }
                })
                .doOnNext(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> provinces1) {
                        LocationUtils.fillCities(cities);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> provinces) {
                        // The picker is set up only when both lists come back non-empty; otherwise
                        // it stays without data.
                        if (provinces.size() != 0 && cities.size() != 0) {
                            optionsPicker.setPicker(provinces, cities, true);
                            optionsPicker.setTitle("选择城市");
                            optionsPicker.setCyclic(false);
                            // Starts the wheels on the first province and its first city, with no
                            // wraparound because cyclic is off.
                            optionsPicker.setSelectOptions(0, 0);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        //城市选择回调
        optionsPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                // option1 selects one province's list inside cities, and option2 selects a city
                // within that list; the third option is ignored. For example, options 2 and 0 show
                // the first city stored at index 2.
                String selectCity = cities.get(option1).get(option2);
                mTvLocation.setText(selectCity);
            }
        });
    }

    @Override
    protected void releaseResources() {
        // The timer is stopped before unbind nulls the view fields, so a later tick or finish
        // cannot reach views that are being released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
        for (String province : provinces) province = null;
        provinces.clear();
        for (ArrayList<String> list : cities) {
            for (String str : list) str = null;
            list.clear();
        }
        cities.clear();
    }

    @OnClick({R.id.iv_back, R.id.rl_location, R.id.rb_male, R.id.rb_female, R.id.rl_job, R.id.rl_credit_card,
            R.id.rl_gongili_per, R.id.rl_zhengxin, R.id.rl_buyer, R.id.rl_sailer, R.id.btn_regist, R.id
            .tv_contact_number, R.id.btn_voice, R.id.btn_msg, R.id.tv_xieyi, R.id.et_yanzhengcode})
    public void onClick(View v) {
        // Every bound click view arrives here and is told apart by its id. Only the ids with a
        // case below do anything.
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rb_male:
                male = true;
                break;
            case R.id.rb_female:
                male = false;
                break;
            case R.id.rl_location:
                optionsPicker.show();
                break;
            // smsMode has to be set before sendVerifyCode, because its startCountDown reads the
            // flag. The string argument is the request type sent to the server.
            case R.id.btn_voice:        //语音获取验证码
                smsMode = false;
                sendVerifyCode("UserRegisteredSpeech");
                break;
            case R.id.btn_msg:          //短信获取验证码
                smsMode = true;
                sendVerifyCode("UserRegisteredSMS");
                break;
            case R.id.rl_job:
                showJobDialog();
                break;
            case R.id.rl_credit_card:
                showOptionDialog("信用卡选择", mTvCreditCard);
                break;
            case R.id.rl_buyer:
                showOptionDialog("电商账号", mTvBuyer);
                break;
            case R.id.rl_sailer:
                showSailerDialog();
                break;
            case R.id.rl_gongili_per:
                showOptionDialog("芝麻分", mTvGongiliPer);
                break;
            case R.id.rl_zhengxin:
                showOptionDialog("征信报告", mTvZhengxin);
                break;
            case R.id.btn_regist:       //注册
                submitRegistration();
                break;
            case R.id.tv_contact_number:    //联系电话解锁
                // The contact number text responds only while the phone is verified, which is the
                // only time the number field is locked.
                if (phoneVerified) {
                    showUnlockDialog();
                }
                break;
            case R.id.tv_xieyi:        //用户协议
                openAgreement();
                break;
        }
    }

    private void showOptionDialog(String title, TextView v) {
        // Shows a two-item list with the given title and writes the chosen text into v.
        // submitRegistration later reads that text and maps it to a code.
        MdDialogUtils.showListDialog(RegistActivity.this, MdDialogUtils.toList("有", "无"), title, v);
    }

    private void showJobDialog() {
        // The four labels offered here map to the codes 210, 208, 209 and 211 in
        // submitRegistration. Any other text in mTvJob stops submission.
        MdDialogUtils.showListDialog(RegistActivity.this, MdDialogUtils.toList("上班族", "企业主", "个体户", "无固定职业"),
                "选择职业", mTvJob);
    }

    private void showSailerDialog() {
        MdDialogUtils.showListDialog(RegistActivity.this, MdDialogUtils.toList("是", "否"), "手机实名认证",
                mTvSailer);
    }

    private void showUnlockDialog() {
        // Confirming makes the number field editable and black again and clears phoneVerified, so
        // the field locks again only after another "suc" reply. Cancelling changes nothing.
        MdDialogUtils.showConfirmDialog(RegistActivity.this, "提示", "是否解锁?", new MdDialogUtils
                .OnDialogConfirmListener() {
            @Override
            public void onConfirm(View v) {
                mEtNumber.setEnabled(true);
                mEtNumber.setTextColor(Color.BLACK);
                phoneVerified = false;
            }
        });
    }

    //用户协议
    private void openAgreement() {
        Intent intent = new Intent(RegistActivity.this, FuwuXieyiActivity.class);
        intent.putExtra("agreement_TITLE", "用户注册协议");
        // The base address comes from the rx99dai.agreementSite system property, or from the
        // literal when that property is unset. The page path is appended directly, so the base
        // must end with a slash.
        intent.putExtra("agreement_URL", System.getProperty("rx99dai.agreementSite", "https://agreement.example/") + "about.aspx?id=74");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * The url argument is a request type name, not an address; it is sent under the "type" key.
     */
    private void sendVerifyCode(String url) {
        String number = mEtNumber.getText().toString().trim();
        // matches needs the whole trimmed text to be a 1 followed by ten digits, eleven in all. A
        // ten-digit number, one starting with 2, or one containing inner spaces or dashes falls to
        // the error branches.
        if (number.matches("[1]\\d{10}")) {
            // The countdown starts before the request is sent. A "fail" row or a request error
            // stops it early.
            startCountDown();
            requestVerifyCode(url, number);
        } else if (TextUtils.isEmpty(number)) {
            phoneVerified = false;
            showFieldError(R.drawable.et_shouji, "号码不能为空", mEtNumber);
        } else {
            phoneVerified = false;
            showFieldError(R.drawable.et_shouji, "错误的号码", mEtNumber);
        }
    }

    /**
     * Each returned row is handled separately. Rows whose result is neither "fail" nor "suc" are
     * ignored, and errors show a message and stop the countdown.
     */
    private void requestVerifyCode(String url, String phone) {
        // The type and number are packed with encrypt. Each response row's d value is decrypted,
        // parsed into a DuanxinEntity, and its row list is flattened so onNext receives single
        // beans.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", url, "mob", phone))
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, List<DuanxinEntity.DuanxinBean>>() {
                    @Override
                    public List<DuanxinEntity.DuanxinBean> call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String json = RetrofitUtils.getInstance().decrypt(d);
                        DuanxinEntity entity = GsonUtil.fromJson(json, DuanxinEntity.class);
                        return entity.getRows();
                    }
                })
                .flatMap(new Func1<List<DuanxinEntity.DuanxinBean>, Observable<DuanxinEntity.DuanxinBean>>() {
                    @Override
                    public Observable<DuanxinEntity.DuanxinBean> call(List<DuanxinEntity.DuanxinBean> list) {
                        return Observable.from(list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DuanxinEntity.DuanxinBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(RegistActivity.this, "获取验证码失败，请重试");
                        // cancel is followed by a direct call to onFinish. This runs the
                        // countdown's finish handling now instead of after the full 60 seconds.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                    }

                    @Override
                    public void onNext(DuanxinEntity.DuanxinBean duanxinBean) {
                        String result = duanxinBean.getResult();
                        String msg = duanxinBean.getMsg();
                        if (TextUtils.equals(result, "fail")) {
                            phoneVerified = false;
                            ToastUtils.showToast(RegistActivity.this, msg);
                            // countDownTimer cannot be null here, because startCountDown assigned
                            // it before this request was sent.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        } else if (TextUtils.equals(result, "suc")) {
                            // On success the number field is locked, so the verified number cannot
                            // change before submission. The toast tells the user how to unlock it.
                            phoneVerified = true;
                            mEtNumber.setEnabled(false);   //不可编辑
                            mEtNumber.setTextColor(Color.GRAY);
                            if (phoneVerified) {
                                ToastUtils.showToast(RegistActivity.this, "点击'联系电话'可解锁");
                            }
                        }
                    }
                });
    }

    private void startCountDown() {
        // Both modes create a 60000 ms timer that ticks every 1000 ms, so 60 ticks in all, over
        // the same two buttons. Only the third argument changes with smsMode.
        if (smsMode) {
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, true, 60000, 1000);
        } else {
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, false, 60000, 1000);
        }
        countDownTimer.start();
    }

    /**
     * Submit registration
     */
    private void submitRegistration() {
        //姓名非空且2-8位中文
        String name = mEtName.getText().toString().trim();
        // matches requires the whole name to be 2 to 8 characters from the CJK ideograph range. A
        // three-character Chinese name passes; one character, nine characters, Latin letters or an
        // inner space fail.
        if (!name.matches("^[\\u4e00-\\u9fa5]{2,8}")) {
            showFieldError(R.drawable.et_yonghu, "姓名必须为2-8位中文", mEtName);
            return;
        }

        // Reads the label of the selected radio button, not the flag itself. The label is compared
        // with 男 further down, so the result depends on the button text in the layout.
        String xingbie = male ? mRbMale.getText().toString().trim() : mRbFemale.getText().toString().trim();
        phoneNumber = mEtNumber.getText().toString().trim();
        String location = mTvLocation.getText().toString().trim();
        String job = mTvJob.getText().toString().trim();
        String xinyongka = mTvCreditCard.getText().toString().trim();
        String gongjili = mTvGongiliPer.getText().toString().trim();
        String wangou = mTvBuyer.getText().toString().trim();
        String sailer = mTvSailer.getText().toString().trim();
        String zhengxin = mTvZhengxin.getText().toString().trim();


        // The checks stop at the first failure with a toast, in this order: name, phone real-name
        // answer, location, job, credit card, zhima, e-commerce account, credit report, code,
        // agreement box. Only a full pass reaches registerUser.
        String mShijirenzheng;
        // Answers map to codes: 是 and 有 become "0", 否 and 无 become "1". Any other text, such as an
        // untouched placeholder, stops submission.
        if (TextUtils.equals(sailer, "是")) {
            mShijirenzheng = "0";
        } else if (TextUtils.equals(sailer, "否")){
            mShijirenzheng = "1";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择手机实名认证");
            return;
        }

        // Only the exact placeholder text is rejected. Any other text in the location view is sent
        // as the city.
        if (TextUtils.equals(location, "--请选择--")) {
            ToastUtils.showToast(RegistActivity.this, "请选择所在地");
            return;
        }
        String mJob;
        // Each job label maps to a fixed code; for example, 企业主 is sent as "208".
        if (TextUtils.equals(job, "上班族")) {
            mJob = "210";
        } else if (TextUtils.equals(job, "企业主")) {
            mJob = "208";
        } else if (TextUtils.equals(job, "个体户")) {
            mJob = "209";
        } else if (TextUtils.equals(job, "大学生")) {
            mJob = "445";
        } else if (TextUtils.equals(job, "无固定职业")) {
            mJob = "211";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择职业");
            return;
        }
        // 男 becomes "0" and anything else becomes "1". The success handler reads the same encoding
        // back when it sets the saved user's sex.
        String mXingbie = TextUtils.equals(xingbie, "男") ? "0" : "1";
        String mXinyongka;
        if (TextUtils.equals(xinyongka, "有")) {
            mXinyongka = "0";
        } else if (TextUtils.equals(xinyongka, "无")){
            mXinyongka = "1";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择信用卡");
            return;
        }
        String mGongjili;
        if (TextUtils.equals(gongjili, "有")) {
            mGongjili = "0";
        } else if (TextUtils.equals(gongjili, "无")) {
            mGongjili = "1";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择芝麻分");
            return;
        }
        String mWangou;
        if (TextUtils.equals(wangou, "有")) {
            mWangou = "0";
        } else if (TextUtils.equals(wangou, "无")){
            mWangou = "1";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择电商账号");
            return;
        }
        String mZhengxin;
        if (zhengxin.equals("有")) {
            mZhengxin = "0";
        } else if (zhengxin.equals("无")) {
            mZhengxin = "1";
        } else {
            ToastUtils.showToast(RegistActivity.this, "请选择征信报告");
            return;
        }
        // These values are gathered before the code check, which can still return early without
        // using them.
        String token2 = RxApplication.getInstance().getUniqueId();
        String clientid = PushManager.getInstance().getClientid(this);
        String system = "android";
        String laiyuan = resources.getString(R.string.app_name);
        //验证码非空
        String code = mEtYanzhengcode.getText().toString().trim();
        // The code is checked here only for being non-empty.
        if (TextUtils.isEmpty(code)) {
            showFieldError(R.drawable.et_yanzhengma, "验证码不能为空", mEtYanzhengcode);
            return;
        }
        if (!mCbXieyi.isChecked()) {
            ToastUtils.showToast(RegistActivity.this, "请同意服务协议");
            return;
        }
        // Arguments are positional, and registerUser and buildRegisterParams pass them on in the
        // same order. So mJob arrives in the parameter named shijirenzheng and is sent under
        // "shenfen", mShijirenzheng is sent under "shoujirenzheng", token2 under "token" and
        // clientid under "clientid".
        registerUser("UserRegistered", name, phoneNumber, location, mJob, mXingbie, mXinyongka, mGongjili, mWangou,
                mShijirenzheng, token2, clientid, system, code, mZhengxin, laiyuan);
    }

    private void registerUser(String type, String userName, String mobile, String location, String shijirenzheng,
                              String xingbie, String mXinyongka, String gongjili, String wangou, String shenfenzheng, String
                                      weixing, String token, String system, String yanzhengma, String zhihuiziliao, String
                                      laiyuan) {
        String params = buildRegisterParams(type, userName, mobile, location, shijirenzheng, xingbie, mXinyongka,
                gongjili, wangou, shenfenzheng, weixing, token, system, yanzhengma, zhihuiziliao, laiyuan);
        // onStart shows the progress dialog when the subscription begins. onCompleted and onError
        // both dismiss it, so it closes whether the request ends normally or with an error.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(params)
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserRegistEntity>() {
                    @Override
                    public UserRegistEntity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String json = RetrofitUtils.getInstance().decrypt(d);
                        UserRegistEntity registEntity = GsonUtil.fromJson(json, UserRegistEntity.class);
                        return registEntity;
                    }
                })
                .flatMap(new Func1<UserRegistEntity, Observable<UserRegistEntity.RegistBean>>() {
                    @Override
                    public Observable<UserRegistEntity.RegistBean> call(UserRegistEntity registEntity) {
                        // Flattens the parsed row list so that onNext handles one RegistBean at a
                        // time.
                        return Observable.from(registEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRegistEntity.RegistBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(RegistActivity.this, "注册失败，请重试");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("注册中..");
                    }

                    @Override
                    public void onNext(UserRegistEntity.RegistBean registBean) {
                        String result = registBean.getResult();
                        String msg = registBean.getMsg();
                        String userid = registBean.getUserid();
                        String userName = registBean.getName();
                        String sex = registBean.getSex();
                        String mobile = registBean.getMoble();
                        String photo = registBean.getPhoto();
                        // The token field is taken from every row before the result is checked, so
                        // a "fail" row overwrites it too.
                        RegistActivity.this.token = registBean.getToken();
                        String dkUser = registBean.getDkUser();
                        String isAuthorization = registBean.getIswanzheng();
                        // A row whose result is neither "fail" nor "suc" changes only the token
                        // field.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(RegistActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // The saved user gets login state 1 and status "0", and its mobile is
                            // the number typed on this screen. A null dkUser is stored as an empty
                            // string.
                            UserInfo user = new UserInfo();
                            user.setLoginState(1);
                            user.setUserId(userid);
                            user.setName(userName);
                            // Reverses the submit encoding: "0" gives 男, and any other value,
                            // including null, gives 女.
                            if (TextUtils.equals(sex, "0")) {
                                user.setSex("男");
                            } else {
                                user.setSex("女");
                            }
                            user.setMobile(phoneNumber);
                            user.setToken(RegistActivity.this.token);
                            user.setDkuser(dkUser == null ? "" : dkUser);
                            user.setStatus("0");
                            RxApplication.getInstance().saveUserInfo(user);
                            MobclickAgent.c(phoneNumber);           //设置友盟账号
                            // Posted before the branches below, so the event goes out even when
                            // the activity finishes right afterwards.
                            RxBus.getInstance().postCode(0, 1);
                            // The branches are tried in order and only the first present extra
                            // counts. helpChoice wins even when publishFlag or interactFlag is
                            // also set.
                            if (helpChoice != null) {   //从帮我选择分支
                                Intent intent = new Intent(RegistActivity.this, HelpChoiceProductsActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else if (publishFlag != null) {   //发帖分支
                                Intent intent = new Intent(RegistActivity.this, SetupNichengActivity.class);
                                intent.putExtra("fatie", "fatie");
                                intent.putExtra("fid", forumId);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else if (interactFlag != null) {
                                // Reads the last stored action. huifu or huitie opens
                                // SetupNichengActivity with a huitie extra, shoucang posts another
                                // bus event and closes, dianzan just closes, and any other value
                                // leaves this screen open.
                                String actionMsg = SpUtils.getString("action_msg");
                                if (TextUtils.equals(actionMsg, "huifu") || TextUtils.equals(actionMsg, "huitie")) {
                                    Intent intent1 = new Intent(RegistActivity.this, SetupNichengActivity.class);
                                    intent1.putExtra("huitie", "huitie");
                                    startActivity(intent1);
                                    finish();
                                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                } else if (TextUtils.equals(actionMsg, "shoucang")) {
                                    RxBus.getInstance().postCode(0, 10);
                                    finishWithAnim();
                                } else if (TextUtils.equals(actionMsg, "dianzan")) {
                                    finishWithAnim();
                                }

                            } else {        //默认分支
                                // The default path opens MainActivity, shows the success toast and
                                // then closes this screen.
                                Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                startActivity(intent);
                                ToastUtils.showToast(RegistActivity.this, "注册成功");
                                finishWithAnim();
                            }
                        }
                    }
                });
    }

    /**
     * Each of the sixteen parameters is sent under the key written just before it in the encrypt
     * call.
     */
    private String buildRegisterParams(String type, String userName, String mobile, String location, String
            shijirenzheng, String xingbie, String mXinyongka, String gongjili, String wangou, String shenfenzheng, String
                                               weixing, String token, String system, String yanzhengma, String zhihuiziliao,
                                       String laiyuan) {
        // encrypt takes alternating key and value arguments in this order.
        return RetrofitUtils.getInstance()
                .encrypt("type", type, "name", userName, "mobile", mobile, "city", location, "shenfen",
                        shijirenzheng, "sex", xingbie, "xyk", mXinyongka, "zhima", gongjili, "wanggouzhanghao", wangou,
                        "shoujirenzheng", shenfenzheng, "token", weixing, "clientid", token, "xitong", system, "code",
                        yanzhengma, "zhengxinbaogao", zhihuiziliao, "laiyuan", laiyuan);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key first closes an open city picker and is consumed. Only when the picker is
        // hidden does it reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && optionsPicker.isShowing()) {
            optionsPicker.dismiss();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
