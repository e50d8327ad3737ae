/*
 * Runs the settings screen: it inflates activity_setup, binds its views with ButterKnife, shows
 * the current cache size, and routes taps on the back icon and six rows or buttons through one
 * onClick switch. Most branches open another screen, but the cache row clears the cache in place
 * and the rating row hands off to an app market. The quit button opens a confirm dialog whose
 * callback logs the user out while keeping the saved city choices. Views are bound in initViews
 * and released in releaseResources, so the methods that use fields depend on running between those
 * two.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.HelpDetailsActivity;
import cn.garnetro.rongxie.rx99dai.cache.DataCleanManager;
import cn.garnetro.rongxie.rx99dai.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 */

public class SetupActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_guanyu)
    TextView mTvGuanyu;
    @Bind(R.id.ll_guanyu)
    LinearLayout mLlGuanyu;
    @Bind(R.id.tv_yijian)
    TextView mTvYijian;
    @Bind(R.id.ll_yijian)
    LinearLayout mLlYijian;
    @Bind(R.id.tv_xiugai)
    TextView mTvXiugai;
    @Bind(R.id.ll_xiugai)
    LinearLayout mLlXiugai;
    @Bind(R.id.btn_quit)
    AppCompatButton mBtnQuit;
    @Bind(R.id.ll_qingchu_huancun)
    LinearLayout mLlQingchuHuancun;
    @Bind(R.id.tv_qingchu_huancun)
    TextView mTvQingchuhuancun;
    @Bind(R.id.ll_pinfen)
    LinearLayout mLlPinfen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields through the generated ViewBinder; initData reads mTvTitlebarTitle
        // and mTvQingchuhuancun, so it would hit null fields if it ran before this.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("设置");
        // If reading the size throws, the exception is only printed and the cache label keeps
        // whatever text the layout gave it.
        try {
            String cacheSize = DataCleanManager.getCacheSize(RxApplication.getInstance().getApplicationContext());
            // Any size string starting with "0.0" is shown as the fixed "0 KB" text instead of the
            // raw value.
            if (cacheSize.startsWith("0.0")){
                mTvQingchuhuancun.setText("清除缓存( 0 KB )");
            }else {
                mTvQingchuhuancun.setText("清除缓存( "+cacheSize+" )");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Nulls the twelve bound fields, so no view field may be used after this call.
        ButterKnife.unbind(this);
    }


    /**
     * Each id here has a case in the switch; a new clickable row needs both an entry in this list
     * and a case below, or taps on it do nothing.
     */
    @OnClick({R.id.ll_guanyu, R.id.ll_yijian, R.id.ll_xiugai, R.id.ll_qingchu_huancun, R.id.ll_pinfen, R.id.btn_quit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finishWithAnim();
                break;
            case R.id.ll_guanyu://关于
                Intent intent = new Intent(this, HelpDetailsActivity.class);
                // The fixed id 50 and the row's trimmed label text are the extras
                // HelpDetailsActivity receives under the keys id and title.
                intent.putExtra("id", 50);
                intent.putExtra("title", mTvGuanyu.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
                break;
            case R.id.ll_yijian://意见反馈
                startActivityWithAnim(this, IdeaActivity.class);
                break;
            case R.id.ll_xiugai://修改密码
                startActivityWithAnim(this, RevisePwdActivity.class);
                break;
            case R.id.ll_qingchu_huancun://清除缓存
                // The label is reset to the fixed zero text right after clearing, without
                // measuring the cache again.
                DataCleanManager.clearAllCache(RxApplication.getInstance().getApplicationContext());
                mTvQingchuhuancun.setText("清除缓存( 0 KB )");
                break;
            case R.id.ll_pinfen://市场评分
                try {
                    // The details id in the market URI comes from AppConfig.getProcessName, and
                    // FLAG_ACTIVITY_NEW_TASK starts the market screen in its own task. If no app
                    // handles the market scheme, startActivity throws and the catch shows a toast
                    // asking the user to install an app market.
                    Uri uri = Uri.parse("market://details?id=" + AppConfig.getProcessName(this));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    ToastUtils.showToast(context, "请先安装应用市场!");
                }
                break;
            case R.id.btn_quit://退出登录
                showLogoutDialog();
                break;
        }
    }


    /**
     * 弹出退出登录dialog
     */
    private void showLogoutDialog() {
        MdDialogUtils.showConfirmDialog(this, "提示", "确定退出账户吗？", new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // The three city keys are read before clearAllCaches and written back after it, so
                // those values survive the clearing; reading them afterwards could return the
                // cleared values instead.
                MobclickAgent.b();
                RxApplication.getInstance().clearUserInfo();//清除用户的信息
                String city = SpUtils.getString("city");
                String notFugaiCity = SpUtils.getString("not_fugai_city");
                String fugaiCityFlag = SpUtils.getString("fugai_city_flag");
                RxApplication.getInstance().clearAllCaches();//清除所有缓存
                SpUtils.putString2("city", city);
                SpUtils.putString2("not_fugai_city", notFugaiCity);//保存用户选择过的城市;
                SpUtils.putString2("fugai_city_flag", fugaiCityFlag);
                SpUtils.putString2("luntan.NICHENG", "");//论坛的昵称清空
                ToastUtils.showToast(SetupActivity.this, "退出登录");
                // Posts the code pair (0, 2) on the RxBus so other subscribers can respond to the
                // logout before this screen finishes.
                RxBus.getInstance().postCode(0, 2);
                finishWithAnim();
            }
        });
    }

}
