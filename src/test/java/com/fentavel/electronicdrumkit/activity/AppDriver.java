/*
 * Walks the app screen by screen under Robolectric, checking each step against what the previous
 * screen actually started. launch brings up the launcher; follow takes the intent the last screen
 * started and builds the target from it; home, picker and open chain these with taps and waits.
 * follow records each controller in built so that destroy can later run its remaining lifecycle.
 * Because ad state is static and shared across tests, resetAds must run before each test.
 */
package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fentavel.electronicdrumkit.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;

import ads.AdConfig;
import ads.AdManager;
import ads.AdUnitIds;

/** Drives the app from its own launcher, one screen to the next, as a user does. */
final class AppDriver {

    /**
     * Keyed by identity, because a screen is looked up by the exact instance that follow returned.
     * Only follow adds entries, and destroy removes them.
     */
    private static final Map<Activity, ActivityController<?>> built = new IdentityHashMap<>();

    /** Puts back the process-wide ad state that the tests change. */
    static void resetAds() {
        // Restores the providers, the ad unit ids and AdManager's interstitial and timestamp,
        // which each test may otherwise change for the tests that follow.
        AdConfig.nativeAdProvider = AdConfig.interstitialAdProvider = AdConfig.adNetwork = "adx";
        AdUnitIds.nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        AdUnitIds.fullscreenAdUnitId = "YOUR_FULLSCREEN_AD_UNIT_ID";
        AdManager.interstitialAd = null;
        AdManager.lastShownTime = 0;
    }

    /** The start screen, brought up through the package's launch intent. */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is ever anything but ThirdSplashActivity, since every
        // path in these tests starts from it.
        assertEquals(ThirdSplashActivity.class.getName(), intent.getComponent().getClassName());
        // Not stored in built, so passing this activity to destroy would find no controller and
        // throw.
        return Robolectric.buildActivity(ThirdSplashActivity.class, intent).setup().get();
    }

    /** Asserts that from started next, and brings next up with the intent that it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        // getNextStartedActivity also removes the intent, so following the same screen twice needs
        // a second start in between.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Building with the very intent that was started keeps its extras and data, just as the
        // system would deliver them.
        ActivityController<T> controller = Robolectric.buildActivity(next, intent).setup();
        built.put(controller.get(), controller);
        return controller.get();
    }

    /** Ends a screen that follow brought up, as the system does once it has finished. */
    static void destroy(Activity activity) {
        // Runs pause, stop and destroy in that order, so the screen's onDestroy runs as it would
        // on a device.
        built.remove(activity).pause().stop().destroy();
    }

    static MainActivity home() {
        Activity start = launch();
        // Tapping start has ThirdSplashActivity start MainActivity, which follow then picks up.
        start.findViewById(R.id.btnStart).performClick();
        return follow(start, MainActivity.class);
    }

    static MultiActivity picker() {
        MainActivity home = home();
        // The ivMulti tap must start MultiActivity from the home screen.
        home.findViewById(R.id.ivMulti).performClick();
        return follow(home, MultiActivity.class);
    }

    /** Taps a view, lets the next seconds pass, and brings up the screen that it opened. */
    static <T extends Activity> T open(Activity from, int viewId, long seconds, Class<T> next) {
        from.findViewById(viewId).performClick();
        // The wait lets delayed work such as loader dialogs or ad dismissals run before the
        // started intent is read. A wait of 0 runs only the tasks already due.
        idle(seconds);
        return follow(from, next);
    }

    static void idle(long seconds) {
        // idleFor advances Robolectric's clock and runs every task that comes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper's tasks one at a time until the dialog has closed. */
    static void untilClosed(Dialog dialog) {
        // The 100-task cap stops a dialog that never closes from looping forever; the assertion
        // below then fails instead.
        for (int task = 0; task < 100 && dialog.isShowing(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(dialog.isShowing());
    }

    static void offline(Activity activity) {
        // A null active network is how the tests report that the device has no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** What the container with this id holds, or null when it is empty. */
    static View adIn(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        // Only the first child is returned, since each ad container holds at most one ad view.
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }
}
