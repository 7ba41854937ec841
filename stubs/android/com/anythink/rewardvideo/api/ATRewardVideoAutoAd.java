// Stand-in for the ad SDK's auto-loading reward video (com.anythink.rewardvideo.api.ATRewardVideoAutoAd).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAutoAd {
    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(placementId);
    }
}
