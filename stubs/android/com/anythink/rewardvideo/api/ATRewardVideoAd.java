// Stand-in for the ad SDK's reward video (com.anythink.rewardvideo.api.ATRewardVideoAd).
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAd {
    private final String placementId;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public ATAdStatusInfo checkAdStatus() {
        // Readiness comes from ATSDK's table; no load() is needed first.
        return new ATAdStatusInfo(placementId);
    }
}
