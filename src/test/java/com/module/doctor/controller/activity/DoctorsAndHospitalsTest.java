/*
 * Drives the doctor and hospital screens of the running program under Robolectric, on a screen
 * 1600dp tall. Before each test a fresh ProgramRun gets canned server answers for a doctor's
 * services, diaries and posts. Tests add or replace answers, start the run, and open screens by
 * routed links, clicks or typed search words. They then check what each screen shows through
 * ProgramRun.shown and what parameters went out through run.sent. Where a request must not have
 * been made, the tests assert null from run.sent. openDoctor is the usual entry: it serves a
 * doctor header built by doctor(), starts the run and opens doctor 88 by link.
 */
package com.module.doctor.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.module.ProgramRun;
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.activity.MapHospitalWebActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.controller.activity.CommunityTest;
import com.module.home.controller.activity.MapModeActivity;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.activity.YueMingYiActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Doctors and hospitals: a doctor's page with its services, diaries and posts and the
 * pages it opens, following a doctor, the booking form, a hospital's page and the links in it, the
 * doctor and hospital lists, the famous-doctor page and the map of search results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DoctorsAndHospitalsTest {

    /**
     * The common start of a successful reply, code "1". Users append the data value and then close
     * the outer brace themselves, as SERVICES does with "]}".
     */
    private static final String OK = "{\"code\":\"1\",\"message\":\"\",\"data\":";
    /**
     * One post or diary row with a %s title and every other field fixed, so String.format needs
     * only the title.
     */
    private static final String POST = "{\"q_id\":\"701\",\"user_id\":\"88\",\"user_name\":\"王明\",\"user_img\":\"\",\"title\":\"%s\",\"url\":\"\","
            + "\"appmurl\":\"\",\"time\":\"1天前\",\"view_num\":\"50\",\"answer_num\":\"3\",\"shareNum\":\"3\",\"picRule\":\"0\",\"after_day\":\"0\","
            + "\"is_follow_user\":\"0\",\"askorshare\":\"1\",\"cashback\":{\"is_cashback\":\"0\"},\"pic\":[],\"tag\":[]}";
    private static final String SERVICES = OK + "[{\"_id\":\"7001\",\"title\":\"全切双眼皮\",\"subtitle\":\"自然宽窄\",\"price_discount\":\"3980\","
            + "\"member_price\":\"-1\",\"hos_name\":\"星河医疗美容医院\",\"doc_name\":\"王明\",\"img\":\"\",\"feeScale\":\"/次\",\"rate\":\"4.9\","
            + "\"specialPrice\":\"0\",\"shixiao\":\"0\",\"is_fanxian\":\"0\",\"promotion\":[],\"price_range_max\":\"0\"}]}";

    private ProgramRun run;

    @Before
    public void serve() throws Exception {
        run = new ProgramRun();
        run.server.answer("doctor", "usertao", SERVICES);
        run.server.answer("doctor", "usershare", OK + "[" + String.format(POST, "双眼皮第三十天") + "]}");
        run.server.answer("doctor", "userpost", OK + "[" + String.format(POST, "双眼皮术后护理要点") + "]}");
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Builds the doctor header reply. sixin "1" gives the invited layout. cooperation "1" turns
     * booking off, while "2" allows it. The header also carries one-item sharelist and postlist
     * arrays, the counts shareNum 12 and postNum 6, hospital_id 3001 and hos_userid 501, which
     * later tests expect to see sent or shown.
     */
    private static String doctor(String sixin, String cooperation) {
        return OK + "{\"doctor_name\":\"王明\",\"title\":\"主任医师\",\"work_year\":\"12\",\"hospital_id\":\"3001\",\"hos_userid\":\"501\","
                + "\"hospital_name\":[\"星河医疗美容医院\"],\"img\":\"\",\"big_img\":\"\",\"desc\":\"擅长眼部整形\",\"persign\":\"\",\"po\":\"主任\","
                + "\"sixin\":\"" + sixin + "\",\"cooperation\":\"" + cooperation + "\",\"is_rongyun\":\"1\",\"tel\":\"\",\"coverp\":\"0\","
                + "\"attention\":\"4\",\"ardent\":\"3\",\"taoNum\":\"4\",\"shareNum\":\"12\",\"postNum\":\"6\","
                + "\"sharelist\":[" + String.format(POST, "眼综合口碑") + "],\"postlist\":[" + String.format(POST, "医生说双眼皮") + "]}}";
    }

    /** A link the program routes (WebUrlTypeUtil), followed from the running program. */
    private void openLink(String url) throws Exception {
        // The router is bound to the second screen the run reached, so run.start() must have been
        // called first.
        WebUrlTypeUtil.getInstance(run.reached.get(1)).urlToApp(url);
        run.screens.follow();
    }

    private DoctorDetailsActivity592 openDoctor(String sixin, String cooperation) throws Exception {
        // The userinfo answer is registered before start, so it is in place when the doctor page
        // asks for its header.
        run.server.answer("doctor", "userinfo", doctor(sixin, cooperation));
        run.start();
        openLink("https://m.site.example/doctor/88.html");
        return run.last(DoctorDetailsActivity592.class);
    }

    @Test
    public void aDoctorsLinkOpensTheirPageWithServicesDiariesAndPosts() throws Exception {
        DoctorDetailsActivity592 page = openDoctor("0", "2");
        List<String> shown = ProgramRun.shown(page);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("医生主页", "王明", "星河医疗美容医院", "擅长眼部整形",
                "<全切双眼皮> 自然宽窄", "双眼皮第三十天", "双眼皮术后护理要点", "预约TA", "向TA提问")));
        assertFalse("three services or fewer need no 'see all'", shown.contains("查看全部4个服务"));
        // Id 88 comes from the path doctor/88.html and is sent to both the header request and the
        // services request.
        assertEquals("88", run.sent("doctor", "userinfo").get("id"));
        assertEquals("88", run.sent("doctor", "usertao").get("id"));

        // The booking form gets hosid 3001 and po from the header, and docid from the link.
        run.click(page.findViewById(R.id.doc_detail_to_question_bt));
        Intent booking = run.last(WantBeautifulActivity548.class).getIntent();
        assertEquals("3001", booking.getStringExtra("hosid"));
        assertEquals("88", booking.getStringExtra("docid"));
        assertEquals("主任", booking.getStringExtra("po"));
    }

    @Test
    public void aDoctorWithMoreThanThreeServicesShowsThreeAndOpensTheRest() throws Exception {
        // Takes the text between the first [ and the last ] of SERVICES, which is the single
        // service object. The test then serves four copies with different titles.
        String service = SERVICES.substring(SERVICES.indexOf('[') + 1, SERVICES.lastIndexOf(']'));
        run.server.answer("doctor", "usertao", OK + "[" + service + "," + service.replace("全切双眼皮", "开眼角") + ","
                + service.replace("全切双眼皮", "隆鼻") + "," + service.replace("全切双眼皮", "水光针") + "]}");
        DoctorDetailsActivity592 page = openDoctor("0", "2");
        List<String> shown = ProgramRun.shown(page);
        // Only the first three services are listed, and the link counts all four. The fourth title
        // must not appear on the doctor page.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("<开眼角> 自然宽窄", "<隆鼻> 自然宽窄", "查看全部4个服务")));
        assertFalse(shown.toString(), shown.contains("<水光针> 自然宽窄"));
        View more = page.findViewById(R.id.tao_list_more_ly);
        assertEquals(View.VISIBLE, more.getVisibility());
        run.click(more);
        DocDeTaoListActivity all = run.last(DocDeTaoListActivity.class);
        assertEquals("88", all.getIntent().getStringExtra("docid"));
        // The list screen opened by the more row holds all four served rows.
        assertEquals("the whole list", 4, ((ListView) all.findViewById(R.id.bar_only_list_view)).getCount());
    }

    @Test
    public void anInvitedDoctorOffersConsultingAndOpensAllTheirReviewsAndPosts() throws Exception {
        // sixin "1" selects the invited layout. Its review and post lists come from the header's
        // sharelist and postlist, so usershare is never requested, and its see-all labels use the
        // counts 12 and 6.
        DoctorDetailsActivity592 page = openDoctor("1", "2");
        List<String> shown = ProgramRun.shown(page);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("安颜特邀医生", "咨询", "主任医师,从业12年",
                "眼综合口碑", "医生说双眼皮", "查看全部12个评价 >", "查看全部6个发表 >")));
        assertNull("the invited layout takes its lists from the header", run.sent("doctor", "usershare"));

        // The posts more row opens DoctorSaidActivity, which requests userpost for doctor 88. The
        // reviews more row opens the diary list for the same doctor.
        run.click(page.findViewById(R.id.teyao_fabiao_more_rly));
        assertTrue(ProgramRun.shown(run.last(DoctorSaidActivity.class)).contains("双眼皮术后护理要点"));
        assertEquals("88", run.sent("doctor", "userpost").get("id"));
        run.click(page.findViewById(R.id.teyao_share_more_rly));
        assertEquals("88", run.last(DocDeRijiListActivity.class).getIntent().getStringExtra("docid"));
        assertTrue(ProgramRun.shown(run.last(DocDeRijiListActivity.class)).contains("双眼皮第三十天"));
    }

    @Test
    public void aDoctorWhoTakesNoBookingsSaysSoAndTheButtonStaysOff() throws Exception {
        // With cooperation "1" the booking button text says it is not open and the button is not
        // clickable.
        DoctorDetailsActivity592 page = openDoctor("0", "1");
        Button book = page.findViewById(R.id.doc_detail_to_question_bt);
        assertEquals("预约TA（未开通）", book.getText().toString());
        assertFalse(book.isClickable());
    }

    @Test
    public void aDoctorTheServerCannotGiveAsksForNoLists() throws Exception {
        // A reply with code "0" and empty data: no header title is shown, and neither the services
        // nor the diaries are ever requested.
        run.server.answer("doctor", "userinfo", "{\"code\":\"0\",\"message\":\"no such doctor\",\"data\":\"\"}");
        run.start();
        openLink("https://m.site.example/doctor/88.html");
        List<String> shown = ProgramRun.shown(run.last(DoctorDetailsActivity592.class));
        assertFalse(shown.toString(), shown.contains("医生主页"));
        assertNull(run.sent("doctor", "usertao"));
        assertNull(run.sent("doctor", "usershare"));
    }

    @Test
    public void theConsultButtonOfADoctorTheServerCannotGiveOpensNothing() throws Exception {
        run.server.answer("doctor", "userinfo", "{\"code\":\"0\",\"message\":\"no such doctor\",\"data\":\"\"}");
        run.start();
        openLink("https://m.site.example/doctor/88.html");
        DoctorDetailsActivity592 page = run.last(DoctorDetailsActivity592.class);
        // The click must leave the same doctor page as the result and the page must not finish, so
        // the consult button led nowhere.
        assertEquals(page, run.click(page.findViewById(R.id.doc_detail_to_yuyue_bt)));
        assertFalse(page.isFinishing());
    }

    @Test
    public void linksInTheDoctorsPageOpenCasesQuestionsAndPostsUnderTheServersName() throws Exception {
        // A case with three pictures, used by the type 4 link further down.
        run.server.answer("usernew", "share", OK + "{\"title\":\"眼综合案例\",\"content\":\"术后三月\",\"pic\":[{\"img\":\"a\"},{\"img\":\"b\"},{\"img\":\"c\"}]}}");
        DoctorDetailsActivity592 page = openDoctor("0", "2");
        WebView web = ProgramRun.webView(page);

        // The type codes used here: 5 opens the case list and 7 the doctor's questions, both
        // loading the given address. 5431 opens the doctor's posts, and 4 opens a case page.
        run.followLink(web, "type:eq:5:and:link:eq:https://m.site.example/case/list/5/");
        assertEquals("https://m.site.example/case/list/5/", shadowOf(ProgramRun.webView(run.last(CaseListActivity.class))).getLastLoadedUrl());
        run.followLink(web, "type:eq:7:and:link:eq:https://m.site.example/ask/doc/88/");
        assertEquals("https://m.site.example/ask/doc/88/", shadowOf(ProgramRun.webView(run.last(DocQueListWebActivity.class))).getLastLoadedUrl());
        // The link came with no name; the page's own header gave it
        run.followLink(web, "type:eq:5431");
        DocBbsListActivity posts = run.last(DocBbsListActivity.class);
        assertEquals("王明", posts.getIntent().getStringExtra("docname"));
        assertTrue(ProgramRun.shown(posts).toString(), ProgramRun.shown(posts).containsAll(Arrays.asList("王明的帖子", "双眼皮术后护理要点")));

        // Type 4 with id 55: the case page requests usernew/share with id 55 and shows the served
        // title and content.
        run.followLink(web, "type:eq:4:and:id:eq:55:and:hosid:eq:3001");
        assertEquals("55", run.sent("usernew", "share").get("id"));
        CaseFinalPageActivity kase = run.last(CaseFinalPageActivity.class);
        assertTrue(ProgramRun.shown(kase).containsAll(Arrays.asList("眼综合案例", "术后三月")));
        // Tapping the second of three pictures opens the viewer at 2/3: child index 1 is shown
        // one-based, out of the picture count.
        run.click(((ViewGroup) kase.findViewById(R.id.case_final_pics)).getChildAt(1));
        assertEquals("2/3", ((TextView) run.last(HosImagShowActivity.class).findViewById(R.id.photo_page_number_tv)).getText().toString());
    }

    @Test
    public void theCaseListsLoadingDialogClosesWhenThePageHasLoaded() throws Exception {
        run.start();
        // The case list is opened directly with its link extra. Its loading dialog shows at once
        // and must close when the web client's onPageFinished runs for the loaded address.
        CaseListActivity cases = run.open(new Intent().putExtra("link", "https://m.site.example/case/list/5/"), CaseListActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebView web = ProgramRun.webView(cases);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void followingADoctorShowsTheServersStateAndTellsTheHospital() throws Exception {
        // A uid and a saved phone number are set before the doctor page opens. The follow state is
        // then checked with type 1, and the server's folowing "0" leaves the unfollowed label.
        Utils.setUid("5");
        Cfg.saveStr(ProgramRun.app(), "isphone", "13800000000");
        run.server.answer("usernew", "isfollowing", OK + "{\"folowing\":\"0\"}}");
        run.server.answer("usernew", "following", "{\"code\":\"1\",\"message\":\"关注成功\",\"data\":{\"is_following\":\"1\"}}");
        DoctorDetailsActivity592 page = openDoctor("0", "2");
        assertEquals("1", run.sent("usernew", "isfollowing").get("type"));
        TextView state = page.findViewById(R.id.doc_center_fans1);
        assertEquals("关注", state.getText().toString());

        // Following sends objid 88, and is_following "1" in the reply switches the label. Two chat
        // requests then go out: autosend with pos 8 and the header's hospital id 3001, and
        // autosendtoymt with its hos_userid 501.
        run.click(page.findViewById(R.id.doc_fans1));
        assertEquals("88", run.sent("usernew", "following").get("objid"));
        assertEquals("已关注", state.getText().toString());
        assertEquals("8", run.sent("chat", "autosend").get("pos"));
        assertEquals("3001", run.sent("chat", "autosend").get("hos_id"));
        assertEquals("501", run.sent("chat", "autosendtoymt").get("obj_id"));
    }

    @Test
    public void theBookingFormWantsAProjectAndACityBeforeItSendsAndClosesOnSuccess() throws Exception {
        // A tag tree with part 3 and one child 31; both ids are expected in the submitted form.
        run.server.answer("board", "tagtree", OK + "[{\"_id\":\"3\",\"name\":\"眼部\",\"list\":[{\"_id\":\"31\",\"name\":\"双眼皮\"}]}]}");
        run.server.answer("usernew", "beautify", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.server.answer("usernew", "beautyverifycode", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.click(openDoctor("0", "2").findViewById(R.id.doc_detail_to_question_bt));
        WantBeautifulActivity548 form = run.last(WantBeautifulActivity548.class);
        ((TextView) form.findViewById(R.id.order_name_et)).setText("李");
        ((TextView) form.findViewById(R.id.order_phone_number_et)).setText("13800000000");
        // Tapping the verification row sends beautify with the typed name. The code field is
        // filled in only after that.
        run.click(form.findViewById(R.id.yanzheng_code_rly));
        assertEquals("李", run.sent("usernew", "beautify").get("name"));
        ((TextView) form.findViewById(R.id.order_phone_code_et)).setText("1234");

        // Checks run in this order: project first, then city. No beautyverifycode request goes out
        // until both are chosen.
        run.click(form.findViewById(R.id.write_que_sumbit_bt));
        assertEquals("请选择你想整的项目", ProgramRun.toast());
        run.click(form.findViewById(R.id.self_my_daijingjuan));
        run.click(choose());
        run.click(form.findViewById(R.id.write_que_sumbit_bt));
        assertEquals("请选择意向城市", ProgramRun.toast());
        assertNull(run.sent("usernew", "beautyverifycode"));

        run.click(form.findViewById(R.id.self_yixiang_rly));
        run.click(choose());
        run.click(form.findViewById(R.id.write_que_sumbit_bt));
        Map<String, String> sent = run.sent("usernew", "beautyverifycode");
        assertEquals("3", sent.get("partid"));
        assertEquals("31", sent.get("two_part_id"));
        // With the city picker's first entry taken, intention_city is sent as "0".
        assertEquals("0", sent.get("intention_city"));
        assertEquals("1234", sent.get("code"));
        assertEquals("88", sent.get("docid"));
        // A successful submit finishes the form.
        assertTrue(form.isFinishing());
    }

    // The picker on show takes its first choice
    private static View choose() {
        // Clicks the last child of the dialog's content root. The helper depends on the picker's
        // layout keeping its confirming control in that place.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void aHospitalsLinkOpensItsPageAndItsLinksOpenReviewsAndTheMap() throws Exception {
        run.start();
        openLink("https://m.site.example/hospital/3001.html");
        HosDetailActivity hospital = run.last(HosDetailActivity.class);
        WebView web = ProgramRun.webView(hospital);
        // The hospital page's address contains the id, and the cooperation request carries hosid
        // 3001.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("3001"));
        assertEquals("3001", run.sent("hospital", "cooperation").get("hosid"));

        // Type 534 hands the relative path to the comment screen unchanged in its url extra. That
        // screen's web view loads it with a host in front, so only the ending is checked.
        run.followLink(web, "type:eq:534:and:link:eq:/hospital/comment/id/3001/");
        assertEquals("/hospital/comment/id/3001/", run.last(HosCommentActivity.class).getIntent().getStringExtra("url"));
        assertTrue(shadowOf(ProgramRun.webView(run.last(HosCommentActivity.class))).getLastLoadedUrl().endsWith("/hospital/comment/id/3001/"));
        // Type 541 with hosid 3001 opens the map web screen, whose address must contain the id.
        run.followLink(web, "type:eq:541:and:hosid:eq:3001");
        String map = shadowOf(ProgramRun.webView(run.last(MapHospitalWebActivity.class))).getLastLoadedUrl();
        assertTrue(map, map.contains("3001"));
    }

    @Test
    public void theHospitalPagesListLinkOpensHospitalsAndSwitchesToDoctors() throws Exception {
        run.server.answer("hospital", "list", OK + "[{\"hos_id\":\"3001\",\"hos_name\":\"星河医疗美容医院\",\"address\":\"徐汇区\",\"img\":\"\"}]}");
        run.server.answer("doctor", "list", OK + "[{\"user_id\":\"88\",\"username\":\"王明\",\"title\":\"主任医师\",\"hspital_name\":\"星河医疗美容医院\",\"img\":\"\"}]}");
        run.start();
        openLink("https://m.site.example/hospital/3001.html");
        // Type 6006 opens the doctor and hospital tabs on tab 1, the hospital list, which requests
        // the list with city 全国.
        run.followLink(ProgramRun.webView(run.last(HosDetailActivity.class)), "type:eq:6006");
        TabDocAndHosListActivity lists = run.last(TabDocAndHosListActivity.class);
        assertEquals(1, lists.tabHost.getCurrentTab());
        assertEquals("全国", run.sent("hospital", "list").get("city"));
        TabHosListFragActivity hospitals = run.last(TabHosListFragActivity.class);
        assertTrue(ProgramRun.shown(hospitals).contains("星河医疗美容医院"));
        ListView list = hospitals.findViewById(R.id.tab_doc_hos_list);
        // A click on the first row, followed by run.screens.follow(), opens hospital 3001.
        list.performItemClick(list.getChildAt(0), 0, 0);
        run.screens.follow();
        assertEquals("3001", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));

        // The doctor radio button switches to tab 0, shows docLine and lists the served doctor.
        run.click(lists.findViewById(R.id.tab_doc_select_rbt));
        assertEquals(0, lists.tabHost.getCurrentTab());
        assertEquals(View.VISIBLE, lists.docLine.getVisibility());
        assertTrue(ProgramRun.shown(run.last(TabDocListFragActivity.class)).contains("王明"));
    }

    @Test
    public void theHospitalsDoctorListOpensADoctorUnderTheNameInItsLink() throws Exception {
        run.server.answer("doctor", "userinfo", doctor("0", "2"));
        run.start();
        // Nothing in the program starts this screen; it is opened as its own code expects
        run.open(new Intent(ProgramRun.app(), HosDocListActivity.class).putExtra("url", "/hospital/doctor/id/3001/"));
        WebView web = ProgramRun.webView(run.last(HosDocListActivity.class));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/hospital/doctor/id/3001/"));
        // The docname is already percent-encoded in the link and must arrive decoded in docName.
        // Id 88 is the one sent for the header.
        run.followLink(web, "type:eq:1:and:id:eq:88:and:docname:eq:%E7%8E%8B%E6%98%8E");
        assertEquals("王明", run.last(DoctorDetailsActivity592.class).getIntent().getStringExtra("docName"));
        assertEquals("88", run.sent("doctor", "userinfo").get("id"));
    }

    @Test
    public void theFamousDoctorsPageOpensTheDoctorsItLinksTo() throws Exception {
        run.server.answer("doctor", "userinfo", doctor("0", "2"));
        run.start();
        openLink("https://m.site.example/mingyi/");
        YueMingYiActivity famous = run.last(YueMingYiActivity.class);
        assertTrue(ProgramRun.shown(famous).contains("约名医"));
        // A plain doctor address tapped in the famous-doctor page opens doctor 88 by its path id,
        // with the served header shown.
        run.followLink(ProgramRun.webView(famous), "https://m.site.example/doctor/88.html");
        assertEquals("88", run.last(DoctorDetailsActivity592.class).getIntent().getStringExtra("docId"));
        assertTrue(ProgramRun.shown(run.last(DoctorDetailsActivity592.class)).contains("王明"));
    }

    @Test
    public void theMapOfFoundHospitalsCountsThemAndSortsAgainFromTheFirstPage() throws Exception {
        // Two hospitals are served, and only the second has a hospital_top desc, which must be
        // shown. The count label reads 2 for the two rows.
        run.server.answer("home", "index613", OK + "{\"search_hit_board_id\":\"7\",\"list\":["
                + "{\"hos_id\":\"3001\",\"hos_name\":\"星河医疗美容医院\",\"address\":\"徐汇区\",\"img\":\"\",\"hospital_top\":{\"desc\":\"\"},\"tao\":[]},"
                + "{\"hos_id\":\"3002\",\"hos_name\":\"晨光整形医院\",\"address\":\"静安区\",\"img\":\"\",\"hospital_top\":{\"desc\":\"口碑榜第一\"},\"tao\":[]}]}}");
        run.start();
        // Opened directly through MapModeActivity.invoke from the second reached screen with type
        // "5" and the keyword. The request then carries type 5 and homepagecity 全国.
        MapModeActivity.invoke(run.reached.get(1), "5", "1", "双眼皮", null);
        run.screens.follow();
        MapModeActivity map = run.last(MapModeActivity.class);
        assertEquals("共2家医院", ((TextView) map.findViewById(R.id.tv_count)).getText().toString());
        Map<String, String> sent = run.sent("home", "index613");
        assertEquals("5", sent.get("type"));
        assertEquals("全国", sent.get("homepagecity"));
        assertTrue(ProgramRun.shown(map).containsAll(Arrays.asList("星河医疗美容医院", "晨光整形医院", "口碑榜第一")));

        // Picking a sort option in the sort popup changes the label and requests again with sort 8
        // from page 1. The count stays at 2 because the same answer is served.
        run.click(map.findViewById(R.id.project_sort_pop_rly));
        CommunityTest.tap(run, shadowOf(ProgramRun.app()).getLatestPopupWindow().getContentView(), "评分高");
        assertEquals("评分高", ((TextView) map.findViewById(R.id.project_sort_pop_tv)).getText().toString());
        assertEquals("8", run.sent("home", "index613").get("sort"));
        assertEquals("1", run.sent("home", "index613").get("page"));
        assertEquals("共2家医院", ((TextView) map.findViewById(R.id.tv_count)).getText().toString());
    }

    // The word searched from the home screen's search box
    private SearchAllActivity668 searchFromHome(String word) throws Exception {
        // Starts the run, taps the home search box, and types into the EditText that is the second
        // child of the search top bar. It then fires the IME search action and calls run.follow()
        // before returning the search screen.
        run.start();
        run.click(run.home(), R.id.home_input_edit1_click);
        SearchAllActivity668 search = run.last(SearchAllActivity668.class);
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.activity_search_top)).getChildAt(1);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.follow();
        return search;
    }

    @Test
    public void theSearchResultsMapListsFoundDoctorsAndHospitalsAndARowOpensItsPage() throws Exception {
        // Each found row serves both tabs: a doctor in one and a hospital in the other
        run.server.answer("home", "index613", OK + "{\"list\":["
                + "{\"user_id\":\"88\",\"username\":\"王明\",\"hos_id\":\"3001\",\"hos_name\":\"星河医疗美容医院\",\"img\":\"\",\"hospital_top\":{\"desc\":\"\"},\"tao\":[]},"
                + "{\"user_id\":\"89\",\"username\":\"李华\",\"hos_id\":\"3002\",\"hos_name\":\"晨光整形医院\",\"img\":\"\",\"hospital_top\":{\"desc\":\"\"},\"tao\":[]}]}}");
        SearchAllActivity668 search = searchFromHome("双眼皮");
        View title = search.findViewById(R.id.activity_search_top);

        // For each tab the test picks the tab by its text and opens the map from the title bar. It
        // then checks the keyword carried into the map and taps the second served row by name. The
        // doctor tab must open doctor 89 and the hospital tab hospital 3002.
        String[][] tabs = {{"医生", "李华"}, {"医院", "晨光整形医院"}};
        for (String[] tab : tabs) {
            assertTrue(ProgramRun.click(search.getWindow().getDecorView(), tab[0]));
            run.follow();
            assertTrue(ProgramRun.shown(title).toString(), ProgramRun.shown(title).contains("地图"));
            assertTrue(ProgramRun.click(title, "地图"));
            run.follow();
            MapModeActivity map = run.last(MapModeActivity.class);
            assertEquals("双眼皮", ((TextView) map.findViewById(R.id.search_title_edit)).getText().toString());
            assertTrue(ProgramRun.click(map.findViewById(R.id.rv_vertical), tab[1]));
            run.follow();
        }
        Intent doctor = run.last(DoctorDetailsActivity592.class).getIntent();
        assertEquals("89", doctor.getStringExtra("docId"));
        assertEquals("李华", doctor.getStringExtra("docName"));
        assertEquals("3002", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
    }

    @Test
    public void theSearchResultsMapListsFoundProductsBelowAndARowOpensItsPage() throws Exception {
        // Two products are served inside tao objects. The row is tapped by its highlight_title
        // text, so the map list shows that text.
        run.server.answer("home", "index613", OK + "{\"list\":["
                + "{\"tao\":{\"_id\":\"71\",\"title\":\"热玛吉\",\"highlight_title\":\"热玛吉全脸紧致\",\"price_discount\":\"4999\",\"img\":\"\",\"event_params\":{}}},"
                + "{\"tao\":{\"_id\":\"72\",\"title\":\"超声刀\",\"highlight_title\":\"超声刀提升\",\"price_discount\":\"3999\",\"img\":\"\",\"event_params\":{}}}]}}");
        SearchAllActivity668 search = searchFromHome("双眼皮");
        assertTrue(ProgramRun.click(search.getWindow().getDecorView(), "商品"));
        run.follow();
        assertTrue(ProgramRun.click(search.findViewById(R.id.activity_search_top), "地图"));
        run.follow();
        MapModeActivity map = run.last(MapModeActivity.class);
        // Opened from the products tab, the map request goes out with type 4, and the count label
        // counts the two products.
        assertEquals("4", run.sent("home", "index613").get("type"));
        assertEquals("共2个项目", ((TextView) map.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(ProgramRun.shown(map.findViewById(R.id.rv_vertical)).toString(), ProgramRun.click(map.findViewById(R.id.rv_vertical), "超声刀提升"));
        run.follow();
        assertEquals("72", run.last(TaoDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
