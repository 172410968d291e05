/*
 * Base for Robolectric tests that run against ShopApiServer. Each test starts a server, points the
 * app's preferences at it and signs in, and stops the server afterwards. Helpers launch
 * activities, wait for asynchronous replies while driving the main looper, and find views by their
 * visible text.
 */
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

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ShopApiServer server;

    @Before
    public void startServer() {
        server = ShopApiServer.start();
        // Must run before any activity is launched, because HttpUtil reads host, uid and token as
        // each request is built.
        signIn(server.url());
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing reset before the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    public static void signIn(String host) {
        // commit writes synchronously, so the values are in place when this returns.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("host", host).putString("uid", "7").putString("token", "t7").commit();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Fails after 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs main-looper work due within the next 50 ms, such as callbacks HttpUtil has
            // posted, then sleeps briefly so OkHttp's threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static View withText(View view, String text) {
        // Compares against text plus a trailing space because texts appends one; a hidden TextView
        // yields "" and never matches. The search is depth first and returns the first match in
        // child order, or null.
        if (view instanceof TextView && texts(view).equals(text + " ")) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins the texts of visible TextViews, each followed by a space, so a visible layout holding
     * "A" and "B" gives "A B ". A view that is not VISIBLE adds nothing, and neither do its
     * children.
     */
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
