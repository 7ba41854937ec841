// Stand-in for the ad SDK's auto-loading interstitial (com.anythink.interstitial.api.ATInterstitialAutoAd).
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdStatusInfo;

public class ATInterstitialAutoAd {
    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(placementId);
    }
}
