package com.pritania.entity;

import com.anythink.nativead.api.NativeAd;

/** A row of the welfare list: a product, or an ad slot (native data type 307). */
public class MixProduct extends Product {
    /** The ad shown in an ad row, taken on its first bind. */
    public transient NativeAd nativeAd;
    private final int nativeDataType;

    /** An ad row. */
    public MixProduct() {
        nativeDataType = 307;
    }

    public MixProduct(Product product) {
        super(product);
        nativeDataType = 0;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public int getNativeDataType() {
        return nativeDataType;
    }
}
