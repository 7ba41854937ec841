package com.pritania.util;

import com.pritania.entity.MixProduct;
import com.pritania.entity.Product;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    /** Wraps each product as a list row; with ads on, an ad row follows every 6th product. */
    public static List<MixProduct> wrapMixDataList(List<Product> products) {
        List<MixProduct> rows = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            rows.add(new MixProduct(products.get(i)));
            if (AdConfig.OPEN_AD && (i + 1) % 6 == 0) {
                rows.add(new MixProduct());
            }
        }
        return rows;
    }
}
