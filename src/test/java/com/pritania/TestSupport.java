package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pritania.backend.BackendServer;
import com.pritania.core.login.LoginActivity;
import com.pritania.http.HttpAPI;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once on a free port of 127.0.0.1 and waits on the main looper. */
public final class TestSupport {
    private static BackendServer server;

    public static BackendServer backend() {
        try {
            if (server == null) {
                server = BackendServer.start(0);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        HttpAPI.HOST = "http://127.0.0.1:" + server.port();
        return server;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from another thread). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in as name through LoginActivity (the backend creates or finds the user); waits until it closes. */
    public static void login(String name) {
        backend();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(host, () -> { });
        login(shadowOf(host).getNextStartedActivity(), name);
    }

    /** Logs in as name on the login screen that started holds; waits until it closes. */
    public static void login(Intent started, String name) {
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        waitFor(submitLogin(started, name)::isFinishing);
    }

    /** Opens the login screen of intent, enters name and taps login; does not wait for the answer. */
    public static LoginActivity submitLogin(Intent intent, String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }
}
