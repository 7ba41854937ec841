/*
 * Reports whether the app's own process is in the foreground, reading the system's list of running
 * processes.
 */
package com.pritania.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Stateless helper class.
 */
public class AppUtils {

    /**
     * True while the app's process is in the foreground, as the system's running-process list says.
     */
    public static boolean isAppOnForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, and that case counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly after the package matches, and the first match decides
            // the answer.
            if (activity.getPackageName().equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
