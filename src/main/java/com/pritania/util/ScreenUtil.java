/*
 * Screen width in pixels, from the application context's display metrics.
 */
package com.pritania.util;

import com.pritania.MyApplication;

public class ScreenUtil {
    public static int getScreenWidth() {
        return MyApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
