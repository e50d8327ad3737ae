package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardApplyActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** J25: a theme of the card tab opens the card list, a level narrows it; a card's detail opens its apply page. */
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void browseCardsOpenDetailAndApply() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.ll_credit_card).performClick();
        AppRun.waitFor(() -> main.findViewById(R.id.gv_zhuti) != null && ((GridView) main.findViewById(R.id.gv_zhuti)).getChildCount() > 2);
        GridView themes = main.findViewById(R.id.gv_zhuti);
        themes.performItemClick(themes.getChildAt(2), 2, 2);
        CreditCardActivity list = AppRun.next(CreditCardActivity.class);
        View cards = list.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> AppRun.texts(cards).contains("广发银行真情卡"));
        assertTrue(AppRun.texts(cards).contains("中信银行颜卡") && AppRun.texts(list.findViewById(R.id.rl_card_sort)).contains("女性卡"));
        list.findViewById(R.id.rl_level_sort).performClick();
        AppRun.settle();
        ListView levels = AppRun.find(list.getWindow().getDecorView(), ListView.class);
        levels.performItemClick(levels.getChildAt(2), 2, 2);
        AppRun.waitFor(() -> !AppRun.texts(cards).contains("中信银行颜卡"));
        assertTrue(AppRun.texts(cards).contains("广发银行真情卡"));
        list.findViewById(R.id.rl_rv_item).performClick();
        CreditDetailActivity detail = AppRun.next(CreditDetailActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("广发银行真情卡"));
        detail.findViewById(R.id.btn_shenqing).performClick();
        CreditCardApplyActivity apply = AppRun.next(CreditCardApplyActivity.class);
        assertEquals("广发银行真情卡", ((TextView) apply.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl().contains("xyk/apply.aspx?id="));
    }
}
