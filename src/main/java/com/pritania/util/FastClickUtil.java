package com.pritania.util;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static int lastViewId = -1;
    private static long lastClickTime;

    /**
     * True when the same view was clicked less than MIN_INTERVAL ms ago.
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastViewId && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
