/*
 * Collects a borrower's phone number, name and ID card number, checks them, posts them to the
 * server, and on success opens an external loan SDK login with that data plus the device's
 * location. Saved profile values and a server lookup pre-fill the form, and a location client
 * fills the city, address and coordinate fields in the background. Network calls send encrypted
 * key/value pairs and decrypt the JSON in each returned row before parsing it. Submitting leads to
 * a permission request, and only a granted result starts the SDK, which closes this screen when it
 * reports success.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.Manifest;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.quanora.framework.pahybrid.manager.update.callback.Action;
import com.quanora.iloanlib.api.KeplerPolicy;
import com.quanora.iloanlib.api.LoginInfo;
import com.quanora.iloanlib.api.LoginPolicy;
import com.quanora.iloanlib.api.PageUIInfo;
import com.quanora.iloanlib.api.SDKExternalAPI;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PinganUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextInputEditText phoneInput;
    private TextInputEditText nameInput;
    private TextInputEditText idCardInput;
    private AppCompatButton submitButton;
    /**
     * Created on first use in initLocation and released in releaseResources, so it stays null if
     * no location was ever requested.
     */
    BdLocationUtils locationUtils;

    /**
     * Both are shared instances from getInstance, so startPinganLogin calls clean() on them before
     * filling them again.
     */
    private PageUIInfo pageInfo = PageUIInfo.getInstance();
    private LoginInfo loginInfo = LoginInfo.getInstance();

    /**
     * Written by the location callback and read by startPinganLogin; until a fix arrives city and
     * address are null and the coordinates are 0.0.
     */
    String city;
    String address;
    double longitude, latitude;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pingan_userinfo;
    }

    @Override
    protected void initViews() {
        // These lookups must run before initData and initListeners, which use the fields without
        // null checks.
        backButton = (ImageView) findView(R.id.iv_back);
        TextView title = (TextView) findView(R.id.tv_titlebar_title);
        title.setText("补充信息");

        phoneInput = (TextInputEditText) findView(R.id.et_phone);
        nameInput = (TextInputEditText) findView(R.id.et_name);
        idCardInput = (TextInputEditText) findView(R.id.et_sfz);
        submitButton = (AppCompatButton) findView(R.id.btn_tijiao);

    }

    @Override
    protected void initData() {
        //预填充数据
        if (RxApplication.getInstance().isLoggedIn()) {
            // Pre-fills only when logged in; the cursor is put after the number so typing
            // continues at its end.
            String moble = RxApplication.getInstance().getProperty("user.moble");
            String name = RxApplication.getInstance().getProperty("user.name");
            if (moble != null) {
                phoneInput.setText(moble);
                phoneInput.setSelection(moble.length());
            }
            if (name != null) {
                nameInput.setText(name);
            }
            //请求用户信息
            requestUserInfo("GetUserInfo",RxApplication.getInstance().getProperty("user.token_user"));
        }
        initLocation();
    }

    /**
     * The params are encrypted as alternating key/value arguments; each returned row's d field is
     * decrypted, parsed into a UserInfoEntity, and then split into one emission per row.
     */
    private void requestUserInfo(String type, String userToken) {
        RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance()
                .encrypt("type", type, "token", userToken))
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity.RowsBean rowsBean) {
                        String jsonStr = rowsBean.getD();
                        String decJson = RetrofitUtils.getInstance().decrypt(jsonStr);
                        UserInfoEntity userInfoEntity = GsonUtil.fromJson(decJson, UserInfoEntity.class);
                        return userInfoEntity;
                    }
                })
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        return Observable.from(userInfoEntity.getRows());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        // An empty or null ID leaves the field as the user left it; otherwise it
                        // fills the field, moves focus there and puts the cursor at the end.
                        String idCard = rowsBean.getShengfenzheng();
                        if (idCard != null && !idCard.isEmpty()) {
                            idCardInput.setText(idCard);
                            idCardInput.requestFocus();
                            idCardInput.setSelection(idCard.length());
                        }
                    }
                });

    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen with an animation; submit goes through validation before any
        // request.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_tijiao:
                checkInput();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order phone, name, ID card, and the first failure shows its toast and returns,
     * so submitInfo runs only when all three match on trimmed text; matches() needs the whole
     * string to fit.
     */
    private void checkInput() {
        // A 1 followed by exactly ten digits, 11 characters in all.
        String regex = "[1]\\d{10}";

        if (!phoneInput.getText().toString().trim().matches(regex)) {
            ToastUtils.showToast(this, "请输入正确的电话号码");
            return;
        }
        // Two to eight characters from the CJK range, so Latin letters, digits and spaces inside
        // the name fail.
        String userNameRegex = "^[\\u4e00-\\u9fa5]{2,8}";
        if (!nameInput.getText().toString().trim().matches(userNameRegex)) {
            ToastUtils.showToast(this, "请输入正确的姓名");
            return;
        }
        // Accepts a 15-character form (nonzero digit, seven digits, month, day, three digits) or
        // an 18-character form (nonzero digit, five digits, a four-digit year starting 1-9, month,
        // day, three digits, then a digit or uppercase X); a lowercase x fails.
        String idCardRegex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
        if (!idCardInput.getText().toString().trim().matches(idCardRegex)) {
            ToastUtils.showToast(this, "请输入正确的身份证号码");
            return;
        }
        //提交用户信息
        submitInfo();
    }

    /**
     * 提交用户信息
     */
    private void submitInfo() {
        // The progress dialog opens in onStart before the request and closes in onCompleted or
        // onError, so it closes whether the call succeeds or fails.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildUserInfoParams())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, BaseBean>() {
                    @Override
                    public BaseBean call(AesEntity.RowsBean rowsBean) {
                        String jsonStr = rowsBean.getD();
                        String decJson = RetrofitUtils.getInstance().decrypt(jsonStr);
                        BaseBean baseBean = GsonUtil.fromJson(decJson, BaseBean.class);
                        return baseBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("数据获取中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e=" + e);
                        dismissProgressDialog();
                        ToastUtils.showToast(context, "提交失败,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    private void handleResult(BaseBean baseBean) {
                        String result = baseBean.getResult();
                        String message = baseBean.getMsg();
                        // Only the exact result string "suc" counts as success; any other value
                        // shows the server's msg text.
                        if (result.equals("suc")) { //成功后申请权限并调起sdk

                            permissions
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_CONTACTS,
                                            Manifest.permission.WRITE_CONTACTS
                                    )
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            // The SDK starts only when the emitted flag is true;
                                            // otherwise the user sees a toast and stays on the
                                            // form.
                                            if (granted) {
                                                startPinganLogin();
                                            } else {
                                                ToastUtils.showToast(context, "权限被拒绝了,无法完成初始化");
                                            }
                                        }
                                    });

                        } else {
                            ToastUtils.showToast(context, message);//失败提示消息
                        }
                    }
                });
    }

    /**
     * Builds the same trimmed values that checkInput validated, plus fixed type, system and
     * channel fields, as alternating key/value arguments to encrypt.
     */
    private String buildUserInfoParams() {
        String sfz = idCardInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        final String phone = phoneInput.getText().toString().trim();
        return RetrofitUtils.getInstance()
                .encrypt("type", "qudaoUser",
                        "xitong", "android",
                        "qudao", "平安i贷",
                        "mobile", phone,
                        "name", name,
                        "shenfenzheng", sfz);
    }

    /**
     * 以填写的用户信息和定位结果启动平安i贷SDK登录
     */
    final void startPinganLogin() {
        // UI settings and login data are reset and then filled again, so nothing from an earlier
        // attempt on these shared instances is kept.
        pageInfo.clean();
        pageInfo.setTitleBarColor("#ee0063b0");
        pageInfo.setButtonColor("#ee0063b0");
        pageInfo.setProName("ExampleApp-平安i贷");
        String sfz = idCardInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();

        loginInfo.clean();
        loginInfo.setLoginId(sfz);
        loginInfo.setLoginCustName(name);    //客户姓名
        loginInfo.setLoginMobile(phone);  //客户手机号
        loginInfo.setLoginChannelId("YOUR_CHANNEL_ID");
        // Coordinates are passed as text, so with no location fix yet this sends "0.0" and city
        // and address stay null.
        loginInfo.setLoginLng(longitude + "");
        loginInfo.setLoginLat(latitude + "");
        loginInfo.setLoginCity(city);
        loginInfo.setLoginAddress(address);
        // The SDK is prepared with page settings and environment, given the login policy, and then
        // started; success closes this activity, and an error shows the SDK's message and leaves
        // the form open.
        SDKExternalAPI.getInstance()
                .fromActivity(this)
                .prepare(new KeplerPolicy.Builder()
                                .setPageInfo(pageInfo)
                                .setEnv("prd", "prd")
                                .build()
                )
                .login(
                        new LoginPolicy.Builder()
                                .setLoginInfo(loginInfo)
                                .build()
                )
                .success(new Action() {
                    @Override
                    public void doAction(int flag, String msg, Object object) {
                        finish();
                    }
                })
                .error(new Action() {
                    @Override
                    public void doAction(int code, String msg, Object object) {
                        ToastUtils.showToast(context, msg);
                    }
                })
                .start();
    }

    /**
     * The client is built once with address and description lookup turned on; later calls only
     * start it again.
     */
    private void initLocation() {
        if (locationUtils == null) {
            locationUtils = new BdLocationUtils.Builder(this)
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("bd09ll")
                    .setScanSpan(1)
                    .setNeedAddress(true)
                    .setOpenGps(true)
                    .setNeedLocationDescribe(true)
                    .setLocationListener(new BdLocationUtils.LocationListener() {
                        @Override
                        public void onLocation(BDLocation bdLocation) {
                            city = bdLocation.getCity();
                            Address address1 = bdLocation.getAddress();
                            // The three parts are joined with no separator, so city A, district B
                            // and street C give "ABC".
                            address = address1.city + address1.district + address1.street;
                            longitude = bdLocation.getLongitude();
                            latitude = bdLocation.getLatitude();
                            // Stopping after the first callback keeps a single fix instead of
                            // repeated updates.
                            locationUtils.stop();
                        }
                    })
                    .build();
            locationUtils.start();
        } else {
            locationUtils.start();
        }
    }


    @Override
    protected void releaseResources() {
        // The null check covers the case where initLocation never ran, so release is called only
        // on a client that exists.
        if (locationUtils != null) {
            locationUtils.release();
        }
    }
}
