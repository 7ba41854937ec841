// Stand-in for com.sw.basiclib's activity-points cache (the maker's base library, in no registry).
package com.sw.basiclib.cache.active;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritania.MyApplication;

public class SpActive {
    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_active", Context.MODE_PRIVATE);
    }

    public static int getActive() {
        return sp().getInt("active", 0);
    }

    public static void saveActive(int active) {
        sp().edit().putInt("active", active).apply();
    }
}
