/*
 * Lets the logged-in user set a new password after confirming a verification code sent to the
 * stored mobile number by SMS or by voice call. Both server calls follow the same pipeline: they
 * encrypt alternating key/value parameters, fetch encrypted rows, decrypt each row's d field as
 * JSON, and emit that entity's rows on the main thread. A code request starts a 60-second
 * countdown as soon as it subscribes and resets it again on an error or a "fail" result. A
 * successful change clears the stored user data, posts a bus event and opens MainActivity.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.CountDownTimerUtilsBtn;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RevisePwdActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.et_yanzheng_code)
    AppCompatEditText mEtYanzhengCode;
    @Bind(R.id.btn_msg)
    Button mBtnMsg;
    @Bind(R.id.btn_voice)
    Button mBtnVoice;
    @Bind(R.id.et_new_pwd)
    AppCompatEditText mEtNewPwd;
    @Bind(R.id.et_confirm_pwd)
    AppCompatEditText mEtConfirmPwd;
    @Bind(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    /**
     * Read from the "user.moble" property in initData and sent as "mob" with every code request.
     */
    private String mobile;
    /**
     * Stays null until the first code request subscribes, and each new request replaces it with a
     * new instance. Both the error paths and releaseResources cancel whichever instance is
     * current.
     */
    CountDownTimerUtilsBtn countDownTimer;
    /**
     * Set by the click handler right before sendVerifyCode, because startCountDown reads it when
     * the subscriber starts.
     */
    private boolean useSms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_pwd;
    }


    @Override
    protected void initViews() {
        // The @Bind fields stay null until this call, so any code that touches views depends on it
        // running first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("修改密码");
        mobile = RxApplication.getInstance().getProperty( "user.moble");
        mTvPhone.setText(mobile);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // The null check covers a screen closed before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_submit, R.id.btn_voice, R.id.btn_msg, R.id.iv_back})
    public void onClick(View view) {
        // The submit, voice, SMS and back views all route here through the binder.
        switch (view.getId()) {
            case R.id.btn_submit:
                validateAndSubmit();
                break;
            case R.id.btn_voice:
                // This assignment must come before the call: subscribing runs onStart and then
                // startCountDown, which reads useSms to pick the timer mode.
                useSms = false;
                sendVerifyCode("UserPassWordSpeech", mobile);
                break;
            case R.id.btn_msg:
                useSms = true;
                sendVerifyCode("UserPassWordSMS", mobile);
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
                break;
        }
    }

    /**
     * The type value decides how the server delivers the code, "UserPassWordSpeech" for a voice
     * call or "UserPassWordSMS" for a text message.
     */
    private void sendVerifyCode(String type, String mobile) {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so callbacks stop
        // once the activity has gone.
        RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", type, "mob", mobile))
            .compose(bindToLifecycle())
            .map(new Func1() {
                @Override
                public Object call(Object o) {
                    // Each upstream item is an AesEntity.RowsBean whose d field holds encrypted
                    // JSON; it is decrypted and parsed into a DuanxinEntity.
                    AesEntity.RowsBean rowsBean = ((AesEntity.RowsBean) o);
                    String d = rowsBean.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), DuanxinEntity.class);
                }
            })
            .flatMap(new Func1() {
                @Override
                public Object call(Object o) {
                    // One DuanxinEntity becomes one emission per row, so an empty rows list
                    // produces no onNext and goes straight to onCompleted.
                    return toRows((DuanxinEntity) o);
                }

                public Observable<DuanxinEntity.DuanxinBean> toRows(DuanxinEntity logins) {
                    return Observable.from(logins.getRows());
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(RevisePwdActivity.this, "验证码发送失败，请稍后重试");
                    // cancel stops further ticks, and the direct onFinish call then runs the
                    // timer's end handling at once instead of 60 seconds later.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                }

                @Override
                public void onNext(Object o) {
                    handleSmsResult((DuanxinEntity.DuanxinBean) o);
                }

                // onStart runs on subscription, before any response arrives, so the countdown
                // starts whether or not the request later succeeds.
                public void onStart() {
                    super.onStart();
                    startCountDown();
                }

                public void handleSmsResult(DuanxinEntity.DuanxinBean duanxinBean) {
                    String result = duanxinBean.getResult();
                    String msg = duanxinBean.getMsg();

                    // Only "fail" ends the countdown early and shows the server's message. On
                    // "suc" nothing more happens, so the countdown runs to its end.
                    if (TextUtils.equals(result, "fail")) {
                        ToastUtils.showToast(RevisePwdActivity.this, msg);
                        //出现错误，清除计时器
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    } else if (TextUtils.equals(result, "suc")) {
                    }
                }
            });
    }


    private void startCountDown() {
        if (useSms) {
            // Both buttons are passed in and the boolean carries useSms. 60000 ms with a 1000 ms
            // interval gives 60 one-second ticks.
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, true, 60000, 1000);
        } else {
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, false, 60000, 1000);
        }
        countDownTimer.start();
    }


    private void validateAndSubmit() {
        // Every input is trimmed before it is checked, so " 12345 " counts as five characters.
        String yanzhengma = mEtYanzhengCode.getText().toString().trim();
        // The checks run in order: code not empty, both passwords not empty, the two match, then
        // length at least 6. The first check that fails reports through showFieldError and
        // returns. For example, "abc12" typed twice passes the match check and then fails on
        // length 5.
        if (TextUtils.isEmpty(yanzhengma)) {
            showFieldError(R.drawable.et_yanzhengma, "验证码不能为空", mEtYanzhengCode);
            return;
        }
        String newPwd = mEtNewPwd.getText().toString().trim();
        String comfirmPwd = mEtConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(comfirmPwd)) {
            showFieldError(R.drawable.et_mima, "密码不能为空", mEtNewPwd);
            return;
        }
        if (!TextUtils.equals(newPwd, comfirmPwd)) {
            showFieldError(R.drawable.et_mima, "密码不一致", mEtNewPwd);
            return;
        }
        if (newPwd.length() < 6) {
            showFieldError(R.drawable.et_mima, "密码长度必须在6位以上", mEtNewPwd);
            return;
        }

        // The code is not checked on the device; the server's reply decides whether it was right.
        changePassword("editUserPw", yanzhengma, newPwd);
    }

    private void changePassword(String type, String yanzhengma, String newPwd) {
        // Sending the parameters through the same fetchEncryptedRows pipeline as the code request
        // means the reply rows parse as DefaultEntity.
        String params = buildChangeParams(type, yanzhengma, newPwd);
        RetrofitUtils.getInstance().fetchEncryptedRows(params)
          .compose(bindToLifecycle())
          .map(new Func1() {
              @Override
              public Object call(Object o) {
                  AesEntity.RowsBean rowsBean = ((AesEntity.RowsBean) o);
                  String d = rowsBean.getD();
                  return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), DefaultEntity.class);
              }
          })
          .flatMap(new Func1() {
              @Override
              public Object call(Object o) {
                  return toRows((DefaultEntity) o);
              }

              public Observable<DefaultEntity.DefaultBean> toRows(DefaultEntity logins) {
                  return Observable.from(logins.getRows());
              }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber() {
              @Override
              public void onCompleted() {
                  // The progress dialog from onStart is dismissed on both completion and error, so
                  // it never outlives the request.
                  dismissProgressDialog();
              }

              @Override
              public void onError(Throwable e) {
                  dismissProgressDialog();
                  ToastUtils.showToast(RevisePwdActivity.this, "修改失败，请稍后重试");
              }

              @Override
              public void onNext(Object o) {
                  handleChangeResult(((DefaultEntity.DefaultBean) o));
              }

              @Override
              public void onStart() {
                  super.onStart();
                  showProgressDialog("修改中..");
              }

              public void handleChangeResult(DefaultEntity.DefaultBean defaultBean) {
                  String result = defaultBean.getResult();
                  String msg = defaultBean.getMsg();
                  // The handler knows three results, "suc", "fail" and "token". Any other value
                  // changes nothing on screen.
                  if (TextUtils.equals(result, "suc")) {
                      // 修改成功，清除用户登录信息,刷新退出登录状态
                      MobclickAgent.b();
                      RxApplication.getInstance().clearUserInfo();
                      RxApplication.getInstance().clearAllCaches();
                      RxBus.getInstance().postCode(0, 2);
                      ToastUtils.showToast(RevisePwdActivity.this, "修改成功,请重新登录");
                      Intent intent = new Intent(RevisePwdActivity.this, MainActivity.class);
                      startActivity(intent);
                  } else if (TextUtils.equals(result, "fail")) {
                      //验证码错误
                      ToastUtils.showToast(RevisePwdActivity.this, "验证码错误");
                  } else if (TextUtils.equals(result, "token")) {
                      // On a "token" result the server's message is shown in an alert dialog, not
                      // a toast.
                      MdDialogUtils.showAlert(RevisePwdActivity.this, msg);
                  }
              }
          });
    }

    /**
     * encrypt takes alternating key/value arguments. The token comes from the stored
     * "user.token_user" value.
     */
    private String buildChangeParams(String type, String yanzhengma, String newPwd) {
        String token = RxApplication.getInstance().getProperty( "user.token_user");
        // newPwd reaches encrypt as the trimmed text that passed validateAndSubmit, with the keys
        // in the order type, token, yzm, pw.
        return RetrofitUtils.getInstance()
          .encrypt(
            "type", type,
            "token", token,
            "yzm", yanzhengma,
            "pw", newPwd);
    }

}
