package com.module.my.controller.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.module.MainTableActivity;
import com.module.Screens;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The program run from its launcher for the tests of the user's own pages: the server stand-in
 * serving the shipped data folder plus each test's replies, the driver, and a user's taps and
 * typing on the screens reached.
 */
final class UserPagesRun {

    // The signed-in user's profile, the reply to usernew/getuserinfo
    static final String USER = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"_id\":\"85\",\"nickname\":\"小禾\",\"img\":\"\","
            + "\"sex\":\"2\",\"birthday\":\"1995-05-20\",\"province\":\"北京\",\"city\":\"北京\",\"level\":\"3\",\"phone\":\"13800000000\","
            + "\"loginphone\":\"13800000000\",\"isphone\":\"1\",\"is_member\":\"0\",\"member_discount\":\"120\",\"setuser_desc\":\"完善资料领颜值币\","
            + "\"user_more\":\"0\",\"is_show_bargain\":\"1\",\"is_signin\":\"1\",\"sharenum\":\"2\",\"postnum\":\"5\",\"browsenum\":\"7\","
            + "\"followingnum\":\"3\",\"followingmenum\":\"4\",\"nopaynum\":\"120\",\"paynum\":\"2\",\"evaluationnum\":\"0\",\"nodiarynum\":\"\","
            + "\"doparts\":[],\"parts\":[]}}";

    final ApiServer server;
    final Screens screens = new Screens(null);
    final List<Activity> reached;

    private UserPagesRun(String uid) throws Exception {
        server = ApiServer.start(0, new File("stubs/server-data"));
        // Cfg keeps the preferences of the previous test's application: start from this one's
        Field prefs = Cfg.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        if (uid != null) {
            // A user who signed in on an earlier run, with a bound phone
            Cfg.saveStr(RuntimeEnvironment.getApplication(), "home_uid", uid);
            Cfg.saveStr(RuntimeEnvironment.getApplication(), "isphone", "1");
        }
        reached = screens.run();
    }

    /** Starts the program; uid null: nobody is signed in. */
    static UserPagesRun start(String uid) throws Exception {
        return new UserPagesRun(uid);
    }

    /** The latest screen of that type the program reached. */
    <T extends Activity> T screen(Class<T> type) {
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (type.isInstance(reached.get(i))) {
                return type.cast(reached.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not reached: " + reached);
    }

    /** Opens a screen with an Intent shaped like its caller's, from the program's last screen. */
    <T extends Activity> T open(Intent intent, Class<T> type) throws Exception {
        reached.get(reached.size() - 1).startActivity(intent.setClass(RuntimeEnvironment.getApplication(), type));
        screens.follow();
        return screen(type);
    }

    /** The my page, opened with its bottom tab. */
    HomePersonActivity myPage() throws Exception {
        click(screen(MainTableActivity.class), R.id.tab_personal);
        return screen(HomePersonActivity.class);
    }

    /** A tap on the my page's entry icon at position. */
    void tapIcon(int position) throws Exception {
        RecyclerView icons = screen(HomePersonActivity.class).findViewById(R.id.my_icon_list);
        icons.getChildAt(position).performClick();
        screens.follow();
    }

    void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        screens.follow();
    }

    void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The last request the program sent to controller/action. */
    ApiServer.Request sent(String controller, String action) {
        List<ApiServer.Request> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).controller.equals(controller) && requests.get(i).action.equals(action)) {
                return requests.get(i);
            }
        }
        fail("nothing sent to " + controller + "/" + action + ": " + requests);
        return null;
    }

    /** The parameters of every request sent to controller/action, oldest first. */
    List<Map<String, String>> all(String controller, String action) {
        List<Map<String, String>> all = new ArrayList<>();
        for (ApiServer.Request request : server.requests()) {
            if (request.controller.equals(controller) && request.action.equals(action)) {
                all.add(request.params);
            }
        }
        return all;
    }

    boolean wasSent(String controller, String action) {
        return !all(controller, action).isEmpty();
    }

    static List<String> shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    static List<String> shown(Dialog dialog) {
        return Screens.texts(dialog.getWindow().getDecorView(), new ArrayList<String>());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, a custom one's too; null if none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join(" ", Screens.texts(toast.getView(), new ArrayList<String>()));
    }

    /** The first web view a screen shows. */
    static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void stop() {
        server.stop();
    }
}
