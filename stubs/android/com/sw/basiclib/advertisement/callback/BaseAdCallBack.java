// Stand-in for the maker's base library ad callback (com.sw.basiclib.advertisement.callback.BaseAdCallBack).
package com.sw.basiclib.advertisement.callback;

public interface BaseAdCallBack {
    void onAdShow();

    void onAdClose();

    void onError(String errorMessage);
}
