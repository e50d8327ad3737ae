/*
 * Second step of a help-loan application: the user proves they hold the phone number handed over
 * by the previous screen before the flow continues. initData reads the earlier answers from the
 * intent and loads a picture captcha. The user types that captcha and asks for an SMS or voice
 * code, which starts a 60-second countdown on the two send buttons. The typed phone code is then
 * verified on the server, and on success the collected extras go to one of two next screens,
 * chosen by loanType, and this screen closes. Requests run on the io scheduler and report back on
 * the main thread.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.net.OkhttpBitmapListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.CountDownTimerUtilsBtn;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HelpLoanStep2Activity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.et_tupian_yanzhengma)
    AppCompatEditText mEtTupianYanzhengma;
    @Bind(R.id.iv_tupian)
    ImageView mImageView;
    @Bind(R.id.tv_kanbuqing)
    TextView mTvKanbuqing;
    @Bind(R.id.et_yanzhengcode)
    AppCompatEditText mEtYanzhengcode;
    @Bind(R.id.btn_voice)
    Button mBtnVoice;
    @Bind(R.id.btn_msg)
    Button mBtnMsg;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;

    /**
     * Created fresh on each code request in startCountDown and null until the first one, which is
     * why releaseResources checks for null.
     */
    CountDownTimerUtilsBtn countDownTimer;
    /**
     * Read twice per send: once to choose the request type string and once to choose the countdown
     * mode in startCountDown.
     */
    private boolean isMsg;//true:发送短信，false:发送语音
    /**
     * These fields are copied from the launching intent in initData, and any absent extra stays
     * null. applyQ is sent as q on every request and passed on; the others are only forwarded to
     * the next screen.
     */
    private String phoneNumber;
    private String loanType;
    private String occupation;
    private String applyQ;
    private String city;
    private String mortgage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helploan_step2;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("手机验证");
        mTvKanbuqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("helploan.NUMBER");
        loanType = intent.getStringExtra("helploan.LEIXING");
        occupation = intent.getStringExtra("helploan.ZHIYE");
        applyQ = intent.getStringExtra("helploan.Q");
        city = intent.getStringExtra("helploan.CITY");
        mortgage = intent.getStringExtra("helploan.DIYA");
        mTvNumber.setText(phoneNumber);

        // The captcha is fetched at once because sending a phone code requires its text.
        loadCaptcha();
    }

    /**
     * Requests a captcha image from verifyCode.aspx with id=img1 and shows it in mImageView. The
     * tv_kanbuqing click runs it again for a new image. Failures are ignored, so any previous
     * image stays.
     */
    private void loadCaptcha() {
        RetrofitUtils.getInstance().postBitmap(new OkhttpBitmapListener() {
            @Override
            public void onBefore(Request request, int id) {

            }

            @Override
            public void onAfter(int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                mImageView.setImageBitmap(bitmap);
            }
        }, "verifyCode.aspx", "id", "img1");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Cancelling stops the timer from ticking on the buttons after the screen is released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_kanbuqing, R.id.btn_voice, R.id.btn_msg, R.id.btn_next})
    public void onClick(View view) {
        // All five clickable views from the ViewBinder arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_next://下一步
                submitNextStep();
                break;
            case R.id.tv_kanbuqing://看不清
                loadCaptcha();
                break;
            case R.id.btn_voice://获取语音验证码
                isMsg = false;
                sendVerifyCode();
                break;
            case R.id.btn_msg://获取短信验证码
                isMsg = true;
                sendVerifyCode();
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /*
    * 发送短信或语音验证码
    * type:dkSendyzm 短信, manageryuyin 语音
    * */
    private void sendVerifyCode() {
        // The picture captcha is required: when it is blank, no request is sent and no countdown
        // starts. Example: SMS with captcha "ab12" sends type=dkSendyzm, code=ab12, q=applyQ.
        String code = mEtTupianYanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showFieldError(R.drawable.et_yanzhengma, "图片验证码不能为空", mEtTupianYanzhengma);
        } else {
            requestSendCode(isMsg ? "dkSendyzm" : "manageryuyin", code, applyQ);
        }
    }

    private void requestSendCode(String type, String code, String q) {
        // bindToLifecycle ties the subscription to this activity. Each response's rows are
        // flattened so that onNext sees one row at a time. A response with no rows reaches only
        // onCompleted, which does nothing here, so the countdown simply runs on.
        RetrofitUtils.getInstance().postDefaultEntity(RetrofitUtils.getInstance().toMap("type", type, "code", code, "q", q))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<DefaultEntity>bindToLifecycle())
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return expandRows(defaultEntity);
                    }

                    // Observable.from emits the rows in order, so several rows lead to several
                    // handleBean calls on the main thread.
                    public Observable<DefaultEntity.DefaultBean> expandRows(DefaultEntity item) {
                        return Observable.from(item.getRows());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network or parse failure ends the countdown at once. onFinish is called
                    // directly after cancel so the timer's end-of-countdown work runs now instead
                    // of after 60 s.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(HelpLoanStep2Activity.this, "发送失败，请重试");
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        handleBean(defaultBean);
                    }

                    // Subscriber.onStart runs inside subscribe, on the clicking main thread and
                    // before any result. So countDownTimer already exists when onError or
                    // handleBean cancel it.
                    @Override
                    public void onStart() {
                        super.onStart();
                        startCountDown();
                    }

                    // "fail" shows the server's msg, and "0" marks the picture captcha as wrong;
                    // both stop the countdown so the user can retry at once. "suc" and any other
                    // value leave the countdown running until it ends.
                    public void handleBean(DefaultEntity.DefaultBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        if (TextUtils.equals(result, "fail")) {//发送失败
                            ToastUtils.showToast(HelpLoanStep2Activity.this, msg);
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        } else if (TextUtils.equals(result, "0")) {//验证码错误
                            showFieldError(R.drawable.et_yanzhengma, "图片验证码错误", mEtTupianYanzhengma);
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        } else if (TextUtils.equals(result, "suc")) {//发送成功
                        }
                    }
                });
    }

    /**
     * The timer gets both buttons plus the channel flag, and counts 60000 ms in 1000 ms steps,
     * meaning 60 seconds at one-second intervals.
     */
    private void startCountDown() {
        if (isMsg) {//发送短信
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, true, 60000, 1000);
        } else {//发送语音
            countDownTimer = new CountDownTimerUtilsBtn(mBtnMsg, mBtnVoice, false, 60000, 1000);
        }
        countDownTimer.start();
    }

    private void submitNextStep() {
        // Both fields must be non-blank, checked in this order. Only the phone code and applyQ are
        // sent, with type dksqjyyzm.
        String code = mEtTupianYanzhengma.getText().toString().trim();
        String yzmCode = mEtYanzhengcode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showFieldError(R.drawable.et_yanzhengma, "请先进行短信或语音验证", mEtTupianYanzhengma);
        } else if (TextUtils.isEmpty(yzmCode)) {
            showFieldError(R.drawable.et_yanzhengma, "手机验证码不能为空", mEtYanzhengcode);
        } else {
            requestLoanVerify("dksqjyyzm", yzmCode, applyQ);
        }
    }


    /**
     * Verifies the phone code on the server. A progress dialog is shown from onStart until
     * onCompleted or onError. An empty row list only dismisses the dialog and leaves the user on
     * this screen.
     */
    private void requestLoanVerify(String type, String code, String jmQ) {
        RetrofitUtils.getInstance().postDefaultEntity(RetrofitUtils.getInstance().toMap("type", type, "code", code, "q", jmQ))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<DefaultEntity>bindToLifecycle())
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return expandRows(defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> expandRows(DefaultEntity item) {
                        return Observable.from(item.getRows());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(HelpLoanStep2Activity.this, "验证失败，请重试");
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        handleBean(defaultBean);

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("验证中..");
                    }

                    // Only "suc" moves on, and "fail" shows the server's msg; any other result is
                    // ignored. The phone number forwarded is read back from mTvNumber, which
                    // initData filled from the same extra.
                    public void handleBean(DefaultEntity.DefaultBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        if (TextUtils.equals(result, "suc")) {//成功
                            // loanType "94" goes to WorkAndIncomeActivity; every other value,
                            // including null, goes to ApplyMsgActivity, which also receives city
                            // and mortgage.
                            if (TextUtils.equals(loanType, "94")) {
                                Intent intent = new Intent(HelpLoanStep2Activity.this, WorkAndIncomeActivity.class);
                                // occupation is forwarded only when the incoming intent carried
                                // it, so the next screen sees the extra as absent rather than set
                                // to null.
                                if (occupation != null) {
                                    intent.putExtra("helploan.ZHIYE", occupation);
                                }
                                intent.putExtra("helploan.Q", applyQ);
                                intent.putExtra("helploan.NUMBER", mTvNumber.getText().toString());
                                startActivity(intent);
                                // overridePendingTransition follows startActivity and finish so
                                // the custom enter and exit animations replace the default ones
                                // for this switch.
                                HelpLoanStep2Activity.this.finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            } else {
                                Intent intent = new Intent(HelpLoanStep2Activity.this, ApplyMsgActivity.class);
                                if (occupation != null) {
                                    intent.putExtra("helploan.ZHIYE", occupation);
                                }
                                intent.putExtra("helploan.Q", applyQ);
                                String number = mTvNumber.getText().toString();
                                intent.putExtra("helploan.CITY", city);
                                intent.putExtra("helploan.DIYA", mortgage);
                                intent.putExtra("helploan.NUMBER", number);
                                startActivity(intent);
                                HelpLoanStep2Activity.this.finish();
                                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                            }
                        } else if (TextUtils.equals(result, "fail")) {//失败
                            ToastUtils.showToast(HelpLoanStep2Activity.this, msg);
                        }
                    }
                });
    }
}
