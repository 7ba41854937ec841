// Stand-in for the maker's base library distribution channel lookup (com.sw.basiclib.utils.ChannelHelper).
package com.sw.basiclib.utils;

import android.content.Context;

public class ChannelHelper {
    /** This build names no channel. */
    public static String getChannel(Context context) {
        return "";
    }
}
