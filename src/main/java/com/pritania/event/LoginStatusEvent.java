package com.pritania.event;

/** The user logged in (true) or out (false); nothing reads the flag. */
public class LoginStatusEvent {
    public LoginStatusEvent(boolean login) {
    }
}
