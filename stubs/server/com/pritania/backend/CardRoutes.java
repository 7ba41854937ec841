// Part of the backend stand-in (see BackendServer): card types, prize records and the red-packet chat data.
package com.pritania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Card compose and the red-packet chat, from the "cards" seed data: types, records by status, messages, cards, robots. */
class CardRoutes {
    static void register(BackendServer server) {
        JsonObject cards = server.data.getAsJsonObject("cards");
        server.route("/card/type", params -> cards.get("types"));
        server.route("/card/record", params -> {
            String status = BackendServer.require(params, "status");
            JsonObject records = cards.getAsJsonObject("records");
            return records.has(status) ? records.get(status) : new JsonArray();
        });
        server.route("/redChat/msg", params -> cards.get("chatMessages"));
        server.route("/redChat/card", params -> cards.get("redCards"));
        server.route("/redChat/name", params -> cards.get("robots"));
    }
}
