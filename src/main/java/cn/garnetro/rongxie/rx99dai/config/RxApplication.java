package cn.garnetro.rongxie.rx99dai.config;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.BuildConfig;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.cache.DataCleanManager;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.net.NetWorkApi;
import cn.garnetro.rongxie.rx99dai.net.RXNetService;
import cn.garnetro.rongxie.rx99dai.service.AppInitService;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.CityChoiceUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

import cn.telratra.safe.TelephonyInfo;

import java.util.List;
import java.util.UUID;

/**
 * 应用入口: 网络服务、登录用户信息(以 "user.xxx" 为键保存)、渠道和设备标识、城市列表
 */
public class RxApplication extends Application {
    private static final String USER_PREFS = "user";
    private static final String[] USER_KEYS = {"user.userId", "user.name", "user.sex", "user.moble",
            "user.token_user", "user.iswanzheng", "user.dkuser"};

    private static RxApplication instance;
    private SharedPreferences userPrefs;
    private RXNetService netService;
    private RXNetService backupNetService;
    private List<CityModel> cityList;
    private boolean login;
    private String typeUser;

    public static RxApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        userPrefs = getSharedPreferences(USER_PREFS, MODE_PRIVATE);
        loadUserInfo();
        cityList = CityChoiceUtils.getInstance().loadCities();
        AppInitService.start(this);
    }

    /**
     * app接口(appServerUrl)
     */
    public synchronized RXNetService getNetService() {
        if (netService == null) {
            netService = NetWorkApi.getInstance().getAppRetrofit(this).create(RXNetService.class);
        }
        return netService;
    }

    /**
     * 工具接口(toolServerUrl), 社保和公积金等
     */
    public synchronized RXNetService getBackupNetService() {
        if (backupNetService == null) {
            backupNetService = NetWorkApi.getInstance().getToolRetrofit(this).create(RXNetService.class);
        }
        return backupNetService;
    }

    /**
     * 登录用户的属性, 没有时返回null
     */
    public String getProperty(String key) {
        return userPrefs.getString(key, null);
    }

    /**
     * 有token即为已登录
     */
    public void loadUserInfo() {
        login = !TextUtils.isEmpty(getProperty("user.token_user"));
    }

    public boolean isLoggedIn() {
        return login;
    }

    public void saveUserInfo(UserInfo user) {
        userPrefs.edit()
                .putString("user.userId", user.getUserId())
                .putString("user.name", user.getName())
                .putString("user.sex", user.getSex())
                .putString("user.moble", user.getMobile())
                .putString("user.token_user", user.getToken())
                .putString("user.iswanzheng", user.getIswanzheng())
                .putString("user.dkuser", user.getDkuser())
                .commit();
        loadUserInfo();
    }

    public void clearUserInfo() {
        SharedPreferences.Editor editor = userPrefs.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.commit();
        login = false;
    }

    /**
     * 清除SpUtils的配置和缓存目录
     */
    public void clearAllCaches() {
        getSharedPreferences("config", MODE_PRIVATE).edit().clear().commit();
        DataCleanManager.clearAllCache(this);
    }

    public String getChannelName() {
        return BuildConfig.FLAVOR;
    }

    /**
     * 请求中的 appname 和 laiyuan
     */
    public String getAppName() {
        return getString(R.string.app_name);
    }

    /**
     * 本机生成并保存的唯一标识, 登录注册时作为设备token上传
     */
    public synchronized String getUniqueId() {
        String id = userPrefs.getString("app.uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            userPrefs.edit().putString("app.uniqueId", id).commit();
        }
        return id;
    }

    public String getImei() {
        return TelephonyInfo.getDeviceId(this);
    }

    /**
     * 实时贷登录状态(游客时由首页请求), "1" 表示申请前要先登录
     */
    public void setTypeUser(String typeUser) {
        this.typeUser = typeUser;
    }

    public String getTypeUser() {
        return typeUser;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
