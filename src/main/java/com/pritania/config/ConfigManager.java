package com.pritania.config;

import com.pritania.MyApplication;
import com.pritania.R;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** The app id the backend knows this app by (res/values/config.xml). */
    public String getPLATFORM_ID() {
        return MyApplication.getAppContext().getString(R.string.platform_id);
    }
}
