/*
 * Robolectric tests that drive the signed-in user's own page and the screens it opens through the
 * UserPagesRun harness. Each test starts a run for a user id (or null for signed out) and queues
 * canned JSON answers on run.server, keyed by module and action. It then opens or taps into an
 * activity and asserts on the shown texts, the view visibility and the parameters recorded in the
 * requests. An answer must be queued before the step that sends its request, and run.follow or
 * run.screens.follow lets pending replies and started screens proceed before anything is checked.
 * The shared run field is set anew by every test and stopped after it.
 */
package com.module.my.controller.activity;

import static com.module.ProgramRun.drag;
import static com.module.ProgramRun.shown;
import static com.module.my.controller.activity.UserPagesRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.home.controller.activity.AddInsCodeActivity;
import com.module.my.controller.adapter.BaikeItemAdapter;
import com.module.my.view.view.VipScrollView;
import com.module.other.activity.GuaJiangActivity_OPPO;
import com.module.other.activity.JiFenStoreActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The my page: the signed-in user's counters, order badges and entries, and the lists
 * behind them (fans, follows, posts, collections, points).
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * Harness for the current test. Each test assigns it, either directly or through openMyPage,
     * before opening any screen, so stop() always has a run to end.
     */
    private UserPagesRun run;

    @After
    public void stop() {
        // Ends the run after every test so queued answers, recorded requests and opened screens do
        // not carry over into the next test.
        run.stop();
    }

    /**
     * Queues the standard getuserinfo answer before myPage() because the page asks for the user
     * while it opens; an answer queued afterwards would not reach that first request.
     */
    private HomePersonActivity openMyPage(String uid) throws Exception {
        run = UserPagesRun.start(uid);
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        return run.myPage();
    }

    @Test
    public void showsTheSignedInUserAndOpensTheirFansAndFollows() throws Exception {
        HomePersonActivity my = openMyPage("85");
        // The getuserinfo request carries the uid the run was started with, so "85" here has to
        // match openMyPage("85").
        assertEquals("85", run.sent("usernew", "getuserinfo").get("id"));
        assertEquals("小禾", text(my, R.id.tv_user_name));
        assertEquals("Lv.3", text(my, R.id.tv_user_level));
        assertEquals("完善资料领颜值币", text(my, R.id.tv_my_modifieddata));
        assertEquals("¥120", text(my, R.id.puls_text));
        assertEquals("4", text(my, R.id.tv_my_fans_num));
        assertEquals("3", text(my, R.id.tv_my_attention_num));
        // Badge counts too large to fit are written as "99+"; the signed-out test shows the same
        // cap on a cart count of 150.
        assertEquals("99+", text(my, R.id.my_staypay_news));
        assertEquals("2", text(my, R.id.person_comment_new_iv));
        assertEquals(View.GONE, my.findViewById(R.id.person_evaluation_new_iv).getVisibility());
        // shown gathers the visible texts of the screen, so the checks below test whether an entry
        // is present by its label, not by its position.
        List<String> shown = shown(my);
        assertTrue(shown.toString(), shown.contains("我的砍价"));
        assertFalse(shown.toString(), shown.contains("客多多"));

        // The fans answer is queued before the click, since opening MyFansActivity immediately
        // requests page 1 of the fans list.
        run.server.answer("usernew", "myfans", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"name\":\"阿花\",\"desc\":\"写了3篇日记\","
                + "\"obj_type\":\"6\",\"obj_id\":\"901\",\"each_following\":\"0\",\"img\":\"\",\"v\":\"0\",\"url\":\"\"}]}");
        run.click(my, R.id.ll_fans_click);
        MyFansActivity fans = run.last(MyFansActivity.class);
        assertEquals("1", run.sent("usernew", "myfans").get("page"));
        assertTrue(shown(fans).toString(), shown(fans).contains("阿花"));

        run.server.answer("usernew", "myfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[{\"name\":\"阿叶\","
                + "\"desc\":\"\",\"obj_type\":\"6\",\"obj_id\":\"902\",\"each_following\":\"1\",\"img\":\"\",\"v\":\"0\",\"url\":\"\"}],\"interest\":[]}}");
        run.click(my, R.id.ll_attention_click);
        MyFocusActivity focus = run.last(MyFocusActivity.class);
        // The user tab and the doctor tab beside it ask for their follows
        List<String> types = new ArrayList<>();
        // run.all returns every recorded myfollowing request, whereas run.sent would give only
        // one, and both tabs send their own request.
        for (Map<String, String> sent : run.all("usernew", "myfollowing")) {
            types.add(sent.get("type"));
        }
        // containsAll ignores order, so the check holds whichever of the two tabs asks first.
        assertTrue(types.toString(), types.containsAll(Arrays.asList("6", "1")));
        assertTrue(shown(focus).toString(), shown(focus).contains("阿叶"));
    }

    @Test
    public void bothExtraEntriesShowOnceOnEachReturnAndGoWhenSignedOut() throws Exception {
        run = UserPagesRun.start("85");
        // Switches user_more to "1" by plain text replacement in USER; if USER did not contain
        // that exact substring, the answer would stay unchanged and the count below would show it.
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER.replace("\"user_more\":\"0\"", "\"user_more\":\"1\""));
        HomePersonActivity my = run.myPage();
        RecyclerView icons = my.findViewById(R.id.my_icon_list);
        // With user_more on, the grid has 16 icons, two more than the 14 shown when signed out.
        assertEquals(16, icons.getChildCount());

        // Simulates returning to the page; the count still being 16 shows the two extra entries
        // are not appended a second time.
        new Instrumentation().callActivityOnResume(my);
        run.screens.follow();
        assertEquals(16, icons.getChildCount());

        // A stored home_uid of "0" is read as signed out on the next resume, so the two extra
        // entries are removed and 14 icons remain.
        Cfg.saveStr(my, "home_uid", "0");
        new Instrumentation().callActivityOnResume(my);
        run.screens.follow();
        assertEquals(14, icons.getChildCount());
    }

    @Test
    public void aCouponEndingInThirtyHoursCountsDownItsWholeHours() throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        // end is now plus 30 hours minus one second, in seconds: 107999 s are left, which is 29
        // whole hours and 3599 s, that is 59 minutes and 59 seconds.
        long end = System.currentTimeMillis() / 1000 + 30 * 3600 - 1;
        run.server.answer("usernew", "userExpireCoupons", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"desc\":\"你有优惠券即将过期\",\"url\":\"\","
                + "\"coupons\":[{\"desc\":\"满100减20\",\"end_time\":\"" + end + "\",\"money\":\"20\",\"url\":\"\"}]}}");
        run.myPage();
        // Opening the page with an expiring coupon in the answer pops this dialog, so it is the
        // latest one shown.
        Dialog expiring = ShadowDialog.getLatestDialog();
        assertTrue(shown(expiring).toString(), shown(expiring).contains("满100减20"));
        // Row 0 is the only coupon in the answer.
        View row = ((ListView) expiring.findViewById(R.id.dialog_discount_expired_list)).getChildAt(0);
        assertEquals("29", ((TextView) row.findViewById(R.id.tv_hours)).getText().toString());
        assertEquals("59", ((TextView) row.findViewById(R.id.tv_minute)).getText().toString());
    }

    @Test
    public void aFlingLiftedWithinTheFirst100dpRunsOnInsteadOfSnappingBackAtOnce() throws Exception {
        HomePersonActivity my = openMyPage("85");
        VipScrollView page = my.findViewById(R.id.home_person_sview);
        // 3000 dp of content gives the scroll view a long range to travel; the idle lets the
        // page's posted work run before the measure.
        View content = new View(my);
        content.setMinimumHeight(Utils.dip2px(3000));
        page.addView(content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Laid out as on a phone, 400 dp of a long page in view
        page.measure(View.MeasureSpec.makeMeasureSpec(Utils.dip2px(320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Utils.dip2px(400), View.MeasureSpec.EXACTLY));
        // Robolectric does no layout pass by itself, and scrolling needs a real height, so the
        // page is measured and laid out as a 320 by 400 dp screen.
        page.layout(0, 0, Utils.dip2px(320), Utils.dip2px(400));

        // A quick swipe up of 60 dp, lifted while the page is still within its first 100 dp
        long t = SystemClock.uptimeMillis();
        int y = Utils.dip2px(300);
        // The finger starts at 300 dp and moves up 20 dp every 10 ms: 60 dp in 30 ms, about 2000
        // dp per second, which is fast enough to count as a fling.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y - Utils.dip2px(20) * i, 0));
        }
        // The lift comes 30 ms after the down at the last move's height, so the velocity tracker
        // sees one steady swipe.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y - Utils.dip2px(60), 0));
        // Right after the lift the page has scrolled only about 60 dp, under the 100 dp mark.
        assertTrue(String.valueOf(page.getScrollY()), page.getScrollY() < Utils.dip2px(100));

        // The frames of the next two seconds
        for (int i = 0; i < 125; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            page.computeScroll();
        }
        // Passing 100 dp shows the fling carried the page on instead of snapping back as soon as
        // the finger lifted.
        assertTrue(String.valueOf(page.getScrollY()), page.getScrollY() > Utils.dip2px(100));
    }

    @Test
    public void signedOutItInvitesToLogInAndSendsTheUsersOwnEntriesToLogin() throws Exception {
        // The cast picks the String overload of start for a null uid, which starts the run signed
        // out.
        run = UserPagesRun.start((String) null);
        // shenhe supplies the phone number that the call entry uses later; getcartnumber supplies
        // a count of 150.
        run.server.answer("message", "shenhe", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"phone\":\"4000000000\"}}");
        run.server.answer("cart", "getcartnumber", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"cart_number\":\"150\"}}");
        HomePersonActivity my = run.myPage();
        assertEquals("快来登录吧~", text(my, R.id.tv_user_name));
        assertEquals("登录/注册", text(my, R.id.tv_my_modifieddata));
        assertEquals(View.GONE, my.findViewById(R.id.tv_user_level).getVisibility());
        assertEquals("", text(my, R.id.tv_my_fans_num));
        // Signed out, the page must not ask the server for a user at all.
        assertFalse(run.wasSent("usernew", "getuserinfo"));
        // The cart count is kept capped, the cart icon shows it
        assertEquals("99+", Cfg.loadStr(my, "cart_number", ""));
        RecyclerView icons = my.findViewById(R.id.my_icon_list);
        // Fourteen icons signed out; icon 0 carries the cart badge.
        assertEquals(14, icons.getChildCount());
        assertEquals("99+", ((TextView) icons.getChildAt(0).findViewById(R.id.my_staypay_news)).getText().toString());

        // Icon 13 opens a call prompt whose message is built from the phone in the shenhe answer.
        run.tapIcon(13);
        assertEquals("拨打4000000000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Icon 1 opens collections when signed in (see the collection tests); signed out it leads
        // to login instead.
        run.tapIcon(1);
        assertTrue(run.reached.toString(), run.reached.get(run.reached.size() - 1) instanceof LoginActivity605);
        run.click(my, R.id.ll_fans_click);
        assertTrue(run.reached.get(run.reached.size() - 1) instanceof LoginActivity605);
        // No entry tapped above may have reached the collections or fans screens while signed out.
        for (Activity reached : run.reached) {
            assertFalse(reached instanceof MyCollectActivity550 || reached instanceof MyFansActivity);
        }
    }

    @Test
    public void aNewerServerVersionPutsADotOnTheSettingsAndAnEmptyFansListShowsItsNotice() throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        // With this version string in the answer, the settings entry shows its dot.
        run.server.answer("message", "versions", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"ver\":\"7.3.9.0\",\"url\":\"\"}}");
        // An empty data array for fans makes the list screen show its notice in place of the
        // refresh list.
        run.server.answer("usernew", "myfans", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        HomePersonActivity my = run.myPage();
        assertEquals(View.VISIBLE, my.findViewById(R.id.person_setting_new_iv).getVisibility());

        run.click(my, R.id.ll_fans_click);
        MyFansActivity fans = run.last(MyFansActivity.class);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.my_fans_not).getVisibility());
        assertEquals(View.GONE, fans.findViewById(R.id.fans_refresh).getVisibility());
    }

    @Test
    public void followsWithNothingFollowedShowTheNoticeAndInterests() throws Exception {
        HomePersonActivity my = openMyPage("85");
        // Nothing followed but one interest: the screen shows the empty notice and the suggested
        // follow together.
        run.server.answer("usernew", "myfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[],\"interest\":[{\"name\":\"王医生\","
                + "\"desc\":\"眼部整形\",\"obj_type\":\"1\",\"obj_id\":\"77\",\"each_following\":\"0\",\"img\":\"\",\"v\":\"1\",\"url\":\"\"}]}}");
        run.click(my, R.id.ll_attention_click);
        List<String> shown = shown(run.last(MyFocusActivity.class));
        assertTrue(shown.toString(), shown.contains("还没有关注任何医生哦"));
        assertTrue(shown.toString(), shown.contains("王医生"));
    }

    @Test
    public void collectionsListTheCollectedItemsByTab() throws Exception {
        HomePersonActivity my = openMyPage("85");
        // The row is rendered as "<title> subtitle" with member_price shown as "¥269", which the
        // checks below expect.
        run.server.answer("usernew", "mycollecttao", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"501\",\"title\":\"水光针\","
                + "\"subtitle\":\"补水\",\"price_discount\":\"299\",\"member_price\":\"269\",\"specialPrice\":\"0\",\"shixiao\":\"0\",\"promotion\":[{\"title\":\"满减\"}],\"img\":\"\",\"doc_name\":\"张医生\",\"hos_name\":\"禾医院\"}]}");
        // The post tab sends its own request when selected, so its answer is queued in advance.
        run.server.answer("usernew", "mycollectpost", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.tapIcon(1);
        MyCollectActivity550 collect = run.last(MyCollectActivity550.class);
        assertEquals("85", run.sent("usernew", "mycollecttao").get("id"));
        List<String> shown = shown(collect);
        assertTrue(shown.toString(), shown.contains("<水光针> 补水"));
        assertTrue(shown.toString(), shown.contains("¥269"));

        // Selecting the post tab moves the underline, turns the pager to item 1 and loads page 1
        // of posts.
        run.click(collect, R.id.search_bbs_rly);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.search_bbs_line).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.search_tao_line).getVisibility());
        assertEquals(1, ((ViewPager) collect.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals("1", run.sent("usernew", "mycollectpost").get("page"));
    }

    @Test
    public void cancellingACollectionAfterASecondPageCancelsThatOne() throws Exception {
        openMyPage("85");
        run.server.answer("usernew", "mycollecttao", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        // page(1, 20) gives ids 1 to 20, one full first page.
        run.server.answer("usernew", "mycollectpost", page(1, 20));
        run.server.answer("usernew", "mycollectbaike", page(1, 20));
        run.server.answer("usernew", "delcollect", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.tapIcon(1);
        MyCollectActivity550 collect = run.last(MyCollectActivity550.class);

        run.click(collect, R.id.search_bbs_rly);
        // Looked up by adapter type because these lists carry a footer, so their adapter is
        // wrapped and the inner one tells the tabs apart.
        ListView posts = list(collect.getWindow().getDecorView(), BBsListAdapter.class);
        // The second page, holding id 21, is queued before the scroll that triggers its request.
        run.server.answer("usernew", "mycollectpost", page(21, 1));
        cancelFirstAfterTheSecondPage(posts);
        assertEquals("2", run.sent("usernew", "mycollectpost").get("page"));
        // The delcollect request filtered by type "2" must name objid 1, the first row, even
        // though a second page was appended before the cancel.
        assertEquals("1", run.sent("usernew", "delcollect", "type", "2").get("objid"));
        // 20 posts are left, the footer aside
        assertEquals(20, posts.getAdapter().getCount() - 1);

        run.click(collect, R.id.search_baike_rly);
        ListView entries = list(collect.getWindow().getDecorView(), BaikeItemAdapter.class);
        run.server.answer("usernew", "mycollectbaike", page(21, 1));
        cancelFirstAfterTheSecondPage(entries);
        // Baike entries are cancelled with type "5".
        assertEquals("1", run.sent("usernew", "delcollect", "type", "5").get("objid"));
        assertEquals(20, entries.getAdapter().getCount() - 1);
    }

    // The user scrolls to the end of the first page, the second comes, and the first row is cancelled
    private void cancelFirstAfterTheSecondPage(ListView list) throws Exception {
        // Scrolls half a screen at a time until the last row, the footer included in getCount, is
        // visible, which makes the list request the next page.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight() / 2);
        }
        // Lets the second page's reply arrive and be appended before the long press.
        run.follow();
        // Long-presses position 0 through the listener directly; the view argument is null because
        // the handler is given only the position here.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Confirms the cancel prompt with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delcollect reply come back and the row be removed.
        run.follow();
    }

    @Test
    public void longPressingTheRecommendationsBelowTheCollectedItemsCancelsNothing() throws Exception {
        openMyPage("85");
        // The same item serves as both the collected list and the recommendations, so the list
        // shows it twice.
        String tao = "[{\"_id\":\"501\",\"id\":\"501\",\"title\":\"水光针\",\"subtitle\":\"补水\",\"price_discount\":\"299\",\"member_price\":\"269\","
                + "\"specialPrice\":\"0\",\"shixiao\":\"0\",\"promotion\":[],\"img\":\"\",\"doc_name\":\"张医生\",\"hos_name\":\"禾医院\"}]";
        run.server.answer("usernew", "mycollecttao", "{\"code\":\"1\",\"message\":\"\",\"data\":" + tao + "}");
        run.server.answer("cart", "recommend", "{\"code\":\"1\",\"message\":\"\",\"data\":" + tao + "}");
        run.tapIcon(1);
        MyCollectActivity550 collect = run.last(MyCollectActivity550.class);
        ListView list = collect.findViewById(R.id.collect_san_list1);
        // Two rows: the collected item at 0 and the recommendation below it at 1.
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the recommendation.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the prompt only if one appeared, so the test passes whether or not the app
        // prompts; either way nothing may be cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        run.follow();
        assertFalse(run.wasSent("usernew", "delcollect"));
        assertTrue(shown(collect).toString(), shown(collect).contains("<水光针> 补水"));
    }

    @Test
    public void afterARefreshFindsFollowsATapOpensTheTappedOne() throws Exception {
        HomePersonActivity my = openMyPage("85");
        // The first answer is empty; the refreshed answer queued after the screen opens holds two
        // follows.
        run.server.answer("usernew", "myfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[],\"interest\":[]}}");
        run.click(my, R.id.ll_attention_click);
        MyFocusActivity focus = run.last(MyFocusActivity.class);
        run.server.answer("usernew", "myfollowing", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":["
                + "{\"name\":\"阿叶\",\"desc\":\"\",\"obj_type\":\"6\",\"obj_id\":\"902\",\"each_following\":\"1\",\"img\":\"\",\"v\":\"0\",\"url\":\"\"},"
                + "{\"name\":\"阿竹\",\"desc\":\"\",\"obj_type\":\"6\",\"obj_id\":\"903\",\"each_following\":\"1\",\"img\":\"\",\"v\":\"0\",\"url\":\"\"}],\"interest\":[]}}");
        View refresh = focus.findViewById(R.id.focuns_refresh);
        // Dragging down from 100 to 600 pulls the refresh layout far enough to start a reload.
        drag(refresh, 100, 600);
        run.follow();

        ListView list = focus.findViewById(R.id.my_focus_list);
        // Position 1 is the second follow, id 903. Opening that one shows the rows are bound to
        // the refreshed data.
        list.performItemClick(null, 1, 1);
        run.follow();
        assertEquals("903", run.last(PersonCenterActivity641.class).getIntent().getStringExtra("id"));
    }

    // A page of count collected posts or entries, their ids counting from first
    private static String page(int first, int count) {
        // Example: page(21, 1) yields one item with _id and q_id "21" and title "收藏21", wrapped in
        // a code "1" answer.
        StringBuilder data = new StringBuilder();
        for (int id = first; id < first + count; id++) {
            // A comma goes before every item except the first, so the data array stays valid JSON.
            data.append(data.length() == 0 ? "" : ",").append("{\"_id\":\"").append(id).append("\",\"q_id\":\"").append(id)
                    .append("\",\"title\":\"收藏").append(id).append("\",\"appmurl\":\"\",\"user_name\":\"小禾\",\"pic\":[],\"tag\":[]}");
        }
        return "{\"code\":\"1\",\"message\":\"\",\"data\":[" + data + "]}";
    }

    // The list under root whose rows an adapter of this type makes
    private static ListView list(View root, Class<?> adapter) {
        // Matches only a ListView whose adapter is a HeaderViewListAdapter, which is the case for
        // lists with a header or footer. The wrapped adapter is then checked against the requested
        // type.
        if (root instanceof ListView && ((ListView) root).getAdapter() instanceof HeaderViewListAdapter
                && adapter.isInstance(((HeaderViewListAdapter) ((ListView) root).getAdapter()).getWrappedAdapter())) {
            return (ListView) root;
        }
        // Depth-first over the children in order, returning the first match; null when no list
        // under root matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = list(((ViewGroup) root).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myPostsListThePostsAndMyRepliesShowTheirPage() throws Exception {
        HomePersonActivity my = openMyPage("85");
        // The posts answer is queued before the click opens MyPostsActivity, which sends userpost
        // with the user's id.
        run.server.answer("doctor", "userpost", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"601\",\"q_id\":\"601\","
                + "\"title\":\"我的第一篇帖子\",\"url\":\"https://m.example/p/601\",\"user_name\":\"小禾\",\"time\":\"2天前\",\"pic\":[],\"tag\":[]}]}");
        run.click(my, R.id.ll_invitaon_click);
        MyPostsActivity posts = run.last(MyPostsActivity.class);
        assertEquals("85", run.sent("doctor", "userpost").get("id"));
        List<String> shown = shown(posts);
        assertTrue(shown.toString(), shown.contains("我的帖子"));
        assertTrue(shown.toString(), shown.contains("我的第一篇帖子"));

        // Icon 7 opens MyPostsActivity again for replies, which are shown as a web page, so shown
        // contains that WebView's "[web page " text.
        run.tapIcon(7);
        MyPostsActivity replies = run.last(MyPostsActivity.class);
        shown = shown(replies);
        assertTrue(shown.toString(), shown.contains("我的回复"));
        assertTrue(shown.toString(), shown.toString().contains("[web page "));
    }

    @Test
    public void reloadingMyRepliesClosesItsLoadingDialogWhenThePageHasLoaded() throws Exception {
        run = UserPagesRun.start("85");
        // The tid extra of 2 opens the replies variant directly, without passing through the my
        // page.
        MyPostsActivity replies = run.open(new Intent().putExtra("tid", 2), MyPostsActivity.class);
        // webReload shows a loading dialog; Robolectric loads no page, so onPageFinished is called
        // by hand with the last loaded address to close it.
        replies.webReload();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebView page = UserPagesRun.webView(replies);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void experiencePageLinksInviteFriendsWithTheUsersCodeAndAddAnInviteCode() throws Exception {
        run = UserPagesRun.start("85");
        // The invite answer supplies the code that InvitationFriendActivity displays.
        run.server.answer("share", "invite", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"invitationCode\":\"YQ85\",\"url\":\"https://d.example/a\",\"logo\":\"\"}}");
        MyExperiencePointsActivity points = run.open(new Intent(), MyExperiencePointsActivity.class);
        WebView page = UserPagesRun.webView(points);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/experience/index/"));
        // Page links are "key:eq:value" pairs joined by ":and:"; a type of 7 opens the invite
        // screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:7");
        run.screens.follow();
        InvitationFriendActivity invite = run.last(InvitationFriendActivity.class);
        assertEquals("YQ85", text(invite, R.id.invi_code_tv));

        run.server.answer("integraltask", "writecode", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":{\"integral\":\"50\",\"experience\":\"0\"}}}");
        AddInsCodeActivity add = run.open(new Intent(), AddInsCodeActivity.class);
        // The submit button stays unclickable until a code has been typed.
        assertFalse(add.findViewById(R.id.butian_bt).isClickable());
        run.type(add, R.id.butian_et, "YQ12");
        run.click(add, R.id.butian_bt);
        // The request sends the typed code and the run's uid, and the screen finishes once the
        // reply succeeds.
        assertEquals("YQ12", run.sent("integraltask", "writecode").get("code"));
        assertEquals("85", run.sent("integraltask", "writecode").get("uid"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void pointsPageLinksSignInAndTheStoreAndLotteryPagesLoadTheirAddresses() throws Exception {
        run = UserPagesRun.start("85");
        MyPointsActivity points = run.open(new Intent(), MyPointsActivity.class);
        WebView page = UserPagesRun.webView(points);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/integral/index/"));
        // With qd "0" the page only toasts that today's sign-in is done and sends no request.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:4:and:flag:eq:checkin:and:qd:eq:0");
        assertEquals("今日已经签到", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "integraltask"));

        run.server.answer("usernew", "integraltask", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"integral\":\"5\",\"experience\":\"0\"}}");
        // With qd "1" it sends integraltask with flag checkin, and the toast includes the integral
        // of 5 from the answer.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:4:and:flag:eq:checkin:and:qd:eq:1");
        run.screens.follow();
        assertEquals("checkin", run.sent("usernew", "integraltask").get("flag"));
        assertEquals("85", run.sent("usernew", "integraltask").get("uid"));
        assertTrue(UserPagesRun.toast(), UserPagesRun.toast().contains("5"));

        // A full address in the url extra is loaded unchanged.
        JiFenStoreActivity store = run.open(new Intent().putExtra("url", "https://store.example/autologin?uid=85"), JiFenStoreActivity.class);
        assertEquals("https://store.example/autologin?uid=85", shadowOf(UserPagesRun.webView(store)).getLastLoadedUrl());

        // A relative path is loaded after a base, so the loaded address ends with "/V738" followed
        // by the given path.
        GuaJiangActivity_OPPO lottery = run.open(new Intent().putExtra("url", "/huodong/oppo/"), GuaJiangActivity_OPPO.class);
        WebView lotteryPage = UserPagesRun.webView(lottery);
        assertTrue(shadowOf(lotteryPage).getLastLoadedUrl(), shadowOf(lotteryPage).getLastLoadedUrl().endsWith("/V738/huodong/oppo/"));
        // The docname value is percent-encoded in the link and reaches the doctor screen decoded,
        // as the name asserted below.
        shadowOf(lotteryPage).getWebViewClient().shouldOverrideUrlLoading(lotteryPage, "type:eq:1:and:id:eq:12:and:docname:eq:%E5%BC%A0%E5%8C%BB%E7%94%9F");
        // The doctor screen is read from the application's started-activity queue and checked for
        // its class and docId and docName extras.
        Intent doctor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity592.class.getName(), doctor.getComponent().getClassName());
        assertEquals("12", doctor.getStringExtra("docId"));
        assertEquals("张医生", doctor.getStringExtra("docName"));
    }

}
