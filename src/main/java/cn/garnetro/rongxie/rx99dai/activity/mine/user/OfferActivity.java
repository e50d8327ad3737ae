/*
 * Edits the user's job, social-insurance and housing-fund info. initData fills three text views
 * from intent extras, and tapping a row opens a list dialog that shows the choices into the
 * matching text view. Save reads the labels back, turns them into the codes sent to the server,
 * and submits them with the stored token. On "suc" the labels are returned to the caller through
 * setResult(RESULT_OK) and the activity finishes; "fail" shows a toast and "token" shows an alert.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.content.Intent;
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserBasicInfoEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class OfferActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_job)
    TextView mTvJob;
    @Bind(R.id.rl_job)
    RelativeLayout mRlJob;
    @Bind(R.id.tv_shebao)
    TextView mTvShebao;
    @Bind(R.id.rl_shebao)
    RelativeLayout mRlShebao;
    @Bind(R.id.tv_gongjijin)
    TextView mTvGongjijin;
    @Bind(R.id.rl_gongjijin)
    RelativeLayout mRlGongjijin;
    @Bind(R.id.btn_save)
    AppCompatButton mBtnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offer;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //设置标题
        mTvTitlebarTitle.setText("工作及收入信息");

        //显示数据
        Intent intent = getIntent();
        String job = intent.getStringExtra("job");// 职业
        String shebao = intent.getStringExtra("shebao");// 社保
        String gongjijin = intent.getStringExtra("gongjijin");// 公积金

        // An empty extra shows the placeholder "-请选择-". submitInfo treats that exact text as "not
        // chosen", so the two strings must stay identical.
        mTvJob.setText(job.isEmpty()?"-请选择-":job);
        mTvShebao.setText(shebao.isEmpty()?"-请选择-":shebao);
        mTvGongjijin.setText(gongjijin.isEmpty()?"-请选择-":gongjijin);
    }

    @Override
    protected void initListeners() {

    }

    //销毁资源
    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_save, R.id.rl_job, R.id.rl_shebao, R.id.rl_gongjijin, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finishWithAnim();
                break;
            case R.id.rl_job:// 职业
                showJobDialog();
                break;
            case R.id.rl_shebao:// 社保
                showShebaoDialog();
                break;
            case R.id.rl_gongjijin:// 公积金
                showGongjijinDialog();
                break;
            case R.id.btn_save:// 保存
                submitInfo();
                break;
        }
    }

    /**
     * 显示公积金的对话框
     */
    private void showGongjijinDialog() {
        String[] arr = {"有", "无"};
        // The dialog is given the TextView, and submitInfo reads the choice back from that
        // TextView's text. These labels must therefore match the strings submitInfo compares
        // against.
        MdDialogUtils.showListDialog(OfferActivity.this, MdDialogUtils.toList(arr), "选择公积金", mTvGongjijin);
    }

    /**
     * 显示社保的对话框
     */
    private void showShebaoDialog() {
        // Each label here has a code in submitInfo: 301, 302 and 303 in this order.
        String[] arr = {"公司缴纳社保", "个人缴纳社保", "无社保"};
        MdDialogUtils.showListDialog(OfferActivity.this, MdDialogUtils.toList(arr), "选择社保", mTvShebao);
    }

    /**
     * 显示职业的对话框
     */
    private void showJobDialog() {
        // Each label here has a code in submitInfo: 210, 208, 209 and 211 in this order.
        String[] arr = {"上班族", "企业主", "个体户", "无固定职业"};
        MdDialogUtils.showListDialog(OfferActivity.this, MdDialogUtils.toList(arr), "选择职业", mTvJob);
    }

    /**
     * 提交基本的信息到后台
     */
    private void submitInfo() {
        //获取要传递的参数
        final String job = mTvJob.getText().toString().trim();// 获得职业
        String shebao = mTvShebao.getText().toString().trim();// 获得社保
        String gongjijin = mTvGongjijin.getText().toString().trim();// 获得公积金

        // 进行判空
        if (job.equals("-请选择-")) {
            ToastUtils.showToast(this, "请选择职业");
            return;
        }
        if (TextUtils.equals(shebao, "-请选择-")) {
            ToastUtils.showToast(this, "请选择社保信息");
            return;
        }
        if (TextUtils.equals(gongjijin, "-请选择-")) {
            ToastUtils.showToast(this, "请选择公积金信息");
            return;
        }
        // 进行选择后的判断
        if (TextUtils.equals(shebao, "公司缴纳社保")) {
            shebao = "301";
        } else if (TextUtils.equals(shebao, "个人缴纳社保")) {
            shebao = "302";
        } else if (TextUtils.equals(shebao, "无社保")) {
            shebao = "303";
        }
        // 判断公积金
        if (TextUtils.equals(gongjijin, "有")) {
            gongjijin = "0";
        } else if (TextUtils.equals(gongjijin, "无")) {
            gongjijin = "1";
        }
        // 再次判断职业
        String job1 = job;
        if (TextUtils.equals(job1, "上班族")) {
            job1 = "210";
        } else if (TextUtils.equals(job1, "企业主")) {
            job1 = "208";
        } else if (TextUtils.equals(job1, "个体户")) {
            job1 = "209";
        } else if (TextUtils.equals(job1, "无固定职业")) {
            job1 = "211";
        } else if (TextUtils.equals(job1, "大学生")) {
            job1 = "445";
        }
        //发送网络请求进行更改
        String type = "EditUserInfo";
        String editType = "Job";
        // The token is read from the application property "user.token_user" and sent with the
        // request.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        submitUserInfo(type, editType, shebao, gongjijin, job1, token);

    }

    /**
     * 判断成功，提交信息到后台
     *
     * @param type     标记为修改基本信息 EditUserInfo
     * @param editType 标记为修改工作信息 Job
     * @param shebao   选择的是否有社保 301 302 303
     * @param gongjijin 是否有公积金 0 1
     * @param shenfen  身份 210 208 209 211 445
     * @param token    token
     */
    private void submitUserInfo(String type, String editType,
                                String shebao, String gongjijin, String shenfen,
                                String token) {
        // The request is built from key-value pairs: type, token, editType, shebao, gongjijin,
        // then shenfen. bindToLifecycle ties the subscription to the activity's lifecycle.
        RetrofitUtils.getInstance().fetchEncryptedRows(
                RetrofitUtils.getInstance().encrypt("type", type, "token", token, "editType", editType,
                        "shebao", shebao, "gongjijin", gongjijin, "shenfen", shenfen))
                .compose(this.bindToLifecycle())
                .map(new Func1<Object, UserBasicInfoEntity>() {
                    @Override
                    public UserBasicInfoEntity call(Object o) {
                        AesEntity.RowsBean rowsBean = (AesEntity.RowsBean) o;
                        String d = rowsBean.getD();
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d), UserBasicInfoEntity.class);
                    }
                })
                .flatMap(new Func1<Object, Observable<UserBasicInfoEntity.BasicInfoBean>>() {
                    @Override
                    public Observable<UserBasicInfoEntity.BasicInfoBean> call(Object o) {
                        UserBasicInfoEntity directoryEntity = (UserBasicInfoEntity) o;
                        // Each row becomes its own emission, so handleResult runs once per row. An
                        // empty list emits nothing; onCompleted only dismisses the dialog, and no
                        // toast is shown.
                        return Observable.from(directoryEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBasicInfoEntity.BasicInfoBean>() {
                    @Override
                    public void onNext(UserBasicInfoEntity.BasicInfoBean basicInfoBean) {
                        handleResult(basicInfoBean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart shows the dialog before the request emits anything. Both
                        // onCompleted and onError dismiss it.
                        showProgressDialog("修改中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtils.showToast(OfferActivity.this, "修改失败");
                    }

                    //处理结果标签
                    public void handleResult(UserBasicInfoEntity.BasicInfoBean basicEntity) {
                        String result = basicEntity.getResult();
                        String msg = basicEntity.getMsg();
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showToast(OfferActivity.this, msg);
                        } else if (TextUtils.equals(result, "token")) {
                            // A "token" result shows the server's message in an alert. Nothing
                            // else happens, and the activity stays open.
                            MdDialogUtils.showAlert(OfferActivity.this, msg);
                        } else if (TextUtils.equals(result, "suc")) {
                            // The result intent carries the labels as they are shown (for example
                            // "有"), not the codes sent to the server.
                            Intent intent1 = new Intent();
                            intent1.putExtra("job", mTvJob.getText().toString());
                            intent1.putExtra("shebao", mTvShebao.getText().toString());
                            intent1.putExtra("gongjijin", mTvGongjijin.getText().toString());
                            OfferActivity.this.setResult(RESULT_OK, intent1);
                            OfferActivity.this.finish();
                            // The exit animation is set right after finish, so the closing uses
                            // anim_enter2 and anim_exit2 instead of finishWithAnim.
                            OfferActivity.this.overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
                            ToastUtils.showToast(OfferActivity.this, "修改成功");
                        }
                    }
                });
    }
}
