/*
 * Keeps the search history as a JSON array of strings in private preferences, read and rewritten
 * whole on each save.
 */
package com.pritania.cache.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritania.MyApplication;

import java.util.List;

/** Search history: the latest keyword first, each keyword once. */
public class SpSearch {
    private static final String KEY = "search_history";

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_search", Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistoryList() {
        // A missing key reads as an empty array, so the list comes back empty after
        // clearSearchHistory.
        return new Gson().fromJson(sp().getString(KEY, "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveSearchHistory(String keyword) {
        List<String> list = getSearchHistoryList();
        // Removing before inserting moves a repeat to the front: saving a into [b, a] gives [a,
        // b].
        list.remove(keyword);
        list.add(0, keyword);
        sp().edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    public static void clearSearchHistory() {
        sp().edit().remove(KEY).apply();
    }
}
