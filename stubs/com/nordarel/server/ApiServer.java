// Stand-in for the app's backend, which can't be had: its HTTP API (NetWork's and OkGo's POSTs to
// <base>/<version>/<controller>/<action>/ with a form body) and the Qiniu upload host. A small
// server on 127.0.0.1 answers each controller/action with the reply the run gave it: a test's own
// answer(...), else the file <folder>/<controller>/<action>.json (the whole reply,
// {"code":"1","message":"...","data":...}), else an error reply (code "0"). A multipart POST to
// "/" is a Qiniu upload, answered {"key":...,"hash":...} as the SDK expects. Anything else (a GET for an
// image, say) is 404.
// Every request is kept with its decoded parameters.
package com.nordarel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** One request the server got. An upload has controller and action "" and path "/". */
    public static class Request {
        public final String path;
        public final String controller;
        public final String action;
        public final Map<String, String> params;

        Request(String path, String controller, String action, Map<String, String> params) {
            this.path = path;
            this.controller = controller;
            this.action = action;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    private static final Pattern API_PATH = Pattern.compile("/[^/]+/([^/]+)/([^/]+)/?");

    private final HttpServer server;
    private final File folder;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private ApiServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    // The last server's port: addresses the program keeps in constants from an earlier run stay good
    private static int lastPort;

    /**
     * Serves on 127.0.0.1:port (0: the last server's port when free, else any free port) with the
     * replies in folder (may be null) and points the program at it: the system properties
     * "xinxuan.api" (the API's base address) and "xinxuan.qiniu" (the upload host).
     */
    public static ApiServer start(int port, File folder) throws IOException {
        ApiServer apiServer = null;
        if (port == 0 && lastPort != 0) {
            try {
                apiServer = new ApiServer(lastPort, folder);
            } catch (IOException taken) {
                apiServer = null;
            }
        }
        if (apiServer == null) {
            apiServer = new ApiServer(port, folder);
        }
        lastPort = apiServer.port();
        apiServer.server.start();
        System.setProperty("xinxuan.api", apiServer.baseUrl());
        System.setProperty("xinxuan.qiniu", "127.0.0.1:" + apiServer.port());
        return apiServer;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("xinxuan.api");
        System.clearProperty("xinxuan.qiniu");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The whole reply for controller/action, taking the place of the folder's file. */
    public void answer(String controller, String action, String json) {
        answers.put(controller + "/" + action, json);
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            decodeForm(exchange.getRequestURI().getRawQuery(), params);
            if (type != null && type.startsWith("multipart/form-data")) {
                decodeMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                decodeForm(new String(body, StandardCharsets.UTF_8), params);
            }

            Matcher api = API_PATH.matcher(path);
            if (api.matches() && "POST".equals(exchange.getRequestMethod())) {
                requests.add(new Request(path, api.group(1), api.group(2), params));
                reply(exchange, 200, replyFor(api.group(1), api.group(2)));
            } else if ("/".equals(path) && params.containsKey("token") && files.containsKey("file")) {
                requests.add(new Request(path, "", "", params));
                String hash = sha1(files.get("file"));
                String key = params.containsKey("key") ? params.get("key") : hash;
                exchange.getResponseHeaders().set("X-Reqid", hash);
                reply(exchange, 200, "{\"key\":" + JSONObject.quote(key) + ",\"hash\":" + JSONObject.quote(hash) + "}");
            } else {
                reply(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (Exception e) {
            reply(exchange, 500, "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}");
        }
    }

    private String replyFor(String controller, String action) throws IOException {
        String given = answers.get(controller + "/" + action);
        if (given != null) {
            return given;
        }
        File file = folder == null ? null : new File(folder, controller + "/" + action + ".json");
        if (file != null && file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        return "{\"code\":\"0\",\"message\":" + JSONObject.quote("no reply given for " + controller + "/" + action)
                + ",\"data\":\"\"}";
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // Text parts go to params; a file part puts its file name in params and its bytes in files.
    private static void decodeMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                params.put(name.group(1), fileName.group(1));
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
