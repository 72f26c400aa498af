package com.module.commonview.activity;

import com.module.ProgramRun;
import com.module.community.web.WebViewUrlLoading;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;

/**
 * The program started from its launcher (ProgramRun), optionally signed in, with the ways in that
 * the diaries and posts, writing, and questions jobs take: an in-app link and a content address.
 */
public class PostsProgram extends ProgramRun {

    /**
     * Saved before start(), so the earlier sign-in is already stored when the program starts.
     */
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
        // Lets a test write JSON without escaping. Every ' becomes ", so a reply whose own text
        // needs a ' can't be given this way.
        server.answer(controller, action, reply.replace('\'', '"'));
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
}
