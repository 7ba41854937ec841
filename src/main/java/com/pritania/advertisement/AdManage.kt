/*
 * Forwards every ad request to TopOnPlug, with placement ids taken from AdConfigManager. Most
 * entry points return early when AdConfig.OPEN_AD is false. initAutoAd preloads the reward,
 * interstitial and diy placements. showAutoDiyRewardVideoAd later compares these by ecpm and shows
 * the highest one. State is shared through a lazily created singleton and the persisted
 * SpInitConfig ad list, whose cacheTime is reset after a diy reward placement is shown.
 */
package com.pritania.advertisement

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNative
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.pritania.advertisement.config.AdConfigManager
import com.pritania.util.AreaUtil
import com.sw.advertisement.topon.TopOnPlug
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.AppStoreHelper

class AdManage {

    companion object {
        private var instance: AdManage? = null

        /*banner差分高度*/
        @JvmField
        var BANNER_BIG_HEIGHT: Int = 200
        @JvmField
        var BANNER_SMALL_HEIGHT = 80

        @JvmStatic
        fun getInstance(): AdManage? {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance. After the first call the result is never null.
            if (instance == null) {
                synchronized(AdManage::class.java) {
                    if (instance == null) {
                        instance = AdManage()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        // With ads off, TopOnPlug is never initialised.
        if (!AdConfig.OPEN_AD) return
        TopOnPlug.getInstance()?.init(
            context,
            AdConfigManager.getInstance().topOnAppId,
            AdConfigManager.getInstance().topOnAppKey
        )
    }


    /**
     * 开屏广告
     */
    fun showSplashAd(context: Activity, functionId: Int, container: ViewGroup, callBack: SplashAdCallBack) {
        // Reporting dismissal lets a waiting splash screen close instead of waiting for a callback
        // that would never come.
        if (!AdConfig.OPEN_AD) {
            callBack.onAdDismissed()
            return
        }
        TopOnPlug.getInstance()?.showSplashAd(
            context,
            AdConfigManager.getInstance().topOnSplash,
            functionId,
            AdConfigManager.getInstance().topOnAppId,
            AdConfigManager.getInstance().topOnDefaultSplashConfig, container, callBack
        )
    }

    /**
     * 横幅
     */
    fun showBannerAd(
        context: Activity,
        functionId: Int, container: ViewGroup, height: Int,
        callBack: BaseAdCallBack? = null
    ) {
        if (!AdConfig.OPEN_AD) return
        // The height is doubled here, so BANNER_SMALL_HEIGHT of 80 reaches TopOnPlug as 160.
        TopOnPlug.getInstance()?.showBannerAd(
            context,
            AdConfigManager.getInstance().topOnBanner,
            functionId,
            container, height * 2, callBack
        )
    }

    /**
     * 轮播激励视频
     *
     */
    fun showRewardVideoAd(context: Activity, functionId: Int, callBack: RewardVideoAdCallBack) {
        if (!AdConfig.OPEN_AD) return
        // A destroyed or finishing activity gets no ad, and the callback is never invoked.
        if (context.isDestroyed || context.isFinishing) return
        showAutoDiyRewardVideoAd(context, functionId, callBack)
    }

    /**
     * 将 开发者自定义的激励视频广告,一起加入自动激励
     */
    private fun showAutoDiyRewardVideoAd(context: Activity, functionId: Int, callBack: RewardVideoAdCallBack) {
        // Starts as the base placement. A diy placement replaces it only when its ecpm is strictly
        // higher.
        var finalRewardPlacementId: String = AdConfigManager.getInstance().topOnRewardVideo//最终展示的广告id
        //获取基础激励视频的最高价格
        val topOnRewardVideoInfo = ATRewardVideoAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardVideo)
        // Holds the best ad info found so far. When the base placement has nothing ready it is
        // null, so the first diy placement with info wins.
        var atAdInfo: ATAdInfo? = topOnRewardVideoInfo.aTTopAdInfo
        //判断diy的激励视频广告是否比基础广告排名靠前
        if (SpInitConfig.openDiyAutoReward()) {
            //diy广告列表
            val diyAutoRewardBeans = SpInitConfig.getInitConfig().adList
            for (diyAutoRewardBean in diyAutoRewardBeans) {
                // This instance is built only to query its status; nothing is shown through it.
                val diyRewardVideoAd = ATRewardVideoAd(context, diyAutoRewardBean.posId)
                val diyInfo = diyRewardVideoAd.checkAdStatus()?.aTTopAdInfo
                if (diyInfo != null) {
                    // Each diy entry is compared against the current winner, not the base.
                    // Example: base 5.0, diy A 6.0, diy B 5.5 gives A. Ties keep the earlier
                    // entry.
                    if (atAdInfo == null || diyInfo.ecpm > atAdInfo.ecpm) {
                        atAdInfo = diyInfo
                        finalRewardPlacementId = diyAutoRewardBean.posId
                    }
                }
            }
        }
        var showReward = true
        // The compensation branch runs only when the half insert id is non-empty; the full insert
        // id is not checked.
        if (!TextUtils.isEmpty(AdConfigManager.getInstance().topOnRewardHalfInsert)) {
            //获取补偿广告 半全屏的最高价格
            val halfReward = ATInterstitialAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardHalfInsert).aTTopAdInfo
            val fullReward = ATInterstitialAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardFullInsert).aTTopAdInfo
            //带上价格,等下用于比对
            var finalHalfFullRewardPlacementId = AdConfigManager.getInstance().topOnRewardHalfInsert
            var finalHalfFull = halfReward
            // Full wins only with a strictly higher ecpm, or when half has nothing ready. A tie
            // keeps half.
            if (fullReward != null && (halfReward == null || fullReward.ecpm > halfReward.ecpm)) {
                finalHalfFullRewardPlacementId = AdConfigManager.getInstance().topOnRewardFullInsert
                finalHalfFull = fullReward
            }
            // Example: reward 4.0, half 3.0, full 4.5. Full is chosen, and because 4.5 > 4.0 the
            // interstitial is shown in place of the reward video.
            if (finalHalfFull != null && (atAdInfo == null || finalHalfFull.ecpm > atAdInfo.ecpm)) {
                // isHalf is false whenever the chosen id equals the full insert id, including when
                // both ids are configured the same.
                val isHalf = !TextUtils.equals(finalHalfFullRewardPlacementId, AdConfigManager.getInstance().topOnRewardFullInsert)
                //补偿广告的最高价格大于 基础激励视频的最高价格,则展示补偿广告
                TopOnPlug.getInstance()
                    ?.showInsertFullAd(
                        context,
                        finalHalfFullRewardPlacementId,
                        "",
                        functionId,
                        callBack,
                        false,
                        forNativeReward = true,
                        isNativeReward = isHalf
                    )
                // This stops the reward video below from also being shown.
                showReward = false
            }
        }
        if (showReward) {
            TopOnPlug.getInstance()?.showRewardVideoAd(
                context,
                finalRewardPlacementId,
                AdConfigManager.getInstance().topOnInsert,
                "",
                functionId,
                callBack
            )
        }
        if (SpInitConfig.openDiyAutoReward()) {
            // cacheTime is reset only when a diy reward video was actually requested. It is not
            // reset when a compensation interstitial won.
            if (!TextUtils.equals(finalRewardPlacementId, AdConfigManager.getInstance().topOnRewardVideo) && showReward) {
                //展示了diy激励视频,重置其缓存时间
                val diyAutoRewardBeans = SpInitConfig.getInitConfig().adList
                for (adListBean in diyAutoRewardBeans) {
                    if (TextUtils.equals(finalRewardPlacementId, adListBean.posId)) {
                        // Only the first entry with a matching posId is reset.
                        adListBean.cacheTime = 0
                        break
                    }
                }
                // The modified list is written back into the config and persisted, so the reset
                // survives.
                val openAdBean: OpenAdBean = SpInitConfig.getInitConfig().setAdList(diyAutoRewardBeans)
                SpInitConfig.saveInitConfig(openAdBean)
            }
        }
    }

    /**
     * 信息流
     */
    fun showInfoFlowAd(
            context: Context,
            functionId: Int,
            container: ViewGroup, callBack: InfoFlowAdCallBack?, width: Int, height: Int
    ) {
        if (!AdConfig.OPEN_AD) return
        TopOnPlug.getInstance()
                ?.loadInfoFlowAd(
                        context,
                        AdConfigManager.getInstance().topOnInfoFlow,
                        functionId, container, callBack, width, height
                )
    }

    /**
     * 自渲染单图广告
     */
    fun loadSelfRenderXXL(
            context: Context,
            width: Int,
            height: Int,
            functionId: Int
    ): ATNative? {
        // Unlike most methods, this has no OPEN_AD check. It returns null only when TopOnPlug has
        // no instance.
        val plug = TopOnPlug.getInstance() ?: return null
        return plug.loadSelfRenderXXL(
                context,
                AdConfigManager.getInstance().topOnSelfRenderXXL,
                width,
                height,
                functionId
        )
    }

    fun showInsertAd(context: Activity, functionId: Int, callBack: RewardVideoAdCallBack?) {
        if (!AdConfig.OPEN_AD) return
        // On either early return the callback is never invoked.
        if (AppStoreHelper.isAppStore()) return
        TopOnPlug.getInstance()?.showInsertFullAd(
            context,
            AdConfigManager.getInstance().topOnInsert,
            "",
            functionId,
            callBack
        )
    }

    /**
     * There is no OPEN_AD check. MyActivityLifecycleCallbacks calls this when an activity stops
     * while the app is not reported in the foreground.
     */
    fun initSplashAuto(context: Activity) {
        TopOnPlug.getInstance()?.initSplashAuto(
            context,
            AdConfigManager.getInstance().topOnSplash,
            AdConfigManager.getInstance().topOnDefaultSplashConfig
        )
    }


    fun showAreaLimitInsert(context: Activity, functionId: Int) {
        if (!AdConfig.OPEN_AD) return
        if (AppStoreHelper.isAppStore()) return
        // This adds an area check on top of showInsertAd's checks and passes no callback.
        if (AreaUtil.isLimitArea()) return
        TopOnPlug.getInstance()?.showInsertFullAd(
            context,
            AdConfigManager.getInstance().topOnInsert,
            "",
            functionId,
            null
        )
    }

    fun initDiyAutoAd(context: Context, adPosId: String) {
        TopOnPlug.getInstance()?.initDiyAutoAd(context, adPosId)
    }

    /**
     * 初始化SDK 拉取广告
     */
    fun initAutoAd(context: Context) {
        if (!AdConfig.OPEN_AD) return
        // An empty app id also skips the diy preloads below.
        if (TextUtils.isEmpty(AdConfigManager.getInstance().topOnAppId)) return
        // These are the reward and interstitial ids that showAutoDiyRewardVideoAd later checks
        // with checkAdStatus.
        TopOnPlug.getInstance()?.initAutoAd(
            context, arrayOf(
                AdConfigManager.getInstance().topOnRewardVideo
            ), arrayOf(
                AdConfigManager.getInstance().topOnInsert,
                AdConfigManager.getInstance().topOnRewardHalfInsert,
                AdConfigManager.getInstance().topOnRewardFullInsert,
            )
        )
        // Preloads the same diy posIds that showAutoDiyRewardVideoAd queries, gated by the same
        // openDiyAutoReward flag.
        if (SpInitConfig.openDiyAutoReward()) {
            for (adListBean in SpInitConfig.getInitConfig().adList) {
                initDiyAutoAd(context, adListBean.posId)
            }
        }
    }
}
