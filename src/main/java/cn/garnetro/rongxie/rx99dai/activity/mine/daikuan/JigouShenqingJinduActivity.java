/*
 * Shows one loan application record for the id passed in the intent. initData reads the ids from
 * the intent and calls loadData, which sends an encrypted request and decrypts each returned row.
 * It then parses the rows with Gson and, on the main thread, writes each application's fields into
 * the text views. productName and applyId are captured while rendering and forwarded, together
 * with the intent extras, when the rl_jindu row opens HelpLoanJinduActivity. ButterKnife binding
 * in initViews has to happen before initData, because initData writes to mTvTitlebarTitle at once.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ApplyHelpInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class JigouShenqingJinduActivity extends BaseActivity {

    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_jine_yueshu)
    TextView mTvJineYueshu;
    @Bind(R.id.btn_shouli)
    Button mBtnShouli;
    @Bind(R.id.rl_jindu)
    RelativeLayout mRlJindu;

    /**
     * dkType, mdId and buyId come from the launching intent. productName and applyId stay null
     * until a row has been shown, so a tap on rl_jindu before loading finishes forwards nulls.
     */
    private String dkType;
    private String mdId;
    private String productName;
    private String applyId;
    private String buyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_jindu;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("申请记录");

        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, and a null mdId reaches the request as
        // the "uid" value unchanged.
        buyId = intent.getStringExtra("buyid");
        dkType = intent.getStringExtra("dktype");
        mdId = intent.getStringExtra("mdid");

        loadData();
    }

    private void loadData() {
        // The request sends the encrypted parameter string. bindToLifecycle stops the stream once
        // the activity's lifecycle ends, so callbacks do not touch views after the activity is
        // gone.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildRequestParams())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, ApplyHelpInfoEntity>() {
                    @Override
                    public ApplyHelpInfoEntity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        // Each response row carries its payload in the encrypted field d. The
                        // payload is decrypted to a JSON string before parsing.
                        String data = RetrofitUtils.getInstance().decrypt(d);

                        return GsonUtil.fromJson(data, ApplyHelpInfoEntity.class);
                    }
                })
                .flatMap(new Func1<ApplyHelpInfoEntity, Observable<ApplyHelpInfoEntity.ApplyHelpInfoBean>>() {
                    @Override
                    public Observable<ApplyHelpInfoEntity.ApplyHelpInfoBean> call(ApplyHelpInfoEntity baseDataEntity) {
                        // Observable.from emits each entry of rows separately. With several rows,
                        // onNext overwrites the same views and the last row wins. With an empty
                        // list, only onCompleted runs and the views keep their layout defaults.
                        return Observable.from(baseDataEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyHelpInfoEntity.ApplyHelpInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The null check covers callbacks that arrive after ButterKnife.unbind has
                        // nulled the fields.
                        if (mProgressWheel != null) {
                            mProgressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mProgressWheel != null) {
                            mProgressWheel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mProgressWheel != null) {
                            mProgressWheel.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(JigouShenqingJinduActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(ApplyHelpInfoEntity.ApplyHelpInfoBean applyHelpInfoBean) {
                        showApplyInfo(applyHelpInfoBean);
                    }

                    private void showApplyInfo(ApplyHelpInfoEntity.ApplyHelpInfoBean info) {
                        String result = info.getResult();
                        String msg = info.getMsg();
                        // A result of "token" means the server rejected the login token. The
                        // server's msg is shown in an alert, and none of the record fields are
                        // displayed.
                        if (TextUtils.equals(result, "token")) {
                            //token过期
                            MdDialogUtils.showAlert(JigouShenqingJinduActivity.this, msg);
                        } else {
                            //正常数据
                            String creditperiodType = info.getCreditperiodType();
                            String dkje = info.getDkje();
                            productName = info.getShenqingchanpin();
                            String xAddTime = info.getXAddTime();
                            String mdstatus1 = info.getMdstatus1();
                            applyId = info.getID();
                            mTvTitle.setText("产品名称 : " + productName);
                            mTvTime.setText("申请时间 : " + xAddTime);
                            // With dkje "5" and creditperiodType "12", the line reads 贷款5万/期限12月.
                            // Null values are concatenated as the text "null".
                            mTvJineYueshu.setText("贷款" + dkje + "万/期限" + creditperiodType + "月");
                            mBtnShouli.setText(mdstatus1);
                        }
                    }
                });

    }

    /**
     * Builds the encrypted query for the "getdkusercpsmdlist" request, pairing each key with the
     * value after it. The user's token comes from the application properties, and uid comes from
     * mdId.
     */
    private String buildRequestParams() {
        String token = RxApplication.getInstance().getProperty("user.token_user");

        String url = RetrofitUtils.getInstance().encrypt("type", "getdkusercpsmdlist", "token", token, "uid", mdId);
        return url;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Nulls every bound view field, so later code must treat those fields as possibly null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_jindu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rl_jindu:
                Intent intent = new Intent(this, HelpLoanJinduActivity.class);
                intent.putExtra("dktype", dkType);
                intent.putExtra("mdid", mdId);
                intent.putExtra("id", applyId);
                intent.putExtra("chanpin", productName);
                intent.putExtra("buyid", buyId);
                // isJigou is set to true on the detail screen, while the other extras repeat what
                // this screen received or loaded.
                intent.putExtra("isJigou", true);
                startActivity(intent);
                // The custom transition is applied right after startActivity, so it animates the
                // move to HelpLoanJinduActivity.
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
        }
    }
}
