/*
 * Fetches the backend's hot search keywords and reports them through a Callable, using null for
 * both a failed request and a refused answer.
 */
package com.pritania.model;

import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.bean.SearchHotData;
import com.pritania.plugs.Callable;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Stateless singleton with no fields of its own.
 */
public class SearchModel {
    private static final SearchModel INSTANCE = new SearchModel();

    public static SearchModel getInstance() {
        return INSTANCE;
    }

    /** Hands the hot keywords to the callable, or null when the request fails or is refused. */
    public void getSearchHotList(Callable<SearchHotData> callable) {
        // The map is empty, but MyHttpUtil still adds appId, and uid when the user is logged in.
        MyHttpUtil.postPromisus(HttpAPI.URL_SEARCH_HOT, new HashMap<>()).execute(new ClassCallBack<Result2<SearchHotData>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callable.call(null);
            }

            @Override
            public void onResponse(Result2<SearchHotData> result, int id) {
                callable.call(result.getCode() == 1 ? result.getData() : null);
            }
        });
    }
}
