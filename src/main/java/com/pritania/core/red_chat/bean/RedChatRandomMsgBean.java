package com.pritania.core.red_chat.bean;

import java.util.List;

/** The plain messages that robots post. */
public class RedChatRandomMsgBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
