// Stand-in for the ad SDK's shown-ad info (com.anythink.core.api.ATAdInfo).
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final String showId;

    ATAdInfo(double ecpm, String showId) {
        this.ecpm = ecpm;
        this.showId = showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    /** The stand-in is ad network 0, segment 0. */
    public int getNetworkFirmId() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }
}
