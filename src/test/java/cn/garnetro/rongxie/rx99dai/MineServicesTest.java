package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.AccountTest.fromMine;
import static cn.garnetro.rongxie.rx99dai.AccountTest.loggedIn;
import static cn.garnetro.rongxie.rx99dai.AccountTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import com.igexin.sdk.PushManager;

import org.litepal.crud.DataSupport;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.DetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.HelpDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.kefu.KefuActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.shezhi.IdeaActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.shezhi.SetupActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.tongzhi.MsgNotifyActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing.InviteFriendActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing.MyInviteActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/** J38-J41: push messages, inviting friends, customer service, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** Taps a view and lets the app answer (ButterKnife takes the next tap only after this). */
    static void click(android.app.Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Runs the services the app started, as the system does (an IntentService on its own worker thread). */
    @SuppressWarnings("unchecked")
    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; AppRun.settle()) {
            Robolectric.buildService((Class<Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
        }
    }

    // J38: a delivered push message is notified and marked on the mine tab; the message centre opens and deletes it.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void pushMessageInMessageCentre() throws Exception {
        MainActivity main = AppRun.launch();
        runServices();
        String url = AppRun.backend() + "about.aspx?id=2";
        String message = "{\"code\":\"3\",\"title\":\"提额攻略\",\"content\":\"三招提额\",\"dTime\":\"05-08 10:00\",\"url\":\"" + url + "\"}";
        assertTrue(PushManager.getInstance().deliverMessage(main, message.getBytes("UTF-8")));
        runServices();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals("提额攻略", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        main.findViewById(R.id.ll_mine).performClick();
        AppRun.waitFor(() -> main.findViewById(R.id.iv_hongdian) != null && main.findViewById(R.id.iv_hongdian).isShown());
        main.findViewById(R.id.rl_xiaoxi_tongzhi).performClick();
        MsgNotifyActivity centre = AppRun.next(MsgNotifyActivity.class);
        View root = centre.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("三招提额"));
        AppRun.tap(root, "提额攻略");
        assertEquals(url, AppRun.next(DetailsActivity.class).getIntent().getStringExtra("homeviewpager.URL"));
        AppRun.tap(root, "删除");
        AppRun.waitFor(() -> centre.findViewById(R.id.tv_empty).isShown());
    }

    // J38: deleting one of three messages leaves the other two on screen.
    @Test
    public void deletedMessageLeavesTheOthers() throws Exception {
        MainActivity main = AppRun.launch();
        for (String title : new String[] {"消息一", "消息二", "消息三"}) deliver(main, "101", title);
        main.findViewById(R.id.ll_mine).performClick();
        AppRun.settle();
        main.findViewById(R.id.rl_xiaoxi_tongzhi).performClick();
        View root = AppRun.next(MsgNotifyActivity.class).getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("消息三"));
        RecyclerView list = AppRun.find(root, RecyclerView.class);
        AppRun.tap(list.getChildAt(1), "删除");
        assertEquals(Arrays.asList("消息一", "消息三"), AppRun.texts(list).stream().filter(t -> t.startsWith("消息")).collect(Collectors.toList()));
    }

    static Intent[] deliver(MainActivity main, String code, String title) throws Exception {
        runServices();
        String message = "{\"code\":\"" + code + "\",\"title\":\"" + title + "\",\"content\":\"内容\",\"dTime\":\"05-08 10:00\"}";
        PushManager.getInstance().deliverMessage(main, message.getBytes("UTF-8"));
        runServices();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        AppRun.waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> title.equals(shadowOf(shown[0] = n).getContentTitle())));
        return shadowOf(shown[0].contentIntent).getSavedIntents();
    }

    // J38 rule: a notification opens its target after MainActivity, a guest's code 2 the login; opening marks it read.
    @Test
    public void notificationTargetsAndRead() throws Exception {
        MainActivity main = AppRun.launch();
        assertEquals(LoginActivity.class.getName(), deliver(main, "2", "贷中提醒")[1].getComponent().getClassName());
        loggedIn(phone());
        Intent[] tasks = deliver(main, "101", "系统通知");
        assertEquals(MainActivity.class.getName(), tasks[0].getComponent().getClassName());
        AppRun.open(Robolectric.buildActivity(MsgNotifyActivity.class, tasks[1])).setup();
        AppRun.settle();
        assertEquals(1, DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class).size());
    }

    // J39: the link shared from 邀请好友 lets a friend register; 我的邀请 then lists the friend.
    @Test
    public void invitedFriendIsListed() throws Exception {
        loggedIn(phone());
        InviteFriendActivity invite = fromMine(R.id.rl_tuijian, InviteFriendActivity.class);
        ForumUseTest.shareApp();
        invite.findViewById(R.id.rl_fenxiang).performClick();
        AppRun.pick("微信");
        String text = ForumUseTest.shared(), friend = phone();
        String link = text.substring(text.indexOf("redirect_uri=") + 13, text.indexOf("&response_type"));
        ForumUseTest.post(link, "action", "code", "mob", friend);
        ForumUseTest.post(link, "action", "reg", "mob", friend, "code", AppRun.printedCode(friend + " (register)"), "name", "王五");
        invite.findViewById(R.id.rl_wode_yaoqing).performClick();
        MyInviteActivity list = AppRun.next(MyInviteActivity.class);
        AppRun.waitFor(() -> AppRun.texts(list.getWindow().getDecorView()).contains("王五"));
        assertEquals("1人", ForumUseTest.text(list, R.id.tv_renshu));
    }

    // J40: customer service dials the hotline, tells that QQ is missing, copies the WeChat account and opens WeChat.
    @Test
    public void customerService() throws Exception {
        KefuActivity kefu = fromMine(R.id.rl_kefu, KefuActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")),
                ShadowResolveInfo.newResolveInfo("电话", "com.android.dialer"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.tencent.mm"), ShadowResolveInfo.newResolveInfo("微信", "com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        click(kefu, R.id.cardView_boda);
        assertEquals("tel:4000000000", shadowOf(app).getNextStartedActivity().getDataString());
        click(kefu, R.id.cardView_qq);
        assertEquals("QQ未安装,请先安装QQ", ShadowToast.getTextOfLatestToast());
        click(kefu, R.id.cardView_weixin);
        AppRun.tap(AppRun.dialog("公众号复制成功"), "立即关注");
        assertEquals("示例公众号", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    // J41: settings clear the cache, show 关于我们, send feedback and log out, keeping the chosen city but no nickname.
    @Test
    public void settingsCacheFeedbackLogout() throws Exception {
        loggedIn(phone());
        SpUtils.putString2("city", "上海市");
        SpUtils.putString2("luntan.NICHENG", "昵称");
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[4096]);
        SetupActivity setup = fromMine(R.id.rl_setup, SetupActivity.class);
        assertTrue(ForumUseTest.text(setup, R.id.tv_qingchu_huancun).matches("清除缓存\\( [1-9][0-9.]*KB \\)"));
        click(setup, R.id.ll_qingchu_huancun);
        assertFalse(cached.exists());
        click(setup, R.id.ll_guanyu);
        String about = shadowOf((WebView) AppRun.next(HelpDetailsActivity.class).findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppRun.backend() + "about.aspx?id=50", about);
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(about).build()).execute().body().string().contains("关于我们"));
        click(setup, R.id.ll_yijian);
        IdeaActivity idea = AppRun.next(IdeaActivity.class);
        AccountTest.type(idea, R.id.et_yijian, "希望增加更多城市");
        AccountTest.type(idea, R.id.et_number, "1380000000");
        click(idea, R.id.btn_submit);
        assertEquals("错误的号码", ((EditText) idea.findViewById(R.id.et_number)).getError().toString());
        AccountTest.type(idea, R.id.et_number, "13800000000");
        click(idea, R.id.btn_submit);
        AppRun.tap(AppRun.dialog("谢谢您提供的宝贵意见"), "确定");
        assertTrue(idea.isFinishing());
        click(setup, R.id.btn_quit);
        for (View b : AppRun.dialog("确定退出账户吗").getTouchables()) if (b instanceof Button && "确定".contentEquals(((Button) b).getText())) b.performClick();
        assertFalse(RxApplication.getInstance().isLoggedIn());
        assertEquals(Arrays.asList("上海市", ""), Arrays.asList(SpUtils.getString("city"), SpUtils.getString("luntan.NICHENG")));
        AppRun.waitFor(() -> AppRun.texts(AccountTest.main.findViewById(R.id.fl_content)).contains("登录体验更多"));
    }
}
