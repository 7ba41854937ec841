package com.pritania.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATSDK;
import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.entity.OpenAdBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Which ready placement a reward video request shows, and what the caller hears. */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardVideoTest {
    private final AdConfigManager config = AdConfigManager.getInstance();
    private ActiveStrategyActivity host;
    private final StringBuilder heard = new StringBuilder();

    @Before
    public void setUp() {
        ATSDK.reset();
        host = Robolectric.buildActivity(ActiveStrategyActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ATSDK.reset();
    }

    private void play() {
        ATSDK.SHOWN.clear();
        ATSDK.LOADS.clear();
        MediaPlayerUtil.showRewardVideoAd(host, 62, new RewardVideoAdCallBackImpls() {
            @Override
            public void onRewardVerify() {
                heard.append("verify ");
            }

            @Override
            public void onReward() {
                heard.append("reward ");
            }
        });
    }

    @Test
    public void equalPricesKeepTheBaseVideoAndTheCallerIsRewarded() {
        play();
        assertEquals(Arrays.asList(config.getTopOnRewardVideo()), ATSDK.SHOWN);
        assertEquals("verify reward ", heard.toString());
    }

    @Test
    public void dearerDiyVideoWinsFirstOnTieAndItsCacheTimeIsReset() {
        SpInitConfig.saveInitConfig(new OpenAdBean().setAdList(Arrays.asList(
                new OpenAdBean.AdListBean("diy_1", 5), new OpenAdBean.AdListBean("diy_2", 7))));
        ATSDK.setAd("diy_1", 3, true);
        ATSDK.setAd("diy_2", 3, true);
        ATSDK.setAd(config.getTopOnRewardHalfInsert(), 2, true);
        play();
        assertEquals(Arrays.asList("diy_1"), ATSDK.SHOWN);
        List<OpenAdBean.AdListBean> saved = SpInitConfig.getInitConfig().getAdList();
        assertEquals(0, saved.get(0).getCacheTime());
        assertEquals(7, saved.get(1).getCacheTime());
    }

    @Test
    public void dearerCompensationInterstitialReplacesTheVideoStillRewarding() {
        ATSDK.setAd(config.getTopOnRewardVideo(), 5, true);
        ATSDK.setAd(config.getTopOnRewardHalfInsert(), 6, true);
        ATSDK.setAd(config.getTopOnRewardFullInsert(), 6, true);
        play();
        assertEquals(Arrays.asList(config.getTopOnRewardHalfInsert()), ATSDK.SHOWN);
        assertEquals("verify reward ", heard.toString());

        ATSDK.setAd(config.getTopOnRewardFullInsert(), 7, true);
        play();
        assertEquals(Arrays.asList(config.getTopOnRewardFullInsert()), ATSDK.SHOWN);
    }

    @Test
    public void noneReadyStillAsksForTheBaseVideo() {
        for (String id : new String[]{config.getTopOnRewardVideo(), config.getTopOnRewardHalfInsert(),
                config.getTopOnRewardFullInsert(), config.getTopOnInsert()}) {
            ATSDK.setAd(id, 1, false);
        }
        play();
        assertTrue(ATSDK.LOADS.contains(config.getTopOnRewardVideo()));
        assertTrue(ATSDK.SHOWN.isEmpty());
        assertEquals("", heard.toString());
    }
}
