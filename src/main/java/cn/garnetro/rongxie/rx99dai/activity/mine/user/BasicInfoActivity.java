/*
 * Shows and edits the user's basic profile. It fills the form from intent extras, and loads
 * province/city and year/month lists into two option pickers off the main thread. Clicks reach
 * onClick through the generated binder, which opens a picker or the credit list, goes back, or
 * starts validateAndSave. validateAndSave checks the fields, maps the credit label to a code and
 * calls submitBasicInfo. That method posts the encrypted values and, on success, returns the
 * edited values as the activity result, saves a UserInfo and finishes. initData must create the
 * pickers before initListeners attaches their listeners.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserBasicInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.LocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
* 基本信息
* */
public class BasicInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_name)
    TextInputEditText mTvName;
    @Bind(R.id.rg_xingbie)
    RadioGroup mRgXingbie;
    @Bind(R.id.rb_male)
    RadioButton mRbMale;
    @Bind(R.id.rb_female)
    RadioButton mRbFemale;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.rl_location)
    RelativeLayout mRlLocation;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rl_birth)
    RelativeLayout mRlBirth;
    @Bind(R.id.et_shenfenzheng)
    AppCompatEditText mEtShenfenzheng;
    @Bind(R.id.tv_credit)
    TextView mTvCredit;
    @Bind(R.id.rl_credit)
    RelativeLayout mRlCredit;
    @Bind(R.id.btn_save)
    AppCompatButton mBtnSave;

    /**
     * Both pickers are created in initData, and they are configured only once their lists finish
     * loading in loadPickerData.
     */
    OptionsPickerView cityPicker;// 城市选择器
    OptionsPickerView birthPicker;// 生日选择器
    /**
     * The city listener reads cityList.get(options1).get(options2). So for each entry in
     * provinceList, cityList needs an inner list at the same index.
     */
    ArrayList<String> provinceList = new ArrayList<>();
    ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * The birth listener reads monthList.get(options1) with the year index, so monthList needs one
     * inner list for each entry of yearList.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<ArrayList<String>> monthList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void initViews() {
        // Binding happens here, so every annotated field stays null until initViews has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("基本信息");

        // The form is filled before the pickers exist, because loadIntentData touches only bound
        // views.
        loadIntentData();

        cityPicker = new OptionsPickerView(this);
        birthPicker = new OptionsPickerView(this);

        // Loading is asynchronous: initData returns before setPicker has been called on either
        // picker.
        loadPickerData();

    }

    /**
     * Reads the seven profile extras and shows each one, replacing an empty string with a hint or
     * the "-请选择-" placeholder. Callers must pass both the name and sex extras, because equals is
     * called on them directly.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String sex = intent.getStringExtra("sex"); // 男
        String city = intent.getStringExtra("city");
        String phone = intent.getStringExtra("phone");
        String birthday = intent.getStringExtra("birthday");
        String shenfenzheng = intent.getStringExtra("shenfenzheng");
        String credit = intent.getStringExtra("credit");
        if(name.equals("")){
            mTvName.setHint("请输入姓名");
        } else {
            mTvName.setText(name);
        }
        // An empty sex or "男" checks the male button; any other value checks the female button, so
        // exactly one of the two is checked after loading.
        if(sex.equals("男") || sex.equals("")){
            mRgXingbie.check(R.id.rb_male);
        } else {
            mRgXingbie.check(R.id.rb_female);
        }
        // Phone and city are shown exactly as passed, with no placeholder for empty values.
        mTvPhone.setText(phone);
        mTvLocation.setText(city);

        // TextUtils.equals matches only an exact empty string, so a missing (null) extra goes to
        // the else branch.
        if(TextUtils.equals(birthday, "") ){
            // The placeholder text matters: validateAndSave compares against exactly "-请选择-" to
            // decide that no birthday was picked.
            mTvBirthday.setText("-请选择-");
        } else {
            mTvBirthday.setText(birthday);
        }

        if(TextUtils.equals(shenfenzheng, "")){
            mEtShenfenzheng.setHint("请输入身份证号");
        } else {
            mEtShenfenzheng.setText(shenfenzheng);
        }

        if(TextUtils.equals(credit, "")){
            // Same placeholder as the birthday; validateAndSave checks it to require a credit
            // choice.
            mTvCredit.setText("-请选择-");
        } else {
            mTvCredit.setText(credit);
        }

    }

    /**
     * 加载选择器数据
     */
    private void loadPickerData() {
        // 加载城市数据
        rx.Observable.create(new rx.Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                // The observable emits the provinceList field itself, so the doOnNext step below
                // fills the same list the picker later reads.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(provinceList);
                    subscriber.onCompleted();
                }
            }
        }).doOnNext(new Action1<ArrayList<String>>() {
            @Override
            public void call(ArrayList<String> provinceList) {
                // Because of subscribeOn, this runs on the io scheduler, filling the province and
                // city lists off the main thread.
                Collections.addAll(provinceList, Cheese.PROVINCES);
                LocationUtils.fillCities(cityList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> s) {
                        // Runs on the main thread after observeOn, once both lists are filled.
                        // setSelectOptions(0, 0) starts on the first province and its first city.
                        cityPicker.setPicker(provinceList, cityList, true );
                        cityPicker.setTitle("选择城市");
                        cityPicker.setCyclic(false);
                        cityPicker.setSelectOptions(0, 0);
                    }
                });

        // 加载出生年月数据
        rx.Observable.create(new rx.Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(yearList);
                    subscriber.onCompleted();
                }
            }
        }).doOnNext(new Action1<ArrayList<String>>() {
            @Override
            public void call(ArrayList<String> yearList) {
                // Fills the years and per-year months on the io scheduler, the same way as the
                // city lists.
                Collections.addAll(yearList, Cheese.YEARS);
                LocationUtils.fillMonths(monthList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> strings) {
                        birthPicker.setPicker(yearList, monthList, true);
                        birthPicker.setTitle("选择出生");
                        birthPicker.setCyclic(false);
                        // Preselects index 30 of yearList and the first month of that year.
                        birthPicker.setSelectOptions(30, 0);
                    }
                });
    }

    /**
     * 添加各种监听
     */
    @Override
    protected void initListeners() {
        // 选择城市监听
        cityPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // options1 is the province index and options2 the city index within it. Only the
                // city name is shown. options3 is ignored because only two lists were given to
                // setPicker.
                String city = cityList.get(options1).get(options2);
                mTvLocation.setText(city);
            }
        });

        // 选择出生监听
        birthPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The year comes from yearList and the month from that year's inner list. For
                // example, year "1990" with month "05" is shown as "1990-05", the text
                // validateAndSave later sends as the birthday.
                String year = yearList.get(options1);
                String month = monthList.get(options1).get(options2);

                mTvBirthday.setText(year+"-"+month);
            }
        });
    }

    @Override
    protected void releaseResources() {
        // Unbinding sets the view fields to null. The loops below then clear each inner list and
        // each outer list, emptying the lists the pickers were given.
        ButterKnife.unbind(this);
        for (String s : provinceList) { s = null;}
        provinceList.clear();
        for (ArrayList<String> s : cityList) {
            for (String i : s) { i = null; }
            s.clear();
        }
        cityList.clear();
        for (String s : yearList) { s = null;}
        yearList.clear();
        for (ArrayList<String> s : monthList) {
            for (String i : s) { i = null; }
            s.clear();
        }
        monthList.clear();
    }

    @OnClick({R.id.rl_location, R.id.rl_birth, R.id.rl_credit, R.id.btn_save, R.id.iv_back})
    public void onClick(View view) {
        // The ids match the five wired in the generated binder; other bound views, such as the
        // title bar, have no click handling.
        switch (view.getId()) {
            case R.id.rl_location:
                cityPicker.show();
                break;
            case R.id.rl_birth:
                birthPicker.show();
                break;
            case R.id.rl_credit:
                // These four labels must match validateAndSave's credit mapping exactly. mTvCredit
                // is passed in because its text is later read as the chosen credit.
                MdDialogUtils.showListDialog(this,
                        MdDialogUtils.toList("无信用记录", "信用记录良好", "有少数逾期信用记录", "多次或长期逾期记录"),
                        "信用详情", mTvCredit);
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.btn_save:
                validateAndSave();
                break;
        }
    }

    /**
     * Runs checks in a fixed order and stops at the first failure: birthday chosen, then ID
     * format, then credit chosen, then name. Only when all pass does it map sex and credit and
     * submit. Phone and city are sent unchecked.
     */
    private void validateAndSave() {
        String birth = mTvBirthday.getText().toString().trim();
        String shenfenzheng = mEtShenfenzheng.getText().toString().trim();
        String credit = mTvCredit.getText().toString().trim();

        if(TextUtils.equals(birth, "-请选择-")){
            ToastUtils.showToast(this, "请选择出生年月");
            return;
        }

        // Accepts two forms. The 15-character form is a nonzero digit, seven digits, a two-digit
        // month 00–12, a two-digit day and three digits. The 18-character form is a nonzero digit,
        // five digits, a four-digit year starting nonzero, month, day, then four digits or three
        // digits plus X or x. For example, an 18-digit value whose 11th and 12th characters are
        // "13" fails on the month.
        String patten = "^(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$)|(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])$)$";
        // An empty ID passes, so the field is optional; a non-empty one must match the whole
        // pattern.
        if(!shenfenzheng.matches(patten) && !TextUtils.equals(shenfenzheng, "")){
            showFieldError(R.drawable.et_shenfenzheng, "身份证号格式错误", mEtShenfenzheng);
            return;
        }

        if(TextUtils.equals(credit, "-请选择-")){
            ToastUtils.showToast(this, "请选择信用情况");
            return;
        }

        String name = mTvName.getText().toString().trim();
        String phone = mTvPhone.getText().toString().trim();
        String city = mTvLocation.getText().toString().trim();

        // matches() requires the whole trimmed name to be 2 to 8 characters in the range
        // U+4E00–U+9FA5. So a 1-character name, a 9-character name, or one containing a Latin
        // letter or an inner space is rejected.
        String patten2 = "^[\\u4e00-\\u9fa5]{2,8}";// 2-8位中文
        if(!name.matches(patten2)){
            ToastUtils.showToast(this, "姓名必须为2-8位中文.");
            return;
        }

        // A checked male button sends "0"; otherwise "1" is sent.
        String sex = (mRbMale.isChecked()) ? "0" : "1";
        // 提交数据到服务器

        if(TextUtils.equals(credit, "无信用记录")){
            // The four labels become codes "203" to "206", in the same order as the dialog list.
            // Any other text is sent unchanged.
            credit = "203";
        } else if(TextUtils.equals(credit, "信用记录良好")){
            credit = "204";
        } else if(TextUtils.equals(credit, "有少数逾期信用记录")){
            credit = "205";
        } else if(TextUtils.equals(credit, "多次或长期逾期记录")){
            credit = "206";
        }

        // The token is read from the application property "user.token_user". "EditUserInfo" and
        // "Basic" are fixed values passed as the request's type and editType.
        submitBasicInfo("EditUserInfo", RxApplication.getInstance().getProperty("user.token_user"), "Basic",
                name, sex, phone, city, birth, credit, shenfenzheng);
    }

    private void submitBasicInfo(String type, String token, String editType, String name, String sex,
                                 String mobile, String city, String chusheng, String xyjl, String shenfenzheng) {
        // compose(bindToLifecycle()) ties the subscription to the activity lifecycle, so results
        // are no longer delivered once the bound lifecycle event passes.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildRequestParams(type, token, editType, name, sex, mobile, city, chusheng, xyjl, shenfenzheng))
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserBasicInfoEntity>() {
                    @Override
                    public UserBasicInfoEntity call(AesEntity.RowsBean rowsBean) {
                        // Each row carries an encrypted string in d. It is decrypted and parsed as
                        // JSON into UserBasicInfoEntity, whose own rows flatMap then emits one by
                        // one.
                        String d = rowsBean.getD();
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), UserBasicInfoEntity.class);
                    }
                })
                .flatMap(new Func1<UserBasicInfoEntity, rx.Observable<UserBasicInfoEntity.BasicInfoBean>>() {
                    @Override
                    public Observable<UserBasicInfoEntity.BasicInfoBean> call(UserBasicInfoEntity entity) {
                        return rx.Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBasicInfoEntity.BasicInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // The progress dialog from onStart is dismissed on both completion and
                        // error, so it closes however the request ends.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Failures in the network call, decryption or parsing all reach this
                        // handler and show the same toast.
                        ToastUtils.showToast(BasicInfoActivity.this, "修改失败");
                    }

                    @Override
                    public void onNext(UserBasicInfoEntity.BasicInfoBean bean) {
                        handleResult(bean);
                    }

                    @Override
                    public void onStart() {
                        // onStart runs at subscription, before any result arrives, so the dialog
                        // stays up for the whole call.
                        super.onStart();
                        showProgressDialog("修改中..");
                    }

                    public void handleResult(UserBasicInfoEntity.BasicInfoBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        // Only "fail", "token" and "suc" are handled; any other result value shows
                        // nothing and leaves the screen open.
                        if(TextUtils.equals(result, "fail")){
                            ToastUtils.showToast(BasicInfoActivity.this, msg);
                        } else if(TextUtils.equals(result, "token")){
                            MdDialogUtils.showAlert(BasicInfoActivity.this, msg);
                        } else if(TextUtils.equals(result, "suc")){
                            // 修改本地信息
                            Intent intent = new Intent();
                            // The result intent uses the same keys as loadIntentData and carries
                            // display text. So sex is "男" or "女", and credit is the label rather
                            // than the code that was sent.
                            intent.putExtra("name", mTvName.getText().toString().trim());
                            intent.putExtra("sex", mRbMale.isChecked() ? "男" : "女");
                            intent.putExtra("city", mTvLocation.getText().toString());
                            intent.putExtra("birthday", mTvBirthday.getText().toString());
                            intent.putExtra("shenfenzheng", mEtShenfenzheng.getText().toString());
                            intent.putExtra("credit", mTvCredit.getText().toString());
                            // -1 is Activity.RESULT_OK.
                            setResult(-1, intent);

                            ToastUtils.showToast(BasicInfoActivity.this, "修改成功");
                            // The stored UserInfo always uses id 1. Name and sex come from the
                            // form; userId, mobile, token and the other fields are read again from
                            // application properties. City, birthday, ID number and credit are not
                            // stored here.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setId(1);
                            userInfo.setUserId(RxApplication.getInstance().getProperty("user.userId"));
                            userInfo.setName(mTvName.getText().toString().trim());
                            userInfo.setSex(mRbMale.isChecked() ? "男" : "女");
                            userInfo.setMobile(RxApplication.getInstance().getProperty("user.moble"));
                            userInfo.setToken(RxApplication.getInstance().getProperty("user.token_user"));
                            userInfo.setIswanzheng(RxApplication.getInstance().getProperty("user.iswanzheng"));
                            userInfo.setDkuser(RxApplication.getInstance().getProperty("user.dkuser"));
                            RxApplication.getInstance().saveUserInfo(userInfo);
                            // The bus event is posted after saveUserInfo returns and before the
                            // screen finishes.
                            RxBus.getInstance().postCode(0, 3);
                            finishWithAnim();
                        }
                    }

                });
    }

    /**
     * Passes ten key/value pairs, in alternating order, to encrypt, which returns the request as
     * one String. At the call site, chusheng receives the birthday text and xyjl the credit code.
     */
    private String buildRequestParams(String type, String token, String editType, String name, String sex,
                                      String mobile, String city, String chusheng, String xyjl, String shenfenzheng) {
        return RetrofitUtils.getInstance().encrypt(
                "type", type,
                "token", token,
                "editType", editType,
                "name", name,
                "sex", sex,
                "mobile", mobile,
                "city", city,
                "chusheng", chusheng,
                "xyjl", xyjl,
                "shenfenzheng", shenfenzheng
        );
    }


}
