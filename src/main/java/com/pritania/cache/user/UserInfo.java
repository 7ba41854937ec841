package com.pritania.cache.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritania.MyApplication;
import com.pritania.game.Util.RoadValuesUtil;

public class UserInfo {

    // quiz energy
    private static final long REGAIN_MS = 15 * 60 * 1000L;
    /** A base time that gives the cap: a new user's. */
    private static final long FULL = -5 * REGAIN_MS;

    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private static long base(String uid) {
        return prefs().getLong("energy_base_" + uid, FULL);
    }

    private static void setBase(String uid, long base) {
        prefs().edit().putLong("energy_base_" + uid, base).apply();
    }

    /** The energy is the 15-minute spans since the saved base time, capped at 5: one comes back every 15 minutes. */
    public static int getAnswerEnergy(String uid) {
        return (int) Math.min(5, (System.currentTimeMillis() - base(uid)) / REGAIN_MS);
    }

    /** Leaving the cap starts the regain clock; below it the clock keeps running. */
    public static void subAnswerEnergy(String uid) {
        long base = getAnswerEnergy(uid) == 5 ? System.currentTimeMillis() + FULL : base(uid);
        setBase(uid, base + REGAIN_MS);
    }

    public static void addAnswerEnergy(String uid, int n) {
        setBase(uid, base(uid) - n * REGAIN_MS);
    }

    public static void updateAnswerEnergy(String uid) {
        setBase(uid, FULL);
    }

    // one-line puzzle progress
    public static int getGameLevel() {
        return prefs().getInt("game_level", 0);
    }

    public static int getGameLevelDetail(int code) {
        return prefs().getInt("game_level_detail_" + code, 0);
    }

    /** Saves a pass of level index of difficulty code: the next level unlocks, after the last the next difficulty. */
    public static void passGameLevel(int code, int index) {
        int passed = Math.max(getGameLevelDetail(code), index + 1);
        SharedPreferences.Editor editor = prefs().edit().putInt("game_level_detail_" + code, passed);
        if (passed >= RoadValuesUtil.roadValuesList.get(code).size() && getGameLevel() <= code) {
            editor.putInt("game_level", code + 1);
        }
        editor.apply();
    }
}
