/*
 * Adds coins to or takes coins from the user through the backend. Both public methods share post,
 * which sends id, score and an optional type. Only a code-1 answer updates the saved score and
 * calls the callable; any other outcome just shows a toast.
 */
package com.pritania.model;

import android.content.Context;

import com.pritania.entity.ScoreBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** Changes the logged-in user's coins on the backend and saves the new score. */
public class ScoreModel {
    /**
     * Passed by DialogUtil as the id and type of a reward-video credit.
     */
    public static final String ID_ADD_SCORE_4 = "4";
    public static final String TYPE_SCORE_1 = "1";

    private static final ScoreModel instance = new ScoreModel();

    public static ScoreModel getInstance() {
        return instance;
    }

    /**
     * Passes a null type, so the request carries no type field at all.
     */
    public void consumeScore(Context context, String id, String score, Callable<ScoreBean> callable) {
        post(HttpAPI.URL_CONSUME_SCORE, id, score, null, callable);
    }

    public void addScore(Context context, String id, String score, String type, Callable<ScoreBean> callable) {
        post(HttpAPI.URL_ADD_SCORE, id, score, type, callable);
    }

    /**
     * Error paths only show a toast, so the callable is never called with a failure.
     */
    private void post(String url, String id, String score, String type, Callable<ScoreBean> callable) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("score", score);
        params.put("type", type); // MyHttpUtil skips a null value
        MyHttpUtil.postPromisus(url, params).execute(new ClassCallBack<Result2<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Result2<ScoreBean> result, int id) {
                if (result.getCode() != 1) {
                    ToastUtil.show(result.getMsg());
                    return;
                }
                // The score is saved before the callable runs, so the callable already reads the
                // new value.
                SpScore.saveScore(result.getData().getScore());
                callable.call(result.getData());
            }
        });
    }
}
