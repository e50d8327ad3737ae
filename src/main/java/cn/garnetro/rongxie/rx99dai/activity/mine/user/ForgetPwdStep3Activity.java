package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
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
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ForgetPwdStep3Activity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.et_input_pwd)
    AppCompatEditText mEtInputPwd;
    @Bind(R.id.et_pwd_again)
    AppCompatEditText mEtPwdAgain;
    @Bind(R.id.btn_confirm)
    AppCompatButton mBtnConfirm;
    /**
     * Kept as a field rather than a local because handleResult runs later, inside the subscriber,
     * and posts this value on RxBus.
     */
    private String password;
    /**
     * Set only in initData; getStringExtra returns null when the extra is missing, so it stays
     * null in that case.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd3;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields from the layout; releaseResources undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("密码重置");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("PHONENUMBER");

    }

    @Override
    protected void initListeners() {

    }

    //销毁资源
    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    /**
     * 按钮的点击事件
     */
    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finishWithAnim();
                break;
            case R.id.btn_confirm:
                //获取两次输入的密码
                password = mEtInputPwd.getText().toString().trim();
                String confirmPwd = mEtPwdAgain.getText().toString().trim();

                // The checks run in order and each stops at its first failure, so only one error
                // is reported. For example, "12345" typed in both fields passes the empty and
                // match checks and stops at the length rule. Every error is shown against the
                // first field, even a mismatch.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPwd)) {
                    showFieldError(R.drawable.et_mima, "密码不能为空", mEtInputPwd);
                    break;
                }
                if (!TextUtils.equals(password, confirmPwd)) {
                    showFieldError(R.drawable.et_mima, "密码不一致", mEtInputPwd);
                    break;
                }

                // The length is taken after trim, so surrounding spaces don't count. "123456"
                // passes because 6 is not less than 6.
                if (password.length() < 6) {
                    showFieldError(R.drawable.et_mima, "密码长度必须在6位以上", mEtInputPwd);
                    break;
                }

                submitNewPassword(phoneNumber, password);
                break;
        }
    }

    /**
     * 提交新的信息到后台
     *
     * @param phone 手机号
     * @param pwd   新密码
     */
    private void submitNewPassword(String phone, String pwd) {
        // The request is built from key-value pairs in this order: type GetBackPassword3, mob,
        // then pwd. bindToLifecycle ties the subscription to the activity's lifecycle, so a
        // response that arrives after that point is not handled.
        RetrofitUtils.getInstance().fetchNoTokenRows(RetrofitUtils.getInstance().encrypt("type", "GetBackPassword3", "mob", phone, "pwd", pwd)
        )
                .compose(this.bindToLifecycle())
                .map(new Func1<Object, ForgetPwdStep1Entity>() {
                    @Override
                    public ForgetPwdStep1Entity call(Object o) {
                        // fetchNoTokenRows emits AesEntity.RowsBean. Its d field is decrypted and
                        // then parsed as ForgetPwdStep1Entity.
                        AesEntity.RowsBean rowsBean = (AesEntity.RowsBean) o;
                        String d = rowsBean.getD();
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), ForgetPwdStep1Entity.class);
                    }
                })
                .flatMap(new Func1<Object, Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean>>() {
                    @Override
                    public Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean> call(Object o) {
                        ForgetPwdStep1Entity entity = (ForgetPwdStep1Entity) o;
                        // Each row becomes its own emission, so handleResult runs once per row. An
                        // empty rows list emits nothing, and onCompleted only dismisses the
                        // dialog.
                        return Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForgetPwdStep1Entity.ForgetPwdStep1Bean>() {
                    @Override
                    public void onNext(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {
                        handleResult(forgetPwdStep1Bean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when the subscription is made, before any item is emitted,
                        // so the progress dialog is up for the whole request. Both onCompleted and
                        // onError dismiss it.
                        showProgressDialog("修改中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(ForgetPwdStep3Activity.this, "修改失败");
                    }

                    //处理结果标签
                    public void handleResult(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {
                        String result = forgetPwdStep1Bean.getResult();
                        String msg = forgetPwdStep1Bean.getMsg();
                        // A result other than "fail" or "suc" is ignored, and no message is shown.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(ForgetPwdStep3Activity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            ToastUtils.showToast(ForgetPwdStep3Activity.this, "修改成功");
                            //将手机号和新密码通过RxBus发送出去
                            String[] arr = new String[2];
                            arr[0] = phoneNumber;
                            arr[1] = password;
                            // Code 4 is given both to the message and to postCode. A listener for
                            // code 4 receives the array as [phone number, new password].
                            RxBusBaseMessage busBaseMessage = new RxBusBaseMessage(4, arr);
                            RxBus.getInstance().postCode(4, busBaseMessage);
                            finishWithAnim();
                        }
                    }
                });
    }
}
