package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.shezhi.RevisePwdActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.shezhi.SetupActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.ForgetPwdStep1Activity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.ForgetPwdStep2Activity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.ForgetPwdStep3Activity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.RegistActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserRegistEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static String phone() {
        return "137" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** An account made with the app's own requests (code printed by the backend); returns its row. */
    static UserRegistEntity.RegistBean register(String phone) throws Exception {
        AppRun.backend();
        RetrofitUtils r = RetrofitUtils.getInstance();
        r.fetchEncryptedRows(r.encrypt("type", "UserRegisteredSMS", "mob", phone)).toBlocking().first();
        String d = r.fetchEncryptedRows(r.encrypt("type", "UserRegistered", "name", "张三", "mobile", phone, "sex", "0",
                "code", AppRun.printedCode(phone + " (register)"))).toBlocking().first().getD();
        return GsonUtil.fromJson(r.decrypt(d), UserRegistEntity.class).getRows().get(0);
    }

    /** A registered user saved as logged in, as LoginActivity saves one. */
    static void loggedIn(String phone) throws Exception {
        UserRegistEntity.RegistBean row = register(phone);
        UserInfo user = new UserInfo();
        user.setUserId(row.getUserid());
        user.setName(row.getName());
        user.setMobile(phone);
        user.setToken(row.getToken());
        RxApplication.getInstance().saveUserInfo(user);
    }

    static MainActivity main;

    /** Launch, the mine tab, and the screen its row opens. */
    static <T extends Activity> T fromMine(int row, Class<T> screen) throws Exception {
        main = AppRun.launch();
        main.findViewById(R.id.ll_mine).performClick();
        AppRun.waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return AppRun.next(screen);
    }

    /** J26: register from the login screen with the SMS code; the new user is logged in on MainActivity. */
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void registerFromLogin() throws Exception {
        String phone = phone();
        LoginActivity login = fromMine(R.id.tv_login, LoginActivity.class);
        login.findViewById(R.id.tv_user_regist).performClick();
        RegistActivity reg = AppRun.next(RegistActivity.class);
        type(reg, R.id.et_name, "李四");
        type(reg, R.id.et_number, phone);
        int[] rows = {R.id.rl_job, R.id.rl_credit_card, R.id.rl_gongili_per, R.id.rl_buyer, R.id.rl_sailer, R.id.rl_zhengxin};
        String[] picks = {"上班族", "有", "无", "有", "是", "无"};
        for (int i = 0; i < rows.length; i++) {
            reg.findViewById(rows[i]).performClick();
            AppRun.pick(picks[i]);
        }
        reg.findViewById(R.id.btn_msg).performClick();
        type(reg, R.id.et_yanzhengcode, AppRun.printedCode(phone + " (register)"));
        reg.findViewById(R.id.btn_regist).performClick();
        AppRun.next(MainActivity.class);
        assertTrue(RxApplication.getInstance().isLoggedIn());
        assertEquals(phone, RxApplication.getInstance().getProperty("user.moble"));
        assertEquals("李四", RxApplication.getInstance().getProperty("user.name"));
    }

    /** J27: log in with the SMS code; the mine tab then shows the user. */
    @Test
    public void loginWithCode() throws Exception {
        String phone = phone();
        register(phone);
        LoginActivity login = fromMine(R.id.tv_login, LoginActivity.class);
        login.findViewById(R.id.tv_change_yzm).performClick();
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_duanxin_yzm).performClick();
        type(login, R.id.et_yzm, AppRun.printedCode(phone + " (login)"));
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitFor(login::isFinishing);
        assertTrue(RxApplication.getInstance().isLoggedIn());
        AppRun.waitFor(() -> AppRun.texts(main.findViewById(R.id.fl_content)).containsAll(java.util.Arrays.asList("张三", phone)));
    }

    /** J28: reset the password in three steps, then log in with it on the login screen. */
    @Test
    public void resetPasswordThenLogin() throws Exception {
        String phone = phone();
        register(phone);
        LoginActivity login = fromMine(R.id.tv_login, LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdStep1Activity one = AppRun.next(ForgetPwdStep1Activity.class);
        type(one, R.id.et_phone_number, phone);
        one.findViewById(R.id.btn_next).performClick();
        ForgetPwdStep2Activity two = AppRun.next(ForgetPwdStep2Activity.class);
        two.findViewById(R.id.btn_get_code).performClick();
        type(two, R.id.et_yanzheng_code, AppRun.printedCode(phone + " (reset)"));
        two.findViewById(R.id.btn_next).performClick();
        ForgetPwdStep3Activity three = AppRun.next(ForgetPwdStep3Activity.class);
        type(three, R.id.et_input_pwd, "abc12345");
        type(three, R.id.et_pwd_again, "abc12345");
        three.findViewById(R.id.btn_confirm).performClick();
        AppRun.waitFor(() -> "abc12345".equals(((TextView) login.findViewById(R.id.et_pwd)).getText().toString()));
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitFor(login::isFinishing);
        assertTrue(RxApplication.getInstance().isLoggedIn());
    }

    /** J29: change the password from the settings; the user is logged out and sent to MainActivity. */
    @Test
    public void changePassword() throws Exception {
        String phone = phone();
        loggedIn(phone);
        SetupActivity setup = fromMine(R.id.rl_setup, SetupActivity.class);
        setup.findViewById(R.id.ll_xiugai).performClick();
        RevisePwdActivity revise = AppRun.next(RevisePwdActivity.class);
        assertEquals(phone, ((TextView) revise.findViewById(R.id.tv_phone)).getText().toString());
        revise.findViewById(R.id.btn_msg).performClick();
        type(revise, R.id.et_yanzheng_code, AppRun.printedCode(phone + " (password)"));
        type(revise, R.id.et_new_pwd, "xyz98765");
        type(revise, R.id.et_confirm_pwd, "xyz98765");
        revise.findViewById(R.id.btn_submit).performClick();
        AppRun.next(MainActivity.class);
        assertFalse(RxApplication.getInstance().isLoggedIn());
    }
}
