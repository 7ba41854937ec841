/*
 * Defines what an ad plugin must provide: initialising with an app id and optional key, showing
 * splash, rewarded-video, full-screen interstitial and banner ads, loading feed and self-rendered
 * native ads, and releasing ads. Results go back through the callback interfaces, except for the
 * self-rendered load, which returns the ATNative loader itself.
 */
package com.sw.advertisement.topon

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.nativead.api.ATNative
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack

interface IAdPlug {
    /**
     * adAppKey defaults to empty, so implementations may be called with only an app id.
     */
    fun init(context: Context, adAppId: String, adAppKey: String = "")

    fun showSplashAd(
        context: Activity,
        adPosId: String,
        functionId: Int = 0,
        adAppId: String = "",
        defaultSplashConfig: String = "",
        adContainer: ViewGroup,
        callBack: SplashAdCallBack
    )

    /**
     * Takes both a rewarded-video and an interstitial position id, and both report to one
     * RewardVideoAdCallBack.
     */
    fun showRewardVideoAd(
        context: Activity,
        rewardVideoAdPosId: String,
        interstitialAdPosId: String,
        scenarioId: String = "",
        functionId: Int = 0,
        callBack: RewardVideoAdCallBack
    )

    //isNativeReward 参数为半屏插屏开关
    fun showInsertFullAd(
        context: Activity,
        adPosId: String,
        scenarioId: String = "",
        functionId: Int = 0,
        callBack: RewardVideoAdCallBack?,
        fromRewardVideo: Boolean = false,
        forNativeReward: Boolean = false,
        isNativeReward: Boolean = true
    )

    /**
     * The banner callback is nullable.
     */
    fun showBannerAd(
        context: Activity,
        adPosId: String,
        functionId: Int = 0,
        container: ViewGroup,
        height: Int,
        callBack: BaseAdCallBack?
    )

    //资讯流广告
    fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        functionId: Int,
        container: ViewGroup? = null,
        callBack: InfoFlowAdCallBack?,
        width: Int = 300,
        height: Int = 180
    )
    /**
     * There is no callback parameter, so the caller works with the returned ATNative.
     */
    fun loadSelfRenderXXL(
        context: Context,
        adPosId: String,
        width: Int,
        height: Int,
        functionId: Int
    ):ATNative

    fun releaseInsertAd()

    fun releaseRewardVideoAd()

    fun releaseBannerAd()

    fun releaseInfoFlowAd()
    /**
     * Declared in addition to the four per-type release methods above.
     */
    fun release()
}
