// Part of the backend stand-in (see BackendServer): welfare lists by type and page, collect marks, product types and exchanges.
package com.pritania.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Welfare lists (by type, in pages; type 1: the hot products), collect marks, product types and exchanges. At start a
 * seed product's daysAgo becomes createTime, img and imgs (a, b or c) become urls, a missing hot becomes false.
 */
class WelfareRoutes {
    private static final String IMG = "android.resource://com.pritania/mipmap/ic_product_";

    static void register(BackendServer server) {
        Map<Integer, JsonObject> byPid = new LinkedHashMap<>();
        Set<Integer> types = new HashSet<>(Set.of(1));
        long now = System.currentTimeMillis();
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            product.addProperty("createTime", now - product.get("daysAgo").getAsLong() * 86_400_000L);
            product.addProperty("img", IMG + product.get("img").getAsString());
            product.addProperty("imgs", product.has("imgs") ? IMG + product.get("imgs").getAsString().replace(",", "," + IMG) : "");
            if (!product.has("hot")) {
                product.addProperty("hot", false);
            }
            byPid.put(product.get("pid").getAsInt(), product);
            types.add(product.get("typeId").getAsInt());
        }
        Map<String, Set<Integer>> collects = new HashMap<>();

        server.route("/welfare/list", params -> {
            int type = number(params, "id");
            int page = number(params, "page");
            int pageSize = number(params, "pageSize");
            if (!types.contains(type)) {
                throw new BackendServer.Refused("no such list");
            }
            Set<Integer> marked = collects.getOrDefault(params.get("uid"), Set.of());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject product : byPid.values()) {
                if (type == 1 ? product.get("hot").getAsBoolean() : product.get("typeId").getAsInt() == type) {
                    JsonObject row = product.deepCopy();
                    row.addProperty("collect", marked.contains(product.get("pid").getAsInt()));
                    list.add(row);
                }
            }
            int from = Math.min((page - 1) * pageSize, list.size());
            return list.subList(from, Math.min(from + pageSize, list.size()));
        });
        server.route("/welfare/collect", params -> {
            Set<Integer> marked = collects.computeIfAbsent(BackendServer.require(params, "uid"), k -> new HashSet<>());
            int pid = product(byPid, params).get("pid").getAsInt();
            boolean collect = Boolean.parseBoolean(BackendServer.require(params, "collect"));
            if (collect) {
                marked.add(pid);
            } else {
                marked.remove(pid);
            }
            return collect;
        });
        server.route("/welfare/productType", params -> Map.of("type", product(byPid, params).get("productType").getAsInt()));
        server.route("/welfare/exchange", params -> {
            String uid = BackendServer.require(params, "uid");
            int num = number(params, "num");
            if (num < 1) {
                throw new BackendServer.Refused("bad num");
            }
            return Map.of("score", server.spend(uid, product(byPid, params).get("amount").getAsInt() * num));
        });
    }

    private static JsonObject product(Map<Integer, JsonObject> byPid, Map<String, String> params) throws BackendServer.Refused {
        JsonObject product = byPid.get(number(params, "pid"));
        if (product == null) {
            throw new BackendServer.Refused("no such product");
        }
        return product;
    }

    private static int number(Map<String, String> params, String key) throws BackendServer.Refused {
        return Integer.parseInt(BackendServer.require(params, key));
    }
}
