package com.module.commonview.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.module.ProgramRun;
import com.module.community.web.WebViewUrlLoading;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;

/**
 * The program started from its launcher (ProgramRun), optionally signed in, with the ways in that
 * the diaries and posts, writing, and questions jobs take: an in-app link and a content address.
 */
public class PostsProgram extends ProgramRun {

    public static final String USER = "88";

    /** signedIn: the user signed in on an earlier run (uid USER, phone bound). */
    public PostsProgram(boolean signedIn) throws Exception {
        if (signedIn) {
            Cfg.saveStr(app(), "home_uid", USER);
            Cfg.saveStr(app(), "isphone", "1");
        }
        start();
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
        follow();
    }

    /** A content address, routed as the lists route their items. */
    public void url(String url) throws Exception {
        WebUrlTypeUtil.getInstance(top()).urlToApp(url, "0", "0");
        follow();
    }

    /** What a screen closed with goes back to the screen that started it for a result. */
    public void handBack(Activity closed, Activity caller) throws Exception {
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        follow();
    }

    public void follow() throws Exception {
        screens.follow();
    }

    /** The latest screen of that type the program reached. */
    public <T extends Activity> T screen(Class<T> type) {
        return last(type);
    }
}
