package com.pritania.advertisement

import android.app.Activity
import android.widget.FrameLayout
import com.pritania.util.ScreenUtil

object InfoFlowAdHelper {

    /**
     * Shows an info-flow ad as wide as the screen, at the plug's default 300:180 shape, in the container.
     */
    @JvmStatic
    fun initAd(context: Activity, functionId: Int, container: FrameLayout) {
        val width = ScreenUtil.getScreenWidth()
        AdManage.getInstance()?.showInfoFlowAd(context, functionId, container, null, width, width * 180 / 300)
    }
}
