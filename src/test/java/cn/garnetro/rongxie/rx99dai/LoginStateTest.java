package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.AccountTest.fromMine;
import static cn.garnetro.rongxie.rx99dai.AccountTest.phone;
import static cn.garnetro.rongxie.rx99dai.AccountTest.register;
import static cn.garnetro.rongxie.rx99dai.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/** The login state the account and profile jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** A token the server no longer knows: the alert logs out, keeps the chosen city and clears the other settings. */
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void expiredTokenLogsOutButKeepsCity() throws Exception {
        UserInfo user = new UserInfo();
        user.setName("张三");
        user.setMobile(phone());
        user.setToken("expired");
        RxApplication.getInstance().saveUserInfo(user);
        SpUtils.putString2("city", "上海市");
        SpUtils.putString2("luntan.NICHENG", "小张");
        SpUtils.putString2("action_msg", "huifu");
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.ll_mine).performClick();
        AppRun.tap(AppRun.dialog("登录状态已失效,请重新登录"), "确定");
        AppRun.next(MainActivity.class);
        assertFalse(RxApplication.getInstance().isLoggedIn());
        assertNull(RxApplication.getInstance().getProperty("user.token_user"));
        assertEquals("上海市", SpUtils.getString("city"));
        assertEquals("", SpUtils.getString("luntan.NICHENG"));
        assertEquals("", SpUtils.getString("action_msg"));
        assertTrue(AppRun.texts(main.findViewById(R.id.fl_content)).contains("登录体验更多"));
    }

    /** A refused login shows the server's message and leaves the user logged out on the login screen. */
    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        String phone = phone();
        register(phone);
        LoginActivity login = fromMine(R.id.tv_login, LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitFor(() -> "您还未设置密码,请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RxApplication.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
