// Stand-in for the maker's base library reward video callback (com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack).
package com.sw.basiclib.advertisement.callback;

public interface RewardVideoAdCallBack extends BaseAdCallBack {
    /** The video (or the ad standing in for it) was watched to its reward and closed. */
    void onReward();

    /** The ad service confirmed the reward. */
    void onRewardVerify();
}
