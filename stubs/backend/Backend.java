/*
 * Stand-in for the app's backend servers (the app, upload and mall hosts that BuildConfig and
 * HttpManager.Url name), which cannot be had here. A small HTTP server on 127.0.0.1 at a free port
 * that keeps its state in memory (seeded from seed.json beside this file) and answers from it:
 * what the app posts is what later reads show. Both HTTP stacks of the app are pointed at it by
 * the system property "cbds.backend" (see RxRetroHttp and HttpManager).
 * Every answer uses the envelope {"code":0,"msg":"...","data":...}; a failed rule answers a
 * non-zero code with a message, as the real server does.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final List<String> params;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        /** The body as sent (uploads are binary). */
        public final byte[] raw;

        Call(String method, String path, List<String> params, Map<String, String> query,
             Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public JSONObject json() {
            return body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        }

        /** A value from the query, the form body or the JSON body. */
        public String arg(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (body.startsWith("{")) return json().getString(name);
            if (headers.getOrDefault("content-type", "").startsWith("multipart/")) return null;
            return parseQuery(body).get(name);
        }

        /** The stack A client (RxRetroHttp) sends apiVersion; stack B (HttpManager) does not. */
        public boolean stackA() {
            return headers.containsKey("apiversion");
        }
    }

    /** Thrown by a handler to answer a non-zero code. */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public final JSONObject state;
    /** Uploaded files by name, served at files/{name}. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            state = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Routes.register(this);
    }

    /** Starts a backend on a free port and points the app's HTTP clients at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        System.setProperty("cbds.backend", backend.url());
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** "METHOD /path" of every request so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Registers a handler; {x} in the path matches one segment, handed on in Call.params. */
    public void on(String method, String path, Handler handler) {
        String regex = path.replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile("/?" + regex), handler));
    }

    public JSONArray table(String name) {
        JSONArray table = state.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            state.put(name, table);
        }
        return table;
    }

    /** The next id for a new row (ids of all tables come from one counter). */
    public long nextId() {
        long id = state.getLongValue("nextId") + 1;
        state.put("nextId", id);
        return id;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object row : table(table)) {
            JSONObject object = (JSONObject) row;
            if (String.valueOf(object.get(key)).equals(String.valueOf(value))) return object;
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = readAll(exchange.getRequestBody());
        byte[] bytes = null;
        JSONObject answer = new JSONObject(true);
        int status = 200;
        Route route = null;
        Matcher matcher = null;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches()) {
                route = r;
                matcher = m;
                break;
            }
        }
        if (route == null) {
            status = 404;
            answer.put("code", 404);
            answer.put("msg", "no such endpoint: " + method + " " + path);
        } else {
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) params.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
            Call call = new Call(method, path, params, parseQuery(exchange.getRequestURI().getRawQuery()), headers, body);
            try {
                Object data;
                synchronized (state) {
                    data = route.handler.handle(call);
                }
                if (data instanceof byte[]) bytes = (byte[]) data;
                answer.put("code", 0);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (Refusal refusal) {
                answer.put("code", refusal.code);
                answer.put("msg", refusal.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer.put("code", 500);
                answer.put("msg", "服务异常: " + e);
            }
        }
        calls.add(method + " " + path); // after the handler: whoever sees the call sees its effect
        if (bytes == null) {
            bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty() || query.startsWith("{")) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
