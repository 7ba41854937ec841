// Part of the backend stand-in (see BackendServer): wishes per user and their unread mark.
package com.pritania.backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Each user's wishes, latest first; a wish added since the user last read the list makes it unread. */
class WishRoutes {
    private static final Map<String, List<String>> WISHES = new ConcurrentHashMap<>();
    private static final Set<String> UNREAD = ConcurrentHashMap.newKeySet();

    static void register(BackendServer server) {
        server.route("/wish/add", params -> {
            String uid = BackendServer.require(params, "uid");
            WISHES.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(0, BackendServer.require(params, "content"));
            UNREAD.add(uid);
            return true;
        });
        server.route("/wish/list", params -> {
            String uid = BackendServer.require(params, "uid");
            UNREAD.remove(uid);
            return WISHES.getOrDefault(uid, Collections.emptyList());
        });
        server.route("/wish/unread", params -> UNREAD.contains(BackendServer.require(params, "uid")));
    }
}
