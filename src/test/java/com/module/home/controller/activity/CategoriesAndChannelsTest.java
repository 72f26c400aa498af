/*
 * Robolectric tests drive the category list and the channel and compare screens end to end against
 * the fake server of a ShopRun. Each test registers canned JSON answers keyed by module and
 * action, opens an activity from an intent, and acts on its views. It then checks the shown text,
 * the screen reached and the parameters the app sent. A new ShopRun is built before every test and
 * stopped after it, so answers and recorded requests never carry from one test to the next.
 * Several tests share the CHANNEL answer and use String.replace to turn one of its empty lists
 * into content.
 */
package com.module.home.controller.activity;

import static com.module.ProgramRun.shown;
import static com.module.ProgramRun.toast;
import static com.module.commonview.activity.ShopRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.activity.ShopRun;
import com.module.commonview.view.CommonTopBar;
import com.module.community.web.WebData;
import com.module.other.activity.ProjectContrastActivity730;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Categories and channels: the two-pane category list and the channel pages it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndChannelsTest {

    /**
     * Canned channel/channel answer with one product at one hospital and empty hospital, doctor,
     * diary and manual-position lists; tests rewrite it by replacing an exact key text such as
     * "\"diaryList\":[]", so a change in spacing or key order here makes those replaces match
     * nothing.
     */
    private static final String CHANNEL = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"taoList\":[{\"id\":\"501\",\"title\":\"全切双眼皮\","
            + "\"subtitle\":\"自然宽窄\",\"hos_name\":\"星河医院\",\"price_discount\":\"3980\"}],\"hospitalList\":[],\"doctorsList\":[],\"diaryList\":[],\"manualPosition\":[]}}";

    /**
     * Rebuilt in start before each test, so no test sees another's server answers or sent
     * requests.
     */
    private ShopRun run;

    @Before
    public void start() throws Exception {
        run = new ShopRun();
    }

    @After
    public void stop() {
        // JUnit runs @After whether the test passed or failed, so the run is stopped every time.
        run.stop();
    }

    @Test
    public void theCategoryListLeadsToTheChannelOfTheChosenTag() throws Exception {
        // Two top parts (ids 1 and 2), each with one second-level label and its third-level tags;
        // the first part's tag 全切 is asserted before any click, so it is shown without any click.
        run.server.answer("channel", "allpart", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"id\":\"1\",\"name\":\"眼部\",\"list\":[{\"id\":\"11\",\"name\":\"双眼皮\",\"list\":[{\"id\":\"111\",\"name\":\"全切\"}]}]},"
                + "{\"id\":\"2\",\"name\":\"鼻部\",\"list\":[{\"id\":\"21\",\"name\":\"隆鼻\",\"list\":[{\"id\":\"211\",\"name\":\"假体隆鼻\"},{\"id\":\"212\",\"name\":\"鼻综合\"}]}]}]}");
        run.server.answer("channel", "channel", CHANNEL);
        // home_source "search" is later expected back as homeSource in the channel request.
        Activity all = run.open(run.intent(AllProjectActivity.class, "home_source", "search"));
        assertTrue(shown(all).toString(), shown(all).containsAll(List.of("眼部", "鼻部", "双眼皮", "全切")));

        RecyclerView left = all.findViewById(R.id.all_project_left_rl);
        // Row 1 of the left list is the second part (id 2); the right pane switches to its labels,
        // which is why the first part's tag must disappear.
        run.click(left.getChildAt(1));
        assertTrue(shown(all).toString(), shown(all).containsAll(List.of("隆鼻", "假体隆鼻", "鼻综合")));
        assertFalse(shown(all).toString(), shown(all).contains("全切"));

        RecyclerView right = all.findViewById(R.id.all_project_right_lv);
        // The first right-hand row holds part 2's only second-level label (21), and its flow
        // layout holds the third-level chips.
        ViewGroup chips = right.getChildAt(0).findViewById(R.id.project_right_flowlayout);
        // Chip 1 is the second tag, id 212, so the channel opens with one_id 2, two_id 21 and
        // three_id 212.
        run.click(chips.getChildAt(1));
        Activity channel = run.last();
        assertTrue(run.reached.toString(), channel instanceof ChannelPartsActivity738);
        assertEquals("2", channel.getIntent().getStringExtra("one_id"));
        assertEquals("21", channel.getIntent().getStringExtra("two_id"));
        assertEquals("212", channel.getIntent().getStringExtra("three_id"));
        // The channel request carrying listType 1 sends the second-level id as parentLabelID and
        // the chosen tag as labelID.
        Map<String, String> request = run.sent("channel", "channel", "listType", "1");
        assertEquals("21", request.get("parentLabelID"));
        assertEquals("212", request.get("labelID"));
        assertEquals("search", request.get("homeSource"));
        List<String> texts = shown(channel);
        // The tag name becomes the page title, next to tab names and the hospital from CHANNEL.
        assertTrue(texts.toString(), texts.containsAll(List.of("鼻综合", "精选", "医院", "医生", "日记", "星河医院")));
    }

    @Test
    public void aChannelOpensOnTheLabelItWasGivenAndReloadsWhenAnotherLabelIsChosen() throws Exception {
        run.server.answer("channel", "channel", CHANNEL);
        run.server.answer("channel", "getPartAllLabel", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"id\":\"11\",\"name\":\"双眼皮\",\"list\":[{\"id\":\"111\",\"name\":\"全切\"}]},"
                + "{\"id\":\"21\",\"name\":\"隆鼻\",\"list\":[{\"id\":\"211\",\"name\":\"假体隆鼻\"}]}]}");
        Activity channel = run.open(run.intent(ChannelPartsActivity738.class, "one_id", "2", "two_id", "21", "three_id", "0", "title", "鼻部"));
        // "0" is no label: it is not sent
        assertFalse(run.sent("channel", "channel", "listType", "1").containsKey("labelID"));
        // two_id 21 is the second of the two getPartAllLabel entries, so tab 1 of 2 starts
        // selected.
        TabLayout labels = channel.findViewById(R.id.fragment_top_channel_tab);
        assertEquals(2, labels.getTabCount());
        assertEquals(1, labels.getSelectedTabPosition());
        assertTrue(shown(channel).toString(), shown(channel).containsAll(List.of("鼻部", "双眼皮", "隆鼻", "全切")));

        // Choosing tab 0 (label 11) must reload the list and the label set with parentLabelID 11.
        labels.getTabAt(0).select();
        run.screens.follow();
        assertEquals("11", run.sent("channel", "channel", "listType", "1").get("parentLabelID"));
        assertEquals("11", run.sent("channel", "getPartAllLabel").get("parentLabelID"));
    }

    @Test
    public void aChannelsHotProductWithoutAMemberPriceShowsItsPrice() throws Exception {
        // Fills manualPosition with one hot-product block whose member_price is empty; the plain
        // price 699 must still be shown.
        run.server.answer("channel", "channel", CHANNEL.replace("\"manualPosition\":[]", "\"manualPosition\":[{\"recommendTitle\":\"热卖推荐\",\"hotTao\":["
                + "{\"title\":\"水光针\",\"desc\":\"补水\",\"price\":\"699\",\"member_price\":\"\",\"img\":\"\",\"url\":\"\"}]}]"));
        run.server.answer("channel", "getPartAllLabel", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"id\":\"21\",\"name\":\"隆鼻\",\"list\":[{\"id\":\"211\",\"name\":\"假体隆鼻\"}]}]}");
        Activity channel = run.open(run.intent(ChannelPartsActivity738.class, "one_id", "2", "two_id", "21", "three_id", "0", "title", "鼻部"));
        assertTrue(shown(channel).toString(), shown(channel).containsAll(List.of("热卖推荐", "水光针", "补水", "699")));
    }

    @Test
    public void theChannelsDiaryPageLoadsMorePagesWhileTheyHoldDiaries() throws Exception {
        run.server.answer("channel", "channel", CHANNEL.replace("\"diaryList\":[]", "\"diaryList\":[{\"_id\":\"21\",\"q_id\":\"21\",\"user_id\":\"5\","
                + "\"user_name\":\"阿北\",\"title\":\"鼻尖整形半年\",\"is_follow_user\":\"0\",\"pic\":[],\"tag\":[],\"event_params\":{}}]"));
        run.server.answer("channel", "getPartAllLabel", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"id\":\"21\",\"name\":\"隆鼻\",\"list\":[{\"id\":\"211\",\"name\":\"假体隆鼻\"}]}]}");
        Activity channel = run.open(run.intent(ChannelPartsActivity738.class, "one_id", "2", "two_id", "21", "three_id", "0", "title", "鼻部"));
        ((TabLayout) channel.findViewById(R.id.fragment_bottom_channel_tab)).getTabAt(3).select();
        run.screens.follow();
        // Each page holds a diary and no doctors: the next page is asked for each time
        run.pullUp(channel.findViewById(R.id.project_diary_refresh));
        run.pullUp(channel.findViewById(R.id.project_diary_refresh));
        // The first page plus two pull-ups makes the last request page 3.
        assertEquals("3", run.sent("channel", "channel", "listType", "4").get("page"));
    }

    @Test
    public void aChannelsPopupShowsOnlyWhenTheServerAsksAndItsProductOpensTheDetail() throws Exception {
        // is_show_alert "1" with one product inside the nested tao_list.
        run.server.answer("channel", "getchannelrecommendalert", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_show_alert\":\"1\","
                + "\"alert_type\":\"1\",\"tao_list\":[[{\"id\":\"601\",\"title\":\"热玛吉\",\"price\":\"9800\"}]]}}");
        // The id extra 5 is sent as board_id when the popup is asked for.
        Activity four = run.open(run.intent(ChannelFourActivity.class, "id", "5", "title", "双眼皮"));
        assertEquals("5", run.sent("channel", "getchannelrecommendalert").get("board_id"));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != null && popup.isShowing());
        // Row 0 of the popup's list opens product 601's detail screen.
        Activity detail = run.clickRow((ListView) popup.findViewById(R.id.dialog_category_list), 0);
        assertEquals("TaoDetailActivity", detail.getClass().getSimpleName());
        assertEquals("601", detail.getIntent().getStringExtra("id"));
        // alert_type "1": the shown product is logged as excluded for this board
        assertEquals("5", run.sent("channel", "updateexcludetao").get("board_id"));
        // The page behind the popup still shows its own title.
        assertTrue(shown(four).toString(), shown(four).contains("双眼皮"));
    }

    @Test
    public void noPopupWhenTheServerDoesNotAskForOne() throws Exception {
        // tao_list still holds a product, so this proves is_show_alert "0" alone keeps the popup
        // away.
        run.server.answer("channel", "getchannelrecommendalert", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_show_alert\":\"0\","
                + "\"tao_list\":[[{\"id\":\"601\",\"title\":\"热玛吉\"}]]}}");
        // Inserts labelEncyclopedia just before manualPosition by replacing that key with the new
        // field followed by the key itself.
        run.server.answer("channel", "channel", CHANNEL.replace("\"manualPosition\"", "\"labelEncyclopedia\":{\"id\":\"9\",\"title\":\"双眼皮百科\","
                + "\"desc\":\"埋线、全切、韩式\",\"reference_price\":\"3000-8000\"},\"manualPosition\""));
        Activity four = run.open(run.intent(ChannelFourActivity.class, "id", "5", "title", "双眼皮"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes if no dialog was shown at all, or if the latest one is not the category popup.
        assertTrue(latest == null || latest.findViewById(R.id.dialog_category_list) == null);
        // A fourth-level page asks for its label alone
        assertEquals("5", run.sent("channel", "channel", "listType", "1").get("labelID"));
        assertFalse(run.sent("channel", "channel", "listType", "1").containsKey("parentLabelID"));
        // The encyclopedia's title, description and reference price are all shown.
        assertTrue(shown(four).toString(), shown(four).containsAll(List.of("双眼皮百科", "埋线、全切、韩式", "3000-8000")));
    }

    @Test
    public void aSecondLevelChannelSwapsItsLabelInPlaceOrOpensAThirdLevelChannel() throws Exception {
        // Both labels are level 3; 双眼皮 has a level-4 child 全切 and 开眼角 has none, which decides
        // in-place swap versus opening a new screen.
        run.server.answer("channel", "allpart", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"id\":\"1\",\"name\":\"眼部\",\"list\":["
                + "{\"id\":\"11\",\"name\":\"双眼皮\",\"level\":\"3\",\"list\":[{\"id\":\"111\",\"name\":\"全切\",\"level\":\"4\"}]},"
                + "{\"id\":\"12\",\"name\":\"开眼角\",\"level\":\"3\",\"list\":[]}]}]}");
        run.server.answer("channel", "channel", CHANNEL);
        // ChannelTwoActivity takes its arguments from a Bundle under the "data" extra, keyed by
        // its own constants, not from top-level extras.
        Bundle data = new Bundle();
        data.putString(ChannelTwoActivity.TITLE, "双眼皮");
        data.putString(ChannelTwoActivity.TWO_ID, "11");
        data.putString(ChannelTwoActivity.HOME_SOURCE, "home");
        Intent intent = run.intent(ChannelTwoActivity.class);
        intent.putExtra("data", data);
        Activity two = run.open(intent);
        assertEquals("11", run.sent("channel", "channel", "listType", "1").get("parentLabelID"));

        // Tapping the top bar's centre title opens the label popup.
        TextView title = ((CommonTopBar) two.findViewById(R.id.two_channel_top)).getTv_center();
        title.performClick();
        PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tags.isShowing());
        // Each level-3 label is followed by its children: 双眼皮, its child 全切, then 开眼角.
        assertEquals(List.of("双眼皮", "全切", "开眼角"), shown(tags.getContentView()));
        // Picking the level-3 label 12 closes the popup, retitles the screen and reloads in place
        // with parentLabelID 12.
        run.click(find(tags.getContentView(), "开眼角"));
        assertFalse(tags.isShowing());
        assertEquals("开眼角", title.getText().toString());
        assertEquals("12", run.sent("channel", "channel", "listType", "1").get("parentLabelID"));

        title.performClick();
        // Picking the level-4 child 111 opens ChannelPartsActivity738 instead, carrying
        // home_source "home" from the Bundle.
        run.click(find(tags.getContentView(), "全切"));
        Activity three = run.last();
        assertTrue(run.reached.toString(), three instanceof ChannelPartsActivity738);
        assertEquals("111", three.getIntent().getStringExtra("three_id"));
        assertEquals("home", three.getIntent().getStringExtra("home_source"));
    }

    @Test
    public void thePartsChannelShowsItsTitleAndLabels() throws Exception {
        run.server.answer("channel", "channel", CHANNEL);
        run.server.answer("channel", "getPartAllLabel", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"id\":\"11\",\"name\":\"双眼皮\",\"list\":[{\"id\":\"111\",\"name\":\"全切\"}]}]}");
        // This parts screen sends its two_id 11 as labelID when it asks for the labels.
        Activity parts = run.open(run.intent(ChannelPartsActivity.class, "one_id", "1", "two_id", "11", "title", "眼部"));
        assertEquals("11", run.sent("channel", "getPartAllLabel").get("labelID"));
        assertTrue(shown(parts).toString(), shown(parts).containsAll(List.of("眼部", "双眼皮", "全切", "精选", "星河医院")));
    }

    @Test
    public void theProjectTabListsPartsAndShowsTheGroupsOfTheChosenOne() throws Exception {
        // Two parts (ids 3 and 4); askorshare answers the groups of whichever part is chosen.
        run.server.answer("tao", "parts", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"3\",\"name\":\"眼部\"},{\"_id\":\"4\",\"name\":\"鼻部\"}]}");
        run.server.answer("forum", "askorshare", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"31\",\"cate_name\":\"双眼皮\"}]}");
        Activity tab = run.open(run.intent(TabProjectActivity.class));
        assertTrue(shown(tab).toString(), shown(tab).containsAll(List.of("眼部", "鼻部", "双眼皮")));
        // The first part, 3, is chosen on opening.
        assertEquals("3", run.sent("forum", "askorshare").get("id"));

        // Row 1 is part 4, so the groups are asked for again with id 4.
        run.clickRow((ListView) tab.findViewById(R.id.tab_project_listview), 1);
        assertEquals("4", run.sent("forum", "askorshare").get("id"));
        // Group 31 opens ProjectDetailActivity638, which passes it on as partId.
        Activity detail = run.clickRow((GridView) tab.findViewById(R.id.project_grid_flg), 0);
        assertEquals("ProjectDetailActivity638", detail.getClass().getSimpleName());
        // The group is the deepest level the detail screen lists
        assertEquals("31", run.sent("board", "boardtao").get("partId"));
    }

    @Test
    public void theCompareScreenComparesTwoToFiveProductsAndDropsADeletedOne() throws Exception {
        // Two selected products with pk_ids 71 and 72; deltaopk answers the delete.
        run.server.answer("taopk", "index", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_has_more\":\"0\",\"tao_list\":["
                + "{\"id\":\"501\",\"pk_id\":\"71\",\"tao_pk_select\":\"1\",\"tick_time\":\"1700000000\",\"title\":\"全切双眼皮\",\"hos_name\":\"星河医院\",\"price_discount\":\"3980\"},"
                + "{\"id\":\"502\",\"pk_id\":\"72\",\"tao_pk_select\":\"1\",\"tick_time\":\"1700000001\",\"title\":\"埋线双眼皮\",\"hos_name\":\"月光医院\",\"price_discount\":\"1980\"}]}}");
        run.server.answer("taopk", "deltaopk", "{\"code\":\"1\",\"message\":\"已删除\",\"data\":null}");
        // sku_id is comma-joined with no space, yet the request expects "501, 502" with a space
        // after the comma.
        Activity compare = run.open(run.intent(ProjectContrastActivity730.class, "sku_id", "501,502", "tao_source", "3"));
        assertEquals("501, 502", run.sent("taopk", "index", "type", "1").get("tao_id"));
        // The count text reads 2 selected and the price shows with a ¥ prefix.
        assertTrue(shown(compare).toString(), shown(compare).containsAll(List.of("已选2个项目", "全切双眼皮", "埋线双眼皮", "¥1980", "浏览历史")));

        // The compare button opens WebViewActivity whose URL ends with the same "501, 502" id
        // list.
        run.click(compare.findViewById(R.id.ll_contrast));
        Activity web = run.last();
        assertEquals("WebViewActivity", web.getClass().getSimpleName());
        assertTrue(((WebData) web.getIntent().getParcelableExtra("WebData")).getUrl().endsWith("/taopk/compare/tao_id/501, 502"));
        // Finishing the web screen and following returns control to the compare screen.
        web.finish();
        run.screens.follow();

        // The compare row is the activity's own list, beside the tabs' pages
        ViewGroup root = (ViewGroup) compare.findViewById(R.id.fl_change).getParent();
        // findViewById searches depth-first and could return a tab page's list with the same id
        // rv; scanning only the direct children of fl_change's parent picks the activity's own
        // row, and if none matches row stays null and the next line throws.
        RecyclerView row = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            row = root.getChildAt(i).getId() == R.id.rv ? (RecyclerView) root.getChildAt(i) : row;
        }
        // Deleting row 0 (pk_id 71) asks for confirmation; the right button of the dialog confirms
        // it.
        row.getChildAt(0).findViewById(R.id.item_project_contrast_delete).performClick();
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right));
        assertEquals("71", run.sent("taopk", "deltaopk").get("pk_id"));
        // After the delete the list is asked for again with only 502 left.
        assertEquals("502", run.sent("taopk", "index", "type", "1").get("tao_id"));
        assertTrue(shown(compare).toString(), shown(compare).contains("已选1个项目"));

        // With one product left the compare button must open no screen, so the reached count stays
        // the same and a toast explains instead.
        int screensBefore = run.reached.size();
        run.click(compare.findViewById(R.id.ll_contrast));
        assertEquals(screensBefore, run.reached.size());
        assertEquals("至少选择2个项目", toast());
    }

    @Test
    public void aCompareRowWithoutAHospitalRankHidesTheRankAfterTheNextPageIsLoaded() throws Exception {
        // is_has_more "1" allows a second page; 501 has a hospital_top rank and 601 has none.
        run.server.answer("taopk", "index", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_has_more\":\"1\",\"tao_list\":["
                + "{\"id\":\"501\",\"title\":\"全切双眼皮\",\"hospital_top\":{\"level\":\"3\",\"desc\":\"眼整形医院榜\"}},"
                + "{\"id\":\"601\",\"title\":\"水光针\"}]}}");
        Activity compare = run.open(run.intent(ProjectContrastActivity730.class, "sku_id", "501", "tao_source", "3"));
        View page = compare.findViewById(R.id.fl_change);
        // Registered after opening so that only the pull-up receives this second page, which ends
        // with is_has_more "0".
        run.server.answer("taopk", "index", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_has_more\":\"0\",\"tao_list\":["
                + "{\"id\":\"602\",\"title\":\"热玛吉\"}]}}");
        run.pullUp(page.findViewById(R.id.refresh));
        // The pull-up request has page 2 and type 2.
        assertEquals("2", run.sent("taopk", "index", "page", "2").get("type"));
        RecyclerView rows = page.findViewById(R.id.rv);
        // Two rows from page 1 plus one from page 2 make 3.
        assertEquals(3, rows.getChildCount());
        // Checked after page 2 was appended: row 0 keeps its rank tag and row 1, without
        // hospital_top, has it hidden.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tao_list_top_tag_container).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tao_list_top_tag_container).getVisibility());
    }

    @Test
    public void theIdsHandedToTheCompareScreenAreTickedOneByOne() throws Exception {
        // No taopk answers are registered; only the sent tick data is checked.
        run.open(run.intent(ProjectContrastActivity730.class, "sku_id", "501,502", "tao_source", "3"));
        // The tabs' own list requests may reach the server first
        String ticks = run.sent("taopk", "index", "tao_id", "501, 502").get("tick_data");
        // tick_data holds each id as a separate tao_id entry.
        assertTrue(ticks, ticks.contains("\"tao_id\":\"501\"") && ticks.contains("\"tao_id\":\"502\""));
    }

    @Test
    public void twoRowsTickedBeforeTheFirstAddIsAnsweredAreBothCompared() throws Exception {
        // 501 is already selected; 601 and 602 are not, and addtaopk accepts each add.
        run.server.answer("taopk", "index", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"is_has_more\":\"0\",\"tao_list\":["
                + "{\"id\":\"501\",\"pk_id\":\"71\",\"tao_pk_select\":\"1\",\"tick_time\":\"1700000000\",\"title\":\"全切双眼皮\"},"
                + "{\"id\":\"601\",\"pk_id\":\"81\",\"tao_pk_select\":\"0\",\"tick_time\":\"0\",\"title\":\"水光针\"},"
                + "{\"id\":\"602\",\"pk_id\":\"82\",\"tao_pk_select\":\"0\",\"tick_time\":\"0\",\"title\":\"热玛吉\"}]}}");
        run.server.answer("taopk", "addtaopk", "{\"code\":\"1\",\"message\":\"已加入\",\"data\":null}");
        Activity compare = run.open(run.intent(ProjectContrastActivity730.class, "sku_id", "501", "tao_source", "3"));
        RecyclerView rows = compare.findViewById(R.id.fl_change).findViewById(R.id.rv);
        // Both rows are ticked back to back, before run.follow lets the first add be answered.
        rows.getChildAt(1).findViewById(R.id.ll_select).performClick();
        rows.getChildAt(2).findViewById(R.id.ll_select).performClick();
        run.follow();
        // The two adds are answered in either order, and the list asked for after each answer may
        // reach the server in either order too
        List<String> ids = new ArrayList<>();
        // Every list request's tao_id is collected, because any one of them may hold the final
        // set.
        for (Map<String, String> sent : run.all("taopk", "index")) {
            ids.add(sent.get("tao_id"));
        }
        // Passes if one request held all three ids with 501 first, in either order for the two
        // added ones.
        assertTrue(ids.toString(), ids.contains("501, 601, 602") || ids.contains("501, 602, 601"));
    }
}
