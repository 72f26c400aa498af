/*
 * Runs the community part of the program against replies queued per controller and action on
 * run.server, then checks what is shown, which request parameters were sent and which screen opens
 * next. serve builds a fresh ProgramRun and queues the tab list and the recommended list before
 * every test; a test queues its own replies before openCommunity starts the program and taps the
 * community tab. The public static tap walks from the matched text up to a clickable parent or
 * list row, as a finger would. logIn stores a user id and phone number that the tests use as the
 * logged-in state.
 */
package com.module.community.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.ProgramRun;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.MoreQuanZiActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.QuanziDetailActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The community: the community tab with its server-given tabs, the group list and a
 * group's page, a person's page, the video list, and following and unfollowing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CommunityTest {

    /**
     * Five tabs in this order: index 0 recommended (moban 1), 1 followed with is_hot 1 and
     * is_login 1, 2 diary with the labels partId 9 and 10, 3 questions (moban 3), and 4 an
     * activity tab (moban 4) that carries a url in place of controller and action. Tests select
     * tabs by these indexes. parts names the group shuangyanpi that the group list shows.
     */
    private static final String TAGS = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"img\":\"\",\"tag\":["
            + "{\"id\":0,\"name\":\"推荐\",\"moban\":1,\"is_hot\":0,\"is_login\":0,\"controller\":\"bbs\",\"action\":\"tuijian\",\"tongjiid\":\"0\",\"tag\":[]},"
            + "{\"id\":1,\"name\":\"关注\",\"moban\":2,\"is_hot\":1,\"is_login\":1,\"controller\":\"bbs\",\"action\":\"follow\",\"tongjiid\":\"1\",\"tag\":[]},"
            + "{\"id\":5,\"name\":\"日记\",\"moban\":2,\"is_hot\":0,\"is_login\":0,\"controller\":\"bbs\",\"action\":\"diary\",\"tongjiid\":\"5\","
            + "\"tag\":[{\"partId\":9,\"name\":\"眼部\"},{\"partId\":10,\"name\":\"鼻部\"}]},"
            + "{\"id\":6,\"name\":\"问答\",\"moban\":3,\"is_hot\":0,\"is_login\":0,\"controller\":\"bbs\",\"action\":\"answer\",\"tongjiid\":\"6\",\"tag\":[]},"
            + "{\"id\":7,\"name\":\"活动\",\"moban\":4,\"is_hot\":0,\"is_login\":0,\"url\":\"https://m.site.example/huodong/spring/\",\"tongjiid\":\"7\",\"tag\":[]}],"
            + "\"parts\":[{\"url_name\":\"shuangyanpi\",\"title\":\"双眼皮圈\",\"img\":\"\"}]}}";
    /**
     * Three rows whose urls lead to a person (id 77), a video (id 901, flag 1) and a group
     * (shuangyanpi); tests tap them by title to reach each screen. The reply carries requestTime
     * 1700, while the first request sends 0.
     */
    private static final String RECOMMENDED = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"requestTime\":1700,\"data\":["
            + "{\"title\":\"双眼皮第七天\",\"url\":\"https://m.site.example/u/77\",\"img\":\"\",\"user_img\":\"\",\"user_name\":\"小雨\",\"view_num\":\"88\"},"
            + "{\"title\":\"水光针视频\",\"url\":\"https://m.site.example/video/id/901/flag/1/\",\"img\":\"\",\"user_img\":\"\",\"user_name\":\"糖糖\",\"view_num\":\"5\"},"
            + "{\"title\":\"鼻综合三个月\",\"url\":\"https://m.site.example/fan/shuangyanpi/\",\"img\":\"\",\"user_img\":\"\",\"user_name\":\"阿桃\",\"view_num\":\"0\"}],"
            + "\"changebeautiful\":[{\"title\":\"变美故事\",\"img\":\"\",\"url\":\"\",\"post\":{\"title\":\"我的变美路\",\"user_name\":\"糖糖\",\"user_img\":\"\",\"view_num\":\"300\",\"answer_num\":\"9\"}}]}}";
    /**
     * Person 77; the page joins province and city with a space into 上海 徐汇.
     */
    private static final String PERSON = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"_id\":\"77\",\"nickname\":\"小雨\",\"img\":\"\","
            + "\"province\":\"上海\",\"city\":\"徐汇\",\"sex\":\"2\",\"talent\":\"0\",\"sixin\":\"1\"}}";
    /**
     * Group 11; its id, not its url name, is what the posts and follow requests for the group must
     * carry.
     */
    private static final String GROUP = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"id\":\"11\",\"title\":\"双眼皮圈\",\"desc\":\"双眼皮的都在这里\","
            + "\"img\":\"\",\"top_id\":\"5\",\"share_url\":\"\",\"share_title\":\"\",\"share_content\":\"\",\"share_wbimg\":\"\",\"share_wximg\":\"\"}}";
    /**
     * One post, used as the reply for the diary tab, for a group's posts and for a person's
     * diaries.
     */
    private static final String POSTS = "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"q_id\":\"801\",\"user_id\":\"77\",\"user_name\":\"小雨\","
            + "\"user_img\":\"\",\"title\":\"我的双眼皮日记\",\"url\":\"\",\"appmurl\":\"\",\"time\":\"2天前\",\"view_num\":\"9\",\"answer_num\":\"2\",\"pic\":[],\"tag\":[]}]}";

    /**
     * Replaced in serve before every test.
     */
    private ProgramRun run;

    @Before
    public void serve() throws Exception {
        run = new ProgramRun();
        // Every test starts from these two replies; a test can queue another reply for the same
        // key before opening the community, as anErrorReplyBuildsNoTabsAndAsksForNoList does for
        // homebbs.
        run.server.answer("bbs", "homebbs", TAGS);
        run.server.answer("bbs", "tuijian", RECOMMENDED);
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Call before the screen or click that looks at the login state.
     */
    private static void logIn() {
        Utils.setUid("5");
        Cfg.saveStr(ProgramRun.app(), "isphone", "13800000000");
    }

    private CommunityActivity openCommunity() throws Exception {
        run.start();
        // reached.get(1), the second screen reached after start, is the screen that holds the
        // bottom community tab.
        run.click(run.reached.get(1).findViewById(R.id.tab_community));
        return run.last(CommunityActivity.class);
    }

    private void tap(Activity screen, String text) throws Exception {
        // Searches the screen's own window only; a dialog lives in a window of its own and is not
        // covered.
        tap(run, screen.getWindow().getDecorView(), text);
    }

    /** A tap on the view under root showing text, as a finger gives it to the nearest clickable parent or list row. */
    public static void tap(ProgramRun run, View root, String text) throws Exception {
        View view = find(root, text);
        // On failure the message lists every shown text, so a wrong label is easy to spot.
        assertTrue(text + " not shown in " + ProgramRun.shown(root), view != null);
        // Text views inside list rows have no listener; the climb goes up until it meets a view
        // with a listener or a direct child of an AdapterView.
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                // A row is clicked as the list would click it, with its position and id, and
                // follow lets any screen it opens come up before returning.
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                run.screens.follow();
                return;
            }
            view = (View) view.getParent();
        }
        run.click(view);
    }

    /**
     * Skips a view that is not VISIBLE together with its whole subtree, so hidden copies of a text
     * are not found; contentEquals compares the CharSequence without turning it into a String.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCommunityTabShowsTheServersTabsAndTheRecommendedList() throws Exception {
        CommunityActivity community = openCommunity();
        List<String> shown = ProgramRun.shown(community);
        // containsAll ignores order and extra texts; the login prompt is shown because no user is
        // logged in here.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("推荐", "关注", "日记",
                "变美故事", "我的变美路", "双眼皮第七天", "小雨", "88", "水光针视频", "鼻综合三个月", "想看更多？立即登录", "登录")));
        Map<String, String> sent = run.sent("bbs", "tuijian");
        // The first list request asks for tab id 0, page 1 and requestTime 0.
        assertEquals("0", sent.get("id"));
        assertEquals("1", sent.get("page"));
        assertEquals("0", sent.get("requestTime"));
    }

    @Test
    public void anErrorReplyBuildsNoTabsAndAsksForNoList() throws Exception {
        // Replaces the tab reply queued in serve with error code 0.
        run.server.answer("bbs", "homebbs", "{\"code\":\"0\",\"message\":\"busy\",\"data\":\"\"}");
        CommunityActivity community = openCommunity();
        assertEquals(0, ((TabLayout) community.findViewById(R.id.community_tab_latoyt)).getTabCount());
        assertNull(run.sent("bbs", "tuijian"));
    }

    @Test
    public void aLoginOnlyTabSendsALoggedOutUserToLogInAndLosesItsHotBadge() throws Exception {
        TabLayout tabs = openCommunity().findViewById(R.id.community_tab_latoyt);
        // The badge is looked up under the parent of the tab's custom view, not inside it; tab 1
        // is the followed tab with is_hot 1.
        View badge = ((View) tabs.getTabAt(1).getCustomView().getParent()).findViewById(R.id.comminoty_tab_hot);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Tab 1 has is_login 1, so selecting it while logged out is expected to open the login
        // screen, and the badge then becomes GONE.
        tabs.getTabAt(1).select();
        run.screens.follow();
        run.last(LoginActivity605.class);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aTabWithLabelsAsksForTheChosenLabelFromTheFirstPage() throws Exception {
        run.server.answer("bbs", "diary", POSTS);
        CommunityActivity community = openCommunity();
        ((TabLayout) community.findViewById(R.id.community_tab_latoyt)).getTabAt(2).select();
        run.screens.follow();
        assertEquals("9", run.sent("bbs", "diary").get("partId"));
        assertTrue(ProgramRun.shown(community).contains("我的双眼皮日记"));

        // Tapping the second label asks again with partId 10 and starts over at page 1.
        tap(community, "鼻部");
        assertEquals("10", run.sent("bbs", "diary").get("partId"));
        assertEquals("1", run.sent("bbs", "diary").get("page"));
    }

    @Test
    public void theQuestionTabListsQuestionsAndTheActivityTabLoadsItsPage() throws Exception {
        run.server.answer("bbs", "answer", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"title\":\"双眼皮多久消肿？\",\"img\":\"\",\"jumpUrl\":\"\","
                + "\"tagList\":[],\"replyData\":{\"userName\":\"王医生\",\"userImg\":\"\",\"noticeText\":\"\",\"replyContent\":\"一般一个月\"}}]}");
        CommunityActivity community = openCommunity();
        TabLayout tabs = community.findViewById(R.id.community_tab_latoyt);
        // Tab 3 sends its own tab id 6 and shows the replying doctor's name.
        tabs.getTabAt(3).select();
        run.screens.follow();
        assertEquals("6", run.sent("bbs", "answer").get("id"));
        assertTrue(ProgramRun.shown(community).toString(), ProgramRun.shown(community).contains("王医生"));
        // Tab 4 has a url instead of an action and shows it as a web page, which shown reports as
        // the bracketed text.
        tabs.getTabAt(4).select();
        run.screens.follow();
        assertTrue(ProgramRun.shown(community).toString(), ProgramRun.shown(community).contains("[web page https://m.site.example/huodong/spring/]"));
    }

    @Test
    public void theFollowedTabOfALoggedInUserWithNoPostsSuggestsWhomToFollow() throws Exception {
        logIn();
        // Two suggestions, a hospital (obj_type 3) and a person (obj_type 6), neither followed
        // yet.
        run.server.answer("bbs", "follow", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[],\"interest\":["
                + "{\"obj_type\":\"3\",\"obj_id\":\"3001\",\"name\":\"星河医疗美容医院\",\"desc\":\"\",\"each_following\":\"0\",\"img\":\"\"},"
                + "{\"obj_type\":\"6\",\"obj_id\":\"77\",\"name\":\"小雨\",\"desc\":\"\",\"each_following\":\"0\",\"img\":\"\"}]}}");
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"关注成功\",\"data\":{\"is_following\":\"1\"}}");
        CommunityActivity community = openCommunity();
        assertFalse("a logged-in user gets no login prompt", ProgramRun.shown(community).contains("登录"));
        ((TabLayout) community.findViewById(R.id.community_tab_latoyt)).getTabAt(1).select();
        run.screens.follow();
        // The row is the parent of the name's TextView; the follow button is looked for only
        // inside that row.
        View hospital = (View) find(community.getWindow().getDecorView(), "星河医疗美容医院").getParent();
        run.click(hospital.findViewById(R.id.ficus_each_following));
        assertEquals("3001", run.sent("usernew", "following").get("objid"));
        assertEquals("3", run.sent("usernew", "following").get("type"));
        // The row is found again after the click, since the list may rebuild its rows.
        hospital = (View) find(community.getWindow().getDecorView(), "星河医疗美容医院").getParent();
        assertTrue(ProgramRun.shown(hospital).toString(), ProgramRun.shown(hospital).contains("已关注"));

        // The hospital's obj_id 3001 reaches its page as hosid.
        tap(community, "星河医疗美容医院");
        assertEquals("3001", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
    }

    @Test
    public void theLastRowsOfListsWithAHeaderOpenAndTheGroupSortMenuNamesItsChoices() throws Exception {
        logIn();
        run.server.answer("board", "quanzititle", GROUP);
        run.server.answer("bbs", "follow", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[],\"interest\":["
                + "{\"obj_type\":\"3\",\"obj_id\":\"3001\",\"name\":\"星河医疗美容医院\",\"desc\":\"\",\"each_following\":\"0\",\"img\":\"\"},"
                + "{\"obj_type\":\"1\",\"obj_id\":\"502\",\"name\":\"王医生\",\"desc\":\"\",\"each_following\":\"0\",\"img\":\"\"},"
                + "{\"obj_type\":\"6\",\"obj_id\":\"78\",\"name\":\"小鹿\",\"desc\":\"\",\"each_following\":\"0\",\"img\":\"\"}]}}");
        CommunityActivity community = openCommunity();
        // The third recommended row's url holds the group name, which the group screen receives as
        // url_name.
        tap(community, "鼻综合三个月");
        QuanziDetailActivity group = run.last(QuanziDetailActivity.class);
        assertEquals("shuangyanpi", group.getIntent().getStringExtra("url_name"));
        run.click(group.findViewById(R.id.quanzi_top_a_ly));
        // The sort menu is the app's latest popup window; its choices are read in order.
        View sort = shadowOf(ProgramRun.app()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("话题", "整形日记", "百科", "取消"), ProgramRun.shown(sort));

        ((TabLayout) community.findViewById(R.id.community_tab_latoyt)).getTabAt(1).select();
        // Back on the community screen kept from before, tab 1 lists the third suggestion, a
        // person with obj_type 6.
        run.screens.follow();
        tap(community, "小鹿");
        // A person suggestion opens the person page with obj_id 78 as id.
        assertEquals("78", run.last(PersonCenterActivity641.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aRecommendedPersonOpensTheirPageWithTheirDiariesAndPosts() throws Exception {
        run.server.answer("usernew", "getuserinfo", PERSON);
        // usershare fills the diaries list from POSTS; userpost gives an empty list, shown as
        // 暂无帖子.
        run.server.answer("doctor", "usershare", POSTS);
        run.server.answer("doctor", "userpost", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        CommunityActivity community = openCommunity();
        tap(community, "双眼皮第七天");
        PersonCenterActivity641 person = run.last(PersonCenterActivity641.class);
        List<String> shown = ProgramRun.shown(person);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小雨", "上海 徐汇", "私信", "日记", "帖子", "我的双眼皮日记", "暂无帖子")));
        assertEquals("77", run.sent("usernew", "getuserinfo").get("id"));
        assertEquals("77", run.sent("doctor", "usershare").get("id"));
        // A logged-out visitor is not asked whether they follow, nor sent to log in
        assertNull(run.sent("usernew", "isfollowing"));
        // The last reached screen must not be the login screen.
        assertFalse(run.reached.toString(), run.reached.get(run.reached.size() - 1) instanceof LoginActivity605);
    }

    @Test
    public void followingAPersonShowsTheStateTheServerGivesAndUnfollowingAsksFirst() throws Exception {
        logIn();
        run.server.answer("usernew", "getuserinfo", PERSON);
        // folowing 0 gives the not-followed state, so the button first reads 关注.
        run.server.answer("usernew", "isfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"folowing\":\"0\"}}");
        // is_following 2 is shown as 互相关注, so the label comes from the server's value, not from
        // the click.
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"关注成功\",\"data\":{\"is_following\":\"2\"}}");
        tap(openCommunity(), "双眼皮第七天");
        PersonCenterActivity641 person = run.last(PersonCenterActivity641.class);
        TextView state = person.findViewById(R.id.person_center_fans);
        assertEquals("关注", state.getText().toString());

        run.click(person.findViewById(R.id.person_fans));
        assertEquals("77", run.sent("usernew", "following").get("objid"));
        assertEquals("6", run.sent("usernew", "following").get("type"));
        assertEquals("互相关注", state.getText().toString());
        assertEquals("关注成功", ProgramRun.toast());

        // All requests are counted before the second click; an equal count afterwards shows the
        // unfollow waits for the dialog.
        int sent = run.server.requests().size();
        run.click(person.findViewById(R.id.person_fans));
        assertEquals("no unfollow before it is confirmed", sent, run.server.requests().size());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ProgramRun.shown(ask.getWindow().getDecorView()).contains("确定取消关注？"));
        // Queued only now, so the confirmed unfollow gets is_following 0 and the label returns to
        // 关注.
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"已取消\",\"data\":{\"is_following\":\"0\"}}");
        run.click(ask.findViewById(R.id.cancel_btn1_edit));
        assertEquals("关注", state.getText().toString());
        person.onBackPressed();
        // Going back hands focus 0 to the caller, matching the final state.
        assertEquals("0", shadowOf(person).getResultIntent().getStringExtra("focus"));
    }

    @Test
    public void aVisitorWhoLogsInOnAPersonsPageCanFollowThem() throws Exception {
        run.server.answer("usernew", "getuserinfo", PERSON);
        run.server.answer("usernew", "isfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"folowing\":\"0\"}}");
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"关注成功\",\"data\":{\"is_following\":\"1\"}}");
        tap(openCommunity(), "双眼皮第七天");
        PersonCenterActivity641 person = run.last(PersonCenterActivity641.class);
        // The page was opened as a logged-out visitor; the login happens only now.
        logIn();
        run.click(person.findViewById(R.id.person_fans));
        // The button is clicked twice; the checks only need a follow sent for person 77 and the
        // label ending at 已关注, from is_following 1.
        run.click(person.findViewById(R.id.person_fans));
        assertEquals("77", run.sent("usernew", "following").get("objid"));
        assertEquals("已关注", ((TextView) person.findViewById(R.id.person_center_fans)).getText().toString());
    }

    /**
     * Queues the posts reply, then goes from the community to its group list and taps the group
     * named in TAGS' parts. quanzititle is left to the caller; without it the group screen gets no
     * data.
     */
    private QuanziDetailActivity openGroup() throws Exception {
        run.server.answer("board", "quanzipost", POSTS);
        CommunityActivity community = openCommunity();
        run.click(community.findViewById(R.id.community_group));
        MoreQuanZiActivity groups = run.last(MoreQuanZiActivity.class);
        tap(groups, "双眼皮圈");
        return run.last(QuanziDetailActivity.class);
    }

    @Test
    public void theGroupListOpensAGroupWithItsPosts() throws Exception {
        run.server.answer("board", "quanzititle", GROUP);
        QuanziDetailActivity group = openGroup();
        List<String> shown = ProgramRun.shown(group);
        // #双眼皮圈# is the group title wrapped in hashes.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("双眼皮圈", "双眼皮的都在这里", "#双眼皮圈#", "我的双眼皮日记")));
        // The group's url name goes out as url; the posts request then carries id 11 from GROUP,
        // type 0 since no sort was chosen, and page 1.
        assertEquals("shuangyanpi", run.sent("board", "quanzititle").get("url"));
        Map<String, String> posts = run.sent("board", "quanzipost");
        assertEquals("11", posts.get("id"));
        assertEquals("0", posts.get("type"));
        assertEquals("1", posts.get("page"));
        assertNull("a logged-out visitor is not asked whether they follow", run.sent("usernew", "isfollowing"));
    }

    @Test
    public void aGroupTheServerCannotGiveShowsNoDataAndAsksForNoPosts() throws Exception {
        // No quanzititle reply is queued, so the group screen has no data to show.
        QuanziDetailActivity group = openGroup();
        assertEquals(View.VISIBLE, group.findViewById(R.id.quanzhi_nodata).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.quanzhi_container).getVisibility());
        assertEquals("无法获取数据", ProgramRun.toast());
        assertNull(run.sent("board", "quanzipost"));
    }

    @Test
    public void theDiarySortAsksForDiariesFromTheFirstPage() throws Exception {
        run.server.answer("board", "quanzititle", GROUP);
        QuanziDetailActivity group = openGroup();
        run.click(group.findViewById(R.id.quanzi_top_a_ly));
        PopupWindow sort = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        // item_popupwindows_Photo is the 整形日记 choice; choosing it asks again with type 1 from page
        // 1.
        run.click(sort.getContentView().findViewById(R.id.item_popupwindows_Photo));
        assertEquals("整形日记", ((TextView) group.findViewById(R.id.quanzi_huati_title_tv)).getText().toString());
        assertEquals("1", run.sent("board", "quanzipost").get("type"));
        assertEquals("1", run.sent("board", "quanzipost").get("page"));
    }

    @Test
    public void aFollowedGroupIsUnfollowedOnConfirmationAndTellsItsCaller() throws Exception {
        logIn();
        run.server.answer("board", "quanzititle", GROUP);
        // folowing 1 shows the group as followed, so the first click asks before unfollowing.
        run.server.answer("usernew", "isfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"folowing\":\"1\"}}");
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"已取消\",\"data\":{\"is_following\":\"0\"}}");
        QuanziDetailActivity group = openGroup();
        assertEquals("11", run.sent("usernew", "isfollowing").get("objid"));
        View button = group.findViewById(R.id.quanzi_fans);
        assertTrue(ProgramRun.shown(button).contains("已关注"));

        run.click(button);
        assertNull("no unfollow before it is confirmed", run.sent("usernew", "following"));
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn1_edit));
        // A group is unfollowed with type 0, where a person was sent type 6 and a hospital type 3.
        assertEquals("0", run.sent("usernew", "following").get("type"));
        assertEquals("11", run.sent("usernew", "following").get("objid"));
        assertTrue(ProgramRun.shown(button).contains("关注"));
        group.onBackPressed();
        // Result code 100 with focus 0 tells the caller the group is no longer followed.
        assertEquals(100, shadowOf(group).getResultCode());
        assertEquals("0", shadowOf(group).getResultIntent().getStringExtra("focus"));
    }

    @Test
    public void aRecommendedVideoOpensTheVideoList() throws Exception {
        run.server.answer("bbs", "videolist", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"id\":\"901\",\"p_id\":\"0\","
                + "\"title\":\"水光针打完一周\",\"askorshare\":\"1\",\"isAgree\":\"0\",\"answer_num\":\"3\",\"agree_num\":12,\"share_num\":1,"
                + "\"userdata\":{\"id\":\"77\",\"avatar\":\"\",\"name\":\"糖糖\",\"is_following\":\"0\"},"
                + "\"videoData\":{\"img\":\"\",\"img_width\":\"720\",\"img_height\":\"1280\",\"video_url\":\"http://127.0.0.1:1/v.mp4\"},"
                + "\"chatData\":{\"is_rongyun\":\"0\",\"event_params\":{}},\"taolist\":[],\"videoTaoTime\":[],\"event_params\":{}}]}");
        // The second recommended row's url holds id 901 and flag 1, which the video list request
        // carries.
        tap(openCommunity(), "水光针视频");
        VideoListActivity videos = run.last(VideoListActivity.class);
        Map<String, String> sent = run.sent("bbs", "videolist");
        assertEquals("901", sent.get("id"));
        assertEquals("1", sent.get("flag"));
        assertEquals("1", sent.get("page"));
        List<String> shown = ProgramRun.shown(videos);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("@糖糖", "12", "3")));
        // The title is the second shown text and may have more text after it.
        assertTrue(shown.toString(), shown.get(1).startsWith("水光针打完一周"));
    }

    @Test
    public void aVideoPausedOnWifiStaysPausedWhenTheNetworkChanges() throws Exception {
        ConnectivityManager network = (ConnectivityManager) ProgramRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is set as the active network before the video list opens; with it the video is
        // expected to play at once.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        run.server.answer("bbs", "videolist", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"id\":\"901\",\"p_id\":\"0\","
                + "\"title\":\"水光针打完一周\",\"askorshare\":\"1\",\"isAgree\":\"0\",\"answer_num\":\"3\",\"agree_num\":12,\"share_num\":1,"
                + "\"userdata\":{\"id\":\"77\",\"avatar\":\"\",\"name\":\"糖糖\",\"is_following\":\"0\"},"
                + "\"videoData\":{\"img\":\"\",\"img_width\":\"720\",\"img_height\":\"1280\",\"video_url\":\"http://127.0.0.1:1/v.mp4\"},"
                + "\"chatData\":{\"is_rongyun\":\"0\",\"event_params\":{}},\"taolist\":[],\"videoTaoTime\":[],\"event_params\":{}}]}");
        tap(openCommunity(), "水光针视频");
        NordaRelVideoView video = run.last(VideoListActivity.class).findViewById(R.id.item_video_list_video);
        assertTrue(video.isPlaying());
        // A click on the control area pauses the video.
        run.click(video.findViewById(R.id.nordarel_video_control_container1));
        // tongjiapp requests counted before the network change; an equal count afterwards shows no
        // new play was reported.
        int plays = run.all("message", "tongjiapp").size();
        // The same broadcast the system sends on a network change.
        ProgramRun.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        run.follow();
        assertFalse(video.isPlaying());
        assertEquals(plays, run.all("message", "tongjiapp").size());
    }

    @Test
    public void aCommentWrittenBeforeTheCommentsLoadShowsInTheList() throws Exception {
        logIn();
        run.server.answer("bbs", "videolist", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"id\":\"901\",\"p_id\":\"0\","
                + "\"title\":\"水光针打完一周\",\"askorshare\":\"1\",\"isAgree\":\"0\",\"answer_num\":\"3\",\"agree_num\":12,\"share_num\":1,"
                + "\"userdata\":{\"id\":\"77\",\"avatar\":\"\",\"name\":\"糖糖\",\"is_following\":\"0\"},"
                + "\"videoData\":{\"img\":\"\",\"img_width\":\"720\",\"img_height\":\"1280\",\"video_url\":\"http://127.0.0.1:1/v.mp4\"},"
                + "\"chatData\":{\"is_rongyun\":\"0\",\"event_params\":{}},\"taolist\":[],\"videoTaoTime\":[],\"event_params\":{}}]}");
        run.server.answer("forum", "replypost", "{\"code\":\"1\",\"message\":\"评论成功\",\"data\":{\"id\":\"5001\"}}");
        tap(openCommunity(), "水光针视频");
        VideoListActivity videos = run.last(VideoListActivity.class);
        // The comments do not load: the server gives no reply for them
        run.click(videos.findViewById(R.id.item_video_list_answer_click));
        // The comment list request is sent but gets no reply, so the list has not loaded when the
        // comment is written.
        Dialog comments = ShadowDialog.getLatestDialog();
        assertTrue(run.wasSent("forum", "postreplylist"));
        // The bottom bar of the comments dialog opens a second dialog for writing.
        run.click(comments.findViewById(R.id.activity_diaries_and_posts_bottom_click));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.bbs_web_input_content1_et)).setText("打完很水润");
        run.click(write.findViewById(R.id.bbs_web_sumbit1_bt));
        // The comment goes out with the video id 901 as qid.
        assertEquals("901", run.sent("forum", "replypost").get("qid"));
        List<String> shown = ProgramRun.shown(comments);
        // 全部4条评论 is the 3 answers from the video list plus the new comment.
        assertTrue(shown.toString(), shown.contains("全部4条评论") && shown.contains("打完很水润"));
    }
}
