/*
 * Lets the user confirm six profile answers before asking for matching products. initData sets the
 * title and requests the user's brief info; the encrypted reply is decrypted, parsed and split
 * into rows. On the main thread, each successful row pre-fills the answer text views. Tapping a
 * row opens a list dialog for that answer, and next step checks that no answer still shows the
 * placeholder before passing all six texts to SuitableProductsActivity. The text views themselves
 * hold the state, because whatever text they show is what gets validated and sent.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.HelpChoiceProductEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class HelpChoiceProductsActivity extends BaseActivity {

    /**
     * Each rl_ layout is a tappable row, and the tv_ beside it holds that row's answer. The pairs
     * must keep matching ids across onClick, the dialog methods and submitChoices.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_next_step)
    AppCompatButton btnNextStep;
    @Bind(R.id.tv_xinyongka)
    TextView tvXinyongka;
    @Bind(R.id.rl_xinyongka)
    RelativeLayout rlXinyongka;
    @Bind(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @Bind(R.id.tv_wanggou)
    TextView tvWanggou;
    @Bind(R.id.rl_wanggou)
    RelativeLayout rlWanggou;
    @Bind(R.id.tv_zhiye)
    TextView tvZhiye;
    @Bind(R.id.rl_zhiye)
    RelativeLayout rlZhiye;
    @Bind(R.id.tv_shouji_shiming)
    TextView tvShoujiShiming;
    @Bind(R.id.rl_shouji_shiming)
    RelativeLayout rlShoujiShiming;
    @Bind(R.id.rl_zxbg)
    RelativeLayout mRlZxbg;
    @Bind(R.id.tv_zxbg)
    TextView mTvZxbg;

    @Override
    protected int getLayoutId() {
        return R.layout.act_help_choice_product;
    }

    @Override
    protected void initViews() {
        // Fields are filled here, so initViews has to run before initData, which writes to
        // tvTitlebarTitle.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("帮我选产品");

        loadProductList();
    }

    @Override
    protected void initListeners() {

    }

    private void loadProductList() {
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a late reply is
        // not delivered to a finished screen. Decryption and parsing run in map before observeOn,
        // so only onNext runs on the main thread, where views may be touched.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildUserInfoParams())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, HelpChoiceProductEntity>() {
                    @Override
                    public HelpChoiceProductEntity call(AesEntity.RowsBean rowsBean) {

                        // The encrypted payload sits in field d. After decrypt it is parsed by
                        // Gson as a HelpChoiceProductEntity.
                        String d = rowsBean.getD();

                        String srcKey = RetrofitUtils.getInstance().decrypt(d);

                        HelpChoiceProductEntity entity =
                                GsonUtil.fromJson(srcKey, HelpChoiceProductEntity.class);

                        return entity;
                    }
                })
                .flatMap(new Func1<HelpChoiceProductEntity, Observable<HelpChoiceProductEntity.RowsBean>>() {
                    @Override
                    public Observable<HelpChoiceProductEntity.RowsBean> call(HelpChoiceProductEntity helpChoiceProductEntity) {
                        return toRowsObservable(helpChoiceProductEntity);
                    }

                    // Observable.from emits the rows one by one. Several rows therefore each reach
                    // handleResult, and a later success row overwrites what an earlier one filled
                    // in.
                    private Observable<HelpChoiceProductEntity.RowsBean> toRowsObservable(HelpChoiceProductEntity entity) {
                        return Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HelpChoiceProductEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HelpChoiceProductEntity.RowsBean rowsBean) {
                        handleResult(rowsBean);
                    }

                    // Result values are compared exactly: token shows msg in an alert, fail shows
                    // it as a toast, suc fills the answers, and any other value is ignored.
                    private void handleResult(HelpChoiceProductEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(HelpChoiceProductsActivity.this, msg);
                        }
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(HelpChoiceProductsActivity.this, msg);
                        }
                        if (TextUtils.equals(result, "suc")) {
                            showProductInfo(rowsBean);

                        }
                    }
                });

    }

    /**
     * 获取用户简版信息的请求参数
     */
    private String buildUserInfoParams() {
        // The stored token property is read on each call. It is sent together with the request
        // type as name, value pairs to encrypt, whose result is what fetchEncryptedRows receives.
        String userId = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt("type", "getuserinfojianban",
                "token", userId);
    }

    /**
     * Codes map to the same words the dialogs offer, so a pre-filled answer is sent exactly as if
     * the user had picked it. For the yes/no fields, 0 means present and 1 absent; for example,
     * havexinyongka 0 shows 有. Any other value, including null, leaves the view's text as the
     * layout or an earlier row set it.
     */
    private void showProductInfo(HelpChoiceProductEntity.RowsBean rowsBean) {
        String havexinyongka = rowsBean.getHavexinyongka();// 是否有信用卡
        String zhima = rowsBean.getZhima();// 是否有芝麻分
        String wangdianBuyer = rowsBean.getWangdianBuyer();// 是否有电商账号
        String jobType = rowsBean.getJobType();// 职业类型
        String shoujirenzheng = rowsBean.getShoujirenzheng();// 是否是手机实名认证
        String zhengxinbaogao = rowsBean.getZhengxinbaogao();//征信报告

        if (TextUtils.equals(havexinyongka, "0")) {
            tvXinyongka.setText("有");
        } else if (TextUtils.equals(havexinyongka, "1")) {
            tvXinyongka.setText("无");
        }

        if (TextUtils.equals(zhima, "0")) {
            tvZhifubao.setText("有");
        } else if (TextUtils.equals(zhima, "1")) {
            tvZhifubao.setText("无");
        }

        if (TextUtils.equals(wangdianBuyer, "0")) {
            tvWanggou.setText("有");
        } else if (TextUtils.equals(wangdianBuyer, "1")) {
            tvWanggou.setText("无");
        }

        // Of the listed codes, 208 and 210 set a dialog word and 445 clears the text; the other
        // codes leave it as it was.
        if (TextUtils.equals(jobType, "208")) {
            tvZhiye.setText("企业主");
        } else if (TextUtils.equals(jobType, "209")) {
        } else if (TextUtils.equals(jobType, "210")) {
            tvZhiye.setText("上班族");
        } else if (TextUtils.equals(jobType, "211")) {
        } else if (TextUtils.equals(jobType, "445")) {
            tvZhiye.setText("");
        }

        if (TextUtils.equals(shoujirenzheng, "0")) {
            tvShoujiShiming.setText("是");
        } else if (TextUtils.equals(shoujirenzheng, "1")) {
            tvShoujiShiming.setText("否");
        }
        if (TextUtils.equals(zhengxinbaogao, "0")){
            mTvZxbg.setText("有");
        }else if (TextUtils.equals(zhengxinbaogao, "1")){
            mTvZxbg.setText("无");
        }
    }

    @Override
    protected void releaseResources() {
        // Nulls every bound field through the binder's unbind. No callback may touch the views
        // after this, including a late onNext from loadProductList.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_next_step, R.id.rl_xinyongka, R.id.rl_zhifubao, R.id.rl_wanggou, R.id.rl_zhiye, R.id.rl_shouji_shiming, R.id.rl_zxbg})
    public void onClick(View view) {
        // One handler serves all eight ids the binder wires up. An id added to the annotation
        // without a case here does nothing when tapped.
        switch (view.getId()) {
            case R.id.rl_zxbg:
                showCreditReportDialog();//征信报告
                break;
            case R.id.rl_xinyongka:
                showCreditCardDialog();// 信用卡
                break;
            case R.id.rl_zhifubao:
                showAlipayScoreDialog();// 芝麻分
                break;
            case R.id.rl_wanggou:
                showOnlineShopDialog();// 电商账号
                break;
            case R.id.rl_zhiye:
                showJobTypeDialog();// 职业选择
                break;
            case R.id.rl_shouji_shiming:
                showPhoneRealNameDialog();// 手机号实名认证
                break;
            case R.id.btn_next_step:
                submitChoices();// 提交
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /**
     * Each dialog gets the text view of its row, and that view is the one submitChoices reads. The
     * option words here are therefore exactly what gets sent.
     */
    private void showCreditCardDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("有", "无"),
                "信用卡选择", tvXinyongka);
    }

    private void showAlipayScoreDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("有", "无"),
                "芝麻分", tvZhifubao);
    }

    private void showOnlineShopDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("有", "无"),
                "电商账号", tvWanggou);
    }

    private void showCreditReportDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("有", "无"),
                "征信报告", mTvZxbg);
    }

    /**
     * The job options include 网店主, which showProductInfo never sets from a server code, so it
     * appears only when chosen here.
     */
    private void showJobTypeDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("上班族", "企业主", "网店主"),
                "职业选择", tvZhiye);
    }

    private void showPhoneRealNameDialog() {
        MdDialogUtils.showListDialog(HelpChoiceProductsActivity.this,
                MdDialogUtils.toList("是", "否"),
                "手机实名认证", tvShoujiShiming);
    }

    /**
     * Answers are checked in a fixed order, and only the first one still showing the placeholder
     * is reported. For example, with the credit card chosen and the Alipay score untouched, only
     * the Alipay toast appears and nothing is sent. Trimming means the text must equal the
     * placeholder apart from surrounding spaces.
     */
    private void submitChoices() {
        String xinyongka = tvXinyongka.getText().toString().trim();
        String zhifubao = tvZhifubao.getText().toString().trim();
        String wanggou = tvWanggou.getText().toString().trim();
        String zhiye = tvZhiye.getText().toString().trim();
        String shouji_shiming = tvShoujiShiming.getText().toString().trim();
        String zxbg = mTvZxbg.getText().toString().trim();

        if (TextUtils.equals(xinyongka, "--请选择--")) {
            ToastUtils.showToast(HelpChoiceProductsActivity.this,
                    "请选择信用卡.");
        } else if (TextUtils.equals(zhifubao, "--请选择--")) {
            ToastUtils.showToast(HelpChoiceProductsActivity.this,
                    "请选择芝麻分.");
        } else if (TextUtils.equals(wanggou, "--请选择--")) {
            ToastUtils.showToast(HelpChoiceProductsActivity.this,
                    "请选择电商账号.");
        } else if (TextUtils.equals(zhiye, "--请选择--")) {
            ToastUtils.showToast(HelpChoiceProductsActivity.this,
                    "请选择职业身份.");
        } else if (TextUtils.equals(shouji_shiming, "--请选择--")) {
            ToastUtils.showToast(HelpChoiceProductsActivity.this,
                    "请选择手机号实名认证.");
        } else if (zxbg.equals("--请选择--")) {
            ToastUtils.showToast(this,"请选择征信报告.");
        }else {

            // All six answers go as string extras under short keys, which SuitableProductsActivity
            // has to read under the same names. The values are the displayed words, not the
            // server's codes.
            new IntentUtils.Builder(context)
                    .setTargetActivity(SuitableProductsActivity.class)
                    .putString("xky", xinyongka)
                    .putString("zfb", zhifubao)
                    .putString("wanggou", wanggou)
                    .putString("zhiye", zhiye)
                    .putString("shiming", shouji_shiming)
                    .putString("zxbg",zxbg)
                    .build()
                    .startAndFinish(true);
        }
    }

}
