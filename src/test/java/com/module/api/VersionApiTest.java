package com.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.module.base.api.BaseCallBackListener;
import com.nordarel.entity.VersionJCData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * VersionApi sends its controller, action and parameters through NetWork to a local server, and
 * the reply reaches its listener parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionApiTest {

    private HttpServer server;
    private String path;
    private String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] reply = "{\"code\":\"1\",\"message\":\"ok\",\"data\":{\"ver\":\"7.4.0\",\"url\":\"https://d.example/a.apk\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("xinxuan.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("xinxuan.api");
    }

    @Test
    public void sendsControllerActionAndParamsAndHandsTheReplyToTheListener() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("vercode", "738");
        final VersionJCData[] got = new VersionJCData[1];
        new VersionApi().getCallBack(RuntimeEnvironment.getApplication(), params, new BaseCallBackListener<VersionJCData>() {
            @Override
            public void onSuccess(VersionJCData data) {
                got[0] = data;
            }
        });
        // The reply is handed over on the main looper.
        for (long end = System.currentTimeMillis() + 10000; got[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/V738/message/versions/", path);
        assertTrue(body, body.contains("vercode=738"));
        assertTrue(body, body.contains("sign="));
        assertEquals("7.4.0", got[0].getVer());
        assertEquals("https://d.example/a.apk", got[0].getUrl());
    }
}
