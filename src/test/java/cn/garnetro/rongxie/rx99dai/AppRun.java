package cn.garnetro.rongxie.rx99dai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.SplashActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;

/** Test support: the backend replacement, the app's start, waiting for its answers, what is on screen. */
public final class AppRun {
    private static String base;
    /** What the program printed (the backend prints the codes it sends), kept for printedCode. */
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    /** The activities this test created, ended by close(). */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (PRINTED) {
                    PRINTED.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (PRINTED) {
                    PRINTED.write(b, off, len);
                }
            }
        }, true));
    }

    private AppRun() {
    }

    /** Starts the backend once per JVM and points the app's URL settings at it (before the app's classes load). */
    public static synchronized String backend() throws Exception {
        if (base == null) {
            // one backend per JVM: Robolectric sandboxes each load this class anew
            base = System.getProperty("rx99dai.test.backend");
            if (base == null) {
                base = BackendServer.start(0);
                System.setProperty("rx99dai.test.backend", base);
            }
            BackendServer.useLocal(base);
        }
        return base;
    }

    /** Sets a catalogue entry of the backend for this test's run; returns the old value (JSON), to be set back. */
    static String catalogue(String path, String json) throws Exception {
        return ForumUseTest.post(backend() + "backend/catalogue", "path", path, "value", json);
    }

    /**
     * The program's start: SplashActivity asks for its permissions (granted here, as a user would), then opens
     * MainActivity, returned once its home tab has had time to load.
     */
    public static MainActivity launch() throws Exception {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(Robolectric.buildActivity(SplashActivity.class)).setup();
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /**
     * A fresh install for this test: SpUtils and RxBus are process-wide, so in a JVM that ran other tests they still hold
     * the stored settings and the subscribers of earlier tests' apps. Call before the test's own setup and launch().
     */
    public static void fresh() {
        ReflectionHelpers.setStaticField(SpUtils.class, "prefs", null);
        SpUtils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
    }

    /** An activity the test creates itself, to be ended by close(). */
    public static <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        OPEN.add(controller);
        return controller;
    }

    /**
     * Ends the test's activities as the system would, so that their lifecycle-bound requests stop and post nothing
     * into the main looper of the next test (Robolectric runs the next test's setup on the same looper).
     */
    public static void close() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Lets the io threads answer and their results reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it from io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, created and resumed as the system would. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return open(Robolectric.buildActivity(type, started[0])).setup().get();
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The digits at the end of the last printed line that contains the label, as a person reads them. */
    public static String printedCode(String label) throws InterruptedException {
        String[] code = new String[1];
        waitFor(() -> {
            String all;
            synchronized (PRINTED) {
                all = new String(PRINTED.toByteArray(), StandardCharsets.UTF_8);
            }
            int i = all.lastIndexOf(label);
            if (i < 0) return false;
            String line = all.substring(i, all.indexOf('\n', i) < 0 ? all.length() : all.indexOf('\n', i)).trim();
            code[0] = line.replaceAll("^.*\\D", "");
            return !code[0].isEmpty();
        });
        return code[0];
    }

    /** Picks the item with the given text in the list of the newest dialog that offers it, as a tap would. */
    public static void pick(String text) throws InterruptedException {
        settle();
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int d = dialogs.size() - 1; d >= 0; d--) {
            ListView list = dialogs.get(d).isShowing() ? find(dialogs.get(d).getWindow().getDecorView(), ListView.class) : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The window of the newest shown dialog with the given text (other dialogs, e.g. the update offer, may be open). */
    public static View dialog(String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int d = dialogs.size() - 1; d >= 0 && found[0] == null; d--) {
                View root = dialogs.get(d).getWindow().getDecorView();
                if (dialogs.get(d).isShowing() && textView(root, text) != null) found[0] = root;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the shown text that contains the given text (on its nearest clickable parent), as a user would. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = textView(root, text);
        if (view == null) throw new AssertionError("no text " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the type under a view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result a finished activity set back to the activity that started it for a result. */
    public static void returnResult(Activity parent, Activity child) throws InterruptedException {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
