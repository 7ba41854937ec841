/*
 * A single shared instance fetches the three lists behind the robot chat: plain messages, cards,
 * and robot names with heads. Each public method goes through the private `fetch`, which posts an
 * empty parameter map to its endpoint. `fetch` parses the data into the requested bean and calls
 * back once, with `onCallBack` on success or `onError` otherwise.
 */
package com.pritania.core.red_chat.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pritania.core.red_chat.bean.RedChatCardBean;
import com.pritania.core.red_chat.bean.RedChatRandomMsgBean;
import com.pritania.core.red_chat.bean.RedChatRandomStringBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;

import okhttp3.Call;

/** Fetches the red-packet chat's messages, cards and robots; anything but data is an error. */
public class RedChatModel {
    /**
     * Created eagerly when the class loads; the class keeps no per-request state.
     */
    private static final RedChatModel INSTANCE = new RedChatModel();
    /**
     * One Gson instance serves every parse.
     */
    private static final Gson GSON = new Gson();

    public static RedChatModel getInstance() {
        return INSTANCE;
    }

    public void getRandomChatListMsg(Context context, CommonCallBack<RedChatRandomMsgBean> callBack) {
        fetch(HttpAPI.URL_RED_CHAT_MSG, RedChatRandomMsgBean.class, callBack);
    }

    public void getRandomChatListCard(Context context, CommonCallBack<RedChatCardBean> callBack) {
        fetch(HttpAPI.URL_RED_CHAT_CARD, RedChatCardBean.class, callBack);
    }

    public void getRandomChatListName(Context context, CommonCallBack<RedChatRandomStringBean> callBack) {
        fetch(HttpAPI.URL_RED_CHAT_NAME, RedChatRandomStringBean.class, callBack);
    }

    /** The data comes as JSON and is parsed here, as MyHttpUtil cannot see a type variable's class. */
    private static <T> void fetch(String url, Class<T> type, CommonCallBack<T> callBack) {
        // The data is received as a raw JsonElement and converted only after the code check, so a
        // refused answer is never parsed.
        MyHttpUtil.postPromisus(url, new HashMap<>()).execute(new ClassCallBack<Result2<JsonElement>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result2<JsonElement> result, int id) {
                // Any code other than 1 skips parsing. A code of 1 with missing or JSON-null data
                // also gives null from Gson. Both cases end in `onError`, so a callback gets
                // either a non-null bean or an error.
                T data = result.getCode() == 1 ? GSON.fromJson(result.getData(), type) : null;
                if (data != null) {
                    callBack.onCallBack(data);
                } else {
                    callBack.onError();
                }
            }
        });
    }
}
