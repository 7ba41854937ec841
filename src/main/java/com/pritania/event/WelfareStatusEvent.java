package com.pritania.event;

/** The user's coins or activity changed: the welfare lists redraw their cards. */
public class WelfareStatusEvent {
}
