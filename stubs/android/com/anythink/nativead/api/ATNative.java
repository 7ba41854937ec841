// Stand-in for the ad SDK's native ad loader (com.anythink.nativead.api.ATNative).
package com.anythink.nativead.api;

import com.anythink.core.api.ATSDK;

/** getNativeAd hands out an ad while the placement has one ready, else null. */
public class ATNative {
    private final String placementId;

    public ATNative(String placementId) {
        this.placementId = placementId;
    }

    public void makeAdRequest() {
        ATSDK.load(placementId);
    }

    public NativeAd getNativeAd() {
        return ATSDK.topAd(placementId) != null ? new NativeAd(placementId) : null;
    }
}
