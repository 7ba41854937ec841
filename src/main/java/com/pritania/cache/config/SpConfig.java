package com.pritania.cache.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritania.MyApplication;
import com.pritania.R;

public class SpConfig {

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    /** Activity needed to exchange a product (res/values/welfare.xml). */
    public static int getNeedActive() {
        return MyApplication.getAppContext().getResources().getInteger(R.integer.welfare_need_active);
    }

    /** The default skin's pid, -1 when none is saved. */
    public static int getSkinPid() {
        return sp().getInt("skin_pid", -1);
    }

    public static void saveSkinPid(int pid) {
        sp().edit().putInt("skin_pid", pid).apply();
    }
}
