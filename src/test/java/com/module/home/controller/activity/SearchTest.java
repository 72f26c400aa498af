/*
 * Covers the app's searches: the all-search screen opened from the home bar with its hot words,
 * history, suggestions and result tabs, the encyclopedia, project, tag and contrast-project
 * searches, and the project page that a found project opens. serve() runs before every test, makes
 * a fresh ProgramRun and answers search/searchindex with one 热门搜索 group holding two hot words.
 * Tests add replies for home/index613, board/search, board/boardtao and other requests, some
 * replacing the index613 reply partway through so that the next tab, refresh or page load reads
 * different data. Screens are reached through openFromHome() or run.open, and each tap or drag is
 * followed by run.follow so that requests and screen changes settle before the assertions.
 */
package com.module.home.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.module.ProgramRun;
import com.module.SearchProjectActivity;
import com.module.commonview.activity.BaikeFourActivity671;
import com.module.commonview.activity.ProjectDetailActivity638;
import com.module.community.web.WebViewUrlLoading;
import com.module.other.activity.TagSearchActivity;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Search: the search screen the home tab opens, with hot words, history and result tabs;
 * the project, encyclopedia and tag searches; the project page a found project opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Replaced by serve() before every test.
     */
    private ProgramRun run;

    @Before
    public void serve() throws Exception {
        run = new ProgramRun();
        run.server.answer("search", "searchindex", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"show_type\":\"discovery\",\"title\":\"热门搜索\","
                + "\"data\":[{\"keywords\":\"热玛吉\",\"url\":\"\",\"event_params\":{}},{\"keywords\":\"瘦脸针\",\"url\":\"\",\"event_params\":{}}]}]}");
    }

    @After
    public void stop() {
        run.server.stop();
    }

    /**
     * Starts the app, taps the home search bar and returns the all-search screen once follow() has
     * settled it.
     */
    private SearchAllActivity668 openFromHome() throws Exception {
        Activity home = run.start().home();
        home.findViewById(R.id.home_input_edit1_click).performClick();
        return run.follow(SearchAllActivity668.class);
    }

    // The search box of the search screen's title bar
    private static EditText box(Activity search) {
        // The box is not found by its own id but as the first EditText inside the title bar.
        return findEdit(search.findViewById(R.id.activity_search_top));
    }

    /**
     * Depth-first search that returns the first EditText under view, or null if there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }

    // Types into a KJFrame-style search screen and presses its 搜索 button
    private <T extends Activity> T typeAndSearch(T screen, String text) throws Exception {
        // The text is set first, then the box is clicked, and only then is the 搜索 button pressed,
        // so the search reads the typed word.
        EditText input = screen.findViewById(R.id.input_edit);
        input.setText(text);
        input.performClick();
        screen.findViewById(R.id.search_cancel_or_rly).performClick();
        // Returns the same screen after follow() has settled it, typed as the caller's screen
        // class.
        return run.follow((Class<T>) screen.getClass());
    }

    @Test
    public void theHomeSearchBarOpensHotWordsAndAHotWordShowsTheResultTabs() throws Exception {
        // The combined tab's reply holds one taoList group, whose highlighted title and discount
        // price must show.
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"isNext\":\"0\",\"compositeData\":["
                + "{\"show_type\":\"taoList\",\"title\":\"相关商品\",\"data\":[{\"_id\":\"71\",\"title\":\"热玛吉\",\"highlight_title\":\"热玛吉全脸紧致\",\"price_discount\":\"4999\",\"event_params\":{}}]}]}}");
        SearchAllActivity668 search = openFromHome();
        // The hot-word request for this screen carries type "1".
        assertEquals("1", run.all("search", "searchindex").get(0).get("type"));
        List<String> shown = ProgramRun.shown(search);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("热门搜索", "热玛吉", "瘦脸针")));

        // ProgramRun.click finds a view by its text and returns whether it found one to click.
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "热玛吉"));
        run.follow(SearchAllActivity668.class);
        shown = ProgramRun.shown(search);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("综合", "商品", "医院", "医生", "日记", "帖子", "问答", "相关商品", "热玛吉全脸紧致", "4999")));
        boolean allTab = false;
        // Every index613 request must carry the word unicode-encoded, and at least one must use
        // type "8", the combined tab.
        for (Map<String, String> params : run.all("home", "index613")) {
            assertEquals(Utils.unicodeEncode("热玛吉"), params.get("key"));
            allTab |= "8".equals(params.get("type"));
        }
        assertTrue(allTab);
    }

    @Test
    public void theGoodsTabShowsTheRelatedPartsAfterTheEleventhProduct() throws Exception {
        StringBuilder taos = new StringBuilder();
        // Builds twelve products named 项目1 to 项目12, joined by commas after the first.
        for (int i = 1; i <= 12; i++) {
            taos.append(i > 1 ? "," : "").append("{\"tao\":{\"_id\":\"").append(i).append("\",\"highlight_title\":\"项目").append(i).append("\",\"event_params\":{}}}");
        }
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"total\":\"12\",\"list\":[" + taos
                + "],\"recomend_list\":[],\"parts\":[{\"name\":\"面部提升\",\"event_params\":{}}]}}");
        SearchAllActivity668 search = openFromHome();
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "热玛吉"));
        run.follow(SearchAllActivity668.class);
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "商品"));
        run.follow(SearchAllActivity668.class);
        List<String> shown = ProgramRun.shown(search);
        // The parts row must fall between the 11th and 12th products; for example, the shown order
        // ..., 项目11, 面部提升, 项目12 passes.
        assertTrue(shown.toString(), shown.indexOf("项目11") < shown.indexOf("面部提升") && shown.indexOf("面部提升") < shown.indexOf("项目12"));
    }

    @Test
    public void aProductWithoutAHighlightedTitleShowsItsOwnTitleAfterARefresh() throws Exception {
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"total\":\"1\",\"list\":[{\"tao\":{\"_id\":\"1\",\"highlight_title\":\"热玛吉全脸\",\"event_params\":{}}}],\"recomend_list\":[],\"parts\":[]}}");
        SearchAllActivity668 search = openFromHome();
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "热玛吉"));
        run.follow(SearchAllActivity668.class);
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "商品"));
        run.follow(SearchAllActivity668.class);
        assertTrue(ProgramRun.shown(search).toString(), ProgramRun.shown(search).contains("热玛吉全脸"));

        // The refreshed reply has an empty highlight_title, so the row is built from title and
        // subtitle as "< 润百颜>1ml".
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"total\":\"1\",\"list\":[{\"tao\":{\"_id\":\"2\",\"title\":\"润百颜\",\"highlight_title\":\"\",\"subtitle\":\"1ml\",\"event_params\":{}}}],\"recomend_list\":[],\"parts\":[]}}");
        // Dragging down from y=100 to y=600 is a pull to refresh, which must replace the old row
        // rather than add to it.
        drag(search.findViewById(R.id.search_results_tao_refresh), 100, 600);
        List<String> shown = ProgramRun.shown(search);
        assertTrue(shown.toString(), shown.contains("< 润百颜>1ml") && !shown.contains("热玛吉全脸"));
    }

    @Test
    public void aSearchedWordIsRememberedOnceNewestFirstAndTheHistoryCanBeCleared() throws Exception {
        SearchAllActivity668 search = openFromHome();
        assertEquals(View.GONE, search.findViewById(R.id.search_init_record).getVisibility());
        // The history is expected to keep one entry per word with the newest first: [水光针], then
        // [热玛吉, 水光针], then 水光针 moves to the front, giving [水光针, 热玛吉].
        for (String word : new String[]{"水光针", "热玛吉", "水光针"}) {
            box(search).setText(word);
            box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Going back and reopening the screen must give a new instance, which must still show the
        // history.
        search.onBackPressed();
        run.home().findViewById(R.id.home_input_edit1_click).performClick();
        SearchAllActivity668 again = run.follow(SearchAllActivity668.class);
        assertTrue(again != search);
        View history = again.findViewById(R.id.search_init_record_recycler);
        assertEquals(Arrays.asList("水光针", "热玛吉"), ProgramRun.shown(history));

        // Clearing the history hides the whole record section again.
        again.findViewById(R.id.search_init_record_remove).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.search_init_record).getVisibility());
    }

    @Test
    public void typingAsksForSuggestionsAndASuggestionIsSearched() throws Exception {
        run.server.answer("home", "searchkey", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"keywords\":\"瘦脸针 国产\",\"high_keywords\":\"瘦\",\"num\":\"12\",\"img\":\"\",\"event_params\":{}}]}");
        SearchAllActivity668 search = openFromHome();
        // Setting text alone sends searchkey with the unicode-encoded text; no search button is
        // pressed.
        box(search).setText("瘦");
        run.follow(SearchAllActivity668.class);
        assertEquals(Utils.unicodeEncode("瘦"), run.all("home", "searchkey").get(0).get("key"));
        // mRecycler is the suggestion list, read as a field; it shows while suggestions are
        // offered and hides once one is chosen.
        assertEquals(View.VISIBLE, search.mRecycler.getVisibility());
        assertTrue(ProgramRun.click(search.mRecycler, "瘦脸针 国产"));
        run.follow(SearchAllActivity668.class);
        assertEquals(View.GONE, search.mRecycler.getVisibility());
        // Choosing a suggestion searches its full keywords, not the highlighted part.
        assertEquals(Utils.unicodeEncode("瘦脸针 国产"), run.all("home", "index613").get(0).get("key"));
    }

    @Test
    public void aHomeSearchEntryOfKeyType2OpensTheEncyclopediaSearchWhoseResultOpensItsPage() throws Exception {
        // A search entry of key_type "2" becomes the box hint, and searching its title leads to
        // the encyclopedia search instead of the general results.
        run.server.answer("homenew", "homeIndex", "{\"code\":\"1\",\"message\":\"\",\"data\":{"
                + "\"searchEntry\":[{\"search_title\":\"查百科\",\"show_title\":\"搜百科\",\"key_type\":\"2\",\"link\":\"type:eq:5961\",\"event_params\":{}}],"
                + "\"board\":[],\"tuijshare\":[],\"floating\":{\"img\":\"\",\"url\":\"\",\"event_params\":{}},\"coupons\":{\"coupons_id\":\"0\",\"end_time\":\"0\",\"url\":\"\"}}}");
        run.server.answer("board", "search", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"55\",\"name\":\"玻尿酸百科\",\"type\":\"5903\",\"link\":\"/baike/55/\",\"shareurl\":\"\",\"sharetitle\":\"\"}]}");
        SearchAllActivity668 search = openFromHome();
        assertEquals("查百科", box(search).getHint().toString());
        box(search).setText("查百科");
        box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchBaikeActivity baike = run.follow(SearchBaikeActivity.class);
        // No index613 request means the general search never ran for this word.
        assertTrue(run.all("home", "index613").isEmpty());

        typeAndSearch(baike, "玻尿酸");
        // The encyclopedia search sends the keyword as typed with flag "1", unlike the project
        // search below, which sends a URL-encoded key with flag "0".
        assertEquals("玻尿酸", run.all("board", "search").get(0).get("keyword"));
        assertEquals("1", run.all("board", "search").get(0).get("flag"));
        ListView list = baike.findViewById(R.id.pop_list_tao_project_list);
        assertTrue(ProgramRun.shown(baike).contains("玻尿酸百科"));
        // Clicking the result opens BaikeFourActivity671 with the result's _id and an url ending
        // in its link, and finishes the search screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        BaikeFourActivity671 page = run.follow(BaikeFourActivity671.class);
        assertEquals("55", page.getIntent().getStringExtra("id"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/baike/55/"));
        assertTrue(baike.isFinishing());
    }

    @Test
    public void anEncyclopediaSearchErrorIsToldAndShowsNoList() throws Exception {
        run.server.answer("board", "search", "{\"code\":\"0\",\"message\":\"搜索太频繁\"}");
        Activity home = run.start().home();
        // Opening the link directly reaches the encyclopedia search without a home search entry.
        WebViewUrlLoading.getInstance().showWebDetail(home, "type:eq:5961");
        // The refused reply's message is toasted and no result appears.
        SearchBaikeActivity baike = typeAndSearch(run.follow(SearchBaikeActivity.class), "玻尿酸");
        assertEquals("搜索太频繁", ShadowToast.getTextOfLatestToast());
        assertFalse(ProgramRun.shown(baike).contains("玻尿酸百科"));
    }

    @Test
    public void aProjectSearchListsProjectsAndAProjectOpensItsPageWithItsItems() throws Exception {
        // Each match shows its title and a "onetitle > twotitle" path such as "面部 > 填充".
        run.server.answer("board", "search", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"oneid\":\"1\",\"onetitle\":\"面部\",\"twoid\":\"12\",\"twotitle\":\"填充\",\"_id\":\"123\",\"title\":\"玻尿酸填充\"}]}");
        run.server.answer("board", "boardtao", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[{\"_id\":\"81\",\"title\":\"润百颜\",\"highlight_title\":\"\",\"subtitle\":\"1ml\",\"price_discount\":\"699\",\"event_params\":{}}]}}");
        run.start();
        SearchProjectActivity projects = typeAndSearch(run.open(new Intent(run.home(), SearchProjectActivity.class), SearchProjectActivity.class), "玻尿酸");
        // The key is encoded with URLEncoder, so the server receives percent-escapes rather than
        // the raw word.
        assertEquals(URLEncoder.encode("玻尿酸"), run.all("board", "search").get(0).get("key"));
        assertEquals("0", run.all("board", "search").get(0).get("flag"));
        assertTrue(ProgramRun.shown(projects).toString(), ProgramRun.shown(projects).containsAll(Arrays.asList("玻尿酸填充", "面部 > 填充")));

        ListView list = projects.findViewById(R.id.pop_list_tao_project_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ProjectDetailActivity638 detail = run.follow(ProjectDetailActivity638.class);
        assertTrue(projects.isFinishing());
        // Opening a match finishes the project search and asks boardtao for the match's own _id,
        // 123, as partId.
        assertEquals("123", run.all("board", "boardtao").get(0).get("partId"));
        assertTrue(ProgramRun.shown(detail).toString(), ProgramRun.shown(detail).containsAll(Arrays.asList("< 润百颜>1ml", "699")));
    }

    @Test
    public void aProjectSearchTheServerRefusesStopsTheLoadingSpinner() throws Exception {
        run.server.answer("board", "search", "{\"code\":\"0\",\"message\":\"搜索太频繁\",\"data\":[]}");
        run.start();
        typeAndSearch(run.open(new Intent(run.home(), SearchProjectActivity.class), SearchProjectActivity.class), "玻尿酸");
        // Exactly one request is sent and, after the refusal, the loading dialog is no longer
        // showing.
        assertEquals(1, run.all("board", "search").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aProjectPageAsksForItsDeepestLevelShowsNoDataForNoItemsAndSearchesTheServersWord() throws Exception {
        // An empty product list must show the no-data text and hide the refreshable list.
        run.server.answer("board", "boardtao", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[]}}");
        // show_key is displayed in the page's search bar, and search_key becomes the hint of the
        // search screen it opens.
        run.server.answer("home", "searchk", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"show_key\":\"大家在搜玻尿酸\",\"search_key\":\"玻尿酸\"}}");
        run.start();
        Intent intent = new Intent(run.home(), ProjectDetailActivity638.class);
        intent.putExtra("oneid", "1");
        intent.putExtra("twoid", "12");
        intent.putExtra("threeid", "0");
        ProjectDetailActivity638 detail = run.open(intent, ProjectDetailActivity638.class);
        // With oneid 1, twoid 12 and threeid 0, the deepest non-zero level is twoid, so partId is
        // "12".
        assertEquals("12", run.all("board", "boardtao").get(0).get("partId"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.my_collect_doc_tv_nodata).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.my_doc_collect_refresh).getVisibility());
        assertTrue(ProgramRun.shown(detail).contains("大家在搜玻尿酸"));

        detail.findViewById(R.id.ll_sousuo_click).performClick();
        SearchAllActivity668 search = run.follow(SearchAllActivity668.class);
        assertEquals("玻尿酸", box(search).getHint().toString());
    }

    @Test
    public void aProjectSearchWithNoMatchShowsTheNoDataView() throws Exception {
        run.server.answer("board", "search", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.start();
        SearchProjectActivity projects = typeAndSearch(run.open(new Intent(run.home(), SearchProjectActivity.class), SearchProjectActivity.class), "火星");
        assertEquals(View.VISIBLE, projects.findViewById(R.id.my_collect_post_tv_nodata).getVisibility());
        assertEquals(View.GONE, projects.findViewById(R.id.pop_list_tao_project_list).getVisibility());
    }

    @Test
    public void theDiaryTagSearchReturnsTheChosenTagOrSaysThereIsNone() throws Exception {
        run.server.answer("board", "search", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"61\",\"name\":\"双眼皮\",\"type\":\"\",\"link\":\"\"}]}");
        run.start();
        TagSearchActivity tags = run.open(new Intent(run.home(), TagSearchActivity.class), TagSearchActivity.class);
        ((EditText) tags.findViewById(R.id.input_edit)).setText("双");
        run.follow(TagSearchActivity.class);
        assertEquals("双", run.all("board", "search").get(0).get("keyword"));
        assertTrue(ProgramRun.shown(tags).toString(), ProgramRun.shown(tags).containsAll(Arrays.asList("请选择项目日记类型", "双眼皮")));
        ListView list = tags.findViewById(R.id.pop_list_tao_project_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Choosing a tag ends the screen with result code 1 and the tag's id and name.
        assertEquals(1, shadowOf(tags).getResultCode());
        assertEquals("61", shadowOf(tags).getResultIntent().getStringExtra("id"));
        assertEquals("双眼皮", shadowOf(tags).getResultIntent().getStringExtra("name"));

        // An empty reply shows the no-data view under the 日记项目类型 title.
        run.server.answer("board", "search", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        TagSearchActivity none = run.open(new Intent(run.home(), TagSearchActivity.class), TagSearchActivity.class);
        ((EditText) none.findViewById(R.id.input_edit)).setText("无");
        run.follow(TagSearchActivity.class);
        assertTrue(ProgramRun.shown(none).contains("日记项目类型"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.my_collect_post_tv_nodata).getVisibility());
    }

    @Test
    public void theContrastProjectPickerReturnsANewProjectAndRefusesOneAlreadyChosen() throws Exception {
        // Two products from the contrast search; 71 is already in taoIdList, so the header reads
        // 已选1个 out of at most 5.
        run.server.answer("taopk", "searchtao", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"tao_list\":["
                + "{\"id\":\"71\",\"title\":\"热玛吉\",\"subtitle\":\"全脸\",\"price_discount\":\"4999\"},"
                + "{\"id\":\"72\",\"title\":\"超声刀\",\"subtitle\":\"眼周\",\"price_discount\":\"2999\"}]}}");
        run.start();
        Intent intent = new Intent(run.home(), com.module.other.activity.SearchProjectActivity.class);
        intent.putStringArrayListExtra("taoIdList", new ArrayList<>(Arrays.asList("71")));
        com.module.other.activity.SearchProjectActivity picker = run.open(intent, com.module.other.activity.SearchProjectActivity.class);
        List<String> shown = ProgramRun.shown(picker);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("添加对比项目", "已选1个，最多可选5个", "< 热玛吉>全脸", "< 超声刀>眼周")));
        assertEquals("1", run.all("taopk", "searchtao").get(0).get("page"));

        // Picking an already chosen product only toasts and keeps the picker open; a new one ends
        // it with RESULT_CONTRAST and its id as sku_id.
        assertTrue(ProgramRun.click(picker.getWindow().getDecorView(), "< 热玛吉>全脸"));
        assertEquals("已经添加过了", ProgramRun.toast());
        assertFalse(picker.isFinishing());
        assertTrue(ProgramRun.click(picker.getWindow().getDecorView(), "< 超声刀>眼周"));
        assertEquals(com.module.other.activity.SearchProjectActivity.RESULT_CONTRAST, shadowOf(picker).getResultCode());
        assertEquals("72", shadowOf(picker).getResultIntent().getStringExtra("sku_id"));
    }

    @Test
    public void aRefusedNextPageOfQuestionsKeepsTheQuestionsShownAndEndsTheLoad() throws Exception {
        SearchAllActivity668 search = openFromHome();
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "热玛吉"));
        run.follow(SearchAllActivity668.class);
        // The questions tab reads this reply.
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":[{\"title\":\"热玛吉疼吗\",\"jumpUrl\":\"\",\"img\":\"\","
                + "\"tagList\":[],\"replyData\":{\"userName\":\"小美\",\"userImg\":\"\",\"noticeText\":\"\",\"replyContent\":\"不疼\"},\"event_params\":{}}]}}");
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "问答"));
        run.follow(SearchAllActivity668.class);
        assertTrue(ProgramRun.shown(search).contains("热玛吉疼吗"));

        // From here on, every index613 reply is refused, so the load-more requests below fail.
        run.server.answer("home", "index613", "{\"code\":\"0\",\"message\":\"\"}");
        View refresh = search.findViewById(R.id.search_results_ask_refresh);
        // Dragging up from y=600 to y=100 asks for more; it is done twice to show the first failed
        // load was ended and did not block the second.
        drag(refresh, 600, 100);
        drag(refresh, 600, 100);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertTrue(ProgramRun.shown(search).contains("热玛吉疼吗"));
        // The first load-more was ended, so the second pull asked again
        assertEquals(2, run.all("home", "index613").stream().filter(p -> "2".equals(p.get("page")) && "2".equals(p.get("type"))).count());
    }

    @Test
    public void aFullPageOfPostsAfterRefreshingPastTheLastPageLoadsTheNextPage() throws Exception {
        String post = "{\"title\":\"热玛吉术后一周\",\"url\":\"\",\"img\":\"\",\"user_img\":\"\",\"user_name\":\"小美\",\"view_num\":\"3\",\"event_params\":{},"
                + "\"tagList\":[],\"replyData\":{}}"; // the questions tab next to it reads the same answer
        SearchAllActivity668 search = openFromHome();
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "热玛吉"));
        run.follow(SearchAllActivity668.class);
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":[" + post + "]}}");
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "帖子"));
        run.follow(SearchAllActivity668.class);
        assertTrue(ProgramRun.shown(search).contains("热玛吉术后一周"));

        // A short page was the last; a refresh brings a full page of 20, so a next page may follow
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":[" + String.join(",", Collections.nCopies(20, post)) + "]}}");
        // The refresh drags downward, and the load-more drags upward after scrolling to the
        // bottom; the posts tab asks with type "7", the questions tab with "2".
        drag(search.findViewById(R.id.search_results_bbs_refresh), 100, 600);
        View posts = search.findViewById(R.id.search_results_bbs_recycler);
        posts.scrollBy(0, 100000);
        drag(posts, 600, 100);
        assertTrue(run.all("home", "index613").stream().anyMatch(p -> "2".equals(p.get("page")) && "7".equals(p.get("type"))));
    }

    @Test
    public void aDoctorComparisonAtRowThreeScrolledPastAsksOnPauseToExcludeTheDoctorsShown() throws Exception {
        // The doctor's exclude_request_data carries the ids 31,32 that must be sent as doctor_ids
        // once the page pauses.
        String doctor = "{\"doctorsName\":\"王医生\",\"doctorsImg\":\"\",\"doctorsTitle\":\"主任\",\"hospitalName\":\"\",\"sku_inquiry_num\":\"0\",\"sku_order_num\":\"0\","
                + "\"sku_verify_order_num\":\"0\",\"diary_pf\":\"\",\"distance\":\"\",\"jumpUrl\":\"\",\"event_params\":{},\"doctor_score\":[{\"score_key\":\"效果\",\"score\":\"4.5\"}],"
                + "\"exclude_request_data\":{\"first_part\":\"1\",\"second_part\":\"2\",\"doctor_ids\":\"31,32\"}}";
        String row = "{\"_id\":\"81\",\"title\":\"润百颜\",\"subtitle\":\"1ml\",\"price_discount\":\"699\",\"event_params\":{}}";
        // Six product rows and a doctor comparison to be shown at list position 3.
        run.server.answer("board", "boardtao", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"data\":[" + String.join(",", Collections.nCopies(6, row)) + "],"
                + "\"comparedConsultative\":{\"comparedTitle\":\"医生对比\",\"comparedA\":{\"showSkuListPosition\":\"3\",\"changeOneEventParams\":{},"
                + "\"exposureEventParams\":{},\"doctorsList\":[[" + doctor + "," + doctor + "]]}}}}");
        run.start();
        Intent intent = new Intent(run.home(), ProjectDetailActivity638.class);
        intent.putExtra("oneid", "1");
        intent.putExtra("twoid", "12");
        intent.putExtra("threeid", "0");
        ProjectDetailActivity638 detail = run.open(intent, ProjectDetailActivity638.class);
        View list = detail.findViewById(R.id.my_doc_collect_list_view);
        // Scrolling far down and dragging up takes the list past row three, so the comparison has
        // been scrolled past.
        list.scrollBy(0, 100000);
        drag(list, 600, 100);
        detail.finish(); // it pauses on the way out
        // Lets the finish and pause settle so that the exclusion request is sent before it is
        // read.
        run.follow();
        assertEquals("31,32", run.sent("channel", "addexcludedoctor").get("doctor_ids"));
    }

    // A finger dragging on the view from one height to another, then the answer taken
    private void drag(View view, int from, int to) throws Exception {
        // Drags from y=from to y=to, then follows so the load it starts has answered.
        ProgramRun.drag(view, from, to);
        run.follow();
    }
}
