package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.rongxie.rx99dai.activity.currentloan.ArtificialActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.HelpChoiceProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.RecommendProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.SuitableProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;

/** J12-J13: the loan tab's 帮我选贷 questionnaire (through LoginActivity for a guest), its suggestions and human help. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** A registered guest taps the loan tab's 帮我选贷, logs in by SMS code and answers the questionnaire. */
    static SuitableProductsActivity answer() throws Exception {
        String phone = AccountTest.phone();
        AccountTest.register(phone);
        AppRun.tap(LoanBrowseTest.loanTab().loanFragment.getView(), "帮我选贷");
        LoginActivity login = AppRun.next(LoginActivity.class);
        login.findViewById(R.id.tv_change_yzm).performClick();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_duanxin_yzm).performClick();
        ((TextView) login.findViewById(R.id.et_yzm)).setText(AppRun.printedCode(phone + " (login)"));
        login.findViewById(R.id.btn_login).performClick();
        HelpChoiceProductsActivity form = AppRun.next(HelpChoiceProductsActivity.class);
        AppRun.tap(form.getWindow().getDecorView(), "下一步");
        assertEquals("请选择信用卡.", ShadowToast.getTextOfLatestToast());
        int[] rows = {R.id.rl_xinyongka, R.id.rl_zhifubao, R.id.rl_wanggou, R.id.rl_zhiye, R.id.rl_shouji_shiming, R.id.rl_zxbg};
        String[] answers = {"有", "有", "无", "上班族", "是", "无"};
        for (int i = 0; i < rows.length; i++) {
            form.findViewById(rows[i]).performClick();
            AppRun.pick(answers[i]);
        }
        form.findViewById(R.id.btn_next_step).performClick();
        return AppRun.next(SuitableProductsActivity.class);
    }

    // J12: the answers choose the suggested products; products needing what the user lacks are left out.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void answersChooseTheSuggestions() throws Exception {
        SuitableProductsActivity service = answer();
        service.findViewById(R.id.btn_tuijian_chanpin).performClick();
        Activity list = AppRun.next(RecommendProductsActivity.class);
        View root = list.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("美借大额—美借"));
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.contains("适合您的产品") && texts.contains("信用卡代偿—卡卡贷"));
        assertFalse(texts.toString(), texts.contains("平安i贷—平安银行") || texts.contains("网购贷—淘金") || texts.contains("学子分期—学信"));
    }

    // J13: the service screen's human help opens and sends its request.
    @Test
    public void humanHelpIsRequested() throws Exception {
        answer().findViewById(R.id.btn_rengong_fuwu).performClick();
        ArtificialActivity help = AppRun.next(ArtificialActivity.class);
        AppRun.settle();
        assertTrue(AppRun.texts(help.getWindow().getDecorView()).contains("人工服务"));
    }
}
