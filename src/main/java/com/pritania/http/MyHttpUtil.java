/*
 * Sends every backend call as a form POST with OkHttp and parses the JSON answer with Gson.
 * postPromisus builds a PostCall that copies the params as strings and adds uid and appId. execute
 * then sends it and delivers a parsed result or an error on the main thread.
 */
package com.pritania.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pritania.config.ConfigManager;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Posts form params to HttpAPI.HOST + url with appId, and uid when logged in. */
public class MyHttpUtil {
    /**
     * One client and one Gson instance are shared by all calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static PostCall postPromisus(String url, Map<String, ?> params) {
        return new PostCall(url, params);
    }

    /**
     * A single request. The constructor fixes its parameters, and execute sends it.
     */
    public static class PostCall {
        private final String url;
        private final Map<String, String> params;

        /**
         * Values are turned into strings and nulls are kept here, then dropped when the form is
         * built.
         */
        PostCall(String url, Map<String, ?> params) {
            this.url = url;
            this.params = new HashMap<>();
            params.forEach((key, value) -> this.params.put(key, value == null ? null : String.valueOf(value)));
            // putIfAbsent lets a caller's own uid or appId win over the defaults.
            if (SpUser.checkLogin()) {
                this.params.putIfAbsent("uid", SpUser.getUserInfo().getUid());
            }
            this.params.putIfAbsent("appId", ConfigManager.getInstance().getPLATFORM_ID());
        }

        public <T> void execute(ClassCallBack<T> callBack) {
            Handler main = new Handler(Looper.getMainLooper());
            // The result type is read from the callback's generic superclass, so callBack must be
            // an anonymous subclass such as new ClassCallBack<Result2<X>>(){}. Without a
            // parameterized superclass, this cast throws in the caller's thread.
            Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            Request request = new Request.Builder().url(HttpAPI.HOST + url).post(form.build()).build();
            // OkHttp runs these callbacks on its own thread, so each outcome is posted to the main
            // looper before the callback sees it.
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callBack.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path.
                    try (response) {
                        // A non-2xx status is turned into an IOException, so the caller gets
                        // onError instead of a parse attempt.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        T result = GSON.fromJson(response.body().string(), type);
                        main.post(() -> callBack.onResponse(result, 0));
                    } catch (Exception e) {
                        main.post(() -> callBack.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
