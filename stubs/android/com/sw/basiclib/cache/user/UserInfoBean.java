// Stand-in for com.sw.basiclib's user bean (the maker's base library, in no registry): the user login returns.
package com.sw.basiclib.cache.user;

public class UserInfoBean {
    private String uid;
    private String iconUrl;
    private int score;

    public String getUid() {
        return uid;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getScore() {
        return score;
    }
}
