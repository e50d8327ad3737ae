package com.quanora.framework.pahybrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.quanora.framework.pahybrid.bridge.Bridge;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.db.WebCacheDao;
import com.quanora.framework.pahybrid.manager.ModulesManager;
import com.quanora.framework.pahybrid.manager.update.ModuleResourceUpdater;
import com.quanora.framework.pahybrid.manager.update.callback.OnUpdateFinishedListener;
import com.quanora.framework.pahybrid.utils.ParamDecoder;
import com.quanora.iloanlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The rules the SDK's jobs rest on: settings by environment, the bridge's call format, page data, module updates. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
    private Application app;

    @Before
    public void config() {
        app = RuntimeEnvironment.getApplication();
        AppGlobal.getInstance().setApplicationContext(app);
        PaemConfigMgr.IS_INIT = false;
        PaemConfigMgr.init(app, app.getResources(), R.xml.kepler_config);
    }

    // J1, J2: kepler_config gives the items of the chosen environment and the module list.
    @Test
    public void configByEnvironment() {
        assertEquals("https://iloan.quanora.example/iloan", PaemConfigMgr.getConfig("url_baseUrl"));
        assertEquals(1, PaemConfigMgr.getList("webresource").size());
        PaemConfigMgr.resetEnvForTest(app, "stg", "stg");
        assertEquals("https://iloan-stg.quanora.example/iloan", PaemConfigMgr.getConfig("url_baseUrl"));
        PaemConfigMgr.resetEnvForTest(app, "prd", "prd");
        assertEquals("prd", PaemConfigMgr.getSsEnv());
    }

    // J6: a page's call decodes to plugin, method and typed arguments; the answer is encoded back for the page.
    @Test
    public void bridgeDecodesCallAndEncodesAnswer() {
        Map<String, String> call = ParamDecoder.decodeUrl("pahybridkit://Header/setHeader?params="
                + "%5B%22a%20b%22%2C2%2Ctrue%2C%7B%22k%22%3A%22v%22%7D%2Cnull%5D");
        assertEquals("pahybridkit", call.get(ParamDecoder.PROTOCOL_TYPE));
        assertEquals("Header", call.get(ParamDecoder.PLUGIN_NAME));
        assertEquals("setHeader", call.get(ParamDecoder.FUNCTION_NAME));
        Object[] args = ParamDecoder.parametersDecode(call.get(ParamDecoder.PARAMETERS));
        assertArrayEquals(new Object[] {"a b", "2", true, "{\"k\":\"v\"}", null}, args);
        WebView web = new WebView(app);
        Bridge.getInstance().nativeCallJs(web, 0, "cb", args);
        assertEquals("javascript:window.PAHybridKit && PAHybridKit.callback(0,\"cb\",[\"a b\",\"2\",true,{\"k\":\"v\"},null]);",
                shadowOf(web).getLastLoadedUrl());
    }

    // J9: the page's local data: set replaces, missing reads null, "except" keeps only the listed keys.
    @Test
    public void webCacheKeepsPageData() {
        WebCacheDao dao = FinanceDBController.getInstance().getWebCacheDao();
        dao.clear();
        dao.updateConfig("a", "1");
        dao.updateConfig("a", "2");
        dao.updateConfig("b", "3");
        dao.updateConfig("c", "4");
        assertEquals("2", dao.getConfig("a"));
        assertNull(dao.getConfig("x"));
        dao.removeConfigExcept(new String[] {"a", "c"});
        assertNull(dao.getConfig("b"));
        assertEquals("4", dao.getConfig("c"));
        dao.removeConfig("c");
        assertNull(dao.getConfig("c"));
    }

    // J15: a module is installed when forced or new (1) and left alone when its recorded version is current (0).
    @Test
    public void moduleUpdateByVersion() throws Exception {
        assertEquals(1, update(true));
        assertEquals(0, update(false));
    }

    private int update(boolean force) throws InterruptedException {
        int[] code = {-1};
        new ModuleResourceUpdater(null, ModulesManager.getInstance().readModuleArrayFromConfig()).forceCheck(force)
                .checkModulesUpdate(new OnUpdateFinishedListener() {
                    @Override
                    public void onUpdateFinished(int result, String msg, Object obj) {
                        code[0] = result;
                    }
                });
        for (int i = 0; i < 500 && code[0] < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return code[0];
    }
}
