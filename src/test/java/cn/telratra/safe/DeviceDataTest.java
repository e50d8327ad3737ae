package cn.telratra.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The device parts' rules: the stable device id (SDK J13) and the device-data payload (SDK J12). */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String sync() {
        DeviceIdHolder holder = new DeviceIdHolder();
        DeviceIdStore.syncDeviceId(app, ".t", "id", holder);
        return holder.deviceId;
    }

    // J13: the id survives the loss of either copy; when the copies differ the older one wins.
    @Test
    public void deviceIdStaysStable() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String id = sync();
        assertEquals(id, sync());
        app.getSharedPreferences("sb", 0).edit().clear().commit();
        assertEquals(id, sync());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".t/id").delete());
        assertEquals(id, sync());
        DeviceRecord older = new DeviceRecord();
        older.uuid = "older";
        older.time = "1000";
        older.hash = HashUtil.hash("older1000", "utf-8");
        DeviceIdStore.saveToPrefs(app, "id", older);
        assertEquals("older", sync());
        assertEquals("older", DeviceIdStore.loadFromExternal(".t", "id").uuid);
    }

    // J12 rule: the device data's shell reads (the storage card's id) get a command's whole output, however long.
    @Test(timeout = 60000)
    public void shellOutputIsReadWhole() {
        ShellResult result = ShellExecutor.execute("seq 1 30000", false, true);
        assertEquals(0, result.exitCode);
        assertTrue(result.output.endsWith("2999930000"));
    }

    // J12: what the collector hands to the event's listener unzips to the device data of that event.
    @Test
    public void collectedPayloadUnzipsToDeviceData() throws Exception {
        BlockingQueue<String> got = new ArrayBlockingQueue<>(1);
        CollectClient client = CollectClient.getInstance(app);
        client.addListener(got::offer, "payload_test");
        client.setUserId("payload_test");
        client.start();
        String data = got.poll(20, TimeUnit.SECONDS);
        client.setChannel("payload_test");
        assertNotNull(data);
        JSONObject json = new JSONObject(ZipStringCodec.decompress(data));
        assertEquals("payload_test", json.getString("event"));
        assertTrue(json.has(DeviceKeys.currentTimeKey) && json.has(DeviceKeys.deviceInfoKey));
    }
}
