// Stand-in for the maker's base library app-store ad report (com.sw.basiclib.analysis.appstore.AppStoreTfHelper).
package com.sw.basiclib.analysis.appstore;

import android.util.Log;

public class AppStoreTfHelper {
    public static void addOtherCpmInfo(String ecpm, String adType) {
        Log.d("AppStoreTf", adType + " ecpm " + ecpm);
    }
}
