package com.module.commonview.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.module.Screens;
import com.module.community.web.WebViewUrlLoading;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The program started from its launcher, with the server stand-in serving stubs/server-data and the
 * replies a test gives, for the tests of the diaries and posts, writing, and questions jobs.
 */
public class PostsProgram {

    public static final String USER = "88";

    public final ApiServer server;
    private final Screens screens = new Screens(null);
    private List<Activity> reached;

    /** signedIn: the user signed in on an earlier run (uid USER, phone bound). */
    public PostsProgram(boolean signedIn) throws Exception {
        server = ApiServer.start(0, new File("stubs/server-data"));
        // Cfg keeps the preferences of the previous test's application in a static
        Field prefs = Cfg.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        if (signedIn) {
            Cfg.saveStr(RuntimeEnvironment.getApplication(), "home_uid", USER);
            Cfg.saveStr(RuntimeEnvironment.getApplication(), "isphone", "1");
        }
        reached = screens.run();
    }

    /** A whole reply given with ' for " */
    public void answer(String controller, String action, String reply) {
        server.answer(controller, action, reply.replace('\'', '"'));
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

    /** An in-app link, as a web page hands it over (type:eq:…). */
    public void link(String link) throws Exception {
        WebViewUrlLoading.getInstance().showWebDetail(top(), link);
        screens.follow();
    }

    /** A content address, routed as the lists route their items. */
    public void url(String url) throws Exception {
        WebUrlTypeUtil.getInstance(top()).urlToApp(url, "0", "0");
        screens.follow();
    }

    public void open(Intent intent) throws Exception {
        top().startActivity(intent);
        screens.follow();
    }

    public void click(View view) throws Exception {
        view.performClick();
        screens.follow();
    }

    /** What a screen closed with goes back to the screen that started it for a result. */
    public void handBack(Activity closed, Activity caller) throws Exception {
        org.robolectric.Shadows.shadowOf(caller).receiveResult(closed.getIntent(),
                org.robolectric.Shadows.shadowOf(closed).getResultCode(), org.robolectric.Shadows.shadowOf(closed).getResultIntent());
        screens.follow();
    }

    public void follow() throws Exception {
        screens.follow();
    }

    /** The latest screen of that type the program reached. */
    public <T extends Activity> T screen(Class<T> type) {
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (type.isInstance(reached.get(i))) {
                return type.cast(reached.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not reached: " + reached);
    }

    public static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    public static List<String> shown(View view) {
        return Screens.texts(view, new ArrayList<String>());
    }

    /** The text of the latest toast (its own view's texts when it has one), or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return String.join(" ", Screens.texts(toast.getView(), new ArrayList<String>()));
    }

    /** The parameters of the latest request to controller/action, or null. */
    public Map<String, String> sent(String controller, String action) {
        Map<String, String> found = null;
        for (ApiServer.Request r : server.requests()) {
            if (controller.equals(r.controller) && action.equals(r.action)) {
                found = r.params;
            }
        }
        return found;
    }

    public void stop() {
        server.stop();
    }
}
