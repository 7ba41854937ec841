/*
 * One chat row: robot name, head image address, type code and text. SpRedChat builds these and
 * stores them as JSON, and RedChatActivity uses the type to pick each row's background.
 */
package com.pritania.core.red_chat.bean;

/** One robot message of the red-packet chat. */
public class RedChatMsgBean {
    /**
     * The type codes: TYPE_MSG is a plain message, and the other three mark coin, activity and
     * card red packets.
     */
    public static final int TYPE_MSG = 0;
    public static final int TYPE_COIN = 1;
    public static final int TYPE_ACTIVE = 2;
    public static final int TYPE_CARD = 3;

    private String name;
    private String head;
    private int type;
    private String content;

    public RedChatMsgBean(String name, String head, int type, String content) {
        this.name = name;
        this.head = head;
        this.type = type;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
