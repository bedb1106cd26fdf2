package com.torrato.babipai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lidroid.xutils.HttpUtils;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.babipai.utils.system.DatasStore;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server stand-in runs in-process on a free port (the api.host
 * setting points the app at it) and starts each test from its seed data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected static final String MOBILE = "13800000001";
    protected static ApiServer server;
    /** The port the server stand-in listens on, for a test that stops and restarts it. */
    protected static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            port = server.start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + port + ApiServer.BASE);
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        DatasStore.removeCurMember();
        // Robolectric destroys no activity between tests: forget the last test's screens.
        while (ActivityManager.getInstance().currentActivity() != null) {
            ActivityManager.getInstance().detach(ActivityManager.getInstance().currentActivity());
        }
        // ButterKnife drops clicks until its posted re-enable runs; a test that ended before that
        // would leave every later click dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps the view as a user would, then lets what the tap started answer. */
    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.isShown() && view.isEnabled());
        view.performClick();
        settle();
    }

    /**
     * Runs the main looper until no HTTP call is under way: every answer that was asked for has come
     * and has been handled, as a user who waits a moment would see it.
     */
    protected static void settle() {
        try {
            Field field = HttpUtils.class.getDeclaredField("BASE_CLIENT");
            field.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                ShadowLooper.idleMainLooper();
                if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                    ShadowLooper.idleMainLooper();
                    if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                        return;
                    }
                }
                assertTrue("HTTP calls still under way", System.currentTimeMillis() < end);
                Thread.sleep(5);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds: HTTP answers arrive there. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Logs in as the seed member on the login screen: send the code, then log in with it. */
    protected static LoginActivity login() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_phone, MOBILE);
        click(login, R.id.tv_getCode);
        waitFor(() -> server.codeFor(MOBILE) != null);
        type(login, R.id.edt_code, server.codeFor(MOBILE));
        click(login, R.id.rb_check);
        click(login, R.id.btn_login_commit);
        waitFor(DatasStore::isLogin);
        return login;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    protected static <T extends Activity> T start(Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** The activity that the given one started last, built as Android would build it. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(intent, cls);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen on the given tab: 0 home, 1 attention, 2 dynamic, 3 eggs, 4 mine. */
    protected static MainActivity mainTab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", tab);
        return start(intent, MainActivity.class);
    }

    /** The seed member (mobile 13800000001) as the server stand-in stores it now. */
    protected static JsonObject member() {
        return server.store.byId("members", 1);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view under root, in layout order, that matches. */
    protected static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first option wheel under root: a picker's leftmost. */
    protected static NumberPicker firstWheel(View root) {
        return (NumberPicker) first(root, v -> v instanceof NumberPicker);
    }

    protected static String screenText(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
