/*
 * Runs the second step of password recovery. It shows the number passed from step one in a
 * disabled field, lets the user request an SMS code, and checks the typed code with the server
 * before opening ForgetPwdStep3Activity with the same number. Requesting a code starts a countdown
 * on the get-code button, and an error or a "fail" reply to that request stops it early. Both
 * server calls follow step one's path: encrypted key/value pairs, fetched rows whose d field is
 * decrypted, Gson parsing into ForgetPwdStep1Entity, and each row handled in turn on the main
 * thread.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ForgetPwdStep1Entity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.CountDownTimerUtilsBtn;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ForgetPwdStep2Activity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.et_yanzheng_code)
    AppCompatEditText mEtYanzhengCode;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;



    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    /**
     * Set only in initData from the PHONENUMBER extra; getStringExtra gives null if the extra is
     * absent, and that value is then sent in both requests.
     */
    private String phoneNumber;
    /**
     * Null until the first get-code click, and each click replaces it with a new timer; the SMS
     * callbacks read the field when they run, so they act on whichever timer it holds at that
     * moment.
     */
    private CountDownTimerUtilsBtn countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd2;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("验证身份");
        // The extra key must match the one step one writes; the field is disabled right after, so
        // the number sent later is the one received here.
        Intent intent = getIntent();
        //获取手机号码
        phoneNumber = intent.getStringExtra("PHONENUMBER");
        //显示在输入框
        mEtPhoneNumber.setText(phoneNumber);
        //把输入框置灰
        mEtPhoneNumber.setEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // The null check covers leaving before any code was requested; a running countdown is
        // stopped before the views are unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_back, R.id.btn_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                String code = mEtYanzhengCode.getText().toString().trim();
                //判断验证码的框不为空
                if (TextUtils.isEmpty(code)) {
                    // Only emptiness is checked locally; the format and correctness of the code
                    // are left to the GetBackPassword2 request.
                    showFieldError(R.drawable.et_yanzhengma,"验证码不能为空",mEtYanzhengCode);
                } else {
                    //否则,去请求接口->判断验证码是否正确
                    verifyCode(phoneNumber,code);
                }
                break;
            case R.id.iv_back:
                finish();
                // Back here uses finish plus the anim_enter2/anim_exit2 pair, not the base class's
                // finishWithAnim used on step one.
                overridePendingTransition(R.anim.anim_enter2,R.anim.anim_exit2);
                break;
            case R.id.btn_get_code:

                // The countdown starts before the request, so countDownTimer is non-null by the
                // time onError or a "fail" reply cancels it.
                startCountDown();
                requestSmsCode(phoneNumber);
                break;
            default:
                break;
        }
    }

    private void requestSmsCode(String phoneNumber) {
        // Sends type GetBackPasswordSMS with mob; unlike the other two requests it shows no
        // progress dialog, so onCompleted has nothing to do.
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance().encrypt("type", "GetBackPasswordSMS", "mob", phoneNumber)
        ).compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, ForgetPwdStep1Entity>() {
                    @Override
                    public ForgetPwdStep1Entity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String jsonStr = RetrofitUtils.getInstance().decrypt(d);
                        ForgetPwdStep1Entity forgetPwdStep1Entity = GsonUtil.fromJson(jsonStr, ForgetPwdStep1Entity.class);
                        return forgetPwdStep1Entity;
                    }

                })
                .flatMap(new Func1<ForgetPwdStep1Entity, Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean>>() {
                    @Override
                    public Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean> call(ForgetPwdStep1Entity forgetPwdStep1Entity) {
                        return Observable.from(forgetPwdStep1Entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForgetPwdStep1Entity.ForgetPwdStep1Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ForgetPwdStep2Activity.this, "获取验证码失败,请稍后重试");
                        // cancel stops the countdown, and onFinish is then called directly so that
                        // whatever the timer does on normal expiry also happens now.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onNext(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {

                        handleBean(forgetPwdStep1Bean);
                    }

                    public void handleBean(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {
                        String result = forgetPwdStep1Bean.getResult();
                        String msg = forgetPwdStep1Bean.getMsg();
                        // Only "fail" is handled: a "suc" or any other result leaves the countdown
                        // running and changes no screen.
                        if (TextUtils.equals(result, "fail")) {
                            //返回失败
                            ToastUtils.showToast(ForgetPwdStep2Activity.this, msg);
                            //取消倒计时完成验证码
                            countDownTimer.cancel();
                            countDownTimer.onFinish();

                        }
                    }
                });
    }



    /**
     * Builds a new timer on every click and binds it to mBtnGetCode; by the one-minute comment,
     * 60000L and 1000L give sixty steps of 1000.
     */
    private void startCountDown() {
        //倒计时
        countDownTimer = new CountDownTimerUtilsBtn(mBtnGetCode, 60000L, 1000L);
        //点击获取验证码后，开始倒计时1分钟
        countDownTimer.start();
    }

    private void verifyCode(String phoneNumber, String code) {
        // Sends type GetBackPassword2 with mob and the trimmed code; the progress dialog opened in
        // onStart is closed in both onCompleted and onError.
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance().encrypt("type", "GetBackPassword2", "mob", phoneNumber,"code",code)
        ).compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, ForgetPwdStep1Entity>() {

                    @Override
                    public ForgetPwdStep1Entity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String jsonStr = RetrofitUtils.getInstance().decrypt(d);
                        ForgetPwdStep1Entity forgetPwdStep1Entity = GsonUtil.fromJson(jsonStr, ForgetPwdStep1Entity.class);
                        return forgetPwdStep1Entity;
                    }

                })
                .flatMap(new Func1<ForgetPwdStep1Entity, Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean>>() {
                    @Override
                    public Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean> call(ForgetPwdStep1Entity forgetPwdStep1Entity) {
                        return Observable.from(forgetPwdStep1Entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForgetPwdStep1Entity.ForgetPwdStep1Bean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(ForgetPwdStep2Activity.this, "验证失败,请稍后重试");
                    }

                    @Override
                    public void onNext(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {

                        handleBean(forgetPwdStep1Bean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("验证中..");
                    }

                    public void handleBean(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {
                        String result = forgetPwdStep1Bean.getResult();
                        String msg = forgetPwdStep1Bean.getMsg();
                        // A "fail" reply shows the server's msg and keeps the user here to retype
                        // the code; "suc" forwards the number under the same PHONENUMBER key to
                        // step three and finishes this screen.
                        if (TextUtils.equals(result, "fail")) {
                            //返回失败
                            ToastUtils.showToast(ForgetPwdStep2Activity.this, msg);

                        } else if (TextUtils.equals(result, "suc")) {
                            //返回成功
                            Intent intent = new Intent(ForgetPwdStep2Activity.this, ForgetPwdStep3Activity.class);
                            //把手机号码传递给下个界面
                            intent.putExtra("PHONENUMBER",ForgetPwdStep2Activity.this.phoneNumber);
                            startActivity(intent);
                            ForgetPwdStep2Activity.this.finish();
                            // Called right after finish so the forward animations replace the
                            // default transition.
                            overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
                        }
                    }
                });

    }
}
