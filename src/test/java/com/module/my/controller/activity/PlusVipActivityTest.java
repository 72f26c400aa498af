/*
 * Robolectric tests walk the PLUS member pages and the membership purchase through an OrderRun
 * helper. The helper signs in, primes server answers by module and action, opens screens, clicks
 * ids, follows in-page links and records what each call sent. Each test builds its own run, moves
 * through the screens, then checks the text shown, the parameters sent, toasts, result codes and
 * whether a screen is finishing. Purchase tests prime their pay answer, then call purchase, which
 * supplies the review-switch and saved-order answers before opening the purchase screen.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.module.community.web.WebViewUrlLoading;
import com.module.my.model.bean.VipSharejsonData;
import com.module.my.view.orderpay.OrderRun;
import com.nordarel.xinxuan.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Membership: the PLUS member pages and buying the membership, whose payment stays in
 * force (the pay stand-ins answer unpaid or cancelled unless a test's own call says paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PlusVipActivityTest {

    /**
     * Saved-order answer shared by the purchase tests: price 99 less member_lijian_money 20 gives
     * money 79. The screen is expected to show all three figures, and the pay request carries 79
     * and order id m1. The renewal test derives a copy with the discount set to 0.
     */
    private static final String ORDER = "{\"service\":\"PLUS会员年卡\",\"price\":\"99\",\"member_lijian_money\":\"20\",\"money\":\"79\",\"order_id\":\"m1\"}";

    /**
     * Set by each test; JUnit 4 makes a new test instance for every test, so a run never carries
     * over.
     */
    private OrderRun run;

    @After
    public void stop() {
        // If OrderRun.signedIn throws before assignment, run stays null, and this check keeps
        // teardown from adding a NullPointerException on top of the real failure.
        if (run != null) {
            run.stop();
        }
    }

    // The member purchase as a product page's PLUS button opens it
    private Activity purchase(Intent intent) throws Exception {
        // All three pay switches answered "0". The renewal test shows that a "1" hides the WeChat
        // and UnionPay rows, so this keeps every payment row on screen for the tests that click
        // them.
        run.answer("message", "shenhe", "{\"alipay\":\"0\",\"bankpay\":\"0\",\"wxpay\":\"0\"}");
        run.answer("member", "saveorder", ORDER);
        // The caller's intent only gets its class set here, so any extras it carries reach the
        // purchase screen, which starts from the most recently reached screen.
        return run.open(intent.setClass(run.last(), OpeningMemberActivity.class));
    }

    @Test
    public void thePlusEntryOfTheMyTabOpensTheMembersPageWhoseLinksLoadWithin() throws Exception {
        run = OrderRun.signedIn();
        // Index 1 of the reached screens is the one whose personal tab leads to the PLUS entry.
        run.click(run.reached.get(1), R.id.tab_personal);
        Activity plus = run.click(run.last(), R.id.puls_kaitong);

        assertTrue(plus instanceof PlusVipActivity);
        WebView page = OrderRun.page(plus.getWindow().getDecorView(), "/member/plus/");
        assertTrue(OrderRun.shown(plus).toString(), page != null);
        // Before each followLink the test sets an anchor hit test result whose extra is the link's
        // leading type part. The link format is key:eq:value pairs joined by :and:.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "type:eq:6343"));
        run.followLink(page, "type:eq:6343:and:link:eq:/member/rights/:and:flag:eq:2");
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The link's path is loaded under the site base in the same WebView, and the flag pair
        // travels with it.
        assertTrue(loaded, loaded.startsWith("https://web.shop.example/V738/member/rights/") && loaded.contains("flag"));
    }

    @Test
    public void anAnswerWrittenInTheMembersPagesCommentBoxIsPosted() throws Exception {
        run = OrderRun.signedIn();
        run.click(run.reached.get(1), R.id.tab_personal);
        Activity plus = run.click(run.last(), R.id.puls_kaitong);
        WebView page = OrderRun.page(plus.getWindow().getDecorView(), "/member/plus/");
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "type:eq:6341"));
        run.followLink(page, "type:eq:6341:and:question_id:eq:42");

        // The question_id in the link shows up as the "id" parameter of the posted answer, as the
        // assertions below check.
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.comment_dialog_input)).setText("年卡的折扣每次都能用");
        run.answer("taoask", "answer", "\"\"");
        box.findViewById(R.id.comment_dialog_send).performClick();
        // Following the screens lets the send finish before its parameters are read.
        run.screens.follow();
        Map<String, String> sent = run.sent("taoask", "answer");
        assertEquals("42", sent.get("id"));
        assertEquals("年卡的折扣每次都能用", sent.get("content"));
    }

    @Test
    public void thePurchaseShowsItsOrderAndAnUnpaidAlipayClosesItWithTheNote() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        Activity buy = purchase(new Intent());
        // The 99, -20 and 79 figures come straight from ORDER.
        assertTrue(OrderRun.shown(buy).toString(), OrderRun.shown(buy).containsAll(List.of("开通PLUS会员", "PLUS会员年卡", "￥99", "-￥20", "￥79", "开通")));

        // Submitting before a payment method is picked only shows the "please choose a payment
        // method" toast, and no pay request is sent.
        run.click(buy, R.id.opening_member_submit);
        assertEquals("请选择支付方式", OrderRun.toast());
        assertNull(run.sent("pay", "alipay"));

        run.click(buy, R.id.opening_member_zhifubao_click);
        run.click(buy, R.id.opening_member_submit);
        Map<String, String> asked = run.sent("pay", "alipay");
        assertEquals("m1", asked.get("order_no"));
        // order_price is the order's money field (79), not its price (99), and product_name is its
        // service field.
        assertEquals("79", asked.get("order_price"));
        assertEquals("PLUS会员年卡", asked.get("product_name"));
        // With no answerNextPay call the payment comes back unpaid, so the screen shows the
        // cancelled-order toast and closes.
        assertEquals("中途取消了订单", OrderRun.toast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void paidByTheTestsOwnCallTheMembershipIsConfirmed() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "alipay", "{\"payInfo\":\"partner=1\"}");
        Activity buy = purchase(new Intent());

        // Must come before the submit click, because it sets the answer for the next pay call
        // only.
        PayTask.answerNextPay("9000");
        run.click(buy, R.id.opening_member_zhifubao_click);
        run.click(buy, R.id.opening_member_submit);
        assertEquals("订单支付成功", OrderRun.toast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aWeChatResultIsToldWhenTheMemberScreenComesBack() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "wxpay", "{\"prepay_id\":\"wx1\",\"sign\":\"s\",\"noncestr\":\"n\",\"timestamp\":\"1700000000\",\"order_id\":\"m1\"}");
        Activity buy = purchase(new Intent());

        run.click(buy, R.id.opening_member_weixin_click);
        run.click(buy, R.id.opening_member_submit);
        assertEquals("m1", run.sent("pay", "wxpay").get("order_no"));
        // The WeChat outcome is reported only when the purchase screen comes back, not during
        // submit. Without a primed answer it reports cancelled, and the screen stays open for
        // another try.
        run.backTo(buy);
        assertEquals("取消了支付", OrderRun.toast());
        assertFalse(buy.isFinishing());

        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_OK);
        // The WeChat choice made earlier still holds, so submit alone starts the second payment.
        run.click(buy, R.id.opening_member_submit);
        run.backTo(buy);
        assertEquals("支付成功", OrderRun.toast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aCancelledUnionPayIsToldAndTheScreenStays() throws Exception {
        run = OrderRun.signedIn();
        run.answer("pay", "bankpay", "{\"prepay_id\":\"tn5\"}");
        Activity buy = purchase(new Intent());

        run.click(buy, R.id.opening_member_yinlian_click);
        // The UnionPay submit opens PayActivity, and returning its result without a paid answer
        // keeps the purchase screen open.
        Activity union = run.click(buy, R.id.opening_member_submit);
        assertTrue(union instanceof PayActivity);
        run.returnResult(buy, union);
        assertEquals("取消了支付", OrderRun.toast());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aRenewalSaysSoAndTheReviewSwitchAndANilDiscountHideTheirRows() throws Exception {
        run = OrderRun.signedIn();
        run.answer("message", "shenhe", "{\"alipay\":\"0\",\"bankpay\":\"1\",\"wxpay\":\"1\"}");
        // A discount of 0 hides the preferential-price row, and the "1" switches above hide the
        // WeChat and UnionPay rows.
        run.answer("member", "saveorder", ORDER.replace("\"member_lijian_money\":\"20\"", "\"member_lijian_money\":\"0\""));
        // The "renewals" flag turns the title and the button into their renewal wording.
        Activity buy = run.open(new Intent(run.last(), OpeningMemberActivity.class).putExtra("flag", "renewals"));

        assertTrue(OrderRun.shown(buy).containsAll(List.of("续费PLUS会员", "续费")));
        assertEquals(View.GONE, buy.findViewById(R.id.opening_member_preferential_price_click).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.opening_member_weixin_click).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.opening_member_yinlian_click).getVisibility());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.opening_member_zhifubao_click).getVisibility());
    }

    @Test
    public void theRightsPageLoadsItsLinkWithTheCouponCentreShareButtonAndFollowsItsLinks() throws Exception {
        run = OrderRun.signedIn();
        // The relative link is loaded under the site base. For this coupon-centre link the top
        // bar's right image (the share button) is shown.
        Activity rights = run.open(new Intent(run.last(), PlusVipJumpActivity.class).putExtra("link", "member/coupons/center/id/5/"));

        String loaded = OrderRun.shown(rights).toString();
        assertTrue(loaded, loaded.contains("[web page https://web.shop.example/V738/member/coupons/center/id/5/"));
        assertEquals(View.VISIBLE, rights.findViewById(R.id.common_top_bar_right_img).getVisibility());

        WebView page = OrderRun.page(rights.getWindow().getDecorView(), "/member/");
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "type:eq:531"));
        // A type 531 link loads its path within the same page rather than opening a screen.
        run.followLink(page, "type:eq:531:and:link:eq:/member/gift/type/3/");
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://web.shop.example/V738/member/gift/type/3/"));
    }

    @Test
    public void theGiftPagesAddressLinkOpensTheAddressAndItsSavedAddressReloadsThePage() throws Exception {
        run = OrderRun.signedIn();
        Activity gift = run.open(new Intent(run.last(), PlusVipJumpActivity.class).putExtra("link", "member/gift/type/3/"));
        WebView page = OrderRun.page(gift.getWindow().getDecorView(), "/member/gift/");
        String giftUrl = shadowOf(page).getLastLoadedUrl();

        run.answer("city", "getarea", "[{\"_id\":\"1\",\"name\":\"北京\",\"list\":[{\"_id\":\"11\",\"name\":\"朝阳区\"}]}]");
        run.answer("usernew", "getaddress", "{\"name\":\"李小满\",\"phone\":\"13900000000\",\"address\":\"花园路8号\",\"province\":\"1\",\"city\":\"11\",\"tel\":\"4000000000\"}");
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "type:eq:6492"));
        // The address_id from the link is sent with getaddress, and the edit flag opens
        // NewAddressActivity.
        Activity address = run.followLink(page, "type:eq:6492:and:flag:eq:edit:and:address_id:eq:77");
        assertTrue(address instanceof NewAddressActivity);
        assertEquals("77", run.sent("usernew", "getaddress").get("address_id"));

        page.loadUrl("about:blank"); // the page moves on, so a reload shows
        run.answer("usernew", "saveaddress", "{\"address_id\":\"77\"}");
        run.click(address, R.id.new_addresss_submit);
        assertEquals("花园路8号", run.sent("usernew", "saveaddress").get("address"));
        // Returning the address screen's result reloads the gift page's own URL, which the
        // about:blank load makes visible.
        run.returnResult(gift, address);
        assertEquals(giftUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aConfirmedGiftAddressClosesThePageWithTheConfirmedResult() throws Exception {
        run = OrderRun.signedIn();
        Activity gift = run.open(new Intent(run.last(), PlusVipJumpActivity.class).putExtra("link", "member/gift/type/3/"));
        WebView page = OrderRun.page(gift.getWindow().getDecorView(), "/member/gift/");

        run.answer("member", "usersureaddress", "\"\"");
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "type:eq:6493"));
        // Confirming posts the link's address_id, then closes the gift page with result code 102.
        run.followLink(page, "type:eq:6493:and:address_id:eq:77:and:id:eq:9");
        assertEquals("77", run.sent("member", "usersureaddress").get("address_id"));
        assertTrue(gift.isFinishing());
        assertEquals(102, shadowOf(gift).getResultCode());
    }

    @Test
    public void aShareLinkOpensThePosterScreenWithItsShareData() throws Exception {
        run = OrderRun.signedIn();
        String share = "{\"Wechat\":{\"title\":\"邀你开通PLUS\",\"webpageUrl\":\"https://m.shop.example/member/\"},"
                + "\"Pictorial\":{\"sun_img\":\"https://img.example/code.png\",\"img\":[{\"img\":\"https://img.example/poster.png\"}]}}";
        // The share JSON is URL-encoded because its colons and quotes would otherwise break up the
        // colon-separated link.
        WebViewUrlLoading.getInstance().showWebDetail(run.last(), "type:eq:64995:and:sharejson:eq:" + URLEncoder.encode(share, "utf-8"));
        run.screens.follow();

        Activity poster = run.last();
        assertTrue(poster instanceof PlusVipShareActivity);
        // The share data arrives at the poster screen as the parcelable "data" extra.
        VipSharejsonData data = poster.getIntent().getParcelableExtra("data");
        assertEquals("邀你开通PLUS", data.getWechat().getTitle());
        run.click(poster, R.id.plus_vip_img_back);
        assertTrue(poster.isFinishing());
    }
}
