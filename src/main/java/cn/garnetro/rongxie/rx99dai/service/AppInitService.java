/*
 * Runs the app's one-time SDK setup off the main thread. start sends an intent with ACTION_INIT,
 * IntentService delivers it to onHandleIntent on a worker thread, and only that action triggers
 * initSdks. initSdks sets up, in order, the LitePal database, the push client and its message
 * service, the map SDK, analytics tagged with the app channel, share platforms, Hawk storage
 * without encryption, Logger, and finally the X5 web core. A null intent or any other action does
 * nothing.
 */
package cn.garnetro.rongxie.rx99dai.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.garnetro.rongxie.rx99dai.config.RxApplication;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import org.litepal.LitePal;

public class AppInitService extends IntentService {


    private static final String TAG = "DOTA_FANS";
    private static final String ACTION_INIT = "service.action.INIT";


    public AppInitService() {
        super("AppInitService");
    }

    /**
     * Each call queues another INIT intent, and IntentService handles them one after another, so
     * every call reruns initSdks.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppInitService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (ACTION_INIT.equals(intent.getAction())) {
                initSdks();
            }
        }
    }

    private void initSdks() {
        // Set up before the push client starts, so push handling that saves and queries
        // GPushPayloadBean rows finds the database ready.
        LitePal.initialize(this);

        //初始化个推
        PushManager.getInstance().initialize(getApplicationContext(), GPushService.class);

        // 初始化百度地图
        SDKInitializer.initialize(this.getApplicationContext());

        // 注册自定义IntentService,处理个推消息
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GpushIntentService.class);

        // 获取渠道名称
        String channel = RxApplication.getInstance().getChannelName();
        Logger.e("channel :  " + channel);
        //初始化友盟分析
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APPKEY", channel, MobclickAgent.EScenarioType.E_UM_NORMAL));

        // 第三方分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");


        // 初始化localDate 数据存储
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .build();

        //初始化 log
        Logger.init("DOTA_FANS")    //tag
                .logLevel(LogLevel.NONE) //不需要打印则设置了none
                .hideThreadInfo() // 隐藏线程信息  默认：显示
                .methodCount(0);

        // 初始化x5 内核
        initX5();
    }


    /**
     * Both callbacks only log, and initSdks has already set Logger to LogLevel.NONE before calling
     * this, so nothing from them is printed.
     */
    private void initX5() {
        // tbs x5 初始化回调
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Logger.e(" onViewInitFinished is : " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Logger.e(" onCoreInitFinished ");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

}
