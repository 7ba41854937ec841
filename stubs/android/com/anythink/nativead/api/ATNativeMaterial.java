// Stand-in for the ad SDK's native ad content (com.anythink.nativead.api.ATNativeMaterial).
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public String getTitle() {
        return "Ad";
    }
}
