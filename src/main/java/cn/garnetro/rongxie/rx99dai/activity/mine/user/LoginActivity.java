/*
 * Runs the login screen. The user enters an 11-digit mobile number starting with 1 and either a
 * password or a one-time code, which arrives by SMS or by voice call; the request is encrypted,
 * posted, decrypted and turned into a saved user record. Intent extras read in initData decide
 * where the screen goes after a successful login, and the same extras are passed on to
 * registration. codeLoginMode is flipped by the two tabs and picks which inputs doLogin checks and
 * which request type and credential key are sent. Each code request starts a 60-second countdown
 * subscription, which failure handlers and releaseResources cancel. Forum entries then go through
 * checkNickname, which uses the session token saved by the login result.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.HelpChoiceProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.FuwuXieyiActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.FaTieActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SetupNichengActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.ImageFactory;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.igexin.sdk.PushManager;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private AppCompatTextView tabPassword;
    private AppCompatTextView tabSmsCode;
    private LinearLayout passwordLayout;
    AppCompatEditText pwdInput;
    private LinearLayout smsLayout;
    private AppCompatEditText codeInput;
    private LinearLayout voiceCodeLayout;
    private AppCompatButton loginButton;
    private AppCompatTextView forgetPwdButton;
    private AppCompatTextView registButton;
    private AppCompatCheckBox agreeCheckBox;
    private AppCompatTextView agreementButton;

    // 是否处于验证码登录模式
    private boolean codeLoginMode = false;

    /**
     * Countdown subscriptions for the SMS and voice buttons. They stay non-null after finishing,
     * so the failure handlers in requestVerifyCode unsubscribe and reset any button whose
     * countdown was ever started.
     */
    private Subscription smsSubscription;
    private Subscription voiceSubscription;

    /**
     * After either code button is clicked, exactly one of these is true. startCountdown branches
     * on them to pick which button counts down, so each click handler sets both flags before
     * calling sendVerifyCode.
     */
    boolean smsRequested = false;
    boolean voiceRequested = false;

    AppCompatEditText phoneInput;

    /**
     * Trimmed number captured by doLogin. handleLoginResult stores this value as the user's
     * mobile, not the live text of the input.
     */
    private String phone;
    /**
     * Session token returned by a successful login. It is separate from the device id that doLogin
     * sends under the same parameter name. checkNickname reads it, so it must be set before that
     * call.
     */
    private String token;
    AppCompatTextView sendCodeButton;
    AppCompatTextView voiceCodeButton;

    /**
     * Entry extras copied in initData. helpChoice, fatieExtra and interact decide the route after
     * login, and all of them are passed on to registration. forumId is -1 when the caller passed
     * no fid.
     */
    String loanUrl;
    String loanTitle;
    String loanId;
    String helpChoice;
    String fatieExtra;
    int forumId;
    String interact;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login_new;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_titlebar_title);
        tabPassword = (AppCompatTextView) findView(R.id.tv_change_mima);
        tabSmsCode = (AppCompatTextView) findView(R.id.tv_change_yzm);
        phoneInput = (AppCompatEditText) findView(R.id.et_phone);
        pwdInput = (AppCompatEditText) findView(R.id.et_pwd);
        passwordLayout = (LinearLayout) findView(R.id.ll_mima);
        smsLayout = (LinearLayout) findView(R.id.ll_yzm);
        codeInput = (AppCompatEditText) findView(R.id.et_yzm);
        sendCodeButton = (AppCompatTextView) findView(R.id.tv_duanxin_yzm);
        voiceCodeLayout = (LinearLayout) findView(R.id.ll_yuyin_yzm);
        voiceCodeButton = (AppCompatTextView) findView(R.id.tv_yuyin_code);
        // Underlines the voice-code link. setFlags replaces the paint's flags with the underline
        // flag alone.
        voiceCodeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginButton = (AppCompatButton) findView(R.id.btn_login);
        forgetPwdButton = (AppCompatTextView) findView(R.id.tv_forget_pwd);
        registButton = (AppCompatTextView) findView(R.id.tv_user_regist);
        agreeCheckBox = (AppCompatCheckBox) findView(R.id.checkbox);
        agreementButton = (AppCompatTextView) findView(R.id.tv_xieyi);
    }

    @Override
    protected void initData() {
        RxTextView.text(titleText).call("登录");
        // The screen opens in password mode: codeLoginMode starts false and matches this selected
        // tab. showPasswordMode is not called here, so the first row visibilities come from the
        // layout.
        tabPassword.setSelected(true);

        Intent intent = getIntent();
        loanUrl = intent.getStringExtra("loan.URL");
        loanTitle = intent.getStringExtra("loan.TITLE");
        loanId = intent.getStringExtra("loan.ID");
        helpChoice = intent.getStringExtra("helpchoice");
        fatieExtra = intent.getStringExtra("fatie");
        forumId = intent.getIntExtra("fid", -1);
        interact = intent.getStringExtra("interact");

        // Subscribed only after initViews has run, because the handler writes into phoneInput and
        // pwdInput.
        subscribeRxBus();
    }

    private void subscribeRxBus() {
        // Messages with code 4 carry a String array holding the account first and the password
        // second. Both inputs are filled, focus moves to the password and the cursor is placed
        // after its last character. addSubscription registers the subscription with the base
        // activity.
        addSubscription(RxBus.getInstance()
                .toObservableCode(4, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    RxBusBaseMessage rxBusBaseMessage1 = (RxBusBaseMessage) rxBusBaseMessage;
                    String[] accountPwd = (String[]) rxBusBaseMessage1.getObject();
                    RxTextView.text(phoneInput).call(accountPwd[0]);
                    RxTextView.text(pwdInput).call(accountPwd[1]);
                    pwdInput.requestFocus();
                    pwdInput.setSelection(accountPwd[1].length());
                }));
    }

    @Override
    protected void initListeners() {
        // Every click stream uses a one-second throttleFirst: the first tap in each window is
        // handled and later taps in that window are dropped. This keeps a double tap from starting
        // two requests or opening two screens.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> finishWithAnim());

        RxView.clicks(tabPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> showPasswordMode());

        RxView.clicks(tabSmsCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> showCodeMode());

        // Each code button sets the two flags as an exclusive pair before calling sendVerifyCode,
        // so startCountdown drives the button that was tapped. The string passed here becomes the
        // request type sent to the server.
        RxView.clicks(sendCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    smsRequested = true;
                    voiceRequested = false;
                    sendVerifyCode("UserLoginSMS");
                });

        RxView.clicks(voiceCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    voiceRequested = true;
                    smsRequested = false;
                    sendVerifyCode("UserLoginSpeech");
                });

        RxView.clicks(loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Storage permission is requested before each login because a successful login
                    // may save the avatar to a file. Login goes ahead either way; a denial only
                    // adds a warning toast.
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    doLogin();
                                } else {
                                    ToastUtils.showToast(this,"权限被拒绝了,可能无法加载头像!");
                                    doLogin();
                                }
                            });
                });

        RxView.clicks(forgetPwdButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    startActivityWithAnim(this, ForgetPwdStep1Activity.class);
                });

        RxView.clicks(registButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Passes on every entry extra so that registration can continue to the same
                    // destination.
                    Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                    intent.putExtra("loan.URL", loanUrl);
                    intent.putExtra("loan.TITLE", loanTitle);
                    intent.putExtra("loan.ID", loanId + "");
                    intent.putExtra("helpchoice", helpChoice);
                    intent.putExtra("fatie", fatieExtra);
                    intent.putExtra("fid", forumId);
                    intent.putExtra("interact", interact);
                    startActivity(intent);
                    // This screen is finished only when it was opened on the way somewhere: a loan
                    // page with both URL and title, product help, posting or a forum interaction.
                    // A plain login stays in the back stack under registration.
                    if ((loanUrl != null && loanTitle != null) || helpChoice != null || fatieExtra != null || interact != null) {
                        finish();
                    }
                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                });

        RxView.clicks(agreementButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    Intent intent = new Intent(this, FuwuXieyiActivity.class);
                    intent.putExtra("agreement_TITLE", "用户登录协议");
                    // The agreement address is the system property rx99dai.agreementSite, or a
                    // built-in base when the property is unset, with the page path appended.
                    intent.putExtra("agreement_URL", System.getProperty("rx99dai.agreementSite", "https://agreement.example/") + "about.aspx?id=75");
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                });
    }

    @Override
    protected void releaseResources() {
        // Stops the per-second ticks so the countdown observers no longer update the buttons after
        // teardown. The null checks cover the case where no code was ever requested.
        if (smsSubscription != null) smsSubscription.unsubscribe();
        if (voiceSubscription != null) voiceSubscription.unsubscribe();
    }

    private void sendVerifyCode(String type) {
        String number = phoneInput.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1, after trimming: 13812345678 passes, while
        // 1381234567 (10 digits) and 23812345678 fail. An empty string also fails the pattern and
        // gets its own message. A valid number starts the countdown, which sends the request
        // itself.
        if (number.matches("[1]\\d{10}")) {
            startCountdown(type, number);
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast(this, "手机号码不能为空");
        } else {
            ToastUtils.showToast(this, "手机号码格式不正确");
        }
    }

    private void startCountdown(final String type, final String mobile) {
        // Emits 0 through 59, one value per second, then completes. onStart runs at subscribe
        // time, so the label shows 60 and the code request goes out before the first tick. Each
        // tick disables the button and shows 59 minus the value: tick 0 after one second shows 59
        // and tick 59 after sixty seconds shows 0. onCompleted then re-enables the button with the
        // retry text.
        if (smsRequested) {
            smsSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(seconds -> RxView.enabled(sendCodeButton).call(false))
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            RxTextView.text(sendCodeButton).call("60秒后重试");
                            requestVerifyCode(type, mobile);
                        }

                        @Override
                        public void onCompleted() {
                            RxTextView.text(sendCodeButton).call("重新获取验证码");
                            RxView.enabled(sendCodeButton).call(true);
                        }

                        // Timer errors are ignored here. Request failures are handled in
                        // requestVerifyCode, which cancels this subscription.
                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onNext(Object o) {
                            showCountdown((Long) o);
                        }

                        public void showCountdown(Long seconds) {
                            RxTextView.text(sendCodeButton).call((59L - seconds) + "秒后重试");
                        }
                    });
        } else if (voiceRequested) {
            // The same 60-tick countdown as the SMS branch, driving the voice button and
            // voiceSubscription instead.
            voiceSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(seconds -> RxView.enabled(voiceCodeButton).call(false))
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            RxTextView.text(voiceCodeButton).call("60秒后重试");
                            requestVerifyCode(type, mobile);
                        }

                        @Override
                        public void onCompleted() {
                            RxTextView.text(voiceCodeButton).call("重新获取验证码");
                            RxView.enabled(voiceCodeButton).call(true);
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onNext(Object o) {
                            showCountdown((Long) o);
                        }

                        public void showCountdown(Long seconds) {
                            RxTextView.text(voiceCodeButton).call((59L - seconds) + "秒后重试");
                        }
                    });
        }
    }

    private void requestVerifyCode(String type, String mobile) {
        // The type and number are encrypted into one payload. Each returned row has an encrypted d
        // field, which is decrypted to JSON and parsed. The entity's rows are then emitted one at
        // a time, so onNext may run once per row. bindToLifecycle ties the chain to the activity's
        // lifecycle.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", type, "mob", mobile))
                .compose(bindToLifecycle())
                .map(o -> {
                    AesEntity.RowsBean rowsBean = (AesEntity.RowsBean) o;
                    String aesJson = rowsBean.getD();
                    String json = RetrofitUtils.getInstance().decrypt(aesJson);
                    return GsonUtil.fromJson(json, DuanxinEntity.class);
                })
                .flatMap(new Func1<DuanxinEntity, Observable<DuanxinEntity.DuanxinBean>>() {
                    @Override
                    public Observable<DuanxinEntity.DuanxinBean> call(DuanxinEntity duanxinEntity) {
                        return toRows(duanxinEntity);
                    }

                    public Observable<DuanxinEntity.DuanxinBean> toRows(DuanxinEntity duanxinEntity) {
                        return Observable.from(duanxinEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(LoginActivity.this, "网络连接失败,请检查网络");
                        if (smsSubscription != null) {
                            smsSubscription.unsubscribe();
                            RxTextView.text(sendCodeButton).call("重新获取验证码");
                            RxView.enabled(sendCodeButton).call(true);
                        }
                        if (voiceSubscription != null) {
                            voiceSubscription.unsubscribe();
                            RxTextView.text(voiceCodeButton).call("重新获取验证码");
                            RxView.enabled(voiceCodeButton).call(true);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        DuanxinEntity.DuanxinBean duanxinBean = (DuanxinEntity.DuanxinBean) o;
                        handleResult(duanxinBean);
                    }

                    public void handleResult(DuanxinEntity.DuanxinBean duanxinBean) {
                        String result = duanxinBean.getResult();
                        String msg = duanxinBean.getMsg();
                        // Only a fail result acts: the server message is shown and the countdowns
                        // are reset as in onError. suc and any other value leave the countdown
                        // running.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(LoginActivity.this, msg);
                            if (smsSubscription != null) {
                                smsSubscription.unsubscribe();
                                RxTextView.text(sendCodeButton).call("重新获取验证码");
                                RxView.enabled(sendCodeButton).call(true);
                            }
                            if (voiceSubscription != null) {
                                voiceSubscription.unsubscribe();
                                RxTextView.text(voiceCodeButton).call("重新获取验证码");
                                RxView.enabled(voiceCodeButton).call(true);
                            }
                        } else if (TextUtils.equals(result, "suc")) {
                            // 即使发送成功也不显示Toast
                        }
                    }
                });
    }

    final void showPasswordMode() {
        // Password mode shows the password row and removes the code row with GONE. The voice row
        // is made INVISIBLE, so it still takes up layout space. Text typed in either mode is kept,
        // and doLogin reads only the fields of the active mode.
        codeLoginMode = false;
        tabPassword.setSelected(true);
        tabPassword.setTextColor(resources.getColor(R.color.colorText33));
        tabSmsCode.setSelected(false);
        tabSmsCode.setTextColor(resources.getColor(R.color.colorPrimaryDark));
        passwordLayout.setVisibility(View.VISIBLE);
        smsLayout.setVisibility(View.GONE);
        voiceCodeLayout.setVisibility(View.INVISIBLE);
        forgetPwdButton.setVisibility(View.VISIBLE);
    }

    final void showCodeMode() {
        // Mirror of showPasswordMode: the SMS and voice rows are shown and the forgot-password
        // link is hidden.
        codeLoginMode = true;
        tabSmsCode.setSelected(true);
        tabSmsCode.setTextColor(resources.getColor(R.color.colorText33));
        tabPassword.setSelected(false);
        tabPassword.setTextColor(resources.getColor(R.color.colorPrimaryDark));
        passwordLayout.setVisibility(View.GONE);
        smsLayout.setVisibility(View.VISIBLE);
        voiceCodeLayout.setVisibility(View.VISIBLE);
        forgetPwdButton.setVisibility(View.GONE);
    }

    final void doLogin() {
        // Checks run in order and stop at the first failure with a single toast: empty phone, bad
        // format, missing code or password for the current mode, then the agreement checkbox. The
        // phone goes into a field because the login result handler reads it later.
        phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String password = pwdInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        }
        if (!phone.matches("[1]\\d{10}")) {
            ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }
        if (codeLoginMode) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, "验证码不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this, "密码不能为空");
                return;
            }
        }
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showToast(this, "请同意服务协议");
            return;
        }

        // The request type here and the credential key in buildLoginParams both follow
        // codeLoginMode. They stay consistent because the flag cannot change between this point
        // and the synchronous call that builds the request.
        String type;
        if (codeLoginMode) {
            type = "UserVerificationCodeLogin";
        } else {
            type = "UserPassWordLogin";
        }
        // Every login also sends the push client id, the platform name, the app's unique id as
        // token, the app name as laiyuan and the saved city. This local token shadows the session
        // token field.
        String clientId = PushManager.getInstance().getClientid(this);
        String xitong = "android";
        String token = RxApplication.getInstance().getUniqueId();
        String laiyuan = resources.getString(R.string.app_name);
        String city = SpUtils.getString("city");

        if (codeLoginMode) {
            postLogin(type, phone, code, clientId, xitong, token, laiyuan, city);
        } else {
            postLogin(type, phone, password, clientId, xitong, token, laiyuan, city);
        }
    }

    private void postLogin(final String type, String mobile, String credential, String clientId, String xitong, String token, String laiyuan, String city) {
        // Same encrypted request and row decoding as requestVerifyCode, but the rows are
        // UserLoginEntity rows.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(buildLoginParams(type, mobile, credential, clientId, xitong, token, laiyuan, city))
                .compose(bindToLifecycle())
                .map(o -> {
                    AesEntity.RowsBean rowsBean = (AesEntity.RowsBean) o;
                    String aesJson = rowsBean.getD();
                    String json = RetrofitUtils.getInstance().decrypt(aesJson);
                    return GsonUtil.fromJson(json, UserLoginEntity.class);
                })
                .flatMap(new Func1<UserLoginEntity, Observable<UserLoginEntity.LoginBean>>() {
                    @Override
                    public Observable<UserLoginEntity.LoginBean> call(UserLoginEntity userLoginEntity) {
                        return toLoginRows(userLoginEntity);
                    }

                    public Observable<UserLoginEntity.LoginBean> toLoginRows(UserLoginEntity userLoginEntity) {
                        return Observable.from(userLoginEntity.getRows());
                    }
                })
                .doOnNext(o -> {
                    // For a row with a non-empty photo URL, the avatar is loaded synchronously on
                    // the thread delivering that row, before observeOn moves the stream to the
                    // main thread. A load exception leaves the bitmap null, and then nothing is
                    // saved. This runs for every row, including fail results that carry a photo.
                    UserLoginEntity.LoginBean loginBean = (UserLoginEntity.LoginBean) o;
                    String photourl = loginBean.getPhoto();
                    if (!TextUtils.isEmpty(photourl)) {
                        Logger.e("photourl--- " + photourl);
                        Observable.just(photourl)
                                .map(url -> {
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = ImageFactory.loadBitmapSync(this, url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return bitmap;
                                }).subscribe(bitmap -> {
                                    if (bitmap != null) {
                                        FileUtils.saveAvatarBitmap(this, bitmap);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("登录中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(LoginActivity.this, "网络连接失败,请检查网络");
                    }

                    @Override
                    public void onNext(Object o) {
                        UserLoginEntity.LoginBean loginBean = (UserLoginEntity.LoginBean) o;
                        handleLoginResult(loginBean);
                    }

                    public void handleLoginResult(UserLoginEntity.LoginBean loginBean) {
                        String result = loginBean.getResult();
                        String msg = loginBean.getMsg();
                        String userid = loginBean.getUserid();
                        String name = loginBean.getName();
                        String sex = loginBean.getSex();
                        // Kept in the field because checkNickname sends it after this handler
                        // returns.
                        LoginActivity.this.token = loginBean.getToken();
                        String dkuser = loginBean.getDkuser();
                        String iswanzheng = loginBean.getIswanzheng();

                        // A fail result only shows the server message; the user stays on the
                        // screen and onCompleted closes the dialog. A result that is neither fail
                        // nor suc does nothing.
                        if (TextUtils.equals(result, "fail")) {
                            // 登录失败
                            ToastUtils.showToast(LoginActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // 登录成功
                            UserInfo userInfo = new UserInfo();
                            userInfo.setLoginState(1);
                            userInfo.setUserId(userid);
                            userInfo.setName(name);
                            // Sex code 0 is stored as male; any other value, including null, is
                            // stored as female.
                            if (TextUtils.equals(sex, "0")) {
                                userInfo.setSex("男");
                            } else {
                                userInfo.setSex("女");
                            }
                            userInfo.setMobile(phone);
                            userInfo.setToken(LoginActivity.this.token);
                            userInfo.setIswanzheng(iswanzheng);
                            // A missing dkuser is stored as an empty string.
                            if (dkuser == null) {
                                dkuser = "";
                            }
                            userInfo.setDkuser(dkuser);
                            RxApplication.getInstance().saveUserInfo(userInfo);
                            MobclickAgent.c(phone);
                            // This is posted only after saveUserInfo, so the user record is already
                            // stored when it is delivered.
                            RxBus.getInstance().postCode(0, 1);
                            ToastUtils.showToast(LoginActivity.this, "登录成功");
                            // Route after login, checked in this order: product help, then posting
                            // (which needs a nickname), then forum interactions keyed by the saved
                            // action_msg, otherwise just close.
                            if (helpChoice != null) {
                                // 跳到帮我选贷
                                Intent i = new Intent(LoginActivity.this, HelpChoiceProductsActivity.class);
                                startActivity(i);
                                finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else if (fatieExtra != null) {
                                checkNickname();
                            } else if (interact != null) {
                                // 登录回贴,回帖,收藏
                                String actionMsg = SpUtils.getString("action_msg");
                                // Replies go through the nickname check. A favourite posts 10
                                // under code 0 before closing, and a like just closes.
                                if (TextUtils.equals(actionMsg, "huifu") || TextUtils.equals(actionMsg, "huitie")) {
                                    checkNickname();
                                } else if (TextUtils.equals(actionMsg, "shoucang")) {
                                    RxBus.getInstance().postCode(0, 10);
                                    finishWithAnim();
                                } else if (TextUtils.equals(actionMsg, "dianzan")) {
                                    finishWithAnim();
                                }
                            } else {
                                finishWithAnim();
                            }
                        }
                    }
                });
    }

    private String buildLoginParams(String type, String mobile, String credential, String clientId, String xitong, String token, String laiyuan, String city) {
        // Both branches send the same eight fields. Only the credential key differs: yzm for a
        // code, pw for a password, chosen by codeLoginMode.
        return codeLoginMode ? RetrofitUtils.getInstance().encrypt(
                "type", type,
                "mob", mobile,
                "yzm", credential,
                "clientid", clientId,
                "xitong", xitong,
                "token", token,
                "laiyuan", laiyuan,
                "city", city
        ) : RetrofitUtils.getInstance().encrypt(
                "type", type,
                "mob", mobile,
                "pw", credential,
                "clientid", clientId,
                "xitong", xitong,
                "token", token,
                "laiyuan", laiyuan,
                "city", city
        );
    }

    private void checkNickname() {
        // Asks the forum service whether this account has a nickname, using the session token
        // saved by handleLoginResult. Unlike the login calls, the parameters go through toMap
        // rather than encrypt, and the response is not decrypted. Rows are emitted one at a time.
        RetrofitUtils.getInstance()
                .postLuntanDefault(RetrofitUtils.getInstance().toMap("type", "nicknameornot", "token", token))
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return toDefaultRows(defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> toDefaultRows(DefaultEntity defaultEntity) {
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // The login has already been saved at this point, so a failure only skips
                        // the follow-up screen and closes the login screen.
                        ToastUtils.showToast(LoginActivity.this, "网络连接失败,请检查网络");
                        finishWithAnim();
                    }

                    @Override
                    public void onNext(Object o) {
                        DefaultEntity.DefaultBean defaultBean = (DefaultEntity.DefaultBean) o;
                        handleNicknameResult(defaultBean);
                    }

                    public void handleNicknameResult(DefaultEntity.DefaultBean defaultBean) {
                        String canpost = defaultBean.getResult();
                        String msg = defaultBean.getMsg();
                        // suc means a nickname exists. It is trimmed and cached under
                        // luntan.NICHENG; a posting entry then opens the post editor with the
                        // forum id, and any other entry closes the screen.
                        if (TextUtils.equals(canpost, "suc")) {
                            // 已经设置昵称
                            String nickname = defaultBean.getNickname();
                            SpUtils.putString2("luntan.NICHENG", nickname.trim());
                            if (fatieExtra != null) {
                                Intent i = new Intent(LoginActivity.this, FaTieActivity.class);
                                i.putExtra("fid", forumId);
                                startActivity(i);
                                finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else {
                                finishWithAnim();
                            }
                        } else if (TextUtils.equals(canpost, "fail")) {
                            // 未设置昵称
                            if (fatieExtra != null) {
                                Intent i = new Intent(LoginActivity.this, SetupNichengActivity.class);
                                i.putExtra("fatie", "fatie");
                                i.putExtra("fid", forumId);
                                startActivity(i);
                                finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else if (interact != null) {
                                String actionMsg = SpUtils.getString("action_msg");
                                if (TextUtils.equals(actionMsg, "huifu") || TextUtils.equals(actionMsg, "huitie")) {
                                    Intent i = new Intent(LoginActivity.this, SetupNichengActivity.class);
                                    i.putExtra("huitie", "huitie");
                                    startActivity(i);
                                    finish();
                                    overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                } else {
                                    finishWithAnim();
                                }
                            } else {
                                finishWithAnim();
                            }
                        }
                    }
                });
    }
}
