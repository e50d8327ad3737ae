package com.tendcloud.tenddata.skyeye;

import android.content.Context;
import android.os.Message;

import java.util.Map;
import java.util.UUID;

import cn.telratra.safe.DeviceIdHolder;
import cn.telratra.safe.DeviceIdStore;

/**
 * Event agent of the SDK: init starts a session, onEvent records events on the processing thread
 * (ProcessingHandler, MessageBus), getDeviceId gives the stable device id of DeviceIdStore. Uploading the events
 * to an analytics server is not part of this app.
 */
public final class TCAgent {
    public static boolean LOG_ON = false;

    public static synchronized void init(Context context, String key, String channelId) {
        Context app = context.getApplicationContext();
        SdkEnv.context = app;
        ContextHolder.context = app;
        Logger2.info("init " + key + " channel " + channelId);
        long now = System.currentTimeMillis();
        if (PrefsStore.getInitTime() == 0) {
            PrefsStore.setInitTime(now);
        }
        PrefsStore.setStartTime(now);
        String sessionId = UUID.randomUUID().toString();
        PrefsStore.setSessionId(sessionId);
        ProcessingHandlers.getHandler().post(new StartTask(new Session(sessionId, now)));
    }

    /** Records an uncaught exception as an event before the previous handler runs. */
    public static void setReportUncaughtExceptions(boolean report) {
        if (!report) return;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            MessageBus.getInstance().post(new Messages.Message2("uncaught_exception", String.valueOf(error), null,
                    System.currentTimeMillis()));
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    /** DeviceIdStore keeps the id in prefs and in a file under the external storage root (dir relative to it). */
    public static String getDeviceId(Context context) {
        DeviceIdHolder holder = new DeviceIdHolder();
        DeviceIdStore.syncDeviceId(context, ".tdid", "tdid", holder);
        return holder.deviceId;
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        Message message = Message.obtain(ProcessingHandlers.getHandler(), 102,
                new Messages.Message2(eventId, label, params, System.currentTimeMillis()));
        message.sendToTarget();
    }
}
