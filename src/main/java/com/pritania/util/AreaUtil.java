package com.pritania.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritania.MyApplication;

public class AreaUtil {

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_area", Context.MODE_PRIVATE);
    }

    /**
     * True in an area where the interstitials are limited; a saved setting, off until set.
     */
    public static boolean isLimitArea() {
        return sp().getBoolean("limit_area", false);
    }

    public static void setLimitArea(boolean limitArea) {
        sp().edit().putBoolean("limit_area", limitArea).apply();
    }
}
