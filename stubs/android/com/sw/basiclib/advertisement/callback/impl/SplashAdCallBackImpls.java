// Stand-in for the maker's base library no-op splash callback (com.sw.basiclib.advertisement.callback.impl.SplashAdCallBackImpls).
package com.sw.basiclib.advertisement.callback.impl;

import com.sw.basiclib.advertisement.callback.SplashAdCallBack;

public class SplashAdCallBackImpls implements SplashAdCallBack {
    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onError(String errorMessage) {
    }
}
