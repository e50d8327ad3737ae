/*
 * Shows the details of one loan product and routes the user from it to an application page,
 * logging them in first where needed. The product comes from an intent extra or is fetched from
 * the server by id, and setViewData both fills the views and caches the fields that the click
 * handlers later read. Applying goes through loanButtonClick, which either opens an in-app step or
 * calls loginOrJumpPage, and that may show a phone-and-code login dialog. A successful login posts
 * code 1 on the RxBus channel 0, and this activity's own listener answers it by re-checking the
 * login state and calling loanButtonClick again. Each jump to an application page also reports the
 * click to analytics and to the server.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.meijiepro.MeiJieWebViewActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SectionActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelpLoanStep1Activity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.ImageFactory;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.materialdialog.MaterialDialog;
import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;
import okhttp3.Request;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CurrentLoanDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first share click and reused afterwards, so its title, text, image and link
     * stay as they were at that first click.
     */
    private UmShareUtils shareUtils;
    private ShouyeDataV2Entity.HotproBean hotproBean;

    /**
     * Login state as last read from RxApplication; it is refreshed in initData and on RxBus codes
     * 19, 1 and 2.
     */
    boolean isLogin;
    MaterialDialog loginInPopup;
    AppCompatEditText etPhone;
    AppCompatEditText etCode;
    Button btnMsg;
    Button btnVoice;
    private AppCompatButton btnLogin;
    /**
     * Countdown subscriptions for the SMS and voice code buttons; getCode's failure paths
     * unsubscribe whichever of them is non-null and reset its button.
     */
    private Subscription msgSub;
    private Subscription voiceSubscription;


    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llShare;

    private String photo;
    private String shareTitle;
    private int id;
    private String jgname;
    private String miaoshu;
    private ImageView ivIcon;
    private TextView tvQiye;
    private TextView tvCrowd;
    private TextView tvChenggonglv;
    private TextView tvPingjunEdu;
    private TextView tvLilv;
    private TextView tvPjunYongshi;
    private TextView tvQixian;
    private TextView tvEduFanwei;
    private TextView tvZuikuaiTime;
    private TextView tvHuankuanFangshi;
    private TextView tvDaikuanTiaojian;
    private TextView tvShenqingZiliao;
    private TextView tvTitleQita;
    private AppCompatButton btnShenqing;
    /**
     * Application link of the product, set in setViewData; while it is null, loanButtonClick
     * always goes through loginOrJumpPage.
     */
    private String tzlink;
    /**
     * Set only by RxBus code 19 and cleared by each apply click; while true, a product whose link
     * contains "site.example" does not open HelpLoanStep1Activity.
     */
    boolean notUserLogin = false;
    /**
     * Chooses in countDown between the SMS countdown (true) and the voice countdown (false).
     */
    boolean isUserMsg = false;
    private int luntanId;
    private TextView tvLilvtype;
    private TextView tvZuigaoEdu;
    private AppCompatTextView tv_descroption;
    private TextView tvCount;
    private RelativeLayout rlShenqingGonglue;
    private LinearLayout llFuwuRexian;

    @Override
    protected int getLayoutId() { return R.layout.activity_curloan_detail; }

    @Override
    protected void initViews() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_titlebar_title);
        llShare = findView(R.id.ll_share);
        ivIcon = findView(R.id.iv_icon);
        tvQiye = findView(R.id.tv_title);
        tvCrowd = findView(R.id.tv_crowd);
        tvCount = findView(R.id.tv_count);
        tvChenggonglv = findView(R.id.tv_chenggonglv);
        tvPingjunEdu = findView(R.id.tv_pingjun_edu);
        tvLilv = findView(R.id.tv_lilv);
        tvPjunYongshi = findView(R.id.tv_pjun_yongshi);
        tvQixian = findView(R.id.tv_qixian);
        tvEduFanwei = findView(R.id.tv_edu_fanwei);
        tvZuikuaiTime = findView(R.id.tv_zuikuai_time);
        tvHuankuanFangshi = findView(R.id.tv_huankuan_fangshi);
        tvDaikuanTiaojian = findView(R.id.tv_daikuan_tiaojian);
        tvShenqingZiliao = findView(R.id.tv_shenqing_ziliao);
        tvTitleQita = findView(R.id.tv_qita);
        btnShenqing = findView(R.id.btn_shenqing);
        tvLilvtype = findView(R.id.tv_lilvtype);
        tvZuigaoEdu = findView(R.id.tv_zuigao_edu);
        rlShenqingGonglue = findView(R.id.rl_shenqing_gonglue);
        llFuwuRexian = findView(R.id.ll_fuwu_rexian);
        tv_descroption = findView(R.id.tv_miaoshu);
    }

    @Override
    protected void initData() {
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A full product object passed in the extras; when present, it is shown without any
        // network request.
        hotproBean = (ShouyeDataV2Entity.HotproBean) intent.getExtras().getSerializable("recyclerview.Bean");
//消息推送id
        String gpush_product_id = intent.getStringExtra("gpush_product_id");
        // getInt returns 0 when the key is absent, so the push lookup below then searches for pid
        // "0".
        int gpush_payload_id = intent.getExtras().getInt("gpush_payload_id");
        String product_id = intent.getStringExtra("curloan.product_id");
        // The sources are tried in this order: the passed object, then the product id, then the
        // push product id. If none is present, the views stay empty and id stays 0.
        if (hotproBean != null) {
            setViewData();
        } else if (product_id != null){
            getData(product_id);
        }else if (gpush_product_id != null) {
            getData(gpush_product_id);
            // For a push-opened page, the stored payload is marked clicked, the launcher badge is
            // set to the number of rows still unclicked, and code 23 is posted on channel 0. For
            // example, with three unclicked rows including this one, the badge shows 2 after the
            // save.
            GPushPayloadBean bean = DataSupport.where("pid = ?", gpush_payload_id+"").findFirst(GPushPayloadBean.class);
            if (bean != null) {
                bean.setIsclick("1");
                bean.save();
                int i = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class).size();
                ShortcutBadger.applyCount(this, i);
                RxBus.getInstance().postCode(0, 23);
            }
        }
        // Read after the data request has been started; the request is asynchronous, so this does
        // not wait for the product to load.
        isLogin = RxApplication.getInstance().isLoggedIn();
        addRxEvent();
    }

    private void addRxEvent() {
        // Listens on RxBus channel 0 for integer codes and reacts to 19, 1, 2 and 7; any other
        // code is ignored.
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(integer -> {
            switch (integer) {
                // Same as code 1 but with notUserLogin set first, so a product with an in-site
                // link is not opened in HelpLoanStep1Activity.
                case 19:
                    notUserLogin = true;
                    RxApplication.getInstance().loadUserInfo();
                    isLogin = RxApplication.getInstance().isLoggedIn();
                    loanButtonClick();
                    break;
                // Posted among others by beginLogin on success; reloading the user info and
                // retrying loanButtonClick lets the apply click that asked for login go on.
                case 1:
                    RxApplication.getInstance().loadUserInfo();
                    isLogin = RxApplication.getInstance().isLoggedIn();
                    loanButtonClick();
                    break;
                case 2:
                    RxApplication.getInstance().clearUserInfo();
                    isLogin = RxApplication.getInstance().isLoggedIn();
                    break;
                case 7:
                    finish();
                    break;
            }
        }));

    }

    /**
     * Fetches one product by id for the current city and shows a progress dialog from onStart
     * until completion or error.
     */
    private void getData(String gpush_product_id) {
        RetrofitUtils.getInstance()
                .postHotproHome(RetrofitUtils.getInstance().toMap("type", "getZaixiandaigengxinxiangxi", "id", gpush_product_id, "city", SpUtils.getString("city")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseEntity<ShouyeDataV2Entity.HotproBean>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(context, "网络连接失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseEntity<ShouyeDataV2Entity.HotproBean> entity) {
                        // Only the first row is used; it replaces hotproBean, so the click
                        // handlers then work with this product.
                        hotproBean = entity.getRows().get(0);
                        setViewData();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("加载中..");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setViewData() {

        // These fields are kept for the click and share handlers; before this runs, they hold
        // their defaults (id 0, null strings).
        id = hotproBean.getId();


        photo = hotproBean.getPhoto();

        shareTitle = hotproBean.getTitle();

        jgname = hotproBean.getJgName();

        String name = hotproBean.getJobtypes();

        int shenqingcount = hotproBean.getShenqingcount();

        double pjed = hotproBean.getPjed();

        String pjshijian = hotproBean.getPjshijian();
        double lilv = hotproBean.getLilv();
        miaoshu = hotproBean.getComment();
        String minqx = hotproBean.getMinqx();
        String maxqx = hotproBean.getMaxqx();
        double mined = hotproBean.getMined();
        double maxed = hotproBean.getMaxed();
        String maxshijian = hotproBean.getMaxshijian();
        String dkfs = hotproBean.getDkfs();
        String shenqingtiaojian = hotproBean.getShenqingtiaojian();
        String shenqingziliao = hotproBean.getShenqingziliao();
        String qita = hotproBean.getQita();

        tzlink = hotproBean.getTzlink();
        Logger.e("link=" +tzlink);
        final int lilvtype = hotproBean.getLilvtype();
        luntanId = hotproBean.getLuntanId();
        String pjqx = hotproBean.getPjqx();//平均期限
        String pjqxEmployer1 = hotproBean.getPjqxEmployer1();//平均期限


        // The image host comes from the system property "rx99dai.imgSite" when it is set, with the
        // given default otherwise; the share board always uses the default host.
        String url = System.getProperty("rx99dai.imgSite", "https://img.site.example/") + photo;

        Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.logoshuiyin120)
                .into(ivIcon);
        tvQiye.setText(shareTitle + "—" + jgname);
        tvCrowd.setText(name);
        tvCount.setText("申请人数 : " + shenqingcount + "人");
        tvChenggonglv.setText(pjqx + pjqxEmployer1);
        tvPingjunEdu.setText(pjed + "万");
        tvPjunYongshi.setText(pjshijian);


        tvZuikuaiTime.setText(maxshijian);

        tvHuankuanFangshi.setText(dkfs);
        tvZuigaoEdu.setText(maxed + "万");


        // Any lilvtype other than 0, 1 or 2 leaves the label text as the layout set it.
        if (lilvtype == 0) tvLilvtype.setText("月利率");
        else if (lilvtype == 1) tvLilvtype.setText("年利率");
        else if (lilvtype == 2) tvLilvtype.setText("日利率");

        String lilvStrWithZeroTrim = null;
        String lilvStrWithTwoZeroTrim = null;
        String lilvStrWithOneZeroTrim = null;

        // 日利率保留四位小数并去掉末尾的零
        if (lilvtype == 2) {
            // Keeps four decimals, e.g. 0.008 formats as ".0080" and becomes "0.0080" on the next
            // line.
            DecimalFormat format = new DecimalFormat(".0000");
            String lilvStr = format.format(lilv);
            if (lilvStr.startsWith(".")) lilvStr = "0" + lilvStr;// .0080 -> 0.0080
            // At most two trailing zeros are trimmed. For example "0.0080" becomes "0.008",
            // "0.0500" becomes "0.05", and "0.1000" becomes "0.10".
            if (lilvStr.charAt(lilvStr.length() - 1) == '0') {
                lilvStrWithOneZeroTrim = lilvStr.substring(0, lilvStr.length() - 1);
                if (lilvStr.charAt(lilvStr.length() - 2) == '0')
                    lilvStrWithTwoZeroTrim = lilvStr.substring(0, lilvStr.length() - 2);
            }
            // The two-zero trim wins over the one-zero trim, and the untrimmed string is used when
            // the last digit is not zero.
            lilvStrWithZeroTrim = lilvStrWithTwoZeroTrim != null ? lilvStrWithTwoZeroTrim
                    : lilvStrWithOneZeroTrim != null ? lilvStrWithOneZeroTrim : lilvStr;
        }

        // For monthly and yearly rates, no trimming is done and the double is printed as it is,
        // e.g. 1.5 shows as "1.5%".
        tvLilv.setText(lilvStrWithZeroTrim == null ?
                lilv + "%" : lilvStrWithZeroTrim + "%");


        Pattern pattern = Pattern.compile("\\d+");
        //申请期限显示处理
        if (minqx != null) {
            // For example, minqx "3个月" and maxqx "12个月" show as "3-12个月". When minqx is null, the
            // term view keeps its layout text.
            Matcher matcher = pattern.matcher(minqx);
            // Only the first run of digits in minqx is shown. If minqx holds no digit, it is
            // shown as it is. maxqx is shown as it is.
            String find = matcher.find() ? matcher.group() : minqx;
            tvQixian.setText(find + "-" + maxqx);
        }
        // Amounts are printed as doubles, e.g. 0.5 and 5.0 show as "0.5-5.0万".
        tvEduFanwei.setText(mined + "-" + maxed + "万");

        tvDaikuanTiaojian.setText(Html.fromHtml(shenqingtiaojian));
        tvShenqingZiliao.setText(Html.fromHtml(shenqingziliao));

        // Both condition fields go through Html.fromHtml; the extra notes are shown only when
        // non-null.
        if (qita != null) tvTitleQita.setText(Html.fromHtml(qita));
        tv_descroption.setText(miaoshu);


    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        llShare.setOnClickListener(this);
        btnShenqing.setOnClickListener(this);
        rlShenqingGonglue.setOnClickListener(this);
        llFuwuRexian.setOnClickListener(this);
    }

    @Override
    protected void releaseResources() {
        // Stops any running code countdown so no tick touches the dialog buttons after release.
        if (msgSub != null) msgSub.unsubscribe();
        if (voiceSubscription != null) voiceSubscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shenqing://申请贷款
                // A direct click always clears the flag left by code 19, so the normal path
                // through loanButtonClick is taken.
                notUserLogin = false;
                loanButtonClick();
                break;
            case R.id.rl_shenqing_gonglue://申请攻略
                // Opens the forum section for this product, passing the id and title cached by
                // setViewData.
                new IntentUtils
                        .Builder(context)
                        .setTargetActivity(SectionActivity.class)
                        .putInt("fid", luntanId)
                        .putString("name", shareTitle)
                        .build()
                        .start(true);
                break;
            case R.id.ll_fuwu_rexian:// 服务热线
                new IntentUtils.Builder(context)
                        .setAction(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:" + "4000000000"))
                        .build()
                        .start(false);
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.ll_share:
                showShareBoard();
                break;
        }
    }

    private void showShareBoard() {
        // The board is built only once; later clicks just reopen it.
        if (shareUtils == null) {
            SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
            shareUtils = new UmShareUtils.Builder(this)
                    .setDisplayList2(medias)
                    .setTitle(jgname + " - " + shareTitle)
                    .setText(miaoshu)
                    .setImageUrl("https://img.site.example/" + photo)
                    .setTargetUrl("http://m.site.example/online/zaixiandaiDetail.aspx?id=" + id)
                    .build();
            shareUtils.openShareBoard();
        } else {
            shareUtils.openShareBoard();
        }
    }


    final void loanButtonClick() {
        // Links without "site.example" (or no link at all) go through the login check and then to
        // an external page. In-site links open HelpLoanStep1Activity and report the click at once,
        // with no login check here.
        if (tzlink == null || !tzlink.contains("site.example")) { //如果申请url不是本站的
            loginOrJumpPage();
        } else {
            if (!notUserLogin) {
                startActivityWithAnim(context, HelpLoanStep1Activity.class);
                reportClickEvent();
            }
        }
    }

    private void loginOrJumpPage() {
        // When logged out, only a user type of "1" is asked to log in through the dialog; any
        // other or null type goes to the page without logging in.
        if (isLogin) {
            toJumpToPage();
        } else {
            String type_user = RxApplication.getInstance().getTypeUser();
            if (type_user != null && type_user.equals("1")) {
                showPopup();
            } else {
                toJumpToPage();
            }
        }
    }

    private void toJumpToPage() {
        // Products 53 and 144 each open a dedicated activity, and 144 also gets the title and
        // link. Whichever branch runs, the click is reported afterwards.
        if (id == 53) {
            new IntentUtils.Builder(context)//特殊产品处理
                    .setTargetActivity(PinganUserInfoActivity.class)
                    .build()
                    .start(true);
        } else if (id == 144) {
            new IntentUtils.Builder(context)//特殊产品处理
                    .setTargetActivity(MeiJieWebViewActivity.class)
                    .putString("loan.TITLE", shareTitle)
                    .putString("loan.URL", tzlink)
                    .build()
                    .start(true);
        }else if (tzlink != null && tzlink.contains("partner.example")) {//特殊产品处理
            String token = RxApplication.getInstance().getProperty("user.token_user");
            new IntentUtils.Builder(context)
                    .setTargetActivity(ShenqingDaikuanActivity.class)
                    .putString("loan.TITLE", shareTitle)
                    .putString("loan.URL", tzlink + "?token=" + token)
                    .build()
                    .start(true);
        }
        else {
            new IntentUtils.Builder(context)
                    .setTargetActivity(ShenqingDaikuanActivity.class)
                    .putString("loan.TITLE", shareTitle)
                    .putString("loan.URL", tzlink)
                    .build()
                    .start(true);
        }

        reportClickEvent();
    }

    private void reportClickEvent() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Sends two analytics events: the product click keyed by title, and a payment event with
        // amount "1".
        map.put("productClick", shareTitle);
        MobclickAgent.onEvent(CurrentLoanDetailsActivity.this, "productClick", map);
        ArrayMap<String, String> ecommMap = new ArrayMap<>();
        ecommMap.put("amount", "1");
        MobclickAgent.onEvent(this, "__finish_payment", ecommMap);
        //上报产品点击
        String token = RxApplication.getInstance().getProperty("user.token_user");

        // A missing token is sent as an empty string rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        String appnam前缀 = RxApplication.getInstance().getAppName();
        String imei = RxApplication.getInstance().getImei();
        Logger.e("appname : " + appnam前缀 + "imei : " + imei);


        // Reports the click to the server as a form post. The channel is "android" when the app
        // name is empty and otherwise the name plus "-android" (e.g. "abc" gives "abc-android"),
        // and the device id goes under the key "idfa". The response is only logged, and errors are
        // ignored.
        RetrofitUtils.getInstance().postForm(new OkHttpUtilsLisenter() {
            @Override
            public void onBefore(Request request, int id) {

            }

            @Override
            public void onAfter(int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("res :" + response);
            }
        }, "decrypted.aspx",
                "type", "getdjzxd",
                "qudao", appnam前缀.isEmpty() ? "android" : appnam前缀 + "-android",
                "id", id + ""
                , "idfa", imei
                , "token", token
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are forwarded only for RESULT_OK with non-null data; in any other case,
        // neither the share API nor super gets the result.
        if (RESULT_OK == resultCode && data != null) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @SuppressLint("PrivateResource")
    private void showPopup() {
        // The dialog and its click bindings are built on first use and then reused, so the entered
        // phone number and a running countdown survive closing and reopening.
        if (loginInPopup == null) {
            View contentView = View.inflate(this, R.layout.dia_shishidai_login, null);
            contentView.findViewById(R.id.iv_guanbi).setOnClickListener(view -> loginInPopup.dismiss());

            etPhone = (AppCompatEditText) contentView.findViewById(R.id.et_phone);
            etCode = (AppCompatEditText) contentView.findViewById(R.id.et_yzm);
            btnMsg = (Button) contentView.findViewById(R.id.btn_msg);
            btnVoice = (Button) contentView.findViewById(R.id.btn_voice);
            btnLogin = (AppCompatButton) contentView.findViewById(R.id.btn_login);

            RxViewUtils.bindClick(btnMsg, 1, () -> {
                String phoneStr = etPhone.getText().toString().trim();
                // Accepts exactly eleven digits starting with 1; anything else only shows a toast
                // and starts no countdown.
                if (!phoneStr.matches("[1]\\d{10}")) {
                    ToastUtils.showToast(context, "请输入正确的手机号.");
                } else {
                    isUserMsg = true;
                    countDown(phoneStr);
                }
            });
            RxViewUtils.bindClick(btnVoice, 1, () -> {
                String phoneStr = etPhone.getText().toString().trim();
                if (!phoneStr.matches("[1]\\d{10}")) {
                    ToastUtils.showToast(context, "请输入正确的手机号.");
                } else {
                    isUserMsg = false;
                    countDown(phoneStr);
                }
            });

            RxViewUtils.bindClick(btnLogin, 1, () -> {
                String phoneStr = etPhone.getText().toString().trim();
                if (!phoneStr.matches("[1]\\d{10}")) {
                    ToastUtils.showToast(context, "请输入正确的手机号.");
                } else {
                    String phoneCode = etCode.getText().toString().trim();
                    if (phoneCode.isEmpty()) {
                        ToastUtils.showToast(context, "请输入验证码.");
                    } else {
                        beginLogin(phoneStr, phoneCode);
                    }
                }
            });
            // Touching outside does not close it; the close icon or a successful login does.
            loginInPopup = new MaterialDialog(this)
                    .setView(contentView)
                    .setCanceledOnTouchOutside(false);
            loginInPopup.show();
        } else loginInPopup.show();
    }


    /**
     * @param phoneNumber (手机号)
     * 开始获取验证码
     */
    private void countDown(String phoneNumber) {
        //短信
        if (isUserMsg) {
            // Emits 0 to 59 once per second and then completes, so the button is locked for about
            // 60 seconds. It is disabled from the first tick, one second after the click.
            msgSub = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> RxViewUtils.setEnabled(btnMsg, false))
                    .subscribe(new Subscriber<Long>() {

                        // The code request is sent once, when the countdown subscribes, and not on
                        // every tick.
                        @Override
                        public void onStart() {
                            super.onStart();
                            RxViewUtils.setText(btnMsg, "60秒后重试");
                            getCode("UserRegisteredSMSNO99", phoneNumber);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onCompleted() {
                            RxViewUtils.setText(btnMsg, "重新获取验证码");
                            RxViewUtils.setEnabled(btnMsg, true);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Shows the seconds left, e.g. tick 0 shows 59 and tick 59 shows 0,
                            // just before onCompleted re-enables the button.
                            RxViewUtils.setText(btnMsg, (59 - aLong) + "秒后重试");

                        }
                    });
        } else { //语音
            // Same countdown as the SMS branch, but for the voice button and the voice request
            // type.
            voiceSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> RxViewUtils.setEnabled(btnVoice, false))
                    .subscribe(new Subscriber<Long>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            RxViewUtils.setText(btnVoice, "60秒后重试");
                            getCode("UserLoginSpeechNO99", phoneNumber);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onCompleted() {
                            RxViewUtils.setText(btnVoice, "重新获取验证码");
                            RxViewUtils.setEnabled(btnVoice, true);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            RxViewUtils.setText(btnVoice, (59 - aLong) + "秒后重试");

                        }
                    });
        }
    }

    /**
     * 获取手机验证码
     * type：短信或语音验证码类型
     * mob : 手机号
     */
    private void getCode(String smsSpeech, String phoneNumber) {
        // Sends the encrypted request, decrypts the "d" field of the response into a
        // DuanxinEntity, and emits each of its rows separately.
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", smsSpeech, "mob", phoneNumber))
                .compose(bindToLifecycle())
                .map(rowsBean -> {
                    String d = rowsBean.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), DuanxinEntity.class);
                })
                .flatMap(new Func1<DuanxinEntity, Observable<DuanxinEntity.DuanxinBean>>() {
                    @Override
                    public Observable<DuanxinEntity.DuanxinBean> call(DuanxinEntity duanxinEntity) {
                        return toSmsBeans(duanxinEntity);
                    }

                    public Observable<DuanxinEntity.DuanxinBean> toSmsBeans(DuanxinEntity duanxinEntity) {
                        return Observable.from(duanxinEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DuanxinEntity.DuanxinBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "网络连接失败,请检查网络");
                        // On a network error, both countdowns are stopped and both buttons reset,
                        // whichever one was clicked.
                        if (msgSub != null) {
                            msgSub.unsubscribe();
                            RxViewUtils.setText(btnMsg, "重新获取验证码");
                            RxViewUtils.setEnabled(btnMsg, true);
                        }
                        if (voiceSubscription != null) {
                            voiceSubscription.unsubscribe();
                            RxViewUtils.setText(btnVoice, "重新获取验证码");
                            RxViewUtils.setEnabled(btnVoice, true);
                        }
                    }

                    @Override
                    public void onNext(DuanxinEntity.DuanxinBean bean) {
                        handelSmsresult(bean);
                    }

                    public void handelSmsresult(DuanxinEntity.DuanxinBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        // Only "fail" stops the countdowns and shows the server message; "suc" and
                        // any other result let the countdown run on.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(context, msg);
                            if (msgSub != null) {
                                msgSub.unsubscribe();
                                RxViewUtils.setText(btnMsg, "重新获取验证码");
                                RxViewUtils.setEnabled(btnMsg, true);
                            }
                            if (voiceSubscription != null) {
                                voiceSubscription.unsubscribe();
                                RxViewUtils.setText(btnVoice, "重新获取验证码");
                                RxViewUtils.setEnabled(btnVoice, true);
                            }
                        } else if (TextUtils.equals(result, "suc")) {
                        }
                    }
                });
    }

    /**
     * 登录
     * mob : 手机号
     * token :
     * yzm :验证码
     * laiyuan ：来源
     */
    private void beginLogin(String phoneStr, String phoneCode) {
        // Sends the phone, code, device id, app name, push client id and city encrypted. Each
        // returned row is handled on the main thread, with a progress dialog shown from start to
        // end.
        String token = RxApplication.getInstance().getUniqueId();
        String laiyuan = RxApplication.getInstance().getAppName();
        String xitong = "Android";
        String clientid = PushManager.getInstance().getClientid(CurrentLoanDetailsActivity.this);
        String city = SpUtils.getString("city");
        RetrofitUtils.getInstance()
                .fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", "ToolUserRegistereddkyh", "mob", phoneStr
                        , "token", token, "yzm", phoneCode, "xitong", xitong, "laiyuan", laiyuan, "clientid", clientid, "city", city))
                .compose(bindToLifecycle())
                .map(rowsBean -> {
                    String d = rowsBean.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), UserLoginEntity.class);
                })
                .flatMap(new Func1<UserLoginEntity, Observable<UserLoginEntity.LoginBean>>() {
                    @Override
                    public Observable<UserLoginEntity.LoginBean> call(UserLoginEntity LoginEntity) {
                        return toLoginBeans(LoginEntity);
                    }

                    public Observable<UserLoginEntity.LoginBean> toLoginBeans(UserLoginEntity LoginEntity) {
                        return Observable.from(LoginEntity.getRows());
                    }
                })
                .doOnNext(loginBean -> {
                    // When a row has a photo URL, the avatar is loaded at once with a blocking
                    // call and saved; a failed load is only printed and nothing is saved.
                    String photo = loginBean.getPhoto();
                    if (!(TextUtils.isEmpty(photo))) {
                        Logger.e("photourl--- " + photo);
                        Observable.just(photo)
                                .map(s -> {
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = ImageFactory.loadBitmapSync(context, s);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return bitmap;
                                })
                                .subscribe(bitmap -> {
                                    if (bitmap != null) {
                                        FileUtils.saveAvatarBitmap(context, bitmap);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginEntity.LoginBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("登录中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(UserLoginEntity.LoginBean loginBean) {
                        handelLoginResult(loginBean);
                    }

                    public void handelLoginResult(UserLoginEntity.LoginBean loginBean) {

                        String result = loginBean.getResult();
                        String msg = loginBean.getMsg();
                        String userid = loginBean.getUserid();
                        String name = loginBean.getName();
                        String sex = loginBean.getSex();
                        String token = loginBean.getToken();
                        String tokenDkuser = loginBean.getDkuser();
                        String isFinish = loginBean.getIswanzheng();
                        // "fail" only shows the server message and leaves the dialog open; any
                        // result other than "fail" or "suc" does nothing.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(context, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // Builds the stored user from the response: a login state of 1, a
                            // status of "0", and the mobile number taken from the entered phone
                            // rather than the server.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setLoginState(1);
                            userInfo.setUserId(userid);
                            userInfo.setName(name);
                            // Only "0" maps to 男, and any other value, null included, maps to 女.
                            if (TextUtils.equals(sex, "0")) userInfo.setSex("男");
                            else userInfo.setSex("女");
                            userInfo.setMobile(phoneStr);
                            userInfo.setToken(token);
                            userInfo.setStatus("0");
                            // A missing dkuser value is stored as an empty string.
                            userInfo.setDkuser(tokenDkuser == null ? "" : tokenDkuser);
                            RxApplication.getInstance().saveUserInfo(userInfo);
                            MobclickAgent.c(phoneStr);
                            // Code 1 makes this activity's own RxBus listener reload the user info
                            // and retry loanButtonClick, which sends the user on to the product
                            // page now that isLogin is true.
                            RxBus.getInstance().postCode(0, 1);
                            ToastUtils.showToast(context, "登录成功");

                            // The dialog is closed only after the user is saved and the event
                            // posted.
                            loginInPopup.dismiss();

                        }
                    }
                });

    }


}
