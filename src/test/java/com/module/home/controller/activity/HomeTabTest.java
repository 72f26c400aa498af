/*
 * Drives the home screen and the pages it leads to inside Robolectric, answering the app's server
 * requests with canned JSON replies. serve() runs before every test, makes a fresh ProgramRun and
 * gives it a default homenew/homeIndex reply built from HOME with no floating promotion; a test
 * may answer the same or other requests again before calling start(). The tests then check visible
 * text, view visibility, the parameters of requests the app sent, and which screen opened next.
 * pull(), findList() and findWeb() are shared helpers: the first simulates a downward finger drag,
 * and the other two walk a view tree depth-first.
 */
package com.module.home.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.module.ProgramRun;
import com.module.community.controller.activity.HomeHuodongActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The home tab: HomeActivity with its feed, the H5 home, the second floor's video, the
 * new-user and activity pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Format template for the homeIndex reply: its two %s fill the floating block's img and url.
     * Empty strings mean no promotion, so the new-user packet shows; an image plus a link makes
     * the floating promotion win. It also carries one search word, boards "0" and "7", one
     * recommended post and a bottom tip with showTime "10".
     */
    private static final String HOME = "{\"code\":\"1\",\"message\":\"\",\"data\":{"
            + "\"searchEntry\":[{\"search_title\":\"鼻综合\",\"show_title\":\"都在搜：鼻综合\",\"key_type\":\"0\",\"link\":\"\",\"event_params\":{}}],"
            + "\"board\":[{\"id\":\"0\",\"title\":\"精选\"},{\"id\":\"7\",\"title\":\"鼻部\"}],"
            + "\"tuijshare\":[{\"post\":{\"_id\":\"1\",\"title\":\"隆鼻三个月记录\",\"user_name\":\"小北\",\"agree_num\":\"9\",\"askorshare\":\"1\",\"event_params\":{}}}],"
            + "\"buttomFloat\":{\"showTime\":\"10\",\"title\":\"首单立减\",\"url\":\"\"},"
            + "\"floating\":{\"img\":\"%s\",\"url\":\"%s\",\"event_params\":{}},"
            + "\"coupons\":{\"coupons_id\":\"0\",\"end_time\":\"0\",\"url\":\"\"}}}";

    private ProgramRun run;

    @Before
    public void serve() throws Exception {
        run = new ProgramRun();
        // Default reply with no promotion; a later answer for homeIndex in a test takes its place,
        // as the promotion test relies on.
        run.server.answer("homenew", "homeIndex", String.format(HOME, "", ""));
    }

    @After
    public void stop() {
        // Only the stub server is stopped here; each test's ProgramRun is replaced by serve()
        // before the next test.
        run.server.stop();
    }

    @Test
    public void homeShowsTheSearchWordBoardsRecommendedPostsAndTheTip() throws Exception {
        // start() launches the app and home() hands back the home screen it reached, which the
        // assertions below inspect.
        Activity home = run.start().home();
        List<String> shown = ProgramRun.shown(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("都在搜：鼻综合", "精选", "鼻部", "隆鼻三个月记录", "小北", "首单立减")));
        // The first board shows the home data's posts; the next one asks for its own page
        assertEquals("7", run.all("homenew", "sharelistnew").get(0).get("partId"));
        assertEquals("1", run.all("homenew", "sharelistnew").get(0).get("page"));
        // Logged out and no promotion: the new-user packet shows
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_newlibao_rly).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_floating_rly).getVisibility());
        // The tip goes after its showTime (10 s)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertEquals(View.GONE, home.findViewById(R.id.home_bottom_tip).getVisibility());
    }

    @Test
    public void aBoardWhosePageSaysShowType2ListsDiariesOneARow() throws Exception {
        // The second board's page reply: showType "2" with one diary, which must be laid out one
        // per row by a LinearLayoutManager.
        run.server.answer("homenew", "sharelistnew", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"showType\":\"2\",\"list\":["
                + "{\"_id\":\"21\",\"q_id\":\"21\",\"user_id\":\"5\",\"user_name\":\"阿北\",\"title\":\"鼻尖整形半年\",\"is_follow_user\":\"0\",\"talent\":\"0\",\"picRule\":\"0\",\"after_day\":\"180\",\"tao\":{\"id\":\"0\"},\"pic\":[],\"tag\":[],\"event_params\":{}}]}}");
        Activity home = run.start().home();
        ViewPager pages = home.findViewById(R.id.home_view_page);
        // Moving to page 1 shows board "7"; follow() lets its request and answer settle before the
        // list is looked up.
        pages.setCurrentItem(1);
        run.screens.follow();
        // The diary list sits somewhere inside the pager, so it is found by its text; the failure
        // message lists everything shown.
        RecyclerView diaries = findList(pages, "鼻尖整形半年");
        assertTrue(ProgramRun.shown(home).toString(), diaries != null);
        assertTrue(diaries.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(ProgramRun.shown(diaries).contains("阿北"));
    }

    @Test
    public void anErrorReplyLeavesTheHomeWithoutBoardsOrSearchWords() throws Exception {
        // A code "0" reply: the flipper gets no search words, no board page is requested and the
        // tip stays hidden.
        run.server.answer("homenew", "homeIndex", "{\"code\":\"0\",\"message\":\"busy\"}");
        Activity home = run.start().home();
        assertEquals(0, ((ViewFlipper) home.findViewById(R.id.home_input_edit1)).getChildCount());
        assertTrue(run.all("homenew", "sharelistnew").isEmpty());
        assertEquals(View.GONE, home.findViewById(R.id.home_bottom_tip).getVisibility());
    }

    @Test
    public void aPromotionWinsOverTheNewUserPacketUntilItIsClosed() throws Exception {
        // Filling both %s gives the floating block an image and a link, which is what makes it
        // show.
        run.server.answer("homenew", "homeIndex", String.format(HOME, "http://127.0.0.1/img/ball.png", "type:eq:5961"));
        Activity home = run.start().home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_floating_rly).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_newlibao_rly).getVisibility());

        // Closing the promotion hides it and writes "close" under dacu_float_close in Cfg, checked
        // below.
        home.findViewById(R.id.folating_colse_iv).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.home_floating_rly).getVisibility());
        assertEquals("close", Cfg.loadStr(home, "dacu_float_close", ""));
    }

    @Test
    public void pullingToTheSecondFloorPlaysItsVideoWhoseCoverOpensTheTarget() throws Exception {
        // Start reply with a second floor: loadData.url becomes the video's VIDEO_PATH extra, h_w
        // its H_W extra, and location_url is where the cover leads.
        run.server.answer("homenew", "start", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"img\":\"\",\"video\":\"\",\"secondFloor\":{"
                + "\"loadingImg\":{\"img\":\"http://127.0.0.1/img/floor.png\"},\"placeholderImg\":{\"img\":\"http://127.0.0.1/img/floor2.png\"},"
                + "\"loadData\":{\"event_params\":{},\"url\":\"http://127.0.0.1/v/floor.MP4\",\"location_url\":\"type:eq:5961\",\"img\":\"\",\"h_w\":\"0.5\"}}}}");
        Activity home = run.start().home();
        // A 2000 px pull, against the 200 px pull used for an ordinary refresh in the H5 test, is
        // what opens the second floor.
        pull(home.findViewById(R.id.home_refresh_layout), 2000);
        HomeFloorVideoActivity video = run.follow(HomeFloorVideoActivity.class);
        assertEquals("http://127.0.0.1/v/floor.MP4", video.getIntent().getStringExtra("VIDEO_PATH"));
        assertEquals("0.5", video.getIntent().getStringExtra("H_W"));
        // Tapping the cover finishes the video screen and follows location_url, which here opens
        // SearchBaikeActivity.
        video.findViewById(R.id.iv_cover).performClick();
        assertTrue(video.isFinishing());
        run.follow(SearchBaikeActivity.class);
    }

    @Test
    public void theH5HomeStyleShowsTheWebHomeWhoseLinksOpenScreens() throws Exception {
        // home_style "1" in the start reply makes home() hand back H5HomeActivity instead of the
        // native home.
        run.server.answer("homenew", "start", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"img\":\"\",\"video\":\"\",\"home_style\":\"1\"}}");
        H5HomeActivity h5 = (H5HomeActivity) run.start().home();
        // The bottom tip title still comes from the default homeIndex reply.
        assertTrue(ProgramRun.shown(h5).contains("首单立减"));
        WebView web = findWeb(h5.getWindow().getDecorView());
        // Pulled down, the web home loads again
        pull(h5.findViewById(R.id.community_web_view), 200);
        String page = shadowOf(web).getLastLoadedUrl();
        // The app's first start time (seconds) goes with every load
        assertTrue(page, page.endsWith("/home/index/first_start_time/" + Cfg.loadStr(h5, "TempTime", "") + "/"));

        // Calling the WebViewClient directly stands in for the user tapping this link inside the
        // web page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:6881");
        run.follow(MainCitySelectActivity560.class);
    }

    @Test
    public void theNewUserPageLoadsItsPageAndShowsThePagesAlerts() throws Exception {
        run.start();
        NewUserActivity page = run.open(new Intent(run.home(), NewUserActivity.class), NewUserActivity.class);
        // docDetWeb is read as a field of the page; its last load must be the bundled newuser.html
        // asset.
        assertEquals("file:///android_asset/newuser.html", shadowOf(page.docDetWeb).getLastLoadedUrl());
        assertEquals("0", run.all("share", "ztshare").get(0).get("id"));
        // A JsResult with an empty receiver exists only so that onJsAlert can be called.
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        });
        // onJsAlert must return true (handled) and show a dialog in which the newline of the
        // message has become a space, with a 确定 button.
        assertTrue(shadowOf(page.docDetWeb).getWebChromeClient().onJsAlert(page.docDetWeb, "", "领取成功\n请到我的券查看", result));
        List<String> dialog = ProgramRun.shown(ShadowDialog.getLatestDialog());
        assertTrue(dialog.toString(), dialog.containsAll(Arrays.asList("领取成功 请到我的券查看", "确定")));
    }

    @Test
    public void theActivityPageOpensADoctorLinkAndIgnoresABrokenOne() throws Exception {
        run.start();
        HomeHuodongActivity page = run.open(new Intent(run.home(), HomeHuodongActivity.class), HomeHuodongActivity.class);
        assertTrue(ProgramRun.shown(page).contains("活动页"));
        WebView web = findWeb(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/home/activity/"));

        // A doctor link with no docname is ignored, so no activity starts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:1:and:id:eq:9");
        assertNull(shadowOf(page).getNextStartedActivity());
        // The percent-encoded docname is decoded into the docName extra, and the id becomes docId
        // "9".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:1:and:id:eq:9:and:docname:eq:%E5%BC%A0%E5%8C%BB%E7%94%9F");
        Intent doctor = shadowOf(page).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity592.class.getName(), doctor.getComponent().getClassName());
        assertEquals("9", doctor.getStringExtra("docId"));
        assertEquals("张医生", doctor.getStringExtra("docName"));
    }

    // A finger pulling the view down by distance px
    private static void pull(View view, int distance) {
        // Starts 10 px down so the finger moves from y=10 to y=10+distance; for example, 200 gives
        // a drag from 10 to 210.
        ProgramRun.drag(view, 10, 10 + distance);
    }

    // The list showing text
    private static RecyclerView findList(View view, String text) {
        // A RecyclerView is returned only if its own shown text contains the text; otherwise its
        // children are searched too.
        if (view instanceof RecyclerView && ProgramRun.shown(view).contains(text)) {
            return (RecyclerView) view;
        }
        // The instanceof check in the loop condition skips the loop for plain views, which then
        // fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i), text);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WebView under view, or null if there is none.
     */
    private static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = findWeb(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }
}
