/*
 * Posts the caller's query map to the welfare list endpoint and publishes the returned page of
 * products through LiveData. A code of 1 delivers the list. Any other code, or a network error,
 * sets null, so an observer must tell null (failure) apart from an empty list. Each response
 * replaces the previous value with that single page, not the pages so far.
 */
package com.pritania.core.welfare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.entity.Product;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/** Loads pages of a welfare type (params id, page, pageSize); a failure delivers null. */
public class WelfareViewModel extends ViewModel {
    private final MutableLiveData<List<Product>> welfareList = new MutableLiveData<>();

    public LiveData<List<Product>> getWelfareList() {
        return welfareList;
    }

    public void queryWelfareList(HashMap<String, Object> map) {
        MyHttpUtil.postPromisus(HttpAPI.URL_WELFARE_LIST, map).execute(new ClassCallBack<Result2<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                welfareList.setValue(null);
            }

            @Override
            public void onResponse(Result2<List<Product>> result, int id) {
                welfareList.setValue(result.getCode() == 1 ? result.getData() : null);
            }
        });
    }
}
