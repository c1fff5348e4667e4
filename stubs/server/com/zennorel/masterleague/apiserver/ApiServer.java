package com.zennorel.masterleague.apiserver;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the requests of request/ProtocolManager as the app sends them (GET with a query, POST of
 * a JSON body, multipart upload; the token header names the user) with JSON replies carrying
 * code 100 on success and a message on failure. Its state lives in memory ({@link Store}); every
 * reply is computed from the request and that state.
 */
public class ApiServer {

    /** The system property that RequestUrl reads for the server's base address. */
    public static final String SERVER_PROPERTY = "masterleague.server";
    static final int OK = 100;

    private static ApiServer shared;

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;

    /** One endpoint: answers the call with the reply's fields besides code (or throws Failure). */
    public interface Endpoint {
        Map<String, Object> handle(Call call) throws Failure;
    }

    /** A refusal: the reply carries this code and message. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        public Failure(String message) {
            this(500, message);
        }
    }

    /** What one request brought: query, JSON body, multipart fields and files, and the token. */
    public class Call {
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String token;

        /** A value from the JSON body or the query (form fields land in the query too), or null. */
        public String param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        public String require(String name) throws Failure {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(name + "不能为空");
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user the token names, or null when logged out. */
        public Store.User user() {
            return store.userByToken(token);
        }

        /** The user the token names; a logged-out call is refused with "请登录". */
        public Store.User login() throws Failure {
            Store.User user = user();
            if (user == null) {
                throw new Failure(401, "请登录");
            }
            return user;
        }

        /** The base address of this server, for URLs it hands out. */
        public String base() {
            return ApiServer.this.base();
        }
    }

    public ApiServer() {
        Endpoints.register(this);
        AccountEndpoints.register(this);
        FeedEndpoints.register(this);
        EssayEndpoints.register(this);
        CourseEndpoints.register(this);
        LiveEndpoints.register(this);
        PeopleEndpoints.register(this);
        SignUpEndpoints.register(this);
        WalletEndpoints.register(this);
        MineEndpoints.register(this);
        PublishEndpoints.register(this);
        ShareEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered for the path so far, or null. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The app's base address on this server: RequestUrl.IP. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gslm";
    }

    /**
     * The server of this JVM, started on first use at the port of the address the app is pointed
     * at (the build sets it), or at a free port that the app is then pointed at. RequestUrl reads
     * the address once, so every launch in one test run shares this server and its state.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            String address = System.getProperty(SERVER_PROPERTY);
            shared = new ApiServer().start(address == null ? 0 : java.net.URI.create(address).getPort());
            System.setProperty(SERVER_PROPERTY, shared.base());
        }
        return shared;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/gslm/page/")) {
                reply = store.page(path.substring("/gslm/page/".length()));
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html;charset=utf-8";
                if (reply == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
            } else {
                Map<String, Object> answer = answer(exchange, path.startsWith("/gslm") ? path.substring(5) : path);
                reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                // Qiniu's form upload (/qiniu) tells a refusal by the HTTP status, as its SDK reads it.
                status = path.equals("/qiniu") && !answer.get("code").equals(OK) ? (int) answer.get("code") : 200;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Map<String, Object> answer(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            reply.put("code", 404);
            reply.put("message", "no such endpoint: " + path);
            return reply;
        }
        Call call = new Call();
        call.token = exchange.getRequestHeaders().getFirst("token");
        parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType, call.query, call.files);
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.body = json.getAsJsonObject();
            }
        }
        try {
            Map<String, Object> fields;
            synchronized (store) {
                fields = endpoint.handle(call);
                // A request made while a task from the task centre is pending names the task.
                if (call.intParam("taskStatus", 0) > 0 && call.user() != null) {
                    store.doTask(call.user(), call.intParam("taskStatus", 0));
                }
            }
            reply.put("code", OK);
            reply.put("message", "success");
            if (fields != null) {
                reply.putAll(fields);
            }
        } catch (Failure failure) {
            reply.put("code", failure.code);
            reply.put("message", failure.getMessage());
        }
        return reply;
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
