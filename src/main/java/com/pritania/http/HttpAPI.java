package com.pritania.http;

import com.pritania.MyApplication;
import com.pritania.R;

/**
 * Backend addresses. Each URL is a path; MyHttpUtil puts HOST in front of it when it sends.
 */
public class HttpAPI {
    /** The backend's base address, a setting (res/values/config.xml) pointed at this machine. */
    public static String HOST = MyApplication.getAppContext() == null ? "http://127.0.0.1:8321"
            : MyApplication.getAppContext().getString(R.string.backend_host);

    // user and coins
    public static final String URL_LOGIN = "/user/login";
    public static final String URL_USER_SCORE = "/user/score";
    public static final String URL_ADD_SCORE = "/score/add";
    public static final String URL_CONSUME_SCORE = "/score/consume";

    // welfare list and exchange
    /** Products of a welfare type (id, page, pageSize), with the user's collect marks. */
    public static final String URL_WELFARE_LIST = "/welfare/list";
    /** Toggles the user's collect mark on a product (pid). */
    public static final String URL_WELFARE_COLLECT = "/welfare/collect";
    /** A product's type (pid). */
    public static final String URL_PRODUCT_TYPE = "/welfare/productType";
    /** Exchanges a product (pid) for its coins. */
    public static final String URL_WELFARE_EXCHANGE = "/welfare/exchange";

    // search
    /** Ends where the keyword value begins: SearchActivity appends the keyword, then "&appId=". */
    public static final String URL_SEARCH = "/product/search?keyword=";
    public static final String URL_SEARCH_HOT = "/product/search/hot";

    // quiz
    /** The quiz questions of one type (param type: 2, 3 or 4). */
    public static final String URL_QUIZ_QUESTIONS = "/quiz/questions";

    // card compose and red-packet chat
    public static final String URL_CARD_TYPE = "/card/type";
    /** Prize records of one status (1 composing, 2 to claim). */
    public static final String URL_CARD_RECORD = "/card/record";
    public static final String URL_RED_CHAT_MSG = "/redChat/msg";
    public static final String URL_RED_CHAT_CARD = "/redChat/card";
    public static final String URL_RED_CHAT_NAME = "/redChat/name";

    // wish list
    public static final String URL_WISH_ADD = "/wish/add";
    public static final String URL_WISH_LIST = "/wish/list";
    public static final String URL_WISH_UNREAD = "/wish/unread";
}
