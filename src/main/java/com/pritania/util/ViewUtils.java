/*
 * Sets a left compound drawable on a TextView at the drawable's own size.
 */
package com.pritania.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {
    /** Puts the drawable resId at the left of the text. */
    public static void setDrawLeft(Context context, int resId, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws at the drawable's bounds, so the bounds must be set first or
        // the drawable has no size to show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
