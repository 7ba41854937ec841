/*
 * Hides the soft keyboard using the activity window's decor view.
 */
package com.pritania.util;

import android.app.Activity;

public class SoftKeyboardUtil {

    public static void hideSoftKeyboard(Activity activity) {
        Util.hintKeyBoards(activity.getWindow().getDecorView());
    }
}
