package com.module.home.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.Screens;
import com.nordarel.util.Cfg;
import com.nordarel.server.ApiServer;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The program run from its launcher with the server stand-in serving stubs/server-data, for the
 * home, search, city and test-screen jobs' tests: give replies before start(), then reach screens
 * the way the program does.
 */
public class ProgramRun {

    public final ApiServer server;
    public final Screens screens = new Screens(null);
    public List<Activity> reached;

    public ProgramRun() throws Exception {
        // Cfg keeps the settings of the first application it met; each test is a fresh install
        Field settings = Cfg.class.getDeclaredField("mSharedPreferences");
        settings.setAccessible(true);
        settings.set(null, null);
        server = ApiServer.start(0, new File("stubs/server-data"));
    }

    /** Starts the program; its home tab is then on show. */
    public Activity start() throws Exception {
        reached = screens.run();
        return reached.get(2);
    }

    /** Starts an activity from the running program's context and follows the program. */
    public <T extends Activity> T open(Intent intent, Class<T> type) throws Exception {
        reached.get(2).startActivity(intent);
        return follow(type);
    }

    /** Follows the program and gives the newest screen of the type reached. */
    public <T extends Activity> T follow(Class<T> type) throws Exception {
        screens.follow();
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (type.isInstance(reached.get(i))) {
                return type.cast(reached.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not reached: " + reached);
    }

    public static List<String> shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : String.join(" ", Screens.texts(ShadowToast.getLatestToast().getView(), new ArrayList<String>()));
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

    /** The requests sent to controller/action, in order. */
    public List<ApiServer.Request> sent(String controller, String action) {
        List<ApiServer.Request> list = new ArrayList<>();
        for (ApiServer.Request request : server.requests()) {
            if (request.controller.equals(controller) && request.action.equals(action)) {
                list.add(request);
            }
        }
        return list;
    }
}
