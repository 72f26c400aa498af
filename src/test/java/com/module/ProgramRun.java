package com.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.module.base.refresh.smart.YMRefreshHeader2;
import com.module.base.view.ActivityManager;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.StatisticalPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.web.WebViewUrlUtil;
import com.module.my.controller.other.OpeningMemberManage;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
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
        this(new File("stubs/server-data"));
    }

    /** data: the folder the server stand-in serves; null: it answers only what a test gives. */
    public ProgramRun(File data) throws Exception {
        freshProcess();
        server = ApiServer.start(0, data);
    }

    // Each test is a new install in a new process, but the program's statics outlive a test: Cfg
    // keeps the last test's preferences, the statistics keep its pages, OkGo its connections,
    // cookies and the answers still on their way, other singletons its screens and clicks.
    private static void freshProcess() throws Exception {
        OkGo okGo = (OkGo) setStatic(OkGo.class, "instance", null);
        if (okGo != null) {
            okGo.getOkHttpClient().dispatcher().cancelAll();
            for (int i = 0; i < 100 && okGo.getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            okGo.getDelivery().removeCallbacksAndMessages(null);
        }
        setStatic(Cfg.class, "mSharedPreferences", null);
        setStatic(StatisticalPath.class, "statisticalPath", null);
        setStatic(ActivityManager.class, "instance", null);
        setStatic(WebViewUrlUtil.class, "webViewUrlUtil", null);
        setStatic(OpeningMemberManage.class, "openingMemberManage", null);
        setStatic(Utils.class, "lastClickTime", 0L);
        setStatic(MyApplication.class, "started", false);
        setStatic(YMRefreshHeader2.class, "isTwoLevel", "0");
        setStatic(EventBus.class, "defaultInstance", null);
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

    private static Object setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        Object old = f.get(null);
        f.set(null, value);
        return old;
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

    /** The home tab, on show after the start. */
    public Activity home() {
        return reached.get(2);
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

    /** The screen reached last. */
    public Activity last() {
        return reached.get(reached.size() - 1);
    }

    /** The screen on top, which starts what a test opens. */
    public Activity top() {
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (!reached.get(i).isFinishing()) {
                return reached.get(i);
            }
        }
        throw new AssertionError("no screen open");
    }

    public void follow() throws Exception {
        screens.follow();
    }

    /** Follows the program and gives the newest screen of the type reached. */
    public <T extends Activity> T follow(Class<T> type) throws Exception {
        screens.follow();
        return last(type);
    }

    /** Starts intent from the screen on top, as its caller does, and follows the program; the screen reached last. */
    public Activity open(Intent intent) throws Exception {
        top().startActivity(intent);
        screens.follow();
        return last();
    }

    /** Opens a screen with an Intent shaped like its caller's. */
    public <T extends Activity> T open(Intent intent, Class<T> type) throws Exception {
        open(intent.setClass(app(), type));
        return last(type);
    }

    /** Taps the view and follows the program; the screen reached last. */
    public Activity click(View view) throws Exception {
        view.performClick();
        screens.follow();
        return last();
    }

    /** A finger pulling the view up, as to load a list's next page, then the program followed. */
    public void pullUp(View view) throws Exception {
        drag(view, 600, 100);
        screens.follow();
    }

    /** A finger dragging on the view from one height to another. */
    public static void drag(View view, int from, int to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, from + Integer.signum(to - from) * 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    public Activity click(Activity on, int id) throws Exception {
        View view = on.findViewById(id);
        assertNotNull(on.getResources().getResourceEntryName(id), view);
        return click(view);
    }

    /** Clicks the view showing text, or the nearest parent that takes clicks. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The system's part when a screen started for a result closes: its result goes back. */
    public void returnResult(Activity asker, Activity closed) throws Exception {
        shadowOf(asker).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        screens.follow();
    }

    /** The texts an activity shows. */
    public static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    public static List<String> shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    public static List<String> shown(View view) {
        return Screens.texts(view, new ArrayList<String>());
    }

    /**
     * The parameters of the latest request to controller/action (holding the given name, value
     * pairs), or null when none was sent.
     */
    public Map<String, String> sent(String controller, String action, String... having) {
        Map<String, String> found = null;
        for (Map<String, String> params : all(controller, action)) {
            boolean holds = true;
            for (int i = 0; i < having.length; i += 2) {
                holds &= having[i + 1].equals(params.get(having[i]));
            }
            found = holds ? params : found;
        }
        return found;
    }

    /** The parameters of every request sent to controller/action, oldest first. */
    public List<Map<String, String>> all(String controller, String action) {
        List<Map<String, String>> all = new ArrayList<>();
        for (ApiServer.Request r : server.requests()) {
            if (controller.equals(r.controller) && action.equals(r.action)) {
                all.add(r.params);
            }
        }
        return all;
    }

    public boolean wasSent(String controller, String action) {
        return !all(controller, action).isEmpty();
    }

    /** The text of the latest toast (its own view's texts when it has one), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", shown(toast.getView()));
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

    /** The page follows a link, as a tap on it in the page does; the screen reached last. */
    public Activity followLink(WebView web, String url) throws Exception {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        screens.follow();
        return last();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
