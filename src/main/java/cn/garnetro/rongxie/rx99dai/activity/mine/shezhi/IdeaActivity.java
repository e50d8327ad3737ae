/*
 * Feedback screen: the user types a suggestion and a phone number, and submit checks both before
 * sending them. The text and number go, with the stored user token, into one encrypted request
 * string; the reply's d field is decrypted, parsed into a DefaultEntity, and each of its rows is
 * handled on the main thread. A progress dialog covers the request, and a result of "suc" shows a
 * thank-you dialog whose button closes the screen. The view fields are filled by ButterKnife.bind
 * in initViews and cleared in releaseResources, so they are only usable between the two.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.annotation.SuppressLint;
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
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 意见反馈
 */
public class IdeaActivity extends BaseActivity {

    /**
     * Filled by the generated IdeaActivity$$ViewBinder; these stay null before bind and become
     * null again after unbind.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.et_yijian)
    AppCompatEditText mEtYijian;
    @Bind(R.id.et_number)
    AppCompatEditText mEtNumber;
    @Bind(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    protected void initViews() {
        // Must run before initData, which writes to mTvTitlebarTitle.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("意见反馈");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Clears the bound view fields when the activity releases its resources.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_submit, R.id.iv_back})
    public void onClick(View view) {
        // The id picks the action; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The text is trimmed before the length check, so "  abcd  " becomes "abcd" (4 characters)
        // and is rejected. Checks run in order and stop at the first failing field.
        String yijian = mEtYijian.getText().toString().trim();
        if (yijian.length() < 5) {
            showFieldError(R.drawable.et_yijian,"您的意见不能少于5个字符",mEtYijian);
            return;
        }
        String number = mEtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)){
            showFieldError(R.drawable.et_shouji,"号码不能为空",mEtNumber);
            return;
        }
        // matches needs the whole string to fit: a 1 followed by exactly ten digits. "13800000000"
        // passes, while "1380000000" (10 digits) and "23800000000" both fail.
        if (!number.matches("[1]\\d{10}")) {
            showFieldError(R.drawable.et_shouji,"错误的号码",mEtNumber);
            return;
        }

        uploadSuggestion(yijian,number);
    }

    /**
     * 上传用户的意见信息
     */
    private void uploadSuggestion(String yijian, String number) {
        // bindToLifecycle ties the request to the activity's lifecycle. observeOn moves only the
        // subscriber's callbacks onto the main thread, so the dialogs and toasts run there while
        // the decrypting and parsing do not.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildUploadParams(yijian, number))
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, DefaultEntity>() {
                    @Override
                    public DefaultEntity call(AesEntity.RowsBean rowsBean) {
                        // The reply carries the real payload encrypted in d; it is decrypted and
                        // then parsed as JSON.
                        String d = rowsBean.getD();
                        String s = RetrofitUtils.getInstance().decrypt(d);
                        return GsonUtil.fromJson(s, DefaultEntity.class);
                    }
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return toRows(defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> toRows(DefaultEntity defaultEntity) {
                        // Each row becomes its own onNext call, so a reply with no rows completes
                        // without any toast or dialog.
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {
                        // The progress dialog is dismissed on both completion and error, so it
                        // does not stay on screen after the request ends.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(IdeaActivity.this, "提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        handleResult(defaultBean);
                    }

                    // TextUtils.equals accepts a null result. A value other than "suc", "fail" or
                    // "token" is ignored without any message.
                    public void handleResult(DefaultEntity.DefaultBean defaultBean) {
                        String result = defaultBean.getResult();
                        String msg = defaultBean.getMsg();
                        if (TextUtils.equals(result, "suc")) {
                            showSuccessDialog();
                        } else if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(IdeaActivity.this, msg);
                        } else if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(IdeaActivity.this, msg);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before any item arrives, so the progress dialog appears
                        // when the request starts.
                        showProgressDialog("提交中..");
                    }
                });
    }

    /**
     * 构建上传参数
     */
    public String buildUploadParams(String yijian, String number) {
        // The saved user token is sent with the suggestion and is encrypted together with the
        // other parameters.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt(
                "type", "AddUserSuggest",
                "token", token,
                "Suggest", yijian,
                "mobile", number,
                "types","0");
    }

    @SuppressLint("SetTextI18n")
    private void showSuccessDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        // The dialog cannot be closed by touching outside it, so the user has to press the button.
        dialog.setTitle("提示").setCanceledOnTouchOutside(false)
                .setMessage("谢谢您提供的宝贵意见和对示例平台的支持，祝您生活愉快！")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the activity finishes so that it does not
                        // outlive its window.
                        dialog.dismiss();
                        finishWithAnim();
                    }
                }).show();
    }
}
