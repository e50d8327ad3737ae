package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.HelpDetailsActivity;
import cn.garnetro.rongxie.rx99dai.config.CityModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.QuickIndexBar;

/** J02-J04: the app shell's tabs, its update check and its city. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static String shown(MainActivity main) {
        return String.join("|", AppRun.texts(main.getWindow().getDecorView()));
    }

    static View dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(text)) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog " + text);
    }

    // J02: each tab shows its page with the backend's data; RxBus codes 5 and 12 switch to mine and loans.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void tabsAndBusSwitches() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.iv_help).performClick();
        AppRun.next(HelpDetailsActivity.class);
        int[] tabs = {R.id.ll_daikuan, R.id.ll_credit_card, R.id.ll_xingyong, R.id.ll_mine, R.id.ll_shouye};
        String[] expect = {"贷款|小额急借500-5000元", "信用卡|按银行办卡", "信用查|信用查询", "设置|登录体验更多", "查社保|最近缴纳"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppRun.settle();
            assertTrue(shown(main), shown(main).contains(expect[i]));
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        RxBus.getInstance().postCode(0, 5);
        AppRun.settle();
        assertTrue(main.mineFragment.isVisible() && !main.homeFragment.isVisible() && main.currentIndex == 4);
        RxBus.getInstance().postCode(0, 12);
        AppRun.settle();
        assertTrue(main.loanFragment.isVisible() && !main.mineFragment.isVisible() && main.currentIndex == 1);
        assertEquals("贷款", main.titleText.getText().toString());
    }

    // J03: the backend's update page announces a newer version (set for this run); the dialog's button opens its download.
    @Test
    public void updateDialogOpensTheDownload() throws Exception {
        String version = AppRun.catalogue("settings.update.version", "\"1.1\"");
        try {
            AppRun.launch();
            AppRun.tap(dialog("发现新版本"), "更新新版本");
        } finally {
            AppRun.catalogue("settings.update.version", version);
        }
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("rx99dai.updateSite") + "apk/download.html", view.getDataString());
        new java.net.URL(view.getDataString()).openStream().close();
    }

    // J04: a fix without a city asks for one; the pinyin index and a tap choose it, and coverage is stored.
    @Test
    public void cityChosenThroughIndexIsCheckedForCoverage() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.1);
        fix.setLongitude(117.2);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = AppRun.launch();
        AppRun.tap(dialog("您当前还未选择城市,请先选择所在城市!"), "确定");
        LocationActivity cities = AppRun.next(LocationActivity.class);
        QuickIndexBar bar = AppRun.find(cities.getWindow().getDecorView(), QuickIndexBar.class);
        float y = bar.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('T') + 0.5f) / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        ListView list = AppRun.find(cities.getWindow().getDecorView(), ListView.class);
        int top = list.getSelectedItemPosition();
        assertTrue(((CityModel) list.getItemAtPosition(top)).getSortKey().startsWith("T"));
        assertTrue(!((CityModel) list.getItemAtPosition(top - 1)).getSortKey().startsWith("T"));
        int tianjin = top;
        while (!((CityModel) list.getItemAtPosition(tianjin)).getName().equals("天津")) tianjin++;
        list.performItemClick(list.getAdapter().getView(tianjin, null, list), tianjin, tianjin);
        AppRun.returnResult(main, cities);
        AppRun.waitFor(() -> "0".equals(SpUtils.getString("fugai_city_flag")));
        assertEquals("天津", main.locationText.getText().toString());
        assertEquals("天津", SpUtils.getString("city"));
    }
}
