// Stand-in for the ad SDK's placement status (com.anythink.core.api.ATAdStatusInfo).
package com.anythink.core.api;

public class ATAdStatusInfo {
    /** The best ready ad, null when none is ready. */
    public final ATAdInfo aTTopAdInfo;

    public ATAdStatusInfo(String placementId) {
        aTTopAdInfo = ATSDK.topAd(placementId);
    }
}
