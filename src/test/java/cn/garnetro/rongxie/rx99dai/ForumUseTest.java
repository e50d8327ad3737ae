package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.AccountTest.fromMine;
import static cn.garnetro.rongxie.rx99dai.AccountTest.loggedIn;
import static cn.garnetro.rongxie.rx99dai.AccountTest.phone;
import static cn.garnetro.rongxie.rx99dai.AccountTest.register;
import static cn.garnetro.rongxie.rx99dai.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.FaTieActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.GengduoHuifuActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.InteractActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SectionActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SetupNichengActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.CollectionActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.LuntanXinxiActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.MyFatieActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.MyHuitieActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

/** J34-J37: a forum section, a post and its replies, writing a post, my forum activity (on a screen tall enough for a page of posts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForumUseTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** Launch, the home tab's 平安i贷, its 申请攻略: the product's forum section (银行贷款). */
    static SectionActivity section() throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.tap(main.homeFragment.getView(), "平安i贷");
        AppRun.next(CurrentLoanDetailsActivity.class).findViewById(R.id.rl_shenqing_gonglue).performClick();
        SectionActivity section = AppRun.next(SectionActivity.class);
        AppRun.waitFor(() -> AppRun.texts(section.getWindow().getDecorView()).contains("银行信用贷需要准备哪些材料"));
        return section;
    }

    // J34: the section lists its own posts; a post opens; a guest's 发新帖 asks to log in first.
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void sectionListsItsPosts() throws Exception {
        SectionActivity section = section();
        View root = section.getWindow().getDecorView();
        assertEquals("平安i贷", section.<android.widget.TextView>findViewById(R.id.tv_titlebar_title).getText().toString());
        assertFalse(AppRun.texts(root).contains("信用卡提额的几个小技巧"));
        AppRun.tap(root, "发新帖");
        AppRun.tap(AppRun.dialog("您还未登录"), "确定");
        AppRun.next(LoginActivity.class);
        AppRun.tap(root, "银行信用贷需要准备哪些材料");
        InteractActivity post = AppRun.next(InteractActivity.class);
        AppRun.waitFor(() -> AppRun.texts(post.getWindow().getDecorView()).contains("银行信用贷需要准备哪些材料"));
    }

    /** A user's forum nickname, set with the app's own request. */
    static void nickname(String token, String name) {
        RetrofitUtils r = RetrofitUtils.getInstance();
        r.postLuntanDefault(r.toMap("type", "checknickname", "token", token, "nickname", name)).toBlocking().first();
    }

    static InteractActivity openPost(SectionActivity section, String title) throws Exception {
        AppRun.tap(section.getWindow().getDecorView(), title);
        return AppRun.next(InteractActivity.class);
    }

    static void send(InteractActivity post, String text) throws Exception {
        type(post, R.id.et_edit_focus, text);
        post.findViewById(R.id.tv_inputbar_fasong).performClick();
        AppRun.waitFor(() -> post.findViewById(R.id.sv_input_focus).getVisibility() == View.GONE);
        assertTrue(AppRun.texts(post.getWindow().getDecorView()).contains(text));
    }

    // J35: on another user's comment the user replies and likes; comments, favourites and shares the post; the reply
    // and the like are on the server when the post is opened again.
    @Test
    public void replyLikeFavouriteShare() throws Exception {
        String other = register(phone()).getToken(), phone = phone(), title = "求助" + phone;
        nickname(other, "老" + phone.substring(5));
        editorPost(other, "2", title);
        RetrofitUtils r = RetrofitUtils.getInstance();
        int tid = r.postSimpleSection(r.toMap("type", "getluntanlist", "fid", "2")).toBlocking().first().getRows().get(0).getTid();
        r.postLuntanDianzan(r.toMap("type", "tjcontent", "token", other, "id", "" + tid, "content", "材料要原件吗")).toBlocking().first();
        loggedIn(phone);
        nickname(RxApplication.getInstance().getProperty("user.token_user"), "新" + phone.substring(5));
        SectionActivity section = section();
        InteractActivity post = openPost(section, title);
        View root = post.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(root).contains("材料要原件吗"));
        AppRun.tap(root, "回复");
        send(post, "要原件");
        post.findViewById(R.id.iv_dianzan).performClick();
        post.findViewById(R.id.et_edit).requestFocus();
        send(post, "很有用");
        post.findViewById(R.id.ll_share).performClick();
        AppRun.tap(AppRun.dialog("收藏本帖"), "收藏本帖");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        shareApp();
        post.findViewById(R.id.ll_share).performClick();
        AppRun.tap(AppRun.dialog("微信好友"), "微信好友");
        assertTrue(shared().endsWith("luntan/luntandetail.aspx?id=" + tid));
        post.finish();
        InteractActivity again = openPost(section, title);
        View root2 = again.getWindow().getDecorView();
        AppRun.waitFor(() -> again.findViewById(R.id.recyclerView_remen) != null
                && AppRun.texts(again.findViewById(R.id.recyclerView_remen)).contains("材料要原件吗"));
        assertTrue(AppRun.texts(root2).contains("2条回帖"));
        AppRun.tap(root2, "查看全部回复");
        GengduoHuifuActivity more = AppRun.next(GengduoHuifuActivity.class);
        AppRun.waitFor(() -> AppRun.texts(more.getWindow().getDecorView()).contains("要原件"));
    }

    /** A form sent to the backend as a web page sends it; returns the answer. */
    static String post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
    }

    /** What the editor page's script sends when the user taps 发布. */
    static String editorPost(String token, String classid, String title) throws Exception {
        return post(AppRun.backend() + "editArt.aspx", "token", token, "classid", classid, "title", title, "content", "正文");
    }

    /** A phone with an app that takes text shares. */
    static void shareApp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), ShadowResolveInfo.newResolveInfo("微信", "com.tencent.mm"));
    }

    /** The text the app just shared. */
    static String shared() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    // J36: a user with no nickname taps 发新帖, sets one, writes the post on the editor page; the section lists it.
    @Test
    public void nicknameThenNewPost() throws Exception {
        String phone = phone();
        loggedIn(phone);
        SectionActivity section = section();
        AppRun.tap(section.getWindow().getDecorView(), "发新帖");
        SetupNichengActivity nick = AppRun.next(SetupNichengActivity.class);
        type(nick, R.id.et_nicheng, "作者" + phone.substring(5));
        nick.findViewById(R.id.btn_baocun).performClick();
        FaTieActivity write = AppRun.next(FaTieActivity.class);
        BridgeWebView page = (BridgeWebView) write.findViewById(R.id.webView);
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals(AppRun.backend() + "editArt.aspx", url.buildUpon().clearQuery().toString());
        String reply = editorPost(url.getQueryParameter("token"), url.getQueryParameter("classid"), "新帖" + phone);
        page.send(new com.google.gson.Gson().toJson(Collections.singletonMap("content", reply)), "");
        AppRun.waitFor(write::isFinishing);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> AppRun.texts(section.getWindow().getDecorView()).contains("新帖" + phone));
    }

    // J37: the mine tab's 论坛 counts the user's posts, comments and favourites; each opens its list.
    @Test
    public void myForumActivity() throws Exception {
        String phone = phone();
        loggedIn(phone);
        String token = RxApplication.getInstance().getProperty("user.token_user");
        nickname(token, "我" + phone.substring(5));
        editorPost(token, "4", "我的帖" + phone);
        RetrofitUtils r = RetrofitUtils.getInstance();
        r.postLuntanDianzan(r.toMap("type", "tjcontent", "token", token, "id", "5", "content", "我的回帖" + phone)).toBlocking().first();
        r.postLuntanDianzan(r.toMap("type", "setshoucang", "token", token, "tzid", "5")).toBlocking().first();
        LuntanXinxiActivity mine = fromMine(R.id.rl_luntan, LuntanXinxiActivity.class);
        AppRun.waitFor(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("收藏(1)"));
        assertEquals(Arrays.asList("1", "1", "0"), Arrays.asList(text(mine, R.id.tv_fatieshu), text(mine, R.id.tv_huitieshu),
                text(mine, R.id.tv_huifushu)));
        assertEquals("张三(我" + phone.substring(5) + ")", text(mine, R.id.tv_name));
        mine.findViewById(R.id.rl_my_fatie).performClick();
        MyFatieActivity posts = AppRun.next(MyFatieActivity.class);
        AppRun.waitFor(() -> AppRun.texts(posts.getWindow().getDecorView()).contains("我的帖" + phone));
        mine.findViewById(R.id.ll_shoucang).performClick();
        CollectionActivity favourites = AppRun.next(CollectionActivity.class);
        AppRun.waitFor(() -> AppRun.texts(favourites.getWindow().getDecorView()).contains("社保断缴对贷款有影响吗"));
        mine.findViewById(R.id.rl_my_huitie).performClick();
        MyHuitieActivity comments = AppRun.next(MyHuitieActivity.class);
        AppRun.waitFor(() -> AppRun.texts(comments.getWindow().getDecorView()).contains("我的回帖" + phone));
        AppRun.tap(comments.getWindow().getDecorView(), "我的回帖" + phone);
        assertEquals(5, AppRun.next(InteractActivity.class).getIntent().getIntExtra("tid", 0));
    }

    // J35/J36 rule: a comment sent before the user has a nickname waits for one; a taken nickname is refused.
    @Test
    public void commentWaitsForNickname() throws Exception {
        String other = register(phone()).getToken(), phone = phone(), taken = "占" + phone.substring(5);
        nickname(other, taken);
        loggedIn(phone);
        InteractActivity post = openPost(section(), "银行信用贷需要准备哪些材料");
        post.findViewById(R.id.et_edit).requestFocus();
        type(post, R.id.et_edit_focus, "先设昵称" + phone);
        post.findViewById(R.id.tv_inputbar_fasong).performClick();
        SetupNichengActivity nick = AppRun.next(SetupNichengActivity.class);
        type(nick, R.id.et_nicheng, taken);
        nick.findViewById(R.id.btn_baocun).performClick();
        AppRun.waitFor(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        type(nick, R.id.et_nicheng, "后" + phone.substring(5));
        AppRun.settle();
        nick.findViewById(R.id.btn_baocun).performClick();
        AppRun.waitFor(nick::isFinishing);
        AppRun.waitFor(() -> post.findViewById(R.id.sv_input_focus).getVisibility() == View.GONE);
        assertTrue(AppRun.texts(post.getWindow().getDecorView()).contains("先设昵称" + phone));
        assertEquals("后" + phone.substring(5), SpUtils.getString("luntan.NICHENG"));
    }

    // J35 rule: the first comment on a post with no replies shows at once and is counted.
    @Test
    public void firstCommentOnPostWithoutReplies() throws Exception {
        String phone = phone(), title = "无人回" + phone;
        loggedIn(phone);
        String token = RxApplication.getInstance().getProperty("user.token_user");
        nickname(token, "首" + phone.substring(5));
        editorPost(token, "2", title);
        InteractActivity post = openPost(section(), title);
        AppRun.waitFor(() -> AppRun.texts(post.getWindow().getDecorView()).contains("暂无回帖"));
        assertEquals("0条回帖", text(post, R.id.tv_pinglun));
        post.findViewById(R.id.et_edit).requestFocus();
        send(post, "沙发" + phone);
        assertEquals("1条回帖", text(post, R.id.tv_pinglun));
    }

    // J35 rule: a guest's 收藏本帖 asks to log in; after logging in the post is favourited.
    @Test
    public void guestFavouritesAfterLogin() throws Exception {
        String phone = phone();
        register(phone);
        InteractActivity post = openPost(section(), "银行信用贷需要准备哪些材料");
        post.findViewById(R.id.ll_share).performClick();
        AppRun.tap(AppRun.dialog("收藏本帖"), "收藏本帖");
        AppRun.tap(AppRun.dialog("您还未登录"), "确定");
        LoginActivity login = AppRun.next(LoginActivity.class);
        login.findViewById(R.id.tv_change_yzm).performClick();
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_duanxin_yzm).performClick();
        type(login, R.id.et_yzm, AppRun.printedCode(phone + " (login)"));
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isFinishing());
    }

    // J34 rule: 最新回复 lists the post with the newest comment first, 最新发帖 the newest post.
    @Test
    public void sortByReplyOrPostTime() throws Exception {
        String phone = phone();
        loggedIn(phone);
        String token = RxApplication.getInstance().getProperty("user.token_user");
        nickname(token, "排" + phone.substring(5));
        editorPost(token, "2", "最新的帖" + phone);
        RetrofitUtils r = RetrofitUtils.getInstance();
        r.postLuntanDianzan(r.toMap("type", "tjcontent", "token", token, "id", "3", "content", "顶")).toBlocking().first();
        SectionActivity section = section();
        assertEquals("银行信用贷需要准备哪些材料", firstTitle(section));
        AppRun.tap(section.getWindow().getDecorView(), "最新回复");
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
        AppRun.waitFor(() -> ("最新的帖" + phone).equals(firstTitle(section)));
        assertTrue(AppRun.texts(section.getWindow().getDecorView()).contains("最新发帖"));
    }

    static String firstTitle(SectionActivity section) {
        return text(section, R.id.tv_content);
    }

    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
