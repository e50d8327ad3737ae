package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.MyApplyTest.screen;
import static cn.garnetro.rongxie.rx99dai.MyApplyTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import java.net.URI;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CheckZhimaActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.BaiDuRouteLineActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.CreditLinkUrlActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.LoanPipeiActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

/** J19-J22: the credit-check tools tab, nearby banks, loan matching and Zhima credit. */
@RunWith(RobolectricTestRunner.class)
public class CreditToolsTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** Launch (logged in or not) and open the credit-check tab. */
    static MainActivity toolsTab(boolean login) throws Exception {
        if (login) AccountTest.loggedIn(AccountTest.phone());
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.ll_xingyong).performClick();
        AppRun.settle();
        return main;
    }

    static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page the screen shows hands its first product to the app, as a tap on it does. */
    static void tapFirstProduct(Activity a) throws Exception {
        String page = new Scanner(new URL(new URI(loaded(a)).toASCIIString()).openStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher m = Pattern.compile("send\\(JSON.stringify\\(\\{id:'(\\d+)'").matcher(page);
        assertTrue(page, m.find());
        ((BridgeWebView) a.findViewById(R.id.webView)).send("{\"id\":\"" + m.group(1) + "\"}", "");
    }

    // J19: card activation and the house-loan calculator open their pages from the backend.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void toolsOpenTheirPages() throws Exception {
        MainActivity main = toolsTab(true);
        main.findViewById(R.id.ll_kajihuo).performClick();
        CreditLinkUrlActivity card = AppRun.next(CreditLinkUrlActivity.class);
        assertTrue(AppRun.texts(screen(card)).contains("信用卡激活"));
        assertEquals(AppRun.backend() + "xyk/xyklist.aspx?chaxuntype=kajihuo", loaded(card));
        main.findViewById(R.id.ll_fangdai_jisuanqi).performClick();
        assertEquals(AppRun.backend() + "jisuanqi/fangdai.htm?", loaded(AppRun.next(CreditLinkUrlActivity.class)));
    }

    // J19 rule: the tools ask a logged-out user to log in, except the parking search.
    @Test
    public void toolsNeedALoginExceptParking() throws Exception {
        MainActivity main = toolsTab(false);
        main.findViewById(R.id.ll_daikuanpipei).performClick();
        AppRun.next(LoginActivity.class);
        main.findViewById(R.id.ll_tingchechang).performClick();
        assertTrue(AppRun.texts(screen(AppRun.next(BaiduSerchPoiActivity.class))).contains("附近停车场"));
    }

    // J20: nearby banks around the device's location, nearest first, and the route to one.
    @Test
    public void nearbyBanksAndRoute() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        toolsTab(true).findViewById(R.id.ll_fujinyinhang).performClick();
        BaiduSerchPoiActivity banks = AppRun.next(BaiduSerchPoiActivity.class);
        shown(banks, "中国工商银行(前门支行)");
        AppRun.tap(screen(banks), "中国工商银行(前门支行)");
        BaiDuRouteLineActivity route = AppRun.next(BaiDuRouteLineActivity.class);
        assertEquals(AppRun.backend() + "baiduditu.htm?s1=116.3975&s2=39.9087&e1=116.398&e2=39.899", loaded(route));
    }

    // J21: the matching page's product opens the product's detail.
    @Test
    public void loanMatchingOpensAProduct() throws Exception {
        toolsTab(true).findViewById(R.id.ll_daikuanpipei).performClick();
        LoanPipeiActivity match = AppRun.next(LoanPipeiActivity.class);
        assertTrue(loaded(match).startsWith(AppRun.backend() + "dkmatch/match-index.html?cityName="));
        tapFirstProduct(match);
        CurrentLoanDetailsActivity detail = AppRun.next(CurrentLoanDetailsActivity.class);
        shown(detail, "平安i贷");
    }

    // J22: Zhima credit for the logged-in user, and a product it offers.
    @Test
    public void zhimaCreditOffersAProduct() throws Exception {
        AccountTest.loggedIn(AccountTest.phone());
        MainActivity main = AppRun.launch();
        AppRun.tap(screen(main), "芝麻分");
        CheckZhimaActivity zhima = AppRun.next(CheckZhimaActivity.class);
        String uid = RxApplication.getInstance().getProperty("user.userId");
        assertEquals(AppRun.backend() + "yz.aspx?uid=" + uid + "&shebeitype=android", loaded(zhima));
        tapFirstProduct(zhima);
        shown(AppRun.next(CurrentLoanDetailsActivity.class), "闪电借");
    }
}
