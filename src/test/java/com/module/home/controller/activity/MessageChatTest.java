/*
 * Exercises the message tab, the chat screen and the web-based service and message pages against
 * stubbed chat, message and send replies. The ProgramRun is made in the constructor, which JUnit 4
 * calls once for every test method, so each test gets its own run, and stop() ends it afterwards.
 * openMessageTab() saves a uid and the isphone flag before start(), so tapping the tab reaches
 * MessageFragmentActivity1 rather than the login screen that the signed-out test expects. Tests
 * that open a chat directly pass a directId extra instead. The checks read request parameters
 * through run.sent and run.all, and visible text through ProgramRun.shown.
 */
package com.module.home.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.module.MainTableActivity;
import com.module.ProgramRun;
import com.module.commonview.activity.ChatActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.PullLoadMoreRecyclerView;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.OnlineKefuWebActivity;
import com.module.my.controller.activity.WantBeautifulActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The message tab lists the user's chats; a chat opens ChatActivity with its messages,
 * and a message typed there is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatTest {

    /**
     * Two chats whose noread counts are 2 and 1; the tab badge must show their sum, 3, in the
     * all-read test.
     */
    private static final String CHATS = "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":["
            + "{\"id\":\"301\",\"fromName\":\"星河医疗美容医院\",\"message\":\"您好，在的\",\"noread\":\"2\",\"timeSet\":\"10:20\"},"
            + "{\"id\":\"302\",\"fromName\":\"小雨医生\",\"message\":\"术后注意冰敷\",\"noread\":\"1\",\"timeSet\":\"昨天\"}]}}";

    private final ProgramRun run;

    public MessageChatTest() throws Exception {
        run = new ProgramRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    // A signed-in user with a bound phone, as a previous session left them
    private MessageFragmentActivity1 openMessageTab() throws Exception {
        // Both values must be saved before start(), so that the app reads a signed-in user with a
        // bound phone when it launches.
        Utils.setUid("88");
        Cfg.saveStr(ProgramRun.app(), "isphone", "1");
        run.start();
        // The tab is clicked through run so that the resulting screen switch is followed before
        // last() looks it up.
        run.click(run.last(MainTableActivity.class).findViewById(R.id.tab_message));
        return run.last(MessageFragmentActivity1.class);
    }

    @Test
    public void aChatFromTheMessageTabOpensWithItsMessagesAndSendsWhatIsTyped() throws Exception {
        run.server.answer("chat", "chatlist", CHATS);
        // index gives the chat title, getmessage the one earlier message, and send accepts
        // whatever is typed.
        run.server.answer("chat", "index", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"title\":\"星河医疗美容医院\",\"hos_id\":\"0\"}}");
        run.server.answer("chat", "getmessage", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"type\":0,\"content\":\"您好，请问想了解什么项目？\",\"dateTime\":\"1700000000\"}]}");
        run.server.answer("chat", "send", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        MessageFragmentActivity1 tab = openMessageTab();
        List<String> shown = ProgramRun.shown(tab);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星河医疗美容医院", "您好，在的", "2", "小雨医生", "术后注意冰敷")));

        RecyclerView list = tab.findViewById(R.id.message_list);
        // Tapping the first row marks chat 301 as read through updateread, then opens the chat,
        // which asks getmessage for the same id.
        run.click(list.getChildAt(0));
        assertEquals("301", run.sent("chat", "updateread").get("id"));
        ChatActivity chat = run.last(ChatActivity.class);
        assertEquals("301", run.sent("chat", "getmessage").get("id"));
        shown = ProgramRun.shown(chat);
        assertTrue(shown.toString(), shown.contains("星河医疗美容医院"));
        assertTrue(shown.toString(), shown.contains("您好，请问想了解什么项目？"));

        ((EditText) chat.findViewById(R.id.mess_et)).setText("双眼皮多少钱");
        run.click(chat.findViewById(R.id.mess_send));
        Map<String, String> sent = run.sent("chat", "send");
        assertEquals("301", sent.get("id"));
        assertEquals("双眼皮多少钱", sent.get("content"));
        // Sending carries the chat id, the typed text and classid "1".
        assertEquals("1", sent.get("classid"));
        assertTrue(ProgramRun.shown(chat).contains("双眼皮多少钱"));
    }

    @Test
    public void anEmojiPickedFromTheChatsEmojiButtonIsSentWithTheMessage() throws Exception {
        run.server.answer("chat", "getmessage", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.server.answer("chat", "send", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        Utils.setUid("88");
        run.start();
        // The directId extra opens chat 305 without going through the message tab.
        run.open(new Intent(ProgramRun.app(), ChatActivity.class).putExtra("directId", "305"));
        ChatActivity chat = run.last(ChatActivity.class);
        ((EditText) chat.findViewById(R.id.mess_et)).setText("谢谢医生");
        // The emoji button opens a PopupWindow whose first grid page is clicked at position 3; the
        // sent content is expected to be the typed text followed by [f003].
        run.click(chat.findViewById(R.id.emoji));
        PopupWindow emojis = shadowOf(ProgramRun.app()).getLatestPopupWindow();
        assertTrue(emojis.isShowing());
        ViewGroup pages = emojis.getContentView().findViewById(R.id.viewpager);
        ((GridView) pages.getChildAt(0)).performItemClick(null, 3, 3);
        run.click(chat.findViewById(R.id.mess_send));
        assertEquals("谢谢医生[f003]", run.sent("chat", "send").get("content"));
    }

    @Test
    public void aSignedOutTapOnTheMessageTabAsksForTheLoginInstead() throws Exception {
        run.start();
        run.click(run.last(MainTableActivity.class).findViewById(R.id.tab_message));
        LoginActivity605 login = run.last(LoginActivity605.class);
        // With no uid saved, the tab tap opens the login screen with news "1" instead of the
        // message list.
        assertEquals("1", login.getIntent().getStringExtra("news"));
    }

    @Test
    public void withNoChatsTheTabShowsTheRecommendedHospitals() throws Exception {
        // An empty chat list with one recommended hospital shows the recommendation container,
        // where chatUserNum "12" reads "12人咨询".
        run.server.answer("chat", "chatlist", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"list\":[],"
                + "\"recomend\":{\"list\":[{\"hos_name\":\"星河医疗美容医院\",\"chatUserNum\":\"12\"}]}}}");
        MessageFragmentActivity1 tab = openMessageTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.message_recomend_container).getVisibility());
        List<String> shown = ProgramRun.shown(tab);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("暂无消息", "星河医疗美容医院", "12人咨询")));
    }

    @Test
    public void allReadClearsTheUnreadCountsOnTheListAndTheTab() throws Exception {
        run.server.answer("chat", "chatlist", CHATS);
        run.server.answer("message", "clearNoticeNum", "{\"code\":\"1\",\"message\":\"\",\"data\":\"\"}");
        MessageFragmentActivity1 tab = openMessageTab();
        // The badge on the main tab holds the summed unread count of CHATS, 2 + 1 = 3.
        View tabCount = run.last(MainTableActivity.class).findViewById(R.id.tab_message_num);
        assertEquals(View.VISIBLE, tabCount.getVisibility());
        assertTrue(ProgramRun.shown(tabCount).contains("3"));

        // The top bar's right-hand text is the all-read action; it sends clearNoticeNum, then the
        // list drops its per-row "2" and the badge hides.
        run.click(((CommonTopBar) tab.findViewById(R.id.message_top_bar)).getTv_right());
        assertNotNull(run.sent("message", "clearNoticeNum"));
        List<String> shown = ProgramRun.shown(tab.findViewById(R.id.message_list));
        assertFalse(shown.toString(), shown.contains("2"));
        assertEquals(View.GONE, tabCount.getVisibility());
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedAsNotSent() throws Exception {
        run.server.answer("chat", "getmessage", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        // A refused send (code "0") shows the server's message as a toast and marks the message
        // row as failed.
        run.server.answer("chat", "send", "{\"code\":\"0\",\"message\":\"对方暂时无法接收消息\"}");
        Utils.setUid("88");
        run.start();
        Intent intent = new Intent(ProgramRun.app(), ChatActivity.class);
        intent.putExtra("directId", "301");
        run.open(intent);
        ChatActivity chat = run.last(ChatActivity.class);
        ((EditText) chat.findViewById(R.id.mess_et)).setText("在吗");
        run.click(chat.findViewById(R.id.mess_send));
        assertEquals("在吗", run.sent("chat", "send").get("content"));
        assertEquals("对方暂时无法接收消息", ProgramRun.toast());
        RecyclerView messages = ((PullLoadMoreRecyclerView) chat.findViewById(R.id.content_lv)).getRecyclerView();
        View row = null;
        // The loop keeps the last child row whose text contains the sent message; that row's fail
        // icon must be visible.
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (ProgramRun.shown(messages.getChildAt(i)).contains("在吗")) {
                row = messages.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.mysend_fail_img).getVisibility());
    }

    @Test
    public void theOnlineServicePageLoadsSignedAndItsChatLinkOpensTheChat() throws Exception {
        Utils.setUid("88");
        Cfg.saveStr(ProgramRun.app(), "isphone", "1");
        run.start();
        Intent intent = new Intent(ProgramRun.app(), OnlineKefuWebActivity.class);
        intent.putExtra("link", "/service/zxzx/");
        intent.putExtra("title", "在线客服");
        run.open(intent);
        OnlineKefuWebActivity kefu = run.last(OnlineKefuWebActivity.class);
        assertTrue(ProgramRun.shown(kefu).contains("在线客服"));
        WebView web = ProgramRun.webView(kefu);
        ShadowWebView page = shadowOf(web);
        // The link is appended to the app's base address, and the load carries the uid plus a sign
        // made of 32 lowercase hex digits as extra headers.
        assertEquals("https://xin.app.example/V738/service/zxzx/", page.getLastLoadedUrl());
        assertEquals("88", page.getLastAdditionalHttpHeaders().get("uid"));
        assertTrue(page.getLastAdditionalHttpHeaders().get("sign").matches("[0-9a-f]{32}"));

        // A link of type 5983 opens ChatActivity with its id passed on as directId.
        run.followLink(web, "type:eq:5983:and:id:eq:301");
        assertEquals("301", run.last(ChatActivity.class).getIntent().getStringExtra("directId"));
    }

    @Test
    public void theLeaveAMessagePageClosesWhenItsPageSaysSo() throws Exception {
        run.start();
        Intent intent = new Intent(ProgramRun.app(), WantBeautifulActivity.class);
        intent.putExtra("po", "1");
        intent.putExtra("hosid", "12");
        intent.putExtra("docid", "0").putExtra("shareid", "0").putExtra("cityId", "0").putExtra("partId", "0");
        run.open(intent);
        WantBeautifulActivity page = run.last(WantBeautifulActivity.class);
        assertTrue(ProgramRun.shown(page).contains("在线留言"));
        WebView web = ProgramRun.webView(page);
        // After group/0/po/ come po's value and the remaining extras as name/value pairs,
        // URL-encoded so their slashes become %2F; for example, hosid 12 appears as %2Fhosid%2F12.
        assertEquals(FinalConstant.WANTBEAUTIFUL + "/group/0/po/1%2Fhosid%2F12%2Fdocid%2F0%2Fshareid%2F0%2FcityId%2F0%2FpartId%2F0%2F/",
                shadowOf(web).getLastLoadedUrl());

        // A type 2 link leaves the page open, while a type 1 link finishes it.
        run.followLink(web, "type:eq:2");
        assertFalse(page.isFinishing());
        run.followLink(web, "type:eq:1");
        assertTrue(page.isFinishing());
    }
}
