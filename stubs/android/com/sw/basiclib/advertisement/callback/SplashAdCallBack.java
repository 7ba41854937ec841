// Stand-in for the maker's base library splash callback (com.sw.basiclib.advertisement.callback.SplashAdCallBack).
package com.sw.basiclib.advertisement.callback;

public interface SplashAdCallBack {
    void onAdDismissed();

    void onError(String errorMessage);
}
