/*
 * Tests signing in and out and editing the account through Robolectric, using UserPagesRun for the
 * session and a scripted server. The tests cover SMS-code and password login, resetting a
 * password, binding or adding a phone, editing the user's data and real-name verification. Each
 * step queues the reply for a module and action before the tap that sends it. It then checks the
 * sent parameters, the toast or dialog shown, and what Cfg stored. A run started with a null user
 * is signed out, and home_uid reads back as its default "0" until a login succeeds.
 */
package com.module.my.controller.activity;

import static com.module.my.controller.activity.UserPagesRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.module.my.controller.other.AutoLoginControler;
import com.nordarel.service.NotificationService;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Login and account: the SMS-code and password logins, the reset of a password, binding
 * a phone, the user's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndAccountTest {

    /**
     * Assigned at the start of every test, directly or through openLogin, and ended by stop after
     * each test.
     */
    private UserPagesRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void signsInWithAnSmsCodeFromTheMyPage() throws Exception {
        // The cast selects the String overload of start; null starts the run with no user signed
        // in, so the my page shows the login prompt.
        run = UserPagesRun.start((String) null);
        run.server.answer("usernew", "setphone", "{\"code\":\"1\",\"message\":\"验证码已发送\",\"data\":\"\"}");
        run.server.answer("usernew", "codelogin", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"_id\":\"85\"}}");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        HomePersonActivity my = run.myPage();
        assertEquals("快来登录吧~", text(my, R.id.tv_user_name));

        run.click(my, R.id.tv_my_modifieddata);
        LoginActivity605 login = run.last(LoginActivity605.class);
        run.type(login, R.id.no_pass_login_phone_et, "13800000000");
        // Requesting the code sends the phone with flag 1 for login; binding a phone below uses
        // flag 2.
        run.click(login, R.id.no_pass_yanzheng_code_rly);
        Map<String, String> sent = run.sent("usernew", "setphone");
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("1", sent.get("flag"));
        // Once the code is requested, the button shows a countdown whose label ends in the retry
        // text.
        assertTrue(text(login, R.id.yanzheng_code_tv), text(login, R.id.yanzheng_code_tv).endsWith(")重新获取"));

        run.type(login, R.id.no_pass_login_code_et, "4321");
        // A successful codelogin is followed by getuserinfo using the _id from its reply, 85,
        // which is also stored as home_uid.
        run.click(login, R.id.no_pass_login_bt);
        sent = run.sent("usernew", "codelogin");
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("4321", sent.get("code"));
        assertEquals("85", run.sent("usernew", "getuserinfo").get("id"));
        assertTrue(login.isFinishing());
        assertEquals("85", Cfg.loadStr(RuntimeEnvironment.getApplication(), "home_uid", "0"));

        // Back on the my page, it shows the signed-in user
        new Instrumentation().callActivityOnResume(my);
        run.screens.follow();
        assertEquals("小禾", text(my, R.id.tv_user_name));
        assertEquals("Lv.3", text(my, R.id.tv_user_level));
        assertEquals("99+", text(my, R.id.my_staypay_news));
    }

    // The login screen, reached the way a signed-out user does: the my page's "登录/注册"
    private LoginActivity605 openLogin() throws Exception {
        // The null start means the login screen is reached signed out, through the my page's
        // sign-in link.
        run = UserPagesRun.start((String) null);
        run.click(run.myPage(), R.id.tv_my_modifieddata);
        return run.last(LoginActivity605.class);
    }

    @Test
    public void passwordLoginChecksTheNameRestoresTheButtonOnAnErrorAndSignsInOnSuccess() throws Exception {
        LoginActivity605 login = openLogin();
        // The second menu tab swaps the SMS form for the password form.
        run.click(login, R.id.login_caidan_type2);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_type_2).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_type_1).getVisibility());

        // 12345 is neither a phone number nor an email, so it is refused before any login request.
        run.type(login, R.id.login_username, "12345");
        run.type(login, R.id.login_password, "secret1");
        run.click(login, R.id.login_bt);
        assertEquals("请输入正确的手机号或邮箱", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "login"));

        // Code 0 shows the server's message as a toast and restores the button's label and
        // clickability, leaving the user signed out.
        run.server.answer("usernew", "login", "{\"code\":\"0\",\"message\":\"密码错误\",\"data\":\"\"}");
        run.type(login, R.id.login_username, "he@example.com");
        run.click(login, R.id.login_bt);
        assertEquals("he@example.com", run.sent("usernew", "login").get("username"));
        assertEquals("secret1", run.sent("usernew", "login").get("password"));
        assertEquals("密码错误", UserPagesRun.toast());
        assertEquals("登录", text(login, R.id.login_bt));
        assertTrue(login.findViewById(R.id.login_bt).isClickable());
        assertFalse(login.isFinishing());
        assertEquals("0", Cfg.loadStr(login, "home_uid", "0"));

        // The password typed earlier is still in its field, so this tap sends the same credentials
        // and the success reply signs the user in.
        run.server.answer("usernew", "login", "{\"code\":\"1\",\"message\":\"登录成功\",\"data\":{\"_id\":\"85\"}}");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.click(login, R.id.login_bt);
        assertTrue(login.isFinishing());
        // The id comes from the login reply and the nickname from the user info fetched after it.
        assertEquals("85", Cfg.loadStr(login, "home_uid", "0"));
        assertEquals("小禾", Cfg.loadStr(login, "nickname", ""));
    }

    @Test
    public void aSignInReminderTurnedOnIsStartedAgainAtLogin() throws Exception {
        run = UserPagesRun.start((String) null);
        // A sign_flag of 1 in the sign preferences turns the reminder on before login.
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", Context.MODE_PRIVATE).edit().putString("sign_flag", "1").apply();
        run.click(run.myPage(), R.id.tv_my_modifieddata);
        LoginActivity605 login = run.last(LoginActivity605.class);
        run.click(login, R.id.login_caidan_type2);
        run.server.answer("usernew", "login", "{\"code\":\"1\",\"message\":\"登录成功\",\"data\":{\"_id\":\"85\"}}");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.type(login, R.id.login_username, "he@example.com");
        run.type(login, R.id.login_password, "secret1");
        run.click(login, R.id.login_bt);
        List<String> started = new ArrayList<>();
        // Drains every service the app started, so the check holds no matter which other services
        // were started alongside.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(NotificationService.class.getName()));
    }

    @Test
    public void smsLoginRefusesAWrongNumberAndStaysSignedOutOnAWrongCodeAndSocialSignInNeverSignsIn() throws Exception {
        LoginActivity605 login = openLogin();
        // Seven digits is too short for a phone number, so no code is requested.
        run.type(login, R.id.no_pass_login_phone_et, "1380000");
        run.click(login, R.id.no_pass_yanzheng_code_rly);
        assertEquals("请输入正确的手机号", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "setphone"));

        // A wrong code keeps the login screen open and skips the user-info request.
        run.server.answer("usernew", "codelogin", "{\"code\":\"0\",\"message\":\"验证码错误\",\"data\":\"\"}");
        run.type(login, R.id.no_pass_login_phone_et, "13800000000");
        run.type(login, R.id.no_pass_login_code_et, "0000");
        run.click(login, R.id.no_pass_login_bt);
        assertEquals("0000", run.sent("usernew", "codelogin").get("code"));
        assertEquals("验证码错误", UserPagesRun.toast());
        assertFalse(login.isFinishing());
        assertFalse(run.wasSent("usernew", "getuserinfo"));

        // The agreement unchecked: the login buttons are off
        ((CheckBox) login.findViewById(R.id.yinsi_check)).setChecked(false);
        // Unchecking the agreement box disables the SMS login button.
        assertFalse(login.findViewById(R.id.no_pass_login_bt).isEnabled());

        run.click(login, R.id.login_disanfang_onandoff);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_qq_weiobo_ly).getVisibility());
        // Without a WeChat client, the social login stops at a toast and never sends otherlogin.
        run.click(login, R.id.login_weixin_bt_rly);
        assertEquals("请安装微信客户端", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "otherlogin"));
        assertEquals("0", Cfg.loadStr(login, "home_uid", "0"));

        // The one-tap login is not available here: its screen hands over to this login screen
        AutoLoginControler auto = run.open(new Intent(), AutoLoginControler.class);
        assertTrue(auto.isFinishing());
        assertTrue(run.reached.get(run.reached.size() - 1) instanceof LoginActivity605);
        assertEquals("0", Cfg.loadStr(login, "home_uid", "0"));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeAndAPasswordOfSixToTwentyFive() throws Exception {
        LoginActivity605 login = openLogin();
        run.click(login, R.id.login_caidan_type2);
        // The forgotten-password link on the password form opens the reset screen.
        run.click(login, R.id.login_forget_mima_tv);
        RestPassWordActivity reset = run.last(RestPassWordActivity.class);
        assertEquals("重置密码", text(reset, R.id.restpassword_title_tv));

        run.server.answer("usernew", "setpass", "{\"code\":\"1\",\"message\":\"验证码已发送\",\"data\":\"\"}");
        run.type(reset, R.id.reg_username, "13800000000");
        // A reset requests its code through setpass, and the send button stays unclickable
        // afterwards.
        run.click(reset, R.id.reg_send_code_rly);
        assertEquals("13800000000", run.sent("usernew", "setpass").get("phone"));
        assertEquals("验证码已发送", UserPagesRun.toast());
        assertFalse(reset.findViewById(R.id.reg_send_code_rly).isClickable());

        run.type(reset, R.id.reg_yanzheng_code, "4321");
        // Five characters is under the six-to-twenty-five rule, so resetpass is not sent; six
        // characters pass.
        run.type(reset, R.id.reg_password, "12345");
        run.click(reset, R.id.reg_bt);
        assertEquals("请输入6到25个字符密码", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "resetpass"));

        run.server.answer("usernew", "resetpass", "{\"code\":\"1\",\"message\":\"密码已重置\",\"data\":\"\"}");
        run.type(reset, R.id.reg_password, "123456");
        run.click(reset, R.id.reg_bt);
        Map<String, String> sent = run.sent("usernew", "resetpass");
        // The reset sends flag 2 with the code, the phone and the new password, then finishes and
        // shows the success screen.
        assertEquals("2", sent.get("flag"));
        assertEquals("4321", sent.get("code"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("123456", sent.get("firstpwd"));
        assertTrue(reset.isFinishing());
        ModifySuccessActivity done = run.last(ModifySuccessActivity.class);
        run.click(done, R.id.suess_smiles_bt);
        assertTrue(done.isFinishing());
    }

    @Test
    public void aUserWithoutAPhoneIsSentToBindOneFromTheMyPage() throws Exception {
        run = UserPagesRun.start("85");
        // isphone "0" in the user info leaves the stored isphone empty. Tapping the user name then
        // leads to binding a phone rather than to the user's data.
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER.replace("\"isphone\":\"1\"", "\"isphone\":\"0\""));
        HomePersonActivity my = run.myPage();
        assertEquals("", Cfg.loadStr(my, "isphone", ""));
        run.click(my, R.id.tv_user_name);
        BindingPhoneActivity bind = run.last(BindingPhoneActivity.class);

        // Even with code 1, an is_alert_message in the reply is shown in a dialog.
        run.server.answer("usernew", "setphone", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\",\"is_alert_message\":\"该手机号已注册\"}");
        run.type(bind, R.id.no_pass_login_phone_et, "13900000000");
        run.click(bind, R.id.no_pass_yanzheng_code_rly);
        // Binding requests its code with flag 2.
        assertEquals("2", run.sent("usernew", "setphone").get("flag"));
        assertEquals("13900000000", run.sent("usernew", "setphone").get("phone"));
        TextView alert = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_content_tv);
        assertEquals("该手机号已注册", alert.getText().toString());

        run.server.answer("usernew", "setphoneverifycode", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER.replace("13800000000", "13900000000"));
        run.type(bind, R.id.no_pass_login_code_et, "5678");
        // Verifying sends the signed-in uid with the phone and code. On success the screen
        // finishes and Cfg holds isphone 1 and the new phone.
        run.click(bind, R.id.no_pass_login_bt);
        Map<String, String> sent = run.sent("usernew", "setphoneverifycode");
        assertEquals("85", sent.get("uid"));
        assertEquals("13900000000", sent.get("phone"));
        assertEquals("5678", sent.get("code"));
        assertTrue(bind.isFinishing());
        assertEquals("1", Cfg.loadStr(my, "isphone", ""));
        assertEquals("13900000000", Cfg.loadStr(my, "phone", ""));
    }

    @Test
    public void theUsersDataIsShownCheckedAndSaved() throws Exception {
        run = UserPagesRun.start("85");
        // The replacement marks the user unverified, adds a member number, and gives two do-parts
        // tags, one of them checked, plus one unchecked part tag.
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER.replace("\"doparts\":[],\"parts\":[]", "\"is_real\":\"0\",\"mynumber\":\"YM85\","
                + "\"doparts\":[{\"id\":\"3\",\"name\":\"眼部\",\"checked\":\"1\"},{\"id\":\"4\",\"name\":\"鼻部\",\"checked\":\"0\"}],"
                + "\"parts\":[{\"id\":\"7\",\"name\":\"皮肤\",\"checked\":\"0\"}]"));
        run.click(run.myPage(), R.id.tv_user_name);
        ModifyMyDataActivity data = run.last(ModifyMyDataActivity.class);
        assertEquals("小禾", text(data, R.id.myprofile_head_name_tv));
        assertEquals("女", text(data, R.id.myprofile_head_sex_tv));
        assertEquals("1995-05-20", text(data, R.id.myprofile_head_birthday_tv));
        assertEquals("北京,北京", text(data, R.id.myprofile_head_city_tv));
        assertEquals("未认证", text(data, R.id.myprofile_renzheng_state_tv));
        // With this data the phone row shows the member number.
        assertEquals("YM85", text(data, R.id.myprofile_head_phone_tv));
        List<String> shown = UserPagesRun.shown(data);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("眼部", "鼻部", "皮肤")));

        // A single character fails the nickname length rule, so upuserinfo is not sent.
        run.type(data, R.id.myprofile_head_name_tv, "禾");
        run.click(data, R.id.myprofile_head_sumbit_rly);
        assertEquals("昵称请输入在4-20个字符（汉字、字母、数字、下划线）", UserPagesRun.toast());
        assertFalse(run.wasSent("usernew", "upuserinfo"));

        // The second tag picked besides the first
        ViewGroup tags = data.findViewById(R.id.view_wordwrap1);
        // Picking the second do-parts tag (id 4) alongside the already checked one (id 3) gives
        // the comma-ended list "3,4,". With no part tag checked, parts is absent from the request.
        tags.getChildAt(1).findViewById(R.id.home_pop_part_name_tv).performClick();
        run.server.answer("usernew", "upuserinfo", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"integral\":\"0\",\"experience\":\"0\"}}");
        run.type(data, R.id.myprofile_head_name_tv, "小禾苗");
        run.click(data, R.id.myprofile_head_sumbit_rly);
        Map<String, String> sent = run.sent("usernew", "upuserinfo");
        assertEquals("小禾苗", sent.get("nickname"));
        // sex 2 matches the female label shown earlier, and the birthday goes out as it was
        // displayed.
        assertEquals("2", sent.get("sex"));
        assertEquals("1995-05-20", sent.get("birthday"));
        assertEquals("3,4,", sent.get("doparts"));
        assertEquals(null, sent.get("parts"));
        assertTrue(data.isFinishing());
        // On success the screen finishes with result code 888.
        assertEquals(888, shadowOf(data).getResultCode());
    }

    @Test
    public void realNameVerificationNeedsAValidIdCardAndGoesOnInAlipay() throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("usernew", "getuserinfo", UserPagesRun.USER);
        run.click(run.myPage(), R.id.tv_user_name);
        run.click(run.last(ModifyMyDataActivity.class), R.id.myprofile_shiming_rly);
        RenZhengNameActivity renzheng = run.last(RenZhengNameActivity.class);
        assertEquals(View.VISIBLE, renzheng.findViewById(R.id.renzheng_btn).getVisibility());

        run.type(renzheng, R.id.renzheng_name, "王小禾");
        // This number and the one below differ only in the final check character; this one is
        // refused locally.
        run.type(renzheng, R.id.renzheng_cardid, "110105194912310021");
        run.click(renzheng, R.id.renzheng_btn);
        assertEquals("请输入有效身份证号", UserPagesRun.toast());

        run.server.answer("usernew", "renzheng", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"biz_no\":\"B77\",\"url\":\"https://verify.example/x\",\"appId\":\"9\"}}");
        run.type(renzheng, R.id.renzheng_cardid, "11010519491231002X");
        run.click(renzheng, R.id.renzheng_btn);
        // The confirmation dialog's right button sends the request with face_type 1 and stores the
        // returned biz_no in the default preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right).performClick();
        run.screens.follow();
        Map<String, String> sent = run.sent("usernew", "renzheng");
        assertEquals("11010519491231002X", sent.get("card_id"));
        assertEquals("王小禾", sent.get("real_name"));
        assertEquals("1", sent.get("face_type"));
        assertEquals("B77", PreferenceManager.getDefaultSharedPreferences(renzheng).getString("biz_no", ""));
        // No Alipay on this phone: it offers to install it
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载并安装支付宝完成认证?", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void aVerifiedNameIsShownMaskedAndCannotBeChanged() throws Exception {
        run = UserPagesRun.start("85");
        // The real_name and card_id extras mark the user as already verified.
        RenZhengNameActivity renzheng = run.open(new Intent().putExtra("real_name", "王小禾").putExtra("card_id", "11010519491231002X"), RenZhengNameActivity.class);
        // The name shows with an asterisk in place of its first character, the submit button is
        // hidden and the field cannot take focus.
        assertEquals("*小禾", text(renzheng, R.id.renzheng_name));
        assertEquals(View.GONE, renzheng.findViewById(R.id.renzheng_btn).getVisibility());
        assertFalse(renzheng.findViewById(R.id.renzheng_name).isFocusable());
    }

    @Test
    public void aPhoneAddedFromTheUsersDataGoesBackToIt() throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("usernew", "setphone", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.server.answer("usernew", "setphoneverifycode", "{\"code\":\"0\",\"message\":\"验证码错误\",\"data\":\"\"}");
        AddPhoneActivity add = run.open(new Intent(), AddPhoneActivity.class);
        run.type(add, R.id.no_pass_login_phone_et, "13900000000");
        run.click(add, R.id.no_pass_yanzheng_code_rly);
        // The add-phone screen's code request carries the signed-in uid.
        assertEquals("85", run.sent("usernew", "setphone").get("uid"));
        run.type(add, R.id.no_pass_login_code_et, "1111");
        run.click(add, R.id.no_pass_login_bt);
        // A wrong code leaves the screen open; retrying the same code after the success reply is
        // queued completes the step.
        assertEquals("验证码错误", UserPagesRun.toast());
        assertFalse(add.isFinishing());

        run.server.answer("usernew", "setphoneverifycode", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        run.click(add, R.id.no_pass_login_bt);
        assertTrue(add.isFinishing());
        // The screen finishes with result code 3 and the new phone as an extra, for the user's
        // data screen that opened it.
        assertEquals(3, shadowOf(add).getResultCode());
        assertEquals("13900000000", shadowOf(add).getResultIntent().getStringExtra("phone"));
    }
}
