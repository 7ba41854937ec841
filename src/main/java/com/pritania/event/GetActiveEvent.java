package com.pritania.event;

/** The user earned activity from the get-activity dialog. */
public class GetActiveEvent {
}
