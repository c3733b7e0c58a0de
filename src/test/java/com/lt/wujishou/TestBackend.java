/*
 * Shared by the Robolectric tests to prepare each test and to wait for asynchronous work. start
 * runs one StubServer per JVM and publishes its address in the api.base.url property; on every
 * call it also resets the store, clears the static click guards and drops the default EventBus.
 * signIn writes the preferences a logged-in session needs, and waitFor and settle advance the
 * paused main looper so posted callbacks run.
 */
package com.lt.wujishou;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.utils.SPStaticUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per test JVM (a new store for each test) and waits for
 * answers that come back on the main thread.
 */
public final class TestBackend {
    /**
     * Created by the first start call and kept for the whole JVM; signIn needs start to have run
     * first.
     */
    private static StubServer server;

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = new StubServer().start(0);
                // Set only on the first start, and it stays for the rest of the JVM.
                System.setProperty("api.base.url", server.baseUrl());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Runs on every call, so each test starts from the same data.
        server.reset();
        forgetEarlierTaps();
        forgetEarlierSubscribers();
        return server;
    }

    /**
     * EventBus.getDefault() is static: screens of earlier tests stay registered and would get this
     * test's events. A new default bus leaves them behind.
     */
    private static void forgetEarlierSubscribers() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing the static field makes the next EventBus.getDefault() build a new bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's fast-click guard (OtherUtils) and ButterKnife's one-click-per-frame guard are
     * static: reset them so a tap in an earlier test can't swallow this test's taps.
     */
    public static void forgetEarlierTaps() {
        try {
            java.lang.reflect.Field last = com.lt.wujishou.utils.OtherUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A click switches this off until a posted callback switches it back on, and that
            // callback may not have run by the end of an earlier test.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the seed account in on the stand-in and keeps the session as LoginActivity does, so
     * screens can be started directly.
     */
    public static void signIn() {
        JsonObject account = server.find("accounts", "phone", "13800000001");
        // The same token values go into this account record and into the preferences below, so
        // server and app hold one session.
        account.addProperty("token", "test-token");
        account.addProperty("refreshToken", "test-refresh");
        SPStaticUtils.put(Constants.isFirstLogin, true);
        SPStaticUtils.put(Constants.USER_ID, account.get("userId").getAsString());
        SPStaticUtils.put(Constants.SHOP_ID, account.get("shopId").getAsString());
        SPStaticUtils.put(Constants.USER_PHONE, account.get("phone").getAsString());
        SPStaticUtils.put(Constants.USER_SIG, account.get("userSig").getAsString());
        SPStaticUtils.put(Constants.token, "test-token");
        SPStaticUtils.put(Constants.refreshToken, "test-refresh");
        SPStaticUtils.put(Constants.SHOP_STATE, 2);
        SPStaticUtils.put(Constants.CHECK_STATE, "1");
        // Called last, after every preference is written, so the login state is read from the
        // complete session.
        GlobalFun.refreshLoginState();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time and is checked only after the condition, so a
        // condition that already holds returns after one 20 ms looper step.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Moves the paused looper's clock forward by 20 ms and runs what falls due, so delayed
            // posts such as timers fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // The short real sleep gives background threads time to post their answers to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the answers already on their way arrive: three rounds of 100 ms, each running the main looper. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Unlike waitFor, idle runs only the tasks already due and does not move the clock
            // forward.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
