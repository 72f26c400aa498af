package com.module.my.view.orderpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.module.Screens;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cart, order, payment and membership tests' run: the program started from its launcher with
 * the stand-in serving the start data, a user signed in on an earlier run (uid and bound phone
 * kept in the app's settings), and the steps the tests take from there.
 */
public class OrderRun {

    public final ApiServer server;
    public final Screens screens = new Screens(null);
    public final List<Activity> reached;

    private OrderRun(boolean signedIn) throws Exception {
        server = ApiServer.start(0, new File("stubs/server-data"));
        // Cfg keeps its settings in a static field, so they are set here whichever test ran before
        Utils.clearUserData();
        if (signedIn) {
            Utils.setUid("1001");
            Cfg.saveStr(RuntimeEnvironment.getApplication(), "isphone", "1");
        }
        reached = screens.run();
    }

    public static OrderRun signedIn() throws Exception {
        return new OrderRun(true);
    }

    public static OrderRun signedOut() throws Exception {
        return new OrderRun(false);
    }

    public void stop() {
        server.stop();
    }

    /** Answers controller/action with success and data (JSON text). */
    public void answer(String controller, String action, String data) {
        server.answer(controller, action, "{\"code\":\"1\",\"message\":\"\",\"data\":" + data + "}");
    }

    /** Answers controller/action with an error code and message. */
    public void refuse(String controller, String action, String message) {
        server.answer(controller, action, "{\"code\":\"0\",\"message\":\"" + message + "\",\"data\":\"\"}");
    }

    /** The screen reached last. */
    public Activity top() {
        return reached.get(reached.size() - 1);
    }

    /** Starts intent from the running program's context and follows the program. */
    public Activity open(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        screens.follow();
        return top();
    }

    /** Taps the view and follows the program; the screen reached last. */
    public Activity click(Activity on, int id) throws Exception {
        return click(on.findViewById(id));
    }

    public Activity click(View view) throws Exception {
        view.performClick();
        screens.follow();
        return top();
    }

    /** The system's part when a screen started for a result closes: its result goes back. */
    public void returnResult(Activity asker, Activity closed) throws Exception {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(asker).getNextStartedActivityForResult();
        } while (!asked.intent.filterEquals(closed.getIntent()));
        shadowOf(asker).callOnActivityResult(asked.requestCode, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        screens.follow();
    }

    /** The system's part when the screen on top closes: the one beneath comes back to the front. */
    public void backTo(Activity beneath) throws Exception {
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(beneath);
        instrumentation.callActivityOnResume(beneath);
        screens.follow();
    }

    /** The web view of the screen whose page address holds part. */
    public static WebView page(View root, String part) {
        if (root instanceof WebView && shadowOf((WebView) root).getLastLoadedUrl() != null
                && shadowOf((WebView) root).getLastLoadedUrl().contains(part)) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = page(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page opens a link: its web view client decides, then the program goes on. */
    public Activity link(WebView page, String url) throws Exception {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        screens.follow();
        return top();
    }

    public static List<String> shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /** The text of the last toast, plain or with its own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", Screens.texts(toast.getView(), new ArrayList<String>()));
    }

    /** The parameters of the last request to controller/action, or null when none was sent. */
    public Map<String, String> sent(String controller, String action) {
        Map<String, String> last = null;
        for (ApiServer.Request request : server.requests()) {
            if (request.controller.equals(controller) && request.action.equals(action)) {
                last = request.params;
            }
        }
        return last;
    }
}
