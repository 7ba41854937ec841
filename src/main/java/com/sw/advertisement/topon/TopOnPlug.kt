package com.sw.advertisement.topon

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNative
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack

/**
 * The ad plug over the ad SDK. A show uses the placement's ready ad, which plays through at once; without one the
 * placement is loaded and, the stand-in loading at once, fails with no fill.
 */
class TopOnPlug private constructor() : IAdPlug {

    companion object {
        private val instance = TopOnPlug()

        @JvmStatic
        fun getInstance(): TopOnPlug? = instance
    }

    override fun init(context: Context, adAppId: String, adAppKey: String) = ATSDK.init(context, adAppId, adAppKey)

    /** Preloads the splash placement so the hot start can show it at once. */
    fun initSplashAuto(context: Activity, adPosId: String, defaultSplashConfig: String) = ATSDK.load(adPosId)

    fun initAutoAd(context: Context, rewardVideoAdPosIds: Array<String>, interstitialAdPosIds: Array<String>) {
        (rewardVideoAdPosIds + interstitialAdPosIds).forEach(ATSDK::load)
    }

    /** Loads one of the developer's own (diy) reward video placements. */
    fun initDiyAutoAd(context: Context, adPosId: String) = ATSDK.load(adPosId)

    private fun noFill(adPosId: String) = "no fill for $adPosId"

    override fun showSplashAd(
        context: Activity, adPosId: String, functionId: Int, adAppId: String, defaultSplashConfig: String,
        adContainer: ViewGroup, callBack: SplashAdCallBack
    ) {
        if (ATSDK.show(adPosId) == null) return callBack.onError(noFill(adPosId))
        adContainer.addView(TextView(context).apply { text = "Ad" })
        callBack.onAdDismissed()
    }

    /** Falls back to the interstitial placement, still as a reward, when the video cannot load. */
    override fun showRewardVideoAd(
        context: Activity, rewardVideoAdPosId: String, interstitialAdPosId: String, scenarioId: String,
        functionId: Int, callBack: RewardVideoAdCallBack
    ) {
        if (ATSDK.show(rewardVideoAdPosId) != null) rewarded(callBack)
        else showInsertFullAd(context, interstitialAdPosId, scenarioId, functionId, callBack, fromRewardVideo = true)
    }

    private fun rewarded(callBack: RewardVideoAdCallBack?) {
        callBack?.onAdShow()
        callBack?.onRewardVerify()
        callBack?.onReward()
        callBack?.onAdClose()
    }

    /** Shown from a reward video (fromRewardVideo) or in its place (forNativeReward), the interstitial rewards. */
    override fun showInsertFullAd(
        context: Activity, adPosId: String, scenarioId: String, functionId: Int, callBack: RewardVideoAdCallBack?,
        fromRewardVideo: Boolean, forNativeReward: Boolean, isNativeReward: Boolean
    ) {
        when {
            ATSDK.show(adPosId) == null -> callBack?.onError(noFill(adPosId))
            fromRewardVideo || forNativeReward -> rewarded(callBack)
            else -> {
                callBack?.onAdShow()
                callBack?.onAdClose()
            }
        }
    }

    /** The banner fills the container's width at the given height in pixels. */
    override fun showBannerAd(
        context: Activity, adPosId: String, functionId: Int, container: ViewGroup, height: Int,
        callBack: BaseAdCallBack?
    ) = showIn(container, adPosId, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height), callBack)

    override fun loadInfoFlowAd(
        context: Context, adPosId: String, functionId: Int, container: ViewGroup?, callBack: InfoFlowAdCallBack?,
        width: Int, height: Int
    ) = showIn(container, adPosId, ViewGroup.LayoutParams(width, height), callBack)

    /** Shows the ad as a plain "Ad" text in the emptied container. */
    private fun showIn(container: ViewGroup?, adPosId: String, params: ViewGroup.LayoutParams, callBack: BaseAdCallBack?) {
        container?.removeAllViews()
        if (ATSDK.show(adPosId) == null) {
            callBack?.onError(noFill(adPosId))
            return
        }
        container?.addView(TextView(container.context).apply { text = "Ad" }, params)
        callBack?.onAdShow()
    }

    /** Starts loading self-rendered ads; the caller takes them from the returned ATNative. */
    override fun loadSelfRenderXXL(context: Context, adPosId: String, width: Int, height: Int, functionId: Int) =
        ATNative(adPosId).also { it.makeAdRequest() }

    // Nothing is kept between shows.
    override fun releaseInsertAd() {}

    override fun releaseRewardVideoAd() {}

    override fun releaseBannerAd() {}

    override fun releaseInfoFlowAd() {}

    override fun release() {}
}
