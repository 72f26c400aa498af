/*
 * Drives the signed-in app through its order screens under Robolectric. Each test builds a fresh
 * OrderRun and queues server replies with answer or refuse before the tap that needs them. It then
 * taps through screens and web-page links and checks what was shown, toasted or sent. The order
 * lists are web views found by the address they loaded, and their links are fed in the app's
 * type:eq:...:and:... form to see which dialog or screen each one brings up. Refund tests start
 * from refundForm. A reason picked on ReasonActivity reaches the form only through returnResult.
 */
package com.module.my.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.module.commonview.activity.ChatActivity;
import com.module.my.view.orderpay.ApplyMoneyBackActivity;
import com.module.my.view.orderpay.MoneyBackDescription;
import com.module.my.view.orderpay.MoneyBackSuccessActivity;
import com.module.my.view.orderpay.OrderDetailActivity;
import com.module.my.view.orderpay.OrderRun;
import com.module.my.view.orderpay.ReasonActivity;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * My orders and refunds: the order lists (web pages the app frames, with their links to
 * cancel and rebook), an order's detail, a refund asked for with its reason, and the pages after.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {

    /**
     * Each test assigns its own run, and stop in the after-test hook shuts it down.
     */
    private OrderRun run;

    @After
    public void stop() {
        // The null check covers a test that fails before it assigns run, so the after-test hook
        // does not throw over the real failure.
        if (run != null) {
            run.stop();
        }
    }

    /**
     * Taps the personal tab on the second screen the run reached, then taps entry on the newest
     * screen and returns what run.click gives back for that tap.
     */
    private Activity fromMyTab(int entry) throws Exception {
        run.click(run.reached.get(1), R.id.tab_personal);
        return run.click(run.last(), entry);
    }

    // The refund form as a web page's refund link opens it, for order 9001 with two service codes
    private Activity refundForm() throws Exception {
        // Two items: the first (g1, s100) has is_refund 1 and the second (g2, s200) has 0. Later
        // steps rely on this order: tapping row 1 is refused and tapping row 0 sends g1.
        run.answer("order", "getrefundorder", "[{\"is_refund\":\"1\",\"goods_id\":\"g1\",\"server_id\":\"s100\"},{\"is_refund\":\"0\",\"goods_id\":\"g2\",\"server_id\":\"s200\"}]");
        // Opened directly with the extras a refund link carries, rather than through a list page.
        return run.open(new Intent(run.last(), ApplyMoneyBackActivity.class).putExtra("order_id", "9001").putExtra("paytype", "1").putExtra("repayment_type", "0"));
    }

    @Test
    public void theUnpaidEntryOfTheMyTabShowsThatListWhoseCancelLinkCancelsTheOrder() throws Exception {
        run = OrderRun.signedIn();
        Activity orders = fromMyTab(R.id.my_staypay_click);

        assertTrue(orders instanceof MyOrdersActivity);
        // Page index 1 is the second tab, the one after the all-orders tab in the titles checked
        // next, so this entry opens straight on the unpaid list.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.order_viewpager)).getCurrentItem());
        assertTrue(OrderRun.shown(orders).containsAll(List.of("我的订单", "全部", "待支付", "待消费", "已使用", "退款")));
        // OrderRun.page searches the view tree depth-first for a web view whose last loaded URL
        // holds the part, and returns null if none matches. The shown texts become the failure
        // message.
        WebView unpaid = OrderRun.page(orders.getWindow().getDecorView(), "/order/list/flag/1/");
        assertTrue(OrderRun.shown(orders).toString(), unpaid != null);

        run.followLink(unpaid, "type:eq:442:and:order_id:eq:9001");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Following the link only asks for confirmation, so no cancel request may exist before the
        // dialog is answered.
        assertNull(run.sent("order", "cancel"));
        // The reply is queued before the tap so that the request the tap sends finds it ready.
        run.answer("order", "cancel", "\"\"");
        run.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        Map<String, String> cancel = run.sent("order", "cancel");
        assertEquals("9001", cancel.get("order_id"));
        // 1001 is the uid OrderRun.signedIn stores, so the request carries the signed-in user.
        assertEquals("1001", cancel.get("uid"));
        assertEquals("取消成功", OrderRun.toast());
    }

    @Test
    public void theListsDetailRefundAndChatLinksOpenTheirScreens() throws Exception {
        run = OrderRun.signedIn();
        Activity orders = fromMyTab(R.id.mu_order_click);
        WebView all = OrderRun.page(orders.getWindow().getDecorView(), "/order/list/flag/0/");

        // Type 441 with an order id and flag opens OrderDetailActivity, and the order id is passed
        // on as an extra.
        Activity detail = run.followLink(all, "type:eq:441:and:order_id:eq:9003:and:flag:eq:2");
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals("9003", detail.getIntent().getStringExtra("order_id"));

        run.followLink(all, "type:eq:445:and:order_id:eq:9004:and:paytype:eq:1:and:repayment_type:eq:0:and:paymentUrl:eq:0");
        // Type 445 first shows a dialog, and the refund form opens only from that dialog's
        // cancel_btn1_edit button.
        Activity refund = run.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn1_edit));
        assertTrue(refund instanceof ApplyMoneyBackActivity);
        assertEquals("9004", refund.getIntent().getStringExtra("order_id"));

        run.followLink(all, "type:eq:5983:and:id:eq:301");
        ChatActivity chat = run.last(ChatActivity.class);
        assertEquals("301", chat.getIntent().getStringExtra("directId"));
        // objType is checked as the fixed string the app sends for this link. directId is the
        // link's id.
        assertEquals("32", chat.getIntent().getStringExtra("objType"));
    }

    @Test
    public void aNewVisitDateIsSentOnlyWhenItIsNotPast() throws Exception {
        run = OrderRun.signedIn();
        Activity orders = fromMyTab(R.id.mu_order_click);
        WebView all = OrderRun.page(orders.getWindow().getDecorView(), "/order/list/flag/0/");

        run.followLink(all, "type:eq:443:and:order_id:eq:9001");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Three days back is always before today, so this date must be refused.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -3);
        picker.updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        run.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("预约时间无效", OrderRun.toast());
        // A refused date must not reach the server at all.
        assertNull(run.sent("order", "changetime"));

        run.followLink(all, "type:eq:443:and:order_id:eq:9001");
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Year past+1 on 5 March is always ahead of today. For example, if today is 2 January,
        // past falls in the previous year and past+1 is the current year, whose 5 March is still
        // to come.
        picker.updateDate(past.get(Calendar.YEAR) + 1, 2, 5);
        run.answer("order", "changetime", "\"\"");
        run.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The picker's month is zero-based, so month index 2 is sent as 3. Neither month nor day
        // is zero-padded, which gives, for example, year-3-5.
        assertEquals((past.get(Calendar.YEAR) + 1) + "-3-5", run.sent("order", "changetime").get("arrive_time"));
        assertEquals("9001", run.sent("order", "changetime").get("order_id"));
        assertEquals("修改成功", OrderRun.toast());
    }

    @Test
    public void anOrdersDetailShowsItsPageAndTheTrackingTabSwitchesIt() throws Exception {
        run = OrderRun.signedIn();
        // Opened directly with the two extras the detail needs; the page address is built from
        // them.
        Activity detail = run.open(new Intent(run.last(), OrderDetailActivity.class).putExtra("order_id", "9001").putExtra("flag", "2"));

        String page = OrderRun.shown(detail).toString();
        assertTrue(page, page.contains("/order/info/") && page.contains("/order_id/9001/") && page.contains("/flag/2/"));
        // The tracking tab loads another page for the same order, not the info page, and shows its
        // underline.
        run.click(detail, R.id.order_zhuizong_rly);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_zhuizong_line).getVisibility());
        page = OrderRun.shown(detail).toString();
        assertTrue(page, !page.contains("/order/info/") && page.contains("/order_id/9001/"));
    }

    @Test
    public void aRefundForTheChosenCodeIsPricedAskedWithItsReasonAndItsSuccessPageOpens() throws Exception {
        run = OrderRun.signedIn();
        Activity form = refundForm();
        assertTrue(OrderRun.shown(form).toString(), OrderRun.shown(form).containsAll(List.of("服务码：s100", "服务码：s200")));
        RecyclerView codes = form.findViewById(R.id.moneyback_list);

        // Row 1 is s200, whose is_refund is 0, so tapping it is refused with a toast.
        run.click(codes.getChildAt(1));
        assertEquals("该服务码不支持退款", OrderRun.toast());
        // Queued before row 0 is tapped, because that tap asks for the amount.
        run.answer("cart", "amountrefund", "{\"pay_total_fee\":\"100.5\",\"extract_balance_pay_money\":\"20\",\"unextract_balance_pay_money\":\"0\"}");
        run.click(codes.getChildAt(0));
        assertEquals("g1", run.sent("cart", "amountrefund").get("goodsIDs"));
        // The shown 120.5 equals pay_total_fee 100.5 plus extract_balance_pay_money 20, with
        // unextract_balance_pay_money 0.
        assertTrue(OrderRun.shown(form).contains("120.5元"));

        run.click(form, R.id.money_back_btn);
        // Submitting with a code chosen but no reason is refused before any request.
        assertEquals("请选择退款原因", OrderRun.toast());
        Activity reasons = run.click(form, R.id.money_back_person_click);
        assertTrue(reasons instanceof ReasonActivity);
        RecyclerView list = reasons.findViewById(R.id.person_reason_list);
        run.click(list.getChildAt(2));
        run.click(reasons, R.id.person_ok_btn);
        // The reason screen's choice reaches the form only when its result is handed back here.
        run.returnResult(form, reasons);
        // The form shows the category with the chosen reason in brackets, but applyrefund below is
        // sent only the reason inside them.
        assertTrue(OrderRun.shown(form).contains("个人方面原因(个人身体原因)"));

        run.answer("order", "applyrefund", "{\"refund_id\":\"r5\"}");
        Activity done = run.click(form, R.id.money_back_btn);
        assertEquals("g1", run.sent("order", "applyrefund").get("goodsIDs"));
        assertEquals("个人身体原因", run.sent("order", "applyrefund").get("refund_reason"));
        assertTrue(done instanceof MoneyBackSuccessActivity);
        assertTrue(OrderRun.shown(done).toString(), OrderRun.shown(done).toString().contains("/order/refundsuccess/refund_id/r5/"));
        // After a successful refund the form closes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRefundWithNoCodeChosenIsRefusedAndAServerRefusalIsShown() throws Exception {
        run = OrderRun.signedIn();
        Activity form = refundForm();

        run.click(form, R.id.money_back_btn);
        assertEquals("请选择要退款的项目", OrderRun.toast());
        // A submit with no code selected never sends applyrefund.
        assertNull(run.sent("order", "applyrefund"));

        // refuse answers with code 0 and this message; the message itself is what the app toasts.
        run.refuse("cart", "amountrefund", "金额计算失败");
        run.click(((RecyclerView) form.findViewById(R.id.moneyback_list)).getChildAt(0));
        assertEquals("金额计算失败", OrderRun.toast());
    }

    @Test
    public void aReasonWrittenInTheLastRowIsTheOneReturnedAndBackingOutClearsTheChoice() throws Exception {
        run = OrderRun.signedIn();
        Activity form = refundForm();

        Activity reasons = run.click(form, R.id.money_back_hos_click);
        RecyclerView list = reasons.findViewById(R.id.person_reason_list);
        // The last row is the free-text one. Choosing it shows the input area, and its typed text
        // becomes the reason.
        run.click(list.getChildAt(list.getChildCount() - 1));
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.message_visorgone).getVisibility());
        ((EditText) reasons.findViewById(R.id.person_ohter_edt)).setText("医院不接电话");
        run.click(reasons, R.id.person_ok_btn);
        run.returnResult(form, reasons);
        assertTrue(OrderRun.shown(form).contains("医院方面原因(医院不接电话)"));

        Activity again = run.click(form, R.id.money_back_person_click);
        // Backing out returns no choice. follow lets the run register the closed screen before the
        // result is delivered.
        again.onBackPressed();
        run.screens.follow();
        run.returnResult(form, again);
        // Both categories show bare labels again, so the earlier hospital reason was cleared.
        assertTrue(OrderRun.shown(form).containsAll(List.of("个人方面原因", "医院方面原因")));
    }

    @Test
    public void theRefundRulesAndTheBrowsingHistoryOpenTheirPages() throws Exception {
        run = OrderRun.signedIn();
        // The rules page opens from the title bar's right-hand item on the refund form.
        Activity rules = run.click(refundForm(), R.id.backmoney_title_tv_right);
        assertTrue(rules instanceof MoneyBackDescription);
        assertTrue(OrderRun.shown(rules).toString(), OrderRun.shown(rules).toString().contains("/order/refunddesc/"));

        // The browsing-history entry opens MyDaizhifuActivity, titled as the footprint page and
        // loading the browse-log address.
        Activity history = fromMyTab(R.id.ll_footmark_click);
        assertTrue(history instanceof MyDaizhifuActivity);
        assertTrue(OrderRun.shown(history).toString(), OrderRun.shown(history).contains("我的足迹"));
        assertTrue(OrderRun.shown(history).toString(), OrderRun.shown(history).toString().contains("/user/browselog/"));
    }
}
