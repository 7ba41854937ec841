// Stand-in for the maker's base library user kind (com.sw.basiclib.utils.UserTypeHelper).
package com.sw.basiclib.utils;

import com.sw.basiclib.advertisement.config.AdConfig;

public class UserTypeHelper {
    /** "new" on the app's first run, else "old". */
    public static String getUserType() {
        return AdConfig.FIRST_OPEN_APP ? "new" : "old";
    }
}
