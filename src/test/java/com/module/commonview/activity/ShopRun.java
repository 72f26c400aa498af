package com.module.commonview.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.module.Screens;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The program started from its launcher with the server stand-in answering only what a test
 * gives; the tests of the shop's jobs (categories, product lists, product detail) go on from it.
 */
public class ShopRun {

    public final ApiServer server;
    public final Screens screens = new Screens(null);
    public final List<Activity> reached;

    public ShopRun() throws Exception {
        // A new install: the program keeps its preferences in a static that outlives a test
        Field preferences = Cfg.class.getDeclaredField("mSharedPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        server = ApiServer.start(0, null);
        reached = screens.run();
    }

    public void stop() {
        server.stop();
    }

    /** The screen opened last. */
    public Activity last() {
        return reached.get(reached.size() - 1);
    }

    /** An Intent from the screen on top, with string extras given as name, value pairs. */
    public Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(last(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Starts the intent from the screen on top, runs the program on, gives the screen on top. */
    public Activity open(Intent intent) throws Exception {
        last().startActivity(intent);
        screens.follow();
        return last();
    }

    public Activity click(View view) throws Exception {
        view.performClick();
        screens.follow();
        return last();
    }

    public Activity clickRow(AdapterView<?> list, int position) throws Exception {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        screens.follow();
        return last();
    }

    /** The last request to controller/action whose parameters hold the given name, value pairs. */
    public ApiServer.Request sent(String controller, String action, String... having) {
        ApiServer.Request last = null;
        for (ApiServer.Request request : server.requests()) {
            boolean holds = request.controller.equals(controller) && request.action.equals(action);
            for (int i = 0; i < having.length; i += 2) {
                holds &= having[i + 1].equals(request.params.get(having[i]));
            }
            last = holds ? request : last;
        }
        return last;
    }

    public static List<String> shown(View view) {
        return Screens.texts(view, new ArrayList<String>());
    }

    public static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The texts of one row of a list as its adapter makes it (rows off screen too). */
    public static List<String> rowTexts(AdapterView<?> list, int position) {
        return shown(list.getAdapter().getView(position, null, list));
    }

    /** The first view below root showing text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the last toast (the program's toasts are views of their own). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg3)).getText().toString();
    }
}
