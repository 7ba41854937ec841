// Part of the backend stand-in (see BackendServer): product search by name and hot keywords.
package com.pritania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Collections;

/** Product search by name, and the hot search keywords of the seed data. */
class SearchRoutes {
    static void register(BackendServer server) {
        server.route("/product/search", params -> {
            String keyword = BackendServer.require(params, "keyword");
            JsonArray found = new JsonArray();
            for (JsonElement product : server.data.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    found.add(product);
                }
            }
            return found;
        });
        server.route("/product/search/hot", params -> Collections.singletonMap("list", server.data.get("hotKeywords")));
    }
}
