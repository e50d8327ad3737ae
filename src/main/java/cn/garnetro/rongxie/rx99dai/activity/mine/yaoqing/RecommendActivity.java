/*
 * Shows the signed-in user's referral reward summary. When its data is initialised it sets the
 * title and the remarks text, then requests invitation data with an encrypted type/token
 * parameter. The encrypted reply is decrypted and parsed into rows. On the main thread, each row
 * either raises an alert or fills the count and money labels. The back arrow finishes the screen
 * with an animation.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatButton;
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.TuijianYoujiangEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RecommendActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.tv_add_more)
    TextView tvAddMore;
    @Bind(R.id.tv_renshu)
    TextView tvRenshu;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.btn_apply)
    AppCompatButton btnApply;
    @Bind(R.id.btn_tixian_jilu)
    AppCompatButton btnTixianJilu;
    @Bind(R.id.tv_leiji_jiangli)
    TextView tvLeijiJiangli;
    @Bind(R.id.tv_yitixian)
    TextView tvYitixian;
    @Bind(R.id.tv_ke_tixian)
    TextView tvKeTixian;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;

    @Override
    protected int getLayoutId() {
        return R.layout.act_tuijian;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("推荐有奖");
        tvBeizhu.setText("备注:\n1. 满20元可提现\n2. 提现金额通过支付宝支付给您\n3. 冻结账户无法提现");
        // The labels keep their layout text until the request delivers a row.
        requestInvitedData();
    }

    /**
     * 获取推荐信息
     */
    private void requestInvitedData() {
        // Network errors and exceptions thrown while decrypting or parsing in map or flatMap all
        // end in onError, which only shows a toast and leaves the labels unchanged.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(buildRequestParams())
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, TuijianYoujiangEntity>() {
                    @Override
                    public TuijianYoujiangEntity call(AesEntity.RowsBean rowsBean) {
                        // The row's d field holds the encrypted JSON; it is decrypted and parsed
                        // before observeOn, so this work runs on whatever thread the fetch emits
                        // on rather than on the main thread.
                        String jsonString = rowsBean.getD();
                        String decryptJson = RetrofitUtils.getInstance().decrypt(jsonString);
                        return GsonUtil.fromJson(decryptJson, TuijianYoujiangEntity.class);
                    }
                })
                .flatMap(new Func1<TuijianYoujiangEntity, Observable<TuijianYoujiangEntity.RowsBean>>() {
                    @Override
                    public Observable<TuijianYoujiangEntity.RowsBean> call(TuijianYoujiangEntity tuijianYoujiangEntity) {
                        return toRows(tuijianYoujiangEntity);
                    }

                    // Observable.from emits each element of getRows() in turn, so a reply with
                    // several rows calls onNext once per row and the last one decides the labels;
                    // an empty rows list reaches only onCompleted.
                    private Observable<TuijianYoujiangEntity.RowsBean> toRows(TuijianYoujiangEntity tuijianYoujiangEntity) {
                        return Observable.from(tuijianYoujiangEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuijianYoujiangEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(RecommendActivity.this, "获取推荐信息失败，请稍后重试");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(TuijianYoujiangEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        String alreadyTakenMoney = rowsBean.getAlreadyTakenMoney(); //已提现
                        String invitedCount = rowsBean.getInvitedCount();   //已推荐人数
                        String invitedMoney = rowsBean.getInvitedMoney();   //累计获得奖励
                        String mayTakenMoney = rowsBean.getMayTakenMoney(); //可提现金额

                        // When result equals "token", the server's msg is shown in an alert and
                        // the labels keep their previous text; any other result, including null,
                        // fills them.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(RecommendActivity.this, msg);
                        } else {
                            // Each value is shown as sent plus a unit suffix; invitedMoney feeds
                            // both the summary label and the cumulative-reward label.
                            tvRenshu.setText(invitedCount + "人");
                            tvMoney.setText(invitedMoney + "元");

                            tvLeijiJiangli.setText(invitedMoney + "元");
                            tvYitixian.setText(alreadyTakenMoney + "元");
                            tvKeTixian.setText(mayTakenMoney + "元");
                        }
                    }
                });
    }

    private String buildRequestParams() {
        // The token comes from the application's property store and is passed to encrypt with type
        // GetInvitedData as alternating name/value arguments; the encrypted string is the whole
        // request parameter.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String m_param = RetrofitUtils.getInstance().encrypt(
                "type", "GetInvitedData",
                "token", token
        );
        return m_param;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back, R.id.btn_apply, R.id.btn_tixian_jilu})
    public void onClick(View view) {
        // Dispatches on view id because the binder routes all three clickable views to this one
        // method.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_apply:
                break;
            case R.id.btn_tixian_jilu:
                break;
        }
    }

    @Override
    protected void releaseResources() {
        // Nulls the bound view fields, so no code may use them after this runs.
        ButterKnife.unbind(this);
    }
}
