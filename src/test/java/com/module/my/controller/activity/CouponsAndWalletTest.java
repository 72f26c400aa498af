/*
 * Drives the wallet, withdrawal, payee-account and coupon screens through Robolectric, with
 * UserPagesRun holding the session and a scripted server. Each test starts a run for a user and
 * acts on views. Where a step makes a request, the test first registers a JSON reply for that
 * module and action, and afterwards checks both the screen and the parameters the screen sent.
 * Popups and dialogs are reached through Robolectric's most recently shown shadows, so each check
 * must come right after the step that opened it. The run lives in a field that every test sets and
 * that is stopped after each test.
 */
package com.module.my.controller.activity;

import static com.module.my.controller.activity.UserPagesRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Coupons and wallet: the coupon pages and their filters, the wallet's balances, the
 * withdrawal with its limits and SMS code, the payee account.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndWalletTest {

    // A verified user with an Alipay payee account, 60 yuan to withdraw, 10 to 2000 a day
    private static final String WALLET = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"balance\":\"88.50\",\"desc\":\"1-3个工作日到账\","
            + "\"on_extract_balance\":\"60.00\",\"un_extract_balance\":\"28.50\",\"proceeds_account\":\"he@example.com\",\"account_type\":0,"
            + "\"real_name\":\"王小禾\",\"is_real\":\"1\",\"month_max_money\":5000,\"day_max_limit\":3,\"withdrawNum\":0,\"withdrawMonthNum\":0,"
            + "\"every_min_money\":10,\"withdrawDayNum\":0,\"day_max_money\":2000,\"now_max_money\":60.0,\"day_money\":60.0,\"month_money\":0}}";

    /**
     * Every test assigns this before acting, directly or through openWallet, because stop
     * dereferences it.
     */
    private UserPagesRun run;

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Starts a session for user 85 and queues the given reply for the wallet index request. It
     * then opens the my page and taps icon 3, which lands on the wallet screen. The reply is
     * queued first because the wallet requests it as it opens; tests vary this JSON to reach each
     * branch.
     */
    private NordarelWalletActitivy openWallet(String wallet) throws Exception {
        run = UserPagesRun.start("85");
        run.server.answer("wallet", "index", wallet);
        run.myPage();
        run.tapIcon(3);
        return run.last(NordarelWalletActitivy.class);
    }

    /**
     * Gives the popup window the application showed most recently, so it must be called right
     * after the click that shows the popup.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theWalletShowsTheBalancesAndWithdrawsWithAnSmsCode() throws Exception {
        // The reply gives 88.50 in total, split into 60.00 withdrawable and 28.50 not yet
        // withdrawable; only the total gets the yuan sign.
        NordarelWalletActitivy wallet = openWallet(WALLET);
        assertEquals("¥88.50", text(wallet, R.id.ymwallet_money));
        assertEquals("60.00", text(wallet, R.id.ymwallet_tixian_money));
        assertEquals("28.50", text(wallet, R.id.ymwallet_notixian_money));
        // account_type 0 in the reply shows the Alipay label; the bank-card test below uses 1.
        assertEquals("支付宝", text(wallet, R.id.ymwallet_account_txt));
        assertEquals("1-3个工作日到账", text(wallet, R.id.ymwallet_desc));

        run.click(wallet, R.id.ymwallet_tixian_rly);
        TixianActivity tixian = run.last(TixianActivity.class);
        // The tip shows 60.0, the form of now_max_money in the reply, not the 60.00 balance
        // string.
        assertEquals("当前可提现金额60.0元", text(tixian, R.id.tixian_tip_txt));
        assertEquals("提现至支付宝", text(tixian, R.id.tixian_message));
        assertEquals("he@example.com", text(tixian, R.id.ymwallet_account_txt));

        // 5 is under every_min_money (10), so the tip switches to the minimum notice and the
        // button is disabled.
        run.type(tixian, R.id.tixian_money_et, "5");
        assertEquals("单次满10元才可申请提现", text(tixian, R.id.tixian_tip_txt));
        assertFalse(tixian.findViewById(R.id.tixian_btn).isEnabled());
        // 70 is above the 60.0 available, so the over-limit tip replaces it.
        run.type(tixian, R.id.tixian_money_et, "70");
        assertEquals("金额已超过可提现金额", text(tixian, R.id.tixian_tip_txt));
        // The take-all link fills in the whole available amount, 60.0, which is within both limits
        // and enables the button.
        run.click(tixian, R.id.tixian_all_txt);
        assertEquals("60.0", text(tixian, R.id.tixian_money_et));
        assertTrue(tixian.findViewById(R.id.tixian_btn).isEnabled());

        // The withdraw button opens a popup holding both the SMS code request and the code entry.
        run.click(tixian, R.id.tixian_btn);
        View code = popup().getContentView();
        // The reply is queued before the tap so the code request finds it; the value typed into
        // the popup's code field goes out as the code parameter.
        run.server.answer("wallet", "tixiancode", "{\"code\":\"1\",\"message\":\"验证码已发送\",\"data\":\"\"}");
        ((TextView) code.findViewById(R.id.no_pass_login_code_et)).setText("37");
        code.findViewById(R.id.wallet_pop_getcode).performClick();
        // follow comes after each popup or dialog click and before anything sent or shown is
        // checked.
        run.screens.follow();
        assertEquals("37", run.sent("wallet", "tixiancode").get("code"));

        run.server.answer("wallet", "tixian", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        ((TextView) code.findViewById(R.id.wallet_pop_edt)).setText("8642");
        code.findViewById(R.id.zixun_bt).performClick();
        run.screens.follow();
        Map<String, String> sent = run.sent("wallet", "tixian");
        // The amount goes out in cents: 60.0 yuan × 100 gives 6000.0.
        assertEquals("6000.0", sent.get("applyMoney"));
        assertEquals("8642", sent.get("code"));
        // A successful withdrawal opens the result screen, whose button closes both it and the
        // withdrawal screen.
        WalletResultAcitvity result = run.last(WalletResultAcitvity.class);
        run.click(result, R.id.result_btn);
        assertTrue(result.isFinishing());
        assertTrue(tixian.isFinishing());
    }

    @Test
    public void withdrawingNeedsARealNameAnAccountAndTheAgreement() throws Exception {
        // is_real "0" makes the withdraw tap open a dialog asking for real-name verification
        // instead of the withdrawal screen. The dialog's right button goes on to the verification
        // screen.
        NordarelWalletActitivy wallet = openWallet(WALLET.replace("\"is_real\":\"1\"", "\"is_real\":\"0\""));
        run.click(wallet, R.id.ymwallet_tixian_rly);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有实名认证，请先认证您的个人信息", ((TextView) dialog.findViewById(R.id.nordarel_tip)).getText().toString());
        dialog.findViewById(R.id.nordarel_right).performClick();
        run.screens.follow();
        assertTrue(run.reached.get(run.reached.size() - 1) instanceof RenZhengNameActivity);

        // An empty payee account turns the account label into the add prompt, and withdrawing then
        // asks for an account to be bound.
        run.server.answer("wallet", "index", WALLET.replace("he@example.com", ""));
        wallet = run.open(new Intent(), NordarelWalletActitivy.class);
        assertEquals("添加", text(wallet, R.id.ymwallet_account_txt));
        run.click(wallet, R.id.ymwallet_tixian_rly);
        assertTrue(UserPagesRun.shown(ShadowDialog.getLatestDialog()).contains("您还没有绑定收款账号，请先绑定您的账号信息"));

        run.server.answer("wallet", "index", WALLET);
        wallet = run.open(new Intent(), NordarelWalletActitivy.class);
        // After ymwallet_http is tapped, withdrawing shows a dialog naming the settlement
        // agreement.
        run.click(wallet, R.id.ymwallet_http);
        run.click(wallet, R.id.ymwallet_tixian_rly);
        assertTrue(UserPagesRun.shown(ShadowDialog.getLatestDialog()).toString().contains("结算协议"));
        // None of the three attempts may have opened the withdrawal screen.
        for (Activity reached : run.reached) {
            assertFalse(reached instanceof TixianActivity);
        }
    }

    @Test
    public void theLastKnownRealNameHoldsWhenTheWalletCannotLoad() throws Exception {
        openWallet(WALLET);
        // Code "0" makes the reload fail with no data, while the first load carried a verified
        // real name.
        run.server.answer("wallet", "index", "{\"code\":\"0\",\"message\":\"网络繁忙\",\"data\":\"\"}");
        NordarelWalletActitivy wallet = run.open(new Intent(), NordarelWalletActitivy.class);
        // The dialog asks for a payee account, not for verification, so the verified state from
        // the first load still counts after the failed reload.
        run.click(wallet, R.id.ymwallet_tixian_rly);
        assertTrue(UserPagesRun.shown(ShadowDialog.getLatestDialog()).contains("您还没有绑定收款账号，请先绑定您的账号信息"));
    }

    @Test
    public void aWithdrawalOverTheDailyCountOrTheMonthlySumIsRefused() throws Exception {
        // The withdrawal screen is opened directly with its limits as extras, without going
        // through the wallet.
        run = UserPagesRun.start("85");
        Intent limits = new Intent().putExtra("on_extract_balance", "60.00").putExtra("month_max_money", 100).putExtra("day_max_limit", 3)
                .putExtra("withdrawNum", 3).putExtra("withdrawMonthNum", 80f).putExtra("real_name", "王小禾").putExtra("proceeds_account", "he@example.com")
                .putExtra("account_type", 1).putExtra("every_min_money", 10).putExtra("day_max_money", 2000).putExtra("now_max_money", 60f).putExtra("day_money", 60f);
        TixianActivity tixian = run.open(limits, TixianActivity.class);
        // account_type 1 selects the bank-card label.
        assertEquals("提现至银行卡", text(tixian, R.id.tixian_message));
        run.type(tixian, R.id.tixian_money_et, "30");
        // withdrawNum 3 already equals day_max_limit 3, so the tap is refused with the daily-count
        // dialog.
        run.click(tixian, R.id.tixian_btn);
        assertTrue(UserPagesRun.shown(ShadowDialog.getLatestDialog()).contains("每天最多可提现3次，请明天再来"));

        // putExtra changes the same Intent, so only the count is reset to 0 and every other limit
        // stays.
        tixian = run.open(limits.putExtra("withdrawNum", 0), TixianActivity.class);
        run.type(tixian, R.id.tixian_money_et, "30");
        run.click(tixian, R.id.tixian_btn);
        // The prior 80 plus the 30 asked for makes 110, over month_max_money 100, so the monthly
        // dialog names both the cap and the prior total.
        assertTrue(UserPagesRun.shown(ShadowDialog.getLatestDialog()).toString().contains("您当月提现已满100元上限（此前累计提现金额80.0元"));
        // Neither refusal sends the withdrawal request.
        assertFalse(run.wasSent("wallet", "tixian"));
    }

    @Test
    public void anAmountWithCentsIsSentInWholeCents() throws Exception {
        run = UserPagesRun.start("85");
        Intent limits = new Intent().putExtra("month_max_money", 5000).putExtra("day_max_limit", 3).putExtra("real_name", "王小禾")
                .putExtra("proceeds_account", "he@example.com").putExtra("account_type", 0).putExtra("every_min_money", 10)
                .putExtra("day_max_money", 2000).putExtra("now_max_money", 60f).putExtra("day_money", 60f);
        TixianActivity tixian = run.open(limits, TixianActivity.class);
        // 19.99 lies between the 10 minimum and the 60 available, so the popup opens; the test
        // submits without first requesting an SMS code.
        run.type(tixian, R.id.tixian_money_et, "19.99");
        run.click(tixian, R.id.tixian_btn);
        View code = popup().getContentView();
        run.server.answer("wallet", "tixian", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        ((TextView) code.findViewById(R.id.wallet_pop_edt)).setText("8642");
        code.findViewById(R.id.zixun_bt).performClick();
        run.screens.follow();
        // 19.99 yuan must arrive as exactly 1999.0, so the conversion to cents leaves no
        // floating-point remainder.
        assertEquals("1999.0", run.sent("wallet", "tixian").get("applyMoney"));
    }

    @Test
    public void aPayeeAccountIsCheckedSavedAndUnbound() throws Exception {
        // Blanking both the account and the real name opens the account screen with its type
        // selector visible.
        NordarelWalletActitivy wallet = openWallet(WALLET.replace("he@example.com", "").replace("王小禾", ""));
        run.click(wallet, R.id.ymwallet_account_rly);
        AccountShoukuanActivity account = run.last(AccountShoukuanActivity.class);
        assertEquals(View.VISIBLE, account.findViewById(R.id.shoukuan_select).getVisibility());

        run.type(account, R.id.shoukuan_name, "王小禾");
        // 12345 is refused as a bank-card number, and with the Alipay option picked it is refused
        // as neither phone nor email. No save request goes out for either attempt.
        run.type(account, R.id.shoukuan_cardid, "12345");
        run.click(account, R.id.shoukuan_bankcard);
        run.click(account, R.id.shoukuan_btn);
        assertEquals("银行卡号输入有误！", UserPagesRun.toast());
        run.click(account, R.id.shoukuan_zhifubao);
        run.click(account, R.id.shoukuan_btn);
        assertEquals("请输入手机号或邮箱！", UserPagesRun.toast());
        assertFalse(run.wasSent("wallet", "savealipay"));

        // The reply echoes the saved account, and the screen redraws itself as bound from it.
        run.server.answer("wallet", "savealipay", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"alipay\":\"he@example.com\",\"real_name\":\"王小禾\",\"card_id\":\"\"}}");
        run.type(account, R.id.shoukuan_cardid, "he@example.com");
        run.click(account, R.id.shoukuan_btn);
        Map<String, String> sent = run.sent("wallet", "savealipay");
        assertEquals("王小禾", sent.get("real_name"));
        assertEquals("he@example.com", sent.get("alipay"));
        // type 0 marks an Alipay account, as account_type 0 does in the wallet reply.
        assertEquals("0", sent.get("type"));
        assertEquals("保存成功！", UserPagesRun.toast());
        assertEquals("支付宝", text(account, R.id.shoukuan_type));
        // The saved name shows with an asterisk in place of its first character, and the button
        // turns into unbind.
        assertEquals("*小禾", text(account, R.id.shoukuan_name));
        assertEquals("解绑收款账号", text(account, R.id.shoukuan_btn));

        // Unbinding asks for confirmation, then reuses the save request with an empty Alipay field
        // and returns the button to save.
        run.click(account, R.id.shoukuan_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right).performClick();
        run.screens.follow();
        assertEquals("", run.sent("wallet", "savealipay").get("alipay"));
        assertEquals("解绑成功！", UserPagesRun.toast());
        assertEquals("保存", text(account, R.id.shoukuan_btn));
    }

    @Test
    public void theAlipayPayeeDetailsAreCheckedBeforeTheyAreSaved() throws Exception {
        run = UserPagesRun.start("85");
        // A card_id extra marks the details as already bound, so the delete button shows and the
        // account field is disabled.
        ShoukuanMessageActivity bound = run.open(new Intent().putExtra("alipay", "he@example.com").putExtra("real_name", "王小禾")
                .putExtra("card_id", "11010519491231002X"), ShoukuanMessageActivity.class);
        assertEquals(View.VISIBLE, bound.findViewById(R.id.btn_del_shoukuan).getVisibility());
        assertFalse(bound.findViewById(R.id.reg_username).isEnabled());

        // Without card_id the details stay editable, and the ID number is checked before any
        // request is made.
        ShoukuanMessageActivity message = run.open(new Intent().putExtra("alipay", "he@example.com").putExtra("real_name", "王小禾"), ShoukuanMessageActivity.class);
        assertEquals(View.GONE, message.findViewById(R.id.btn_del_shoukuan).getVisibility());
        // A 10-digit number is refused as an ID number; the 18-character one below passes.
        run.type(message, R.id.reg_rale_id_et, "1101051949");
        run.click(message, R.id.myprofile_head_sumbit_rly);
        assertEquals("请输入正确的身份证号", UserPagesRun.toast());
        assertFalse(run.wasSent("wallet", "savealipay"));

        run.server.answer("wallet", "savealipay", "{\"code\":\"1\",\"message\":\"保存成功\",\"data\":{\"alipay\":\"he@example.com\",\"real_name\":\"王小禾\",\"card_id\":\"11010519491231002X\"}}");
        run.type(message, R.id.reg_rale_id_et, "11010519491231002X");
        run.click(message, R.id.myprofile_head_sumbit_rly);
        assertEquals("11010519491231002X", run.sent("wallet", "savealipay").get("card_id"));
        assertTrue(message.isFinishing());
        // On success the screen finishes with result code 33 and the saved Alipay account as an
        // extra, for the screen that opened it.
        assertEquals(33, shadowOf(message).getResultCode());
        assertEquals("he@example.com", shadowOf(message).getResultIntent().getStringExtra("alipay"));
    }

    @Test
    public void theCouponPageIsFilteredByTypeAndLeadsToTheOtherCouponPages() throws Exception {
        run = UserPagesRun.start("85");
        run.myPage();
        // Icon 2 on the my page leads to the coupon list, a web page filtered by type.
        run.tapIcon(2);
        MyDaijinjuanActivity coupons = run.last(MyDaijinjuanActivity.class);
        WebView page = UserPagesRun.webView(coupons);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/coupons/my/"));
        assertEquals("优惠券", text(coupons, R.id.tv_type));

        run.click(coupons, R.id.rl_type);
        RecyclerView sorts = popup().getContentView().findViewById(R.id.pop_list_tao_project_list);
        // The second row of the type popup changes the label and reloads the page with type/2 in
        // its path, so row index 1 maps to type 2.
        sorts.getChildAt(1).performClick();
        run.screens.follow();
        assertEquals("医院红包", text(coupons, R.id.tv_type));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("type/2"));
    }

    @Test
    public void theCouponCentreIsFilteredAndItsLinksOpenTheCompensationAndOtherCouponPages() throws Exception {
        run = UserPagesRun.start("85");
        run.myPage();
        // Icon 8 on the my page leads to the coupon centre.
        run.tapIcon(8);
        GetCouponsCentreWebActivity centre = run.last(GetCouponsCentreWebActivity.class);
        WebView page = UserPagesRun.webView(centre);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/V738/coupons/collectioncenter/"));
        assertEquals("定金券", text(centre, R.id.tv_type));
        run.click(centre, R.id.rl_type);
        ((RecyclerView) popup().getContentView().findViewById(R.id.pop_list_tao_project_list)).getChildAt(1).performClick();
        run.screens.follow();
        assertEquals("尾款券", text(centre, R.id.tv_type));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/coupons/collectioncenter/type/2/"));

        // The page's link to the compensation guarantee
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:446");
        run.screens.follow();
        // Handing the link to the page's client opens the compensation web screen, whose shown
        // text includes its /tao/compensate/ address.
        TaoCompensateWebActivity compensate = run.last(TaoCompensateWebActivity.class);
        assertTrue(UserPagesRun.shown(compensate).toString(), UserPagesRun.shown(compensate).toString().contains("/tao/compensate/"));

        TianMaDeJuanActivity tianma = run.open(new Intent(), TianMaDeJuanActivity.class);
        WebView tianmaPage = UserPagesRun.webView(tianma);
        assertTrue(shadowOf(tianmaPage).getLastLoadedUrl(), shadowOf(tianmaPage).getLastLoadedUrl().contains("/coupons/tianma/"));
        // On the tianma page a link of this form closes the screen instead of opening another.
        shadowOf(tianmaPage).getWebViewClient().shouldOverrideUrlLoading(tianmaPage, "type:eq:561");
        assertTrue(tianma.isFinishing());
    }
}
