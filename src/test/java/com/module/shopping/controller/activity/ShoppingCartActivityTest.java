/*
 * Drives the shopping cart and confirm-order screens under Robolectric with canned server replies,
 * then checks both the text each screen shows and the parameters it sent. Each test builds its own
 * OrderRun, signed in or out, and registers replies by module and action name before the click or
 * open that triggers those calls. CART and ORDER are JSON fixtures built from sku() and
 * hospital(). Several tests derive variants from them with String.replace on exact substrings, so
 * edits to the fixtures must keep that replaced text intact. The prices asserted follow from the
 * fixture numbers: deposit 50, deposit coupons 10 and 5, insurance 20, balance 150.
 */
package com.module.shopping.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.activity.InSureActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.OrderPreferentialActivity639;
import com.module.my.view.orderpay.OrderMethodActivity594;
import com.module.my.view.orderpay.OrderRun;
import com.module.my.view.orderpay.OrderZhiFuStatus1Activity;
import com.module.my.view.orderpay.TaoOrderActivity;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Cart and order: the cart from the My tab, checkout on the confirm-order screen with its
 * coupon, red envelope and insurance choices, and the order placed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    // One hospital: 水光针 chosen (deposit 50), 热玛吉 not chosen (deposit 100, 3 left in stock)
    private static final String CART = "{\"coupons\":{\"money\":\"30\",\"use_text\":\"满300可用\",\"is_get\":\"0\"},"
            + "\"tao_list\":[{\"hos_id\":\"7\",\"hos_name\":\"示例医院\",\"coupons\":{\"title\":\"医院券\",\"data\":[]},\"data\":["
            + sku("c1", "11", "水光针", "1", "50", "20") + "," + sku("c2", "12", "热玛吉", "0", "100", "3") + "]}]}";
    // The confirm-order data for 水光针: deposit 50, two deposit coupons for non-members
    private static final String ORDER = "{\"userWalletBalance\":\"0\",\"loginphone\":\"13800001111\","
            + "\"taomember\":{\"user_is_member\":\"0\",\"memberlijian\":\"0\",\"frist_lijian_price\":\"0\",\"buy_plus_price\":\"99\"},"
            + "\"depositCoupons\":{\"usemember\":[],\"nousemember\":[{\"card_id\":\"k1\",\"money\":\"10\",\"title\":\"十元\",\"couponsType\":\"1\"},{\"card_id\":\"k2\",\"money\":\"5\",\"title\":\"五元\",\"couponsType\":\"1\"}]},"
            + "\"data\":[{\"usemember\":" + hospital() + ",\"nousemember\":" + hospital() + "}]}";

    /**
     * Holds the run for the current test so that stop() can end it. Each test assigns it first,
     * and cartFromMyTab() and confirmOrder() read it, so neither helper works before that
     * assignment.
     */
    private OrderRun run;

    /**
     * Builds one cart line as JSON for hospital 7, matching hos_id in CART. Quantity is 1, the
     * start quantity is 1, the discount price is 200 and the member price is 180. Only the
     * selected flag, deposit and stock vary between calls.
     */
    private static String sku(String cartId, String taoId, String title, String selected, String deposit, String stock) {
        // The selected flag is a string "1" or "0". checkoutWithNothingChosenAsksForAnItem clears
        // every selection by replacing the exact text "selected":"1".
        return "{\"cart_id\":\"" + cartId + "\",\"hos_id\":\"7\",\"tao_id\":\"" + taoId + "\",\"number\":\"1\",\"selected\":\"" + selected + "\","
                + "\"tao\":{\"title\":\"" + title + "\",\"img\":\"\",\"doc_name\":\"\",\"start_number\":\"1\",\"number\":\"5\",\"kucun_number\":\"" + stock + "\","
                + "\"pay_price_discount\":\"200\",\"member_price\":\"180\",\"price_discount\":\"200\",\"pay_dingjin\":\"" + deposit + "\",\"promotion\":[]}}";
    }

    /**
     * Gives one hospital's confirm-order block: deposit 50, balance 150 and insurance price 20 for
     * item 11. ORDER uses the same block for both the member and non-member branches, so the price
     * does not depend on which branch the screen reads.
     */
    private static String hospital() {
        // The empty wk_coupons array is the exact substring
        // aHospitalBalanceCouponChosenIsShownAndSent replaces to add balance coupons.
        return "{\"hos_id\":\"7\",\"hos_name\":\"示例医院\",\"pay_dingjin\":\"50\",\"pay_weikaun\":\"150\",\"wk_coupons\":[],"
                + "\"tao_data\":[{\"_id\":\"11\",\"number\":\"1\",\"title\":\"水光针\",\"img\":\"\",\"price_discount\":\"200\",\"insure_price\":\"20\"}]}";
    }

    /**
     * Runs after every test, including failed ones. The null check covers a test that failed
     * before it assigned run.
     */
    @After
    public void stop() {
        if (run != null) {
            run.stop();
        }
    }

    /**
     * Reaches the cart the way a user does. It taps the personal tab on the second reached screen,
     * then taps the first icon in that screen's icon list, which is the entry that opens the cart.
     */
    private Activity cartFromMyTab() throws Exception {
        run.click(run.reached.get(1), R.id.tab_personal);
        RecyclerView icons = run.last().findViewById(R.id.my_icon_list);
        return run.click(icons.getChildAt(0));
    }

    // The confirm-order screen as the cart opens it (or with more, as a product page does), with the order data answered
    private Activity confirmOrder(String redEnvelopes, String... more) throws Exception {
        // Every reply must be registered before run.open, because the confirm-order screen queries
        // the order, the deduction and the red envelopes while it opens.
        run.answer("cart", "makesureorder", ORDER);
        run.answer("cart", "getyancoindeduction", "{\"isShowDeduction\":\"0\"}");
        run.answer("cart", "getredenvelope", redEnvelopes);
        Bundle data = new Bundle();
        data.putString("buy_for_cart", "1");
        // Extra values are read as key-value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. A later key replaces an earlier one: passing
        // "buy_for_cart","0" overrides the "1" put above and turns the screen into a direct
        // purchase.
        for (int i = 0; i < more.length; i += 2) {
            data.putString(more[i], more[i + 1]);
        }
        return run.open(new Intent(run.last(), MakeSureOrderActivity.class).putExtra("data", data));
    }

    @Test
    public void theCartFromTheMyTabShowsItsItemsAndCheckoutPlacesTheOrder() throws Exception {
        run = OrderRun.signedIn();
        run.answer("cart", "cartlist", CART);
        // end_time is in epoch seconds, set one hour ahead, so the offer is still running when the
        // cart opens.
        run.answer("cart", "preferential", "[{\"money\":\"20\",\"lowest_consumption\":\"100\",\"end_time\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}]");
        Activity cart = cartFromMyTab();

        assertTrue(cart instanceof ShoppingCartActivity);
        List<String> shown = OrderRun.shown(cart);
        // The nearly-sold-out notice comes from the unselected 热玛吉 line, whose stock in CART is 3,
        // against 20 for 水光针.
        assertTrue(shown.toString(), shown.containsAll(List.of("示例医院", "水光针", "热玛吉", "订金满100减20", "购物车中有商品快要卖光了，快去看看吧")));
        // The chosen deposit 50 less the offer's 20
        assertTrue(shown.toString(), shown.contains("¥30.0"));

        // These replies are registered again because tapping checkout opens the confirm-order
        // screen, which makes the same three calls as confirmOrder().
        run.answer("cart", "makesureorder", ORDER);
        run.answer("cart", "getyancoindeduction", "{\"isShowDeduction\":\"0\"}");
        run.answer("cart", "getredenvelope", "[]");
        Activity order = run.click(cart, R.id.shopping_cart_settle_accounts);
        assertTrue(order instanceof MakeSureOrderActivity);
        // The larger deposit coupon applies: 50 - 10
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("抵扣¥10", "暂无红包可用", "¥40.0")));
        // The coupon chosen by default is also sent to the deduction query, so that query prices
        // against the deposit after the coupon.
        assertEquals("k1", run.sent("cart", "getyancoindeduction").get("couponsID"));

        run.answer("cart", "payorder", "{\"order_id\":\"9001\",\"order_time\":\"30m\",\"money\":\"40\",\"server_id\":\"5\",\"is_group\":\"0\",\"group_id\":\"\",\"is_repayment\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");
        Activity pay = run.click(order, R.id.make_sure_order_pay_order);
        Map<String, String> placed = run.sent("cart", "payorder");
        assertEquals("k1", placed.get("deposit_coupons_card_id"));
        assertEquals("1", placed.get("buyForCart"));
        assertEquals("13800001111", placed.get("phone"));
        // With no hospital coupon the card id is sent as "0", and is_insure is "0" because
        // insurance was never ticked. The note field beizhu stays empty.
        assertEquals("[{\"hos_id\":\"7\",\"beizhu\":\"\",\"hos_hongbao_card_id\":\"0\",\"taodata\":[{\"tao_id\":\"11\",\"number\":\"1\",\"is_insure\":\"0\"}]}]", placed.get("tao_json"));
        assertTrue(pay instanceof OrderMethodActivity594);
        assertTrue(OrderRun.shown(pay).contains("￥40"));
        // After a successful order the confirm screen finishes, so going back from payment does
        // not return to it.
        assertTrue(order.isFinishing());
    }

    @Test
    public void anEmptyCartShowsTheEmptyViewWithoutManage() throws Exception {
        run = OrderRun.signedIn();
        // An empty tao_list is the only change, so the empty view and the hidden manage button
        // follow from there being no items alone.
        run.answer("cart", "cartlist", "{\"tao_list\":[]}");
        Activity cart = cartFromMyTab();

        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopping_cart_no).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.shopping_cart_yes).getVisibility());
        assertFalse(OrderRun.shown(cart).contains("管理"));
    }

    @Test
    public void aSignedOutUserIsCoveredByTheLoginPromptWhichOpensLogin() throws Exception {
        run = OrderRun.signedOut();
        Activity cart = cartFromMyTab();

        assertEquals(View.VISIBLE, cart.findViewById(R.id.unlogin_layout).getVisibility());
        cart.findViewById(R.id.shopping_unlogin_btn).performClick();
        // The prompt starts login directly, so the test reads the next started activity from the
        // application shadow rather than through run.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(LoginActivity605.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checkoutWithNothingChosenAsksForAnItem() throws Exception {
        run = OrderRun.signedIn();
        // Clearing every selected flag leaves nothing chosen. The click then returns the cart
        // itself, showing that no new screen opened and no order query was sent.
        run.answer("cart", "cartlist", CART.replace("\"selected\":\"1\"", "\"selected\":\"0\""));
        Activity cart = cartFromMyTab();

        assertTrue(run.click(cart, R.id.shopping_cart_settle_accounts) == cart);
        assertEquals("还没有选择商品哦", OrderRun.toast());
        assertNull(run.sent("cart", "makesureorder"));
    }

    @Test
    public void manageModeDeletesTheItemTickedThereOnceConfirmed() throws Exception {
        run = OrderRun.signedIn();
        run.answer("cart", "cartlist", CART);
        Activity cart = cartFromMyTab();

        // The top bar's right text toggles manage mode, which relabels it 完成 and relabels checkout
        // 删除.
        run.click(((CommonTopBar) cart.findViewById(R.id.shopping_cart_top)).getTv_right());
        assertTrue(OrderRun.shown(cart).containsAll(List.of("完成", "删除")));
        // Manage mode starts with nothing ticked; 热玛吉 is ticked there
        RecyclerView skus = cart.findViewById(R.id.shopping_cart_sku_recycler);
        // Child 1 is the second cart line, 热玛吉, in CART order.
        CompoundButton tick = skus.getChildAt(1).findViewById(R.id.shopping_cart_sku_hos_radio);
        // The box is marked pressed first, as a user's touch would leave it, before the click.
        tick.setPressed(true);
        run.click(tick);
        // Ticking sends a selected call for cart id c2. The delete itself waits for the confirm
        // dialog, as the delcart check after the next click shows.
        assertEquals("c2", run.sent("cart", "selected").get("cart_id"));
        run.click(cart, R.id.shopping_cart_settle_accounts);
        assertNull(run.sent("cart", "delcart"));

        // The dialog's right button confirms the delete. Only then is delcart sent, as a JSON
        // array of the ticked cart ids.
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.nordarel_right));
        assertEquals("[\"c2\"]", run.sent("cart", "delcart").get("cart_json"));
        List<String> shown = OrderRun.shown(cart);
        assertFalse(shown.toString(), shown.contains("热玛吉"));
        assertTrue(shown.toString(), shown.contains("水光针"));
    }

    @Test
    public void anOrderWithNothingLeftToPaySkipsPaymentForTheSuccessScreen() throws Exception {
        run = OrderRun.signedIn();
        Activity order = confirmOrder("[]");
        // money "0" in the reply means nothing is left to pay, so the screen opens the success
        // screen instead of the payment method screen.
        run.answer("cart", "payorder", "{\"order_id\":\"9002\",\"money\":\"0\",\"server_id\":\"5\",\"is_group\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");

        Activity done = run.click(order, R.id.make_sure_order_pay_order);
        assertTrue(done instanceof OrderZhiFuStatus1Activity);
        assertTrue(OrderRun.shown(done).containsAll(List.of("支付成功", "9002")));
    }

    @Test
    public void anotherDepositCouponChosenIsPricedAndSent() throws Exception {
        run = OrderRun.signedIn();
        Activity order = confirmOrder("[]");

        // Deposit coupons are listed as 十元 and 五元. Picking row 1 chooses 五元 (k2), which lowers the
        // deduction from 10 to 5: 50 - 5 = 45.
        Activity coupons = run.click(order, R.id.make_sure_order_platform_securities);
        assertTrue(coupons instanceof OrderPreferentialActivity639);
        assertTrue(OrderRun.shown(coupons).toString(), OrderRun.shown(coupons).contains("订金劵五元"));
        android.widget.ListView list = coupons.findViewById(R.id.ls_youhuiquan);
        list.performItemClick(list.getChildAt(1), 1, 1);
        run.screens.follow();
        // The order screen only reprices once the coupon screen's result is handed back to it.
        run.returnResult(order, coupons);

        assertEquals("k2", run.sent("cart", "getyancoindeduction").get("couponsID"));
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("抵扣¥5", "¥45.0")));
    }

    @Test
    public void theLargestRedEnvelopeAppliesAndAnotherChosenIsPricedAndSent() throws Exception {
        run = OrderRun.signedIn();
        // The envelopes offered are 8 and 5. The amount sent as usable for envelopes is the
        // deposit after the default coupon, 50 - 10 = 40, and the larger envelope applies: 40 - 8
        // = 32.
        Activity order = confirmOrder("[{\"id\":\"r1\",\"money\":\"8\"},{\"id\":\"r2\",\"money\":\"5\"}]");
        assertEquals("40.0", run.sent("cart", "getredenvelope").get("use_red_envelope_money"));
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("已抵扣¥8.0元", "¥32.0")));

        Activity envelopes = run.click(order, R.id.make_sure_order_red_envelopes);
        assertTrue(envelopes instanceof RedEnvelopesActivity);
        RecyclerView list = envelopes.findViewById(R.id.rv);
        // Choosing row 1, the 5 envelope, reprices to 40 - 5 = 35. The same envelope's id, r2, is
        // then sent with the order.
        run.click(list.getChildAt(1));
        run.returnResult(order, envelopes);
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("已抵扣¥5.0元", "¥35.0")));

        run.answer("cart", "payorder", "{\"order_id\":\"9003\",\"money\":\"35\",\"server_id\":\"5\",\"is_group\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");
        run.click(order, R.id.make_sure_order_pay_order);
        assertEquals("r2", run.sent("cart", "payorder").get("deposit_red_envelope_id"));
    }

    @Test
    public void theLargestRedEnvelopeAnywhereInTheListIsTheOneSentAndOneTakenOffIsNotSentAgain() throws Exception {
        run = OrderRun.signedIn();
        // The larger envelope is listed second here. It is still chosen by default, giving 40 - 8
        // = 32 and sending id r2.
        Activity order = confirmOrder("[{\"id\":\"r1\",\"money\":\"5\"},{\"id\":\"r2\",\"money\":\"8\"}]");
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("已抵扣¥8.0元", "¥32.0")));

        // The server refuses the first payment; the user then takes the envelope off and pays again
        run.refuse("cart", "payorder", "下单失败");
        run.click(order, R.id.make_sure_order_pay_order);
        assertEquals("r2", run.sent("cart", "payorder").get("deposit_red_envelope_id"));

        Activity envelopes = run.click(order, R.id.make_sure_order_red_envelopes);
        // Tapping row 1, the applied 8 envelope, takes it off. The screen then shows both
        // envelopes as available, the price returns to 40, and the next order carries no envelope
        // id.
        run.click(((RecyclerView) envelopes.findViewById(R.id.rv)).getChildAt(1));
        run.returnResult(order, envelopes);
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("2个红包可用", "¥40.0")));
        run.answer("cart", "payorder", "{\"order_id\":\"9005\",\"money\":\"40\",\"server_id\":\"5\",\"is_group\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");
        run.click(order, R.id.make_sure_order_pay_order);
        assertNull(run.sent("cart", "payorder").get("deposit_red_envelope_id"));
    }

    @Test
    public void aDepositCouponLeavingNoRoomForEnvelopesDropsTheEnvelopeDeduction() throws Exception {
        run = OrderRun.signedIn();
        // Raising the second deposit coupon to 50 makes it equal to the whole deposit, so choosing
        // it leaves 50 - 50 = 0 for red envelopes.
        run.answer("cart", "makesureorder", ORDER.replace("\"money\":\"5\",\"title\":\"五元\"", "\"money\":\"50\",\"title\":\"五十元\""));
        run.answer("cart", "getyancoindeduction", "{\"isShowDeduction\":\"0\"}");
        run.answer("cart", "getredenvelope", "[{\"id\":\"r1\",\"money\":\"8\"}]");
        Bundle data = new Bundle();
        data.putString("buy_for_cart", "1");
        Activity order = run.open(new Intent(run.last(), MakeSureOrderActivity.class).putExtra("data", data));

        // The ten-yuan coupon leaves 40 for envelopes, so the envelope applies; the fifty-yuan one then leaves none
        for (int pick = 1; pick >= 0; pick--) {
            Activity coupons = run.click(order, R.id.make_sure_order_platform_securities);
            android.widget.ListView list = coupons.findViewById(R.id.ls_youhuiquan);
            list.performItemClick(list.getChildAt(pick), pick, pick);
            run.screens.follow();
            run.returnResult(order, coupons);
        }
        assertEquals("0.0", run.sent("cart", "getredenvelope").get("use_red_envelope_money"));
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).contains("1个红包可用"));
        // No envelope is taken off in the payment details either
        run.click(order, R.id.ll_order_details);
        assertFalse(OrderRun.shown(ShadowDialog.getLatestDialog()).toString(), OrderRun.shown(ShadowDialog.getLatestDialog()).contains("-¥8.0"));
    }

    @Test
    public void aHospitalBalanceCouponChosenIsShownAndSent() throws Exception {
        run = OrderRun.signedIn();
        // Two balance coupons are added to the hospital block, 30 (w1) and 20 (w2). The 30 one
        // applies by default.
        run.answer("cart", "makesureorder", ORDER.replace("\"wk_coupons\":[]", "\"wk_coupons\":[{\"card_id\":\"w1\",\"money\":\"30\",\"title\":\"三十元\",\"couponsType\":\"2\"},"
                + "{\"card_id\":\"w2\",\"money\":\"20\",\"title\":\"二十元\",\"couponsType\":\"2\"}]"));
        run.answer("cart", "getyancoindeduction", "{\"isShowDeduction\":\"0\"}");
        run.answer("cart", "getredenvelope", "[]");
        Bundle data = new Bundle();
        data.putString("buy_for_cart", "1");
        Activity order = run.open(new Intent(run.last(), MakeSureOrderActivity.class).putExtra("data", data));
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).contains("医院红包抵扣¥30.0"));

        Activity coupons = run.click(order, R.id.make_sure_view_balance_payment_click);
        assertTrue(coupons instanceof OrderPreferentialActivity639);
        android.widget.ListView list = coupons.findViewById(R.id.ls_youhuiquan);
        // Choosing row 1, the 20 coupon, reprices the balance to 150 - 20 = 130. Its card id, w2,
        // is then sent in tao_json for that hospital.
        list.performItemClick(list.getChildAt(1), 1, 1);
        run.screens.follow();
        run.returnResult(order, coupons);
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("医院红包抵扣¥20.0", "¥130.0")));

        run.answer("cart", "payorder", "{\"order_id\":\"9006\",\"money\":\"40\",\"server_id\":\"5\",\"is_group\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");
        run.click(order, R.id.make_sure_order_pay_order);
        assertTrue(run.sent("cart", "payorder").get("tao_json"), run.sent("cart", "payorder").get("tao_json").contains("\"hos_hongbao_card_id\":\"w2\""));
    }

    @Test
    public void insuranceChosenOpensTheInsuredFormWhoseEntryIsSentWithTheOrder() throws Exception {
        run = OrderRun.signedIn();
        // The insured person's stored details are answered up front, so the insurance form opens
        // already filled.
        run.answer("usernew", "getinsurance", "{\"name\":\"李四\",\"phone\":\"13912345678\",\"idcard\":\"110101199001011234\",\"sex\":\"2\"}");
        Activity order = confirmOrder("[]");
        // The insured-person row stays hidden until insurance is ticked on the item.
        assertEquals(View.GONE, order.findViewById(R.id.make_sure_order_insurance).getVisibility());

        run.click(order.findViewById(R.id.make_sure_sku_insurance));
        assertEquals(View.VISIBLE, order.findViewById(R.id.make_sure_order_insurance).getVisibility());
        // The deposit 50 with insurance 20, less the coupon 10
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).containsAll(List.of("¥20.0", "¥60.0")));

        Activity form = run.click(order, R.id.make_sure_order_insurance);
        assertTrue(form instanceof InSureActivity);
        android.widget.EditText card = form.findViewById(R.id.reg_sfz);
        // A ten-digit id is rejected with a toast, and the form stays open.
        card.setText("1101011990");
        run.click(form, R.id.insure_tijiao_bt);
        assertEquals("请输入正确的身份证号", OrderRun.toast());

        // Eighteen characters ending in a lowercase x are accepted. The form then asks for
        // confirmation in a dialog before it finishes.
        card.setText("11010119900101123x");
        run.click(form, R.id.insure_tijiao_bt);
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn1_edit));
        assertTrue(form.isFinishing());
        run.returnResult(order, form);
        // The phone number is shown with its middle four digits masked.
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).contains("被保险人：李四 (139****5678)"));

        run.answer("cart", "payorder", "{\"order_id\":\"9004\",\"money\":\"60\",\"server_id\":\"5\",\"is_group\":\"0\",\"total_price\":\"200\",\"number\":\"1\"}");
        run.click(order, R.id.make_sure_order_pay_order);
        Map<String, String> placed = run.sent("cart", "payorder");
        // The id entered on the form, not the stored one, is sent with the order, and the item is
        // marked insured in tao_json.
        assertEquals("11010119900101123x", placed.get("insure_card_id"));
        assertTrue(placed.get("tao_json"), placed.get("tao_json").contains("\"is_insure\":\"1\""));
    }

    @Test
    public void theInsuredFormSwipedAwayLeavesTheOrderAsItWas() throws Exception {
        run = OrderRun.signedIn();
        Activity order = confirmOrder("[]");
        run.click(order.findViewById(R.id.make_sure_sku_insurance));

        Activity form = run.click(order, R.id.make_sure_order_insurance);
        // Swiping the form away finishes it without a result
        form.finish();
        run.returnResult(order, form);
        assertFalse(order.isFinishing());
        assertTrue(OrderRun.shown(order).toString(), OrderRun.shown(order).contains("¥60.0"));
    }

    @Test
    public void theInsuredFormTakesAnIdCardEndingInCapitalX() throws Exception {
        run = OrderRun.signedIn();
        // Opened directly with all four extras, so the form is already complete. A capital X at
        // the end is accepted and confirmed the same way as a lowercase one.
        Activity form = run.open(new Intent(run.last(), InSureActivity.class).putExtra("insure_name", "李四")
                .putExtra("insure_phone", "13912345678").putExtra("insure_card", "11010119900101123X").putExtra("insure_sex", "2"));
        run.click(form, R.id.insure_tijiao_bt);
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn1_edit));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theInsuredFormsClauseShowsTheTermsOfTheItemOrdered() throws Exception {
        run = OrderRun.signedIn();
        // A direct purchase of item 11, one unit, not as a group buy. The insurance terms link
        // then names that item id.
        Activity order = confirmOrder("[]", "buy_for_cart", "0", "tao_id", "11", "number", "1", "source", "0", "objid", "0", "is_group", "0");
        run.click(order.findViewById(R.id.make_sure_sku_insurance));
        Activity form = run.click(order, R.id.make_sure_order_insurance);

        run.click(form, R.id.insure_baoxina_tv);
        // The terms open in a popup window; the WebView is found in it by the path fragment of its
        // page.
        WebView terms = OrderRun.page(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "/tao/insure/");
        assertTrue(shadowOf(terms).getLastLoadedUrl(), shadowOf(terms).getLastLoadedUrl().endsWith("/tao/insure/tao_id/11/"));
    }

    @Test
    public void theBookingScreenShowsTheItemsServicePage() throws Exception {
        run = OrderRun.signedIn();
        // The booking screen takes the item id 11 as the "id" extra and shows that item's service
        // page with a 预约 title.
        Activity booking = run.open(new Intent(run.last(), TaoOrderActivity.class).putExtra("id", "11"));

        assertTrue(OrderRun.shown(booking).toString(), OrderRun.shown(booking).containsAll(List.of("预约", "[web page https://m.sitehost.example/V738/tao/service/id/11/]")));
    }

    @Test
    public void aQuantityChangedOnADirectPurchaseReloadsTheOrder() throws Exception {
        run = OrderRun.signedIn();
        Activity order = confirmOrder("[]", "buy_for_cart", "0", "tao_id", "11", "number", "1", "source", "0", "objid", "0", "is_group", "0");
        assertEquals("11", run.sent("cart", "makesureorder").get("tao_id"));
        assertEquals("1", run.sent("cart", "makesureorder").get("number"));

        // The plus button raises the quantity to 2 and queries the order and the deduction again,
        // both with the new number.
        run.click(order, R.id.jia_num_bt);
        assertEquals("2", run.sent("cart", "makesureorder").get("number"));
        assertEquals("2", run.sent("cart", "getyancoindeduction").get("number"));
    }
}
