/*
 * Robolectric tests that drive the product detail screen, its group order, its question form and
 * the review form through a ShopRun harness. Each test first sets the JSON reply for a
 * controller/action pair on run.server, then opens a screen by intent and checks the texts shown,
 * view visibility and the parameters of the requests the screens sent. PRODUCT is the base reply,
 * and most tests make a variant of it with string replace. Tests that need a user call signedIn
 * before opening anything. A new run is built before each test and stopped after it.
 */
package com.module.commonview.activity;

import static com.module.ProgramRun.shown;
import static com.module.ProgramRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.activity.EssaySkuActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Product detail: the detail page, its group order, asking about the product and
 * reviewing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    // A product on sale, sold alone, at a hospital with a doctor
    private static final String PRODUCT = "{\"code\":\"1\",\"message\":\"\",\"data\":{"
            + "\"basedata\":{\"id\":\"501\",\"title\":\"全切双眼皮\",\"subtitle\":\"自然宽窄\",\"status\":\"1\",\"tao_city_name\":\"上海\","
            + "\"order_num\":\"1200人预约\",\"price_discount\":\"3980\",\"price\":\"5000\",\"feeScale\":\"/次\"},"
            + "\"pic\":[{\"img\":\"https://img.example/501.jpg\"}],\"video\":[],\"appraisal\":[],\"repayment\":[],\"tao_ask\":{\"data\":[]},"
            + "\"groupInfo\":{\"is_group\":\"0\",\"group\":[]},\"regInfo\":{\"is_seg\":\"0\"},\"proInfo\":{\"isBigPromotion\":\"0\",\"bigPromotionTitle\":\"\"},"
            + "\"couponPriceInfo\":{\"coupon_type\":0,\"coupons\":{\"data\":{\"desc\":[]}}},\"member_data\":{\"is_show_member\":\"0\",\"member_price\":\"-1\"},"
            + "\"hos_doc\":{\"hospital_id\":\"9\",\"hospital_name\":\"星河医院\",\"hospital_address\":\"徐汇区漕溪路1号\",\"doc_name\":\"李医生\",\"doc_title\":\"主任医师\"}}}";

    /**
     * Harness for one test. It holds the answering server, the screens reached so far and the
     * helpers that open, click and read sent requests.
     */
    private ShopRun run;

    @Before
    public void start() throws Exception {
        // A fresh harness per test keeps one test's set replies and recorded requests out of the
        // next test.
        run = new ShopRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private Activity openProduct() throws Exception {
        // The id and source extras are read back from the detail's "tao/tao" request in the first
        // test. Any test that opens the product must have set the "tao/tao" reply first.
        return run.open(run.intent(TaoDetailActivity.class, "id", "501", "source", "2", "objid", "0"));
    }

    // A user who signed in earlier, with a bound phone
    private static void signedIn() {
        // Sets uid "7" and stores a phone under "isphone". Tests call this before opening the
        // detail, so buying, collecting and asking go ahead instead of asking for sign-in.
        Utils.setUid("7");
        Cfg.saveStr(RuntimeEnvironment.getApplication(), "isphone", "13800000000");
    }

    @Test
    public void theDetailShowsTheProductAndBuyingAsksForSignIn() throws Exception {
        // The reply is set before opening because the detail asks for it as soon as it starts.
        run.server.answer("tao", "tao", PRODUCT);
        Activity detail = openProduct();
        Map<String, String> request = run.sent("tao", "tao");
        assertEquals("501", request.get("id"));
        assertEquals("2", request.get("source"));
        List<String> texts = shown(detail);
        // "上海 1200人预约" is tao_city_name and order_num joined by a space. "¥3980" is
        // price_discount, not price, with the sign added.
        assertTrue(texts.toString(), texts.containsAll(List.of("全切双眼皮", "自然宽窄", "上海 1200人预约", "星河医院", "徐汇区漕溪路1号",
                "李医生", "主任医师", "加入购物车", "立即购买", "¥3980")));
        // With status "1" the sold-out layout stays gone. The sold-out test below checks that
        // status "0" shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.sell_out_layout).getVisibility());

        // No user is signed in here, so buying leads to sign-in. Either of the two login screens
        // the match accepts passes.
        Activity next = run.click(detail.findViewById(R.id.sku_bottom_common_buy));
        assertTrue(run.reached.toString(), next.getClass().getSimpleName().matches("LoginActivity605|AutoLoginControler"));
    }

    @Test
    public void aProductWhoseReplyHasNoReviewsStillShowsItsDetail() throws Exception {
        // Removes the "appraisal" key itself rather than emptying it, so the reply has no reviews
        // field at all.
        run.server.answer("tao", "tao", PRODUCT.replace("\"appraisal\":[],", ""));
        Activity detail = openProduct();
        List<String> texts = shown(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("全切双眼皮", "星河医院", "李医生", "¥3980")));
    }

    @Test
    public void anErrorReplyTellsItsMessageAndClosesTheDetail() throws Exception {
        // Code "0" with null data is the error reply. Its message is what the toast must show.
        run.server.answer("tao", "tao", "{\"code\":\"0\",\"message\":\"该商品已下架\",\"data\":null}");
        Activity detail = openProduct();
        // Either state passes, because the finish may already have run to destruction by the time
        // the check is made.
        assertTrue(detail.isFinishing() || detail.isDestroyed());
        assertEquals("该商品已下架", toast());
    }

    @Test
    public void aSoldOutProductShowsItsSubstitutesAndOpensOne() throws Exception {
        // Two edits: status "0" marks the product sold out, and a one-item sale_rec_tao list for
        // product 502 is placed after "video".
        run.server.answer("tao", "tao", PRODUCT.replace("\"status\":\"1\"", "\"status\":\"0\"")
                .replace("\"video\":[]", "\"video\":[],\"sale_rec_tao\":[{\"id\":\"502\",\"title\":\"埋线双眼皮\",\"price_discount\":\"1980\"}]"));
        Activity detail = openProduct();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sell_out_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sku_bottom_common_sellout_visongone).getVisibility());
        RecyclerView substitutes = detail.findViewById(R.id.sku_sellout_list);
        assertTrue(shown(substitutes).toString(), shown(substitutes).contains("埋线双眼皮"));
        // Tapping the first row opens a new detail instance, not the current one, carrying id
        // "502" from the row.
        Activity other = run.click(substitutes.getChildAt(0));
        assertTrue(other instanceof TaoDetailActivity && other != detail);
        assertEquals("502", other.getIntent().getStringExtra("id"));
    }

    @Test
    public void aGroupBuyJoinsTheOpenGroupThroughItsPageAndOrders() throws Exception {
        signedIn();
        // Times are in seconds. The offer ends now+86400 (one day ahead) and group 31 ends
        // now+3600 (one hour ahead), so both are still open when the detail reads them.
        long now = System.currentTimeMillis() / 1000;
        run.server.answer("tao", "tao", PRODUCT.replace("{\"is_group\":\"0\",\"group\":[]}", "{\"is_group\":\"1\",\"group_price\":\"2980\","
                + "\"nowTime\":\"" + now + "\",\"endTime\":\"" + (now + 86400) + "\",\"group\":[{\"group_id\":\"31\",\"group_user_name\":\"小雨\","
                + "\"group_complete_people\":\"还差1人\",\"group_start_time\":\"" + now + "\",\"group_end_time\":\"" + (now + 3600) + "\"}]}"));
        Activity detail = openProduct();
        // "¥2980" comes from group_price, which sits beside the single price. "小雨" and "还差1人" come
        // from the one open group.
        assertTrue(shown(detail).toString(), shown(detail).containsAll(List.of("拼团价", "小雨", "还差1人", "单独购买", "发起拼团", "¥2980")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sku_group_bottom).getVisibility());

        // The button on the first open group leads to SpeltActivity for that group's group_id,
        // "31".
        Activity spelt = run.click(detail.findViewById(R.id.btn_tuxedo1));
        assertTrue(run.reached.toString(), spelt instanceof SpeltActivity);
        assertEquals("31", spelt.getIntent().getStringExtra("group_id"));
        // The page's WebView is the first child added to the spelt_receptacle container.
        WebView page = (WebView) ((ViewGroup) spelt.findViewById(R.id.spelt_receptacle)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/tao/group/"));
        // Opening the group page also sends "tao/groupshare" with the same group id.
        assertEquals("31", run.sent("tao", "groupshare").get("group_id"));

        // The page's "buy now" opens the order popup with one; its "确定" orders into the group the page shows
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "type:eq:6353");
        // The order popup is looked up as the application's most recently shown popup window.
        PopupWindow order = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(order.isShowing());
        assertTrue(shown(order.getContentView()).toString(), shown(order.getContentView()).containsAll(List.of("全切双眼皮", "¥3980", "1")));
        // The same hospital entry is used for both the usemember and nousemember branches, so
        // either branch gives the same order. Its deposit 500 plus balance 2480 equals the group
        // price: 500 + 2480 = 2980.
        String hospital = "{\"hos_id\":\"9\",\"hos_name\":\"星河医院\",\"pay_dingjin\":\"500\",\"pay_weikaun\":\"2480\",\"wk_coupons\":[],"
                + "\"tao_data\":[{\"_id\":\"501\",\"number\":\"1\",\"title\":\"全切双眼皮\",\"img\":\"\",\"price_discount\":\"2980\",\"insure_price\":\"0\"}]}";
        // Set before the tap, because the confirm screen asks for "cart/makesureorder" when it
        // opens.
        run.server.answer("cart", "makesureorder", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"userWalletBalance\":\"0\",\"loginphone\":\"13800000000\","
                + "\"taomember\":{\"user_is_member\":\"0\",\"memberlijian\":\"0\",\"frist_lijian_price\":\"0\",\"buy_plus_price\":\"99\"},"
                + "\"depositCoupons\":{\"usemember\":[],\"nousemember\":[]},\"data\":[{\"usemember\":" + hospital + ",\"nousemember\":" + hospital + "}]}}");
        Activity confirm = run.click(order.getContentView().findViewById(R.id.pop_sku_ording_sure));
        assertEquals("MakeSureOrderActivity", confirm.getClass().getSimpleName());
        Map<String, String> asked = run.sent("cart", "makesureorder");
        assertEquals("501", asked.get("tao_id"));
        assertEquals("1", asked.get("number"));
        // is_group "1" marks this order as joining a group rather than buying alone.
        assertEquals("1", asked.get("is_group"));
        run.click(confirm.findViewById(R.id.make_sure_order_pay_order));
        Map<String, String> placed = run.sent("cart", "payorder");
        assertEquals("1", placed.get("is_group"));
        // Placing the order carries group 31, the group the page showed, through to
        // "cart/payorder".
        assertEquals("31", placed.get("group_id"));
    }

    @Test
    public void aCollectedProductShowsCollectedAndATapCancelsIt() throws Exception {
        signedIn();
        run.server.answer("tao", "tao", PRODUCT);
        // isjoin data "1" means the product is already collected, so the star starts selected.
        run.server.answer("usernew", "isjoin", "{\"code\":\"1\",\"message\":\"\",\"data\":\"1\"}");
        run.server.answer("usernew", "delcollect", "{\"code\":\"1\",\"message\":\"已取消收藏\",\"data\":null}");
        Activity detail = openProduct();
        assertEquals("501", run.sent("usernew", "isjoin").get("objid"));
        // Type "4" is what the collect check sends for a product. The encyclopaedia tests send "5"
        // for an entry.
        assertEquals("4", run.sent("usernew", "isjoin").get("type"));
        assertTrue(detail.findViewById(R.id.taotetal_collect_img).isSelected());

        run.click(detail.findViewById(R.id.taotetal_collect_click));
        assertEquals("501", run.sent("usernew", "delcollect").get("objid"));
        // A tap on a collected product only removes it. No "usernew/collect" request is made.
        assertEquals(null, run.sent("usernew", "collect"));
        assertFalse(detail.findViewById(R.id.taotetal_collect_img).isSelected());
    }

    @Test
    public void askingAboutTheProductNeedsFourToSixtyCharactersAndSendsTheQuestion() throws Exception {
        signedIn();
        run.server.answer("tao", "tao", PRODUCT);
        run.server.answer("taoask", "ask", "{\"code\":\"1\",\"message\":\"提问成功\",\"data\":null}");
        Activity detail = openProduct();
        Activity ask = run.click(detail.findViewById(R.id.sku_commetn_goask));
        assertTrue(run.reached.toString(), ask instanceof QuestionsActivity);
        assertTrue(shown(ask).toString(), shown(ask).containsAll(List.of("全切双眼皮", "￥3980", "￥5000")));

        EditText question = ask.findViewById(R.id.question_que_content_et);
        // "多久" has two characters, under the four needed, so the submit row stays disabled.
        question.setText("多久");
        assertFalse(ask.findViewById(R.id.question_head_sumbit_rly).isEnabled());
        // "术后多久可以化妆？" counts nine characters, the full-width question mark included, which gives
        // the counter text "已输入9个字".
        question.setText("术后多久可以化妆？");
        assertTrue(shown(ask).toString(), shown(ask).contains("已输入9个字"));
        run.click(ask.findViewById(R.id.question_head_sumbit_rly));
        Map<String, String> sentQuestion = run.sent("taoask", "ask");
        assertEquals("501", sentQuestion.get("tao_id"));
        assertEquals("术后多久可以化妆？", sentQuestion.get("content"));
        // A successful send closes the question form.
        assertTrue(ask.isFinishing() || ask.isDestroyed());
    }

    @Test
    public void aQuestionTheServerRefusesStaysOnTheFormToSendAgain() throws Exception {
        signedIn();
        run.server.answer("tao", "tao", PRODUCT);
        // Code "0" refuses the question. Its message is shown as a toast.
        run.server.answer("taoask", "ask", "{\"code\":\"0\",\"message\":\"提问太频繁\",\"data\":null}");
        Activity ask = run.click(openProduct().findViewById(R.id.sku_commetn_goask));
        EditText question = ask.findViewById(R.id.question_que_content_et);
        question.setText("术后多久可以化妆？");
        run.click(ask.findViewById(R.id.question_head_sumbit_rly));
        assertEquals("术后多久可以化妆？", run.sent("taoask", "ask").get("content"));
        assertEquals("提问太频繁", toast());
        // After a refusal the form stays open with the text kept and submit enabled again, so the
        // same question can be sent once more.
        assertFalse(ask.isFinishing() || ask.isDestroyed());
        assertEquals("术后多久可以化妆？", question.getText().toString());
        assertTrue(ask.findViewById(R.id.question_head_sumbit_rly).isEnabled());
    }

    @Test
    public void aReviewRatesTheProductAndSendsTheRatingsWithItsText() throws Exception {
        // The "_id" of "88" in this reply is later passed as cateid to the diary screen.
        run.server.answer("forum", "postask", "{\"code\":\"1\",\"message\":\"评价成功\",\"data\":{\"_id\":\"88\"}}");
        // The review is opened directly with a "data" extra of product, hospital, doctor and
        // server ids. No detail screen is involved.
        Activity review = run.open(run.intent(EssaySkuActivity.class, "data",
                "{\"_id\":\"501\",\"title\":\"全切双眼皮\",\"hos_id\":\"9\",\"hosname\":\"星河医院\",\"docname\":\"李医生\",\"server_id\":\"3001\"}"));
        assertTrue(shown(review).toString(), shown(review).contains("全切双眼皮"));

        ((RatingBar) review.findViewById(R.id.essay_sku_service_rating)).setRating(5);
        ((RatingBar) review.findViewById(R.id.essay_sku_surgery_rating)).setRating(4);
        ((RatingBar) review.findViewById(R.id.essay_sku_doctor_rating)).setRating(2);
        ((RatingBar) review.findViewById(R.id.essay_sku_doctor_rating)).setRating(0);
        // A rating taken down to nothing is held at one star; the whole is the mean, cut down: (5+4+1)/3 = 3
        assertTrue(shown(review).toString(), shown(review).containsAll(List.of("非常满意", "满意", "差", "还可以")));

        // The text is written on the editor page and comes back as its result
        Activity editor = run.click(review.findViewById(R.id.essay_sku_content));
        // The content field opens the separate editor screen, WriteFontActivity.
        assertEquals("WriteFontActivity", editor.getClass().getSimpleName());
        // The editor's result is given to the review as if the editor had returned RESULT_OK with
        // "text_str".
        shadowOf(review).receiveResult(editor.getIntent(), Activity.RESULT_OK, new Intent().putExtra("text_str", "恢复得很好，医生很耐心"));
        editor.finish();
        // Lets the screens settle after the editor finishes, so the review is back on top with the
        // result applied before sending.
        run.screens.follow();

        // The top bar's right-hand text is the send control.
        run.click(((CommonTopBar) review.findViewById(R.id.essay_sku_top)).getTv_right());
        Map<String, String> posted = run.sent("forum", "postask");
        assertEquals("501", posted.get("taoid"));
        assertEquals("9", posted.get("hosid"));
        // askorshare "11" is the value this review form sends with "forum/postask".
        assertEquals("11", posted.get("askorshare"));
        assertEquals("5.0", posted.get("service"));
        assertEquals("4.0", posted.get("effect"));
        // The doctor rating was set to 0 but is sent as "1.0", the one-star floor noted above. The
        // other two ratings are sent as typed floats.
        assertEquals("1.0", posted.get("pf_doctor"));
        assertTrue(posted.get("content"), posted.get("content").contains("恢复得很好，医生很耐心"));

        // A short review without pictures is done; its diary can be written next
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog is read through its window's decor view, because it is not part of the
        // activity's layout.
        assertTrue(shown(done.getWindow().getDecorView()).toString(), shown(done.getWindow().getDecorView()).containsAll(List.of("评价发表完毕", "评价成功", "完善日记")));
        Activity diary = run.click(done.findViewById(R.id.essay_sku_dialog_right_btn));
        assertEquals(run.reached.toString(), "SelectNoteActivity", diary.getClass().getSimpleName());
        // cateid "88" is the "_id" from the postask reply.
        assertEquals("88", diary.getIntent().getStringExtra("cateid"));
    }

    @Test
    public void aReviewShorterThanEightCharactersIsNotSent() throws Exception {
        // The data carries only id and title, and no text is ever written, so the content is under
        // eight characters.
        Activity review = run.open(run.intent(EssaySkuActivity.class, "data", "{\"_id\":\"501\",\"title\":\"全切双眼皮\"}"));
        run.click(((CommonTopBar) review.findViewById(R.id.essay_sku_top)).getTv_right());
        // Nothing reaches the server. The only effect is the toast.
        assertEquals(null, run.sent("forum", "postask"));
        assertEquals("文字最少大于8", toast());
    }
}
