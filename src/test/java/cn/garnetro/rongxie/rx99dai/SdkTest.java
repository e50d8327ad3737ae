package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.List;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.PinganUserInfoActivity;

import com.quanora.iloanlib.api.SDKExternalAPI;
import com.quanora.iloanlib.platform.activity.WebActivity;
import com.quanora.iloanlib.platform.components.IloanHomeActivity;
import com.quanora.iloanlib.platform.utils.LoginManager;

/** J11 (Ping An user info) and the embedded SDK's jobs, reached from the app's Ping An product. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private String phone;

    @Before
    public void fresh() {
        AppRun.fresh();
        // a new process has no SDK session left from an earlier test
        SDKExternalAPI.getInstance().destroySelf();
    }

    /** Home -> 平安i贷 -> 申请 (quick login) -> the user info form, filled and sent -> the SDK's home screen. */
    IloanHomeActivity startSdk() throws Exception {
        MainActivity main = AppRun.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AppRun.tap(main.homeFragment.getView(), "平安i贷");
        AppRun.next(CurrentLoanDetailsActivity.class).findViewById(R.id.btn_shenqing).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        phone = LoanApplyTest.phone();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_msg).performClick();
        ((TextView) login.findViewById(R.id.et_yzm)).setText(AppRun.printedCode(phone + " (quick)"));
        login.findViewById(R.id.btn_login).performClick();
        PinganUserInfoActivity form = AppRun.next(PinganUserInfoActivity.class);
        assertEquals(phone, ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_sfz)).setText("11010119900307123");
        form.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_sfz)).setText("110101199003071234");
        form.findViewById(R.id.btn_tijiao).performClick();
        IloanHomeActivity home = AppRun.next(IloanHomeActivity.class);
        assertTrue(form.isFinishing());
        return home;
    }

    /** The page's prompt(message, value) through the web view's chrome client; returns the script sent back. */
    static String prompt(IloanHomeActivity home, String message, String value) throws Exception {
        WebView web = home.getWebView();
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object r = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (p, m, a) -> null);
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class, ClassParameter.from(receiver, r));
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", message, value, result);
        AppRun.settle();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A plugin call as PAHybridKit.js sends it: prompt("", "pahybridkit://Plugin/method?params=[...]"). */
    static String call(IloanHomeActivity home, String plugin, String... args) throws Exception {
        return prompt(home, "", "pahybridkit://" + plugin + "?params="
                + URLEncoder.encode(new org.json.JSONArray(args).toString(), "UTF-8"));
    }

    // J11 / SDK J1, J3: the filled form starts the SDK, which opens its home page from the SDK site.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void formStartsSdkHome() throws Exception {
        IloanHomeActivity home = startSdk();
        String url = shadowOf(home.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppRun.backend()) && url.contains("iloan_production_index.html"));
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(url, page.useDelimiter("\\A").next().contains("贷款服务"));
        }
        assertEquals(phone, LoginManager.getInstance().getLoginUser().getMobile());
    }

    // SDK J5, J6: the page's ready signal injects the bridge; plugin calls (both prompt forms) answer the page's callback.
    @Test
    public void pageCallsPluginThroughBridge() throws Exception {
        IloanHomeActivity home = startSdk();
        WebView web = home.getWebView();
        shadowOf(web).getWebViewClient().onLoadResource(web, "pahybridkit://event.domEvent/onPAHybridKitJSReady");
        AppRun.settle();
        assertEquals("javascript:PAHybridKit.domEvent.trigger(\"deviceReady\");", shadowOf(web).getLastLoadedUrl());
        String ui = "null,{\"proName\":\"ExampleApp-平安i贷\",\"buttonColor\":\"#ee0063b0\"})";
        assertEquals("javascript:$$.platformAdapter.callback(\"c1\"," + ui, call(home, "PageUI/getUIParams", "c1"));
        assertEquals("javascript:$$.platformAdapter.callback(\"c2\"," + ui, prompt(home, "call://PageUI.getUIParams(\"c2\")", ""));
    }

    // SDK J10, J13: the page reads the logged-in user and the device data, both with the one stable device id.
    @Test
    public void pageReadsUserAndDeviceInfo() throws Exception {
        IloanHomeActivity home = startSdk();
        org.json.JSONObject user = json(call(home, "UserInfo/getUserInfo", "u"));
        assertEquals(phone, user.getString("mobile"));
        assertEquals("张三", user.getString("custName"));
        org.json.JSONObject device = json(call(home, "OuterCommon/getTalkingDataMsg", "d"));
        assertEquals(user.getString("machineId"), device.getString("deviceId"));
    }

    static org.json.JSONObject json(String script) throws Exception {
        return new org.json.JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
    }

    // SDK J7: the page sets the title bar; its left button calls the page's callback.
    @Test
    public void pageControlsHeader() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "Header/setHeader", "贷款首页", "true", "onLeft", "", "true", "帮助", "onRight");
        List<String> texts = AppRun.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("贷款首页") && texts.contains("帮助"));
        AppRun.tap(home.getWindow().getDecorView(), "返回");
        assertEquals("javascript:$$.platformAdapter.callback(\"onLeft\",null,'')",
                shadowOf(home.getWebView()).getLastLoadedUrl());
    }

    // SDK J8: the page's HTTP request through HttpPlugin returns the server's answer to its success callback.
    @Test
    public void pageRequestsThroughHttpPlugin() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "HttpPlugin/request", AppRun.backend() + "connectPa/appDataTransfer.do", "post", "", "a=1", "ok", "bad");
        AppRun.waitFor(() -> shadowOf(home.getWebView()).getLastLoadedUrl().contains("\"ok\""));
        assertEquals("javascript:$$.platformAdapter.callback(\"ok\",null,{\"flag\":\"1\",\"msg\":\"\"})",
                shadowOf(home.getWebView()).getLastLoadedUrl());
    }

    // SDK J4: the page opens a new page of its module in a new SDK web screen.
    @Test
    public void pageOpensNewPage() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "BusinessJump/forwardToNewPage", "loan_apply.html", "onBack");
        WebActivity page = AppRun.next(WebActivity.class);
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppRun.backend()) && url.contains("loan_apply.html"));
    }

    // SDK J12, J14: the start collects the device data and scans for malicious apps, and uploads both.
    @Test
    public void startUploadsDeviceDataAndAppScan() throws Exception {
        startSdk();
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("CollectDataListener").stream()
                .anyMatch(l -> l.msg.equals("安全数据上传成功")));
        AppRun.waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("upload_malice_info", 0)
                .getLong("upload_time", 0) > 0);
    }

    // SDK J14 rule: the scan's count of malicious apps, kept encrypted on the device, reaches the page.
    @Test
    public void pageReadsMaliciousAppCount() throws Exception {
        android.content.pm.PackageInfo su = new android.content.pm.PackageInfo();
        su.packageName = "com.example.su";
        su.applicationInfo = new android.content.pm.ApplicationInfo();
        su.applicationInfo.packageName = su.packageName;
        su.applicationInfo.nonLocalizedLabel = "SuperSU";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(su);
        IloanHomeActivity home = startSdk();
        AppRun.waitFor(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("upload_malice_info", 0)
                .getString("upload_number", "").isEmpty());
        assertEquals("1", json(call(home, "AppInfo/getmaliciousAppCnt", "m")).getString("maliciousAppCnt"));
    }

    // SDK rule: an SDK screen that the system recreates from saved state (as on turning the phone) closes the SDK's
    // screens.
    @Test
    public void recreatedSdkScreenCloses() throws Exception {
        IloanHomeActivity home = startSdk();
        IloanHomeActivity again = AppRun.open(org.robolectric.Robolectric.buildActivity(IloanHomeActivity.class,
                home.getIntent())).setup(new android.os.Bundle()).get();
        assertTrue(again.isFinishing() && home.isFinishing());
    }

    // SDK J9: the page stores a value and reads it back, in memory and on the device.
    @Test
    public void pageStoresAndReadsData() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "DataPst/setData", "k", "v1", "s");
        assertEquals("javascript:$$.platformAdapter.callback(\"g\",null,'v1')", call(home, "DataPst/getData", "k", "g"));
        call(home, "DataPst/setLocalData", "n", "v2", "s");
        assertEquals("javascript:$$.platformAdapter.callback(\"g\",null,'v2')", call(home, "DataPst/getLocalData", "n", "g"));
    }

    // SDK J9 rule: clearing the device data with nothing to keep clears it, so its key reads back empty, and leaves
    // the in-memory data.
    @Test
    public void pageClearsDeviceDataOnly() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "DataPst/setData", "k", "v1", "s");
        call(home, "DataPst/setLocalData", "n", "v2", "s");
        assertEquals("javascript:$$.platformAdapter.callback(\"c\",null,'')", call(home, "DataPst/clearAppointData", "[]", "c"));
        assertEquals("javascript:$$.platformAdapter.callback(\"g\",null,'')", call(home, "DataPst/getLocalData", "n", "g"));
        assertEquals("javascript:$$.platformAdapter.callback(\"g\",null,'v1')", call(home, "DataPst/getData", "k", "g"));
    }

    // SDK J11: the page's analytics event is recorded.
    @Test
    public void pageLogsAnalyticsEvent() throws Exception {
        IloanHomeActivity home = startSdk();
        Class<?> bus = Class.forName("com.tendcloud.tenddata.skyeye.MessageBus");
        Object events = ReflectionHelpers.callStaticMethod(bus, "getInstance");
        ReflectionHelpers.callInstanceMethod(events, "drain");
        call(home, "OuterCommon/TDOnEvent", "apply_click", "home", "{}");
        AppRun.waitFor(() -> ReflectionHelpers.<List<?>>callInstanceMethod(events, "drain").stream()
                .anyMatch(m -> "apply_click".equals(ReflectionHelpers.getField(m, "eventId"))));
    }

    // SDK J18: the page closes the SDK; its screens go and the SDK's login is dropped.
    @Test
    public void pageExitsSdk() throws Exception {
        IloanHomeActivity home = startSdk();
        call(home, "BusinessJump/back", "", "", "{\"exitSDK\":\"1\"}", "");
        assertTrue(home.isFinishing());
        assertNull(LoginManager.getInstance().getLoginUser());
    }
}
