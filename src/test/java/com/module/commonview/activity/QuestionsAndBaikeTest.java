/*
 * Robolectric tests for the question and encyclopaedia screens, driven through a PostsProgram
 * harness. Screens are opened from link strings of "key:eq:value" pairs joined by ":and:", either
 * with program.link or by tapping a link inside a screen's WebView. program.last then returns the
 * newest screen of a class, and page reads the URL that screen's WebView last loaded. Tests set
 * server replies with program.answer and check them against program.sent. Each test builds its own
 * program, choosing the constructor flag, and stop closes it afterwards.
 */
package com.module.commonview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.module.ProgramRun;
import com.module.home.controller.activity.BaikeHomeActivity;
import com.module.home.controller.activity.MyZiXunQuestionActivity;
import com.module.my.controller.activity.BBsBaikeH5Activity;
import com.module.my.controller.activity.QuestionDetailsActivity;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * Questions and the encyclopaedia: their pages load signed from the links that open them, links in
 * a page open the next screen, a question is answered, an entry collected.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsAndBaikeTest {

    /**
     * A full entry link: type 5903, the page link, an encoded name, parentId 3, id 8, page_index 0
     * and share fields. The id and parentId come back as parameters of the entry's
     * "baike/otherList" request.
     */
    private static final String ENTRY = "type:eq:5903:and:link:eq:/baike/four/:and:name:eq:%E5%8F%8C%E7%9C%BC%E7%9A%AE:and:parentId:eq:3"
            + ":and:id:eq:8:and:page_index:eq:0:and:shareurl:eq:u:and:sharetitle:eq:t:and:sharecontent:eq:c:and:sharepic:eq:p";

    private PostsProgram program;

    @After
    public void stop() {
        program.stop();
    }

    private static String page(Activity activity) {
        // Reads the last URL loaded by the WebView that PostsProgram.webView finds in the screen.
        return shadowOf(PostsProgram.webView(activity)).getLastLoadedUrl();
    }

    // A tap on a link in the screen's page
    private void tapLink(Activity activity, String link) throws Exception {
        // Goes through the same link handling that the screen's page uses when one of its links is
        // tapped.
        program.followLink(PostsProgram.webView(activity), link);
    }

    @Test
    public void theEncyclopaediaHomeLoadsItsPageAndItsLinksOpenAnEntry() throws Exception {
        program = new PostsProgram(false);
        program.link("type:eq:6004");
        BaikeHomeActivity home = program.last(BaikeHomeActivity.class);
        // The home page URL starts with the server host followed by the "V738" path segment.
        assertTrue(page(home), page(home).startsWith("https://m.sitehost.example/V738/baike/index/"));

        tapLink(home, "type:eq:5902:and:link:eq:/baike/two/id/3/:and:name:eq:%E7%9C%BC%E9%83%A8");
        BaikeTwoActivity entry = program.last(BaikeTwoActivity.class);
        assertTrue(PostsProgram.shown(entry).contains("眼部小档案"));
        // The entry's page path comes from the tapped link's "link" value, "/baike/two/id/3/".
        assertTrue(page(entry), page(entry).contains("/V738/baike/two/id/3/"));
    }

    @Test
    public void anEntrysDetailShowsItsTabsAndAsksForItsListsByName() throws Exception {
        program = new PostsProgram(false);
        program.link(ENTRY);

        BaikeFourActivity671 entry = program.last(BaikeFourActivity671.class);
        List<String> shown = PostsProgram.shown(entry);
        assertTrue(shown.toString(), shown.contains("双眼皮") && shown.contains("项目介绍") && shown.contains("常见问题"));
        // The name in the link is sent as "key", alongside id and parentId.
        Map<String, String> sent = program.sent("baike", "otherList");
        assertEquals("8", sent.get("id"));
        assertEquals("3", sent.get("parentId"));
        assertEquals("双眼皮", sent.get("key"));
    }

    @Test
    public void anEntrysGoodsAreAskedForNearThePlaceItsCityChoiceLocated() throws Exception {
        // Sets the location the program is given, before the program is built. The finally clears
        // it, so later tests start without it.
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        try {
            program = new PostsProgram(false);
            // The goods tab (相关商品) locates with its city choice; opened again, it asks near there
            for (int open = 0; open < 2; open++) {
                // Opened twice: the first goods tab locates through its city choice, and the
                // second opening asks for goods near that place.
                program.link(ENTRY);
                ((TabLayout) program.last(BaikeFourActivity671.class).findViewById(R.id.baike_four_latoyt)).getTabAt(3).select();
                program.follow();
            }
            Map<String, String> goods = null;
            // Keeps the last "otherList" request with flag "3" (the goods list), so the check
            // reads the second opening's request.
            for (ApiServer.Request sent : program.server.requests()) {
                if ("otherList".equals(sent.action) && "3".equals(sent.params.get("flag"))) {
                    goods = sent.params;
                }
            }
            assertEquals("30.27", goods.get("lat"));
            assertEquals("120.15", goods.get("lon"));
        } finally {
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void theGoodsCityChoiceChoosesTheCityItLocatedWhenTheStartLocatedNone() throws Exception {
        program = new PostsProgram(false);
        // Here the location is set only after the program is built, so the start located nothing
        // and the city popup has to locate.
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        try {
            program.link(ENTRY);
            BaikeFourActivity671 entry = program.last(BaikeFourActivity671.class);
            ((TabLayout) entry.findViewById(R.id.baike_four_latoyt)).getTabAt(3).select();
            program.follow();
            program.click(entry.findViewById(R.id.baike_tao_screen).findViewById(R.id.screen_title_city_click));
            View cities = shadowOf(ProgramRun.app()).getLatestPopupWindow().getContentView();
            // The popup's location button makes the located city current. The stored city is "杭州",
            // without the final "市" of the located name "杭州市".
            program.click(cities.findViewById(R.id.ll_location_button));
            assertEquals("杭州", Utils.getCity());
        } finally {
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void anEntrysGoodsAreAskedForAgainWithoutTheFilterWhenItIsReset() throws Exception {
        program = new PostsProgram(false);
        // The filter reply holds one many-choice group whose single item "分期" posts is_fq=1 when
        // chosen.
        program.answer("board", "getScreen", "{'code':'1','message':'','data':[{'id':1,'name':'服务','single_or_many':'many',"
                + "'list':[{'id':'11','group_id':'1','name':'分期','postName':'is_fq','postVal':'1'}]}]}");
        program.link(ENTRY);
        ((TabLayout) program.last(BaikeFourActivity671.class).findViewById(R.id.baike_four_latoyt)).getTabAt(3).select();
        program.follow();
        View kind = program.last(BaikeFourActivity671.class).findViewById(R.id.baike_tao_screen).findViewById(R.id.screen_title_kind_click);
        program.click(kind);
        View filter = shadowOf(ProgramRun.app()).getLatestPopupWindow().getContentView();
        // Clicks the view in the popup whose text is "分期". It returns false if no such text is
        // shown.
        assertTrue(ProgramRun.click(filter, "分期"));
        program.click(filter.findViewById(R.id.sort_screen_popwin_sure));
        // The three-argument sent picks the "otherList" request whose flag is "3", the goods list.
        assertEquals("1", program.sent("baike", "otherList", "flag", "3").get("is_fq"));

        program.click(kind);
        // The same popup is reused after the second tap on kind. Reset asks again from page "1"
        // with is_fq dropped.
        program.click(filter.findViewById(R.id.sort_screen_popwin_reset));
        Map<String, String> goods = program.sent("baike", "otherList", "flag", "3");
        assertEquals("1", goods.get("page"));
        assertNull(goods.get("is_fq"));
    }

    @Test
    public void anEntryCollectedBeforeIsUncollectedByItsStar() throws Exception {
        program = new PostsProgram(true);
        // isjoin data '1' marks the entry as collected, so the star starts pink.
        program.answer("usernew", "isjoin", "{'code':'1','message':'','data':'1'}");
        program.answer("usernew", "delcollect", "{'code':'1','message':'','data':''}");
        program.link(ENTRY);
        BaikeFourActivity671 entry = program.last(BaikeFourActivity671.class);
        ImageView star = entry.findViewById(R.id.common_top_bar_right_img2);
        assertEquals(R.drawable.start_pink, shadowOf(star.getDrawable()).getCreatedFromResId());

        program.click(star);
        assertEquals("8", program.sent("usernew", "delcollect").get("objid"));
        // Type "5" is what the collect calls send for an entry, with the entry id "8" as objid.
        assertEquals("5", program.sent("usernew", "delcollect").get("type"));
        assertEquals(R.drawable.start_black, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRefusedCollectShowsTheServersMessageAndStaysUncollected() throws Exception {
        program = new PostsProgram(true);
        program.answer("usernew", "isjoin", "{'code':'1','message':'','data':'0'}");
        // The collect is refused with code '0'. Its message is shown, and the star stays black.
        program.answer("usernew", "collect", "{'code':'0','message':'收藏已达上限','data':''}");
        program.link(ENTRY);
        BaikeFourActivity671 entry = program.last(BaikeFourActivity671.class);
        ImageView star = entry.findViewById(R.id.common_top_bar_right_img2);

        program.click(star);
        assertEquals("8", program.sent("usernew", "collect").get("objid"));
        assertEquals("收藏已达上限", PostsProgram.toast());
        assertEquals(R.drawable.start_black, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aQuestionsPageAsksForAnAnswerOfFiveCharactersAndSendsIt() throws Exception {
        program = new PostsProgram(true);
        // The question id 55 becomes part of the page URL.
        program.link("type:eq:6342:and:question_id:eq:55");
        QuestionDetailsActivity question = program.last(QuestionDetailsActivity.class);
        assertTrue(page(question), page(question).contains("/V738/taoask/info/"));
        assertTrue(page(question), page(question).contains("55"));

        // This link type shows the answer input row on the question screen.
        tapLink(question, "type:eq:6341:and:question_id:eq:55");
        assertEquals(View.VISIBLE, question.findViewById(R.id.que_detail_input1_rly).getVisibility());
        EditText answer = question.findViewById(R.id.que_web_input_content1_et);
        View submit = question.findViewById(R.id.que_web_sumbit1_bt);
        // "正常" has two characters, under the five needed, so submit stays disabled.
        answer.setText("正常");
        assertFalse(submit.isEnabled());

        // The reply is set before submit is tapped, so the send gets a success answer.
        program.answer("taoask", "answer", "{'code':'1','message':'回答成功','data':''}");
        // Twelve characters, which is enough to enable submit.
        answer.setText("三个月内轻微肿胀是正常的");
        assertTrue(submit.isEnabled());
        program.click(submit);
        Map<String, String> sent = program.sent("taoask", "answer");
        assertEquals("55", sent.get("id"));
        assertEquals("三个月内轻微肿胀是正常的", sent.get("content"));
        // After a successful answer the input row hides and the field is cleared.
        assertEquals(View.GONE, question.findViewById(R.id.que_detail_input1_rly).getVisibility());
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void anItemsQuestionsListThemForTheItemAndDiary() throws Exception {
        program = new PostsProgram(false);
        // otherparams is encoded JSON. Its tao_id and diary_id appear as path segments in the list
        // page URL.
        program.link("type:eq:6551:and:otherparams:eq:%7B%22tao_id%22%3A%2291%22%2C%22diary_id%22%3A%22600%22%7D");

        LookProblemsActivity questions = program.last(LookProblemsActivity.class);
        assertTrue(page(questions), page(questions).contains("/V738/taoask/list/tao_id/91/diary_id/600/"));
    }

    @Test
    public void theVoucherNotesOpenInTheirOwnPage() throws Exception {
        program = new PostsProgram(false);
        // The "link" value gives the path that the notes page loads.
        program.link("type:eq:5921:and:link:eq:/baike/shuoming/");

        BBsBaikeH5Activity notes = program.last(BBsBaikeH5Activity.class);
        assertTrue(PostsProgram.shown(notes).contains("代金劵使用说明"));
        assertTrue(page(notes), page(notes).contains("/V738/baike/shuoming/"));
    }

    @Test
    public void theUsageNotesTitleAndLoadThePageTheirTypeNames() throws Exception {
        program = new PostsProgram(false);
        // Only the type is given. Both the title and the page path follow from it.
        program.link("type:eq:5445");

        InstructionWebActivity notes = program.last(InstructionWebActivity.class);
        assertTrue(PostsProgram.shown(notes).contains("银行卡限额"));
        assertTrue(page(notes), page(notes).contains("/V738/pay/banklimit/"));
    }

    @Test
    public void myQuestionsLoadTheLinkedPage() throws Exception {
        program = new PostsProgram(true);
        // Opened by intent with a "link" extra rather than from a link string. The extra becomes
        // the page path.
        program.open(new Intent(program.top(), MyZiXunQuestionActivity.class).putExtra("link", "/usernew/myquestion/"));

        MyZiXunQuestionActivity mine = program.last(MyZiXunQuestionActivity.class);
        assertTrue(PostsProgram.shown(mine).contains("我的问题"));
        assertTrue(page(mine), page(mine).contains("/V738/usernew/myquestion/"));
    }
}
