/*
 * Keeps the red-packet chat in a private SharedPreferences file, stored as Gson JSON strings. It
 * holds three source lists fetched from the backend, three boolean flags that mark them as saved,
 * and the chat itself. Each send method builds one message and hands it to `post`. `post` picks a
 * random robot, appends the message, trims the chat to its latest 100 entries and writes the whole
 * list back. Every read and write goes through `sp()`, so nothing is kept in memory between calls.
 */
package com.pritania.core.red_chat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritania.MyApplication;
import com.pritania.core.red_chat.bean.RedChatCardBean;
import com.pritania.core.red_chat.bean.RedChatMsgBean;
import com.pritania.core.red_chat.bean.RedChatRandomMsgBean;
import com.pritania.core.red_chat.bean.RedChatRandomStringBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The red-packet chat's caches (messages, cards, robots, each with its saved flag; saved non-empty only) and the
 * chat itself, its latest 100 messages. A robot posts from the caches: without robots (or, for a card or plain
 * message, without cards or messages) nothing is posted.
 */
public class SpRedChat {
    private static final Gson gson = new Gson();
    private static final Random random = new Random();

    /**
     * Looked up on each call from the application context; the platform keeps one instance per
     * file name, so repeated lookups are cheap.
     */
    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("red_chat", Context.MODE_PRIVATE);
    }

    /**
     * `apply` writes to disk in the background but updates the in-memory values at once, so a read
     * right after sees the new string.
     */
    private static void put(String key, Object value) {
        sp().edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * A missing key gives null from `getString`, and Gson returns null for a null string, so
     * callers get null when nothing was saved.
     */
    private static <T> T get(String key, Type type) {
        return gson.fromJson(sp().getString(key, null), type);
    }

    /**
     * Flags only ever become true here; nothing in this class clears them.
     */
    private static void setFlag(String key) {
        sp().edit().putBoolean(key, true).apply();
    }

    public static void saveNormalMsg(RedChatRandomMsgBean bean) {
        put("normal_msg", bean);
    }

    public static void saveRedCardInfo(RedChatCardBean bean) {
        put("red_card", bean);
    }

    public static void saveRandomRobotName(RedChatRandomStringBean bean) {
        put("robot", bean);
    }

    public static boolean getIsSetNormalMsg() {
        return sp().getBoolean("is_normal_msg", false);
    }

    public static void setIsSetNormalMsg() {
        setFlag("is_normal_msg");
    }

    public static boolean getIsRedCard() {
        return sp().getBoolean("is_red_card", false);
    }

    public static void setIsRedCard() {
        setFlag("is_red_card");
    }

    public static boolean getIsSetRandomName() {
        return sp().getBoolean("is_robot", false);
    }

    public static void setIsSetRandomName() {
        setFlag("is_robot");
    }

    public static void sendCoinRed() {
        post(RedChatMsgBean.TYPE_COIN, "发了一个金币红包，快来领取吧！");
    }

    public static void sendActiveRed() {
        post(RedChatMsgBean.TYPE_ACTIVE, "发了一个活跃度红包，快来领取吧！");
    }

    /**
     * A card red packet names one random card from the cached list. With no cached cards nothing
     * is posted, and the list must not be empty because `pick` draws from it.
     */
    public static void sendCardRed() {
        RedChatCardBean cards = get("red_card", RedChatCardBean.class);
        if (cards != null) {
            post(RedChatMsgBean.TYPE_CARD, "发了一个卡片红包：" + pick(cards.getList()));
        }
    }

    public static void sendNormalMsg() {
        RedChatRandomMsgBean msgs = get("normal_msg", RedChatRandomMsgBean.class);
        if (msgs != null) {
            post(RedChatMsgBean.TYPE_MSG, pick(msgs.getList()));
        }
    }

    /** The chat, oldest message first. */
    public static List<RedChatMsgBean> getChatList() {
        List<RedChatMsgBean> chat = get("chat", new TypeToken<List<RedChatMsgBean>>() {
        }.getType());
        return chat == null ? new ArrayList<>() : chat;
    }

    /**
     * Builds and stores one message from a random robot. The name list sets the range of the draw,
     * and the head uses the same index modulo the head count. For example, 5 names, 3 heads and
     * index 4 give head 1. An empty head list gives a null head.
     */
    private static void post(int type, String content) {
        RedChatRandomStringBean robots = get("robot", RedChatRandomStringBean.class);
        if (robots == null) {
            return;
        }
        int index = random.nextInt(robots.getNameList().size());
        List<String> heads = robots.getHeadList();
        List<RedChatMsgBean> chat = getChatList();
        chat.add(new RedChatMsgBean(robots.getNameList().get(index), heads.isEmpty() ? null : heads.get(index % heads.size()),
                type, content));
        // Messages are added one at a time, so the chat is at most one over the cap. Dropping the
        // oldest once is enough: a 100-entry chat becomes 101 and loses index 0.
        if (chat.size() > 100) {
            chat.remove(0);
        }
        put("chat", chat);
    }

    /**
     * A uniform draw; `nextInt` throws on a size of 0, which is why saved lists must be non-empty.
     */
    private static String pick(List<String> list) {
        return list.get(random.nextInt(list.size()));
    }
}
