package com.pritania.entity;

import java.io.Serializable;

/** A welfare product as the backend sends it. imgs: detail image urls, comma separated, empty when none. */
public class Product implements Serializable {
    private int pid;
    private String name;
    private String img;
    private String imgs;
    private double amount;
    private double price;
    private boolean hot;
    private long createTime;
    private boolean collect;

    public Product() {
    }

    public Product(Product other) {
        pid = other.pid;
        name = other.name;
        img = other.img;
        imgs = other.imgs;
        amount = other.amount;
        price = other.price;
        hot = other.hot;
        createTime = other.createTime;
        collect = other.collect;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    /** Coins the exchange costs; price is the original price, 0 when none. */
    public double getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public boolean isHot() {
        return hot;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
