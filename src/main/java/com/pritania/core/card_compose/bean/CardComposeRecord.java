/*
 * One record row: a name and a time, read only through getters.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeRecord {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
