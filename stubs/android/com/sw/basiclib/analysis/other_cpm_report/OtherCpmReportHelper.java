// Stand-in for the maker's base library eCPM report (com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper).
package com.sw.basiclib.analysis.other_cpm_report;

import android.util.Log;

public class OtherCpmReportHelper {
    public static void addCpmInfo(String ecpm, String adType) {
        Log.d("OtherCpmReport", adType + " ecpm " + ecpm);
    }
}
