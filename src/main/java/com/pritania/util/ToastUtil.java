/*
 * Short toasts from the application context, so callers need no activity.
 */
package com.pritania.util;

import android.widget.Toast;

import com.pritania.MyApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
