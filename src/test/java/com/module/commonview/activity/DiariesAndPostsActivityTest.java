/*
 * Drives the diary, post, comment-list and floor screens under Robolectric through a PostsProgram.
 * Each test queues canned server replies by module and action, opens a page by web address, link
 * string or Intent, and then acts on views. It checks what the page shows, which request fields
 * were sent, and which activity, dialog or toast followed. Canned JSON is built from the AUTHOR
 * and COMMENT strings and then edited with String.replace to form each case. Every test must
 * assign the shared program field, because stop uses it after each test.
 */
package com.module.commonview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.module.commonview.view.CenterAlignImageSpan;
import com.module.commonview.view.CenterImageSpan;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.home.controller.activity.ZhengXingRijiActivity;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.other.activity.HomeDiarySXActivity;
import com.module.other.activity.LookRijiActivity;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Diaries and posts: a post or diary opened from its address, its comments, likes, reports and
 * deleting, and the photo browser.
 */
@RunWith(RobolectricTestRunner.class)
public class DiariesAndPostsActivityTest {

    /**
     * Author record for user 77, used as the page's userdata. Tests make the signed-in user the
     * author by swapping '77' for PostsProgram.USER: replacing "'77'" changes both id and obj_id,
     * while replacing "'id':'77'" changes only id.
     */
    private static final String AUTHOR = "{'id':'77','name':'小鹿','avatar':'','lable':'3天前','talent':'0','is_following':'0','url':'','obj_id':'77','obj_type':'6'}";
    /**
     * One comment, id 3001, by user 66, with no replies, pictures or product. Tests rewrite it
     * with replace on exact substrings such as "'tao':{}", "'pic':[],'tao':{}" and
     * "'userdata':{'id':'66'". If this literal changes, those replacements silently match nothing
     * and the cases they build vanish.
     */
    private static final String COMMENT = "{'id':'3001','content':'看起来很自然','agree_num':'2','is_agree':'0','reply_num':'0','list':[],'pic':[],'tao':{},"
            + "'userdata':{'id':'66','name':'阿青','avatar':'','lable':'1天前','talent':'0'}}";

    /**
     * Assigned by every test, either directly or through openPost or openComments, and read again
     * by stop after the test.
     */
    private PostsProgram program;

    @After
    public void stop() {
        // Runs after every test without a null check, so a test that never creates a program makes
        // this throw.
        program.stop();
    }

    // A post by author with content (a JSON list) and one comment
    private static String post(String author, String content) {
        // Builds a successful postinfo reply: askorshare 4, answer_num 1 and a replyList holding
        // COMMENT. The content argument is spliced in raw, so it must already be a JSON array.
        // Tests later rewrite "'askorshare':'4'", "'answer_num':'1'" or "[" + COMMENT + "]" in the
        // result, so those substrings must stay exactly as written.
        return "{'code':'1','message':'','data':{'title':'双眼皮三个月','p_id':'0','askorshare':'4','selfPageType':'45','answer_num':'1',"
                + "'userdata':" + author + ",'pic':[],'taoDataList':[],'contentSkuList':[],'tag':[],'content':" + content + ","
                + "'taolist':[],'other_question':[],'replyList':[" + COMMENT + "]}}";
    }

    /**
     * Starts a fresh program in the given sign-in state and queues the postinfo reply. It then
     * opens post 5 by its address and returns the newest DiariesAndPostsActivity.
     */
    private DiariesAndPostsActivity openPost(boolean signedIn, String reply) throws Exception {
        program = new PostsProgram(signedIn);
        // Queued before the address is opened, because the page asks for postinfo as it starts.
        program.answer("forum", "postinfo", reply);
        program.url("https://m.site.example/p/5.html");
        return program.last(DiariesAndPostsActivity.class);
    }

    @Test
    public void aPostsAddressShowsItsTitleTextAuthorAndComments() throws Exception {
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR, "[{'text':{'content':'恢复得很好，眼睛自然多了'}}]"));

        // The id sent comes from the address: /p/5.html yields "5".
        assertEquals("5", program.sent("forum", "postinfo").get("id"));
        List<String> shown = PostsProgram.shown(post);
        assertTrue(shown.toString(), shown.contains("双眼皮三个月"));
        assertTrue(shown.toString(), shown.contains("恢复得很好，眼睛自然多了"));
        assertTrue(shown.toString(), shown.contains("小鹿"));
        // The comment section label carries the count, "热评(1)" for the single comment in the
        // reply.
        assertTrue(shown.toString(), shown.contains("热评(1)"));
        assertTrue(shown.toString(), shown.contains("看起来很自然"));
    }

    @Test
    public void aDiaryEntryShowsItsTextTagsAndHospital() throws Exception {
        program = new PostsProgram(false);
        // A diary uses the shareinfo action rather than postinfo. The hosDoc block feeds the
        // hospital card: people 120 is expected as "120案例", and the card also shows the address
        // line and "暂无评价".
        program.answer("forum", "shareinfo", "{'code':'1','message':'','data':{'title':'第7天 消肿了','p_id':'600','askorshare':'1',"
                + "'selfPageType':'45','answer_num':'0','content':'今天拆线了','userdata':" + AUTHOR + ",'tag':[{'id':'12','name':'双眼皮',"
                + "'url':''}],'taoData':[],'taolist':[],'replyList':[],'hosDoc':{'hospital_id':'31','hospital_name':'南湖医院',"
                + "'doctor_id':'','doctor_name':'','address':'湖滨路1号','people':'120','comment_bili':'90'}}}");
        // A /c/ address opens a diary, here with id 601, which the assertion below checks was
        // sent.
        program.url("https://m.site.example/c/601.html");

        DiariesAndPostsActivity diary = program.last(DiariesAndPostsActivity.class);
        assertEquals("601", program.sent("forum", "shareinfo").get("id"));
        List<String> shown = PostsProgram.shown(diary);
        // Each expected text is checked separately, so a failure names the missing string along
        // with everything that was shown.
        for (String text : new String[]{"第7天 消肿了", "今天拆线了", "双眼皮", "南湖医院", "120案例", "湖滨路1号", "暂无评价"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void aDiaryBookShowsThreeEntriesUntilMoreIsTappedAndAnEntryIsLiked() throws Exception {
        program = new PostsProgram(true);
        StringBuilder entries = new StringBuilder();
        // Builds four diary entries, ids 611 to 614. For example, day 2 gives id '612', title
        // 术后第2天 and text 第2天的记录, each with agree_num 3 and is_agree 0. The leading comma is added
        // only from day 2 on, which keeps the JSON array valid.
        for (int day = 1; day <= 4; day++) {
            entries.append(day > 1 ? "," : "").append("{'id':'61").append(day).append("','day':'").append(day).append("','day_title':'术后第")
                    .append(day).append("天','content':'第").append(day).append("天的记录','agree_num':'3','is_agree':'0','pic':[],'have_pic':'0','user_id':'77'}");
        }
        program.answer("forum", "shareinfo", "{'code':'1','message':'','data':{'title':'我的双眼皮日记','p_id':'0','askorshare':'1',"
                + "'selfPageType':'45','answer_num':'0','content':'','userdata':" + AUTHOR + ",'tag':[],'taoData':[],'taolist':[],"
                + "'replyList':[],'hosDoc':{'hospital_id':'31','hospital_name':'南湖医院','doctor_id':'','doctor_name':''},"
                + "'list':[" + entries + "]}}");
        program.url("https://m.site.example/c/600.html");
        DiariesAndPostsActivity book = program.last(DiariesAndPostsActivity.class);
        List<String> shown = PostsProgram.shown(book);
        // Only the first three entries are shown at first: day 3 is present and day 4 is not.
        assertTrue(shown.toString(), shown.contains("第3天的记录") && !shown.contains("第4天的记录"));

        // Tapping the more control shows the fourth entry.
        program.click(book.findViewById(R.id.diary_list_recycler_more));
        assertTrue(PostsProgram.shown(book).contains("第4天的记录"));

        program.answer("usernew", "insertagree", "{'code':'1','message':'点赞成功','data':{'is_agree':'1'}}");
        // findViewById returns the first matching view, the praise button of entry 611. A like on
        // a diary entry is sent with is_reply 0, and the count goes from 3 to 4.
        program.click(book.findViewById(R.id.item_diary_list_recycler_praise));
        Map<String, String> like = program.sent("usernew", "insertagree");
        assertEquals("611", like.get("id"));
        assertEquals("0", like.get("is_reply"));
        assertEquals("4", ((android.widget.TextView) book.findViewById(R.id.item_diary_list_recycler_praise_num)).getText().toString());
    }

    @Test
    public void myDiaryBookWithAHospitalButNoProductsShowsTheHospitalCard() throws Exception {
        program = new PostsProgram(true);
        // Replacing "'77'" makes the signed-in user the author. The reply carries hosDoc but no
        // taoData and an empty list, which is the case where the hospital card group2 must be
        // visible.
        program.answer("forum", "shareinfo", "{'code':'1','message':'','data':{'title':'我的双眼皮日记','p_id':'0','askorshare':'1',"
                + "'selfPageType':'45','answer_num':'0','content':'','userdata':" + AUTHOR.replace("'77'", "'" + PostsProgram.USER + "'")
                + ",'tag':[],'taolist':[],'replyList':[],'hosDoc':{'hospital_id':'31','hospital_name':'南湖医院','doctor_id':'','doctor_name':''},"
                + "'list':[]}}");
        program.url("https://m.site.example/c/600.html");
        DiariesAndPostsActivity book = program.last(DiariesAndPostsActivity.class);
        View card = book.findViewById(R.id.diary_list_other_goods_group2);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(PostsProgram.shown(card).toString(), PostsProgram.shown(card).contains("南湖医院"));
    }

    @Test
    public void aPostWithoutACommentCountShowsItsTextAndComments() throws Exception {
        // Blanking answer_num checks that a missing comment count still lets the text and the
        // comment render.
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR, "[{'text':{'content':'恢复得很好，眼睛自然多了'}}]").replace("'answer_num':'1'", "'answer_num':''"));
        List<String> shown = PostsProgram.shown(post);
        assertTrue(shown.toString(), shown.contains("恢复得很好，眼睛自然多了"));
        assertTrue(shown.toString(), shown.contains("看起来很自然"));
    }

    @Test
    public void aSelectedCommentShowsItsBadgeAndItsEmojiAsPictures() throws Exception {
        // set_tid 1 marks the comment as selected, and [f000] is an emoji code appended to its
        // text.
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR, "[]").replace("'content':'看起来很自然'", "'content':'看起来很自然[f000]','set_tid':'1'"));

        CharSequence text = ((android.widget.TextView) post.findViewById(R.id.diary_list_comments_content)).getText();
        // The text is a two-character placeholder plus a space before the comment, so "占位 " covers
        // indexes 0 to 2. 看起来很自然 takes indexes 3 to 8, and [f000] starts at 9.
        assertEquals("占位 看起来很自然[f000]", text.toString());
        // The badge is an image span over the placeholder, indexes 0 to 2.
        assertEquals(1, ((Spanned) text).getSpans(0, 2, CenterImageSpan.class).length);
        // The emoji code from index 9 to the end (length 15) is drawn as one centred image span.
        assertEquals(1, ((Spanned) text).getSpans(9, text.length(), CenterAlignImageSpan.class).length);
    }

    @Test
    public void aPostTheServerNoLongerHasShowsItsMessageAndCloses() throws Exception {
        // A reply whose code is not '1' carries the server's message.
        DiariesAndPostsActivity post = openPost(false, "{'code':'404','message':'帖子已被删除','data':''}");

        // The page finishes and shows that message as a toast instead of staying on an empty post.
        assertTrue(post.isFinishing());
        assertEquals("帖子已被删除", PostsProgram.toast());
    }

    @Test
    public void likingACommentSignedOutOpensTheLoginInstead() throws Exception {
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR, "[]"));

        // Liking while signed out must open LoginActivity605, and the test expects no insertagree
        // request at all.
        program.click(post.findViewById(R.id.diary_list_comments_praise_click));
        program.last(LoginActivity605.class);
        assertNull(program.sent("usernew", "insertagree"));
    }

    @Test
    public void likingAndReportingACommentSendThemForTheComment() throws Exception {
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]"));
        program.answer("usernew", "insertagree", "{'code':'1','message':'点赞成功','data':''}");

        // A comment like is sent with flag 1, the comment id 3001 and is_reply 1. puid is 77, the
        // post author, not the commenter 66. The server's message becomes the toast.
        program.click(post.findViewById(R.id.diary_list_comments_praise_click));
        Map<String, String> like = program.sent("usernew", "insertagree");
        assertEquals("1", like.get("flag"));
        assertEquals("3001", like.get("id"));
        assertEquals("1", like.get("is_reply"));
        assertEquals("77", like.get("puid"));
        assertEquals("点赞成功", PostsProgram.toast());

        // A long press on someone else's comment reports it
        android.view.View comment = post.findViewById(R.id.item_diary_list_recycview_comments);
        // Climbs from the comment's content view up to the row that is a direct child of the
        // RecyclerView, because the long press is handled on the row. The content view must sit
        // inside a RecyclerView, or the cast fails once getParent leaves the view tree.
        while (!(comment.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            comment = (android.view.View) comment.getParent();
        }
        comment.performLongClick();
        // Lets the long press take effect before the request is read back.
        program.follow();
        // A report reuses insertagree with flag 2, and the test expects the later of the two
        // requests.
        assertEquals("2", program.sent("usernew", "insertagree").get("flag"));
    }

    @Test
    public void holdingACommentsTextReportsItWithoutOpeningTheReplyBox() throws Exception {
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]"));
        program.answer("usernew", "insertagree", "{'code':'1','message':'举报成功','data':''}");

        View text = post.findViewById(R.id.diary_list_comments_content);
        // One timestamp serves as the down time of both events, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        // Press at (5, 5); the follow between DOWN and UP lets the press count as held rather than
        // as a tap.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        program.follow();
        // Release at the same point with a later event time, ending the hold.
        text.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        program.follow();

        // The hold must send a report (flag 2), while a tap on the same text would open the reply
        // box.
        assertEquals("2", program.sent("usernew", "insertagree").get("flag"));
        // The reply box is a DiaryCommentDialogView, so it must not be the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DiaryCommentDialogView);
    }

    @Test
    public void aCommentWrittenOnAPostIsSentAndJoinsItsComments() throws Exception {
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]"));
        program.answer("forum", "replypost", "{'code':'1','message':'评论成功','data':{'id':'3009'}}");

        // The release button opens the reply dialog, which the next line picks up as the latest
        // dialog.
        program.click(post.findViewById(R.id.diary_list_comments_list_release));
        Dialog box = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) box.findViewById(R.id.bbs_web_input_content1_et)).setText("请问是在哪家医院做的");
        program.click(box.findViewById(R.id.bbs_web_sumbit1_bt));

        // A top-level comment is sent with qid as the post id 5, userid as the author 77 and cid
        // 0, meaning no parent comment.
        Map<String, String> sent = program.sent("forum", "replypost");
        assertEquals("5", sent.get("qid"));
        assertEquals("77", sent.get("userid"));
        assertEquals("0", sent.get("cid"));
        assertEquals("请问是在哪家医院做的", sent.get("content"));
        // On success the dialog closes and the new comment joins the list on the page.
        assertFalse(box.isShowing());
        assertTrue(PostsProgram.shown(post).contains("请问是在哪家医院做的"));
    }

    @Test
    public void aCommentsProductWithAMemberPriceHidesTheOriginalPriceAfterANewComment() throws Exception {
        // Gives the first comment a product with price 800, discount 699 and member_price 650.
        String member = COMMENT.replace("'tao':{}", "'tao':{'title':'双眼皮套餐','price':'800','price_discount':'699','member_price':'650'}");
        // Gives a second comment, id 3002, a product with price 500 and discount 399 and no member
        // price.
        String sale = COMMENT.replace("'3001'", "'3002'").replace("'tao':{}", "'tao':{'title':'隆鼻套餐','price':'500','price_discount':'399'}");
        // Rewrites the replyList so the order is the member comment, then the sale comment, then
        // the plain comment.
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]").replace("[" + COMMENT + "]", "[" + member + "," + sale + "," + COMMENT + "]"));
        program.answer("forum", "replypost", "{'code':'1','message':'评论成功','data':{'id':'3009'}}");

        program.click(post.findViewById(R.id.diary_list_comments_list_release));
        Dialog box = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) box.findViewById(R.id.bbs_web_input_content1_et)).setText("请问是在哪家医院做的");
        program.click(box.findViewById(R.id.bbs_web_sumbit1_bt));

        // The member-price product is now the second row
        View row = post.findViewById(R.id.item_diary_list_recycview_comments);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // After the new comment is added the member-price row is at index 1 of the list. That row
        // must show ¥650 and must not show ¥500.
        row = ((android.view.ViewGroup) row.getParent()).getChildAt(1);
        List<String> shown = PostsProgram.shown(row);
        assertTrue(shown.toString(), shown.contains("¥650"));
        assertFalse(shown.toString(), shown.contains("¥500"));
    }

    @Test
    public void aQuestionPagePulledDownSettlesOnceItHasLoadedAgain() throws Exception {
        program = new PostsProgram(false);
        // An /ask/ address is answered through shareinfo, and this reply has few fields, so the
        // page shows its web view.
        program.answer("forum", "shareinfo", "{'code':'1','message':'','data':{'title':'术后多久能化妆','p_id':'0','askorshare':'1','userdata':" + AUTHOR + "}}");
        program.url("https://m.site.example/ask/5.html");
        DiariesAndPostsActivity page = program.last(DiariesAndPostsActivity.class);
        WebView web = PostsProgram.webView(page);

        // A finger pulls the page down far enough to refresh it
        View refresh = page.findViewById(R.id.diary_posts_web_view);
        // Drags the pull-to-refresh view with the arguments 10 and 410, which moves the web view
        // down by a positive translation.
        PostsProgram.drag(refresh, 10, 410);
        assertTrue(web.getTranslationY() > 0);

        // Reporting load progress 100 through the page's WebChromeClient is what settles the
        // pulled view back to a translation of 0.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(0f, web.getTranslationY(), 0f);
    }

    @Test
    public void onlyTheAskerMayAnswerInAQuestionPost() throws Exception {
        // askorshare 0 makes the post a question. The signed-in user is not the asker 77, so a
        // comment is refused.
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]").replace("'askorshare':'4'", "'askorshare':'0'"));

        program.click(post.findViewById(R.id.diary_list_comments_list_release));
        assertEquals("问题贴仅限医生和提问者评论", PostsProgram.toast());
        // The question layout labels its count from answer_num 1 as "当前共有1条答案".
        assertTrue(PostsProgram.shown(post).contains("当前共有1条答案"));
    }

    @Test
    public void theAuthorDeletesTheirPostAndThePageClosesTellingItsOpener() throws Exception {
        // Only the id is swapped, so the signed-in user becomes the author and obj_id stays 77.
        String me = AUTHOR.replace("'id':'77'", "'id':'" + PostsProgram.USER + "'");
        DiariesAndPostsActivity post = openPost(true, post(me, "[]"));
        program.answer("forum", "delpost", "{'code':'1','message':'删除成功','data':''}");

        List<String> shown = PostsProgram.shown(post);
        // The author sees a "删除帖子" control that other readers do not get.
        assertTrue(shown.toString(), shown.contains("删除帖子"));
        program.click(post.findViewById(R.id.adiary_list_positioning_title));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // cancel_btn1_edit is the confirming button of the delete dialog.
        program.click(confirm.findViewById(R.id.cancel_btn1_edit));

        // Deleting a post sends its id 5 with reply 0. The page then finishes with RESULT_OK and
        // the extra "delete" set to the post id, so the opener can drop it.
        Map<String, String> sent = program.sent("forum", "delpost");
        assertEquals("5", sent.get("id"));
        assertEquals("0", sent.get("reply"));
        assertTrue(post.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertEquals("5", shadowOf(post).getResultIntent().getStringExtra("delete"));
    }

    @Test
    public void aCommentItsWriterDeletesLeavesThePost() throws Exception {
        // Makes the signed-in user the writer of comment 3001, which turns the long press into a
        // delete offer instead of a report.
        String mine = COMMENT.replace("'userdata':{'id':'66'", "'userdata':{'id':'" + PostsProgram.USER + "'");
        DiariesAndPostsActivity post = openPost(true, post(AUTHOR, "[]").replace(COMMENT, mine));
        program.answer("forum", "delpost", "{'code':'1','message':'删除成功','data':''}");
        // A second postinfo reply without the comment is queued for the page's reload after
        // deleting. Removing COMMENT leaves an empty replyList.
        program.answer("forum", "postinfo", post(AUTHOR, "[]").replace(COMMENT, ""));

        android.view.View comment = post.findViewById(R.id.item_diary_list_recycview_comments);
        while (!(comment.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            comment = (android.view.View) comment.getParent();
        }
        comment.performLongClick();
        program.follow();
        // Confirms the delete in the dialog that the long press opened.
        program.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn1_edit));

        // A comment delete sends the comment id with reply 1. The post stays open and no longer
        // shows the comment's text.
        Map<String, String> sent = program.sent("forum", "delpost");
        assertEquals("3001", sent.get("id"));
        assertEquals("1", sent.get("reply"));
        assertFalse(post.isFinishing());
        assertFalse(PostsProgram.shown(post).contains("看起来很自然"));
    }

    @Test
    public void aCommentsSecondPictureOpensTheViewerOnIt() throws Exception {
        // Gives the comment two pictures, each with a yuan address.
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR, "[]").replace("'pic':[],'tao':{}",
                "'pic':[{'yuan':'http://127.0.0.1/img/c1.jpg'},{'yuan':'http://127.0.0.1/img/c2.jpg'}],'tao':{}"));

        android.view.ViewGroup pictures = post.findViewById(R.id.diary_list_comments_img_list);
        // Tapping the child at index 1 opens the viewer on the second picture, so it reads "2/2".
        program.click(pictures.getChildAt(1));
        List<String> shown = PostsProgram.shown(program.last(HosImagShowActivity.class));
        assertTrue(shown.toString(), shown.contains("2/2"));
    }

    @Test
    public void aPictureInThePostOpensThePhotoBrowserOnThePostsPictures() throws Exception {
        // Post content made of a single image block, whose view is item_post_image.
        DiariesAndPostsActivity post = openPost(false, post(AUTHOR,
                "[{'image':{'img':'http://127.0.0.1/img/a.jpg','url':'','width':'300','height':'200'}}]"));
        // The photo browser loads its pictures through postimglist. The tapped a.jpg is the first
        // of two, so the counter reads "(1/2)".
        program.answer("forum", "postimglist", "{'code':'1','message':'','data':{'title':'术后第3天','diary_title':'双眼皮日记',"
                + "'content':'消肿中','url':'','is_agree':'0','prev_id':'0','next_id':'0','taoData':{'title':'','is_rongyun':'0'},"
                + "'pic':[{'img':'http://127.0.0.1/img/a.jpg'},{'img':'http://127.0.0.1/img/b.jpg'}]}}");

        program.click(post.findViewById(R.id.item_post_image));
        DiaryPhotoBrowsingActivity photos = program.last(DiaryPhotoBrowsingActivity.class);
        // The picture list is requested with the post id 5.
        assertEquals("5", program.sent("forum", "postimglist").get("id"));
        List<String> shown = PostsProgram.shown(photos);
        assertTrue(shown.toString(), shown.contains("(1/2)"));
        assertTrue(shown.toString(), shown.contains("双眼皮日记"));
    }

    // A diary in the lists, as forum/postlist and forum/sharelist give them
    private static final String DIARIES = "{'code':'1','message':'','data':[{'_id':'700','q_id':'700','user_id':'77','user_name':'小鹿',"
            + "'user_img':'','title':'鼻综合第30天','url':'https://xin.site.example/V738/forum/shareinfo/id/700/','time':'1天前',"
            + "'askorshare':'1','agree_num':'5','answer_num':'2','view_num':'90','talent':'0','shareNum':'3','is_follow_user':'0',"
            + "'picRule':'0','after_day':'30','tao':{'id':'0'},'cashback':{'is_cashback':'0'},'pic':[],'tag':[{'id':'3','name':'隆鼻'}]}]}";

    @Test
    public void theDiaryListShowsTheServersDiariesAndATapOpensOne() throws Exception {
        program = new PostsProgram(false);
        program.answer("forum", "postlist", DIARIES);
        // This link string opens LookRijiActivity, which asks postlist with sort 1.
        program.link("type:eq:6009");

        LookRijiActivity list = program.last(LookRijiActivity.class);
        assertEquals("1", program.sent("forum", "postlist").get("sort"));
        assertTrue(PostsProgram.shown(list).contains("鼻综合第30天"));
        ListView diaries = list.findViewById(R.id.my_doc_list_view);
        // Tapping row 0 opens that diary, and its q_id 700 is sent as the shareinfo id.
        diaries.performItemClick(diaries.getChildAt(0), 0, 0);
        program.follow();
        program.last(DiariesAndPostsActivity.class);
        assertEquals("700", program.sent("forum", "shareinfo").get("id"));
    }

    @Test
    public void anEmptyDiaryListShowsTheNothingHereNotice() throws Exception {
        program = new PostsProgram(false);
        // An empty data array is the empty case.
        program.answer("forum", "postlist", "{'code':'1','message':'','data':[]}");
        program.link("type:eq:6009");

        LookRijiActivity list = program.last(LookRijiActivity.class);
        // With no diaries the no-data notice is shown and the list view is hidden completely.
        assertEquals(View.VISIBLE, list.findViewById(R.id.my_collect_post_tv_nodata).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.my_doc_list_view).getVisibility());
    }

    @Test
    public void theSurgeryDiariesListTheLatestRepliedFirst() throws Exception {
        program = new PostsProgram(false);
        program.answer("forum", "postlist", DIARIES);
        // This link string opens ZhengXingRijiActivity, which asks the same postlist with sort 2.
        program.link("type:eq:6020");

        ZhengXingRijiActivity list = program.last(ZhengXingRijiActivity.class);
        assertEquals("2", program.sent("forum", "postlist").get("sort"));
        assertTrue(PostsProgram.shown(list).contains("鼻综合第30天"));
    }

    @Test
    public void theDiaryFilterListsTheTagsDiariesInTheServersCities() throws Exception {
        program = new PostsProgram(false);
        // The cities and tags reply comes first. Its first city, id 0, becomes the cityId of the
        // sharelist request.
        program.answer("board", "sharecitypart", "{'code':'1','message':'','data':{'city':[{'id':'0','name':'全国'},{'id':'5','name':'杭州'}],"
                + "'tag':[{'id':'1','name':'眼部'}]}}");
        program.answer("forum", "sharelist", DIARIES);
        // labelID 3 in the link becomes the cateid of the sharelist request.
        program.link("type:eq:6230:and:labelID:eq:3:and:labelName:eq:%E9%9A%86%E9%BC%BB");

        HomeDiarySXActivity list = program.last(HomeDiarySXActivity.class);
        Map<String, String> sent = program.sent("forum", "sharelist");
        assertEquals("3", sent.get("cateid"));
        assertEquals("0", sent.get("cityId"));
        List<String> shown = PostsProgram.shown(list);
        assertTrue(shown.toString(), shown.contains("隆鼻"));
        assertTrue(shown.toString(), shown.contains("鼻综合第30天"));
        // The item's subtitle joins the time "1天前" with shareNum 3 as "共更新3篇", separated by three
        // spaces.
        assertTrue(shown.toString(), shown.contains("1天前   共更新3篇"));
    }

    @Test
    public void aSortTabTappedWhenTheCitiesFailedToLoadShowsItsDiaries() throws Exception {
        program = new PostsProgram(false);
        // No sharecitypart reply is queued, so the cities fail to load and no sharelist request is
        // expected.
        program.link("type:eq:6230:and:labelID:eq:3:and:labelName:eq:%E9%9A%86%E9%BC%BB");
        HomeDiarySXActivity list = program.last(HomeDiarySXActivity.class);
        assertNull(program.sent("forum", "sharelist"));

        program.answer("forum", "sharelist", DIARIES);
        // Tapping the hot tab still loads diaries, with sort 3, even though the cities never
        // arrived.
        program.click(list.findViewById(R.id.tab_hot_click));
        assertEquals("3", program.sent("forum", "sharelist").get("sort"));
        assertTrue(PostsProgram.shown(list).contains("鼻综合第30天"));
    }

    @Test
    public void mySignedInDiariesAreTheUsersOwn() throws Exception {
        program = new PostsProgram(true);
        program.answer("board", "sharecitypart", "{'code':'1','message':'','data':{'city':[{'id':'0','name':'全国'}],'tag':[]}}");
        program.answer("doctor", "usershare", DIARIES);
        // Signed in, this link string opens HomeDiarySXActivity as "我的日记". It asks
        // doctor/usershare with the signed-in user's id and never asks sharelist.
        program.link("type:eq:6723");

        HomeDiarySXActivity mine = program.last(HomeDiarySXActivity.class);
        assertEquals(PostsProgram.USER, program.sent("doctor", "usershare").get("id"));
        assertNull(program.sent("forum", "sharelist"));
        List<String> shown = PostsProgram.shown(mine);
        assertTrue(shown.toString(), shown.contains("我的日记"));
        assertTrue(shown.toString(), shown.contains("鼻综合第30天"));
    }

    // The comments list of post 5 by user 77, with the server's page of comments
    private CommentsListActivity openComments(boolean signedIn, String myHotAndNew) throws Exception {
        // Queues a postreplylist page with new_reply_last_id 3002 and offset 20. The caller's
        // my_reply, hot_reply and new_reply arrays are spliced in raw, so they must be complete
        // key-value pairs.
        program = new PostsProgram(signedIn);
        program.answer("forum", "postreplylist", "{'code':'1','message':'','data':{'new_reply_last_id':'3002','reply_page_offect':'20',"
                + myHotAndNew + "}}");
        // The activity reads its arguments from a Bundle under the "data" extra. diary_id 5 is the
        // post, and id and user_id 77 name its author.
        Bundle data = new Bundle();
        data.putString("id", "77");
        data.putString("diary_id", "5");
        data.putString("askorshare", "4");
        data.putString("p_id", "0");
        data.putString("user_id", "77");
        // The Intent is built from the program's current top activity, so the list opens on top of
        // it.
        program.open(new Intent(program.top(), CommentsListActivity.class).putExtra("data", data));
        return program.last(CommentsListActivity.class);
    }

    @Test
    public void theCommentsListShowsHotAndNewComments() throws Exception {
        CommentsListActivity comments = openComments(false, "'my_reply':[],'hot_reply':[" + COMMENT + "],'new_reply':["
                + COMMENT.replace("3001", "3002").replace("看起来很自然", "想问问医院") + "]");
        Map<String, String> sent = program.sent("forum", "postreplylist");
        // The first request names the post by q_id from diary_id and asks for page 1.
        assertEquals("5", sent.get("q_id"));
        assertEquals("1", sent.get("page"));
        List<String> shown = PostsProgram.shown(comments);
        assertTrue(shown.toString(), shown.contains("评论列表"));
        assertTrue(shown.toString(), shown.contains("看起来很自然"));
        assertTrue(shown.toString(), shown.contains("想问问医院"));
    }

    @Test
    public void theCommentsListShowsASelectedCommentsBadgeAndItsEmojiAsPictures() throws Exception {
        CommentsListActivity comments = openComments(false, "'my_reply':[],'hot_reply':["
                + COMMENT.replace("'content':'看起来很自然'", "'content':'看起来很自然[f000]','set_tid':'1'") + "],'new_reply':[]");

        CharSequence text = ((android.widget.TextView) comments.findViewById(R.id.diary_list_comments_content)).getText();
        // The comment list renders the badge placeholder and the emoji exactly as the post page
        // does, at the same indexes 0 to 2 and 9 onward.
        assertEquals("占位 看起来很自然[f000]", text.toString());
        assertEquals(1, ((Spanned) text).getSpans(0, 2, CenterImageSpan.class).length);
        assertEquals(1, ((Spanned) text).getSpans(9, text.length(), CenterAlignImageSpan.class).length);
    }

    @Test
    public void aReplyToACommentWithoutRepliesShowsItsReplies() throws Exception {
        CommentsListActivity comments = openComments(true, "'my_reply':[],'hot_reply':[],'new_reply':[" + COMMENT + "]");
        // reply_num 0 keeps the more-replies control hidden until a reply exists.
        View replies = comments.findViewById(R.id.diary_list_comments_more_list_click);
        assertEquals(View.GONE, replies.getVisibility());
        program.answer("forum", "replypost", "{'code':'1','message':'评论成功','data':{'id':'3010'}}");

        // Tapping a comment's text opens the reply box aimed at that comment.
        program.click(comments.findViewById(R.id.diary_list_comments_content));
        Dialog box = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) box.findViewById(R.id.bbs_web_input_content1_et)).setText("在南湖医院");
        program.click(box.findViewById(R.id.bbs_web_sumbit1_bt));

        // A reply to a comment is sent with cid set to that comment's id 3001, and the
        // more-replies control then becomes visible with the new reply.
        assertEquals("3001", program.sent("forum", "replypost").get("cid"));
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertTrue(PostsProgram.shown(comments).contains("在南湖医院"));
    }

    @Test
    public void aCommentWrittenWhenTheCommentsListFailedToLoadIsSent() throws Exception {
        program = new PostsProgram(true);
        // Only the replypost reply is queued, so loading the comment list has no reply to use.
        program.answer("forum", "replypost", "{'code':'1','message':'评论成功','data':{'id':'3009'}}");
        Bundle data = new Bundle();
        data.putString("id", "77");
        data.putString("diary_id", "5");
        data.putString("askorshare", "4");
        data.putString("p_id", "0");
        data.putString("user_id", "77");
        program.open(new Intent(program.top(), CommentsListActivity.class).putExtra("data", data));
        CommentsListActivity comments = program.last(CommentsListActivity.class);

        // The bottom bar still opens the comment box, the text is sent, and the list activity
        // stays open.
        program.click(comments.findViewById(R.id.activity_diaries_and_posts_bottom_click));
        Dialog box = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) box.findViewById(R.id.bbs_web_input_content1_et)).setText("请问是在哪家医院做的");
        program.click(box.findViewById(R.id.bbs_web_sumbit1_bt));

        assertEquals("请问是在哪家医院做的", program.sent("forum", "replypost").get("content"));
        assertFalse(comments.isFinishing());
    }

    @Test
    public void aFloorPageLoadsTheFloorAndNamesItsNumber() throws Exception {
        program = new PostsProgram(false);
        // louc 3 is the floor number, shown as "3楼". typeroot 0 is the case opened from inside the
        // app.
        program.open(new Intent(program.top(), BBsFinalWebActivity.class).putExtra("url", "https://user.site.example/forum/floor/id/77/")
                .putExtra("louc", "3").putExtra("qid", "0").putExtra("userid", "77").putExtra("typeroot", "0"));

        List<String> shown = PostsProgram.shown(program.last(BBsFinalWebActivity.class));
        assertTrue(shown.toString(), shown.contains("3楼"));
        // The first shown entry describes the web view and must begin with its loaded address.
        assertTrue(shown.toString(), shown.get(0).startsWith("[web page https://user.site.example/forum/floor/id/77/"));
    }

    @Test
    public void aFloorPageOpenedFromAPushOpensItsPostWithTheSeePostButton() throws Exception {
        program = new PostsProgram(false);
        // typeroot 1 with qid 301 is the push case, where the see-post button leads to the post.
        program.open(new Intent(program.top(), BBsFinalWebActivity.class).putExtra("url", "https://user.site.example/forum/floor/id/77/")
                .putExtra("louc", "0").putExtra("qid", "301").putExtra("userid", "77").putExtra("typeroot", "1"));
        BBsFinalWebActivity floor = program.last(BBsFinalWebActivity.class);

        // The tap opens DiariesAndPostsActivity with qid 301 and finishes the floor page.
        program.click(floor.findViewById(R.id.bbs_web_final_see));
        assertEquals("301", program.last(DiariesAndPostsActivity.class).getIntent().getStringExtra("qid"));
        assertTrue(floor.isFinishing());
    }
}
