package com.module.my.controller.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.module.MainTableActivity;
import com.module.ProgramRun;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

/**
 * The program run from its launcher for the tests of the user's own pages: the server stand-in
 * serving the shipped data folder plus each test's replies, the driver, and a user's taps and
 * typing on the screens reached.
 */
final class UserPagesRun extends ProgramRun {

    // The signed-in user's profile, the reply to usernew/getuserinfo
    static final String USER = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"_id\":\"85\",\"nickname\":\"小禾\",\"img\":\"\","
            + "\"sex\":\"2\",\"birthday\":\"1995-05-20\",\"province\":\"北京\",\"city\":\"北京\",\"level\":\"3\",\"phone\":\"13800000000\","
            + "\"loginphone\":\"13800000000\",\"isphone\":\"1\",\"is_member\":\"0\",\"member_discount\":\"120\",\"setuser_desc\":\"完善资料领颜值币\","
            + "\"user_more\":\"0\",\"is_show_bargain\":\"1\",\"is_signin\":\"1\",\"sharenum\":\"2\",\"postnum\":\"5\",\"browsenum\":\"7\","
            + "\"followingnum\":\"3\",\"followingmenum\":\"4\",\"nopaynum\":\"120\",\"paynum\":\"2\",\"evaluationnum\":\"0\",\"nodiarynum\":\"\","
            + "\"doparts\":[],\"parts\":[]}}";

    private UserPagesRun(String uid) throws Exception {
        // Saved before start() so the program launches with this user already signed in. With a
        // null uid nothing is written.
        if (uid != null) {
            // A user who signed in on an earlier run, with a bound phone
            Cfg.saveStr(app(), "home_uid", uid);
            Cfg.saveStr(app(), "isphone", "1");
        }
        start();
    }

    /** Starts the program; uid null: nobody is signed in. */
    static UserPagesRun start(String uid) throws Exception {
        return new UserPagesRun(uid);
    }

    /** The my page, opened with its bottom tab. */
    HomePersonActivity myPage() throws Exception {
        click(last(MainTableActivity.class), R.id.tab_personal);
        return last(HomePersonActivity.class);
    }

    /** A tap on the my page's entry icon at position. */
    void tapIcon(int position) throws Exception {
        // getChildAt counts only laid-out children, so position must be on screen.
        RecyclerView icons = last(HomePersonActivity.class).findViewById(R.id.my_icon_list);
        icons.getChildAt(position).performClick();
        // Follow before last(), so the screen the tap opened is the one reached.
        screens.follow();
    }

    void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The view must exist and be a TextView; otherwise this throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
