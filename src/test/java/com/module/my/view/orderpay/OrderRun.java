package com.module.my.view.orderpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.module.ProgramRun;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * The cart, order, payment and membership tests' run: the program started from its launcher with
 * the stand-in serving the start data, a user signed in on an earlier run (uid and bound phone
 * kept in the app's settings), and the steps the tests take from there.
 */
public class OrderRun extends ProgramRun {

    private OrderRun(boolean signedIn) throws Exception {
        // Earlier settings are cleared before the signed-in ones are written, and start() runs
        // last, so the program reads only this run's user at launch.
        Utils.clearUserData();
        if (signedIn) {
            Utils.setUid("1001");
            Cfg.saveStr(app(), "isphone", "1");
        }
        start();
    }

    public static OrderRun signedIn() throws Exception {
        return new OrderRun(true);
    }

    public static OrderRun signedOut() throws Exception {
        return new OrderRun(false);
    }

    /** Answers controller/action with success and data (JSON text). */
    public void answer(String controller, String action, String data) {
        // data goes in unquoted as raw JSON, so a string needs its own quotes; code "1" marks
        // success.
        server.answer(controller, action, "{\"code\":\"1\",\"message\":\"\",\"data\":" + data + "}");
    }

    /** Answers controller/action with an error code and message. */
    public void refuse(String controller, String action, String message) {
        // message sits between quotes without escaping, so it must hold no double quote or
        // backslash.
        server.answer(controller, action, "{\"code\":\"0\",\"message\":\"" + message + "\",\"data\":\"\"}");
    }

    /** The system's part when the screen on top closes: the one beneath comes back to the front. */
    public void backTo(Activity beneath) throws Exception {
        // Pause then resume, in the order the system calls them; follow() then records any screen
        // the resumed one starts.
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(beneath);
        instrumentation.callActivityOnResume(beneath);
        screens.follow();
    }

    /** The web view of the screen whose page address holds part. */
    public static WebView page(View root, String part) {
        // The last loaded address is null on a web view that never loaded, hence the null check
        // before contains.
        if (root instanceof WebView && shadowOf((WebView) root).getLastLoadedUrl() != null
                && shadowOf((WebView) root).getLastLoadedUrl().contains(part)) {
            return (WebView) root;
        }
        // Depth first in child order: the first match wins. Non-group views have no children, and
        // null means no match.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = page(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
