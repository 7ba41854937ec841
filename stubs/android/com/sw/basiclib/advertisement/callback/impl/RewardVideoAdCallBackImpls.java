// Stand-in for the maker's base library no-op reward video callback (com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls).
package com.sw.basiclib.advertisement.callback.impl;

import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;

public class RewardVideoAdCallBackImpls implements RewardVideoAdCallBack {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onRewardVerify() {
    }
}
