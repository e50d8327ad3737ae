package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.activity.forum.ForumActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.InteractActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.SectionActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.LuntanXinxiActivity;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** J33: the forum (from the mine tab's 论坛 -> 论坛首页) opens on its featured posts; its section tab lists each table's sections. */
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void featuredPostsAndSections() throws Exception {
        AccountTest.loggedIn(AccountTest.phone());
        View mine = AccountTest.fromMine(R.id.rl_luntan, LuntanXinxiActivity.class).getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(mine).contains("论坛首页"));
        AppRun.tap(mine, "论坛首页");
        ForumActivity forum = AppRun.next(ForumActivity.class);
        View root = forum.getWindow().getDecorView();
        AppRun.waitFor(() -> forum.findViewById(R.id.rl_item) != null);
        String title = ((TextView) forum.findViewById(R.id.rl_item).findViewById(R.id.tv_content)).getText().toString();
        forum.findViewById(R.id.rl_item).performClick();
        InteractActivity post = AppRun.next(InteractActivity.class);
        assertEquals(title, post.getIntent().getStringExtra("title"));
        AppRun.tap(root, "版块");
        AppRun.waitFor(() -> AppRun.texts(forum.findViewById(R.id.ll_bankuai)).contains("银行贷款"));
        assertTrue(AppRun.texts(forum.findViewById(R.id.ll_bankuai)).contains("信用卡"));
        ListView rows = AppRun.find(forum.findViewById(R.id.ll_bankuai), ListView.class);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        SectionActivity section = AppRun.next(SectionActivity.class);
        assertEquals(2, section.getIntent().getIntExtra("fid", -1));
    }
}
