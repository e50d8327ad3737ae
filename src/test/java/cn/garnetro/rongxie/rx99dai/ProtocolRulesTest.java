package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.VersionCompareUtils;

/** The rules the jobs rest on: the AES request protocol, parameter maps, bus routing, version order. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static void throwsOn(Runnable call) {
        try {
            call.run();
            fail("no error");
        } catch (IllegalStateException expected) {
        }
    }

    // encrypt pairs keys and values into escaped JSON that decrypt returns; odd counts are refused.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void encryptPairsEscapesAndDecrypts() {
        RetrofitUtils net = RetrofitUtils.getInstance();
        String d = net.encrypt("type", "say \"hi\"", "path", "c:\\tmp", "token", null);
        Map<?, ?> json = new Gson().fromJson(net.decrypt(d), Map.class);
        Map<String, String> expect = new LinkedHashMap<>();
        expect.put("type", "say \"hi\"");
        expect.put("path", "c:\\tmp");
        expect.put("token", "null");
        assertEquals(expect, json);
        throwsOn(() -> net.encrypt("type"));
        throwsOn(() -> net.encrypt("type", "a", "b"));
        assertNull(net.decrypt("not the protocol"));
    }

    // toMap pairs items, keeps a repeated key's last value, drops a trailing item and refuses a single one.
    @Test
    public void toMapPairsItems() {
        RetrofitUtils net = RetrofitUtils.getInstance();
        Map<String, String> map = net.toMap("a", "1", "b", "2", "a", "3", "c");
        assertEquals(2, map.size());
        assertEquals("3", map.get("a"));
        assertEquals("2", map.get("b"));
        throwsOn(() -> net.toMap("a"));
    }

    // A subscriber of a code gets only that code's events of its type.
    @Test
    public void busRoutesByCodeAndType() {
        List<Integer> got = new ArrayList<>();
        RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(got::add);
        RxBus.getInstance().postCode(0, 5);
        RxBus.getInstance().postCode(4, 6);
        RxBus.getInstance().postCode(0, "7");
        RxBus.getInstance().post(8);
        RxBus.getInstance().postCode(0, 12);
        assertEquals(java.util.Arrays.asList(5, 12), got);
    }

    // MainActivity offers the update only when the server's version compares as newer than its own.
    @Test
    public void versionsCompareByNumberPerPart() {
        String app = VersionCompareUtils.getVersionName(RuntimeEnvironment.getApplication());
        assertEquals("1.0", app);
        assertEquals(1, VersionCompareUtils.compareVersions("1.0.1", app));
        assertEquals(0, VersionCompareUtils.compareVersions("1.0", app));
        assertEquals(-1, VersionCompareUtils.compareVersions("0.9.9", app));
        assertEquals(1, VersionCompareUtils.compareVersions("1.10", "1.9"));
        assertEquals(-1, VersionCompareUtils.compareVersions("1.2", "1.2.0.1"));
    }
}
