/*
 * A type that holds only its name, with a getter and no setter.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeType {
    private String name;

    public String getName() {
        return name;
    }
}
