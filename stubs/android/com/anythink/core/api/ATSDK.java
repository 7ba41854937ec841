// Stand-in for the ad SDK's entry class (com.anythink.core.api.ATSDK); also holds the stand-in's fill per placement.
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every placement but "" has an ad ready at eCPM 1 until {@link #setAd} says otherwise. Loading is instant, so a load
 * fills exactly the ready placements. Shown placements are listed in SHOWN, load requests in LOADS.
 */
public class ATSDK {
    private static final Map<String, Double> ECPM = new HashMap<>();
    private static final Map<String, Boolean> READY = new HashMap<>();
    public static final List<String> SHOWN = new ArrayList<>();
    public static final List<String> LOADS = new ArrayList<>();
    /** The app id the SDK was started with. */
    public static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    /** Sets a placement's eCPM and whether an ad is ready for it. */
    public static void setAd(String placementId, double ecpm, boolean ready) {
        ECPM.put(placementId, ecpm);
        READY.put(placementId, ready);
    }

    /** Back to every placement ready at eCPM 1, nothing shown. */
    public static void reset() {
        ECPM.clear();
        READY.clear();
        SHOWN.clear();
        LOADS.clear();
    }

    /** The ready ad of the placement, or null. */
    public static ATAdInfo topAd(String placementId) {
        if (placementId.isEmpty() || !READY.getOrDefault(placementId, true)) {
            return null;
        }
        return new ATAdInfo(ECPM.getOrDefault(placementId, 1.0), placementId + "-" + SHOWN.size());
    }

    public static void load(String placementId) {
        LOADS.add(placementId);
    }

    /** Shows the placement's ready ad; without one it loads the placement instead and returns null. */
    public static ATAdInfo show(String placementId) {
        ATAdInfo info = topAd(placementId);
        (info == null ? LOADS : SHOWN).add(placementId);
        return info;
    }
}
