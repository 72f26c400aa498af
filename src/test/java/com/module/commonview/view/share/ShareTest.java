/*
 * Drives a topic screen reached through a topic link from the home screen and checks its share
 * board: which platforms it lists, what a choice leads to, and that the share button opens nothing
 * when the share request fails. openTopic grants storage permission, queues the share reply,
 * starts the program and follows the link. It must run before openBoard, which clicks the share
 * button and returns the newest dialog. Each test gets its own ProgramRun from the constructor,
 * and stop ends it after the test.
 */
package com.module.commonview.view.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.ProgramRun;
import com.module.home.controller.activity.HomeActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A topic page's share button opens the share board with the platforms the page offers;
 * no platform app is on this phone and the share service stand-in shares nothing, so each choice
 * ends in the message that tells the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with a run of its
     * own.
     */
    private final ProgramRun run;

    public ShareTest() throws Exception {
        run = new ProgramRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Depth-first search for the first TextView under root whose text equals text exactly: root
     * itself when it matches, else its children in order, else null. Hidden views are searched
     * too.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf, so the cast
        // is never tried on a plain View.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ZhuanTiWebActivity openTopic() throws Exception {
        // The permission is granted before the program starts, so the topic screen opens with it
        // already held.
        shadowOf(ProgramRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Code 1 with share data; withoutShareDataTheShareButtonDoesNothing queues code 0 and no
        // data instead.
        run.server.answer("share", "ztshare", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"url\":\"https://m.site.example/zt/1234/\","
                + "\"title\":\"春季焕肤节\",\"content\":\"全场低至五折\",\"img_weibo\":\"https://img.example/w.jpg\",\"img_weix\":\"https://img.example/x.jpg\"}}");
        run.start();
        // The link carries topic id 1234, which the share request must send as its id parameter.
        WebUrlTypeUtil.getInstance(run.last(HomeActivity.class)).urlToApp("https://m.site.example/tao_zt/1234.html");
        // Lets the screen opened by the link come up before last looks for it.
        run.screens.follow();
        ZhuanTiWebActivity topic = run.last(ZhuanTiWebActivity.class);
        assertEquals("1234", run.sent("share", "ztshare").get("id"));
        return topic;
    }

    private Dialog openBoard(ZhuanTiWebActivity topic) throws Exception {
        run.click(topic.findViewById(R.id.tao_web_share_rly111));
        // Taken as the latest dialog, so no other dialog may open between the click and this call.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        return board;
    }

    @Test
    public void theShareBoardOffersThePagesPlatformsAndAnSmsShareIsNotDone() throws Exception {
        ZhuanTiWebActivity topic = openTopic();
        Dialog board = openBoard(topic);
        List<String> shown = ProgramRun.shown(board.getWindow().getDecorView());
        // The labels are compared in order, with the cancel entry last.
        assertEquals(Arrays.asList("微信", "微信朋友圈", "新浪", "QQ", "QQ空间", "短信", "取消"), shown);

        run.click(withText(board.getWindow().getDecorView(), "短信"));
        // Choosing a platform closes the board before the toast reports the result.
        assertFalse(board.isShowing());
        assertEquals("SMS 分享取消了", ProgramRun.toast());
    }

    @Test
    public void aPlatformWhoseAppIsMissingAsksForIt() throws Exception {
        ZhuanTiWebActivity topic = openTopic();
        // Each choice closes the board, so openBoard is called again before the second platform.
        run.click(withText(openBoard(topic).getWindow().getDecorView(), "QQ"));
        assertEquals("请先安装qq", ProgramRun.toast());
        run.click(withText(openBoard(topic).getWindow().getDecorView(), "新浪"));
        assertEquals("请先安装微博", ProgramRun.toast());
    }

    @Test
    public void withoutShareDataTheShareButtonDoesNothing() throws Exception {
        shadowOf(ProgramRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run.server.answer("share", "ztshare", "{\"code\":\"0\",\"message\":\"专题已下线\"}");
        run.start();
        WebUrlTypeUtil.getInstance(run.last(HomeActivity.class)).urlToApp("https://m.site.example/tao_zt/1234.html");
        run.screens.follow();
        // May be null; the same reference after the click means the click opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        run.click(run.last(ZhuanTiWebActivity.class).findViewById(R.id.tao_web_share_rly111));
        assertTrue(before == ShadowDialog.getLatestDialog());
    }
}
