/*
 * Robolectric tests of the program's start: the first-run permission notice, the review switch,
 * the start alert, the countdown skip button, the version mark on the user's page and in the
 * settings, and push notifications opened to their targets. Each test builds a ProgramRun, whose
 * server answers from stubs/server-data unless a test sets a reply with server.answer. Tests drive
 * screens through run.start, click and open, then check visibility, saved Cfg values and the
 * requests the server recorded. The skip-button tests use no program run at all: they lay out and
 * draw the view directly, recording its text through a Canvas subclass.
 */
package com.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.my.controller.activity.HomePersonActivity;
import com.module.my.controller.activity.SelfSettingActivity;
import com.module.other.view.StartCountdownView;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The start's other parts: the first-run permission notice, the version check on the user's page and
 * in the settings, and a push notification opened to its target.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPartsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own ProgramRun,
     * whose constructor clears the statics left by the previous test.
     */
    private final ProgramRun run;

    public StartPartsTest() throws Exception {
        run = new ProgramRun();
    }

    @After
    public void stop() {
        // Stopping resets the statics again, so the next test starts with no saved preferences or
        // recorded pages.
        run.stop();
    }

    @Test
    public void theFirstRunAsksForPermissionsBeforeLoadingAndTheNextRunGoesStraightOn() throws Exception {
        // The launcher intent comes from the package manager, so the splash receives the same
        // intent a launcher tap would give it.
        Intent launch = ProgramRun.app().getPackageManager().getLaunchIntentForPackage(ProgramRun.app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling runs main-thread messages posted up to two seconds ahead; the sleep gives work on
        // other threads time to finish before the popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        PopupWindow notice = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        List<String> shown = ProgramRun.shown(notice.getContentView());
        // The notice must name phone, storage and location.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("电话", "存储", "位置")));
        // sent returns null when no matching request was recorded, so loading has not begun while
        // the notice is up.
        assertNull("start data waits for the notice", run.sent("homenew", "start"));

        notice.getContentView().findViewById(R.id.permission_btn).performClick();
        assertFalse(notice.isShowing());
        // The tap saves "1" under splash_permission; the second half of this test checks that a
        // later start then skips the notice.
        assertEquals("1", Cfg.loadStr(splash, "splash_permission", ""));
        // Only index 2 of the requested array is checked, so the order of the permissions in the
        // request is part of what this test fixes.
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[2]);
        // Following the program lets the splash go on to the start request it held back.
        run.screens.follow();
        assertNotNull(run.sent("homenew", "start"));
        splash.finish();

        // The next start shows no notice and loads at once
        int requests = run.server.requests().size();
        run.start();
        PopupWindow latest = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        // Either no new popup appeared (the latest is still the old notice), or the new popup is
        // not the permission notice.
        assertTrue(latest == notice || latest.getContentView().findViewById(R.id.permission_btn) == null);
        // More requests than before the second start shows loading began without any tap.
        assertTrue(run.server.requests().size() > requests);
    }

    @Test
    public void theStartKeepsTheServersReviewSwitchAndTheMessageTabReadsNotices() throws Exception {
        // With isshenhe "1" in this reply, the message tab is expected to read "通知".
        run.server.answer("message", "shenhe", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"isshenhe\":\"1\"}}");
        run.start();
        assertEquals("通知", ((TextView) run.last(MainTableActivity.class).findViewById(R.id.tab_message)).getText().toString());
    }

    @Test
    public void closingTheStartAlertKeepsItClosedAndNotesWhenInSeconds() throws Exception {
        // The alert object carries an image, so a popup is expected; "time" is "0".
        run.server.answer("homenew", "start", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"img\":\"\",\"video\":\"\",\"time\":\"0\","
                + "\"event_params\":{},\"alert\":{\"img\":\"http://127.0.0.1/img/alert.png\",\"type\":\"\",\"link\":\"\"}}}");
        run.start();
        PopupWindow alert = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        assertTrue(alert.isShowing());
        // Whole seconds taken before the tap and after it bound the saved time; for example, with
        // before 1000, a close saved at 1000 or 1001 passes if the clock rolls over.
        long before = System.currentTimeMillis() / 1000;
        alert.getContentView().findViewById(R.id.pop_aler_close_rly).performClick();
        assertFalse(alert.isShowing());
        assertEquals("1", Cfg.loadStr(ProgramRun.app(), "alert_close", ""));
        int closedAt = Cfg.loadInt(ProgramRun.app(), "time_alert", 0);
        assertTrue(before + " " + closedAt, closedAt >= before && closedAt <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void theSkipButtonIsSixtyEightByThirtyOneDp() {
        StartCountdownView skip = new StartCountdownView(ProgramRun.app());
        // AT_MOST 1000 leaves more room than needed, so the measured size is the view's own, 68 by
        // 31 dp converted by Utils.dip2px.
        skip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(Utils.dip2px(68), skip.getMeasuredWidth());
        assertEquals(Utils.dip2px(31), skip.getMeasuredHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSkipButtonDrawsItsLabelAndNumberWithinItsHeight() {
        StartCountdownView skip = new StartCountdownView(ProgramRun.app());
        List<float[]> texts = drawnTexts(skip);
        // Exactly two texts are drawn: the label and the number.
        assertEquals(2, texts.size());
        for (float[] text : texts) {
            // Each text's top must be at or below 0 and its bottom within the view's height.
            assertTrue(Arrays.toString(text), text[0] >= 0 && text[1] <= skip.getHeight());
        }
    }

    @Test
    public void theSkipButtonsLabelStaysWhiteWhenDrawnAgain() {
        StartCountdownView skip = new StartCountdownView(ProgramRun.app());
        // The first draw is thrown away, so a colour change made during one draw would show in the
        // second.
        drawnTexts(skip);
        List<float[]> again = drawnTexts(skip);
        assertEquals(Color.WHITE, (int) again.get(0)[2]);
        assertEquals(ProgramRun.app().getColor(R.color.red_ff4965), (int) again.get(1)[2]);
    }

    /** Lays the view out at its own size and draws it once; each text drawn as {top, bottom, colour}. */
    private static List<float[]> drawnTexts(View view) {
        // A spec of 0 is UNSPECIFIED with size 0 in both directions, so the view picks its own
        // size.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        final List<float[]> texts = new ArrayList<>();
        // Only this drawText overload is recorded; other drawing calls go to the base Canvas.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // y is the baseline and ascent is negative, so y + ascent is the top and y +
                // descent is the bottom; the colour is stored in the float array and cast back to
                // int by the caller.
                texts.add(new float[]{y + paint.ascent(), y + paint.descent(), paint.getColor()});
            }
        });
        return texts;
    }

    private HomePersonActivity openMyTab() throws Exception {
        run.start();
        // The personal tab opens the user's page, and opening it sends the versions request.
        run.click(run.last(MainTableActivity.class).findViewById(R.id.tab_personal));
        return run.last(HomePersonActivity.class);
    }

    @Test
    public void aNewerServerVersionMarksTheSettingsOnMyPageAndInTheSettings() throws Exception {
        // The installed version 738 reads as 7380; the server's 7.3.9.0 as 7390
        run.server.answer("message", "versions", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"ver\":\"7.3.9.0\",\"url\":\"https://d.example/a.apk\"}}");
        HomePersonActivity my = openMyTab();
        assertNotNull(run.sent("message", "versions"));
        assertEquals(View.VISIBLE, my.findViewById(R.id.person_setting_new_iv).getVisibility());

        run.click(my.findViewById(R.id.self_setting));
        SelfSettingActivity settings = run.last(SelfSettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_jiance_new_iv2).getVisibility());
        // With a newer server version, the mark is shown and this text view is hidden; the
        // same-version test below expects the opposite.
        assertEquals(View.GONE, settings.findViewById(R.id.jiance_vosion_tv_ssssss).getVisibility());
    }

    @Test
    public void anInstalledVersionAsNewAsTheServersShowsNoMark() throws Exception {
        run.server.answer("message", "versions", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"ver\":\"7.3.8.0\",\"url\":\"https://d.example/a.apk\"}}");
        HomePersonActivity my = openMyTab();
        assertEquals(View.GONE, my.findViewById(R.id.person_setting_new_iv).getVisibility());

        run.click(my.findViewById(R.id.self_setting));
        SelfSettingActivity settings = run.last(SelfSettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_jiance_new_iv2).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.jiance_vosion_tv_ssssss).getVisibility());
    }

    @Test
    public void aPushOpenedWhileTheAppRunsGoesToItsLinkAndCountsTheClick() throws Exception {
        run.start();
        Intent opened = new Intent(ProgramRun.app(), OpenClickActivity.class);
        // The extra carries a type, a hospital link and push params; "flag" is set to "1" as the
        // running-app case.
        opened.putExtra("extra", "{\"type\":\"511\",\"link\":\"https://m.site.example/hospital/12/\",\"params\":{\"u\":\"55\",\"push_id\":\"9\"}}");
        opened.putExtra("flag", "1");
        run.open(opened);
        // OpenClickActivity routes and finishes itself, leaving the hospital screen on top.
        assertTrue(run.last(OpenClickActivity.class).isFinishing());
        // The hospital id 12 comes from the link's path.
        assertEquals("12", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
        // The click is counted with the push's params, "u" named as the user it came from
        Map<String, String> clicked = run.sent("message", "tongjiapp");
        assertEquals("push_five_click", clicked.get("event_name"));
        assertEquals("55", clicked.get("extension_user"));
        assertEquals("9", clicked.get("push_id"));
    }

    @Test
    public void aVendorChannelNotificationOpenedWhileTheAppIsNotRunningStartsItFromTheSplash() throws Exception {
        Intent opened = new Intent(ProgramRun.app(), OpenClickActivity.class);
        // Here the payload arrives under JMessageExtra, with the type and link nested in n_extras.
        opened.putExtra("JMessageExtra", "{\"msg_id\":\"3\",\"rom_type\":1,\"n_title\":\"新品\",\"n_content\":\"上新了\","
                + "\"n_extras\":{\"type\":\"511\",\"link\":\"https://m.site.example/hospital/12/\"}}");
        run.start(opened);
        // Since the program is not running, the push screen comes first and the splash second,
        // with the type handed on as "params".
        assertTrue(run.reached.get(0) instanceof OpenClickActivity);
        assertTrue(run.reached.get(1) instanceof SplashActivity);
        assertEquals("511", run.reached.get(1).getIntent().getStringExtra("params"));
        // The link passes through to the main screen, which goes on to open the hospital.
        assertEquals("https://m.site.example/hospital/12/", run.last(MainTableActivity.class).getIntent().getStringExtra("link"));
        assertEquals("12", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
    }
}
