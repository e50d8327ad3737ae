/*
 * Shows the signed-in user's profile and lets the user edit it or replace the avatar. initData
 * sends an encrypted GetUserInfo request with the stored token, decrypts each returned row and
 * writes its values into the bound text views. Tapping the basic, work or property icon starts an
 * editor activity with the current text as extras under request code 1, 2 or 3, and
 * onActivityResult writes the returned extras back into those views. Tapping the avatar requests
 * camera and storage permissions and opens an image picker. A picked bitmap is compressed, saved
 * and uploaded as a multipart file, and it is shown once the server answers suc.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.camera.ImagePickSelectUtils;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UploadAvatarEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.ImageFactory;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.OverScrollView;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 个人资料主页面
 */
public class UserDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.iv_basic)
    ImageView mIvBasic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_identity)
    TextView mTvIdentity;
    @Bind(R.id.tv_credit)
    TextView mTvCredit;
    @Bind(R.id.iv_work)
    ImageView mIvWork;
    @Bind(R.id.tv_job)
    TextView mTvJob;
    @Bind(R.id.tv_shebao)
    TextView mTvShebao;
    @Bind(R.id.tv_gongjijin)
    TextView mTvGongjijin;
    @Bind(R.id.iv_property)
    ImageView mIvProperty;
    @Bind(R.id.tv_credit_card)
    TextView mTvCreditCard;
    @Bind(R.id.tv_gongili)
    TextView mTvGongili;
    @Bind(R.id.tv_baoxin)
    TextView mTvBaoxian;
    @Bind(R.id.tv_net_buyer)
    TextView mTvNetBuyer;
    @Bind(R.id.tv_net_sailer)
    TextView mTvNetSailer;
    @Bind(R.id.tv_zxbg)
    TextView mTvZxbg;
    @Bind(R.id.tv_personal_car)
    TextView mTvPersonalCar;
    @Bind(R.id.tv_personal_house)
    TextView mTvPersonalHouse;
    @Bind(R.id.scrollView)
    OverScrollView mScrollView;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound here, because each binding is required and a
        // missing one throws during initViews.
        return R.layout.activity_user;
    }

    @Override
    protected void initViews() {
        // Besides filling the fields, binding attaches the click listeners for back, basic, work
        // and property, so no click reaches onClick before this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("个人资料");

        // The token comes from the application property user.token_user, the same key that
        // uploadAvatar reads. A token the server rejects comes back as result token, which
        // showUserInfo handles.
        final String type = "GetUserInfo";
        String token = RxApplication.getInstance().getProperty("user.token_user"); //token

        loadUserInfo(type, token);
    }

    private void loadUserInfo(String type, String token) {
        // encrypt packs the type and token pairs into the request argument, and bindToLifecycle
        // ends the subscription with the activity lifecycle. Each response's d field is decrypted
        // and parsed, then its rows are emitted one at a time and delivered on the main thread.
        RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", type, "token", token))
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity.RowsBean rowsBean) {
                        // d holds the encrypted JSON; any exception thrown here by decrypt or the
                        // parse ends the stream in onError.
                        String d = rowsBean.getD(); //加密的json串
                        UserInfoEntity entity = GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d),
                                UserInfoEntity.class); //解密并解析
                        return entity;
                    }
                })
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        // Each row becomes its own onNext, so with several rows the later ones
                        // overwrite the views. An empty list reaches onCompleted without changing
                        // anything.
                        return Observable.from(userInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opens when the subscription starts, before any response
                        // arrives; both onCompleted and onError close it.
                        showProgressDialog("加载中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 关闭加载框并提示
                        dismissProgressDialog();
                        // Network, decryption and parsing errors all land here, and the views keep
                        // whatever text they had.
                        ToastUtils.showToast(UserDetailsActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        showUserInfo(rowsBean);
                    }

                    private void showUserInfo(UserInfoEntity.RowsBean rowsBean) {
                        // result and msg carry the server status; each of the other getters feeds
                        // one text view below.
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        String photoUrl = rowsBean.getPhoto(); //头像
                        String name = rowsBean.getName(); //姓名
                        String sex = rowsBean.getSex(); //性别
                        String city = rowsBean.getCity(); //所在城市
                        String mobile = rowsBean.getMobile(); //手机号码
                        String chushengYear = rowsBean.getChushengYear(); //出生年份：出生年月
                        String shengfenzheng = rowsBean.getShengfenzheng(); //身份证号
                        String creditRecord = rowsBean.getCreditRecord(); //信用记录
                        String jobType = rowsBean.getJobType(); //从业类型
                        String shebao = rowsBean.getShebao(); //社保
                        String gongjijin = rowsBean.getGongjijin(); //公积金
                        String havexinyongka = rowsBean.getHavexinyongka(); //信用卡
                        String zhima = rowsBean.getZhima();
                        String baoxian = rowsBean.getBaoxian(); //保险
                        String isCar = rowsBean.getIsCar(); //私人轿车
                        String isShops = rowsBean.getIsShops(); //私人房产
                        String wanggouzhanghao = rowsBean.getWanggouzhanghao(); //网购账号
                        String shoujirenzheng = rowsBean.getShoujirenzheng(); //手机认证
                        String zhengxinbaogao = rowsBean.getZhengxinbaogao(); //征信报告

                        // A result of token shows msg in an alert and skips the rest, so no view
                        // is filled from that row.
                        if (TextUtils.equals(result, "token")) { //token验证失败，重新登录
                            MdDialogUtils.showAlert(UserDetailsActivity.this, msg);
                        } else {
                            // photoUrl is only logged. The avatar shown is the bitmap that
                            // FileUtils.getAvatarBitmap returns, and a null bitmap clears the
                            // image view.
                            if (photoUrl != null) { //头像
                                Logger.e("photourl --- " + photoUrl);
                                Bitmap cropBitmap = FileUtils.getAvatarBitmap(UserDetailsActivity.this); //头像

                                mIvHead.setImageBitmap(cropBitmap);
                            }

                            mTvName.setText(name);
                            mTvSex.setText(sex);
                            // When the server sends no city, the value stored under city in
                            // SpUtils is shown instead.
                            String spCity = SpUtils.getString("city");
                            mTvLocation.setText(city != null ? city : spCity);
                            mTvPhone.setText(mobile);
                            // From here each nullable value falls back to an empty string; name,
                            // sex and phone are passed as received.
                            mTvBirthday.setText(chushengYear == null ? "" : chushengYear);
                            mTvIdentity.setText(shengfenzheng == null ? "" : shengfenzheng);
                            mTvCredit.setText(creditRecord == null ? "" : creditRecord);
                            mTvJob.setText(jobType == null ? "" : jobType);
                            mTvShebao.setText(shebao == null ? "" : shebao);
                            mTvGongjijin.setText(gongjijin == null ? "" : gongjijin);
                            mTvCreditCard.setText(havexinyongka == null ? "" : havexinyongka);
                            mTvGongili.setText(zhima == null ? "" : zhima);
                            mTvBaoxian.setText(baoxian == null ? "" : baoxian);
                            mTvNetBuyer.setText(wanggouzhanghao == null ? "" : wanggouzhanghao);
                            // mTvNetSailer displays shoujirenzheng, and onClick passes its text to
                            // PropertyActivity under that key.
                            mTvNetSailer.setText(shoujirenzheng == null ? "" : shoujirenzheng);
                            mTvPersonalCar.setText(isCar == null ? "" : isCar);
                            mTvPersonalHouse.setText(isShops == null ? "" : isShops);
                            mTvZxbg.setText(zhengxinbaogao == null ? "" : zhengxinbaogao);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // ensureEach emits one Permission for each permission requested. So call runs twice per
        // click, once for CAMERA and once for WRITE_EXTERNAL_STORAGE, and only the granted
        // WRITE_EXTERNAL_STORAGE one reaches showPicker.
        RxView.clicks(mIvHead)
                .compose(permissions.ensureEach(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) { //权限被授予
                            // The picker is created on the first granted permission and kept in
                            // imagePicker, so later clicks and onActivityResult use the same
                            // instance; crop is enabled once, at creation.
                            if (imagePicker == null) { //判断是否是第一次构建
                                imagePicker = new ImagePickSelectUtils(UserDetailsActivity.this,
                                        "avatar.jpg");
                                imagePicker.setCrop(true); //剪切
                            }
                            //启动相机或相册
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                imagePicker.showPicker();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) { //权限被拒绝
                            // The permission was denied but can still be requested, so only a
                            // warning toast is shown and the next click asks again.
                            ToastUtils.showToast(UserDetailsActivity.this, "权限被拒绝了,可能无法启动相机或相册!");
                        } else { //权限被永久拒绝
                            // A denial with no rationale means the system will not ask again, so
                            // every later click only repeats this toast.
                            ToastUtils.showToast(UserDetailsActivity.this, "权限永久被拒绝了,无法启动相机或相册!");
                        }
                    }
                });
    }

    /**
     * Stays null until a permission is granted; onActivityResult skips image handling while it is
     * null.
     */
    ImagePickSelectUtils imagePicker; //照片选择

    @Override
    protected void releaseResources() {
        // Clears every view field set in initViews.
        ButterKnife.unbind(UserDetailsActivity.this);
    }

    /**
     * Only the four ids in the annotation reach this method, through the debouncing listeners
     * wired in initViews; any other id falls through the switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_basic, R.id.iv_work, R.id.iv_property})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.iv_basic:
                Intent intentBasic = new Intent(this, BasicInfoActivity.class);
                // The current text is trimmed and sent as extras, and request code 1 routes the
                // result to case 1 of onActivityResult. Phone is sent but not read back there.
                intentBasic.putExtra("name", mTvName.getText().toString().trim());
                intentBasic.putExtra("sex", mTvSex.getText().toString().trim());
                intentBasic.putExtra("city", mTvLocation.getText().toString().trim());
                intentBasic.putExtra("phone", mTvPhone.getText().toString().trim());
                intentBasic.putExtra("birthday", mTvBirthday.getText().toString().trim());
                intentBasic.putExtra("shenfenzheng", mTvIdentity.getText().toString().trim());
                intentBasic.putExtra("credit", mTvCredit.getText().toString().trim());
                startActivityForResult(intentBasic, 1);
                // The custom transition has to follow startActivityForResult so that it applies to
                // this launch.
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.iv_work:
                Intent intentJob = new Intent(this, OfferActivity.class);
                // Unlike the basic-info extras, these are passed untrimmed; request code 2 maps to
                // case 2.
                intentJob.putExtra("job", mTvJob.getText().toString());
                intentJob.putExtra("shebao", mTvShebao.getText().toString());
                intentJob.putExtra("gongjijin", mTvGongjijin.getText().toString());
                startActivityForResult(intentJob, 2);
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.iv_property:
                Intent intentProperty = new Intent(this, PropertyActivity.class);
                // Eight property values go out under these keys with request code 3, and case 3 of
                // onActivityResult reads its own set of keys back.
                intentProperty.putExtra("zhima", mTvGongili.getText().toString());
                intentProperty.putExtra("wanggouzhanghao", mTvNetBuyer.getText().toString());
                intentProperty.putExtra("shoujirenzheng", mTvNetSailer.getText().toString());
                intentProperty.putExtra("car", mTvPersonalCar.getText().toString());
                intentProperty.putExtra("fangchan", mTvPersonalHouse.getText().toString());
                intentProperty.putExtra("creditCard", mTvCreditCard.getText().toString());
                intentProperty.putExtra("baoxian", mTvBaoxian.getText().toString());
                intentProperty.putExtra("zxbg", mTvZxbg.getText().toString());
                startActivityForResult(intentProperty, 3);
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理照相或相册后的图片
        if (imagePicker != null) {
            // Every result is offered to the picker first, including codes 1 to 3; only a non-null
            // bitmap from it starts the upload.
            Bitmap bitmap = imagePicker.getResultBitmap(requestCode, resultCode, data);
            if (bitmap != null) { //压缩图片
                // The compressed copy, not the original, is what gets saved, uploaded and finally
                // shown in mIvHead.
                Bitmap compressScaled = ImageFactory.compressScaled(bitmap, 200, 100);
                uploadAvatar(compressScaled); //上传头像
            }
        }

        // A cancelled or empty result leaves the views unchanged. A key missing from the extras
        // gives null, which setText shows as empty text.
        if (resultCode == RESULT_OK && null != data) { //确定
            switch (requestCode) {
                case 1: //修改基本信息
                    String name = data.getExtras().getString("name");
                    String sex = data.getExtras().getString("sex");
                    String city = data.getExtras().getString("city");
                    String birthday = data.getExtras().getString("birthday");
                    String shenfenzheng = data.getExtras().getString("shenfenzheng");
                    String credit = data.getExtras().getString("credit");
                    mTvName.setText(name);
                    mTvSex.setText(sex);
                    mTvLocation.setText(city);
                    mTvBirthday.setText(birthday);
                    mTvIdentity.setText(shenfenzheng);
                    mTvCredit.setText(credit);
                    break;
                case 2: //修改工作信息
                    String job = data.getExtras().getString("job");
                    String shebao = data.getExtras().getString("shebao");
                    String gongjijin = data.getExtras().getString("gongjijin");
                    mTvJob.setText(job);
                    mTvShebao.setText(shebao);
                    mTvGongjijin.setText(gongjijin);
                    break;
                case 3: //修改资产信息
                    String zhima = data.getExtras().getString("zhima");
                    String wangdianBuyer = data.getExtras().getString("wangdianBuyer");
                    String wangdianSailer = data.getExtras().getString("wangdianSailer");
                    String siche = data.getExtras().getString("siche");
                    String fangchan = data.getExtras().getString("fangchan");
                    String creditCard = data.getExtras().getString("creditCard");
                    String baoxian = data.getExtras().getString("baoxian");
                    String zxbg = data.getExtras().getString("zxbg");
                    mTvGongili.setText(zhima);
                    mTvNetBuyer.setText(wangdianBuyer);
                    mTvNetSailer.setText(wangdianSailer);
                    mTvPersonalCar.setText(siche);
                    mTvPersonalHouse.setText(fangchan);
                    mTvCreditCard.setText(creditCard);
                    mTvBaoxian.setText(baoxian);
                    mTvZxbg.setText(zxbg);
                    break;
            }
        }
    }

    /**
     * Saves the compressed avatar, then starts the upload with the stored token and the path of
     * avatar.jpg in the image directory.
     */
    private void uploadAvatar(final Bitmap bitmap) {
        //1 保存
        FileUtils.saveAvatarBitmap(this, bitmap);

        //2 上传
        final String type = "uploadtouxiang";
        String token = RxApplication.getInstance().getProperty("user.token_user"); //token
        // The file name matches the avatar.jpg name given to the picker; the upload sends this
        // file from disk, not the bitmap in memory.
        String filePath = FileUtils.getImageDirPath(this) + "avatar.jpg"; // 获取图片的绝对路径

        //构建上传图片的请求(type，token, file)
        uploadAvatarRequest(type, token, filePath, bitmap);
    }

    /**
     * Builds and sends the multipart upload, then decrypts the reply. subscribeOn(io) puts the
     * request building and the upload on the io scheduler, and observeOn(computation) moves
     * decryption and parsing there. The subscriber then runs on the main thread, and
     * bindToLifecycle ties the whole chain to the activity.
     */
    private void uploadAvatarRequest(final String type, final String token, final String filePath,
                                     final Bitmap bitmap) {
        // just emits the three strings and buffer(3) gathers them into one list, so the flatMap
        // below runs once and reads type, token and path at indexes 0, 1 and 2.
        Observable.just(type, token, filePath)
                .buffer(3)
                .flatMap(new Func1<List<String>, Observable<AesEntity>>() {
                    @Override
                    public Observable<AesEntity> call(List<String> list) {
                        // Only type and token go into the encrypted url; the path is used only to
                        // build the multipart part.
                        String url = RetrofitUtils.getInstance().encrypt("type", list.get(0), "token", list.get(1));
                        String filePath = list.get(2);
                        // The file's bytes are read when the body is written during the upload, so
                        // a missing file shows up only as an error in onError.
                        File file = new File(filePath);
                        //构建要上传的文件
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),
                                file);
                        //File1是参数名
                        MultipartBody.Part body = MultipartBody.Part.createFormData("File1",
                                file.getName(), requestFile);
                        Observable<AesEntity> uploadAvatar = RetrofitUtils.getInstance().uploadPart(url, body);
                        return uploadAvatar;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<AesEntity>bindToLifecycle()) //绑定生命周期
                .flatMap(new Func1<AesEntity, Observable<AesEntity.RowsBean>>() {
                    @Override
                    public Observable<AesEntity.RowsBean> call(AesEntity aesEntity) {
                        // The encrypted d of each AesEntity row is decoded separately in the map
                        // below.
                        return Observable.from(aesEntity.getRows());
                    }
                })
                .map(new Func1<AesEntity.RowsBean, UploadAvatarEntity>() {
                    @Override
                    public UploadAvatarEntity call(AesEntity.RowsBean rowsBean) {
                        // Decryption and parsing run on the computation thread, and any exception
                        // here ends the stream in onError.
                        String d = rowsBean.getD(); //加密的json串
                        UploadAvatarEntity entity = GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d),
                                UploadAvatarEntity.class); //解密并解析
                        return entity;
                    }
                })
                .flatMap(new Func1<UploadAvatarEntity, Observable<UploadAvatarEntity
                        .UploadBean>>() {
                    @Override
                    public Observable<UploadAvatarEntity.UploadBean> call(UploadAvatarEntity
                                                                                  entity) {
                        // Each UploadBean becomes one onNext, handled on the main thread.
                        return Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadAvatarEntity.UploadBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Errors produce no message, and mIvHead keeps its previous image.
                    @Override
                    public void onError(Throwable e) {
                        // 错误不提示
                    }

                    @Override
                    public void onNext(UploadAvatarEntity.UploadBean uploadBean) {
                        showUploadResult(uploadBean);
                    }

                    private void showUploadResult(UploadAvatarEntity.UploadBean uploadBean) {
                        String result = uploadBean.getResult();
                        String msg = uploadBean.getMsg();

                        // result decides the outcome: fail shows msg as a toast, suc updates the
                        // avatar, token shows msg in an alert, and any other value does nothing.
                        if (TextUtils.equals(result, "fail")) { //上传失败
                            ToastUtils.showToast(UserDetailsActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) { //上传成功
                            // Shows the same compressed bitmap that was uploaded, then notifies
                            // RxBus subscribers through postCode(0, 3).
                            mIvHead.setImageBitmap(bitmap);
                            RxBus.getInstance().postCode(0, 3);
                        } else if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(UserDetailsActivity.this, msg);
                        }
                    }
                });
    }
}
