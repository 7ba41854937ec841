/*
 * This is the same exchange screen, opened under its own class with its own toolbar title; start
 * ignores flag and note here too.
 */
package com.pritania.activity;

import android.content.Context;

import com.pritania.entity.Product;

public class SkinExchangeInfoActivity extends EntityExchangeInfoActivity {

    public static void start(Context context, int num, Product product, boolean flag, String note) {
        start(context, SkinExchangeInfoActivity.class, num, product);
    }

    @Override
    protected String getTitleText() {
        return "兑换皮肤";
    }
}
