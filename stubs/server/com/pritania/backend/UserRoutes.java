// Part of the backend stand-in (see BackendServer): login by name and per-user coins.
package com.pritania.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Login by name (creates the user or finds it) and each user's coins. */
class UserRoutes {
    static class User {
        String uid;
        String name;
        String iconUrl;
        int score;
    }

    static void register(BackendServer server) {
        JsonObject seed = server.data.getAsJsonObject("users");
        int startScore = seed.get("startScore").getAsInt();
        String iconUrl = seed.get("iconUrl").getAsString();
        Map<String, User> byName = new ConcurrentHashMap<>();
        AtomicInteger nextUid = new AtomicInteger(10000);
        for (JsonElement e : seed.getAsJsonArray("list")) {
            User user = server.gson.fromJson(e, User.class);
            byName.put(user.name, user);
            server.addScore(user.uid, user.score);
        }

        server.route("/user/login", params -> {
            User user = byName.computeIfAbsent(BackendServer.require(params, "name"), name -> {
                User created = new User();
                created.uid = String.valueOf(nextUid.incrementAndGet());
                created.name = name;
                created.iconUrl = iconUrl;
                server.addScore(created.uid, startScore);
                return created;
            });
            user.score = server.score(user.uid);
            return user;
        });
        server.route("/user/score", params -> Map.of("score", server.score(BackendServer.require(params, "uid"))));
        server.route("/score/add", params ->
                Map.of("score", server.addScore(BackendServer.require(params, "uid"), amount(params))));
        server.route("/score/consume", params ->
                Map.of("score", server.spend(BackendServer.require(params, "uid"), amount(params))));
    }

    private static int amount(Map<String, String> params) throws BackendServer.Refused {
        int amount = Integer.parseInt(BackendServer.require(params, "score"));
        if (amount <= 0) {
            throw new BackendServer.Refused("bad score");
        }
        return amount;
    }
}
