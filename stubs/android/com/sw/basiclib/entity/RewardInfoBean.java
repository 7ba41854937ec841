// Stand-in for the maker's base library ad impression record (com.sw.basiclib.entity.RewardInfoBean).
package com.sw.basiclib.entity;

public class RewardInfoBean {
    private final String ecpm;
    private final String adn;
    private final String segmentName;
    private final String firstOpenApp;
    private final String userType;
    private final String adType;
    private final int functionId;
    private final String showId;

    public RewardInfoBean(String ecpm, String adn, String segmentName, String firstOpenApp, String userType,
                          String adType, int functionId, String showId) {
        this.ecpm = ecpm;
        this.adn = adn;
        this.segmentName = segmentName;
        this.firstOpenApp = firstOpenApp;
        this.userType = userType;
        this.adType = adType;
        this.functionId = functionId;
        this.showId = showId;
    }

    @Override
    public String toString() {
        return "RewardInfoBean{ecpm=" + ecpm + ", adn=" + adn + ", segment=" + segmentName + ", firstOpen="
                + firstOpenApp + ", userType=" + userType + ", adType=" + adType + ", functionId=" + functionId
                + ", showId=" + showId + "}";
    }
}
