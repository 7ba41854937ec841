/*
 * Drives ads through the app's singletons and checks what the ad SDK recorded. SHOWN and LOADS
 * hold placement ids in call order, and setAd gives a placement a price and readiness. Each test
 * starts from a freshly reset SDK and a home activity that is already set up. play runs the reward
 * video flow from that home screen and appends each reward callback to heard. Static switches such
 * as AdConfig.OPEN_AD and the app-store flag outlive a test, so tearDown puts them back.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.pritania.activity.HotSplashActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.util.AreaUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.entity.OpenAdBean;
import com.sw.basiclib.utils.AppStoreHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The hot start from the home screen, AdManage's calls reaching the stand-in, and the reward video choice. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdConfigManager config = AdConfigManager.getInstance();
    private final AdManage ads = AdManage.getInstance();
    /**
     * Reward callbacks are appended with a trailing space, so "verify reward " checks both that
     * each callback ran and their order. An empty string means no reward at all.
     */
    private final StringBuilder heard = new StringBuilder();
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        TestSupport.backend();
        // Each test starts from the SDK's reset state, not from ads set or recorded by an earlier
        // test in the same run.
        ATSDK.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        // These switches are static, so a test that turns ads off or marks an app-store build
        // would otherwise carry that into every later test.
        AdConfig.OPEN_AD = true;
        AppStoreHelper.setAppStore(false);
        ATSDK.reset();
    }

    /**
     * Replaces the process list that the ActivityManager shadow reports with one entry for the
     * app's package, so any foreground check the app makes sees the given importance.
     */
    private void setImportance(int importance) {
        RunningAppProcessInfo process = new RunningAppProcessInfo();
        process.processName = home.get().getPackageName();
        process.importance = importance;
        ActivityManager am = (ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process));
    }

    /** Background then foreground: HotSplashActivity over the home screen, closed once the splash is dismissed. */
    private ActivityController<HotSplashActivity> backAndForth() {
        // Each importance is set before its lifecycle step, so whatever the app reads during stop
        // and restart matches the move being simulated: away to the background, then back.
        setImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        home.pause().stop();
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        home.restart().resume();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent splash = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), splash.getComponent().getClassName());
        ActivityController<HotSplashActivity> activity = Robolectric.buildActivity(HotSplashActivity.class, splash).setup();
        // setup runs create, start and resume. The splash is dismissed during that, so the
        // activity is already finishing when setup returns.
        assertTrue(activity.get().isFinishing());
        return activity;
    }

    private void play() {
        // Clearing both lists first makes the asserts see only what this one reward video request
        // shows and loads.
        ATSDK.SHOWN.clear();
        ATSDK.LOADS.clear();
        MediaPlayerUtil.showRewardVideoAd(home.get(), 62, new RewardVideoAdCallBackImpls() {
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
    public void hotStartShowsTheSplashThenCloses() {
        ActivityController<HotSplashActivity> splash = backAndForth();
        // The single child is the ad view placed into the splash container.
        assertEquals(1, ((ViewGroup) splash.get().findViewById(R.id.fl_container)).getChildCount());
        String id = config.getTopOnSplash();
        // The splash placement must appear in both lists: it was loaded, and it was shown on the
        // hot start.
        assertTrue(ATSDK.SHOWN.contains(id) && ATSDK.LOADS.contains(id));
        // A second foreground without a background opens nothing.
        home.pause().resume();
        // A pause and resume with no background in between must not start a second splash.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // The newest live activity is current; exitApp finishes all.
        MyActivityLifecycleCallbacks tracked = MyApplication.activityCallbacks;
        assertSame(splash.get(), tracked.getCurrentActivity());
        splash.destroy();
        assertSame(home.get(), tracked.getCurrentActivity());
        tracked.exitApp();
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void initLoadsAndShowsReachTheStandIn() {
        // Clearing appId first proves that init itself writes the configured app id.
        ATSDK.appId = null;
        ads.init(home.get());
        assertEquals(config.getTopOnAppId(), ATSDK.appId);
        // One saved diy placement makes initAutoAd load it after the four configured placements.
        // The reset drops the loads done by init, so LOADS holds only this call's five ids.
        SpInitConfig.saveInitConfig(new OpenAdBean().setAdList(Arrays.asList(new OpenAdBean.AdListBean("diy_1", 5))));
        ATSDK.reset();
        ads.initAutoAd(home.get());
        assertEquals(Arrays.asList(config.getTopOnRewardVideo(), config.getTopOnInsert(),
                config.getTopOnRewardHalfInsert(), config.getTopOnRewardFullInsert(), "diy_1"), ATSDK.LOADS);

        FrameLayout banner = new FrameLayout(home.get());
        ads.showBannerAd(home.get(), 1, banner, AdManage.BANNER_SMALL_HEIGHT, null);
        // The asserted height is twice the value passed to AdManage, so the container never gets
        // BANNER_SMALL_HEIGHT unchanged.
        assertEquals(2 * AdManage.BANNER_SMALL_HEIGHT, banner.getChildAt(0).getLayoutParams().height);
        FrameLayout flow = new FrameLayout(home.get());
        InfoFlowAdHelper.initAd(home.get(), 1, flow);
        assertEquals(1, flow.getChildCount());
        // Only these two shows were recorded since setUp, and in this order: the banner first,
        // then the info flow.
        assertEquals(Arrays.asList(config.getTopOnBanner(), config.getTopOnInfoFlow()), ATSDK.SHOWN);
    }

    @Test
    public void appStoreBuildAndLimitedAreaShowNoInterstitial() {
        AppStoreHelper.setAppStore(true);
        // An app-store build shows no interstitial. The limited area then blocks the call made
        // with function 164.
        ads.showInsertAd(home.get(), 1, null);
        AppStoreHelper.setAppStore(false);
        AreaUtil.setLimitArea(true);
        ads.showAreaLimitInsert(home.get(), 164);
        String insert = config.getTopOnInsert();
        assertFalse(ATSDK.SHOWN.contains(insert));

        // The area limit is still set here, yet the plain interstitial is shown, so only
        // showAreaLimitInsert is held back by it.
        ads.showInsertAd(home.get(), 1, null);
        assertTrue(ATSDK.SHOWN.contains(insert));
    }

    @Test
    public void adsOffShowNothingAndTheSplashStillCloses() {
        // With ads off, the hot start must still finish the splash (backAndForth asserts that),
        // while nothing is shown and no reward callback fires.
        AdConfig.OPEN_AD = false;
        backAndForth();
        ads.showInsertAd(home.get(), 1, null);
        assertFalse(ATSDK.SHOWN.contains(config.getTopOnSplash()) || ATSDK.SHOWN.contains(config.getTopOnInsert()));
        play();
        assertTrue(ATSDK.SHOWN.isEmpty());
        assertEquals("", heard.toString());
    }

    @Test
    public void equalPricesKeepTheBaseVideoAndTheCallerIsRewarded() {
        play();
        // With no prices set, the base reward video is the one shown, and both reward callbacks
        // still reach the caller.
        assertEquals(Arrays.asList(config.getTopOnRewardVideo()), ATSDK.SHOWN);
        assertEquals("verify reward ", heard.toString());
    }

    @Test
    public void dearerDiyVideoWinsFirstOnTieAndItsCacheTimeIsReset() {
        // diy_1 keeps cache time 5 and diy_2 keeps 7. Both are priced 3 against 2 for the half
        // interstitial, so the tie goes to diy_1, which comes first in the list. Only the shown
        // placement's cache time drops to 0.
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
        // The half and full interstitials both cost 6, against 5 for the video. The half one is
        // shown because it comes first, and the caller is still rewarded.
        ATSDK.setAd(config.getTopOnRewardVideo(), 5, true);
        ATSDK.setAd(config.getTopOnRewardHalfInsert(), 6, true);
        ATSDK.setAd(config.getTopOnRewardFullInsert(), 6, true);
        play();
        assertEquals(Arrays.asList(config.getTopOnRewardHalfInsert()), ATSDK.SHOWN);
        assertEquals("verify reward ", heard.toString());

        // Raising the full interstitial to 7 puts it above the half at 6, so it replaces it.
        ATSDK.setAd(config.getTopOnRewardFullInsert(), 7, true);
        play();
        assertEquals(Arrays.asList(config.getTopOnRewardFullInsert()), ATSDK.SHOWN);
    }

    @Test
    public void noneReadyStillAsksForTheBaseVideo() {
        // Each candidate is marked not ready at price 1. Nothing can be shown, so the flow only
        // asks to load the base video and fires no reward.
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
