/*
 * Shows the hot-start splash ad inside fl_container and then finishes itself. It closes once the
 * ad is dismissed or fails, or at once if the container is missing.
 */
package com.pritania.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.advertisement.AdManage
import com.pritania.advertisement.FunctionAdType
import com.sw.basiclib.advertisement.callback.impl.SplashAdCallBackImpls

class HotSplashActivity : BaseActivity() {

    private var flContainer: FrameLayout? = null

    override fun getLayout(): Int {
        return R.layout.activity_hot_splash
    }

    override fun initLayout() {
        flContainer = findViewById(R.id.fl_container)
        showSplashAd()
    }

    private fun showSplashAd() {
        if (flContainer != null) {
            // Both callbacks end in dismiss, so the screen closes however the ad ends. When
            // AdConfig.OPEN_AD is false, AdManage calls onAdDismissed straight away, so this
            // activity finishes almost at once.
            AdManage.getInstance()?.showSplashAd(this, FunctionAdType.SPLASH_HOT, flContainer!!, object : SplashAdCallBackImpls() {

                override fun onAdDismissed() {
                    dismiss()
                }

                override fun onError(errorMessage: String) {
                    dismiss()
                }
            })
        } else {
            dismiss()
        }
    }

    private fun dismiss() {
        finish()
    }

    companion object {


        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HotSplashActivity::class.java))
        }
    }
}
