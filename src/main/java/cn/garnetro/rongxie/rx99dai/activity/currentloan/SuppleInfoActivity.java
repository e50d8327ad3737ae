/*
 * Shows and edits six yes/no-style profile answers (credit card, Zhima score, e-commerce account,
 * job identity, credit report and phone real-name check) for the logged-in user. When the screen
 * starts, it sends an encrypted GetUserInfo request and decrypts each returned row. It then fills
 * one text view per answer, using "--请选择--" when a value is blank. Tapping a row opens a list
 * dialog tied to that row's text view, and submit reads the six texts back, maps each label to a
 * code and sends an encrypted EditUserInfonew request. The text views are the only state shared by
 * loading, the dialogs and submit, so every label a dialog offers must match a case in submit's
 * switches. Both requests read the token from the application property "user.token_user", and a
 * "token" result shows the server's message in an alert.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserBasicInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SuppleInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;

    private TextView titleText;
    /**
     * Clickable row containers; each one opens the chooser for the text view of the same prefix.
     */
    private RelativeLayout xykLayout, zfbLayout, dszhLayout, zysfLayout, zxbgLayout, smrzLayout;
    /**
     * These views both display each answer and hold it: submit reads their text, so any text
     * outside submit's cases counts as "not chosen".
     */
    private TextView xykText, zfbText, dszhText, zysfText, zxbgText, smrzText;
    private AppCompatButton submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.act_buchong_xinxi;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_titlebar_title);
        xykLayout = (RelativeLayout) findView(R.id.rl_xyk);
        zfbLayout = (RelativeLayout) findView(R.id.rl_zfb);
        dszhLayout = (RelativeLayout) findView(R.id.rl_dszh);
        zysfLayout = (RelativeLayout) findView(R.id.rl_zysf);
        zxbgLayout = (RelativeLayout) findView(R.id.rl_zxbg);
        smrzLayout = (RelativeLayout) findView(R.id.rl_smrz);

        xykText = (TextView) findView(R.id.tv_xyk);
        zfbText = (TextView) findView(R.id.tv_zfb);
        dszhText = (TextView) findView(R.id.tv_dszh);
        zysfText = (TextView) findView(R.id.tv_zysf);
        zxbgText = (TextView) findView(R.id.tv_zxbg);
        smrzText = (TextView) findView(R.id.tv_smrz);

        submitButton = (AppCompatButton) findView(R.id.btn_tijiao);
    }

    @Override
    protected void initData() {
        titleText.setText("补充信息页");
        // Runs after the title is set; views are already bound by initViews, which bindUserInfo
        // relies on.
        loadUserInfo();
    }

    private void loadUserInfo() {
        RetrofitUtils util = RetrofitUtils.getInstance();
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a late response
        // is not delivered to a finished screen.
        util.fetchEncryptedRows(buildUserInfoRequest())
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity.RowsBean rowsBean) {
                        // Field d carries the encrypted payload; it is decrypted to JSON and
                        // parsed into UserInfoEntity before any view is touched.
                        String d = rowsBean.getD();
                        String json = RetrofitUtils.getInstance().decrypt(d);
                        UserInfoEntity o = GsonUtil.fromJson(json, UserInfoEntity.class);
                        return o;
                    }
                })
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        // Emits each row on its own, so bindUserInfo runs once per row and the
                        // last row's values stay on screen; an empty list leaves the layout's
                        // default texts.
                        return Observable.from(userInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, decryption and parse failures all end up here; views keep
                        // whatever they showed before.
                        Logger.e("loadUserInfo error=" + e);
                        ToastUtils.showToast(context, "加载信息失败");
                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        bindUserInfo(rowsBean);
                    }

                    private void bindUserInfo(UserInfoEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();

                        String shenfen = rowsBean.getJobType(); // 身份为工作性质
                        String xyk = rowsBean.getHavexinyongka();
                        String zhima = rowsBean.getZhima();
                        String wanggouzhanghao = rowsBean.getWanggouzhanghao();
                        String shoujirenzheng = rowsBean.getShoujirenzheng();
                        String zhengxinbaogao = rowsBean.getZhengxinbaogao();

                        // A "token" result shows the server message and binds nothing, so every
                        // row keeps its current text.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(context, msg);
                        } else {
                            // The job type is taken as the identity text; a blank value becomes
                            // the placeholder that submit treats as unanswered.
                            zysfText.setText(shenfen.equals("") ? "--请选择--" : shenfen);
                            String s = zysfText.getText().toString().trim();
                            // The job dialog offers only 上班族 and 企业主, so these two server values
                            // are reset. Example: the server returns "个体户", the row shows
                            // "--请选择--" and submit then asks for a job until one is picked.
                            if (s.equals("个体户") || s.equals("无固定职业")) {
                                zysfText.setText("--请选择--");
                            }

                            // Non-blank values are shown as returned; anything other than 有 or 无
                            // (是 or 否 for real-name) falls to submit's default case.
                            xykText.setText(xyk.equals("") ? "--请选择--" : xyk);
                            zfbText.setText(zhima.equals("") ? "--请选择--" : zhima);
                            dszhText.setText(wanggouzhanghao.equals("") ? "--请选择--" : wanggouzhanghao);
                            smrzText.setText(shoujirenzheng.equals("") ? "--请选择--" : shoujirenzheng);
                            zxbgText.setText(zhengxinbaogao.equals("") ? "--请选择--" : zhengxinbaogao);
                        }
                    }
                });
    }

    private String buildUserInfoRequest() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        // encrypt takes alternating key and value arguments, here the request type and the token.
        return RetrofitUtils.getInstance().encrypt("type", "GetUserInfo", "token", token);
    }

    @Override
    protected void initListeners() {
        // Back, the six rows and submit all share this activity as listener; onClick tells them
        // apart by view id.
        backButton.setOnClickListener(this);
        xykLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        dszhLayout.setOnClickListener(this);
        zysfLayout.setOnClickListener(this);
        zxbgLayout.setOnClickListener(this);
        smrzLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.rl_xyk:
                showSelectDialog("信用卡选择", xykText);
                break;
            case R.id.rl_zfb:
                showSelectDialog("芝麻分", zfbText);
                break;
            case R.id.rl_dszh:
                showSelectDialog("电商账号", dszhText);
                break;
            case R.id.rl_zysf:
                showJobDialog();
                break;
            case R.id.rl_zxbg:
                showSelectDialog("征信报告", zxbgText);
                break;
            case R.id.rl_smrz:
                showRealNameDialog();
                break;
            case R.id.btn_tijiao:
                submit();
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    private void showSelectDialog(String tag, final TextView accept) {
        // The options 有 and 无 become codes "0" and "1" in submit, so they must keep this exact
        // spelling.
        List<String> yesno = MdDialogUtils.toList("有", "无");
        MdDialogUtils.showListDialog(this, yesno, tag, accept);
    }

    private void showJobDialog() {
        // Only two of the five job labels submit accepts are offered here; 大学生 can still arrive
        // from the server and pass submit.
        List<String> job = MdDialogUtils.toList("上班族", "企业主");
        MdDialogUtils.showListDialog(this, job, "选择职业", zysfText);
    }

    private void showRealNameDialog() {
        // 是 and 否 become "0" and "1" for the real-name field.
        List<String> boolText = MdDialogUtils.toList("是", "否");
        MdDialogUtils.showListDialog(this, boolText, "手机实名认证", smrzText);
    }

    /**
     * Checks fields in a fixed order; the first unanswered one shows a toast and returns, so no
     * request is sent until all six map to codes.
     */
    private void submit() {
        String xykStr = xykText.getText().toString();
        String zfbStr = zfbText.getText().toString();
        String dszhStr = dszhText.getText().toString();
        String zysfStr = zysfText.getText().toString();
        String zxbgStr = zxbgText.getText().toString();
        String smrzStr = smrzText.getText().toString();

        String xyk, zfb, dszh, zysf, zxbg, smrz;

        // Example: the text "有" gives xyk "0", while "--请选择--" reaches default and stops the
        // submit.
        switch (xykStr) {
            case "有":
                xyk = "0";
                break;
            case "无":
                xyk = "1";
                break;
            default:
                ToastUtils.showToast(this, "请选择信用卡");
                return;
        }
        switch (zfbStr) {
            case "有":
                zfb = "0";
                break;
            case "无":
                zfb = "1";
                break;
            default:
                ToastUtils.showToast(this, "请选择芝麻分");
                return;
        }
        switch (dszhStr) {
            case "有":
                dszh = "0";
                break;
            case "无":
                dszh = "1";
                break;
            default:
                ToastUtils.showToast(this, "请选择电商账号");
                return;
        }
        // Five labels map to fixed server codes; for instance "企业主" is sent as "208".
        switch (zysfStr) {
            case "上班族":
                zysf = "210";
                break;
            case "企业主":
                zysf = "208";
                break;
            case "个体户":
                zysf = "209";
                break;
            case "大学生":
                zysf = "445";
                break;
            case "无固定职业":
                zysf = "211";
                break;
            default:
                ToastUtils.showToast(this, "请选择职业身份");
                return;
        }
        switch (zxbgStr) {
            case "有":
                zxbg = "0";
                break;
            case "无":
                zxbg = "1";
                break;
            default:
                ToastUtils.showToast(this, "请选择征信报告");
                return;
        }
        // Labels go first to an index, -1 for anything else including the placeholder, and then to
        // a code; the result matches a direct switch.
        int index = -1;
        switch (smrzStr) {
            case "是":
                index = 0;
                break;
            case "否":
                index = 1;
                break;
        }
        switch (index) {
            case 0:
                smrz = "0";
                break;
            case 1:
                smrz = "1";
                break;
            default:
                ToastUtils.showToast(this, "请选择手机实名认证");
                return;
        }
        // Reached only when all six codes are set.
        submitBasicInfo(xyk, zfb, dszh, zysf, zxbg, smrz);
    }

    private void submitBasicInfo(String xyk, String zfb, String dszh, String zysf, String zxbg, String smrz) {
        RetrofitUtils util = RetrofitUtils.getInstance();
        // Uses the same decrypt-and-parse pipeline as loadUserInfo, with BasicInfoBean rows
        // instead.
        util.fetchEncryptedRows(buildEditInfoRequest(xyk, zfb, dszh, zysf, zxbg, smrz))
                .compose(bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserBasicInfoEntity>() {
                    @Override
                    public UserBasicInfoEntity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        String json = RetrofitUtils.getInstance().decrypt(d);
                        Logger.e("json=" + json);
                        UserBasicInfoEntity o = GsonUtil.fromJson(json, UserBasicInfoEntity.class);
                        return o;
                    }
                })
                .flatMap(new Func1<UserBasicInfoEntity, Observable<UserBasicInfoEntity.BasicInfoBean>>() {
                    @Override
                    public Observable<UserBasicInfoEntity.BasicInfoBean> call(UserBasicInfoEntity userBasicInfoEntity) {
                        // Each row is passed to handleBasicResult on its own, so with several rows
                        // each one can finish, toast or alert.
                        return Observable.from(userBasicInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBasicInfoEntity.BasicInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribing, before the request, on the click's
                        // thread, which is the main thread, so the dialog can be shown here.
                        showProgressDialog("提交中..");
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after every row has been handled; an empty row list
                        // only dismisses it.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog must be closed on failure as well, or it would stay on
                        // screen.
                        dismissProgressDialog();
                        Logger.e("submitBasicInfo error=" + e);
                        ToastUtils.showToast(context, "提交失败");
                    }

                    @Override
                    public void onNext(UserBasicInfoEntity.BasicInfoBean basicInfoBean) {
                        handleBasicResult(basicInfoBean);
                    }

                    private void handleBasicResult(UserBasicInfoEntity.BasicInfoBean basicInfoBean) {
                        String result = basicInfoBean.getResult();
                        String msg = basicInfoBean.getMsg();

                        // "suc" closes the screen, "fail" shows the server message, "token" shows
                        // an alert; any other result does nothing beyond the dismissal in
                        // onCompleted.
                        if (result.equals("suc")) {
                            finishWithAnim();
                        } else if (result.equals("fail")) {
                            ToastUtils.showToast(context, msg);
                        } else if (result.equals("token")) {
                            MdDialogUtils.showAlert(context, msg);
                        }
                    }
                });
    }

    /**
     * Builds the encrypted edit request with editType "zichan"; the keys reuse the names of the
     * getters bindUserInfo reads, with the job code under "shenfen".
     */
    private String buildEditInfoRequest(String xyk, String zfb, String dszh, String zysf, String zxbg, String smrz) {
        String token = RxApplication.getInstance().getProperty("user.token_user");

        return RetrofitUtils.getInstance()
                .encrypt("type", "EditUserInfonew",
                        "editType", "zichan",
                        "token", token,
                        "shenfen", zysf,
                        "xyk", xyk,
                        "zhima", zfb,
                        "wanggouzhanghao", dszh,
                        "shoujirenzheng", smrz,
                        "zhengxinbaogao", zxbg);
    }
}
