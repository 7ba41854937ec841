package com.pritania.util;

public class DateUtil {

    /** Whole days from time (epoch ms) to now. */
    public static long intervalDay(long time) {
        return (System.currentTimeMillis() - time) / 86_400_000L;
    }
}
