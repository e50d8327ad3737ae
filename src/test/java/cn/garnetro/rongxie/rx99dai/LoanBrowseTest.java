package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurLoanActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.DetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.PageShishiDaiActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;

/** J05-J08: the home dashboard, the loan tab, the filtered loan list and a channel page. */
@RunWith(RobolectricTestRunner.class)
public class LoanBrowseTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static MainActivity loanTab() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.ll_daikuan).performClick();
        AppRun.settle();
        return main;
    }

    // J05: the tool grid comes from the backend, a login-only tool asks a guest to log in, a hot product opens.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void homeToolsAndHotProducts() throws Exception {
        MainActivity main = AppRun.launch();
        View home = main.homeFragment.getView();
        List<String> texts = AppRun.texts(home);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("最近缴纳", "征信查询", "公积金查询", "贷款匹配", "附近银行")));
        AppRun.tap(home, "贷款匹配");
        AppRun.next(LoginActivity.class);
        AppRun.tap(home, "平安i贷");
        CurrentLoanDetailsActivity detail = AppRun.next(CurrentLoanDetailsActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("平安i贷—平安银行"));
    }

    // J05 rule: a failed tool or credit status load ends the wheel; with the tools loaded, the grid still shows.
    @Test
    public void failedHomeLoadsEndTheWheel() throws Exception {
        AccountTest.loggedIn(AccountTest.phone());
        try {
            for (String type : new String[] {"GetUserZhengxin", "getgongjudata"}) {
                AppRun.catalogue("settings.down", "\"" + type + "\"");
                View home = AppRun.launch().homeFragment.getView();
                AppRun.waitFor(() -> home.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
                assertEquals(type.equals("GetUserZhengxin"), AppRun.texts(home).contains("征信查询"));
            }
        } finally {
            AppRun.catalogue("settings.down", "null");
        }
    }

    // J05: with seven hot products, 换一批 shows the seventh in place of the first page.
    @Test
    public void nextBatchShowsTheSeventhHotProduct() throws Exception {
        int[] hot = {2, 4, 5};
        for (int i : hot) AppRun.catalogue("products." + i + ".IsnewRm", "1");
        try {
            View home = AppRun.launch().homeFragment.getView();
            assertFalse(AppRun.texts(home).contains("美借大额—美借"));
            AppRun.tap(home, "换一批");
            assertTrue(AppRun.texts(home).contains("美借大额—美借"));
        } finally {
            for (int i : hot) AppRun.catalogue("products." + i + ".IsnewRm", "0");
        }
    }

    // J05 rule: with twenty hot products, each 换一批 moves on by six, the second one to the fourteenth product.
    @Test
    public void nextBatchStepsThroughTwentyHotProducts() throws Exception {
        String products = AppRun.catalogue("products", "[]");
        com.google.gson.JsonArray hot = new com.google.gson.JsonArray();
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject p = new com.google.gson.JsonParser().parse(products).getAsJsonArray().get(0).getAsJsonObject();
            p.addProperty("Id", 1000 + i);
            p.addProperty("Title", "热门" + i);
            p.addProperty("Shenqingcount", 100 - i);
            p.addProperty("IsnewRm", 1);
            hot.add(p);
        }
        AppRun.catalogue("products", hot.toString());
        try {
            View home = AppRun.launch().homeFragment.getView();
            AppRun.tap(home, "换一批");
            AppRun.tap(home, "换一批");
            assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).contains("热门13—平安银行"));
        } finally {
            AppRun.catalogue("products", products);
        }
    }

    // J05 rule: a product whose shortest term has no number (不限) opens with the term as given.
    @Test
    public void termWithoutNumberShowsAsGiven() throws Exception {
        String old = AppRun.catalogue("products.1.minqx", "\"不限\"");
        try {
            AppRun.tap(AppRun.launch().homeFragment.getView(), "闪电借");
            CurrentLoanDetailsActivity detail = AppRun.next(CurrentLoanDetailsActivity.class);
            assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("不限-30天"));
        } finally {
            AppRun.catalogue("products.1.minqx", old);
        }
    }

    // J06: the loan tab shows the channels and products; its banner opens the linked page.
    @Test
    public void loanTabBannerOpensItsPage() throws Exception {
        MainActivity main = loanTab();
        View tab = main.loanFragment.getView();
        List<String> texts = AppRun.texts(tab);
        assertTrue(texts.toString(), texts.contains("大额低息5-50万") && texts.contains("学子分期—学信"));
        ViewPager pager = AppRun.find(tab, ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        DetailsActivity page = AppRun.next(DetailsActivity.class);
        WebView web = AppRun.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(AppRun.backend() + "about.aspx?id=1", shadowOf(web).getLastLoadedUrl());
    }

    // J07: the full list asks for a city first, then an amount filter drops the small loans.
    @Test
    public void fullListFiltersByAmount() throws Exception {
        MainActivity main = loanTab();
        main.loanFragment.getView().findViewById(R.id.tv_huanyipi).performClick();
        CurLoanActivity list = AppRun.next(CurLoanActivity.class);
        AppRun.settle();
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        LocationActivity cities = AppRun.next(LocationActivity.class);
        AppRun.tap(cities.getWindow().getDecorView(), "上海");
        AppRun.returnResult(list, cities);
        View root = list.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("闪电借—闪银"));
        list.findViewById(R.id.ll_jine).performClick();
        AppRun.settle();
        ListView items = AppRun.find(root, ListView.class);
        items.performItemClick(items.getAdapter().getView(4, null, items), 4, 4);
        AppRun.waitFor(() -> AppRun.texts(root).contains("10000元以上") && !AppRun.texts(root).contains("闪电借—闪银"));
        assertTrue(AppRun.texts(root).contains("手机贷—小微金融"));
    }

    // J08: a channel of the loan tab lists its own products, which open their details.
    @Test
    public void channelPageListsItsProducts() throws Exception {
        MainActivity main = loanTab();
        AppRun.tap(main.loanFragment.getView(), "上班族贷");
        PageShishiDaiActivity channel = AppRun.next(PageShishiDaiActivity.class);
        View root = channel.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("薪金贷—宜信"));
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.contains("上班族贷") && texts.contains("平安i贷—平安银行"));
        assertFalse(texts.contains("闪电借—闪银"));
        AppRun.tap(root, "薪金贷—宜信");
        CurrentLoanDetailsActivity detail = AppRun.next(CurrentLoanDetailsActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("按月发工资即可申请"));
    }
}
