/*
 * A shared instance sends a product's collect toggle to the backend and reports the state the
 * backend returns. The request carries the inverse of the state passed in, so the caller passes
 * what the product shows now, not what it wants. Only a code of 1 reaches the callable. A refusal
 * shows the backend's message and a network error shows a fixed toast; neither calls the callable.
 */
package com.pritania.core.welfare;

import android.content.Context;

import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.Map;

import okhttp3.Call;

public class CollectCenterModel {
    private static final CollectCenterModel instance = new CollectCenterModel();

    public static CollectCenterModel getInstance() {
        return instance;
    }

    /** Flips the product's mark from collect (its state now) on the backend; calls back with the new state. */
    public void getCollectState(Context context, int pid, Boolean collect, Callable callable) {
        // `!collect` unboxes the Boolean, so a null `collect` throws before any request. For
        // example, `collect` true sends "false".
        Map<String, String> params = Map.of("pid", String.valueOf(pid), "collect", String.valueOf(!collect));
        MyHttpUtil.postPromisus(HttpAPI.URL_WELFARE_COLLECT, params).execute(new ClassCallBack<Result2<Boolean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Result2<Boolean> result, int id) {
                if (result.getCode() == 1) {
                    callable.call(result.getData());
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
