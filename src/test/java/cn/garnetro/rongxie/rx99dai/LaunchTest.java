package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.garnetro.rongxie.rx99dai.activity.MainActivity;

/** J01, and the README's start: the launcher opens MainActivity with the home tab and its data from the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchTest {
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void splashOpensTheHomeTabWithItsData() throws Exception {
        MainActivity main = AppRun.launch();
        java.util.List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        System.out.println("[app] visible activity: " + main.getClass().getName());
        System.out.println("[app] texts on screen: " + texts);
        AppRun.screenshot(main, "target/main.png");
        System.out.println("[app] screenshot: target/main.png");
        assertTrue(texts.contains("热门贷款"));
        assertTrue(texts.stream().anyMatch(t -> t.contains("申请人数")));
    }
}
