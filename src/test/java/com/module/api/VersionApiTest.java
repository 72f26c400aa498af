package com.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.VersionJCData;
import com.nordarel.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests go through NetWork to the server stand-in, and its replies reach the listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionApiTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Started with no data folder, so replies come only from answer() calls, or are the error
        // the second test expects.
        server = ApiServer.start(0, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // OkGo hands replies over on the main looper.
    private static void drainUntil(Object[] got) throws InterruptedException {
        // The 10 s limit is wall-clock time; each pass sleeps so OkGo's threads can finish, then
        // runs what is queued on the main looper, and stops once the slot is filled.
        for (long end = System.currentTimeMillis() + 10000; got[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failing here names the cause, instead of a NullPointerException in the assertions that
        // follow.
        assertNotNull("no reply reached the listener", got[0]);
    }

    @Test
    public void sendsControllerActionAndParamsAndHandsTheReplyToTheListener() throws Exception {
        server.answer("message", "versions", "{\"code\":\"1\",\"message\":\"\",\"data\":{\"ver\":\"7.4.0\",\"url\":\"https://d.example/a.apk\"}}");
        Map<String, Object> params = new HashMap<>();
        params.put("vercode", "738");
        final VersionJCData[] got = new VersionJCData[1];
        new VersionApi().getCallBack(RuntimeEnvironment.getApplication(), params, new BaseCallBackListener<VersionJCData>() {
            @Override
            public void onSuccess(VersionJCData data) {
                got[0] = data;
            }
        });
        drainUntil(got);
        ApiServer.Request request = server.requests().get(0);
        assertEquals("/V738/message/versions/", request.path);
        assertEquals("738", request.params.get("vercode"));
        // market and sign were not in params; they are added on the way, and only sign's form, 32
        // lowercase hex digits, is checked.
        assertEquals("official", request.params.get("market"));
        assertTrue(request.toString(), request.params.get("sign").matches("[0-9a-f]{32}"));
        assertEquals("7.4.0", got[0].getVer());
        assertEquals("https://d.example/a.apk", got[0].getUrl());
    }

    @Test
    public void anUnknownControllerActionGetsAnErrorCode() throws Exception {
        final ServerData[] got = new ServerData[1];
        new BaseNetWorkCallBackApi("nosuch", "thing").startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                got[0] = data;
            }
        });
        drainUntil(got);
        // The error code, and the message naming nosuch/thing, still arrive through onSuccess.
        assertEquals("0", got[0].code);
        assertTrue(got[0].message, got[0].message.contains("nosuch/thing"));
        assertEquals("thing", server.requests().get(0).action);
    }
}
