package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.CreditToolsTest.loaded;
import static cn.garnetro.rongxie.rx99dai.CreditToolsTest.toolsTab;
import static cn.garnetro.rongxie.rx99dai.MyApplyTest.screen;
import static cn.garnetro.rongxie.rx99dai.MyApplyTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ChoiceQuestActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.HuoquBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.ForgetPasswordActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.LocationSheBaoAndGongJiJinActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/** J23-J24: the credit report (征信) and social insurance / housing fund queries, on the sites' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CreditReportTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.webView);
    }

    /** The web view reports a loaded page, as it does when the site answers. */
    static void pageFinished(Activity a, String url) throws Exception {
        pageFinished(web(a), url);
    }

    static void pageFinished(WebView w, String url) throws Exception {
        shadowOf(w).getWebViewClient().onPageFinished(w, url);
        AppRun.settle();
    }

    /** The page answers the script the app runs in it (the value JSON-encoded, as a web view gives it). */
    static void answer(WebView w, String script, String value) throws Exception {
        AppRun.waitFor(() -> script.equals(shadowOf(w).getLastEvaluatedJavascript()));
        shadowOf(w).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        AppRun.settle();
    }

    /** The page's script calls the app's "local_obj" object. */
    static void pageCalls(Activity a, String method, String arg) throws Exception {
        Object obj = shadowOf(web(a)).getJavascriptInterface("local_obj");
        Method m = obj.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(obj, arg);
        AppRun.settle();
    }

    /** The tools tab's entry: the city has no service, so the user switches to 北京 and taps it again. */
    static <T extends Activity> T inBeijing(int entry, Class<T> screen) throws Exception {
        MainActivity main = toolsTab(true);
        main.findViewById(entry).performClick();
        AppRun.tap(AppRun.dialog("切换城市"), "切换城市");
        LocationActivity cities = AppRun.next(LocationActivity.class);
        AppRun.tap(screen(cities), "北京");
        AppRun.returnResult(main, cities);
        main.findViewById(entry).performClick();
        return AppRun.next(screen);
    }

    // J23: log in to the credit centre (its page in the web view), apply for the report, answer its questions; while
    // the report is made, 征信 opens the report page, and once it is got the credit tab says so.
    @After
    public void close() {
        AppRun.close();
    }

    /** 征信 on the tools tab opens the credit centre's login page, where zhangsan logs in. */
    static ZhengxinLoginActivity creditCentreLogin(MainActivity main) throws Exception {
        AppRun.waitFor(() -> new File(main.getFilesDir(), "xzjstips.txt").exists());
        main.findViewById(R.id.ll_zhengxin).performClick();
        ZhengxinLoginActivity login = AppRun.next(ZhengxinLoginActivity.class);
        AppRun.waitFor(() -> loaded(login) != null);
        assertEquals(AppRun.backend() + "zhengxin/login.aspx", loaded(login));
        pageFinished(login, loaded(login));
        pageCalls(login, "onLogin", "zhangsan");
        pageFinished(login, AppRun.backend() + "zhengxin/welcome.aspx");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangsan", SpUtils.getString("zhengxin.LOGINNAME"));
        return login;
    }

    @Test
    public void creditCentreLoginThenApply() throws Exception {
        MainActivity main = toolsTab(true);
        ZhengxinLoginActivity login = creditCentreLogin(main);
        login.findViewById(R.id.tv_apply_report).performClick();
        HuoquBaogaoActivity apply = AppRun.next(HuoquBaogaoActivity.class);
        AppRun.waitFor(() -> loaded(apply) != null);
        assertEquals(AppRun.backend() + "zhengxin/report.aspx", loaded(apply));
        pageFinished(apply, AppRun.backend() + "zhengxin/applyresult.aspx");
        pageCalls(apply, "showSource", "申请已提交");
        shown(apply, "申请已提交,");
        login.findViewById(R.id.tv_choice_quest).performClick();
        ChoiceQuestActivity quest = AppRun.next(ChoiceQuestActivity.class);
        AppRun.waitFor(() -> loaded(quest) != null);
        String page = loaded(quest);
        assertTrue(site(page).contains("以上都没有"));
        pageFinished(quest, page);
        // the tips' question script reads the form; the answer script fills in the chosen options and submits it
        pageCalls(quest, "showQuestions", "[{\"title\":\"您最近一次办理的信用卡的发卡银行是?\",\"options\":[\"招商银行\",\"建设银行\","
                + "\"以上都没有\"]},{\"title\":\"您的居住地址所在城市是?\",\"options\":[\"北京\",\"上海\",\"广州\"]}]");
        shown(quest, "请回答以下问题");
        AppRun.tap(screen(quest), "以上都没有");
        AppRun.tap(screen(quest), "北京");
        quest.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        assertTrue(loaded(quest), loaded(quest).endsWith("('3,1'.split(','))"));
        pageFinished(quest, page);
        pageCalls(quest, "showSource", site(page, "q0", "3", "q1", "1"));
        shown(quest, "验证已提交,");
        main.findViewById(R.id.ll_zhengxin).performClick();
        ZhengxinBaogaoActivity report = AppRun.next(ZhengxinBaogaoActivity.class);
        AppRun.waitFor(() -> page.equals(loaded(report)));
        pageFinished(report, page);
        pageCalls(report, "showSource", site(page));
        // after a restart the credit tab shows the report as got
        MainActivity again = AppRun.launch();
        again.findViewById(R.id.ll_xingyong).performClick();
        AppRun.waitFor(() -> again.findViewById(R.id.tv_huoqu_zx).isShown());
        assertEquals("已获取", ((TextView) again.findViewById(R.id.tv_huoqu_zx)).getText().toString());
    }

    // J23 rule: a report opened from the credit centre's page, with no application in this run, is shown; the tabs
    // that end their report window on it have none open.
    @Test
    public void reportOpenedWithoutApplyingIsShown() throws Exception {
        ZhengxinLoginActivity login = creditCentreLogin(toolsTab(true));
        login.findViewById(R.id.tv_zhengxin_report).performClick();
        ZhengxinBaogaoActivity report = AppRun.next(ZhengxinBaogaoActivity.class);
        AppRun.waitFor(() -> loaded(report) != null);
        pageFinished(report, loaded(report));
        pageCalls(report, "showSource", "个人信用报告");
        assertEquals(View.GONE, report.findViewById(R.id.tv_countdown).getVisibility());
    }

    private static String siteCookie;

    /** The credit centre's page as the web view loads it (with fields, the page's form sent), its session kept: its text. */
    static String site(String url, String... fields) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (siteCookie != null) request.header("Cookie", siteCookie);
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        if (fields.length > 0) request.post(form.build());
        Response res = new OkHttpClient().newCall(request.build()).execute();
        if (res.header("Set-Cookie") != null) siteCookie = res.header("Set-Cookie").split(";")[0];
        return res.body().string().replaceAll("<[^>]+>", " ");
    }

    /** 社保 in 北京: the form from the city's script is filled in and submitted on the site's page; returns that page. */
    static WebView sheBaoLogin() throws Exception {
        SheBaoLoginActivity login = inBeijing(R.id.ll_shebao, SheBaoLoginActivity.class);
        shown(login, "北京本地查询,账号密码与官网一致");
        AccountTest.type(login, R.id.et_user_name_input, "110101199001011234");
        AccountTest.type(login, R.id.et_pwd, "secret");
        WebView site = (WebView) login.findViewById(R.id.webView_login);
        assertEquals(AppRun.backend() + "site/shebao/login.aspx?city=%E5%8C%97%E4%BA%AC", shadowOf(site).getLastLoadedUrl());
        pageFinished(site, shadowOf(site).getLastLoadedUrl());
        login.findViewById(R.id.btn_login).performClick();
        return site;
    }

    // J24: no service in the city until 北京 is chosen; then the login form built from the city's script logs in
    // on the site, the data page is read and sent, and the detail shows what the server keeps.
    @Test
    public void sheBaoLoginReadsTheSiteAndShowsTheDetail() throws Exception {
        WebView site = sheBaoLogin();
        assertEquals("javascript:document.getElementById('u').value='110101199001011234';"
                + "document.getElementById('p').value='secret';document.getElementById('f').submit();", shadowOf(site).getLastLoadedUrl());
        answer(site, "document.body.innerText", "\"欢迎您,110101199001011234 退出登录\\n缴费明细\"");
        answer(site, "document.getElementById('mx').outerHTML", "\"<table id=\\\"mx\\\"><tr><td>2017-04</td><td>400</td></tr></table>\"");
        shown(AppRun.next(SheBaoDetailActivity.class), "养老保险缴费: 1个月");
    }

    // J24: the housing fund's login form and its forgotten-password form, both built from the city's script.
    @Test
    public void gongJiJinLoginAndForgottenPasswordForms() throws Exception {
        GongJiJinLoginActivity login = inBeijing(R.id.ll_gongjijin, GongJiJinLoginActivity.class);
        assertTrue(shown(login, "北京本地查询,账号密码与官网一致").containsAll(Arrays.asList("身份证号", "密码", "登录")));
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPasswordActivity forget = AppRun.next(ForgetPasswordActivity.class);
        assertTrue(shown(forget, "请填写注册时的信息").containsAll(Arrays.asList("姓名", "身份证号", "新密码", "提交")));
    }

    /** The site's login page runs the app's script ("javascript:..."): each statement sets a field or sends the form. */
    static String runOnLoginPage(String page, String script) throws Exception {
        Matcher m = Pattern.compile("document\\.getElementById\\('(\\w+)'\\)\\.(?:value='((?:[^'\\\\]|\\\\.)*)'|submit\\(\\));")
                .matcher(script);
        HttpUrl.Builder form = HttpUrl.parse(page).resolve("home.aspx").newBuilder()
                .addQueryParameter("city", HttpUrl.parse(page).queryParameter("city"));
        for (int at = "javascript:".length(); at < script.length(); at = m.end()) {
            assertTrue("a script error in the page: " + script, m.find(at) && m.start() == at);
            if (m.group(2) != null) form.addQueryParameter(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return new OkHttpClient().newCall(new Request.Builder().url(form.build()).build()).execute().body().string();
    }

    // J24 rule: a fund password with an apostrophe logs in on the site and its data is read, as any password.
    @Test
    public void gongJiJinPasswordWithApostropheLogsIn() throws Exception {
        GongJiJinLoginActivity login = inBeijing(R.id.ll_gongjijin, GongJiJinLoginActivity.class);
        shown(login, "北京本地查询,账号密码与官网一致");
        WebView site = (WebView) login.findViewById(R.id.webView_login);
        String page = shadowOf(site).getLastLoadedUrl();
        pageFinished(site, page);
        AccountTest.type(login, R.id.et_user_name_input, "110101199001011234");
        AccountTest.type(login, R.id.et_pwd, "ab'12");
        login.findViewById(R.id.btn_login).performClick();
        String home = runOnLoginPage(page, shadowOf(site).getLastLoadedUrl());
        answer(site, "document.documentElement.outerHTML", JSONObject.quote(home));
        answer(site, "document.getElementById('mx').outerHTML", "\"<table id=\\\"mx\\\"><tr><td>2017-04</td><td>400</td></tr></table>\"");
        AppRun.next(GongJiJinDetailActivity.class);
    }

    // J24: the city label picks another fund city, whose script then builds the form.
    @Test
    public void gongJiJinOtherCityLoadsItsScript() throws Exception {
        GongJiJinLoginActivity login = inBeijing(R.id.ll_gongjijin, GongJiJinLoginActivity.class);
        shown(login, "北京本地查询,账号密码与官网一致");
        login.findViewById(R.id.tv_city).performClick();
        LocationSheBaoAndGongJiJinActivity cities = AppRun.next(LocationSheBaoAndGongJiJinActivity.class);
        AppRun.tap(screen(cities), "上海");
        AppRun.returnResult(login, cities);
        assertTrue(shown(login, "上海本地查询,账号密码与官网一致").contains("上海"));
        assertEquals(AppRun.backend() + "site/gongjijin/login.aspx?city=%E4%B8%8A%E6%B5%B7",
                shadowOf((WebView) login.findViewById(R.id.webView_login)).getLastLoadedUrl());
    }

    // J24 rule: the site's error word on the page after the login is a failed login.
    @Test
    public void sheBaoSiteErrorIsAFailedLogin() throws Exception {
        answer(sheBaoLogin(), "document.body.innerText", "\"用户名或密码错误\\n返回\"");
        assertTrue(AppRun.texts(AppRun.dialog("登录失败")).contains("用户名或密码错误"));
    }
}
