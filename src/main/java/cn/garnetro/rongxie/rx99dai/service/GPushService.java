package cn.garnetro.rongxie.rx99dai.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;

/**
 * 个推推送服务: the service class handed to PushManager.initialize in AppInitService. The push
 * library starts it to keep its connection alive; the messages themselves are delivered to
 * GpushIntentService, so this service only has to stay running and offers no binding.
 */
public class GPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e("GPushService---onStartCommand");
        // Restarted by the system after it is killed, as a push connection service must be.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
