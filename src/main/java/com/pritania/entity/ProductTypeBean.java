package com.pritania.entity;

/** The kind of a product: 2 = an entity (shipped) product, other values = skins. */
public class ProductTypeBean {
    private int type;

    public int getType() {
        return type;
    }
}
