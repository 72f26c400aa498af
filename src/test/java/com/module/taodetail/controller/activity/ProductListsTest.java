/*
 * Checks product-list screens under Robolectric against a fresh ShopRun created before each test.
 * Each test queues replies for a controller and action on run.server, opens a screen with
 * run.intent, and then checks the request parameters it sent, the texts it shows and the screens
 * its taps open. Parameters are read back through run.sent, optionally matching one parameter
 * value when a screen sends several requests of the same kind. Web-based ranking screens are
 * checked by calling their WebViewClient with link strings and seeing which screen or address
 * follows.
 */
package com.module.taodetail.controller.activity;

import static com.module.ProgramRun.shown;
import static com.module.commonview.activity.ShopRun.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.activity.ShopRun;
import com.module.home.controller.activity.TaoLimitTimeActivity;
import com.module.home.controller.activity.TeMaiActivity;
import com.module.my.controller.activity.TaolistActivity;
import com.module.other.activity.TaoLimitNewActivity;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Product lists and offers: the mall page, the coupon's product list, the sale and newest
 * lists, and the ranking pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    /**
     * Two products: 501 has member price 3800 and one promotion; 502 has member price -1 and
     * specialPrice 1. Tests use row 0 as 501 and row 1 as 502.
     */
    private static final String PRODUCTS = "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"501\",\"title\":\"全切双眼皮\","
            + "\"subtitle\":\"自然宽窄\",\"hos_name\":\"星河医院\",\"price_discount\":\"3980\",\"member_price\":\"3800\",\"specialPrice\":\"0\",\"shixiao\":\"0\",\"promotion\":[{\"title\":\"满减\"}]},{\"_id\":\"502\",\"title\":\"水光针\","
            + "\"subtitle\":\"补水\",\"hos_name\":\"月光医院\",\"price_discount\":\"699\",\"member_price\":\"-1\",\"specialPrice\":\"1\",\"shixiao\":\"0\",\"promotion\":[]}]}";
    /**
     * Two parts, ids 0 and 3. Row 1 of a parts list therefore sends partId 3.
     */
    private static final String PARTS = "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"0\",\"name\":\"全部\"},{\"_id\":\"3\",\"name\":\"眼部\"}]}";

    private ShopRun run;

    /**
     * A new run per test keeps queued replies and sent requests from one test out of the next.
     */
    @Before
    public void start() throws Exception {
        run = new ShopRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theMallShowsPartsTopicsAndBoardsAndOpensAProduct() throws Exception {
        // Two tags, the first carrying three_id 123. One topic holds one product, and two boards
        // with ids 0 and 5 each produce a taolist request.
        run.server.answer("homenew", "tao", "{\"code\":\"1\",\"message\":\"\",\"data\":{"
                + "\"tag\":[{\"title\":\"玻尿酸\",\"one_id\":\"1\",\"two_id\":\"12\",\"three_id\":\"123\",\"medthod\":\"2\"},{\"title\":\"祛斑\",\"one_id\":\"2\"}],"
                + "\"zt\":[{\"img\":\"\",\"url\":\"https://m.example/zt/1\",\"tao\":[{\"_id\":\"7\",\"title\":\"热玛吉\",\"price_discount\":\"9800\",\"member_price\":\"9500\"}]}],"
                + "\"board\":[{\"id\":\"0\",\"title\":\"推荐\"},{\"id\":\"5\",\"title\":\"眼部\"}]}}");
        run.server.answer("homenew", "taolist", PRODUCTS);
        run.server.answer("home", "searchk", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"search_key\":\"双眼皮\",\"show_key\":\"大家都在搜：双眼皮\"}}");
        Activity mall = run.open(run.intent(TaoActivity623.class));
        // The city reaches the request in URL-encoded form.
        assertEquals("%E5%85%A8%E5%9B%BD", run.sent("homenew", "tao").get("city"));
        // One list a board, each asking for its own part (the two requests may come in either order)
        assertNotNull(run.sent("homenew", "taolist", "partId", "0"));
        assertNotNull(run.sent("homenew", "taolist", "partId", "5"));
        List<String> texts = shown(mall);
        // The member price is shown with a ¥ sign and the discount price without one, as in 9800
        // and ¥9500 for the topic's product.
        assertTrue(texts.toString(), texts.containsAll(List.of("大家都在搜：双眼皮", "全国", "玻尿酸", "祛斑", "热玛吉", "9800", "¥9500",
                "推荐", "眼部")));
        ListView products = mall.findViewById(R.id.listview);
        // A member price below zero hides the member row
        assertTrue(rowTexts(products, 0).toString(), rowTexts(products, 0).containsAll(List.of("<全切双眼皮> 自然宽窄", "星河医院", "¥3800", "3980", "满减")));
        assertTrue(rowTexts(products, 1).toString(), rowTexts(products, 1).contains("699") && !rowTexts(products, 1).contains("¥-1"));

        // The first tag opens the project screen, and its three_id 123 becomes the threeid extra.
        Activity tag = run.clickRow((GridView) mall.findViewById(R.id.tao_navigation_623), 0);
        assertEquals("ProjectDetailActivity638", tag.getClass().getSimpleName());
        assertEquals("123", tag.getIntent().getStringExtra("threeid"));
        tag.finish();
        // Closing the project screen and following puts the mall back on top before its list is
        // tapped.
        run.screens.follow();

        Activity detail = run.clickRow((ListView) mall.findViewById(R.id.listview), 1);
        assertEquals("TaoDetailActivity", detail.getClass().getSimpleName());
        assertEquals("502", detail.getIntent().getStringExtra("id"));
        // The product screen is told the mall as its source through this fixed value.
        assertEquals("49", detail.getIntent().getStringExtra("source"));
    }

    @Test
    public void offlineTheMallIsBuiltFromItsLastLoad() throws Exception {
        run.server.answer("homenew", "tao", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"tag\":[{\"title\":\"玻尿酸\"}],\"zt\":[],"
                + "\"board\":[{\"id\":\"5\",\"title\":\"眼部\"}]}}");
        run.server.answer("homenew", "taolist", PRODUCTS);
        // The first open only fills the mall's stored data and is closed again.
        run.open(run.intent(TaoActivity623.class)).finish();
        run.screens.follow();

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app treats itself as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // Only requests sent after this count are checked, so the first load's homenew calls are
        // not counted.
        int sent = run.server.requests().size();
        Activity mall = run.open(run.intent(TaoActivity623.class));
        assertEquals(0, run.server.requests().subList(sent, run.server.requests().size()).stream()
                .filter(request -> request.controller.equals("homenew")).count());
        // Tags, boards and products come from the stored first load, since no homenew request was
        // made.
        assertTrue(shown(mall).toString(), shown(mall).containsAll(List.of("玻尿酸", "眼部")));
        ListView products = mall.findViewById(R.id.listview);
        assertTrue(rowTexts(products, 0).toString(), rowTexts(products, 0).contains("<全切双眼皮> 自然宽窄"));
    }

    @Test
    public void aCouponsProductListIsSortedAndSearchedOnTheServer() throws Exception {
        // The substring runs from the first '[' to the last ']', so it takes PRODUCTS's whole data
        // array, nested promotion arrays included, as this reply's list.
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"desc\":\"满3000减300的项目\",\"list\":"
                + PRODUCTS.substring(PRODUCTS.indexOf('['), PRODUCTS.lastIndexOf(']') + 1) + "}}");
        Activity list = run.open(run.intent(TaolistActivity.class, "coupons_id", "77"));
        Map<String, String> first = run.sent("home", "index613");
        // The coupons_id extra is sent as coupon_id, with sort 1 and page 1 on the first load.
        assertEquals("77", first.get("coupon_id"));
        assertEquals("1", first.get("sort"));
        assertEquals("1", first.get("page"));
        assertTrue(shown(list).toString(), shown(list).containsAll(List.of("满3000减300的项目", "智能排序")));

        run.click(list.findViewById(R.id.screen_title_sort_click));
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sorts.isShowing());
        RecyclerView rows = sorts.getContentView().findViewById(R.id.pop_list_tao_project_list);
        // The second sort row sends sort 3, and its label replaces the default one shown.
        run.click(rows.getChildAt(1));
        assertEquals("3", run.sent("home", "index613").get("sort"));
        assertTrue(shown(list).toString(), shown(list).contains("价格从低到高"));

        // Nothing found: the empty view replaces the list
        run.server.answer("home", "index613", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"desc\":\"\",\"list\":[]}}");
        TextView key = list.findViewById(R.id.tv_tao_list_title);
        // Typing into the title field and tapping taolist_share_rly sends the typed key,
        // URL-encoded.
        key.setText("热玛吉");
        run.click(list.findViewById(R.id.taolist_share_rly));
        assertEquals("%E7%83%AD%E7%8E%9B%E5%90%89", run.sent("home", "index613").get("key"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.my_collect_post_tv_nodata1).getVisibility());
        // With an empty list, both the list and the instruction line are hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tao_list_refresh).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_instruction).getVisibility());
    }

    @Test
    public void theLimitedOfferPageIsTitledByItsType() throws Exception {
        Activity sale = run.open(run.intent(TaoLimitTimeActivity.class, "type", "1"));
        assertTrue(shown(sale).toString(), shown(sale).contains("限时特价"));
        Activity rush = run.open(run.intent(TaoLimitTimeActivity.class, "type", "2"));
        assertTrue(shown(rush).toString(), shown(rush).contains("全民疯抢"));
        // The page asks for hot cities even when no reply was queued.
        assertTrue(run.sent("city", "gethotcity") != null);
    }

    @Test
    public void theLimitedOfferPageHasAPagePerHotCityAndItsDropDownMovesBetweenThem() throws Exception {
        run.server.answer("city", "gethotcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"11\",\"name\":\"成都\"},{\"_id\":\"12\",\"name\":\"西安\"}]}");
        Activity sale = run.open(run.intent(TaoLimitTimeActivity.class, "type", "1"));
        ViewPager pages = sale.findViewById(R.id.pager2);
        // One pager page per hot city, so two cities give two pages.
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(shown(sale).toString(), shown(sale).containsAll(List.of("成都", "西安")));

        run.click(sale.findViewById(R.id.home_xiala_rly));
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(cities.isShowing());
        run.clickRow((GridView) cities.getContentView().findViewById(R.id.group_grid_list1), 1);
        // Choosing the second city in the drop-down moves the pager to index 1 and closes the
        // popup.
        assertEquals(1, pages.getCurrentItem());
        assertFalse(cities.isShowing());
    }

    @Test
    public void aSaleRowTappedAfterAFailedRefreshLeavesThePageOpen() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Eight rows with ids 500 to 507. Every row after the first is preceded by a comma, so the
        // array stays valid JSON.
        for (int i = 0; i < 8; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"_id\":\"50").append(i).append("\",\"title\":\"水光针\",\"price_discount\":\"699\",\"member_price\":\"-1\",\"specialPrice\":\"0\",\"shixiao\":\"0\",\"promotion\":[]}");
        }
        run.server.answer("city", "gethotcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"11\",\"name\":\"成都\"}]}");
        run.server.answer("tao", "specical", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":[" + rows + "]}}");
        Activity sale = run.open(run.intent(TaoLimitTimeActivity.class, "type", "1"));
        DropDownListView list = sale.findViewById(android.R.id.list);
        // The list has one header, so row position 1 is the first product row.
        assertEquals(1, list.getHeaderViewsCount());

        // The refresh reply fails with code 0 and null data.
        run.server.answer("tao", "specical", "{\"code\":\"0\",\"message\":\"\",\"data\":null}");
        list.onDropDown();
        run.follow();
        // After the failed refresh the tap must not open a new screen, so the sale screen is still
        // returned.
        assertTrue(run.clickRow(list, 1) == sale);
    }

    @Test
    public void theNewestListFiltersByThePartChosenAndShowsNoDataForAnEmptyPage() throws Exception {
        run.server.answer("tao", "hotissue", PRODUCTS);
        run.server.answer("tao", "parts", PARTS);
        run.server.answer("forum", "askorshare", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"31\",\"cate_name\":\"双眼皮\"}]}");
        Activity newest = run.open(run.intent(TaoLimitNewActivity.class, "type", "2"));
        // Type 2 is sent as flag 2 and the first load uses partId 0, the all-parts entry.
        assertEquals("2", run.sent("tao", "hotissue").get("flag"));
        assertEquals("0", run.sent("tao", "hotissue").get("partId"));
        ListView products = newest.findViewById(R.id.my_doc_list_view);
        assertTrue(shown(newest).toString(), shown(newest).contains("最新上架"));
        assertTrue(rowTexts(products, 0).toString(), rowTexts(products, 0).contains("<全切双眼皮> 自然宽窄"));

        // Queued before the part is chosen, so the reload returns no products.
        run.server.answer("tao", "hotissue", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.click(newest.findViewById(R.id.project_part_pop_rly1));
        run.clickRow((ListView) newest.findViewById(android.R.id.list), 0);
        // The part choices come from askorshare, and row 0's id 31 is sent as partId.
        assertEquals("31", run.sent("tao", "hotissue").get("partId"));
        assertTrue(shown(newest).toString(), shown(newest).contains("双眼皮"));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.my_collect_post_tv_nodata).getVisibility());
        // An empty page swaps the list for the no-data view.
        assertEquals(View.GONE, products.getVisibility());
    }

    @Test
    public void theSaleListOpensAProductAndReloadsForThePartChosen() throws Exception {
        run.server.answer("tao", "hotissue", PRODUCTS);
        run.server.answer("tao", "parts", PARTS);
        Activity sale = run.open(run.intent(TeMaiActivity.class));
        // The sale list asks hotissue with flag 1.
        assertEquals("1", run.sent("tao", "hotissue").get("flag"));
        assertTrue(shown(sale).toString(), shown(sale).containsAll(List.of("超值特卖", "全国")));

        sale.findViewById(R.id.project_part_pop_rly1).performClick();
        PopupWindow parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        run.clickRow((ListView) parts.getContentView().findViewById(R.id.pop_list_tao_project_list), 1);
        assertFalse(parts.isShowing());
        // Row 1 of the parts popup is PARTS's id 3; picking it closes the popup and reloads with
        // partId 3.
        assertEquals("3", run.sent("tao", "hotissue").get("partId"));
        assertTrue(shown(sale).toString(), shown(sale).contains("眼部"));

        Activity detail = run.clickRow((ListView) sale.findViewById(R.id.my_doc_list_view), 0);
        assertEquals("TaoDetailActivity", detail.getClass().getSimpleName());
        assertEquals("501", detail.getIntent().getStringExtra("id"));
        // The sale list passes source 4 with the product id.
        assertEquals("4", detail.getIntent().getStringExtra("source"));
    }

    @Test
    public void theSaleListsFirstLoadMoreAsksForTheSecondPage() throws Exception {
        run.server.answer("tao", "hotissue", PRODUCTS);
        run.server.answer("tao", "parts", PARTS);
        Activity sale = run.open(run.intent(TeMaiActivity.class));
        assertEquals("1", run.sent("tao", "hotissue").get("page"));
        ((DropDownListView) sale.findViewById(R.id.my_doc_list_view)).onBottom();
        run.follow();
        // The first load fetches page 1, so the first scroll to the bottom asks for page 2.
        assertEquals("2", run.sent("tao", "hotissue").get("page"));
    }

    @Test
    public void aRankingPageLoadsItsLinkAndRoutesTheLinksItsPageFollows() throws Exception {
        Activity rank = run.open(run.intent(com.module.home.controller.activity.WebPaiMingActivity.class,
                "link", "/rank/rank/boardtype/1/", "title", "医院排行榜"));
        WebView web = page(rank);
        // The relative link is loaded under the app's web base address.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://www.app.example/V738/rank/rank/boardtype/1/"));
        assertTrue(shown(rank).toString(), shown(rank).contains("医院排行榜"));

        // Another rank page stays here; a doctor link opens the doctor
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.app.example/V738/rank/choosecity/city/上海/");
        // A rank address passed to the WebViewClient is loaded in the same web view instead of
        // opening a screen.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.app.example/V738/rank/choosecity/city/上海/"));
        // Type 1 with an id opens the doctor screen, and the id is passed on as docId.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:1:and:id:eq:88");
        run.screens.follow();
        Activity doctor = run.last();
        assertEquals("DoctorDetailsActivity592", doctor.getClass().getSimpleName());
        assertEquals("88", doctor.getIntent().getStringExtra("docId"));
    }

    @Test
    public void myRankingPageOpensTheProductAndHospitalItsPageNames() throws Exception {
        Activity rank = run.open(run.intent(com.module.my.controller.activity.WebPaiMingActivity.class,
                "link", "/rank/tao/", "title", "项目排行", "city", "上海"));
        WebView web = page(rank);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://www.app.example/V738/rank/tao/"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:418:and:id:eq:501");
        run.screens.follow();
        Activity detail = run.last();
        assertEquals("TaoDetailActivity", detail.getClass().getSimpleName());
        assertEquals("501", detail.getIntent().getStringExtra("id"));
        // This ranking screen passes source 10 when it opens a product from type 418.
        assertEquals("10", detail.getIntent().getStringExtra("source"));
        detail.finish();
        // Closing the product screen first makes the ranking screen the top screen again for the
        // next link.
        run.screens.follow();
        // Type 511 with hosid opens the hospital screen with that id.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "type:eq:511:and:hosid:eq:9");
        run.screens.follow();
        Activity hospital = run.last();
        assertEquals("HosDetailActivity", hospital.getClass().getSimpleName());
        assertEquals("9", hospital.getIntent().getStringExtra("hosid"));
    }

    // The page a ranking screen shows (its web view is made in code)
    private static WebView page(Activity rank) {
        // The ranking screens add their web view in code as the first child of this container, so
        // it is found by position rather than by id.
        return (WebView) ((ViewGroup) rank.findViewById(R.id.wan_beautifu_linearlayout3)).getChildAt(0);
    }
}
