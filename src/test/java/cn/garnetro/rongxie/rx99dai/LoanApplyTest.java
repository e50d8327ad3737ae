package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.ShenqingDaikuanActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;

/** J09-J10: a product's detail, the quick login on applying, and the lender's page. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplyTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static String phone() {
        return "137" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
    }

    /** Home -> 闪电借 -> 申请 as a guest -> the quick login dialog with the SMS code -> the lender's page. */
    static ShenqingDaikuanActivity apply(String phone) throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.tap(main.homeFragment.getView(), "闪电借");
        CurrentLoanDetailsActivity detail = AppRun.next(CurrentLoanDetailsActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("纯线上审批,最快10分钟到账"));
        detail.findViewById(R.id.btn_shenqing).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_msg).performClick();
        ((TextView) login.findViewById(R.id.et_yzm)).setText(AppRun.printedCode(phone + " (quick)"));
        login.findViewById(R.id.btn_login).performClick();
        return AppRun.next(ShenqingDaikuanActivity.class);
    }

    // J09: a guest applying logs in through the dialog and goes on to the lender's page.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void guestLogsInOnApplying() throws Exception {
        String phone = phone();
        ShenqingDaikuanActivity page = apply(phone);
        assertTrue(RxApplication.getInstance().isLoggedIn());
        assertEquals(phone, RxApplication.getInstance().getProperty("user.moble"));
        assertEquals("闪电借", page.getIntent().getStringExtra("loan.TITLE"));
    }

    // J10: the lender's page loads in the app and its menu opens it in a browser.
    @Test
    public void lenderPageOpensInBrowser() throws Exception {
        ShenqingDaikuanActivity page = apply(phone());
        String url = AppRun.backend() + "loan/apply.aspx?id=61";
        assertEquals(url, shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).contains("闪电借"));
        page.findViewById(R.id.tv_liulanqi).performClick();
        AppRun.settle();
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "浏览器");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
