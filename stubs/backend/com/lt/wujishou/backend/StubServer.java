package com.lt.wujishou.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's REST backend, which can't be had here: a small HTTP server on the
 * loopback address with an in-memory store seeded from stub-seed.json. Each route does the work
 * of its endpoint on that store, so later calls see what earlier calls changed. Stored paths of the
 * files it serves ("files/...", alone or comma-separated) are answered as URLs of this server.
 * Start: see README ("start the backend stand-in").
 */
public class StubServer {
    /** One endpoint: returns the JSON object that is sent back. */
    public interface Route {
        JsonObject handle(Call call);
    }

    /** Thrown by a route to answer with an HTTP status other than 200. */
    public static class HttpStatus extends RuntimeException {
        final int code;

        public HttpStatus(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Thrown by a route to answer with the bytes of a stored file instead of JSON. */
    public static class FileAnswer extends RuntimeException {
        final byte[] bytes;
        final String type;

        public FileAnswer(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String[]> prefixRoutes = new ArrayList<>();
    final Gson gson = new Gson();
    private HttpServer server;
    /** The store: one JSON tree, loaded from the seed file. */
    public JsonObject store;

    private final List<String> seeds = new ArrayList<>();

    public StubServer() {
        seed("/stub-seed.json");
        new SessionRoutes(this);
        new HomeRoutes(this);
        new ShopRoutes(this);
        new GoodsRoutes(this);
        new UploadRoutes(this);
        new OrderRoutes(this);
        new ConsignRoutes(this);
        new ShipmentRoutes(this);
        new ReportRoutes(this);
        new MoneyRoutes(this);
        new MessageRoutes(this);
        new AccountRoutes(this);
        reset();
    }

    /** Adds a seed file (a JSON object of tables) that reset() loads into the store. */
    public void seed(String resource) {
        seeds.add(resource);
    }

    /** Loads the seed data again, dropping every change. */
    public synchronized void reset() {
        store = new JsonObject();
        for (String resource : seeds) {
            InputStream in = StubServer.class.getResourceAsStream(resource);
            JsonObject tables = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                store.add(table.getKey(), table.getValue());
            }
        }
    }

    /** Registers a route, e.g. route("POST", "store/login", ...). A path ending in "/*" matches any rest. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
        if (path.endsWith("/*")) {
            prefixRoutes.add(new String[]{method, path.substring(0, path.length() - 1)});
        }
    }

    /** The route registered for method and path, or null; lets an area extend an endpoint it shares. */
    public Route route(String method, String path) {
        return routes.get(method + " " + path);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Call call = new Call(this, exchange);
            Route route = routes.get(call.method + " " + call.path);
            for (String[] prefix : prefixRoutes) {
                if (route == null && call.method.equals(prefix[0]) && call.path.startsWith(prefix[1])) {
                    call.rest = call.path.substring(prefix[1].length());
                    route = routes.get(prefix[0] + " " + prefix[1] + "*");
                }
            }
            if (route == null) {
                throw new HttpStatus(404, "no such endpoint: " + call.method + " " + call.path);
            }
            synchronized (this) {
                answer = route.handle(call);
            }
        } catch (HttpStatus e) {
            status = e.code;
            answer = fail(e.getMessage());
        } catch (FileAnswer file) {
            exchange.getResponseHeaders().set("Content-Type", file.type);
            exchange.sendResponseHeaders(200, file.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.bytes);
            }
            return;
        }
        byte[] bytes = gson.toJson(urls(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy of an answer in which each stored path of a file this server serves ("files/...") is its URL. */
    private JsonElement urls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(field -> copy.add(field.getKey(), urls(field.getValue())));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(item -> copy.add(urls(item)));
            return copy;
        }
        boolean path = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/");
        // a comma-separated list of paths (refund pictures) comes back as a comma-separated list of URLs
        return path ? new JsonPrimitive(baseUrl() + e.getAsString().replace(",files/", "," + baseUrl() + "files/")) : e;
    }

    /** A successful answer: result 0, with "data" when given. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("resultNote", "成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A refused answer: result -1 with the message the app shows. */
    public static JsonObject fail(String note) {
        JsonObject o = new JsonObject();
        o.addProperty("result", -1);
        o.addProperty("resultNote", note);
        return o;
    }

    public JsonArray table(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** One request: method, path (without the leading slash), query, form or JSON body, headers. */
    public static class Call {
        public final String method;
        public final String path;
        public String rest;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> lists = new LinkedHashMap<>();
        public JsonObject json;
        public final String token;
        public final byte[] body;
        public final String contentType;
        private final StubServer owner;

        Call(StubServer owner, HttpExchange exchange) throws IOException {
            this.owner = owner;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            body = buffer.toByteArray();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(text);
            } else if (contentType.startsWith("application/json") || text.trim().startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        private void parse(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
                lists.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        /** A parameter from the query, the form or the JSON body; null when absent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** A parameter that must be present and not empty; otherwise the call is refused. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new HttpStatus(200, "缺少参数 " + name);
            }
            return value;
        }

        /** The account whose token came with the request; answers 401 when there is none. */
        public JsonObject account() {
            JsonObject account = token == null ? null : owner.find("accounts", "token", token);
            if (account == null) {
                throw new HttpStatus(401, "未登录或登录已过期");
            }
            return account;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer stub = new StubServer().start(port);
        System.out.println("backend stand-in listening on " + stub.baseUrl());
    }
}
