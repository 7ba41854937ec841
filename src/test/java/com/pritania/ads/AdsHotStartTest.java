package com.pritania.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.anythink.core.api.ATSDK;
import com.pritania.MainActivity;
import com.pritania.R;
import com.pritania.TestSupport;
import com.pritania.activity.HotSplashActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.util.AreaUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.AppStoreHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The hot start from the home screen, and the switches that keep ads away. */
@RunWith(RobolectricTestRunner.class)
public class AdsHotStartTest {
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        TestSupport.backend();
        ATSDK.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        AdConfig.OPEN_AD = true;
        AppStoreHelper.setAppStore(false);
        ATSDK.reset();
    }

    private void setImportance(int importance) {
        RunningAppProcessInfo process = new RunningAppProcessInfo();
        process.processName = home.get().getPackageName();
        process.importance = importance;
        ActivityManager am = (ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    /** Background then foreground: HotSplashActivity over the home screen, closed once the splash is dismissed. */
    private HotSplashActivity backAndForth() {
        setImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        home.pause().stop();
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        home.restart().resume();
        Intent splash = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), splash.getComponent().getClassName());
        HotSplashActivity activity = Robolectric.buildActivity(HotSplashActivity.class, splash).setup().get();
        assertTrue(activity.findViewById(R.id.fl_container) != null && activity.isFinishing());
        return activity;
    }

    @Test
    public void hotStartShowsTheSplashThenCloses() {
        backAndForth();
        String splash = AdConfigManager.getInstance().getTopOnSplash();
        assertTrue(ATSDK.SHOWN.contains(splash));
        assertTrue(ATSDK.LOADS.contains(splash));
        // A second foreground without a background opens nothing.
        home.pause().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void appStoreBuildAndLimitedAreaShowNoInterstitial() {
        AppStoreHelper.setAppStore(true);
        AdManage.getInstance().showInsertAd(home.get(), 1, null);
        AppStoreHelper.setAppStore(false);
        AreaUtil.setLimitArea(true);
        AdManage.getInstance().showAreaLimitInsert(home.get(), 164);
        String insert = AdConfigManager.getInstance().getTopOnInsert();
        assertFalse(ATSDK.SHOWN.contains(insert));

        AdManage.getInstance().showInsertAd(home.get(), 1, null);
        assertTrue(ATSDK.SHOWN.contains(insert));
    }

    @Test
    public void adsOffShowNothingAndTheSplashStillCloses() {
        AdConfig.OPEN_AD = false;
        backAndForth();
        StringBuilder heard = new StringBuilder();
        MediaPlayerUtil.showRewardVideoAd(home.get(), 62, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                heard.append("reward");
            }
        });
        AdManage.getInstance().showInsertAd(home.get(), 1, null);
        AdConfigManager config = AdConfigManager.getInstance();
        assertFalse(ATSDK.SHOWN.contains(config.getTopOnSplash()) || ATSDK.SHOWN.contains(config.getTopOnInsert())
                || ATSDK.SHOWN.contains(config.getTopOnRewardVideo()));
        assertEquals("", heard.toString());
    }
}
