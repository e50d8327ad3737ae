// Stand-in for the push SDK's PushManager: the push service is not rebuilt. initialize records and starts the
// app's push service class; registerPushIntentService records the receiving GTIntentService and hands it this
// device's client id; deliverMessage (the inlet of the missing push channel) hands a pass-through message to it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> serviceClass;
    private Class<? extends GTIntentService> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        serviceClass = userServiceClass;
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        intentServiceClass = intentService;
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    /** The id this install got, made once and kept in the app's preferences. */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", id).apply();
        }
        return id;
    }

    /** Returns false when push is not initialized or no GTIntentService is registered, so nothing can take it. */
    public boolean deliverMessage(Context context, byte[] payload) {
        if (serviceClass == null || intentServiceClass == null) {
            return false;
        }
        context.startService(new Intent(context, intentServiceClass).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
