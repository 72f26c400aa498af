/*
 * Robolectric tests for request statistics. On start, the program asks "message/gettjArr" for
 * controller/action pairs and keeps the list under "message_arr". Each later request that matches
 * a kept pair is reported to "message/tongji" with URL-encoded request and referrer URLs and its
 * parameters as JSON. A push opened through OpenClickActivity adds its params to the requests of
 * the page it opened and of the pages above it, until those pages close.
 */
package com.module.community.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.module.OpenClickActivity;
import com.module.ProgramRun;
import com.module.api.VersionApi;
import com.module.commonview.activity.ChatActivity;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.nordarel.server.ApiServer;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests the server names (message/gettjArr) are sent on to message/tongji with
 * the page before's request as their referrer; a push's params go with the page it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStatisticsTest {

    /**
     * Three watched pairs. Only "homenew/sharelistnew" and "chat/send" are checked below.
     */
    private static final String WATCHED = "[" + watched("homenew", "homeIndex") + "," + watched("homenew", "sharelistnew")
            + "," + watched("chat", "send") + "]";

    private static String watched(String controller, String action) {
        // Builds one list item: the controller, the action, and both joined with "/" as
        // controllerAction.
        return "{\"controller\":\"" + controller + "\",\"action\":\"" + action + "\",\"controllerAction\":\"" + controller + "/" + action + "\"}";
    }

    private final ProgramRun run;

    public PageStatisticsTest() throws Exception {
        // Built in the constructor. JUnit makes a new test object for each test, so each test gets
        // its own run.
        run = new ProgramRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private List<Map<String, String>> uploads() {
        // Collects the parameters of every "message/tongji" request, in the order they were sent.
        List<Map<String, String>> found = new ArrayList<>();
        for (ApiServer.Request r : run.server.requests()) {
            if ("message".equals(r.controller) && "tongji".equals(r.action)) {
                found.add(r.params);
            }
        }
        return found;
    }

    private void sendInChat() throws Exception {
        // Opens chat with directId "301", types "在吗" and taps send, which produces one "chat/send"
        // request.
        Intent intent = new Intent(ProgramRun.app(), ChatActivity.class);
        intent.putExtra("directId", "301");
        run.open(intent);
        ChatActivity chat = run.last(ChatActivity.class);
        ((EditText) chat.findViewById(R.id.mess_et)).setText("在吗");
        run.click(chat.findViewById(R.id.mess_send));
    }

    private static String decoded(String value) throws Exception {
        // The report's URLs arrive URL-encoded, so they are decoded before comparing.
        return URLDecoder.decode(value, "utf-8");
    }

    @Test
    public void theWatchedRequestsOfEachPageAreSentWithTheRequestBeforeThemAsReferrer() throws Exception {
        run.server.answer("message", "gettjArr", "{\"code\":\"1\",\"message\":\"\",\"data\":" + WATCHED + "}");
        Utils.setUid("88");
        run.start();
        // The start fetched the list and saved all three items.
        assertEquals(3, new JSONArray(Cfg.loadStr(ProgramRun.app(), "message_arr", "")).length());
        // The first report is for sharelistnew, with the request before it, homeIndex, as
        // referrer.
        Map<String, String> home = uploads().get(0);
        String base = run.server.baseUrl();
        assertEquals(base + "V738/homenew/homeIndex/", decoded(home.get("referer_url")));
        assertEquals(base + "V738/homenew/sharelistnew/", decoded(home.get("request_url")));
        assertEquals("1", new JSONObject(home.get("request_params")).getString("partId"));

        sendInChat();
        // The chat send is the newest report. Its params carry the content and the uid "88" set
        // before start.
        Map<String, String> chat = uploads().get(uploads().size() - 1);
        assertEquals(base + "V738/chat/send/", decoded(chat.get("request_url")));
        JSONObject sent = new JSONObject(chat.get("request_params"));
        assertEquals("在吗", sent.getString("content"));
        assertEquals("88", sent.getString("uid"));
    }

    @Test
    public void aListKeptFromAnEarlierRunIsUsedAndRequestsItDoesNotNameSendNothing() throws Exception {
        // With a list already saved, start sends no "gettjArr". The homenew requests aren't on
        // that list, so nothing is reported at start.
        Cfg.saveStr(ProgramRun.app(), "message_arr", "[" + watched("chat", "send") + "]");
        run.start();
        assertNull(run.sent("message", "gettjArr"));
        assertEquals(0, uploads().size());

        sendInChat();
        assertEquals(1, uploads().size());
        assertEquals(run.server.baseUrl() + "V738/chat/send/", decoded(uploads().get(0).get("request_url")));
    }

    @Test
    public void aRefusedListIsNotKeptSoTheNextStartAsksAgain() throws Exception {
        // Code "0" refuses the list.
        run.server.answer("message", "gettjArr", "{\"code\":\"0\",\"message\":\"请稍后再试\",\"data\":[]}");
        run.start();
        assertEquals("", Cfg.loadStr(ProgramRun.app(), "message_arr", ""));
        // Asking again goes out as a second "gettjArr" request, because nothing was kept.
        StatisticalPath.getInstance().getStatistical();
        run.follow();
        assertEquals(2, run.all("message", "gettjArr").size());
    }

    @Test
    public void aPushsParamsGoWithThePageItOpenedAndThoseAboveItUntilItCloses() throws Exception {
        run.start();
        Intent opened = new Intent(ProgramRun.app(), OpenClickActivity.class);
        // The push extra carries type 511, a hospital link and params with push_id "9". flag "1"
        // is passed beside it.
        opened.putExtra("extra", "{\"type\":\"511\",\"link\":\"https://m.site.example/hospital/12/\",\"params\":{\"push_id\":\"9\"}}");
        opened.putExtra("flag", "1");
        run.open(opened);
        assertEquals("9", run.sent("hospital", "hosshare").get("push_id"));

        Intent intent = new Intent(ProgramRun.app(), ChatActivity.class);
        intent.putExtra("directId", "301");
        run.open(intent);
        // Chat is opened above the hospital page, so its request carries push_id too.
        assertEquals("9", run.sent("chat", "index").get("push_id"));

        // Closed, the page takes its params with it
        run.last(ChatActivity.class).finish();
        run.last(HosDetailActivity.class).finish();
        run.screens.follow();
        run.server.answer("message", "versions", "{\"code\":\"0\",\"message\":\"\"}");
        // Made after both pages closed and with no screen of its own, so its "message/versions"
        // request has no push_id.
        new VersionApi().getCallBack(ProgramRun.app(), new HashMap<String, Object>(), null);
        run.screens.follow();
        assertFalse(run.sent("message", "versions").containsKey("push_id"));
    }
}
