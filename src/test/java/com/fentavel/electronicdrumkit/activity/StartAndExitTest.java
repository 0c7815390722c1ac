/*
 * Covers the app's entry and exit screens. On the start screen from AppDriver.launch, the Start
 * control opens home and Back opens ExitActivity. The exit screen shows a native ad chosen by
 * AdConfig.adNetwork and turns each of four tiles into a Play Store view intent. It starts
 * ThirdSplashActivity on Back and finishes on its again button. The exit helper launches a new
 * start screen on every call, so a changed adNetwork applies to the next exit screen it returns.
 */
package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fentavel.electronicdrumkit.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;
import ads.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class StartAndExitTest {

    @Before
    public void setUp() {
        AppDriver.resetAds();
    }

    /**
     * Launches a fresh start screen and follows its Back to the exit screen; because the screen is
     * new, it picks up any AdConfig values set before the call.
     */
    private static ExitActivity exit() {
        Activity start = AppDriver.launch();
        start.onBackPressed();
        return AppDriver.follow(start, ExitActivity.class);
    }

    @Test
    public void startControlOpensHomeAndBackOpensExit() {
        Activity start = AppDriver.launch();
        start.findViewById(R.id.btnStart).performClick();
        AppDriver.follow(start, MainActivity.class);
        // Back is pressed on the same start screen after Start has been followed, and it still
        // leads to the exit screen.
        start.onBackPressed();
        AppDriver.follow(start, ExitActivity.class);
    }

    @Test
    public void exitShowsItsAdOpensStoreLinksAndClosesTheApp() {
        ExitActivity exit = exit();
        // With the default network, the Google NativeAdView fills linearAdsNative and the MAX
        // container stays empty.
        assertTrue(AppDriver.adIn(exit, R.id.linearAdsNative) instanceof NativeAdView);
        assertNull(AppDriver.adIn(exit, R.id.linearAdsNativeapplovin));

        // Tiles and app names are paired by index; l1 and l3 both point at the same app.
        int[] tiles = {R.id.l1, R.id.l2, R.id.l3, R.id.l4};
        String[] apps = {"appone", "apptwo", "appone", "appthree"};
        for (int i = 0; i < tiles.length; i++) {
            exit.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, unlike peek, so each pass
            // reads the intent its own tile started.
            Intent link = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + apps[i], link.getDataString());
        }

        // Back from the exit screen leads on to ThirdSplashActivity rather than closing the app.
        exit.onBackPressed();
        AppDriver.follow(exit, ThirdSplashActivity.class);

        // The again control is what finishes the exit screen; isFinishing is checked right after
        // the click.
        exit.findViewById(R.id.aginBtn).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitAdFollowsAdNetwork() {
        // The MAX native ad needs only the native unit.
        AdConfig.adNetwork = "applovin";
        AdUnitIds.fullscreenAdUnitId = "";
        ExitActivity exit = exit();
        // The exit screen reads adNetwork, not nativeAdProvider, and puts the MAX view in
        // linearAdsNativeapplovin.
        assertTrue(AppDriver.adIn(exit, R.id.linearAdsNativeapplovin) instanceof MaxNativeAdView);
        assertNull(AppDriver.adIn(exit, R.id.linearAdsNative));

        // With "none", a newly launched exit screen gets no ad in either container.
        AdConfig.adNetwork = "none";
        exit = exit();
        assertNull(AppDriver.adIn(exit, R.id.linearAdsNativeapplovin));
        assertNull(AppDriver.adIn(exit, R.id.linearAdsNative));
    }
}
