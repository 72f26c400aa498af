/*
 * Robolectric tests walk the settings and help screens through UserPagesRun. The helper starts a
 * session for a uid (null when signed out), answers server calls through run.server.answer, clicks
 * and types into views, and records sent parameters. openSettings is the usual entry. Tests that
 * need extra answers before settings opens (the disturb and versions calls) take those steps by
 * hand. Checks cover text, visibility, saved Cfg values, dialogs, started intents and result
 * codes, and findButton presses a dialog button found by walking the view tree.
 */
package com.module.my.controller.activity;

import static com.module.my.controller.activity.UserPagesRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.module.community.web.WebViewUrlLoading;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Settings and help: the switches, feedback, privacy, the about and agreement pages, the
 * hotline, asking a doctor, the delivery address, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndHelpTest {

    /**
     * stop calls run.stop without a check, so every test must assign run, either itself or through
     * openSettings.
     */
    private UserPagesRun run;

    @After
    public void stop() {
        run.stop();
    }

    /**
     * The run has to start first because the server belongs to it, and the user-info answer must
     * be in place before the click that opens settings.
     */
    private SelfSettingActivity openSettings(String uid) throws Exception {
        run = UserPagesRun.start(uid);
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.click(run.myPage(), R.id.self_setting);
        return run.last(SelfSettingActivity.class);
    }

    @Test
    public void settingsShowTheSwitchesTurnOffTheNightQuietAndLogOut() throws Exception {
        run = UserPagesRun.start("85");
        // The disturb answer comes before settings opens. The opening request goes with flag 1,
        // and with type 2 in the answer the row reads off.
        run.server.answer("message", "disturb", "{\"code\":\"1\",\"message\":\"已开启\",\"data\":{\"type\":\"2\"}}");
        run.server.answer("message", "versions", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"ver\":\"7.3.9.0\",\"url\":\"\"}}");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.click(run.myPage(), R.id.self_setting);
        SelfSettingActivity settings = run.last(SelfSettingActivity.class);
        assertEquals("版本： 738", text(settings, R.id.setting_jiance_tv));
        assertEquals("已关闭", text(settings, R.id.setting_if_kaiqi_darao));
        assertEquals("1", run.sent("message", "disturb").get("flag"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_jiance_new_iv2).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit_login_bt).getVisibility());

        // The switch screen opens in the off state, with the close icon shown and the open icon
        // hidden.
        run.click(settings, R.id.set_switch_bother_rly);
        SwitchBotherMeActivity bother = run.last(SwitchBotherMeActivity.class);
        assertEquals(View.VISIBLE, bother.findViewById(R.id.bother_close_iv).getVisibility());
        assertEquals(View.GONE, bother.findViewById(R.id.bother_open_iv).getVisibility());
        // Turning it on sends flag 2, type 1 and the uid, then closes the switch screen.
        run.click(bother, R.id.bother_open);
        Map<String, String> sent = run.sent("message", "disturb");
        assertEquals("2", sent.get("flag"));
        assertEquals("1", sent.get("type"));
        assertEquals("85", sent.get("uid"));
        assertTrue(bother.isFinishing());

        run.click(settings, R.id.exit_login_bt);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the logout dialog's positive button is what starts the logout.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run.screens.follow();
        // Logout stores "0" for home_uid and an empty nickname; the "x" default proves the empty
        // value was actually written.
        assertEquals("0", Cfg.loadStr(settings, "home_uid", ""));
        assertEquals("", Cfg.loadStr(settings, "nickname", "x"));
        assertTrue(run.wasSent("message", "shenhe"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signedOutTheSwitchesAskForLoginAndThereIsNoLogout() throws Exception {
        // A null uid starts the session signed out, so settings hide logout and send no disturb
        // request.
        SelfSettingActivity settings = openSettings(null);
        assertEquals(View.GONE, settings.findViewById(R.id.exit_login_bt).getVisibility());
        assertFalse(run.wasSent("message", "disturb"));
        run.click(settings, R.id.set_switch_bother_rly);
        assertTrue(run.reached.get(run.reached.size() - 1) instanceof LoginActivity605);
        // Every reached screen is checked, not just the last, so the switch screen never opened on
        // its way to login.
        for (Activity reached : run.reached) {
            assertFalse(reached instanceof SwitchBotherMeActivity);
        }
    }

    @Test
    public void theSignInAndNewAnswerRemindersAreSwitchedOff() throws Exception {
        SelfSettingActivity settings = openSettings("85");
        assertEquals("已开启", text(settings, R.id.set_qiandao_open_tv));
        run.click(settings, R.id.set_switch_qiandao_rly);
        SwitchQianDaoActivity qiandao = run.last(SwitchQianDaoActivity.class);
        // Closing the sign-in reminder is stored locally as switch1 "0", with no server call
        // asserted.
        run.click(qiandao, R.id.bother_close);
        assertEquals("0", Cfg.loadStr(qiandao, "switch1", ""));
        assertTrue(qiandao.isFinishing());

        run.click(settings, R.id.set_switch_message_rly);
        // Tapping the message switch closes settings itself, and the test later expects a fresh
        // settings instance.
        assertTrue(settings.isFinishing());
        SwitchRemindMeActivity remind = run.last(SwitchRemindMeActivity.class);
        run.click(remind, R.id.meesage_close);
        // Closing the new-answer reminder sends flag 2 with the uid as ymid, and stores "2" under
        // message.
        Map<String, String> sent = run.sent("message", "bdyunbbs");
        assertEquals("2", sent.get("flag"));
        assertEquals("85", sent.get("ymid"));
        assertEquals("2", Cfg.loadStr(remind, "message", ""));
        assertTrue(remind.isFinishing());
        // Settings open again with both switches off
        SelfSettingActivity again = run.last(SelfSettingActivity.class);
        assertFalse(again == settings);
        assertEquals("已关闭", text(again, R.id.set_message_open_tv));
        assertEquals("已关闭", text(again, R.id.set_qiandao_open_tv));
    }

    @Test
    public void feedbackIsRefusedEmptyOrWithEmojiAndSentOtherwise() throws Exception {
        SelfSettingActivity settings = openSettings("85");
        run.click(settings, R.id.set_to_feedback);
        FeedbackActivity feedback = run.last(FeedbackActivity.class);
        run.click(feedback, R.id.feedback_submit);
        assertEquals("输入的内容不能为空", UserPagesRun.toast());
        // The text ends in a symbol character, which the screen refuses as emoji, so no tucao
        // request is sent.
        run.type(feedback, R.id.feedback_content, "很好用\u2764");
        run.click(feedback, R.id.feedback_submit);
        assertEquals("暂不支持表情输入", UserPagesRun.toast());
        assertFalse(run.wasSent("message", "tucao"));

        run.server.answer("message", "tucao", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.type(feedback, R.id.feedback_content, "希望多些眼部项目");
        run.click(feedback, R.id.feedback_submit);
        // Only text without emoji is posted, and success closes the feedback screen.
        assertEquals("希望多些眼部项目", run.sent("message", "tucao").get("content"));
        assertEquals("提交成功！", UserPagesRun.toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacySwitchesAskBeforeTheyTurnOffAndTellTheServer() throws Exception {
        SelfSettingActivity settings = openSettings("85");
        run.click(settings, R.id.privacy_settings);
        PrivacySettingsActivity privacy = run.last(PrivacySettingsActivity.class);
        assertEquals("去设置", text(privacy, R.id.tv_camera));
        assertEquals("已开启", text(privacy, R.id.tv_more_ask));

        run.click(privacy, R.id.ll_more_ask);
        // Each privacy switch first asks in a dialog, and its right button confirms turning it
        // off.
        ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right).performClick();
        assertEquals("已关闭", text(privacy, R.id.tv_more_ask));
        // The more-ask switch is stored locally as "0".
        assertEquals("0", Cfg.loadStr(privacy, "more_ask", ""));

        run.server.answer("message", "individuation", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.click(privacy, R.id.ll_directional_push);
        ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right).performClick();
        // The directional-push switch also tells the server, with is_individuation "0", before its
        // row reads off.
        run.screens.follow();
        assertEquals("0", run.sent("message", "individuation").get("is_individuation"));
        assertEquals("已关闭", text(privacy, R.id.tv_directional_push));
    }

    @Test
    public void theAboutAgreementRecommendAndHotlinePagesOpenFromSettings() throws Exception {
        SelfSettingActivity settings = openSettings("85");
        run.click(settings, R.id.set_to_aboutour);
        NordaRelWebAboutActivity about = run.last(NordaRelWebAboutActivity.class);
        WebView page = UserPagesRun.webView(about);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/about/index/"));
        // A type 541 link on the about page opens a separate AboutOursWebActivity, whose path is
        // loaded under the portal base.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:541:and:link:eq:/about/team/");
        run.screens.follow();
        AboutOursWebActivity team = run.last(AboutOursWebActivity.class);
        assertEquals("https://portal.example/V738/about/team/", shadowOf(UserPagesRun.webView(team)).getLastLoadedUrl());

        run.click(settings, R.id.user_privite_rly);
        String privacyPage = shadowOf(UserPagesRun.webView(run.last(UserAgreementWebActivity.class))).getLastLoadedUrl();
        run.click(settings, R.id.user_protoclo_rly);
        String userPage = shadowOf(UserPagesRun.webView(run.last(UserAgreementWebActivity.class))).getLastLoadedUrl();
        assertTrue(privacyPage, privacyPage.contains("/about/privacy/"));
        // The privacy and user-agreement rows open the same activity class, told apart only by the
        // URL they load.
        assertFalse(userPage, userPage.equals(privacyPage));

        run.click(settings, R.id.hot_app_rly);
        assertTrue(UserPagesRun.shown(run.last(AppRecommendActivity.class)).toString().contains("/app/recommend/"));

        run.click(settings, R.id.set_to_nordarel);
        Page400Activity hotline = run.last(Page400Activity.class);
        run.click(hotline, R.id.page400_to_phone);
        // The call prompt's leading spaces are part of the expected message.
        assertEquals("     拨打400-000-0000？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        hotline.findViewById(R.id.page400_leave_note).performClick();
        Intent note = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The leave-note target is checked by class name and its po extra, because the test only
        // sees the started intent.
        assertEquals("com.module.doctor.controller.activity.WantBeautifulActivity548", note.getComponent().getClassName());
        assertEquals("2270", note.getStringExtra("po"));
    }

    @Test
    public void theTeamPagesLoadingDialogClosesWhenThePageHasLoaded() throws Exception {
        run = UserPagesRun.start("85");
        // The team page opened directly from a url extra shows a loading dialog until the page
        // reports finished.
        AboutOursWebActivity team = run.open(new Intent().putExtra("url", "/about/team/"), AboutOursWebActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebView page = UserPagesRun.webView(team);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void askingADoctorListsTheQuestionTypesAndOpensTheQuestionForOne() throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.server.answer("service", "typeproblem", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"title\":\"双眼皮\",\"desc\":\"术前术后\","
                + "\"tag_id\":\"7\",\"is_rongyun\":\"0\",\"hos_userid\":\"\",\"event_name\":\"ask\",\"event_pos\":\"1\",\"event_others\":\"\"}]}");
        // Opening the My page is needed before tapIcon can reach the question-type list.
        run.myPage();
        run.tapIcon(11);
        TypeProblemActivity types = run.last(TypeProblemActivity.class);
        assertTrue(UserPagesRun.shown(types).toString(), UserPagesRun.shown(types).contains("双眼皮"));

        ((RecyclerView) types.findViewById(R.id.type_problem_recycler)).getChildAt(0).performClick();
        Intent question = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.module.my.controller.activity.WriteQuestionActivity647", question.getComponent().getClassName());
        assertEquals("7", question.getStringExtra("cateid"));
        assertTrue(types.isFinishing());
    }

    @Test
    public void aDeliveryAddressIsAddedShownAndDeleted() throws Exception {
        run = UserPagesRun.start("85");
        // Two provinces with one district each. The later look mode maps province 2 and city 21 to
        // names from this same list.
        run.server.answer("city", "getarea", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"1\",\"name\":\"北京\",\"list\":[{\"_id\":\"11\",\"name\":\"朝阳区\"}]},"
                + "{\"_id\":\"2\",\"name\":\"上海\",\"list\":[{\"_id\":\"21\",\"name\":\"浦东新区\"}]}]}");
        Activity from = run.reached.get(run.reached.size() - 1);
        // A type 6492 link with flag add and address_id 0 opens the address form in add mode, with
        // the prize prompt.
        WebViewUrlLoading.getInstance().showWebDetail(from, "type:eq:6492:and:flag:eq:add:and:address_id:eq:0");
        run.screens.follow();
        NewAddressActivity add = run.last(NewAddressActivity.class);
        assertEquals("我们将按照以下收货人信息发送奖品，请认真填写", text(add, R.id.new_addresss_prompt));
        run.type(add, R.id.new_addresss_contact, "王小禾");
        run.type(add, R.id.new_addresss_mobile_phone, "13800000000");
        run.type(add, R.id.new_addresss_address_choose, "幸福路1号");
        run.click(add, R.id.new_addresss_city_selection_click);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's first button in tree order confirms the default choice, the first province
        // and its first district, which is why ids 1 and 11 are sent below.
        findButton(picker.getWindow().getDecorView()).performClick();
        assertEquals("北京朝阳区", text(add, R.id.new_addresss_city_selection));

        run.server.answer("usernew", "saveaddress", "{\"code\":\"1\",\"message\":\"保存成功\",\"data\":{\"address_id\":\"31\"}}");
        run.click(add, R.id.new_addresss_submit);
        Map<String, String> sent = run.sent("usernew", "saveaddress");
        // A new address is saved with address_id "0", and success closes the form with result code
        // 101.
        assertEquals("0", sent.get("address_id"));
        assertEquals("王小禾", sent.get("name"));
        assertEquals("1", sent.get("province_id"));
        assertEquals("11", sent.get("city_id"));
        assertEquals("幸福路1号", sent.get("address"));
        assertEquals("13800000000", sent.get("phone"));
        assertTrue(add.isFinishing());
        assertEquals(101, shadowOf(add).getResultCode());

        run.server.answer("usernew", "getaddress", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"name\":\"王小禾\",\"phone\":\"13800000000\","
                + "\"address\":\"世纪大道2号\",\"province\":\"2\",\"city\":\"21\",\"tel\":\"4000000000\"}}");
        // Look mode fetches address 31, fills the form read-only with its submit hidden, and puts
        // the answered tel into the prompt.
        NewAddressActivity look = run.open(new Intent().putExtra("flag", "look").putExtra("address_id", "31"), NewAddressActivity.class);
        assertEquals("31", run.sent("usernew", "getaddress").get("address_id"));
        assertEquals("上海浦东新区", text(look, R.id.new_addresss_city_selection));
        assertEquals("世纪大道2号", text(look, R.id.new_addresss_address_choose));
        assertEquals("若地址有改动请拨打客服电话 4000000000", text(look, R.id.new_addresss_prompt));
        assertEquals(View.GONE, look.findViewById(R.id.new_addresss_submit).getVisibility());

        run.server.answer("usernew", "deladdress", "{\"code\":\"1\",\"message\":\"已删除\",\"data\":\"\"}");
        NewAddressActivity edit = run.open(new Intent().putExtra("flag", "edit").putExtra("address_id", "31"), NewAddressActivity.class);
        run.click(edit, R.id.new_addresss_delete_addresss_click);
        // In the delete dialog the left button is the one that confirms, unlike the right button
        // in the privacy dialogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_left).performClick();
        run.screens.follow();
        assertEquals("31", run.sent("usernew", "deladdress").get("address_id"));
        assertTrue(edit.isFinishing());
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first Button met, or null if the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
