package com.brarivex.zhanfang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

/**
 * Starts the API server stand-in and leaves a signed-in user, as sign-in would, for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ShopApiServer server;

    @Before
    public void startServer() {
        server = ShopApiServer.start();
        signIn(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void signIn(String host) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("host", host).putString("uid", "7").putString("token", "t7").commit();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; the answers come from the server's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts that a view shows, in order, for checks and for the start example's print. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
