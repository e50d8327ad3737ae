package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.AccountTest.phone;
import static cn.garnetro.rongxie.rx99dai.AccountTest.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.ShenqingDaikuanActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.ApplyMsgActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.CarDiyaActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelpLoanStep1Activity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelpLoanStep2Activity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HelploanSucActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.HouseDiyaActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.NoProductActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.OtherInfoActivity;
import cn.garnetro.rongxie.rx99dai.activity.helploan.WorkAndIncomeActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;

/** J14-J16: the large-loan application (帮我贷), from a large-loan product's apply button. */
@RunWith(RobolectricTestRunner.class)
public class HelpLoanTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** Home -> 美借大额 (a large-loan product, on the app's own site) -> 申请: step 1. */
    static HelpLoanStep1Activity openStepOne() throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.tap(main.getWindow().getDecorView(), "美借大额");
        AppRun.next(CurrentLoanDetailsActivity.class).findViewById(R.id.btn_shenqing).performClick();
        return AppRun.next(HelpLoanStep1Activity.class);
    }

    /** Step 1 filled for 北京 and the given loan type, submitted. */
    static void stepOne(String phone, String loanType) throws Exception {
        HelpLoanStep1Activity one = openStepOne();
        type(one, R.id.et_name, "张三");
        type(one, R.id.et_number, phone);
        type(one, R.id.et_jine, "20");
        type(one, R.id.et_qixian, "24");
        one.findViewById(R.id.rl_location).performClick();
        LocationActivity cities = AppRun.next(LocationActivity.class);
        AppRun.tap(cities.getWindow().getDecorView(), "北京");
        AppRun.returnResult(one, cities);
        one.findViewById(R.id.rl_leixing).performClick();
        AppRun.pick(loanType);
        one.findViewById(R.id.btn_next).performClick();
    }

    /** Step 2: the picture code, then the SMS code the backend sent, as the user reads them. */
    static void verifyPhone(HelpLoanStep2Activity two, String phone) throws Exception {
        type(two, R.id.et_tupian_yanzhengma, AppRun.printedCode("图片验证码"));
        two.findViewById(R.id.btn_msg).performClick();
        type(two, R.id.et_yanzhengcode, AppRun.printedCode(phone + " (loan)"));
        two.findViewById(R.id.btn_next).performClick();
    }

    // J14: step 1 and the phone check (a wrong picture code is refused) lead a logged-out user to the work and income form.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void stepOneAndPhoneCheckOpenWorkAndIncome() throws Exception {
        String phone = phone();
        stepOne(phone, "信用贷款");
        HelpLoanStep2Activity two = AppRun.next(HelpLoanStep2Activity.class);
        type(two, R.id.et_tupian_yanzhengma, "abcd");
        two.findViewById(R.id.btn_msg).performClick();
        AppRun.waitFor(() -> "图片验证码错误".equals(String.valueOf(((TextView) two.findViewById(R.id.et_tupian_yanzhengma)).getError())));
        verifyPhone(two, phone);
        WorkAndIncomeActivity work = AppRun.next(WorkAndIncomeActivity.class);
        assertEquals(phone, work.getIntent().getStringExtra("helploan.NUMBER"));
        assertTrue(AppRun.texts(work.getWindow().getDecorView()).contains("提交工作及收入信息"));
    }

    static void choose(Activity a, int row, String item) throws Exception {
        a.findViewById(row).performClick();
        AppRun.pick(item);
    }

    /** Confirms the picker dialog on top. */
    static void confirm() throws Exception {
        AppRun.settle();
        AppRun.tap(AppRun.dialog("确定"), "确定");
    }

    /** The work and income form filled as an employee paid by bank transfer, then submitted. */
    static HelploanSucActivity workAndOtherInfo() throws Exception {
        WorkAndIncomeActivity work = AppRun.next(WorkAndIncomeActivity.class);
        work.findViewById(R.id.rl_birth).performClick();
        confirm();
        work.findViewById(R.id.btn_next).performClick();
        AppRun.settle();
        assertEquals("请选择户籍情况", ShadowToast.getTextOfLatestToast());
        choose(work, R.id.rl_huji, "本地");
        choose(work, R.id.rl_shebao, "公司缴纳社保");
        choose(work, R.id.rl_gongjijin, "有");
        choose(work, R.id.rl_zhiye, "上班族");
        choose(work, R.id.rl_gongzi_xingshi, "全部由公司打到银行卡(非个人转)");
        type(work, R.id.et_daka_gongzi, "8000");
        choose(work, R.id.rl_gongzuo_shijian, "1年以上");
        choose(work, R.id.rl_fangchan, "无房产");
        choose(work, R.id.rl_siche, "无车");
        choose(work, R.id.rl_xinyongka, "无");
        choose(work, R.id.rl_daikuan, "无");
        choose(work, R.id.rl_baoxian, "未购买");
        work.findViewById(R.id.btn_next).performClick();
        OtherInfoActivity other = AppRun.next(OtherInfoActivity.class);
        choose(other, R.id.rl_xueli, "本科");
        other.findViewById(R.id.btn_tijiao).performClick();
        return AppRun.next(HelploanSucActivity.class);
    }

    // J15: work and income, then other info; the phone-checked applicant is logged in on the way.
    @Test
    public void workAndOtherInfoFinishTheApplication() throws Exception {
        String phone = phone();
        stepOne(phone, "信用贷款");
        verifyPhone(AppRun.next(HelpLoanStep2Activity.class), phone);
        HelploanSucActivity done = workAndOtherInfo();
        assertTrue(RxApplication.getInstance().isLoggedIn());
        assertEquals(phone, RxApplication.getInstance().getProperty("user.moble"));
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).toString(), done.findViewById(R.id.btn_chakan_jindu).isShown());
    }

    /** The basic info of a secured loan filled as an employee, with the given collateral, then submitted. */
    static void basicInfo(String collateral) throws Exception {
        ApplyMsgActivity basic = AppRun.next(ApplyMsgActivity.class);
        basic.findViewById(R.id.rl_birth).performClick();
        confirm();
        choose(basic, R.id.rl_huji, "本地");
        choose(basic, R.id.rl_zhiye, "上班族");
        choose(basic, R.id.rl_gongzi_xingshi, "全部由公司打到银行卡(非个人转)");
        type(basic, R.id.et_daka_gongzi, "9000");
        choose(basic, R.id.rl_gongzuo_shijian, "1年以上");
        choose(basic, R.id.rl_diyawu, collateral);
        basic.findViewById(R.id.btn_next).performClick();
    }

    /** The car form filled (a car of 本人, registered where the applicant lives, bought outright), then submitted. */
    static void carAsCollateral(CarDiyaActivity car) throws Exception {
        type(car, R.id.et_gouche_jiage, "12");
        type(car, R.id.et_pingpai, "大众朗逸");
        car.findViewById(R.id.rl_shangpai_sj).performClick();
        confirm();
        choose(car, R.id.rl_suoyouren, "本人");
        choose(car, R.id.rl_paizhao, "京A");
        choose(car, R.id.rl_gouche_fangshi, "全款购买");
        choose(car, R.id.rl_diya_qingkiang, "未抵押");
        choose(car, R.id.rl_xinyong_qingkuang, "信用记录良好");
        choose(car, R.id.rl_mingxia_fangchan, "无");
        car.findViewById(R.id.btn_next).performClick();
        AppRun.waitFor(car::isFinishing);
    }

    // J16 rule: a lender's page left open behind the form is opened once per login event the form posts (19, then
    // 1), not a second time for the first.
    @Test
    public void carFormOpensALenderPageLeftOpenOncePerEvent() throws Exception {
        String phone = phone();
        AppRun.tap(AppRun.launch().homeFragment.getView(), "闪电借");
        AppRun.next(CurrentLoanDetailsActivity.class);
        stepOne(phone, "抵押贷款");
        verifyPhone(AppRun.next(HelpLoanStep2Activity.class), phone);
        basicInfo("汽车抵押");
        carAsCollateral(AppRun.next(CarDiyaActivity.class));
        int pages = 0; // the lender pages among the screens started since
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (ShenqingDaikuanActivity.class.getName().equals(i.getComponent().getClassName())) pages++;
        assertEquals(2, pages);
    }

    // J16 rule: a car price of a lone "." (the number keyboard offers it) is refused on its field.
    @Test
    public void carFormRefusesAPriceWithoutDigits() throws Exception {
        String phone = phone();
        AccountTest.loggedIn(phone);
        stepOne(phone, "抵押贷款");
        basicInfo("汽车抵押");
        CarDiyaActivity car = AppRun.next(CarDiyaActivity.class);
        type(car, R.id.et_gouche_jiage, ".");
        car.findViewById(R.id.btn_next).performClick();
        AppRun.settle();
        assertEquals("价格格式不正确", String.valueOf(((TextView) car.findViewById(R.id.et_gouche_jiage)).getError()));
    }

    // J16: a secured loan: basic info, then the house as collateral.
    @Test
    public void houseAsCollateralFinishesTheApplication() throws Exception {
        String phone = phone();
        stepOne(phone, "抵押贷款");
        verifyPhone(AppRun.next(HelpLoanStep2Activity.class), phone);
        basicInfo("房产抵押");
        HouseDiyaActivity house = AppRun.next(HouseDiyaActivity.class);
        choose(house, R.id.rl_fangchan_suozaidi, "本地");
        type(house, R.id.et_fangchan_jiage, "300");
        choose(house, R.id.rl_fangchan_leixing, "商品房");
        choose(house, R.id.rl_goufang_fangshi, "全款购买");
        choose(house, R.id.rl_diya_qingkuang, "未抵押");
        choose(house, R.id.rl_suoyouren, "本人");
        house.findViewById(R.id.rl_goufang_shijian).performClick();
        confirm();
        choose(house, R.id.rl_fangchanzheng, "有");
        choose(house, R.id.rl_xinyong_qingkuang, "信用记录良好");
        choose(house, R.id.rl_shifou_youche, "无");
        house.findViewById(R.id.btn_next).performClick();
        AppRun.next(HelploanSucActivity.class);
        assertEquals(phone, RxApplication.getInstance().getProperty("user.moble"));
    }

    // J14 rule: step 1 checks its fields before anything is sent; a need no lender takes ends on NoProductActivity.
    @Test
    public void stepOneChecksFieldsAndRoutesANeedNobodyTakes() throws Exception {
        HelpLoanStep1Activity one = openStepOne();
        type(one, R.id.et_name, "Tom");
        type(one, R.id.et_number, phone());
        type(one, R.id.et_jine, "20");
        type(one, R.id.et_qixian, "60");
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("姓名必须是中文", ((TextView) one.findViewById(R.id.et_name)).getError().toString());
        type(one, R.id.et_name, "张三");
        AppRun.settle();
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("期限过大,需合理输入", ((TextView) one.findViewById(R.id.et_qixian)).getError().toString());
        type(one, R.id.et_qixian, "24");
        AppRun.settle();
        one.findViewById(R.id.btn_next).performClick();
        assertTrue(MyApplyTest.shown(AppRun.next(NoProductActivity.class), "帮助贷暂时没有适合您的贷款产品").contains("提示"));
    }
}
