package com.pritania.util;

import com.pritania.MyApplication;
import com.pritania.R;

/** The welfare list style (res/values/welfare.xml): grid (two columns), vertical or vertical_turkey. */
public class ConfigStyleHelper {

    public static boolean useVerticalStyle() {
        return "vertical".equals(style());
    }

    public static boolean useVerticalAndTurkeyStyle() {
        return "vertical_turkey".equals(style());
    }

    private static String style() {
        return MyApplication.getAppContext().getString(R.string.welfare_style);
    }
}
