package cn.garnetro.rongxie.rx99dai;

import static cn.garnetro.rongxie.rx99dai.AccountTest.fromMine;
import static cn.garnetro.rongxie.rx99dai.AccountTest.loggedIn;
import static cn.garnetro.rongxie.rx99dai.AccountTest.phone;
import static cn.garnetro.rongxie.rx99dai.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyActivityNew;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.BasicInfoActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.OfferActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.PropertyActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.UserDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    static UserDetailsActivity profile(String phone) throws Exception {
        loggedIn(phone);
        UserDetailsActivity details = fromMine(R.id.rl_detail, UserDetailsActivity.class);
        AppRun.waitFor(() -> phone.equals(((TextView) details.findViewById(R.id.tv_phone)).getText().toString()));
        return details;
    }

    static void fill(Activity a, int[] rows, String... picks) throws Exception {
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            AppRun.pick(picks[i]);
        }
        a.findViewById(R.id.btn_save).performClick();
        AppRun.waitFor(a::isFinishing);
    }

    /** J32: the mine tab shows the logged-in user; its menu opens the user's screens and the city's shebao login. */
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void mineTabShowsUserAndMenu() throws Exception {
        String phone = phone();
        loggedIn(phone);
        SpUtils.putString2("city", "北京市");
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.ll_mine).performClick();
        AppRun.waitFor(() -> main.findViewById(R.id.tv_phone) != null);
        List<String> shown = AppRun.texts(main.findViewById(R.id.fl_content));
        assertTrue(shown.contains("张三") && shown.contains(phone) && shown.contains("我的申请"));
        main.findViewById(R.id.rl_my_apply).performClick();
        AppRun.next(MyApplyActivityNew.class);
        Object mine = main.getSupportFragmentManager().findFragmentByTag("4");
        AppRun.waitFor(() -> ReflectionHelpers.getField(mine, "shebaoUrl") != null);
        main.findViewById(R.id.rl_shebao).performClick();
        assertTrue(AppRun.next(SheBaoLoginActivity.class).getIntent().getStringExtra("shebao.LOGIN_URL").contains("beijing"));
    }

    /** J30: the profile shows the server's data; a picked and cropped picture is uploaded as the avatar. */
    @Test
    public void profileAndAvatar() throws Exception {
        UserDetailsActivity details = profile(phone());
        assertEquals("张三", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        details.findViewById(R.id.iv_head).performClick();
        AppRun.pick("从相册选择");
        Intent album = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(details).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(details).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        AppRun.waitFor(() -> ((ImageView) details.findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);
    }

    /** J31: basic info, job info and assets are edited; the profile shows them, also when loaded again. */
    @Test
    public void editBasicJobAndAssets() throws Exception {
        UserDetailsActivity details = profile(phone());
        details.findViewById(R.id.iv_basic).performClick();
        BasicInfoActivity basic = AppRun.next(BasicInfoActivity.class);
        type(basic, R.id.tv_name, "王五");
        type(basic, R.id.tv_birthday, "1990-05");
        fill(basic, new int[]{R.id.rl_credit}, "信用记录良好");
        AppRun.returnResult(details, basic);
        details.findViewById(R.id.iv_work).performClick();
        OfferActivity offer = AppRun.next(OfferActivity.class);
        fill(offer, new int[]{R.id.rl_job, R.id.rl_shebao, R.id.rl_gongjijin}, "企业主", "无社保", "有");
        AppRun.returnResult(details, offer);
        details.findViewById(R.id.iv_property).performClick();
        PropertyActivity assets = AppRun.next(PropertyActivity.class);
        fill(assets, new int[]{R.id.rl_credit_card, R.id.rl_zhima, R.id.rl_baoxian, R.id.rl_buyer, R.id.rl_zxbg,
                R.id.rl_sailer, R.id.rl_car, R.id.rl_house}, "有", "无", "已购买", "有", "无", "是", "名下有车", "商铺");
        AppRun.returnResult(details, assets);
        String[] edited = {"王五", "1990-05", "信用记录良好", "企业主", "无社保", "已购买", "名下有车", "商铺"};
        List<String> shown = AppRun.texts(details.getWindow().getDecorView());
        for (String s : edited) assertTrue(s, shown.contains(s));
        UserDetailsActivity again = AppRun.open(Robolectric.buildActivity(UserDetailsActivity.class)).setup().get();
        AppRun.waitFor(() -> AppRun.texts(again.getWindow().getDecorView()).contains("王五"));
        shown = AppRun.texts(again.getWindow().getDecorView());
        for (String s : edited) assertTrue(s, shown.contains(s));
    }
}
