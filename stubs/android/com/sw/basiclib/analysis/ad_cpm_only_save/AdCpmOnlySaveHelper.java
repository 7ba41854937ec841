// Stand-in for the maker's base library eCPM store for reporting (com.sw.basiclib.analysis.ad_cpm_only_save.AdCpmOnlySaveHelper).
package com.sw.basiclib.analysis.ad_cpm_only_save;

import android.util.Log;

import com.sw.basiclib.entity.RewardInfoBean;

public class AdCpmOnlySaveHelper {
    public static void addRewardCpmInfo(RewardInfoBean bean) {
        Log.d("AdCpmOnlySave", bean.toString());
    }
}
