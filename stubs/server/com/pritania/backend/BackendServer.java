// Stand-in for the app's own backend: an HTTP server on 127.0.0.1 answering HttpAPI's URLs over the seed data in
// stubs/server/data.json and per-user state in memory. Answers {"code":1,"msg":"ok","data":...}; refusals code 0.
// Run alone: java -cp <test class path> com.pritania.backend.BackendServer [port]
package com.pritania.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public interface Route {
        Object handle(Map<String, String> params) throws Refused;
    }

    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public final Gson gson = new Gson();
    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> scores = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        data = gson.fromJson(Files.readString(Paths.get(System.getProperty("backend.data", "stubs/server/data.json"))),
                JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserRoutes.register(this);
        WelfareRoutes.register(this);
        SearchRoutes.register(this);
        QuizRoutes.register(this);
        CardRoutes.register(this);
        WishRoutes.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("backend on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Refused when missing or empty. */
    public static String require(Map<String, String> params, String key) throws Refused {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refused("missing " + key);
        }
        return value;
    }

    public synchronized int score(String uid) {
        return scores.getOrDefault(uid, 0);
    }

    public synchronized int addScore(String uid, int amount) {
        int score = score(uid) + amount;
        scores.put(uid, score);
        return score;
    }

    /** Refused when the user has fewer coins. */
    public synchronized int spend(String uid, int amount) throws Refused {
        int score = score(uid);
        if (amount > score) {
            throw new Refused("金币不足");
        }
        scores.put(uid, score - amount);
        return score - amount;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Route route = routes.get(exchange.getRequestURI().getPath());
        JsonObject answer = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such url");
        } else {
            try {
                Object result = route.handle(params);
                answer.addProperty("code", 1);
                answer.addProperty("msg", "ok");
                answer.add("data", gson.toJsonTree(result));
            } catch (Refused e) {
                answer.addProperty("code", 0);
                answer.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer.addProperty("code", 500);
                answer.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
