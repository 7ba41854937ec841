/*
 * Records in private preferences whether a wish was made today, under a key that ends with today's
 * date.
 */
package com.pritania.cache;

import android.content.Context;

import com.pritania.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Whether the user made a wish today, kept per day. */
public class SpWishList {

    public static void addTodayWish(boolean added) {
        // Locale.US keeps the eight date digits ASCII whatever the device locale.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        MyApplication.getAppContext().getSharedPreferences("sp_wish_list", Context.MODE_PRIVATE)
                .edit().putBoolean("today_wish_" + today, added).apply();
    }
}
