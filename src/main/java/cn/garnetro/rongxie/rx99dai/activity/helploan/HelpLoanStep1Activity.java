/*
 * Runs the first step of a loan application. It prefills the form from a saved city and from
 * logged-in user data, checks the entered name, phone, amount and term, sends them encrypted to
 * the server, and then moves on according to the reply. initViews must bind the views before
 * initData writes into them. Every bound click reaches onClick, which dispatches by view id: the
 * next button runs validateAndSubmit, which hands the form values to submitLoan. The city picker
 * answers through onActivityResult, and a bus event can close the page.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.HelpLoanStep1Entity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class HelpLoanStep1Activity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.et_name)
    AppCompatEditText mEtName;
    @Bind(R.id.et_number)
    AppCompatEditText mEtNumber;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.rl_location)
    RelativeLayout mRlLocation;
    @Bind(R.id.rg_xingbie)
    RadioGroup mRgXingbie;
    @Bind(R.id.rb_male)
    RadioButton mRbMale;
    @Bind(R.id.rb_female)
    RadioButton mRbFemale;
    @Bind(R.id.et_jine)
    AppCompatEditText mEtJine;
    @Bind(R.id.et_qixian)
    AppCompatEditText mEtQixian;
    @Bind(R.id.tv_leixing)
    TextView mTvLeixing;
    @Bind(R.id.rl_leixing)
    RelativeLayout mRlLeixing;
    @Bind(R.id.btn_next)
    AppCompatButton mBtnRegist;
    /**
     * Holds the selected gender. Submission reads only this flag, so it must track the radio
     * buttons, which onClick updates along with initData.
     */
    private boolean male;
    /**
     * Captured once in initData. Later it decides both the user id sent and the screen that
     * follows success.
     */
    private boolean loggedIn;
    private String userName;
    /**
     * handleResult reads phone again after the reply arrives, so it must still hold the checked
     * value from validateAndSubmit.
     */
    private String phone;
    private String amount;
    private String term;
    private String city;
    private String sexCode;
    private String userId;
    private String loanType;
    private String guaranteeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helploan_step1;
    }

    /**
     * Optional extras from the previous screen. A non-null collateral presets the loan type label,
     * and both values are forwarded to the next screen.
     */
    private String occupation;
    private String collateral;

    @Override
    protected void initViews() {
        // Binding has to happen here, before initData, because initData writes into the bound
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("申请信息");
        // Male is the default. The checked button and the male flag are set together so they never
        // disagree.
        mRgXingbie.check(R.id.rb_male);
        male = true;
        Intent intent = getIntent();
        occupation = intent.getStringExtra("helploan.ZHIYE");
        collateral = intent.getStringExtra("helploan.DIYA");
        // validateAndSubmit reads the city from this label, so whatever it shows is what gets
        // sent.
        String city1 = SpUtils.getString("city");
        if (!TextUtils.equals(city1, "")) {
            mTvLocation.setText(city1);
        } else {
            mTvLocation.setText("请选择");
        }
        // Any non-null collateral extra, even an empty one, switches the label to the mortgage
        // option, which validateAndSubmit then maps to loan type 95.
        if (collateral != null) {
            mTvLeixing.setText("抵押贷款");
        }
        loggedIn = RxApplication.getInstance().isLoggedIn();
        if (loggedIn) {
            String name = RxApplication.getInstance().getProperty("user.name");
            String mobile = RxApplication.getInstance().getProperty("user.moble");
            String sex = RxApplication.getInstance().getProperty("user.sex");
            mEtName.setText(name);
            mEtNumber.setText(mobile);
            // For a logged-in user the phone comes from the account and is locked against edits,
            // while the name stays editable.
            mEtNumber.setEnabled(false);
            // Any stored sex value other than the male label, including a missing one, selects
            // female.
            if (TextUtils.equals(sex, "男")) {
                mRgXingbie.check(R.id.rb_male);
                male = true;
            } else {
                male = false;
                mRgXingbie.check(R.id.rb_female);
            }
        }
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Listens on bus code 0 for Integer events. The subscription is registered through
        // addSubscription rather than kept in a field.
        Subscription mRxSub = RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(new Action1() {


            public void call(Object object) {
                // Only the value 7 has an effect; any other code is ignored.
                Integer intent = (Integer) object;
                switch (intent) {
                    // 收到关闭事件时结束页面
                    case 7:
                        finish();
                        break;
                }
            }
        });

        addSubscription(mRxSub);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Clears the view fields bound in initViews.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_next, R.id.rb_male, R.id.rb_female, R.id.rl_location, R.id.rl_leixing, R.id.iv_back})
    public void onClick(View view) {
        // The gender cases only update the flag, since the radio group already shows the selection
        // itself.
        switch (view.getId()) {
            // 下一步
            case R.id.btn_next:
                validateAndSubmit();
                break;
            //性别
            case R.id.rb_male:
                male = true;
                break;
            case R.id.rb_female:
                male = false;
                break;
            //城市
            case R.id.rl_location:
                openLocationPicker();
                break;
            case R.id.rl_leixing:
                showLoanTypePicker();
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }


    private void openLocationPicker() {
        Intent intent = new Intent(this, LocationActivity.class);
        // The picker gets isLocation set to false. The chosen city comes back through
        // onActivityResult under the same request code, 101.
        intent.putExtra("isLocation", false);
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    private void showLoanTypePicker() {
        final List<String> strings = MdDialogUtils.toList("信用贷款", "抵押贷款");

        // The label view is handed to the dialog helper. validateAndSubmit later maps whatever
        // text that label holds to a loan type code.
        MdDialogUtils.showListDialog(this, strings, "贷款类型", mTvLeixing);
    }

    private void validateAndSubmit() {
        // The checks run in form order and return at the first failure, so each tap shows at most
        // one error and sends nothing.
        userName = mEtName.getText().toString().trim();
        phone = mEtNumber.getText().toString().trim();
        amount = mEtJine.getText().toString().trim();
        term = mEtQixian.getText().toString().trim();

        //姓名效验
        if (TextUtils.isEmpty(userName)) {
            showFieldError(R.drawable.et_yonghu, "姓名不能为空", mEtName);

            return;
        } else if (!userName.matches("^[\\u4e00-\\u9fa5]+$")) {
            showFieldError(R.drawable.et_yonghu, "姓名必须是中文", mEtName);

            return;
        } else if (userName.length() > 9) {
            showFieldError(R.drawable.et_yonghu, "姓名过长", mEtName);
            return;
        }
        //号码效验
        if (TextUtils.isEmpty(phone)) {
            showFieldError(R.drawable.et_shouji, "号码不能为空", mEtNumber);
            return;
        } else if (!phone.matches("[1]\\d{10}")) {
            showFieldError(R.drawable.et_shouji, "错误的号码", mEtNumber);
            return;
        }
        //金额效验
        if (TextUtils.isEmpty(amount)) {
            showFieldError(R.drawable.et_jine, "金额不能为空", mEtJine);
            return;
        } else if (!amount.matches("^[+-]?\\d+(\\.\\d+)?$")) {
            showFieldError(R.drawable.et_jine, "金额的格式不正确", mEtJine);
            return;
        } else if (Double.parseDouble(amount) <= 0) {
            showFieldError(R.drawable.et_jine, "金额必须是正数", mEtJine);
            return;
        }
        //期限效验
        if (TextUtils.isEmpty(term)) {
            showFieldError(R.drawable.et_qixian, "期限不能为空", mEtQixian);
            return;
        } else if (!term.matches("^[1-9]\\d*$")) {
            showFieldError(R.drawable.et_qixian, "期限必须是整数", mEtQixian);
            return;
        } else if (Double.parseDouble(term) > 48) {
            showFieldError(R.drawable.et_qixian, "期限过大,需合理输入", mEtQixian);
            return;

        }
        city = mTvLocation.getText().toString().trim();
        // Gender is sent as a code: male gives "0" and female gives "1".
        String sex = male ? "男" : "女";
        if (TextUtils.equals(sex, "男")) {
            sexCode = "0";
        } else {
            sexCode = "1";
        }
        //是否登录
        //已登录取用户ID，否则为0
        if (loggedIn) {
            userId = RxApplication.getInstance().getProperty("user.userId");
        } else {
            userId = "0";
        }
        // Only the credit loan label maps to 94. Any other text, including the label's unset
        // state, maps to 95.
        String trim = mTvLeixing.getText().toString().trim();
        if (TextUtils.equals(trim, "信用贷款")) {
            loanType = "94";
        } else {
            loanType = "95";
        }
        // The guarantee type is always the fixed value bzd.
        guaranteeType = "bzd";
        submitLoan(userName, phone, sexCode, city, amount, term, userId, loanType, guaranteeType);
    }

    private void submitLoan(String userName, String phone, String sex, String city, String amount, String term, String userId, final String loandype, final String guaranteeType) {
        // bindToLifecycle ties the request to the activity's lifecycle. Each encrypted row is
        // decrypted and parsed inside flatMap, and its rows are emitted one at a time onto the
        // main thread.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildRequestParams(userName, phone, sex, city, amount, term, loandype, guaranteeType)).compose(bindToLifecycle())
                .flatMap(new Func1<AesEntity.RowsBean, Observable<HelpLoanStep1Entity.RowsBean>>() {
                    @Override
                    public Observable<HelpLoanStep1Entity.RowsBean> call(AesEntity.RowsBean rowsBean) {
                        // The d field of each returned row carries the encrypted payload that is
                        // decrypted below.
                        String d = rowsBean.getD();
                        String decrypt = RetrofitUtils.getInstance().decrypt(d);
                        HelpLoanStep1Entity helpLoanStep1Entity = GsonUtil.fromJson(decrypt, HelpLoanStep1Entity.class);
                        List<HelpLoanStep1Entity.RowsBean> rows = helpLoanStep1Entity.getRows();
                        return Observable.from(rows);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HelpLoanStep1Entity.RowsBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opens on subscribe, and both onCompleted and onError close
                // it.
                showProgressDialog("申请中..");
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failure in the request, in decryption or in parsing all ends here with the
                // same generic toast.
                ToastUtils.showToast(HelpLoanStep1Activity.this, "申请失败,请稍后重试");
            }

            @Override
            public void onNext(HelpLoanStep1Entity.RowsBean rowsBean) {
                handleResult(rowsBean);
            }

            public void handleResult(HelpLoanStep1Entity.RowsBean rowsBean) {
                //处理返回结果
                String result = rowsBean.getResult();
                String q = rowsBean.getQ();
                String msg = rowsBean.getMsg();
                String ts = rowsBean.getTs();

                // suc moves forward, fail shows the server's message, and tips opens the
                // no-product screen. Any other result does nothing.
                if (TextUtils.equals(result, "suc")) {
                    Intent intent = null;

                    // Logged-in users go to WorkAndIncomeActivity for type 94 or to
                    // ApplyMsgActivity for 95, and guests go to step 2. Only the 95 path and the
                    // guest path receive the collateral and city extras.
                    if (loggedIn) {
                        if (TextUtils.equals(loandype, "94")) {
                            intent = new Intent(HelpLoanStep1Activity.this, WorkAndIncomeActivity.class);
                        } else if (TextUtils.equals(loandype, "95")) {
                            intent = new Intent(HelpLoanStep1Activity.this, ApplyMsgActivity.class);
                            CharSequence text = mTvLocation.getText();
                            String s = text.toString();
                            intent.putExtra("helploan.DIYA", collateral);
                            intent.putExtra("helploan.CITY", s);
                        }

                    } else {
                        intent = new Intent(HelpLoanStep1Activity.this, HelpLoanStep2Activity.class);
                        CharSequence text = mTvLocation.getText();

                        String s = text.toString();
                        intent.putExtra("helploan.DIYA", collateral);
                        intent.putExtra("helploan.CITY", s);
                    }
                    // validateAndSubmit only ever produces 94 or 95, so every suc path above has
                    // assigned intent by this point.
                    assert intent != null;
                    intent.putExtra("helploan.NUMBER", HelpLoanStep1Activity.this.phone);
                    intent.putExtra("helploan.LEIXING", loandype);
                    if (occupation != null) {
                        intent.putExtra("helploan.ZHIYE", occupation);
                    }
                    // The reply's q value is passed on to the next screen.
                    intent.putExtra("helploan.Q", q);
                    HelpLoanStep1Activity.this.startActivity(intent);
                    // This page finishes only on suc. The tips path opens its screen on top and
                    // leaves this one open underneath.
                    HelpLoanStep1Activity.this.finish();
                    HelpLoanStep1Activity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                } else if (TextUtils.equals(result, "fail")) {

                    ToastUtils.showToast(HelpLoanStep1Activity.this, msg);
                } else if (TextUtils.equals(result, "tips")) {
                    Intent intent = new Intent(HelpLoanStep1Activity.this, NoProductActivity.class);
                    // The reply's ts value is passed to the no-product screen.
                    intent.putExtra("helploan.TS", ts);
                    HelpLoanStep1Activity.this.startActivity(intent);
                    HelpLoanStep1Activity.this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                }

            }
        });
    }

    private String buildRequestParams(String userName, String phone, String sex, String city, String amount, String term, String loandype, String guaranteeType) {
        // encrypt takes alternating key and value strings, such as "name" followed by the name, so
        // each value must sit right after its key.
        return RetrofitUtils.getInstance().encrypt("type", "dkfirst", "name", userName, "mob", phone, "city", city, "sex", sex, "jine", amount, "qixian", term, "dktype", loandype, "dkfs", guaranteeType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled result or one with no data leaves the current city
        // label unchanged.
        if (resultCode == -1) {
            if (data != null) {
                switch (requestCode) {
                    case 101:
                        // The picker returns the chosen city under the Location.RESULT key.
                        String location = data.getExtras().getString("Location.RESULT");
                        mTvLocation.setText(location);
                        break;
                }
            }
        }
    }
}
