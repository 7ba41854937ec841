/*
 * Posts the caller's parameters to the card-type endpoint and publishes the outcome through a
 * LiveData that the screen observes. A result code of 1 delivers the list. Any other code, or a
 * network error, delivers null, so observers must read null as failure. Each call overwrites the
 * previous value.
 */
package com.pritania.core.card_compose.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.core.card_compose.bean.CardComposeType;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/** Loads the card types; a failure delivers null. */
public class CardComposeTypeModel extends ViewModel {
    private final MutableLiveData<List<CardComposeType>> cardTypeResult = new MutableLiveData<>();

    public LiveData<List<CardComposeType>> getCardTypeResult() {
        return cardTypeResult;
    }

    /**
     * `setValue` must run on the main thread, so this relies on the callbacks being delivered
     * there.
     */
    public void getCardType(HashMap<String, Object> map) {
        MyHttpUtil.postPromisus(HttpAPI.URL_CARD_TYPE, map).execute(new ClassCallBack<Result2<List<CardComposeType>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cardTypeResult.setValue(null);
            }

            @Override
            public void onResponse(Result2<List<CardComposeType>> result, int id) {
                cardTypeResult.setValue(result.getCode() == 1 ? result.getData() : null);
            }
        });
    }
}
