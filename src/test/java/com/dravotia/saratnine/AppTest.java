package com.dravotia.saratnine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement in stubs/, started on the port
 * of the app's own setting. Replies arrive on OkHttp's threads and are posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    private HttpServer errorServer;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start();
    }

    @After
    public void stopBackend() {
        if (errorServer != null) {
            errorServer.stop(0);
        } else {
            server.stop();
        }
    }

    /** Stops the backend replacement and answers every request on its port with this status and no body. */
    protected void answerWithStatus(int status) throws IOException {
        server.stop();
        errorServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), BackendServer.settingsPort()), 0);
        errorServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        errorServer.start();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves the session that the login screens save for the seed user 9876543210. */
    protected static void login() {
        app().getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).edit()
                .putString("usermobile", "9876543210")
                .putString("uniqueToken", "UT-9876543210")
                .putString("userName", "Test User")
                .putString("jwt_token", "JWT-9876543210")
                .commit();
    }

    /** The text of the latest dialog that is showing, or null. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return texts(dialog.getWindow().getDecorView());
    }

    /** Every text shown under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
