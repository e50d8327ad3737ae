package cn.garnetro.rongxie.rx99dai.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.HelpDetailsActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.AppUpdateEntity;
import cn.garnetro.rongxie.rx99dai.fragment.CheckCreditFragmentV2;
import cn.garnetro.rongxie.rx99dai.fragment.CreditCardFragmentV2;
import cn.garnetro.rongxie.rx99dai.fragment.CurrenttLoanFragment;
import cn.garnetro.rongxie.rx99dai.fragment.HomeFragmentV2;
import cn.garnetro.rongxie.rx99dai.fragment.MineFragment;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.log.BaiduLog;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.VersionCompareUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview.Badge;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview.QBadgeView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout    homeTab         ; // 首页
    LinearLayout    loanTab         ; // 贷款
    LinearLayout    creditCheckTab  ; // 信用查
    LinearLayout    creditCardTab   ; // 信用卡
    LinearLayout    mineTab         ; // 我的
    private ImageView mineIcon;
    private ImageView helpIcon;
    public TextView  locationText;
    public TextView  titleText;


    public HomeFragmentV2     homeFragment      ;
    public CurrenttLoanFragment loanFragment      ;
    public MineFragment       mineFragment      ;
    public CreditCardFragmentV2 creditCardFragment;
    public CheckCreditFragmentV2  checkCreditFragment;
    public FragmentManager  fragmentManager;
    private List<BaseFragment> fragments = new ArrayList<>();
    public int     currentIndex     = 0; // 当前页面索引
    private String  appVersion;
    private Badge mineBadge;
    private Badge messageBadge;
    private String location;
    private int pendingCount = 0;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        locationText = findView(R.id.tv_location);
        titleText = findView(R.id.tv_title); // title
        helpIcon = findView(R.id.iv_help);
        homeTab = findView(R.id.ll_shouye); // 首页
        loanTab = findView(R.id.ll_daikuan); // 贷款
        creditCardTab = findView(R.id.ll_credit_card); // 信用卡
        creditCheckTab = findView(R.id.ll_xingyong); // 信用查
        mineTab = findView(R.id.ll_mine); // 我的
        mineIcon = findView(R.id.iv_mine);
        titleText.setText("查社保");
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        String city = SpUtils.getString("city");
        if (city.equals("请选择") || city.equals("")) {
            startLocation();// 百度地图定位
        } else {
            locationText.setText(city);
            if (locationUtils != null) {
                if (locationUtils.isStarted()) {
                    locationUtils.stop();
                }
            }
        }


        homeFragment = new HomeFragmentV2();
        loanFragment = new CurrenttLoanFragment();
        creditCardFragment = new CreditCardFragmentV2();
        checkCreditFragment = new CheckCreditFragmentV2();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(loanFragment);
        fragments.add(creditCardFragment);
        fragments.add(checkCreditFragment);
        fragments.add(mineFragment);
        fragmentManager.beginTransaction().add(R.id.fl_content, homeFragment, "0").commitAllowingStateLoss();
        currentIndex = 0;
        homeTab.setSelected(true);

        // 获取版本号
        appVersion = VersionCompareUtils.getVersionName(MainActivity.this);
        checkAppUpdate();

        updateBadge(); // 初始化个人中心未读角标数量
        subscribeRxBus(); // 监听RxBus

        initBaiduLog();
    }

    /**
     * 初始化个人中心未读角标数量, 获取数据库中保持的通知消息未读数
     */
    final void updateBadge() {
        int unReadPush = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class).size();
        if (mineBadge == null) {
            mineBadge = new QBadgeView(MainActivity.this)
                    .bindTarget(mineIcon)
                    .setGravityOffset(0, true)
                    .setShowShadow(false)
                    .setBadgeNumber(unReadPush);
        } else {
            mineBadge.setBadgeNumber(unReadPush);
        }
    }

    /**
     * 通过RxBus监听页面切换请求
     */
    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer code) {
                switch (code) {
                    case 5: // 切换到个人中心
                        showMineFragment(fragmentManager.beginTransaction());
                        break;
                    case 12: // 切换到贷款
                        showLoanFragment(fragmentManager.beginTransaction());
                        titleText.setText("贷款");
                        helpIcon.setVisibility(View.GONE);
                        break;
                    case 22:
                    case 23:
                        updateBadge(); // 更新角标
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * 显示个人中心页面
     */
    private void showMineFragment(FragmentTransaction transaction) {
        if (mineFragment.isAdded()) {
            transaction.show(mineFragment);
        } else {
            fragmentManager.beginTransaction().add(R.id.fl_content, mineFragment, "4").commitAllowingStateLoss();
            transaction.show(mineFragment);
        }
        currentIndex = 4;
        mineTab.setSelected(true);
        if (homeFragment.isVisible()) {
            transaction.hide(homeFragment);
            homeTab.setSelected(false);
        } else if (loanFragment.isVisible()) {
            transaction.hide(loanFragment);
            loanTab.setSelected(false);
        } else if (checkCreditFragment.isVisible()) {
            transaction.hide(checkCreditFragment);
            creditCheckTab.setSelected(false);
        } else if (creditCardFragment.isVisible()) {
            transaction.hide(creditCardFragment);
            creditCardTab.setSelected(false);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示贷款页面
     */
    private void showLoanFragment(FragmentTransaction transaction) {
        if (loanFragment.isAdded()) {
            transaction.show(loanFragment);
        } else {
            fragmentManager.beginTransaction().add(R.id.fl_content, loanFragment, "1")
                    .commitAllowingStateLoss();
            transaction.show(loanFragment);
        }
        currentIndex = 1;
        loanTab.setSelected(true);
        if (homeFragment.isVisible()) {
            transaction.hide(homeFragment);
            homeTab.setSelected(false);
        } else if (checkCreditFragment.isVisible()) {
            transaction.hide(checkCreditFragment);
            creditCheckTab.setSelected(false);
        } else if (creditCardFragment.isVisible()) {
            transaction.hide(creditCardFragment);
            creditCardTab.setSelected(false);
        } else if (mineFragment.isVisible()) {
            transaction.hide(mineFragment);
            mineTab.setSelected(false);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化baiduLog
     */
    private void initBaiduLog() {
        if (RxApplication.getInstance().getChannelName().equals("JWKJ")) {
            BaiduLog baiduLog = new BaiduLog("YOUR_BAIDU_LOG_ID");
            baiduLog.sendLog(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.a(true);
        if (!NetWorkStateUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, "当前网络未连接,请检查网络!");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initListeners() {
        homeTab.setOnClickListener(this);
        loanTab.setOnClickListener(this);
        creditCheckTab.setOnClickListener(this);
        creditCardTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // 点击跳转选择地址
        RxViewUtils.bindClick(locationText, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                new IntentUtils.Builder(MainActivity.this)
                        .setTargetActivity(LocationActivity.class)
                        .putBoolean("isLocation", true)
                        .build().startForResult(101);
            }
        });
        RxViewUtils.bindClick(helpIcon, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                new IntentUtils.Builder(context)
                        .setTargetActivity(HelpDetailsActivity.class)
                        .putString("zhengxin.help", "1")
                        .build().start(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                String location = data.getExtras().getString("Location.RESULT");
                locationText.setText(location);
                setLocation(location);
                // 修改位置后通知界面更新数据
                RxBus.getInstance().postCode(0, Integer.valueOf(6));
                checkCityCoverage(location);
            }
        }
    }

    /**
     * 定位城市是否被覆盖
     */
    public void checkCityCoverage(String city) {
        final String key = "getcityfugai";
        RetrofitUtils.getInstance().postDefaultEntity(RetrofitUtils.getInstance().toMap("type", key, "city", city))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<DefaultEntity>bindToLifecycle())
                .flatMap(new Func1<Object, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(Object defaultEntity) {
                        return flattenRows((DefaultEntity) defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> flattenRows(DefaultEntity defaultEntity) {
                        return Observable.from(defaultEntity.getRows());
                    }
                }).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                saveCityFlags((DefaultEntity.DefaultBean) o);
            }

            public void saveCityFlags(DefaultEntity.DefaultBean defaultEntity) {
                String mResult = defaultEntity.getResult();
                String mRFlag = defaultEntity.getrFlag();
                SpUtils.putString2("not_fugai_city", mResult);
                SpUtils.putString2("fugai_city_flag", mRFlag);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        homeTab.setSelected(false);
        loanTab.setSelected(false);
        creditCheckTab.setSelected(false);
        creditCardTab.setSelected(false);
        mineTab.setSelected(false);
        switch (v.getId()) {
            case R.id.ll_shouye: // 首页
                homeTab.setSelected(true);
                titleText.setText("查社保");
                helpIcon.setVisibility(View.VISIBLE);
                index = 0;
                break;
            case R.id.ll_daikuan: // 贷款
                loanTab.setSelected(true);
                titleText.setText("贷款");
                helpIcon.setVisibility(View.GONE);
                index = 1;
                break;
            case R.id.ll_credit_card:// 信用卡
                creditCardTab.setSelected(true);
                titleText.setText("信用卡");
                helpIcon.setVisibility(View.GONE);
                index = 2;
                break;
            case R.id.ll_xingyong: // 信用查
                creditCheckTab.setSelected(true);
                titleText.setText("信用查");
                helpIcon.setVisibility(View.GONE);
                index = 3;
                break;
            case R.id.ll_mine:   // 我的
                index = 4;
                mineTab.setSelected(true);
                break;
        }
        if (index != currentIndex) {
            BaseFragment fragment = fragments.get(index);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_content, fragment, index + "");
                transaction.show(fragment);
            }
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.hide(fragments.get(currentIndex));
            transaction.commitAllowingStateLoss();
            currentIndex = index;
        }
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    protected void releaseResources() {
        if (locationUtils != null) {
            locationUtils.release();
        }
    }


    private void checkAppUpdate() {
        RetrofitUtils.getInstance().getStringFromUrl(System.getProperty("rx99dai.updateSite", "http://update.example/") + "apk/app.html", "", new OkHttpUtilsLisenter() {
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
                try {
                    AppUpdateEntity update = GsonUtil.fromJson(response, AppUpdateEntity.class);
                    AppUpdateEntity.AndroidBean updateBean = update.getAndroid();
                    String newVersion = updateBean.getVersion();
                    if (VersionCompareUtils.compareVersions(newVersion, appVersion) == 1) {
                        showUpdateDialog(updateBean);
                    }
                } catch (Exception e) {
                    Logger.e("updateBeanError=" + e);
                }
            }
        });
    }

    /**
     * 提示系统更新对话框
     *
     * @param updateBean 版本信息
     */
    private void showUpdateDialog(AppUpdateEntity.AndroidBean updateBean) {
        String title = updateBean.getTitle();
        String content = updateBean.getNote();
        final String url = updateBean.getUrl();
        MdDialogUtils.showCustomConfirmDialog(MainActivity.this,
                title,
                content + "\n",
                "更新新版本", new MdDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        new IntentUtils.Builder(MainActivity.this)
                                .setAction(Intent.ACTION_VIEW)
                                .setData(Uri.parse(url))
                                .build()
                                .start(false);
                    }
                });
    }

    BdLocationUtils locationUtils;

    /**
     * 开始定位
     */
    private void startLocation() {
        locationUtils = new BdLocationUtils.Builder(this)
                .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                .setCoorType("bd09ll")
                .setScanSpan(1)
                .setNeedAddress(true)
                .setOpenGps(true)
                .setNeedLocationDescribe(true)
                .setLocationListener(new BdLocationUtils.LocationListener() {
                    @Override
                    public void onLocation(final BDLocation location) {
                        if (location.getCity() != null) {
                            setLocation(location.getCity());
                            SpUtils.putString2("city", location.getCity());
                            checkCityCoverage(location.getCity()); // check城市是否覆盖
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RxViewUtils.setText(locationText, location.getCity());
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSelectCityDialog();
                                }
                            });
                        }
                        //日志记录
                        String city = location.getCity();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        String province = location.getProvince();
                        StringBuilder info = new StringBuilder();
                        info.append(province).append("/")
                                .append(city).append(",")
                                .append(latitude).append("/")
                                .append(longitude);
                        Logger.e("  main - location--- " + info);
                        if (province != null && city != null) {
                            SpUtils.putString2("loacation.MEIJIE_LOCDATA", info.toString());
                        }
                        locationUtils.stop();
                    }
                }).build();
        locationUtils.start();
    }

    /**
     * 需要选择所在城市
     * 提醒选择城市对话框
     */
    final void showSelectCityDialog() {
        MdDialogUtils.showCustomConfirmDialog(context, "选择城市", "您当前还未选择城市,请先选择所在城市!", "确定", new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View v) {
                new IntentUtils.Builder(context)
                        .setTargetActivity(LocationActivity.class)
                        .putBoolean("isLocation", true)
                        .build().startForResult(101);
            }
        });
    }
}
