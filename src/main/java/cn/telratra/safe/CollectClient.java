/*
 * Single shared client that forwards every call to one DataCollector taken from
 * DataCollector.getInstance(). getInstance must be called once with a Context before the static
 * getContext() or appContext return anything other than null. The start and stop calls and the
 * event, tag, note and listener setters each pass their arguments straight through. The three data
 * getters ask the collector for an encrypted string built for a fixed type name.
 */
package cn.telratra.safe;

import android.content.Context;

public class CollectClient {

    public static Context appContext;
    private static CollectClient instance;
    private static String TAG = "CC";
    private static Context applicationContext;
    private DataCollector manager;

    private CollectClient() {
        manager = DataCollector.getInstance();
    }

    public static Context getContext() {
        return applicationContext;
    }

    /**
     * Only the first call creates the instance and stores the application context. Later calls
     * ignore their context argument. Being synchronized, two threads racing on the first call
     * still get the same instance.
     */
    public static synchronized CollectClient getInstance(Context context) {
        if (instance == null) {
            Log2.log(TAG, "CollectClient Create Instance");
            instance = new CollectClient();
            applicationContext = context.getApplicationContext();
            appContext = context.getApplicationContext();

        }
        return instance;
    }

    public void start() {
        manager.start();

    }

    public void stop() {
        manager.stop();

    }

    public synchronized void setUserId(String userId) {
        manager.prepareEvent(userId);
    }

    public synchronized void setChannel(String channel) {
        manager.removeEvent(channel);
    }

    public void recordEvent(String namee, String data) {
        manager.setEventValue(namee, data);
    }

    public void recordValue(String key, String value) {
        manager.setEventTag(key, value);
    }

    public void addListener(ICollectDataListener listener, String event) {
        manager.setEventListener(event, listener);
    }

    public void setProperty(String key, String value) {
        manager.setEventNote(key, value);
    }

    /**
     * The login, register and dev_finger getters differ only in the fixed type string passed with
     * the alias, and each returns the collector's string unchanged.
     */
    public String getLoginData(String alias) {
        return manager.collectEncrypted("login", alias);
    }

    public String getRegisterData(String alias) {
        return manager.collectEncrypted("register", alias);
    }

    public String getFingerData(String alias) {
        return manager.collectEncrypted("dev_finger", alias);
    }
}
