/*
 * Runs the first step of password recovery: the user types a mobile number, it is checked locally
 * against an eleven-digit pattern, and then it is sent to the server. Only a reply row whose
 * result is "suc" opens ForgetPwdStep2Activity carrying the number. ButterKnife binds the views in
 * initViews and unbinds them in releaseResources, and the click handler drives the rest. The
 * request encrypts key/value pairs, fetches encrypted rows, decrypts each row's d field to JSON,
 * parses it with Gson, and hands the rows one by one to the main thread, with a progress dialog
 * shown around the call.
 */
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
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ForgetPwdStep1Activity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.et_phone_number)
    AppCompatEditText mEtPhoneNumber;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnNext;
    /**
     * Holds the trimmed number from the latest next click; the success path reads this field, not
     * the request argument, when it builds the intent for step two.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("输入账户");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // matches needs the whole trimmed string to fit, so "13812345678" (a 1 plus ten
            // digits) sends a request, while "1381234567" (ten digits) or "23812345678" falls to
            // the error branch.
            case R.id.btn_next:
                //判断手机号 如果合格,跳转到下一个界面
                phoneNumber = mEtPhoneNumber.getText().toString().trim();

                /**
                 * [1] : 1开头
                 * \\d : 任意的数字
                 * {10} : 数字的长度为10位
                 */
                if (phoneNumber.matches("[1]\\d{10}")) {
                    //表示号码合格
                    requestPhoneCheck(phoneNumber);

                } else {
                    //1.判断是否 为空
                    if (TextUtils.isEmpty(phoneNumber)) {
                        // Empty input and a malformed number get different messages; both mark the
                        // phone field with the phone icon through the base class's showFieldError
                        // and send no request.
                        showFieldError(R.drawable.et_shouji, "号码不能为空", mEtPhoneNumber);

                    } else {
                        showFieldError(R.drawable.et_shouji, "错误的号码", mEtPhoneNumber);
                    }
                }


                break;
            case R.id.iv_back:
                // Back closes this screen through the base class's finishWithAnim and sends no
                // request.
                this.finishWithAnim();
                break;
            default:
                break;
        }
    }

    private void requestPhoneCheck(String phoneNumber) {


        // The encrypted parameters are type GetBackPassword1 and mob; the base class's
        // bindToLifecycle is composed in before the operators.
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance().encrypt("type", "GetBackPassword1", "mob", phoneNumber)
        ).compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, ForgetPwdStep1Entity>() {
                    @Override
                    public ForgetPwdStep1Entity call(AesEntity.RowsBean rowsBean) {
                        // Each response row carries its payload in d, which decrypt turns into
                        // JSON for Gson to map onto ForgetPwdStep1Entity; an exception thrown in
                        // this step or the next reaches onError below.
                        String d = rowsBean.getD();
                        String jsonStr = RetrofitUtils.getInstance().decrypt(d);
                        ForgetPwdStep1Entity forgetPwdStep1Entity = GsonUtil.fromJson(jsonStr, ForgetPwdStep1Entity.class);
                        return forgetPwdStep1Entity;
                    }

                })
                .flatMap(new Func1<ForgetPwdStep1Entity, Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean>>() {
                    @Override
                    public Observable<ForgetPwdStep1Entity.ForgetPwdStep1Bean> call(ForgetPwdStep1Entity forgetPwdStep1Entity) {
                        // Observable.from emits one bean per element of getRows(), so a reply with
                        // two rows calls onNext twice, and an empty list calls only onCompleted,
                        // which just hides the dialog.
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
                        // Both end paths dismiss the dialog; an error also shows a generic retry
                        // toast.
                        ToastUtils.showToast(ForgetPwdStep1Activity.this, "请求失败,请稍后重试");
                    }

                    @Override
                    public void onNext(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {

                        handleBean(forgetPwdStep1Bean);
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, before any emission, so the
                        // dialog appears on the thread that handled the click.
                        super.onStart();
                        showProgressDialog("请稍后..");
                    }

                    public void handleBean(ForgetPwdStep1Entity.ForgetPwdStep1Bean forgetPwdStep1Bean) {
                        String result = forgetPwdStep1Bean.getResult();
                        String msg = forgetPwdStep1Bean.getMsg();
                        // TextUtils.equals is null-safe; a result that is neither "fail" nor "suc"
                        // is ignored and leaves the user on this screen.
                        if (TextUtils.equals(result, "fail")) {
                            //返回失败
                            ToastUtils.showToast(ForgetPwdStep1Activity.this, msg);

                        } else if (TextUtils.equals(result, "suc")) {
                            //返回成功
                            Intent intent = new Intent(ForgetPwdStep1Activity.this, ForgetPwdStep2Activity.class);
                            //跳转页面需要携带用户填写的手机号码
                            intent.putExtra("PHONENUMBER", ForgetPwdStep1Activity.this.phoneNumber);
                            startActivity(intent);
                            ForgetPwdStep1Activity.this.finish();
                            // overridePendingTransition follows finish so the custom animations
                            // replace the default transition for this switch.
                            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        }
                    }
                });


    }
}
