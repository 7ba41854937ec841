package com.pritania.util;

import android.app.Activity;

import com.pritania.advertisement.AdManage;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;

public class MediaPlayerUtil {

    /**
     * Plays a reward video through AdManage; the callback hears the reward.
     */
    public static void showRewardVideoAd(Activity activity, int functionId, RewardVideoAdCallBack callBack) {
        AdManage.getInstance().showRewardVideoAd(activity, functionId, callBack);
    }
}
