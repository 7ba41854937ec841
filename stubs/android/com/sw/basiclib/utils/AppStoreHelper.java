// Stand-in for the maker's base library app-store build check (com.sw.basiclib.utils.AppStoreHelper).
package com.sw.basiclib.utils;

public class AppStoreHelper {
    private static boolean appStore;

    /** True on the build published to app stores. */
    public static boolean isAppStore() {
        return appStore;
    }

    public static void setAppStore(boolean appStore) {
        AppStoreHelper.appStore = appStore;
    }
}
