package com.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.StatisticalPath;
import com.module.community.statistical.push.PushStatistical;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The program started from its launcher with the server stand-in serving stubs/server-data and the
 * replies a test gives; the tests of one job go on from it.
 */
public class ProgramRun {

    public final ApiServer server;
    public final Screens screens = new Screens(null);
    public List<Activity> reached;

    public ProgramRun() throws Exception {
        freshProcess();
        server = ApiServer.start(0, new File("stubs/server-data"));
    }

    // Each test is a new install in a new process, but the program's statics outlive a test: Cfg
    // keeps the last test's preferences, the statistics keep its pages.
    private static void freshProcess() throws Exception {
        setStatic(Cfg.class, "mSharedPreferences");
        setStatic(StatisticalPath.class, "statisticalPath");
        for (Object aspect : new Object[]{AspectJPath.aspectOf(),
                PushStatistical.aspectOf()}) {
            for (Field f : aspect.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object value = f.get(aspect);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if ("extras".equals(f.getName())) {
                    f.set(aspect, null);
                }
            }
        }
    }

    private static void setStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the program and follows it until it goes quiet. */
    public ProgramRun start() throws Exception {
        reached = screens.run();
        return this;
    }

    /** Starts the program from another way in. */
    public ProgramRun start(Intent first) throws Exception {
        reached = screens.run(first);
        return this;
    }

    /** Stops the server and leaves no pages or preferences behind for the tests after. */
    public void stop() {
        server.stop();
        try {
            freshProcess();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest activity of this type the program reached. */
    public <T extends Activity> T last(Class<T> type) {
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (type.isInstance(reached.get(i))) {
                return type.cast(reached.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not reached: " + reached);
    }

    /** Starts intent from the screen on top, as its caller does, and follows the program. */
    public void open(Intent intent) throws Exception {
        Activity top = null;
        for (Activity a : reached) {
            if (!a.isFinishing() && !a.isDestroyed()) {
                top = a;
            }
        }
        top.startActivity(intent);
        screens.follow();
    }

    public void click(View view) throws Exception {
        view.performClick();
        screens.follow();
    }

    /** The texts an activity shows. */
    public static List<String> shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    public static List<String> shown(View view) {
        return Screens.texts(view, new ArrayList<String>());
    }

    /** The parameters of the latest request to controller/action, or null when none was sent. */
    public Map<String, String> sent(String controller, String action) {
        Map<String, String> found = null;
        for (ApiServer.Request r : server.requests()) {
            if (controller.equals(r.controller) && action.equals(r.action)) {
                found = r.params;
            }
        }
        return found;
    }

    /** The text of the latest toast (its own view's texts when it has one), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join(" ", shown(toast.getView()));
    }

    /** The first web view under an activity's window. */
    public static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page follows a link, as a tap on it in the page does. */
    public void followLink(WebView web, String url) throws Exception {
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        screens.follow();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
