/*
 * This is the single holder of the ad settings. Each property reads its string resource on every
 * access through the application context, so nothing is cached.
 */
package com.pritania.advertisement.config

import com.pritania.MyApplication
import com.pritania.R

/**
 * The ad service's app id, key and placement ids: settings in res/values/ads.xml.
 */
class AdConfigManager private constructor() {

    companion object {
        /**
         * The instance is created once in the companion object; getInstance hands out that same
         * object to Java callers as a static method.
         */
        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }

    /**
     * MyApplication.onCreate must have run first, since getAppContext returns null before it.
     */
    private fun setting(id: Int): String = MyApplication.getAppContext().getString(id)

    val topOnAppId: String get() = setting(R.string.top_on_app_id)
    val topOnAppKey: String get() = setting(R.string.top_on_app_key)
    val topOnSplash: String get() = setting(R.string.top_on_splash)
    val topOnDefaultSplashConfig: String get() = setting(R.string.top_on_default_splash_config)
    val topOnBanner: String get() = setting(R.string.top_on_banner)
    val topOnRewardVideo: String get() = setting(R.string.top_on_reward_video)
    val topOnRewardHalfInsert: String get() = setting(R.string.top_on_reward_half_insert)
    val topOnRewardFullInsert: String get() = setting(R.string.top_on_reward_full_insert)
    val topOnInsert: String get() = setting(R.string.top_on_insert)
    val topOnInfoFlow: String get() = setting(R.string.top_on_info_flow)
    val topOnSelfRenderXXL: String get() = setting(R.string.top_on_self_render_xxl)
}
