// Stand-in for the maker's base library saved ad set-up (com.sw.basiclib.advertisement.cache.SpInitConfig).
package com.sw.basiclib.advertisement.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pritania.MyApplication;
import com.sw.basiclib.entity.OpenAdBean;

/** The ad set-up saved as JSON in SharedPreferences; the diy reward placements are its adList. */
public class SpInitConfig {
    private static final String KEY = "init_config";

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_init_config", Context.MODE_PRIVATE);
    }

    /** The diy reward videos take part when the saved set-up lists any. */
    public static boolean openDiyAutoReward() {
        return !getInitConfig().getAdList().isEmpty();
    }

    public static OpenAdBean getInitConfig() {
        return new Gson().fromJson(sp().getString(KEY, "{}"), OpenAdBean.class);
    }

    public static void saveInitConfig(OpenAdBean bean) {
        sp().edit().putString(KEY, new Gson().toJson(bean)).apply();
    }
}
