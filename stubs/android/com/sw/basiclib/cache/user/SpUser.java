// Stand-in for com.sw.basiclib's user cache (the maker's base library, in no registry): the logged-in user as JSON.
package com.sw.basiclib.cache.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pritania.MyApplication;

public class SpUser {
    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp_user", Context.MODE_PRIVATE);
    }

    public static boolean checkLogin() {
        return getUserInfo() != null;
    }

    /** The logged-in user, or null when logged out. */
    public static UserInfoBean getUserInfo() {
        String json = sp().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public static void saveUserInfo(UserInfoBean user) {
        sp().edit().putString("user", new Gson().toJson(user)).apply();
    }
}
