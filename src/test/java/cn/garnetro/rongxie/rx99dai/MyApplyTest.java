package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.activity.helploan.ApplyMsgActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.CarDiyaActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.DiyaXiangqingActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelpLoanStep2Activity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelploanSucActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.HelpLoanJinduActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.CurLoanJigouActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.JigouShenqingJinduActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyActivityNew;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyBangzhuActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyShishiActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.XinyongDKXiangqingActivity;

/** J17-J18: my large-loan applications and my real-time loan applications. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static List<String> shown(Activity a, String text) throws InterruptedException {
        AppRun.waitFor(() -> AppRun.texts(screen(a)).stream().anyMatch(t -> t.contains(text)));
        return AppRun.texts(screen(a));
    }

    // J17: after applying, the progress list, the institution's part, its progress and the details.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void applicationProgressAndDetails() throws Exception {
        String phone = AccountTest.phone();
        HelpLoanTest.stepOne(phone, "信用贷款");
        HelpLoanTest.verifyPhone(AppRun.next(HelpLoanStep2Activity.class), phone);
        HelploanSucActivity done = HelpLoanTest.workAndOtherInfo();
        done.findViewById(R.id.btn_chakan_jindu).performClick();
        MyApplyBangzhuActivity list = AppRun.next(MyApplyBangzhuActivity.class);
        assertTrue(shown(list, "已匹配机构").contains("20万/24个月"));
        AppRun.tap(screen(list), "20万/24个月");
        JigouShenqingJinduActivity jigou = AppRun.next(JigouShenqingJinduActivity.class);
        shown(jigou, "宜信-薪金贷");
        jigou.findViewById(R.id.rl_jindu).performClick();
        HelpLoanJinduActivity progress = AppRun.next(HelpLoanJinduActivity.class);
        assertTrue(shown(progress, "20.0万").contains("北京"));
        progress.findViewById(R.id.rl_xiangxi_xinxi).performClick();
        XinyongDKXiangqingActivity details = AppRun.next(XinyongDKXiangqingActivity.class);
        assertTrue(shown(details, "张三").contains("信用贷款"));
        // each section's title heads its own first row
        android.widget.ListView rows = AppRun.find(screen(details), android.widget.ListView.class);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++)
            titles.add(((android.widget.TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(titles.toString(), titles.indexOf("工作信息") > 0 && titles.indexOf("工作信息") < titles.indexOf("资产信息"));
    }

    // J17: a logged-in user's secured application, left after step 1, shows its details on the secured-loan screen.
    @Test
    public void securedApplicationDetails() throws Exception {
        String phone = AccountTest.phone();
        AccountTest.loggedIn(phone);
        HelpLoanTest.stepOne(phone, "抵押贷款");
        AppRun.next(ApplyMsgActivity.class);
        AccountTest.fromMine(R.id.rl_my_apply, MyApplyActivityNew.class).findViewById(R.id.rl_bangzhudai).performClick();
        MyApplyBangzhuActivity list = AppRun.next(MyApplyBangzhuActivity.class);
        assertTrue(shown(list, "20万/24个月").contains("抵押贷款"));
        AppRun.tap(screen(list), "20万/24个月");
        HelpLoanJinduActivity progress = AppRun.next(HelpLoanJinduActivity.class);
        shown(progress, "20.0万");
        progress.findViewById(R.id.rl_xiangxi_xinxi).performClick();
        DiyaXiangqingActivity details = AppRun.next(DiyaXiangqingActivity.class);
        assertTrue(shown(details, "张三").contains("贷款需求 :  抵押贷款  贷款20.0万  24个月"));
    }

    // J17: a car-secured application still under review shows the car's rows on the secured-loan details screen.
    @Test
    public void carSecuredApplicationDetails() throws Exception {
        String phone = AccountTest.phone();
        AccountTest.loggedIn(phone);
        HelpLoanTest.stepOne(phone, "抵押贷款");
        HelpLoanTest.basicInfo("汽车抵押");
        CarDiyaActivity car = AppRun.next(CarDiyaActivity.class);
        // the one secured lender (美借大额) stops taking large loans before the car is sent: no match, under review
        String old = AppRun.catalogue("products.7.match.helpLoan", "false");
        try {
            HelpLoanTest.carAsCollateral(car);
        } finally {
            AppRun.catalogue("products.7.match.helpLoan", old);
        }
        AppRun.next(HelploanSucActivity.class).findViewById(R.id.btn_chakan_jindu).performClick();
        MyApplyBangzhuActivity list = AppRun.next(MyApplyBangzhuActivity.class);
        shown(list, "审核中");
        AppRun.tap(screen(list), "20万/24个月");
        HelpLoanJinduActivity progress = AppRun.next(HelpLoanJinduActivity.class);
        shown(progress, "20.0万");
        progress.findViewById(R.id.rl_xiangxi_xinxi).performClick();
        List<String> texts = shown(AppRun.next(DiyaXiangqingActivity.class), "张三");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("车辆购买价格 :  12 万", "车辆所有人 :  本人",
                "购车方式 :  全款购买", "抵押情况 :  未抵押", "本地名下房产 :  名下无房")));
    }

    // J18: add an institution to my real-time loan applications, then delete it.
    @Test
    public void addAndDeleteRealTimeLoanApplication() throws Exception {
        AccountTest.loggedIn(AccountTest.phone());
        MyApplyActivityNew choice = AccountTest.fromMine(R.id.rl_my_apply, MyApplyActivityNew.class);
        choice.findViewById(R.id.rl_shishidai).performClick();
        MyApplyShishiActivity mine = AppRun.next(MyApplyShishiActivity.class);
        shown(mine, "暂无申请记录");
        mine.findViewById(R.id.tv_add_more).performClick();
        CurLoanJigouActivity add = AppRun.next(CurLoanJigouActivity.class);
        shown(add, "闪电借");
        AppRun.tap(screen(add), "闪电借");
        AppRun.waitFor(add::isFinishing);
        shown(mine, "闪电借");
        mine.findViewById(R.id.btn_del).performClick();
        shown(mine, "暂无申请记录");
    }
}
