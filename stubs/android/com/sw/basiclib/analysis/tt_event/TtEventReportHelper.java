// Stand-in for the maker's base library user event report (com.sw.basiclib.analysis.tt_event.TtEventReportHelper).
package com.sw.basiclib.analysis.tt_event;

import android.content.Context;
import android.util.Log;

public class TtEventReportHelper {
    public static void apiReport(Context context, TtEventEnum event) {
        Log.d("TtEventReport", event.name());
    }
}
