/*
 * Gives each Robolectric test a fresh stub server and clean in-memory state, plus helpers that
 * drive the real login screen. Before each test, the server starts from the seed file, its URL is
 * published as the okgo.server system property, and SSPMgr and Cache are reset so no state leaks
 * between tests. After each test, pending requests settle before the server stops.
 */
package com.nordaro.wzssp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.main.login.login.LoginActivity;
import com.nordaro.wzssp.stubserver.StubServer;
import com.nordaro.wzssp.utils.manager.Cache;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the server replacement for each test, points OkGo at it and resets the app's memory.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Both numbers are 11 digits starting with 1, so they pass isPhoneNum. PASSWORD has six
     * characters, the minimum that the reset check accepts.
     */
    protected static final String ADMIN_PHONE = "13812345678";
    protected static final String PLAIN_PHONE = "13900001111";
    protected static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start("stubs/server/seed.json");
        System.setProperty("okgo.server", server.url());
        SSPMgr mgr = SSPMgr.getInstance();
        mgr.setCurrentUser(null, null);
        mgr.setmCurrentUserState(null);
        mgr.setManagerFacePassCommunityId(null);
        mgr.setUnitId(null);
        mgr.setUnitName(null);
        mgr.setHouseId(null);
        mgr.setHouseNumber(null);
        Cache.city = null;
    }

    @After
    public void stopServer() {
        // Settling first keeps in-flight requests from reaching a stopped server.
        settle();
        server.stop();
        System.clearProperty("okgo.server");
    }

    /** Runs the main looper until no request is in flight and nothing more is posted. */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // 500 rounds with a 10 ms sleep each give requests at least about five seconds before the
        // assertion fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                // A second idle runs callbacks posted by calls that just finished, and those
                // callbacks may start new requests. Only if the count is still zero is the app
                // settled.
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting without failing.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("requests still running");
    }

    /** Logs in through LoginActivity; returns it, finished or not. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return login;
    }

    /** Logs in and starts the MainActivity that the login opened, with its first tab loaded. */
    protected static ActivityController<MainActivity> loginToMain(String phone) {
        // Login is expected to have started MainActivity; its intent is reused so that
        // MainActivity sees the same extras.
        Intent next = shadowOf(login(phone, PASSWORD)).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }
}
