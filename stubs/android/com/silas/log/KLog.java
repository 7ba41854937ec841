// Stand-in for the maker's log helper (com.silas.log), not served by any registry.
package com.silas.log;

import android.util.Log;

public class KLog {
    public static void d(String msg) {
        Log.d("KLog", msg);
    }
}
