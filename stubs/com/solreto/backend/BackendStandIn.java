package com.solreto.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend servers, which can't be had here: the current backend
 * (app.config.ApiUrls, "solreto/..."; the same routes under "api/" for app.network.SolretoService),
 * the social backend (app.config2.ApiUrls, "cwbizchat/..."), the Agora token server and the
 * purchase server. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that keeps
 * its state in memory ({@link StandInState}) and answers from each request's parameters (query,
 * form, multipart or JSON body) in the reply shapes the app parses: BaseModel JSON
 * {"result":..,"status":..,"message":..,"data":..}.
 *
 * Payments always answer unpaid; only a test's own Java call ({@link #grantCoins}) gives coins.
 * {@link #pointAppAt()} sets the system properties that the URL holders read when they load.
 */
public class BackendStandIn {
    /** The system properties that the app's URL holders read (each a host root ending in "/"). */
    public static final String[] URL_PROPERTIES = {
            "solreto.api.base",      // app.config.ApiUrls, app.network.AppUrls: <base>solreto/...
            "solreto.social.base",   // app.config2.ApiUrls: <base>cwbizchat/...
            "solreto.service.base",  // app.network.SolretoService (Retrofit): <base>api/...
            "solreto.tokens.base",   // io.agora.onetoone.http.HttpManager: <base>agora/rtcAndRtmToken
            "solreto.purchase.base", // OfflinePurchaseDownloadPresenter: <base>purchasing/...
            "solreto.microsoft.base", // translate.HttpUtil (Microsoft Translator v3): <base>translate?api-version=3.0
            "solreto.baidu.base",    // translate.demo.TransApi (Baidu translate): <base>api/trans/vip/translate
            "solreto.vision.base",   // Ac_TakePhoto (Cloud Vision OCR): <base>v1/images:annotate
    };

    private static BackendStandIn shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final StandInState state = new StandInState();
    private HttpServer server;

    /**
     * One stand-in for the whole JVM, started on a free port; each call points the properties at it
     * again (another stand-in a test started and stopped may have taken them meanwhile).
     */
    public static synchronized BackendStandIn shared() {
        if (shared == null) {
            shared = new BackendStandIn().start(0);
        }
        shared.pointAppAt();
        return shared;
    }

    /** Starts on the port given as argument or as -Dstandin.port (default 8089) and waits. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8089"));
        BackendStandIn standIn = new BackendStandIn().start(port);
        standIn.pointAppAt();
        System.out.println("Backend stand-in at " + standIn.baseUrl());
        for (String p : URL_PROPERTIES) System.out.println("  -D" + p + "=" + standIn.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public BackendStandIn start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        state.offline.baseUrl = baseUrl();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets every URL property to this server; the URL holders read them when their class loads. */
    public void pointAppAt() {
        for (String p : URL_PROPERTIES) System.setProperty(p, baseUrl());
    }

    // ---- a test's own calls -------------------------------------------------------------------

    public StandInState state() {
        return state;
    }

    /** The only way coins reach a user: a test (or the person running the stand-in) grants them. */
    public void grantCoins(long uid, long coins) {
        state.grantCoins(uid, coins);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        int code = 200;
        try {
            Map<String, String> params = readParams(ex);
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("offline/files/")) {   // the offline pack archives (OfflinePacks)
                sendFile(ex, state.offline.file(path.substring("offline/files/".length())));
                return;
            }
            // Microsoft Translator answers with a JSON array, not the backend's object
            reply = path.equals("translate") ? state.microsoftTranslate(params)
                    : path.equals("v1/images:annotate") ? state.annotateImages(params) : state.answer(route(path), params);
            // The social backend's region, language and industry lists answer with a bare JSON array of rows
            if ((path.startsWith("cwbizchat/biz/region/") || route(path).startsWith("social/biz/industry/")) && reply instanceof Map && Integer.valueOf(1).equals(((Map<?, ?>) reply).get("result"))) reply = ((Map<?, ?>) reply).get("data");
            if (reply == null) {
                code = 404;
                reply = StandInState.fail("no such endpoint: /" + path, null);
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = StandInState.fail("stand-in error: " + e, null);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendFile(HttpExchange ex, byte[] file) throws IOException {
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file);
        }
    }

    /**
     * The endpoint name without the server's prefix: "solreto/v2/login/123" and "api/v2/login"
     * both become "v2/login"; a trailing path parameter (".../updateUserInfo/10001") goes to
     * the parameter "pathParam".
     */
    static String route(String path) {
        for (String prefix : new String[]{"solreto/lyb/api/v1/", "solreto/", "api/", "cwbizchat/"}) {
            if (path.startsWith(prefix)) {
                String rest = path.substring(prefix.length());
                return prefix.equals("cwbizchat/") ? "social/" + rest.replaceAll("^/+", "") : rest;
            }
        }
        return path;
    }

    private Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return params;
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(text, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params);
        } else if (type != null && type.contains("json") || text.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                params.put("body", text);   // a JSON array (Microsoft Translator: [{"Text": ...}])
            }
        } else {
            parseForm(text, params);
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The text fields of a multipart form; file parts are counted in "files". */
    private static void parseMultipart(String text, String boundary, Map<String, String> into) {
        int files = 0;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (name.equals(head)) continue;
            if (head.contains("filename=")) {
                files++;
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name, value);
        }
        if (files > 0) into.put("files", String.valueOf(files));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parameters for a direct call (tests): alternating names and values. */
    public static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
