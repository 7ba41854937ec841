package com.pritania.event;

/** Posted with the first product's amount when the first welfare page has loaded (nothing reads it). */
public class GuideEvent {
    public GuideEvent(int amount) {
    }
}
