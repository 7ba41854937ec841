/*
 * Wraps the welfare product calls: reading a product's type and exchanging a product for coins.
 * Both post through MyHttpUtil and treat a Result2 code of 1 as success. On success, exchange
 * saves the returned score before the caller hears of it.
 */
package com.pritania.model;

import android.content.Context;

import com.pritania.entity.ProductTypeBean;
import com.pritania.entity.ScoreBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.Map;

import okhttp3.Call;

/**
 * Stateless singleton, so every caller shares the eagerly built instance.
 */
public class ExchangeModel {
    private static final ExchangeModel instance = new ExchangeModel();

    public static ExchangeModel getInstance() {
        return instance;
    }

    /**
     * Only code 1 passes the data on. Both a refused answer and a network error reach the same
     * onError, with no toast.
     */
    public void getProductTypeByPid(Context context, int pid, CommonCallBack<ProductTypeBean> callBack) {
        MyHttpUtil.postPromisus(HttpAPI.URL_PRODUCT_TYPE, Map.of("pid", String.valueOf(pid)))
                .execute(new ClassCallBack<Result2<ProductTypeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(Result2<ProductTypeBean> result, int id) {
                        if (result.getCode() == 1) {
                            callBack.onCallBack(result.getData());
                        } else {
                            callBack.onError();
                        }
                    }
                });
    }

    /** On success saves the user's remaining coins; a refusal (too few coins) toasts the backend's message. */
    public void exchange(Context context, int pid, int num, CommonCallBack<ScoreBean> callBack) {
        // Map.of rejects null keys and values, but both values here are strings made from ints.
        Map<String, String> params = Map.of("pid", String.valueOf(pid), "num", String.valueOf(num));
        MyHttpUtil.postPromisus(HttpAPI.URL_WELFARE_EXCHANGE, params).execute(new ClassCallBack<Result2<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike getProductTypeByPid, this method toasts a generic network message before
                // reporting the error.
                ToastUtil.show("网络异常，请稍后再试");
                callBack.onError();
            }

            @Override
            public void onResponse(Result2<ScoreBean> result, int id) {
                if (result.getCode() == 1) {
                    // Saved first, so a callback that reads SpScore already sees the remaining
                    // coins.
                    SpScore.saveScore(result.getData().getScore());
                    callBack.onCallBack(result.getData());
                } else {
                    ToastUtil.show(result.getMsg());
                    callBack.onError();
                }
            }
        });
    }
}
