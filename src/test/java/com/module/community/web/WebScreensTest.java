/*
 * Drives the running program under Robolectric through its link router and its web screens, and
 * checks which screen each link opens and what address each web view loaded. JUnit makes a new
 * instance for every test, so each test gets its own ProgramRun. A test starts the run, taps links
 * with tapLink or followLink, and gets back the newest screen of a class from run.last. No page is
 * served, so the tests call the web chrome client's title callback and the registered JS bridge
 * object directly. They read the loaded URLs and the extra request headers from ShadowWebView.
 */
package com.module.community.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.ProgramRun;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.HomeActivity;
import com.module.home.controller.activity.WebUrlTitleActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.my.controller.activity.TypeProblemActivity;
import com.module.other.activity.CashWebViewActivity;
import com.module.other.activity.NordarelWebActivity;
import com.module.other.activity.WebWebActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Links open the app's screens or its web screen; pages are not served, so the tests read
 * the address each web view loaded, and play the page's part (its title, its links, its calls to
 * the JS bridge).
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * JUnit builds a new test object per test method, so this run is never shared between tests.
     */
    private final ProgramRun run;

    public WebScreensTest() throws Exception {
        // The run is only constructed here and each test calls run.start() itself. This lets a
        // test register server answers and saved settings before the program starts, as the
        // refused red packet test does.
        run = new ProgramRun();
    }

    @After
    public void stop() {
        // Runs after every test, passed or failed, so a run is never left behind for the next
        // test.
        run.stop();
    }

    // A link tapped on the home tab
    private void tapLink(String url) throws Exception {
        // The router is bound to the newest HomeActivity, so tapLink needs run.start() to have
        // reached the home screen first. urlToApp only asks for the navigation; the tests then
        // call run.screens.follow() and expect run.last to return the newly opened screen.
        WebUrlTypeUtil.getInstance(run.last(HomeActivity.class)).urlToApp(url);
        run.screens.follow();
    }

    @Test
    public void aSitePageOpensSignedAndItsLinksOpenInTheApp() throws Exception {
        run.start();
        tapLink("https://xin.sitehost.example/V738/task/list/id/5/");
        WebViewActivity page = run.last(WebViewActivity.class);
        WebView web = ProgramRun.webView(page);
        ShadowWebView shown = shadowOf(web);
        // A site address is loaded with its path unchanged; only the extra headers differ from an
        // outside page.
        assertEquals("https://xin.sitehost.example/V738/task/list/id/5/", shown.getLastLoadedUrl());
        Map<String, String> headers = shown.getLastAdditionalHttpHeaders();
        // The sign header is checked only for shape, 32 lowercase hex digits, not for a value. The
        // whole header map is the failure message, so a mismatch shows everything that was sent.
        assertTrue(headers.toString(), headers.get("sign").matches("[0-9a-f]{32}"));

        // The page's calls to the app
        JsCallAndroid bridge = (JsCallAndroid) shown.getJavascriptInterface("android");
        // The bridge is the object registered under the name "android". Its status bar height must
        // equal QMUI's height for the same activity.
        assertEquals(com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(page), bridge.getStatusBarHeight(page));
        // With no title given, the page's own title shows
        shown.getWebChromeClient().onReceivedTitle(web, "任务中心");
        assertTrue(ProgramRun.shown(page).contains("任务中心"));

        // A link to another page of the site loads in place
        run.followLink(web, "type:eq:531:and:link:eq:/task/detail/id/6/");
        assertEquals("https://xin.sitehost.example/V738/task/detail/id/6/", shown.getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // A link to a hospital opens the hospital
        run.followLink(web, "https://m.site.example/hospital/12/");
        // A plain https hospital address tapped inside the page is routed like a home link, and
        // the number in its path becomes the hosid extra.
        assertEquals("12", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
    }

    @Test
    public void aSitePageWithOnlyAControllerInItsPathLoadsAsItIs() throws Exception {
        run.start();
        // A path with just one segment after the version part is loaded exactly as given, like the
        // longer task path above.
        tapLink("https://xin.sitehost.example/V738/help/");
        WebViewActivity page = run.last(WebViewActivity.class);
        assertEquals("https://xin.sitehost.example/V738/help/", shadowOf(ProgramRun.webView(page)).getLastLoadedUrl());
    }

    @Test
    public void eachKindOfLinkOpensItsOwnScreen() throws Exception {
        run.start();
        // Traced: the id 1234 from the file name goes to ztid. The query pairs from=home and pos=2
        // reappear as path segments from/home/ and pos/2/ after .../taozt/id/1234/. The test
        // checks only that they are present, not their order.
        tapLink("https://m.site.example/tao_zt/1234.html?from=home&pos=2");
        ZhuanTiWebActivity topic = run.last(ZhuanTiWebActivity.class);
        assertEquals("1234", topic.getIntent().getStringExtra("ztid"));
        String topicUrl = topic.getIntent().getStringExtra("url");
        assertTrue(topicUrl, topicUrl.startsWith("https://user.site.example/home/taozt/id/1234/"));
        assertTrue(topicUrl, topicUrl.contains("from/home/") && topicUrl.contains("pos/2/"));

        // A cash link keeps its full address, query included, in the url extra of the cash web
        // screen.
        tapLink("https://user.site.example/cash/cash/?money=10");
        assertEquals("https://user.site.example/cash/cash/?money=10", run.last(CashWebViewActivity.class).getIntent().getStringExtra("url"));

        tapLink("type:eq:12");
        // The returned screen is not used; the call to run.last is what expects a
        // TypeProblemActivity to have opened for the bare type code 12.
        run.last(TypeProblemActivity.class);

        // A page outside the site is loaded as it is, unsigned
        tapLink("https://www.example.org/news/1/");
        ShadowWebView outside = shadowOf(ProgramRun.webView(run.last(WebViewActivity.class)));
        assertEquals("https://www.example.org/news/1/", outside.getLastLoadedUrl());
        // For an outside host the shadow reports null additional headers, not an empty map.
        assertNull(outside.getLastAdditionalHttpHeaders());
    }

    @Test
    public void aProductLinkWithItsQueryAfterTheIdAndATopicLinkWithAnEmptyParameterOpenTheirScreens() throws Exception {
        run.start();
        // A query after the id does not stop the product id being read: 123.html?u=5 still gives
        // id 123.
        tapLink("https://m.site.example/tao/123.html?u=5");
        assertEquals("123", run.last(TaoDetailActivity.class).getIntent().getStringExtra("id"));

        tapLink("https://m.site.example/tao_zt/1234.html?from=&pos=2");
        String topicUrl = run.last(ZhuanTiWebActivity.class).getIntent().getStringExtra("url");
        // An empty from value does not break the rewrite; the pair after it still becomes pos/2/.
        assertTrue(topicUrl, topicUrl.contains("pos/2/"));
    }

    @Test
    public void theRedPacketTopicOffersItsPacketAndHidesItsButtonWhileItShows() throws Exception {
        run.start();
        tapLink("https://m.site.example/tao_zt/675.html");
        ZhuanTiWebActivity topic = run.last(ZhuanTiWebActivity.class);
        // Topic 675 carries the red packet button. Clicking it must hide the zhuanti_choujiang_rly
        // layout while the packet shows.
        run.click(topic.findViewById(R.id.choujiang_iv));
        assertEquals(View.GONE, topic.findViewById(R.id.zhuanti_choujiang_rly).getVisibility());
    }

    @Test
    public void aRefusedRedPacketClaimIsToldAndNotShownAsWon() throws Exception {
        // The server refuses the claim with code "0". The uid and a saved phone number are set
        // before start, because the test expects the claim request to go out.
        run.server.answer("coupons", "getcoupons", "{\"code\":\"0\",\"message\":\"红包已领完\"}");
        Utils.setUid("88");
        Cfg.saveStr(ProgramRun.app(), "isphone", "13800000000");
        run.start();
        tapLink("https://m.site.example/tao_zt/675.html");
        run.click(run.last(ZhuanTiWebActivity.class).findViewById(R.id.choujiang_iv));
        // The packet is whatever popup window the app showed most recently after the click.
        View packet = shadowOf(ProgramRun.app()).getLatestPopupWindow().getContentView();
        run.click(packet.findViewById(R.id.lingqu_share_bt));
        // The claim sent from topic 675 carries id 461.
        assertEquals("461", run.sent("coupons", "getcoupons").get("id"));
        assertEquals("领取失败", ProgramRun.toast());
        assertEquals("", Cfg.loadStr(ProgramRun.app(), "hongbao", ""));
        // After a refusal the claim button stays visible, so the packet is not shown as won.
        assertEquals(View.VISIBLE, packet.findViewById(R.id.lingqu_share_bt).getVisibility());
    }

    @Test
    public void aRedPacketPageLeftWithinTwoSecondsOffersNoPacketAfterwards() throws Exception {
        run.start();
        // This is the newest popup before any packet page opens. After each page is left, the
        // newest popup must still be this same object, meaning no popup appeared.
        PopupWindow before = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        for (Class<? extends Activity> type : List.of(CashWebViewActivity.class, ZhuanTiWebActivity.class)) {
            // Each packet page type is built directly with the topic 675 address and ztid, set up,
            // then finished and destroyed at once.
            ActivityController<? extends Activity> page = Robolectric.buildActivity(type, new Intent(ProgramRun.app(), type)
                    .putExtra("url", "https://user.site.example/home/taozt/id/675/").putExtra("ztid", "675")).setup();
            page.get().finish();
            page.pause().stop().destroy();
            // Idling the main looper for three seconds runs any work the page posted with a
            // shorter delay. A popup shown by such work would make the newest popup a different
            // object, and assertSame would fail with the class name as message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertSame(type.getSimpleName(), before, shadowOf(ProgramRun.app()).getLatestPopupWindow());
        }
    }

    @Test
    public void aPageCanOpenAnotherWithoutItsTitleBarAndCloseItself() throws Exception {
        run.start();
        tapLink("https://www.example.org/a/");
        WebViewActivity first = run.last(WebViewActivity.class);
        // Type 6751 opens the link in a new web screen. isHide 1 hides the new screen's
        // web_view_top bar, and isRemoveUpper 1 finishes the screen the link came from.
        run.followLink(ProgramRun.webView(first), "type:eq:6751:and:link:eq:https://www.example.org/b/:and:isHide:eq:1:and:isRemoveUpper:eq:1");
        assertTrue(first.isFinishing());
        WebViewActivity second = run.last(WebViewActivity.class);
        assertEquals("https://www.example.org/b/", shadowOf(ProgramRun.webView(second)).getLastLoadedUrl());
        assertEquals(View.GONE, second.findViewById(R.id.web_view_top).getVisibility());

        // Type 11 finishes the web screen whose page sent it.
        run.followLink(ProgramRun.webView(second), "type:eq:11");
        assertTrue(second.isFinishing());
    }

    @Test
    public void aPageAskingForPicturesOpensThePicker() throws Exception {
        run.start();
        tapLink("https://www.example.org/a/");
        run.followLink(ProgramRun.webView(run.last(WebViewActivity.class)), "type:eq:6311");
        // Type 6311 opens the image picker with a limit of 9 images.
        assertEquals(9, run.last(ImagesSelectorActivity.class).getIntent().getIntExtra("selector_max_image_number", 0));
    }

    @Test
    public void aPhotoStandardLinkOpensItsTitledPage() throws Exception {
        run.start();
        tapLink("https://www.example.org/a/");
        run.followLink(ProgramRun.webView(run.last(WebViewActivity.class)), "type:eq:5461:and:link:eq:/baike/photo/");
        WebUrlTitleActivity page = run.last(WebUrlTitleActivity.class);
        WebView web = ProgramRun.webView(page);
        assertEquals("https://xin.app.example/V738/baike/photo/", shadowOf(web).getLastLoadedUrl());
        // The title is the link's, not the page's
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "photo");
        assertTrue(ProgramRun.shown(page).contains("面部整形术前照片标准"));
        assertFalse(ProgramRun.shown(page).contains("photo"));
    }

    @Test
    public void aDoctorLinkOnTheSitePageOpensTheDoctor() throws Exception {
        run.start();
        run.open(new Intent(ProgramRun.app(), NordarelWebActivity.class).putExtra("url", "/doctor/list/"));
        NordarelWebActivity page = run.last(NordarelWebActivity.class);
        WebView web = ProgramRun.webView(page);
        assertEquals("https://xin.demoapp.example/V738/doctor/list/", shadowOf(web).getLastLoadedUrl());
        // The docname is URL-encoded inside the link and must reach the doctor screen decoded, in
        // the docName extra.
        run.followLink(web, "type:eq:1:and:id:eq:5:and:docname:eq:" + URLEncoder.encode("王医生", "utf-8"));
        DoctorDetailsActivity592 doctor = run.last(DoctorDetailsActivity592.class);
        assertEquals("5", doctor.getIntent().getStringExtra("docId"));
        assertEquals("王医生", doctor.getIntent().getStringExtra("docName"));
    }

    @Test
    public void theCreditsPageTakesItsColoursAndTitleAndTellsItsCallerWhenLeft() throws Exception {
        run.start();
        // navColor and titleColor come in as extras with six-digit hex colours.
        run.open(new Intent(ProgramRun.app(), WebWebActivity.class).putExtra("url", "https://www.example.org/credits/")
                .putExtra("navColor", "#fafafa").putExtra("titleColor", "#636a76"));
        WebWebActivity page = run.last(WebWebActivity.class);
        WebView web = ProgramRun.webView(page);
        assertEquals("https://www.example.org/credits/", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "积分商城");
        assertTrue(ProgramRun.shown(page).contains("积分商城"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Credits");
        // After the title "Credits" arrives, the shown texts must include the fixed platform name
        // instead.
        assertTrue(ProgramRun.shown(page).contains("示例平台"));

        // The bar over the page: its title, then the back button
        ViewGroup bar = (ViewGroup) ((ViewGroup) web.getParent()).getChildAt(0);
        // The expected colour is the titleColor extra #636a76 as an opaque ARGB int, so
        // 0xff636a76.
        assertEquals(0xff636a76, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
        run.click(bar.getChildAt(1));
        assertTrue(page.isFinishing());
        // Leaving by the bar's back button both finishes the page and sets result code 0x63.
        assertEquals(0x63, shadowOf(page).getResultCode());
    }
}
