/*
 * Checks the push receivers and the daily sign-in reminder through ProgramRun, which starts the
 * app, gives canned server answers, and records each screen reached so a test can read the one in
 * front. push sends each push service's broadcast limited to this app's package, then follows the
 * screens it starts. Each test checks the screen that opened and its extras, or the values the
 * receiver saved. The reminder test sets the default time zone so local time is half past eleven,
 * turns the reminder on through the sign-in page's JavaScript bridge, runs the service it starts,
 * and checks that one notification is posted and that a second broadcast the same day posts none.
 */
package com.module.other.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.module.MainTableActivity;
import com.module.OpenClickActivity;
import com.module.ProgramRun;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.MessageFragmentActivity1;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.my.controller.activity.SignWebActivity;
import com.module.my.controller.other.SignCallBack;
import com.nordarel.service.NotificationService;
import com.nordarel.util.Cfg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The push services' broadcasts reach the receivers the manifest names, and an opened
 * notification goes to its screen; the sign-in reminder is posted at 11 o'clock once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Built in the constructor. JUnit makes a new test instance for each test, so each test gets
     * its own run.
     */
    private final ProgramRun run;

    public PushTest() throws Exception {
        run = new ProgramRun();
    }

    @After
    public void stop() {
        // Runs after every test, including ones that failed.
        run.stop();
    }

    // What a push service sends inside the app: an implicit broadcast
    private void push(Intent broadcast) throws Exception {
        // setPackage limits the broadcast to this app's receivers, as a push service delivers it.
        ProgramRun.app().sendBroadcast(broadcast.setPackage(ProgramRun.app().getPackageName()));
        // The receiver starts screens rather than showing them, so they are followed before any
        // assert.
        run.screens.follow();
    }

    @Test
    public void anOpenedJPushNotificationGoesToItsLink() throws Exception {
        run.start();
        // The category and the extra's JSON are what the receiver reads. Type 511 with a hospital
        // link leads to that hospital.
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.nordarel.xinxuan")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"511\",\"link\":\"https://m.site.example/hospital/12/\"}"));
        OpenClickActivity opened = run.last(OpenClickActivity.class);
        // The notification first opens OpenClickActivity with flag "1", and that screen then opens
        // the hospital page with id 12 from the link.
        assertEquals("1", opened.getIntent().getStringExtra("flag"));
        assertEquals("12", run.last(HosDetailActivity.class).getIntent().getStringExtra("hosid"));
    }

    @Test
    public void aWebPageOpenedFromAJPushNotificationCarriesThePushsParametersInItsAddress() throws Exception {
        // Answered before start so the doctor page has its data when the push opens it.
        run.server.answer("doctor", "userinfo", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"doctor_name\":\"王明\","
                + "\"title\":\"主任医师\",\"work_year\":\"12\",\"hospital_id\":\"3001\",\"hos_userid\":\"501\",\"hospital_name\":[\"星河医疗美容医院\"],"
                + "\"img\":\"\",\"big_img\":\"\",\"desc\":\"\",\"persign\":\"\",\"po\":\"主任\",\"sixin\":\"1\",\"cooperation\":\"2\",\"is_rongyun\":\"1\","
                + "\"tel\":\"\",\"coverp\":\"0\",\"attention\":\"4\",\"ardent\":\"3\",\"taoNum\":\"0\",\"shareNum\":\"0\",\"postNum\":\"0\","
                + "\"sharelist\":[],\"postlist\":[]}}");
        run.start();
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.nordarel.xinxuan")
                .putExtra("cn.jpush.android.EXTRA", "{\"link\":\"https://m.site.example/doctor/88.html\",\"params\":{\"u\":\"p9\"}}"));
        WebView page = ProgramRun.webView(run.last(DoctorDetailsActivity592.class));
        // The pushed parameter is signed, so the address must carry it too
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/u/p9/"));
    }

    @Test
    public void anOpenedAliyunNotificationOpensTheScreenItsTypeNames() throws Exception {
        run.start();
        // The Aliyun receiver reads extraMap. Type 1000 opens the topic named by e_id, with the
        // link as its url.
        push(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .putExtra("extraMap", "{\"type\":\"1000\",\"e_id\":\"680\",\"link\":\"https://user.site.example/home/taozt/id/680/\"}"));
        ZhuanTiWebActivity topic = run.last(ZhuanTiWebActivity.class);
        assertEquals("680", topic.getIntent().getStringExtra("ztid"));
        assertEquals("https://user.site.example/home/taozt/id/680/", topic.getIntent().getStringExtra("url"));

        // Type 6312 opens the message screen with type 1.
        push(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").putExtra("extraMap", "{\"type\":\"6312\"}"));
        assertEquals(1, run.last(MessageFragmentActivity1.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void aBaiduNotificationWithoutContentOpensTheMainScreenAndItsBindingIsKept() throws Exception {
        run.start();
        // The index of the next screen reached, which the click must make the main screen.
        int screens = run.reached.size();
        // A title alone, with no custom content, falls back to the main screen.
        push(new Intent("com.baidu.android.pushservice.action.notification.CLICK").putExtra("title", "新品上线"));
        assertTrue(run.reached.get(screens) instanceof MainTableActivity);

        // The onBind method's user and channel ids are saved in Cfg under the keys read below.
        push(new Intent("com.baidu.android.pushservice.action.RECEIVE").putExtra("method", "onBind")
                .putExtra("user_id", "u77").putExtra("channel_id", "c88"));
        assertEquals("u77", Cfg.loadStr(ProgramRun.app(), "baidu_uid", ""));
        assertEquals("c88", Cfg.loadStr(ProgramRun.app(), "baidu_channelId", ""));
    }

    @Test
    public void aBaiduNotificationOfType6312OpensTheMainScreen() throws Exception {
        run.start();
        int screens = run.reached.size();
        // Type 6312 in the custom content opens the main screen with type 1.
        push(new Intent("com.baidu.android.pushservice.action.notification.CLICK").putExtra("custom_content", "{\"type\":\"6312\"}"));
        assertEquals(1, ((MainTableActivity) run.reached.get(screens)).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void theSignInReminderTurnedOnInTheSignInPageIsPostedAtElevenOnce() throws Exception {
        // Kept so the finally block can restore the zone for later tests.
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now half past eleven
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        // An offset of 11:30 minus that minute. At 14:00 UTC (840) it is 690 − 840 = −150 minutes,
        // and local time reads 11:30.
        TimeZone.setDefault(new SimpleTimeZone((int) ((11 * 60 + 30 - minuteOfDay) * 60000), "eleven"));
        ServiceController<NotificationService> service = null;
        try {
            run.start();
            run.open(new Intent(ProgramRun.app(), SignWebActivity.class).putExtra("link", "/task/checkinpage/"));
            SignWebActivity page = run.last(SignWebActivity.class);
            WebView web = ProgramRun.webView(page);
            // The page turns the reminder on through its bridge
            SignCallBack bridge = (SignCallBack) shadowOf(web).getJavascriptInterface("android");
            // "1|0" turns the reminder on. The bridge answers the page with
            // openOrCloseCallBack("1"), saves sign_flag and starts the service.
            bridge.appOpenOrCloseCheckInNotice("1|0");
            // The bridge's reply runs on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("javascript:openOrCloseCallBack(\"1\")", shadowOf(web).getLastLoadedUrl());
            assertEquals("1", ProgramRun.app().getSharedPreferences("sign", Context.MODE_PRIVATE).getString("sign_flag", ""));
            Intent started = shadowOf(ProgramRun.app()).getNextStartedService();
            assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

            // The system runs the service; another screen is on top
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(ProgramRun.app(), MainTableActivity.class);
            // The running-task list shows MainTableActivity on top, so the sign-in page is not the
            // screen in front.
            shadowOf((ActivityManager) ProgramRun.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
            // Built from the intent the bridge started, as the system would run it.
            service = Robolectric.buildService(NotificationService.class, started).create();
            // The service posts after a short delay, so the test waits and then idles the main
            // looper.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            NotificationManager notifications = (NotificationManager) ProgramRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());
            Notification reminder = shadowOf(notifications).getNotification(1);
            assertEquals("悦美医美", shadowOf(reminder).getContentTitle());
            Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(SignWebActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("/task/checkinpage/", tap.getStringExtra("link"));

            // Later the same day: no second reminder
            notifications.cancelAll();
            // The same reminder broadcast again on the same day posts nothing, because it has
            // already been posted today.
            ProgramRun.app().sendBroadcast(new Intent("com.example.mybroadcast.MY_SIGNINFORM"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        } finally {
            // Restored even when an assert fails, so other tests see the real zone.
            TimeZone.setDefault(zone);
            if (service != null) {
                // Destroyed only if the service was built before any failure.
                service.destroy();
            }
        }
    }
}
