/*
 * Starts whatever activity the package declares as launcher, signed in to the server from
 * ServerTest. It waits for the activity's recyclerView to fill, then prints the title and each
 * row's visible texts.
 */
package com.brarivex.zhanfang;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example, left out of the plain test run: mvn -q test -Dtest=AppStart
 * Starts the launcher activity against the API server stand-in and prints what it shows.
 */
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher's class name is resolved from the manifest at run time.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        // Rows appear only after the HTTP reply is posted back to the main looper, which waitFor
        // keeps running.
        waitFor(() -> list.getChildCount() > 0);
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(texts(list.getChildAt(i)));
        }
    }
}
