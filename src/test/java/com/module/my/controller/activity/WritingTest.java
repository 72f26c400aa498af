/*
 * Robolectric tests drive the app's writing screens through a PostsProgram harness: each test
 * builds a program signed in or out, queues canned server answers with answer(), reaches a screen
 * by a link, an intent or taps, then checks what went out with sent() or all() and what appeared
 * through toasts, shown() and the activity stack. Picture uploads work by writing a small PNG into
 * the app's cache directory and handing its path back as the gallery result's "selector_results"
 * extra; the upload itself is the recorded server request whose path is "/". The program field is
 * assigned in every test, directly or through choose, diaryEntry or newDiaryEntry, and stopped
 * after each test by stop(). An answer has to be queued before the tap that makes its request,
 * which is why answer() calls sit just above publish, send or a click.
 */
package com.module.my.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.PostoperativeRecoveryActivity;
import com.module.commonview.activity.RecoveryAlbumActivity;
import com.module.home.controller.activity.SurgeryAfterTimeActivity;
import com.module.other.activity.MakeNewNoteActivity2;
import com.module.commonview.activity.PostsProgram;
import com.module.my.view.view.ImageVideoUploadView;
import com.module.other.activity.InitiateVoteActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writing: the chooser, a free post, a question, a vote and a diary entry, with pictures uploaded
 * to the Qiniu stand-in before the post is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    /**
     * Success answer for forum/postask: code "1" and data _id "901", the id later tests expect in
     * the postinfo request and in an enrolment's post_id.
     */
    private static final String POSTED = "{'code':'1','message':'发布成功','data':{'_id':'901','appmurl':'https://m.site.example/p/901.html','onelogin':'0'}}";

    /**
     * Harness for the running test; every test sets it, and stop() ends it, so a test that never
     * assigns it would fail in stop() with a NullPointerException.
     */
    private PostsProgram program;

    @After
    public void stop() {
        // Runs after every test so one test's program does not carry over into the next.
        program.stop();
    }

    // Signed in, the chooser opened from a page's link, one of its entries tapped
    private Activity choose(int entry) throws Exception {
        // Signed in; the "type:eq:6103" link opens the chooser, which last() then fetches so the
        // chosen entry can be tapped.
        program = new PostsProgram(true);
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(entry));
        // The top activity is the screen the tapped entry opened; callers cast it to the type they
        // expect from that entry.
        return program.top();
    }

    // A picture in the gallery
    private static File picture() throws Exception {
        // Every call writes the same p1.png, so a later call overwrites an earlier one; tests that
        // need two files copy it to p2.png.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60 by 40 bitmap, so the free-post test can expect 60 as the sent image width.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    // A picture picked from the gallery for the editor's upload view; it goes up at once
    private void pickPicture(Activity editor) throws Exception {
        File picture = picture();
        // Storage is reported as mounted before the picker opens, as every picture-picking step in
        // this class does.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageVideoUploadView upload = editor.findViewById(R.id.post_note_img_video);
        // The upload view's first child is the add cell; tapping it starts the picker activity,
        // whose intent is read back next.
        upload.getChildAt(0).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // RESULT_OK with a one-path list is what a gallery choice looks like to the editor;
        // follow() is then called so the upload the result starts is carried through before the
        // caller checks the server requests.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        program.follow();
    }

    private static void title(Activity editor, String title) {
        // The title EditText sits two levels down: the first child of the first child of
        // post_note_title, so a change to that nesting breaks this cast.
        LinearLayout input = (LinearLayout) ((LinearLayout) editor.findViewById(R.id.post_note_title)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText(title);
    }

    private void publish(Activity editor, String title, String content) throws Exception {
        title(editor, title);
        ((EditText) editor.findViewById(R.id.post_post_content)).setText(content);
        // The top bar's right button is the send action; any answer for the request it triggers
        // must already be queued.
        program.click(editor.findViewById(R.id.common_top_bar_right));
    }

    private ApiServer.Request upload() {
        // Stays null when no request has the upload path "/", which tests use to show nothing went
        // up.
        ApiServer.Request found = null;
        for (ApiServer.Request r : program.server.requests()) {
            // No break: a later match replaces an earlier one, so after a retry or several uploads
            // this returns the latest.
            if ("/".equals(r.path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void aFreePostsPictureGoesUpThenThePostIsSentAndOpened() throws Exception {
        WriteSuibianLiaoActivity647 write = (WriteSuibianLiaoActivity647) choose(R.id.send_to_posts_suibian);
        pickPicture(write);
        // Queued before publish because the tap in publish sends the post at once.
        program.answer("forum", "postask", POSTED);
        publish(write, "鼻子恢复一个月", "分享一下这一个月的恢复过程，消肿很快，效果自然");

        String key = upload().params.get("key");
        // The key is built by the app: it begins with "android/" and ends in ".jpg" even though
        // the picked file is a PNG.
        assertTrue(key, key.startsWith("android/") && key.endsWith(".jpg"));
        Map<String, String> sent = program.sent("forum", "postask");
        assertEquals("鼻子恢复一个月", sent.get("title"));
        assertEquals("分享一下这一个月的恢复过程，消肿很快，效果自然", sent.get("content"));
        // A free post goes out with askorshare "4" and the fixed category "0,1090" when no label
        // has been chosen.
        assertEquals("4", sent.get("askorshare"));
        assertEquals("0,1090", sent.get("cateid"));
        JSONObject image = new JSONArray(sent.get("image")).getJSONObject(0);
        assertEquals(key, image.getString("img"));
        assertEquals(60, image.getInt("width"));
        // The first uploaded picture also becomes the cover, so the same key appears in
        // cover_photo.
        assertEquals(key, new JSONObject(sent.get("cover_photo")).getString("img"));
        // The new post opens and the editor closes
        assertTrue(write.isFinishing());
        program.last(DiariesAndPostsActivity.class);
        // The post's page asks forum/postinfo for the _id "901" that POSTED returned.
        assertEquals("901", program.sent("forum", "postinfo").get("id"));
    }

    @Test
    public void aFreePostWithoutAPictureIsNotSentAndOneTheServerRefusesStaysOpen() throws Exception {
        Activity write = choose(R.id.send_to_posts_suibian);
        // No picture has been picked, so the editor refuses before any request and shows the toast
        // read next.
        publish(write, "鼻子恢复一个月", "分享一下这一个月的恢复过程，消肿很快，效果自然");

        assertEquals("请至少添加一张图片或一个视频", PostsProgram.toast());
        assertNull(program.sent("forum", "postask"));

        // The server refuses the post: its message is shown and the editor stays
        pickPicture(write);
        // Code "0" is a refusal; its message text is what the toast shows.
        program.answer("forum", "postask", "{'code':'0','message':'内容包含敏感词','data':''}");
        publish(write, "鼻子恢复一个月", "分享一下这一个月的恢复过程，消肿很快，效果自然");
        assertEquals("内容包含敏感词", PostsProgram.toast());
        // A refused post leaves the editor open, unlike the successful case above.
        assertFalse(write.isFinishing());
    }

    @Test
    public void aQuestionToTheDoctorsIsRefusedBlankOrWithAnEmojiAndSentWithItsCategory() throws Exception {
        program = new PostsProgram(true);
        // Opened straight by intent with cateid "12"; the sent cateid later shows the screen
        // appends ",1090" to it.
        program.open(new Intent(program.top(), com.module.doctor.controller.activity.WriteQuestionActivity.class).putExtra("cateid", "12"));
        Activity ask = program.last(com.module.doctor.controller.activity.WriteQuestionActivity.class);
        EditText content = ask.findViewById(R.id.write_que_content_et);

        // Spaces alone count as empty.
        content.setText("   ");
        program.click(ask.findViewById(R.id.common_top_bar_right));
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        content.setText("双眼皮做完三个月了还是有点肿\u2600正常吗");
        program.click(ask.findViewById(R.id.common_top_bar_right));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交失败，请去掉"));
        // Neither refused tap reached the server.
        assertNull(program.sent("forum", "postask"));

        program.answer("forum", "postask", POSTED);
        content.setText("双眼皮做完三个月了还是有点肿，正常吗");
        program.click(ask.findViewById(R.id.common_top_bar_right));
        Map<String, String> sent = program.sent("forum", "postask");
        assertEquals("12,1090", sent.get("cateid"));
        assertEquals("双眼皮做完三个月了还是有点肿，正常吗", sent.get("content"));
        // With no pictures the image field is sent as an empty JSON array.
        assertEquals("[]", sent.get("image"));
    }

    @Test
    public void aQuestionWhosePictureChoiceComesBackEmptyUploadsNothing() throws Exception {
        program = new PostsProgram(true);
        program.open(new Intent(program.top(), com.module.doctor.controller.activity.WriteQuestionActivity.class).putExtra("cateid", "12"));
        Activity ask = program.last(com.module.doctor.controller.activity.WriteQuestionActivity.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Camera and storage permissions are granted first so tapping the grid reaches the gallery
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView pictures = ask.findViewById(R.id.noScrollgridview2);
        // Position 1 of the question's picture grid is the cell that opens the gallery.
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        program.follow();
        // The gallery is confirmed with no picture chosen
        ImagesSelectorActivity gallery = program.last(ImagesSelectorActivity.class);
        // The gallery's content root's first child holds the picker; its own first child is the
        // confirm control, tapped with nothing selected.
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        program.click(picker.getChildAt(0));
        // The gallery's result goes back to the question screen, which must ignore an empty
        // choice.
        program.returnResult(ask, gallery);
        assertNull(upload());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void writingSignedOutOpensTheLogin() throws Exception {
        // Signed out this time; the same chooser tap must lead to the login screen.
        program = new PostsProgram(false);
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.send_to_posts_suibian));

        // Looking up the login screen is this test's only check.
        program.last(LoginActivity605.class);
    }

    @Test
    public void aPictureThatFailsToGoUpShowsSoAndGoesUpOnATap() throws Exception {
        Activity write = choose(R.id.send_to_posts_suibian);
        // The upload token the start fetched is lost: Qiniu refuses the upload
        String token = Cfg.loadStr(write, "qiniutoken", "");
        // An empty token makes the upload fail, which the upload view reports.
        Cfg.saveStr(write, "qiniutoken", "");
        pickPicture(write);

        ImageVideoUploadView upload = write.findViewById(R.id.post_note_img_video);
        List<String> shown = PostsProgram.shown(upload.getChildAt(0));
        // The failed cell shows a failure text and a tap-to-retry text, and no upload request was
        // recorded.
        assertTrue(shown.toString(), shown.contains("失败") && shown.contains("点击重试"));
        assertNull(upload());

        Cfg.saveStr(write, "qiniutoken", token);
        // With the token back, tapping the failed cell uploads the picture again.
        program.click(upload.getChildAt(0));
        program.answer("forum", "postask", POSTED);
        publish(write, "鼻子恢复一个月", "分享一下这一个月的恢复过程，消肿很快，效果自然");
        String key = upload().params.get("key");
        // The retried upload's key is the one sent as the post's cover.
        assertEquals(key, new JSONObject(program.sent("forum", "postask").get("cover_photo")).getString("img"));
    }

    @Test
    public void aQuestionNeedsASixCharacterTitle() throws Exception {
        program = new PostsProgram(true);
        // The question-type list gets one row with tag_id "12"; queued before the chooser entry
        // because the type screen loads it when it opens.
        program.answer("service", "typeproblem", "{'code':'1','message':'','data':[{'title':'眼部整形','desc':'双眼皮、开眼角','tag_id':'12',"
                + "'is_rongyun':'0','hos_userid':'','event_name':'ask','event_pos':'1','event_others':''}]}");
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.sen_to_posts_message));
        TypeProblemActivity types = program.last(TypeProblemActivity.class);
        assertTrue(PostsProgram.shown(types).contains("眼部整形"));
        // Tapping the first row of the type list opens the question editor.
        program.click(((ViewGroup) types.findViewById(R.id.type_problem_recycler)).getChildAt(0));
        WriteQuestionActivity647 ask = program.last(WriteQuestionActivity647.class);

        // A three-character title is below the six-character minimum named in the toast.
        publish(ask, "双眼皮", "双眼皮做完三个月了还是有点肿，正常吗？需要怎么处理呢");
        assertEquals("标题字数限6~25字", PostsProgram.toast());

        // Without a picture the question asks first, and goes on when told to
        program.answer("forum", "postask", POSTED);
        // An eight-character title passes, but with no picture a dialog asks first and nothing is
        // sent yet.
        publish(ask, "双眼皮三个月还肿", "双眼皮做完三个月了还是有点肿，正常吗？需要怎么处理呢");
        assertNull(program.sent("forum", "postask"));
        // The dialog's right button confirms and lets the question go out.
        program.click(ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right));
        Map<String, String> sent = program.sent("forum", "postask");
        // A question goes out with askorshare "1" and is_sixin "0".
        assertEquals("1", sent.get("askorshare"));
        assertEquals("双眼皮三个月还肿", sent.get("title"));
        assertEquals("0", sent.get("is_sixin"));
    }

    // Typing into an option's field, which takes the focus first as a tap gives it
    private static void option(ViewGroup options, int row, String text) {
        EditText field = options.getChildAt(row).findViewById(R.id.ed);
        // The focus comes first so the option's field is treated as the one being edited, as after
        // a real tap.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void aTextVoteNeedsTwoOptionsAndGoesOutWithThePost() throws Exception {
        InitiateVoteActivity vote = (InitiateVoteActivity) choose(R.id.initiate_vote_rl);
        ((EditText) vote.findViewById(R.id.ed_title)).setText("哪种更自然");
        // Switches the vote screen to the tab whose option rows are filled below; vote_type "0" is
        // sent from it.
        program.click(vote.findViewById(R.id.ll_tab2_top));
        ViewGroup options = vote.findViewById(R.id.rv);
        option(options, 0, "全切");
        // One option is not enough; the toast asks for at least two.
        program.click(vote.findViewById(R.id.tv_vote));
        assertEquals("至少填写2个选项", PostsProgram.toast());

        option(options, 1, "埋线");
        // With two options the vote button opens the free-post editor, which shows the vote title
        // and numbered options.
        program.click(vote.findViewById(R.id.tv_vote));
        WriteSuibianLiaoActivity647 write = program.last(WriteSuibianLiaoActivity647.class);
        List<String> shown = PostsProgram.shown(write);
        assertTrue(shown.toString(), shown.contains("哪种更自然") && shown.contains("1. 全切") && shown.contains("2. 埋线"));

        pickPicture(write);
        program.answer("forum", "postask", POSTED);
        publish(write, "双眼皮怎么选", "全切和埋线到底哪种恢复更快，效果更自然，大家帮忙投一票");
        Map<String, String> sent = program.sent("forum", "postask");
        // The options go out as a JSON array of their texts, in row order.
        assertEquals("[\"全切\",\"埋线\"]", sent.get("vote_text"));
        assertEquals("哪种更自然", sent.get("vote_title"));
        assertEquals("0", sent.get("vote_type"));
    }

    @Test
    public void oneTapOnAnOptionsDeleteIconTakesItOutOfTheVote() throws Exception {
        InitiateVoteActivity vote = (InitiateVoteActivity) choose(R.id.initiate_vote_rl);
        ((EditText) vote.findViewById(R.id.ed_title)).setText("哪种更自然");
        program.click(vote.findViewById(R.id.ll_tab2_top));
        ViewGroup options = vote.findViewById(R.id.rv);
        option(options, 0, "全切");
        option(options, 1, "埋线");
        option(options, 2, "开眼角");
        // Deleting the third row on its own icon, in one tap.
        program.click(options.getChildAt(2).findViewById(R.id.iv_delete));
        program.click(vote.findViewById(R.id.tv_vote));
        List<String> shown = PostsProgram.shown(program.last(WriteSuibianLiaoActivity647.class));
        // The removed option must not be listed; numbering stops at 2.
        assertTrue(shown.toString(), shown.contains("2. 埋线") && !shown.contains("3. 开眼角"));
    }

    @Test
    public void aProductRowKeepsItsOwnPromotionTagAfterTheNextPageIsLoaded() throws Exception {
        program = new PostsProgram(true);
        // First product page: is_has_more "1" so a pull asks for more, and each row carries a
        // promotion tag.
        program.answer("taopk", "index", "{'code':'1','message':'','data':{'is_has_more':'1','tao_list':["
                + "{'id':'501','title':'全切双眼皮','promotion':[{'title':'满减','style_type':'1'}]},"
                + "{'id':'502','title':'埋线双眼皮','promotion':[{'title':'秒杀','style_type':'2'}]}]}}");
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.initiate_vote_rl));
        ViewGroup list = program.last(InitiateVoteActivity.class).findViewById(R.id.fl_change);

        // Queued before the pull, this second page holds one row and ends paging with is_has_more
        // "0".
        program.answer("taopk", "index", "{'code':'1','message':'','data':{'is_has_more':'0','tao_list':[{'id':'503','title':'开眼角'}]}}");
        program.pullUp(list.findViewById(R.id.refresh));
        // The request for page "2" carries type "2".
        assertEquals("2", program.sent("taopk", "index", "page", "2").get("type"));
        ViewGroup rows = list.findViewById(R.id.rv);
        // Two rows from the first page plus one from the second.
        assertEquals(3, rows.getChildCount());
        ViewGroup tags = rows.getChildAt(0).findViewById(R.id.tao_list_flowLayout);
        // The first row's tag must still read as before after the new row is bound.
        assertEquals("满减", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void aRefusedNextPageOfProductsIsAskedForAgainOnTheNextPull() throws Exception {
        program = new PostsProgram(true);
        // A one-row first page that promises more.
        program.answer("taopk", "index", "{'code':'1','message':'','data':{'is_has_more':'1','tao_list':[{'id':'501','title':'全切双眼皮'}]}}");
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.initiate_vote_rl));
        ViewGroup list = program.last(InitiateVoteActivity.class).findViewById(R.id.fl_change);

        // The second page is refused with code "0".
        program.answer("taopk", "index", "{'code':'0','message':'服务繁忙','data':''}");
        program.pullUp(list.findViewById(R.id.refresh));
        // Counts the requests for page "2": one after the refused pull.
        assertEquals(1, program.all("taopk", "index").stream().filter(p -> "2".equals(p.get("page"))).count());
        program.answer("taopk", "index", "{'code':'1','message':'','data':{'is_has_more':'0','tao_list':[{'id':'502','title':'埋线双眼皮'}]}}");
        program.pullUp(list.findViewById(R.id.refresh));
        // The next pull asks for page "2" again, so a refusal does not advance the page, and the
        // second answer adds its row to the first.
        assertEquals(2, program.all("taopk", "index").stream().filter(p -> "2".equals(p.get("page"))).count());
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.rv)).getChildCount());
    }

    // A new entry for the user's diary whose surgery was on sharetime, chosen from the chooser
    private WriteNoteActivity diaryEntry(String sharetime) throws Exception {
        program = new PostsProgram(true);
        // The alert and notebook answers are queued before the chooser, since the diary list loads
        // when its screen opens.
        program.answer("forum", "alert", "{'code':'1','message':'','data':''}");
        // One diary whose t_id "7001" and hos_id "31" later appear in the sent entry; sharetime
        // comes from the caller.
        program.answer("forum", "notebook", "{'code':'1','message':'','data':[{'_id':'501','t_id':'7001','title':'我的双眼皮日记',"
                + "'subtitle':'术后30天','img':'','doc_id':'12','docname':'王医生','hos_id':'31','hosname':'南湖医院','price':'3800',"
                + "'server_id':'9','sharetime':'" + sharetime + "','before_max_day':'30','page':'3','is_new':'1','is_fanxian':'0'}]}");
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.send_to_posts_experience));
        SelectNoteActivity books = program.last(SelectNoteActivity.class);
        assertTrue(PostsProgram.shown(books).contains("我的双眼皮日记"));
        android.widget.ListView list = books.findViewById(R.id.write_link_list);
        // Tapping the diary's row opens the entry editor; follow() carries that through before it
        // is fetched.
        list.performItemClick(list.getChildAt(0), 0, 0);
        program.follow();
        return program.last(WriteNoteActivity.class);
    }

    @Test
    public void theSurgeryDayScreenOpensWithTheDaysSinceTheSurgery() throws Exception {
        // Ten days before now in yyyy-MM-dd; the multiplication ends on 1000L so the millisecond
        // count is computed as a long.
        String tenDaysAgo = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 10 * 24 * 3600 * 1000L));
        WriteNoteActivity note = diaryEntry(tenDaysAgo);
        program.click(note.findViewById(R.id.ll_after_time));
        SurgeryAfterTimeActivity days = program.last(SurgeryAfterTimeActivity.class);
        // The day count screen opens filled with 10, the days between the diary's surgery date and
        // today.
        assertEquals("10", ((EditText) days.findViewById(R.id.surgery_after_et)).getText().toString());
    }

    @Test
    public void aDiaryEntryNeedsTwentyCharactersAndTheRatingsAndGoesIntoTheChosenDiary() throws Exception {
        WriteNoteActivity note = diaryEntry("1700000000");

        ((EditText) note.findViewById(R.id.write_exp_title_et)).setText("第三十天");
        ((EditText) note.findViewById(R.id.write_exp_content_et)).setText("消肿基本完成了");
        program.click(note.findViewById(R.id.common_top_bar_right));
        assertEquals("亲，内容至少要大于20个字哟！", ShadowToast.getTextOfLatestToast());

        ((EditText) note.findViewById(R.id.write_exp_content_et)).setText("今天是术后第三十天，消肿基本完成，双眼皮的弧度很自然，很满意");
        // The longer content passes the length rule, but the ratings are still empty.
        program.click(note.findViewById(R.id.common_top_bar_right));
        assertEquals("服务评价不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(program.sent("forum", "postask"));

        // A picture from the gallery, the camera and storage allowed before: the grid's cell after
        // the video cell adds pictures
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.GridView grid = note.findViewById(R.id.noScrollgridview3);
        // Position 1 of grid noScrollgridview3 opens the gallery.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture().getPath());
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        program.follow();
        // The key of the picture just uploaded, checked against the sent image below.
        String key = upload().params.get("key");

        ((RatingBar) note.findViewById(R.id.room_ratingbar1)).setRating(5);
        ((RatingBar) note.findViewById(R.id.room_ratingbar2)).setRating(4);
        ((RatingBar) note.findViewById(R.id.room_ratingbar3)).setRating(5);
        // With ratings 5, 4 and 5 the entry is sent: service "5" and effect "4" below come from
        // the first and second bars.
        program.answer("forum", "postask", POSTED);
        program.click(note.findViewById(R.id.common_top_bar_right));
        Map<String, String> sent = program.sent("forum", "postask");
        // The entry goes into the diary by its t_id "7001", not by its _id "501".
        assertEquals("7001", sent.get("id"));
        assertEquals("第三十天", sent.get("title"));
        // The content is sent wrapped in a JSON object under "content".
        assertEquals("今天是术后第三十天，消肿基本完成，双眼皮的弧度很自然，很满意", new JSONObject(sent.get("content")).getString("content"));
        assertEquals("5", sent.get("service"));
        assertEquals("4", sent.get("effect"));
        assertEquals("31", sent.get("hosid"));
        assertEquals(key, new JSONArray(sent.get("image")).getJSONObject(0).getString("img"));
        assertTrue(note.isFinishing());
        program.last(DiariesAndPostsActivity.class);
    }

    // A first entry for a new diary, chosen from the chooser
    private WriteNoteActivity newDiaryEntry() throws Exception {
        program = new PostsProgram(true);
        program.answer("forum", "alert", "{'code':'1','message':'','data':''}");
        // An empty diary list, so the entry has to start a new diary.
        program.answer("forum", "notebook", "{'code':'1','message':'','data':[]}");
        program.link("type:eq:6103");
        program.click(program.last(SelectSendPostsActivity.class).findViewById(R.id.send_to_posts_experience));
        // The new-diary row opens MakeNewNoteActivity2; its top bar's right button then opens the
        // entry editor.
        program.click(program.last(SelectNoteActivity.class).findViewById(R.id.note_new_ly1));
        program.click(program.last(MakeNewNoteActivity2.class).findViewById(R.id.common_top_bar_right));
        return program.last(WriteNoteActivity.class);
    }

    // A picture picked from the gallery for the entry's voucher row; it goes up at once
    private void pickVoucher(WriteNoteActivity note, File picture) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The voucher row opens the gallery the same way the picture cell does.
        note.findViewById(R.id.click_consumer_certificate).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        program.follow();
    }

    // The entry filled in, rated and sent
    private void send(WriteNoteActivity note) throws Exception {
        ((EditText) note.findViewById(R.id.write_exp_title_et)).setText("第一天");
        ((EditText) note.findViewById(R.id.write_exp_content_et)).setText("今天做完了双眼皮手术，有点肿，医生说一周后拆线，记录一下");
        ((RatingBar) note.findViewById(R.id.room_ratingbar1)).setRating(5);
        ((RatingBar) note.findViewById(R.id.room_ratingbar2)).setRating(5);
        ((RatingBar) note.findViewById(R.id.room_ratingbar3)).setRating(5);
        // Queued before the tap that sends the entry.
        program.answer("forum", "postask", POSTED);
        program.click(note.findViewById(R.id.common_top_bar_right));
    }

    @Test
    public void aNewDiarysVoucherThatFailsToGoUpCanBePickedAgain() throws Exception {
        WriteNoteActivity note = newDiaryEntry();
        // The upload token is lost: Qiniu refuses the voucher
        Cfg.saveStr(note, "qiniutoken", "");
        pickVoucher(note, picture());
        assertNull(upload());

        android.view.View voucher = note.findViewById(R.id.click_consumer_certificate);
        // After the failure the voucher row can be tapped again and no longer shows its uploading
        // text.
        assertTrue(voucher.isClickable());
        assertFalse(PostsProgram.shown(voucher).toString(), PostsProgram.shown(voucher).contains("上传中"));
    }

    @Test
    public void aNewDiaryWhoseSecondVoucherFailsToGoUpIsSentWithoutAVoucher() throws Exception {
        WriteNoteActivity note = newDiaryEntry();
        File first = picture();
        File second = new File(first.getParent(), "p2.png");
        // A second file so the two vouchers have different paths.
        java.nio.file.Files.copy(first.toPath(), second.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The first voucher goes up; the second is refused, the upload token being lost
        pickVoucher(note, first);
        // The token is cleared only after the first voucher went up, so only the second fails.
        Cfg.saveStr(note, "qiniutoken", "");
        pickVoucher(note, second);

        send(note);
        Map<String, String> sent = program.sent("forum", "postask");
        assertEquals("第一天", sent.get("title"));
        // The entry is still sent, with no consumer_voucher field at all.
        assertNull(sent.get("consumer_voucher"));
    }

    @Test
    public void aDiaryEntryForADiaryWithoutASurgeryDateIsSentWithTodaysDate() throws Exception {
        // An empty sharetime means the diary has no surgery date.
        WriteNoteActivity note = diaryEntry("");
        send(note);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The sent date is year-month-day with no zero padding, so the fifth day of the third
        // month ends in "-3-5"; Calendar months start at 0, hence the +1.
        assertEquals(today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-"
                + today.get(java.util.Calendar.DAY_OF_MONTH), program.sent("forum", "postask").get("sharetime"));
    }

    @Test
    public void aDiaryEntrysPickerClosedWithNothingChosenUploadsNothing() throws Exception {
        WriteNoteActivity note = diaryEntry("1700000000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.GridView grid = note.findViewById(R.id.noScrollgridview3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker comes back OK but with an empty path list.
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", new ArrayList<String>()));
        program.follow();
        // Nothing goes up and the editor stays open.
        assertNull(upload());
        assertFalse(note.isFinishing());
    }

    @Test
    public void aDiaryEntryWithTwoPicturesUploadsBothAndSendsThem() throws Exception {
        WriteNoteActivity note = diaryEntry("1700000000");
        ((EditText) note.findViewById(R.id.write_exp_title_et)).setText("第四十天");
        ((EditText) note.findViewById(R.id.write_exp_content_et)).setText("术后第四十天，完全消肿了，正面和侧面都拍了照片给大家看看");
        ((RatingBar) note.findViewById(R.id.room_ratingbar1)).setRating(4);
        ((RatingBar) note.findViewById(R.id.room_ratingbar2)).setRating(5);
        ((RatingBar) note.findViewById(R.id.room_ratingbar3)).setRating(5);

        // Two pictures from the gallery through the grid's add cell
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = picture();
        File second = new File(first.getParent(), "p2.png");
        // A copy of the first picture under another name, so two paths are picked.
        java.nio.file.Files.copy(first.toPath(), second.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        android.widget.GridView grid = note.findViewById(R.id.noScrollgridview3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(first.getPath());
        paths.add(second.getPath());
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        // Both pictures go up right after the choice.
        program.follow();
        List<String> keys = new ArrayList<>();
        // Collects every upload key in request order, unlike upload(), which keeps only the last.
        for (ApiServer.Request r : program.server.requests()) {
            if ("/".equals(r.path)) {
                keys.add(r.params.get("key"));
            }
        }
        assertEquals(2, keys.size());

        program.answer("forum", "postask", POSTED);
        program.click(note.findViewById(R.id.common_top_bar_right));
        // The sent images keep the upload order.
        JSONArray images = new JSONArray(program.sent("forum", "postask").get("image"));
        assertEquals(2, images.length());
        assertEquals(keys.get(0), images.getJSONObject(0).getString("img"));
        assertEquals(keys.get(1), images.getJSONObject(1).getString("img"));
        // The success tip shows and the new entry opens
        android.view.View tip = ShadowToast.getLatestToast().getView().findViewById(R.id.tips_icon);
        assertEquals(R.drawable.tips_submit_success2x, shadowOf(tip.getBackground()).getCreatedFromResId());
        assertTrue(note.isFinishing());
        program.last(DiariesAndPostsActivity.class);
    }

    @Test
    public void anEnrolmentNeedsTheGenderAndSendsTheFormAfterThePost() throws Exception {
        program = new PostsProgram(true);
        // cateid "6001" becomes the form's id; moban "1" is passed as given.
        program.open(new Intent(program.top(), EnrolPageActivity647.class).putExtra("cateid", "6001").putExtra("moban", "1"));
        EnrolPageActivity647 enrol = program.last(EnrolPageActivity647.class);
        pickPicture(enrol);
        publish(enrol, "想做双眼皮", "眼皮有点肿，想改善一下，希望被选中");
        // The gender check runs before a post is created.
        assertEquals("请选择性别", PostsProgram.toast());

        // Choosing the girl button sends sex "2".
        program.click(enrol.findViewById(R.id.enrol_gender_girl));
        ((EditText) enrol.findViewById(R.id.enrol_name)).setText("小鹿");
        ((EditText) enrol.findViewById(R.id.enrol_phone)).setText("13800000000");
        program.answer("forum", "postask", POSTED);
        // Both answers are queued: the post goes first, then the form with the post's id.
        program.answer("active", "activitynew", "{'code':'1','message':'报名成功','data':''}");
        program.click(enrol.findViewById(R.id.common_top_bar_right));
        Map<String, String> form = program.sent("active", "activitynew");
        assertEquals("6001", form.get("id"));
        // post_id is the _id "901" returned for the post.
        assertEquals("901", form.get("post_id"));
        assertEquals("2", form.get("sex"));
        assertEquals("13800000000", form.get("phone"));
        assertTrue(enrol.isFinishing());
    }

    @Test
    public void anEnrolmentWithoutTheNameCreatesNoPost() throws Exception {
        program = new PostsProgram(true);
        program.open(new Intent(program.top(), EnrolPageActivity647.class).putExtra("cateid", "6001").putExtra("moban", "1"));
        EnrolPageActivity647 enrol = program.last(EnrolPageActivity647.class);
        pickPicture(enrol);
        program.click(enrol.findViewById(R.id.enrol_gender_girl));
        ((EditText) enrol.findViewById(R.id.enrol_phone)).setText("13800000000");
        program.answer("forum", "postask", POSTED);
        publish(enrol, "想做双眼皮", "眼皮有点肿，想改善一下，希望被选中");
        // A missing name stops the send with this toast and no post request, even with a picture
        // and gender chosen.
        assertEquals("姓名或手机号不能为空", PostsProgram.toast());
        assertNull(program.sent("forum", "postask"));
    }

    @Test
    public void aProjectLabelChosenForAPostIsShownAndSentAsItsCategory() throws Exception {
        WriteSuibianLiaoActivity647 write = (WriteSuibianLiaoActivity647) choose(R.id.send_to_posts_suibian);
        // A label tree of one group holding the label with id "21"; queued before the label row is
        // tapped.
        program.answer("bbs", "diarytagtree", "{'code':'1','message':'','data':[{'id':'1','name':'眼部','list':[{'id':'21',"
                + "'name':'双眼皮','img':'','level':'2','list':[{'id':'211','name':'全切双眼皮','level':'3'}]}]}]}");
        // The first child of post_note_label opens the label screen.
        program.click(((ViewGroup) write.findViewById(R.id.post_note_label)).getChildAt(0));
        MakeNewNoteActivity2 labels = program.last(MakeNewNoteActivity2.class);
        assertTrue(PostsProgram.shown(labels).contains("双眼皮"));
        // The right title selects the label and the top bar's right button confirms and closes the
        // screen.
        program.click(labels.findViewById(R.id.tv_right_title));
        program.click(labels.findViewById(R.id.common_top_bar_right));
        assertTrue(labels.isFinishing());
        // The label screen's result goes back to the editor, which then shows the label.
        program.returnResult(write, labels);

        assertTrue(PostsProgram.shown(write).contains("双眼皮"));
        pickPicture(write);
        program.answer("forum", "postask", POSTED);
        publish(write, "鼻子恢复一个月", "分享一下这一个月的恢复过程，消肿很快，效果自然");
        // The chosen label's id is put in front of the default "0,1090".
        assertEquals("21,0,1090", program.sent("forum", "postask").get("cateid"));
    }

    @Test
    public void theDiaryOwnerSeesTheRecoveryAlbumAndMustPickACoverToSave() throws Exception {
        program = new PostsProgram(true);
        // user_id equals PostsProgram.USER, so the signed-in user owns this diary and gets the
        // save button; the one picture has is_cover false.
        program.answer("forum", "diaryimglist", "{'code':'1','message':'','data':{'taoData':[],'data':[{'id':'600','title':'我的双眼皮日记',"
                + "'user_id':'" + PostsProgram.USER + "','surgeryafterdays':'0','pic':[{'img':'http://127.0.0.1/img/b1.jpg','width':'300',"
                + "'height':'400','weight':'1','pic_id':'1','is_video':'0','is_cover':false}]},{'id':'601','title':'术后第7天','user_id':'"
                + PostsProgram.USER + "','surgeryafterdays':'7','pic':[]}]}}");
        program.open(new Intent(program.top(), PostoperativeRecoveryActivity.class).putExtra("diary_id", "600"));

        PostoperativeRecoveryActivity album = program.last(PostoperativeRecoveryActivity.class);
        // The album asks for the diary it was opened for.
        assertEquals("600", program.sent("forum", "diaryimglist").get("id"));
        List<String> shown = PostsProgram.shown(album);
        assertTrue(shown.toString(), shown.contains("我的双眼皮日记") && shown.contains("术后第7天") && shown.contains("保存"));
        program.click(album.findViewById(R.id.common_top_bar_right));
        // Saving with no cover chosen is refused with this toast.
        assertEquals("请选择一张封面", PostsProgram.toast());
    }

    @Test
    public void theRecoveryAlbumAsksForTheDiaryItWasOpenedFor() throws Exception {
        program = new PostsProgram(true);
        // The other album screen asks for the same diary id.
        program.open(new Intent(program.top(), RecoveryAlbumActivity.class).putExtra("diary_id", "600"));
        assertEquals("600", program.sent("forum", "diaryimglist").get("id"));
    }

    @Test
    public void aPicturePickedForTheSideSlotGoesIntoTheSideSlot() throws Exception {
        program = new PostsProgram(true);
        program.answer("forum", "diaryimglist", "{'code':'1','message':'','data':{'taoData':[],'data':[{'id':'600','title':'我的双眼皮日记',"
                + "'user_id':'" + PostsProgram.USER + "','surgeryafterdays':'0','pic':[]}]}}");
        program.open(new Intent(program.top(), PostoperativeRecoveryActivity.class).putExtra("diary_id", "600"));
        PostoperativeRecoveryActivity album = program.last(PostoperativeRecoveryActivity.class);
        // The gallery holds one picture; camera and storage allowed before
        final String path = picture().getPath();
        // The media provider answers any query with one row whose first value is the picture's
        // path, so the gallery lists that picture.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
                android.database.MatrixCursor images = new android.database.MatrixCursor(columns);
                images.addRow(new Object[]{path});
                return images;
            }
            @Override public String getType(android.net.Uri uri) { return null; }
            @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
            @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
            @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Tapping the side slot opens the gallery for that slot.
        program.click(album.findViewById(R.id.postoperative_side_click));
        ImagesSelectorActivity gallery = program.last(ImagesSelectorActivity.class);
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.GridView) picker.getChildAt(1)).performItemClick(null, 0, 0);
        program.click(picker.getChildAt(0));
        program.returnResult(album, gallery);

        // The side slot's add control hides once it holds the picture, while the front slot's
        // stays visible.
        assertEquals(android.view.View.GONE, album.findViewById(R.id.postoperative_side_click).getVisibility());
        assertEquals(android.view.View.VISIBLE, album.findViewById(R.id.postoperative_front_click).getVisibility());
    }

    @Test
    public void aVideoAddressAsksFirstOffWifiAndThenPlaysTheVideo() throws Exception {
        // Signed out; opening the video address first shows a dialog about not being on wifi.
        program = new PostsProgram(false);
        program.url("https://player.site.example/v/1.mp4");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(PostsProgram.shown(ask.getWindow().getDecorView()).contains("您当前处于非wifi下，确定继续浏览该视频？"));
        // Confirming the dialog opens the player.
        program.click(ask.findViewById(R.id.confirm_btn1_edit));

        VideoPlayerActivity player = program.last(VideoPlayerActivity.class);
        android.widget.VideoView video = player.findViewById(R.id.vv_viodeo_player);
        // The player's VideoView is given the same address that was opened.
        assertEquals("https://player.site.example/v/1.mp4", String.valueOf(shadowOf(video).getVideoURIString()));
    }
}
