// Stand-in for the ad SDK's native ad (com.anythink.nativead.api.NativeAd).
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** A self-rendered ad: renderAdContainer puts the app's view in the container; prepare shows it. */
public class NativeAd {
    private final String placementId;
    private ATNativeEventListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /**
     * The listener is dropped in this stub, so onAdCloseButtonClick never fires, unlike the SDK,
     * which calls it when the ad's close button is tapped.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo info) {
        ATAdInfo adInfo = ATSDK.show(placementId);
        if (adInfo != null && eventListener != null) {
            eventListener.onAdImpressed(view, adInfo);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
