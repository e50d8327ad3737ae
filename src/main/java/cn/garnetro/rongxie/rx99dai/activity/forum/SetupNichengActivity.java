/*
 * Lets the logged-in user enter a forum nickname, launched with the extras "fatie", "fid" and
 * "huitie". On save, the text is first checked against a local pattern. It is then posted to the
 * forum service as a "checknickname" request together with the stored user token. Each row of the
 * reply is handled on the main thread, where a "suc" result stores the nickname and then either
 * opens the posting screen or closes with a bus event, depending on which extra was present.
 * ButterKnife binds the view fields in initViews and unbinds them in releaseResources.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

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
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description : 设置登录用户在论坛中的昵称
 */
public class SetupNichengActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.et_nicheng)
    AppCompatEditText etNicheng;
    @Bind(R.id.btn_baocun)
    AppCompatButton btnBaocun;
    /**
     * Set in saveNickname and read again inside handleResult, so it holds the value that was last
     * submitted.
     */
    private String nickname;
    /**
     * Only tested for null after a successful save; if both this and replyTie are set, this one
     * wins.
     */
    private String postTie;
    /**
     * Forwarded as "fid" to FaTieActivity.
     */
    private int forumId;
    private String replyTie;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setup_nicheng;
    }

    @Override
    protected void initViews() {
        // The @Bind fields remain null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("设置昵称");

        Intent intent = getIntent();
        postTie = intent.getStringExtra("fatie");
        // getInt yields 0 when the "fid" key is missing from the extras.
        forumId = intent.getExtras().getInt("fid");
        replyTie = intent.getStringExtra("huitie");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_baocun:
                saveNickname();
                break;
        }
    }

    /**
     * 保存昵称
     */
    private void saveNickname() {
        // Trimming means leading and trailing spaces do not count toward the length limit.
        nickname = etNicheng.getText().toString().trim();

        // matches must cover the whole string: 3 to 10 characters, each a CJK ideograph in
        // U+4E00–U+9FA5, an ASCII letter, a digit or an underscore; for example "ab" fails with 2
        // characters, "小明_01" passes with 5, and "a b c" fails on its spaces.
        if (!nickname.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{3,10}")) {
            showFieldError(R.drawable.et_yonghu, "昵称格式不正确", etNicheng);
            return;
        }


        // The token travels with the request, and the server can answer with a "token" result that
        // is shown as an alert.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        RetrofitUtils.getInstance().postLuntanDefault(RetrofitUtils.getInstance().toMap(
                "type", "checknickname",
                "token", token,
                "nickname", nickname))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(this.bindToLifecycle())
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity
                        .DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(
                            DefaultEntity
                                    baseDataEntity) {
                        // Each row is emitted separately, so onNext and handleResult run once per
                        // row.
                        return Observable.from(baseDataEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog is closed again in onCompleted or onError.
                        showProgressDialog("保存中...");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the progress dialog and tells the user the
                        // nickname was not saved.
                        dismissProgressDialog();
                        ToastUtils.showToast(context, "保存失败，请重试");
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean result) {
                        handleResult(result);
                    }

                    public void handleResult(DefaultEntity.DefaultBean result) {
                        String resultCode = result.getResult();
                        String msg = result.getMsg();

                        if (TextUtils.equals(resultCode, "suc")) {
                            // The nickname is stored only on success; if neither "fatie" nor
                            // "huitie" was passed, the screen stays open after storing it.
                            SpUtils.putString2("luntan.NICHENG", nickname);

                            if (postTie != null) {

                                //跳转到发帖页面
                                IntentUtils.Builder builder = new IntentUtils
                                        .Builder(context).setTargetActivity
                                        (FaTieActivity.class).putInt("fid",
                                        forumId);

                                // Opens the posting screen for the same forum id that this screen
                                // received.
                                builder.build().start(true);

                            }else if(replyTie != null){
                                ToastUtils.showToast(context,"设置成功");
                                // Posts code 0 with value 9 on RxBus before closing.
                                RxBus.getInstance().postCode(0, Integer.valueOf(9));
                                finishWithAnim();
                            }


                        } else if (TextUtils.equals(resultCode, "fail")) {
                            // On "fail" the server's message appears as a toast, on "token" it
                            // appears in an alert, and any other result code is ignored.
                            ToastUtils.showToast(context, msg);
                        } else if (TextUtils.equals(resultCode, "token")) {
                            MdDialogUtils.showAlert(context, msg);
                        }
                    }
                });

    }
}
