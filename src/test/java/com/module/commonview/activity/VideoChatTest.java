/*
 * Each test builds the reply the call or complaint screens need. followPageLink then grants the
 * camera, microphone and storage permissions, starts the program, opens a WebViewActivity directly
 * and hands it an in-app link as the page would. The test then reads the screen on top, the
 * parameters recorded by run.sent, and the last toast or dialog. Waiting for the call to time out
 * is done by moving the main looper's clock with idleFor, not by sleeping.
 */
package com.module.commonview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.module.ProgramRun;
import com.module.community.web.WebData;
import com.module.community.web.WebViewActivity;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A page's video consultation link starts a call with the matched doctor; the call
 * stand-in joins no call, so no doctor answers. A call can be complained about.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {

    /**
     * channel_id ch7 must come back in the disconnect request, and the three doctor fields must
     * appear on the call screen.
     */
    private static final String CALL = "{\"code\":\"1\",\"message\":\"\",\"data\":{"
            + "\"token_data\":{\"app_id\":\"a1\",\"channel_id\":\"ch7\",\"token\":\"t\",\"nonce\":\"n\",\"timestamp\":1700000000,\"user_id\":\"88\"},"
            + "\"doctors_data\":{\"show_doctors_name\":\"王医生\",\"show_doctors_job\":\"主任医师\",\"hospital_name\":\"星河医疗美容医院\",\"show_doctors_job_key\":\"1\"}}}";

    private final ProgramRun run;

    public VideoChatTest() throws Exception {
        run = new ProgramRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    // The user has allowed the camera and microphone before; a page offers the consultation
    private void followPageLink(String link) throws Exception {
        // Granted before start(), so the permissions are already held when the link arrives.
        shadowOf(ProgramRun.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        run.start();
        run.open(new Intent(ProgramRun.app(), WebViewActivity.class).putExtra("WebData", new WebData("https://m.example/facevideo/")));
        WebViewActivity page = run.last(WebViewActivity.class);
        run.followLink(ProgramRun.webView(page), link);
    }

    /**
     * The request_params part of a link is JSON given URL-encoded.
     */
    private static String encoded(String json) throws Exception {
        return URLEncoder.encode(json, "utf-8");
    }

    @Test
    public void aConsultationLinkCallsTheDoctorAndClosesWhenNobodyAnswersInAMinute() throws Exception {
        run.server.answer("facevideo", "createFaceVideo", CALL);
        followPageLink("type:eq:7164:and:request_params:eq:" + encoded("{\"doctors_id\":\"5\",\"tao_id\":\"77\"}"));
        // doctors_id and tao_id arrive as separate parameters, so the JSON in the link is unpacked
        // into the request.
        Map<String, String> created = run.sent("facevideo", "createFaceVideo");
        assertEquals("5", created.get("doctors_id"));
        assertEquals("77", created.get("tao_id"));

        VideoChatActivity call = run.last(VideoChatActivity.class);
        List<String> shown = ProgramRun.shown(call);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王医生", "主任医师", "星河医疗美容医院")));
        // The first text is the wait estimate; the regex lets the digit after 5 vary.
        assertTrue(shown.toString(), shown.get(0).matches("预计 5\\ds 内接通"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(call.isFinishing());
        // 30 s of looper time leaves the call open and 61 s in all closes it, so the timeout lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(call.isFinishing());
        // Running the program on until it is quiet lets the closing screen's request be recorded
        // before sent() reads it.
        run.screens.follow();
        Map<String, String> ended = run.sent("facevideo", "disconnectFaceVideo");
        assertEquals("ch7", ended.get("channel_id"));
        assertEquals("0", ended.get("is_connect"));
    }

    @Test
    public void hangingUpBeforeTheDoctorAnswersClosesAtOnce() throws Exception {
        run.server.answer("facevideo", "createFaceVideo", CALL);
        followPageLink("type:eq:7164:and:request_params:eq:" + encoded("{\"doctors_id\":\"5\"}"));
        VideoChatActivity call = run.last(VideoChatActivity.class);
        run.click(call.findViewById(R.id.finish_chat_click));
        assertTrue(call.isFinishing());
        assertEquals("0", run.sent("facevideo", "disconnectFaceVideo").get("is_connect"));
    }

    @Test
    public void aRefusedCallShowsTheServersMessageAndOpensNoCall() throws Exception {
        run.server.answer("facevideo", "createFaceVideo", "{\"code\":\"0\",\"message\":\"医生忙，请稍后再试\"}");
        followPageLink("type:eq:7164:and:request_params:eq:" + encoded("{\"doctors_id\":\"5\"}"));
        assertEquals("医生忙，请稍后再试", ProgramRun.toast());
        // The whole reached list is checked, not only the screen on top, so a call screen that
        // opened and closed again also fails.
        for (Activity a : run.reached) {
            assertFalse(a instanceof VideoChatActivity);
        }
    }

    private static final String COMPLAINT = "{\"code\":\"1\",\"message\":\"\",\"data\":{"
            + "\"doctorInfo\":{\"show_doctors_name\":\"王医生\",\"show_doctors_job\":\"主任医师\",\"hospital_name\":\"星河医疗美容医院\",\"doctors_good_part\":[\"鼻部\",\"眼部\"]},"
            + "\"complaintOption\":[{\"id\":\"7\",\"name\":\"态度不好\"},{\"id\":\"9\",\"name\":\"诱导消费\"},{\"id\":\"12\",\"name\":\"其他\"}]}}";

    private VideoChatComplainActivity openComplaint() throws Exception {
        run.server.answer("facevideo", "videoComplaint", COMPLAINT);
        // This link carries channel_id itself, and the complaint screen sends it on to
        // videoComplaint.
        followPageLink("type:eq:7201:and:channel_id:eq:ch7");
        VideoChatComplainActivity complain = run.last(VideoChatComplainActivity.class);
        assertEquals("ch7", run.sent("facevideo", "videoComplaint").get("channel_id"));
        return complain;
    }

    @Test
    public void aComplaintSendsTheChosenReasonsAndTextThenCloses() throws Exception {
        // Both saves are answered before the screen opens, since sending the complaint also sends
        // a score.
        run.server.answer("facevideo", "videoComplaintSave", "{\"code\":\"1\",\"message\":\"投诉已提交\",\"data\":\"\"}");
        run.server.answer("facevideo", "saveVideoScore", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        VideoChatComplainActivity complain = openComplaint();
        List<String> shown = ProgramRun.shown(complain);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王医生", "星河医疗美容医院", "鼻部", "态度不好", "诱导消费", "其他")));

        RecyclerView reasons = complain.findViewById(R.id.complain_list);
        // Rows are clicked third then first, ids 12 then 7, and the saved complaint_option_id
        // keeps that click order, joined with ", ".
        reasons.getChildAt(2).performClick();
        reasons.getChildAt(0).performClick();
        ((EditText) complain.findViewById(R.id.complain_edt_input)).setText("一直推销");
        // The counter shows the typed text's four characters against the 200 limit.
        assertTrue(ProgramRun.shown(complain).contains("4/200"));
        run.click(complain.findViewById(R.id.complain_sure_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's nordarel_left button is the one that goes on to send.
        run.click(confirm.findViewById(R.id.nordarel_left));

        Map<String, String> saved = run.sent("facevideo", "videoComplaintSave");
        assertEquals("ch7", saved.get("channel_id"));
        assertEquals("12, 7", saved.get("complaint_option_id"));
        assertEquals("一直推销", new JSONObject(saved.get("content")).getString("complainMessage"));
        // No picture was added, so no image parameter is sent.
        assertNull(saved.get("image"));
        assertEquals("0", run.sent("facevideo", "saveVideoScore").get("score"));
        assertTrue(complain.isFinishing());
    }

    @Test
    public void aComplaintNeedsAReasonAndSomeTextOrAPicture() throws Exception {
        VideoChatComplainActivity complain = openComplaint();
        // No reason is chosen yet, so the first refusal is about the type; after row 1 is chosen
        // with no text or picture, the second refusal is about the content.
        run.click(complain.findViewById(R.id.complain_sure_btn));
        assertEquals("请选择投诉类型", ProgramRun.toast());
        ((RecyclerView) complain.findViewById(R.id.complain_list)).getChildAt(1).performClick();
        run.click(complain.findViewById(R.id.complain_sure_btn));
        assertEquals("内容及图片不能全部空白", ProgramRun.toast());
        // run.sent gives null for a request that was never sent.
        assertNull(run.sent("facevideo", "videoComplaintSave"));
        assertFalse(complain.isFinishing());
    }
}
