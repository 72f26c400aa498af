/*
 * Drives the order payment screens through OrderRun, which the tests use to sign in, give canned
 * server answers by module and action, read back the parameters a screen sent, click views and
 * follow the screens that open. payScreen builds the bundle the pay screen is opened with and
 * answers the review switch with every way to pay turned on. A test then picks a way and submits.
 * PayTask.answerNextPay or WXAPIFactory.answerNextPay sets how the next payment ends. Each test
 * checks the screen in front, the last toast and the sent parameters. Every test assigns run
 * first, so stop() can end it and clear the stub.scan property the scan tests set.
 */
package com.module.my.view.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.module.commonview.activity.SpeltActivity;
import com.module.home.controller.activity.ScanCaptureAct;
import com.module.my.controller.activity.JDzhifuWebActivity;
import com.module.my.controller.activity.MyOrdersActivity;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

/**
 * Payment: the ways to pay on OrderMethodActivity594 (the pay stand-ins answer unpaid or
 * cancelled unless a test's own call says paid), the web pay screens, the result screens, and
 * scan to order with its own pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMethodActivity594Test {

    private OrderRun run;

    @After
    public void stop() {
        // A system property outlives the test, so the scanned code set by one scan test must not
        // reach the next test.
        System.clearProperty("stub.scan");
        // Null when a test failed before it created the run.
        if (run != null) {
            run.stop();
        }
    }

    // The pay screen for order 9001 as the confirm-order screen opens it
    private Activity payScreen(String... more) throws Exception {
        // The defaults below are written first and the caller's pairs after, so a repeated key
        // such as is_group replaces its default.
        Bundle data = new Bundle();
        // Flat key/value pairs, read two at a time. An odd-length list would make kv[i + 1] run
        // past the end.
        String[] order = {"price", "100", "server_id", "5", "order_id", "9001", "order_time", "30m", "type", "1", "sku_type", "1",
                "is_repayment", "0", "is_repayment_mimo", "0", "weikuan", "0", "is_group", "0", "group_id", ""};
        // Both the default pairs and the caller's pairs go into the same bundle, which the screen
        // receives as the "data" extra.
        for (String[] kv : new String[][]{order, more}) {
            for (int i = 0; i < kv.length; i += 2) {
                data.putString(kv[i], kv[i + 1]);
            }
        }
        // Answered before the screen opens. An "0" for every switch keeps all ways to pay visible;
        // theReviewSwitchesHideTheWaysTheyTurnOff shows that "1" hides a way.
        run.answer("message", "shenhe", "{\"alipay\":\"0\",\"bankpay\":\"0\",\"hb_alipay\":\"0\",\"wxpay\":\"0\"}");
        // The tests use the returned screen as the pay screen itself.
        return run.open(new Intent(RuntimeEnvironment.getApplication(), OrderMethodActivity594.class).putExtra("data", data));
    }

    /**
     * Chooses the way, then presses submit. The result is what the submit click returns: the
     * screen in front afterwards, which is the pay screen again when nothing new opens.
     */
    private Activity pay(Activity screen, int way) throws Exception {
        run.click(screen, way);
        // The submit click is where the pay request goes to the server and the pay kit answers.
        return run.click(screen, R.id.sumbit_order_bt);
    }

    private static View popup() {
        // The instalment choices appear in a popup rather than a new screen, so the latest popup
        // the application showed is read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails early if choosing an instalment way did not open its popup.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void alipayAnswersUnpaidSoTheFailureScreenShowsAndPaysAgain() throws Exception {
        run = OrderRun.signedIn();
        // The canned payInfo is what the screen passes to the Alipay kit. No answerNextPay call
        // comes first, so this payment ends unpaid.
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1&out_trade_no=9001\"}");
        Activity screen = payScreen();
        assertTrue(OrderRun.shown(screen).containsAll(List.of("订单已提交，请尽快完成支付", "支付宝", "微信支付", "银联支付", "￥100")));

        Activity failed = pay(screen, R.id.order_paytype_zhifubao1);
        // The parameters the pay request sent: the order number and price from the bundle, and "0"
        // instalments because plain Alipay was chosen.
        Map<String, String> asked = run.sent("pay", "alipay");
        assertEquals("9001", asked.get("order_no"));
        assertEquals("100", asked.get("order_price"));
        assertEquals("0", asked.get("installments_num"));
        assertTrue(failed instanceof OrderZhiFuStatus2Activity);
        // The pay screen closes once the result screen opens.
        assertTrue(screen.isFinishing());
        assertTrue(OrderRun.shown(failed).contains("支付失败"));

        // Paying again from the failure screen opens a fresh pay screen without the "order
        // submitted" banner.
        Activity again = run.click(failed, R.id.sumbit_order_again_bt);
        assertTrue(again instanceof OrderMethodActivity594);
        assertTrue(OrderRun.shown(again).contains("￥100"));
        assertFalse(OrderRun.shown(again).contains("订单已提交，请尽快完成支付"));
        // Choosing a way opens nothing, so the click returns the same screen.
        assertTrue(run.click(again.findViewById(R.id.order_paytype_zhifubao1)) == again);
    }

    @Test
    public void alipayPaidByTheTestsOwnCallShowsSuccessLeadingToTheOrders() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        Activity screen = payScreen();

        // Makes the next Alipay payment answer "9000". The assert after it expects the success
        // screen.
        PayTask.answerNextPay("9000");
        Activity paid = pay(screen, R.id.order_paytype_zhifubao1);
        assertTrue(paid instanceof OrderZhiFuStatus1Activity);
        assertTrue(OrderRun.shown(paid).toString(), OrderRun.shown(paid).containsAll(List.of("支付成功", "9001", "5")));
        // The success screen asks for recommended coupons using the main order id.
        assertEquals("9001", run.sent("coupons", "getRecommendCouponsStatus").get("mainOrderID"));
        assertTrue(run.click(paid, R.id.zhifu_suecc_chakan_fuwuma_rly) instanceof MyOrdersActivity);
    }

    @Test
    public void aGroupOrderPaidGoesToItsGroupPage() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        // Overrides the default is_group and group_id, so a paid order goes to the group page
        // instead of the success screen.
        Activity screen = payScreen("is_group", "1", "group_id", "g7");

        PayTask.answerNextPay("9000");
        run.click(screen, R.id.order_paytype_zhifubao1);
        // Clicked directly rather than through run, and the result screen is found by polling
        // instead.
        screen.findViewById(R.id.sumbit_order_bt).performClick();
        // Waits up to 250 × 20 ms = 5 s, idling the main looper each pass, until the pay screen
        // finishes.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The group page's intent is read from the started-activity queue, not from a running
        // screen.
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpeltActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g7", group.getStringExtra("group_id"));
        assertEquals("9001", group.getStringExtra("order_id"));
    }

    @Test
    public void weChatCancelledStaysWithANoteAndPaidShowsSuccess() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "wxpay", "{\"prepay_id\":\"wx1\",\"sign\":\"s\",\"noncestr\":\"n\",\"timestamp\":\"1700000000\",\"order_id\":\"9001\"}");
        Activity screen = payScreen();

        // No WXAPIFactory.answerNextPay call comes first, so WeChat answers cancelled. The screen
        // shows a toast and stays open.
        pay(screen, R.id.order_paytype_weixin);
        assertEquals("9001", run.sent("pay", "wxpay").get("order_no"));
        assertEquals("支付取消", OrderRun.toast());
        assertFalse(screen.isFinishing());

        // WeChat is still the chosen way, so pressing submit again pays with ERR_OK and moves to
        // success.
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_OK);
        Activity paid = run.click(screen, R.id.sumbit_order_bt);
        assertTrue(paid instanceof OrderZhiFuStatus1Activity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unionPayCancelledGoesToTheFailureScreenAndAnEmptyNumberAsksToRetry() throws Exception {
        run = OrderRun.signedIn();
        // An empty prepay_id gives the UnionPay screen no transaction number to open with.
        run.answer("pay", "bankpay", "{\"prepay_id\":\"\"}");
        Activity screen = payScreen();
        // Nothing opens: the submit returns the pay screen itself and a retry toast shows.
        assertTrue(pay(screen, R.id.order_paytype_yinlian) == screen);
        assertEquals("请稍后重试", OrderRun.toast());

        // The answer is replaced and submit pressed again. The prepay_id becomes the "tn" extra of
        // the UnionPay screen.
        run.answer("pay", "bankpay", "{\"prepay_id\":\"tn123\"}");
        Activity union = run.click(screen, R.id.sumbit_order_bt);
        assertTrue(union instanceof PayActivity);
        assertEquals("tn123", union.getIntent().getStringExtra("tn"));
        // Hands the UnionPay screen's result back to the pay screen. That result reads as a user
        // cancel and leads to the failure screen.
        run.returnResult(screen, union);
        assertEquals("用户取消了支付", OrderRun.toast());
        assertTrue(run.last() instanceof OrderZhiFuStatus2Activity);
    }

    @Test
    public void unionPayClosedWithoutAnAnswerLeavesThePayScreenOpen() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "bankpay", "{\"prepay_id\":\"tn123\"}");
        Activity screen = payScreen();
        Activity union = pay(screen, R.id.order_paytype_yinlian);
        // RESULT_CANCELED with null data means no pay result at all. The pay screen neither toasts
        // a failure nor finishes.
        shadowOf(screen).receiveResult(union.getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void submittingWithoutAWayToPayAsksForOne() throws Exception {
        run = OrderRun.signedIn();
        Activity screen = payScreen();

        run.click(screen, R.id.sumbit_order_bt);
        assertEquals("请选择支付方式", OrderRun.toast());
        // Null means no Alipay request was sent.
        assertNull(run.sent("pay", "alipay"));
    }

    @Test
    public void theReviewSwitchesHideTheWaysTheyTurnOff() throws Exception {
        run = OrderRun.signedIn();
        Activity screen = payScreen();
        // The answer is changed after the first open, so a fresh screen is opened from the same
        // intent to read the new switches. WeChat's "0" keeps it visible.
        run.answer("message", "shenhe", "{\"alipay\":\"1\",\"bankpay\":\"1\",\"hb_alipay\":\"1\",\"wxpay\":\"0\"}");
        screen = run.open(new Intent(screen.getIntent()));

        assertEquals(View.GONE, screen.findViewById(R.id.order_paytype_zhifubao1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.order_paytype_yinlian).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.oder_paytype_hbfenqi_content).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_paytype_weixin).getVisibility());
    }

    @Test
    public void huabeiInstalmentsArePricedWithTheirFeeAndSentToAlipay() throws Exception {
        run = OrderRun.signedIn();
        // Fee rates for 3, 6 and 12 instalments. The popup prices each as price/n plus fee/n, with
        // both in fen and cut to whole fen.
        run.answer("order", "hbfeilv", "{\"hb\":[{\"hb_fq_num\":\"3\",\"hb_fq_percent\":\"0.023\"},{\"hb_fq_num\":\"6\",\"hb_fq_percent\":\"0.045\"},"
                + "{\"hb_fq_num\":\"12\",\"hb_fq_percent\":\"0.075\"}],\"momo\":{\"girl\":[],\"boy\":[]}}");
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        Activity screen = payScreen();

        run.click(screen, R.id.order_paytype_hbfneqi);
        // 100 yuan in 6: a fee of 10000 x 0.045 = 450 fen, 75 a period, on 1666 fen of the price
        List<String> counts = OrderRun.shown(popup());
        assertTrue(counts.toString(), counts.containsAll(List.of("￥34.09 x 3期", "(含手续费0.76元/期)", "￥8.95 x 12期")));
        run.click(popup().findViewById(R.id.hb_fenqi_rly_6));
        // The chosen count shows in both the way row and the summary, with different spacing.
        assertTrue(OrderRun.shown(screen).toString(), OrderRun.shown(screen).containsAll(List.of("￥17.41 x 6期", "￥17.41x6期")));

        run.click(screen, R.id.sumbit_order_bt);
        // Huabei goes through the Alipay request. Only installments_num changes; the order price
        // stays the undivided 100.
        assertEquals("6", run.sent("pay", "alipay").get("installments_num"));
        assertEquals("100", run.sent("pay", "alipay").get("order_price"));
        // No answerNextPay call comes first, so the payment ends unpaid.
        assertTrue(run.last() instanceof OrderZhiFuStatus2Activity);
    }

    @Test
    public void lebaifenInstalmentsPayOnTheirWebPageWhoseFailureShowsTheFailureScreen() throws Exception {
        run = OrderRun.signedIn();
        // is_repayment "1" is set on the order bundle for this way.
        Activity screen = payScreen("is_repayment", "1");

        run.click(screen, R.id.order_paytype_fneqi);
        // This popup row is the one whose choice shows six instalments, as the next assert
        // expects. 10000 / 6 = 1666.67 fen is shown as ￥16.67, with no fee added.
        run.click(popup().findViewById(R.id.hb_fenqi_rly_3));
        assertTrue(OrderRun.shown(screen).toString(), OrderRun.shown(screen).contains("￥16.67 x 6期"));
        Activity web = run.click(screen, R.id.sumbit_order_bt);
        assertTrue(web instanceof FenQiZhifuWebActivity);
        assertEquals("6", web.getIntent().getStringExtra("installments_num"));

        // The page's WebView is the first child of that layout.
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.wan_beautifu_linearlayout3)).getChildAt(0);
        // Feeds the page a failure address as if the page had navigated there. The web screen
        // reads it as a failed payment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://user.shop.example/lebaifen/appfaild/id/9001/");
        run.screens.follow();
        // The web screen's result goes back to the pay screen, which then opens the failure screen
        // and toasts.
        run.returnResult(screen, web);
        assertTrue(run.last() instanceof OrderZhiFuStatus2Activity);
        assertEquals("支付失败", OrderRun.toast());
    }

    // Robolectric's WebView records loadUrl only; this one records a POST too
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static so the test can read it after the screen posted. It is reset at the start of the
         * test that uses it.
         */
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            // Joins the address and the body with one space. The body bytes are decoded with the
            // platform's default charset.
            posted = url + " " + new String(body);
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void jdPayOnItsWebPageReportsPaidToTheSuccessScreen() throws Exception {
        // Clears any value an earlier test left in the static field.
        PostingWebView.posted = null;
        run = OrderRun.signedIn();
        Activity screen = payScreen();

        Activity web = pay(screen, R.id.order_paytype_jd);
        assertTrue(web instanceof JDzhifuWebActivity);
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.wan_beautifu_linearlayout3)).getChildAt(0);
        // The JD page is loaded by a POST of source, pay method and order id, not by loadUrl.
        assertEquals("https://user.shop.example/alipay/pay/ source=3&pay_method=13&order_id=9001", PostingWebView.posted);
        // A success address on the page makes the web screen report paid. Its result reaches the
        // pay screen through returnResult.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://user.shop.example/jdpay/appsuccess/id/9001/");
        run.screens.follow();
        run.returnResult(screen, web);
        assertTrue(run.last() instanceof OrderZhiFuStatus1Activity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void severalItemsAreWarnedAboutBeforePaying() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        // With a "number" of 2, the pay screen first shows a confirm dialog, and the pay request
        // waits for it.
        Activity screen = payScreen("number", "2");

        pay(screen, R.id.order_paytype_zhifubao1);
        assertNull(run.sent("pay", "alipay"));
        // Confirming the dialog is what sends the Alipay request.
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn1_edit));
        assertEquals("9001", run.sent("pay", "alipay").get("order_no"));
    }

    @Test
    public void bankTransferAndPaymentHelpOpenTheirPages() throws Exception {
        run = OrderRun.signedIn();
        Activity screen = payScreen();

        Activity transfer = pay(screen, R.id.order_paytype_yinhang);
        assertTrue(transfer instanceof BankTransferActivity);
        assertEquals("9001", transfer.getIntent().getStringExtra("order_id"));
        // The transfer page text holds its address, which must have the bank-transfer path and the
        // order id segment.
        assertTrue(OrderRun.shown(transfer).toString(), OrderRun.shown(transfer).toString().contains("/pay/banktransfer/"));
        assertTrue(OrderRun.shown(transfer).toString(), OrderRun.shown(transfer).toString().contains("order_id/9001/"));

        Bundle data = new Bundle();
        data.putString("order_id", "9001");
        // The failure screen is opened directly with only an order id, to reach its help link.
        Activity failed = run.open(new Intent(screen, OrderZhiFuStatus2Activity.class).putExtra("data", data));
        Activity help = run.click(failed, R.id.more_zhifu_question_tv);
        assertTrue(help instanceof ZhiFuHelp1Activity);
        assertTrue(OrderRun.shown(help).toString(), OrderRun.shown(help).toString().contains("/pay/help/"));
    }

    @Test
    public void theBalanceSettlementLinkOpensItsPageOverHttps() throws Exception {
        run = OrderRun.signedIn();
        // The link starts as http. The assert below expects the page to load over https with
        // market=official added.
        WebUrlTypeUtil.getInstance(run.last()).urlToApp("http://user.site.example/marketing/index/?id=31");
        // urlToApp starts the screen; follow brings it up as run.last().
        run.screens.follow();

        assertTrue(run.last() instanceof BalancePaymentActivity);
        assertTrue(OrderRun.shown(run.last()).toString(), OrderRun.shown(run.last()).contains("[web page https://user.site.example/marketing/index/?id=31&market=official]"));
    }

    @Test
    public void aScannedCodeIsSentToTheServerAndItsPageOpens() throws Exception {
        run = OrderRun.signedIn();
        // Without the camera grant the scan screen would not reach scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanned code is taken from this property, which stop() clears.
        System.setProperty("stub.scan", "https://brand.example/check/55");
        // The server's jump_url is the page the scan opens.
        run.answer("ajax", "brandscanning", "{\"jump_url\":\"https://brand.example/verify/55\",\"title\":\"正品验证\"}");

        // The scanner becomes reached.get(at), and it must finish once its page is open.
        int at = run.reached.size();
        Activity page = run.open(new Intent(run.last(), ScanCaptureAct.class));
        assertEquals("https://brand.example/check/55", run.sent("ajax", "brandscanning").get("scanning_url"));
        assertTrue(run.reached.get(at).isFinishing());
        assertTrue(OrderRun.shown(page).toString(), OrderRun.shown(page).toString().contains("brand.example/verify/55"));
    }

    @Test
    public void aCodeTheServerRefusesIsCalledInvalid() throws Exception {
        run = OrderRun.signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // No brandscanning answer is given, and the scanner shows the invalid-code toast and stays
        // open.
        System.setProperty("stub.scan", "https://elsewhere.example/x");

        Activity scanner = run.open(new Intent(run.last(), ScanCaptureAct.class));
        assertEquals("非法二维码，请重新扫描", OrderRun.toast());
        assertFalse(scanner.isFinishing());
    }

    // The order form a doctor's pay code opens (ScanCaptureAct.toPay's intent): price 500
    private Activity scanOrder(String deposit) throws Exception {
        // The canned order lists one deposit of the given amount against the 500 price. Choosing
        // it takes that amount off.
        run.answer("order", "saoorderlist", "{\"doc_name\":\"王医生\",\"order_id\":\"o1\",\"price\":\"" + deposit + "\",\"status\":\"0\"}");
        // The bound phone is shown masked on the form and sent when the order is placed.
        run.answer("usernew", "getuserphone", "{\"phone\":\"13812345678\"}");
        return run.open(new Intent(run.last(), SaoOrderMessageActivity.class)
                .putExtra("price", "500").putExtra("doc_assistant_id", "4").putExtra("doctor_id", "3"));
    }

    @Test
    public void aScanOrderWithItsDepositTakenOffIsPlacedAndAnUnpaidAlipayShowsItsFailure() throws Exception {
        run = OrderRun.signedIn();
        Activity form = scanOrder("200");
        assertEquals("3", run.sent("order", "saoorderlist").get("docid"));
        assertTrue(OrderRun.shown(form).toString(), OrderRun.shown(form).containsAll(List.of("138****5678", "王医生", "已付订金￥200")));

        ListView deposits = form.findViewById(R.id.listView);
        // Choosing the 200 deposit: 500 − 200 leaves ￥300 to pay.
        deposits.performItemClick(deposits.getChildAt(0), 0, 0);
        assertTrue(OrderRun.shown(form).toString(), OrderRun.shown(form).containsAll(List.of("-￥200", "￥300")));

        run.answer("order", "saoxiadan", "{\"money\":\"300\",\"order_id\":\"s9\",\"order_time\":\"30m\",\"server_id\":\"8\",\"title\":\"面诊\"}");
        Activity pay = run.click(form, R.id.sumbit_order_bt);
        Map<String, String> placed = run.sent("order", "saoxiadan");
        // The placed order carries the full price 500 and the deposit's order id, not the
        // remainder.
        assertEquals("500", placed.get("price"));
        assertEquals("o1", placed.get("order_id"));
        assertEquals("13812345678", placed.get("phone"));
        assertTrue(pay instanceof OrdePaySaoActivity);
        // The scan pay screen shows the server's money and title, not the form's figures.
        assertTrue(OrderRun.shown(pay).containsAll(List.of("面诊", "¥300")));

        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        // No answerNextPay call comes first, so Alipay ends unpaid and the scan failure screen
        // opens.
        Activity failed = run.click(pay, R.id.orde_pay_sao_alipay);
        assertEquals("s9", run.sent("pay", "alipay").get("order_no"));
        assertTrue(failed instanceof OrderZhifuSaoFailsActivity);
        assertEquals("支付失败", OrderRun.toast());
        assertTrue(OrderRun.shown(failed).contains("支付失败"));
    }

    @Test
    public void aScanOrderPaidByTheTestsOwnCallShowsItsSuccess() throws Exception {
        run = OrderRun.signedIn();
        // Opened directly with the extras the scan form would pass, skipping the order step.
        Activity pay = run.open(new Intent(run.last(), OrdePaySaoActivity.class).putExtra("price", "300").putExtra("order_id", "s9")
                .putExtra("tao_title", "面诊").putExtra("order_time", "30m").putExtra("server_id", "8"));
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");

        // Makes the next Alipay payment answer "9000". The assert after it expects the scan
        // success screen.
        PayTask.answerNextPay("9000");
        Activity paid = run.click(pay, R.id.orde_pay_sao_alipay);
        assertTrue(paid instanceof OrderZhifuSaoSuessActivity);
        assertTrue(OrderRun.shown(paid).containsAll(List.of("s9", "￥300")));
    }

    @Test
    public void aDepositAboveThePriceCannotBeChosen() throws Exception {
        run = OrderRun.signedIn();
        Activity form = scanOrder("600");

        ListView deposits = form.findViewById(R.id.listView);
        // A 600 deposit exceeds the 500 price. The choice is refused and the chosen position stays
        // -1.
        deposits.performItemClick(deposits.getChildAt(0), 0, 0);
        assertEquals("不可选", OrderRun.toast());
        assertEquals(-1, SaoOrderMessageActivity.postion_sao);
    }

    @Test
    public void theBoundPhoneChangedForTheOrderIsTheOneSent() throws Exception {
        run = OrderRun.signedIn();
        Activity form = scanOrder("200");

        Activity change = run.click(form, R.id.write_phone_bangding_ly);
        assertTrue(change instanceof OrderPhoneModifyActivity);
        ((EditText) change.findViewById(R.id.order_phone_number_et)).setText("13900001111");
        // Asking for a code sends the new number.
        run.click(change, R.id.yanzheng_code_rly);
        assertEquals("13900001111", run.sent("usernew", "setphone").get("phone"));
        ((EditText) change.findViewById(R.id.order_phone_code_et)).setText("4321");
        // The code check fails first with this message, and the change screen stays open.
        run.refuse("order", "coderight", "验证码错误");
        run.click(change, R.id.sumbit_order_bt);
        assertEquals("验证码错误", OrderRun.toast());
        assertFalse(change.isFinishing());

        // An empty answer lets the code check pass, and the change screen returns the new number
        // to the form.
        run.answer("order", "coderight", "\"\"");
        run.click(change, R.id.sumbit_order_bt);
        assertEquals("4321", run.sent("order", "coderight").get("code"));
        run.returnResult(form, change);
        assertTrue(OrderRun.shown(form).toString(), OrderRun.shown(form).contains("139****1111"));

        // Placing the order now sends the changed number.
        run.click(form, R.id.sumbit_order_bt);
        assertEquals("13900001111", run.sent("order", "saoxiadan").get("phone"));
    }

    @Test
    public void theOfflinePaymentScreenReportsTheOrderPaidAtTheClinic() throws Exception {
        run = OrderRun.signedIn();
        Activity done = run.open(new Intent(run.last(), OrderSaoXiadanActivity.class).putExtra("order_id", "s9").putExtra("price", "300"));

        // Opening the screen alone reports the offline payment for the order.
        assertEquals("s9", run.sent("order", "xianxiapay").get("order_id"));
        assertTrue(OrderRun.shown(done).containsAll(List.of("s9", "￥300")));
        run.click(done, R.id.sumbit_order_bt);
        assertTrue(done.isFinishing());
    }
}
