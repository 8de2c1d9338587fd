// Backend stand-in: a small local HTTP server that answers the app's API paths from seed data.
package com.elledor.webtv.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's backend, run on 127.0.0.1 at a free port. Each module's handler class registers its
 * paths; every reply is {"code":..,"msg":..,"data":..} with HTTP status 200 (an unknown path gets
 * HTTP 404). Module state is loaded from the class-path resource seed/&lt;module&gt;.json on first
 * use and then changed in memory, so each server starts from the seed.
 */
public class BackendServer {

    public static final int PAGE_SIZE = 10;

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request);
    }

    /** A request's path and its parameters (GET query and POST form, URL-decoded as UTF-8). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        /** The parameter's value, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter as a number, or def when it is missing or not a number. */
        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A reply body: code, message and data. */
    public static class Reply {
        public final int code;
        public final String msg;
        public final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> states = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        UserApi.register(this);
        LiveApi.register(this);
        MicroApi.register(this);
        NewsApi.register(this);
        ShortVideoApi.register(this);
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL, with a trailing slash, that the app's relative paths are resolved against. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers the handler of a path given without a leading slash, e.g. "user/shop/orders". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The module's mutable state, loaded from seed/&lt;module&gt;.json the first time it is asked for. */
    public synchronized JsonObject state(String module) {
        JsonObject state = states.get(module);
        if (state == null) {
            InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("seed/" + module + ".json");
            if (in == null) {
                throw new IllegalStateException("No seed/" + module + ".json on the class path");
            }
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            states.put(module, state);
        }
        return state;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Handler handler = routes.get(path);
        int status = 200;
        Reply reply;
        if (handler == null) {
            status = 404;
            reply = fail(404, "no such path: " + path);
        } else {
            try {
                synchronized (this) {
                    reply = handler.handle(new Request(exchange.getRequestMethod(), path, params));
                }
            } catch (RuntimeException e) {
                status = 500;
                reply = fail(500, String.valueOf(e));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("msg", reply.msg);
        body.add("data", reply.data == null ? JsonNull.INSTANCE : reply.data);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Code 200 with data (a JsonElement as is, anything else through Gson). */
    public static Reply ok(Object data) {
        JsonElement element = data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data);
        return new Reply(200, "success", element);
    }

    /** Code 202: nothing to show. */
    public static Reply nothing() {
        return new Reply(202, "暂无数据", null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** Page 1-based of PAGE_SIZE rows; an empty page or a bad page number gives 202. */
    public static Reply page(List<JsonObject> all, String page) {
        int number;
        try {
            number = Integer.parseInt(page.trim());
        } catch (NumberFormatException e) {
            return nothing();
        }
        int from = (number - 1) * PAGE_SIZE;
        if (number < 1 || from >= all.size()) {
            return nothing();
        }
        return ok(toArray(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
    }

    /**
     * The PAGE_SIZE rows that follow the row whose idKey equals lastId; lastId "0" gives the first
     * rows. An unknown lastId (e.g. "-1") or nothing left gives 202.
     */
    public static Reply afterId(List<JsonObject> all, String idKey, String lastId) {
        int from = -1;
        if ("0".equals(lastId)) {
            from = 0;
        } else {
            for (int i = 0; i < all.size(); i++) {
                if (lastId.equals(str(all.get(i), idKey))) {
                    from = i + 1;
                    break;
                }
            }
        }
        if (from < 0 || from >= all.size()) {
            return nothing();
        }
        return ok(toArray(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
    }

    /** The rows of array whose key, as text, equals value, in array order. */
    public static List<JsonObject> where(JsonArray array, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject row = element.getAsJsonObject();
            if (value.equals(str(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of array whose key, as text, equals value, or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        List<JsonObject> rows = where(array, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A member as text ("" when missing or null). */
    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** The time now in the backend's date format, yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
