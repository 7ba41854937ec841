package com.pritania.core.red_chat.bean;

import java.util.List;

/** The robots: head image addresses and names. */
public class RedChatRandomStringBean {
    private List<String> headList;
    private List<String> nameList;

    public List<String> getHeadList() {
        return headList;
    }

    public List<String> getNameList() {
        return nameList;
    }
}
