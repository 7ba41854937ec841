/*
 * The application stores itself as the app-wide context, registers the activity lifecycle
 * callbacks and starts the ad manager. It also offers a static score refresh that copies the
 * backend's score into SpScore.
 */
package com.pritania;

import android.app.Application;
import android.content.Context;

import com.pritania.advertisement.AdManage;
import com.pritania.entity.ScoreBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;

import okhttp3.Call;

public class MyApplication extends Application {

    /**
     * This is set in onCreate and getAppContext returns null before that, so helpers that read it
     * need the application to be created first.
     */
    private static MyApplication instance;

    /** Tracks the live activities and starts the hot splash when the app comes back. */
    static MyActivityLifecycleCallbacks activityCallbacks;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityCallbacks = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(activityCallbacks);
        AdManage.getInstance().init(this);
        AdManage.getInstance().initAutoAd(this);
    }

    /**
     * Reloads the logged-in user's score from the backend into SpScore.
     */
    public static void updateScore() {
        // A logged-out user makes no request at all.
        if (!SpUser.checkLogin()) {
            return;
        }
        MyHttpUtil.postPromisus(HttpAPI.URL_USER_SCORE, new HashMap<>()).execute(new ClassCallBack<Result2<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Result2<ScoreBean> result, int id) {
                // Only a code of 1 with data saves the score; an error or any other code leaves
                // the saved score as it was.
                if (result.getCode() == 1 && result.getData() != null) {
                    SpScore.saveScore(result.getData().getScore());
                }
            }
        });
    }
}
