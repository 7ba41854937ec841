// Stand-in for com.sw.basiclib's coin cache (the maker's base library, in no registry): coins as last reported.
package com.sw.basiclib.cache.score;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritania.MyApplication;

public class SpScore {
    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_score", Context.MODE_PRIVATE);
    }

    public static int getScore() {
        return sp().getInt("score", 0);
    }

    public static String getNoZeroScoreStr() {
        return String.valueOf(getScore());
    }

    public static void saveScore(int score) {
        sp().edit().putInt("score", score).apply();
    }
}
