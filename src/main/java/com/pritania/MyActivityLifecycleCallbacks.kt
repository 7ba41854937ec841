/*
 * Adds each created Activity to a list and removes it on destroy. When an activity stops while
 * AppUtils.isAppOnForeground returns false, it sets back and calls AdManage.initSplashAuto. The
 * next resume clears back and launches HotSplashActivity from the resumed activity.
 */
package com.pritania

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pritania.activity.HotSplashActivity
import com.pritania.advertisement.AdManage
import com.pritania.util.AppUtils
import java.util.LinkedList

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {


    internal var list = LinkedList<Activity>()

    // 应用退到后台后置为 true，回到前台时展示热启动开屏
    var back = false

    /**
     * Throws NoSuchElementException when the list is empty, because LinkedList.last does.
     */
    val currentActivity: Activity
        get() = list.last


    val activityList: LinkedList<Activity>
        get() = list


    override fun onActivityResumed(activity: Activity?) {
        // Clearing back before the launch means HotSplashActivity's own resume sees false and does
        // not start a second copy.
        if (back) {
            back = false
            activity?.let {
                HotSplashActivity.start(it)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity?) {
        activity?.let {
            list.remove(it)
        }
    }

    override fun onActivityStopped(activity: Activity?) {
        if (!AppUtils.isAppOnForeground(activity)) {
            back = true
            activity?.let {
                AdManage.getInstance()?.initSplashAuto(it)
            }
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        activity?.let { list.add(it) }
    }

    override fun onActivityPaused(activity: Activity) {

    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {

    }

    /**
     * Entries leave the list only when onActivityDestroyed runs later, not here.
     */
    fun exitApp() {
        for (activity in list) {
            activity.finish()
        }
    }
}
