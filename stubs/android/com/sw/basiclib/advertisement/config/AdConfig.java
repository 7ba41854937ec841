// Stand-in for the maker's base library ad switches (com.sw.basiclib.advertisement.config.AdConfig).
package com.sw.basiclib.advertisement.config;

public class AdConfig {
    /** Ads on or off for the whole app. */
    public static boolean OPEN_AD = true;
    /** Whether this run is the app's first; reported with ad impressions. */
    public static boolean FIRST_OPEN_APP = false;
}
