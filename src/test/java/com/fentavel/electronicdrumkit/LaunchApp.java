/*
 * Finds the launcher activity through the package manager, builds it under Robolectric and prints
 * its view tree. The test has no assertions, so it fails only when the launch throws. The printed
 * tree, indented two spaces per level with resource names where views have ids, is its only
 * output.
 */
package com.fentavel.electronicdrumkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app, with Robolectric as its host: the package manager's launch intent for the
 * package names the launcher activity, which is brought up, and its screen is printed.
 * Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, in which case the
        // getComponent call below throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class isn't an Activity, so a wrong
        // launcher fails here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and makes the window visible, so the
        // content view is laid out before printing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Running: " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Views with no id print only their class name; for the others, getResourceName adds the
        // full package:type/entry name.
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id);
        // Descends depth-first, so each child prints right after its parent with two more spaces
        // of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
