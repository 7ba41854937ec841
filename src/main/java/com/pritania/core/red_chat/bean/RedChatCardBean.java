package com.pritania.core.red_chat.bean;

import java.util.List;

/** The cards that robots give out in card red packets. */
public class RedChatCardBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
