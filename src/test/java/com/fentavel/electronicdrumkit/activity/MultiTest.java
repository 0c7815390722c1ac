package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class MultiTest {

    @Before
    public void setUp() {
        AppDriver.resetAds();
    }

    @Test
    public void showsTheNativeAdOfItsProvider() {
        MultiActivity picker = AppDriver.picker();
        // With the settings that resetAds leaves, the Google NativeAdView fills linearAdsNative
        // and linearmulti stays empty.
        assertTrue(AppDriver.adIn(picker, R.id.linearAdsNative) instanceof NativeAdView);
        assertNull(AppDriver.adIn(picker, R.id.linearmulti));

        // The MAX native ad needs only the native unit.
        AdConfig.nativeAdProvider = "applovin";
        AdUnitIds.fullscreenAdUnitId = "";
        // A new picker is built so that it opens with the changed provider.
        picker = AppDriver.picker();
        // Now the MAX view goes into linearmulti and the Google container stays empty, so each
        // provider has its own container.
        assertTrue(AppDriver.adIn(picker, R.id.linearmulti) instanceof MaxNativeAdView);
        assertNull(AppDriver.adIn(picker, R.id.linearAdsNative));

        // With "none", neither container receives an ad view.
        AdConfig.nativeAdProvider = "none";
        picker = AppDriver.picker();
        assertNull(AppDriver.adIn(picker, R.id.linearmulti));
        assertNull(AppDriver.adIn(picker, R.id.linearAdsNative));
    }

    @Test
    public void eachDrumOpensItsKitAndBackOpensHome() {
        MultiActivity picker = AppDriver.picker();
        AppDriver.open(picker, R.id.drum001, 0, BasicActivity.class);
        AppDriver.open(picker, R.id.drum003, 0, DoubleActivity.class);
        AppDriver.open(picker, R.id.drum004, 0, ElectroniDrumActivity.class);
        // The Unity kits open after the 3 s loader and the ad.
        picker.findViewById(R.id.drum002).performClick();
        // Nothing has started after 2 s, and the kit has started after one more second, so the
        // start must fall between 2 s and 3 s; idling all 3 s at once would not catch a start that
        // came too early.
        AppDriver.idle(2);
        assertNull(shadowOf(picker).peekNextStartedActivity());
        AppDriver.idle(1);
        AppDriver.follow(picker, ConsertActivity.class);
        // drum006, the other kit behind the loader, is opened through the same 3 s wait that
        // KitsTest uses.
        AppDriver.open(picker, R.id.drum006, 3, AfricanActivity.class);

        // Back on the picker starts home, not the start screen.
        picker.onBackPressed();
        AppDriver.follow(picker, MainActivity.class);
    }

    /**
     * The two arrays are paired by index (drum i opens kit i), so they must keep the same length
     * and order.
     */
    private static final int[] INTERSTITIAL_DRUMS = {R.id.drum001, R.id.drum003, R.id.drum004};
    private static final Class<?>[] INTERSTITIAL_KITS = {BasicActivity.class, DoubleActivity.class, ElectroniDrumActivity.class};

    @Test
    public void interstitialKitsOpenAfterTheMaxAd() {
        AdConfig.nativeAdProvider = AdConfig.interstitialAdProvider = "applovin";
        // The MAX interstitial needs only the full-screen unit.
        AdUnitIds.nativeAdUnitId = "";
        MultiActivity picker = AppDriver.picker();
        for (int i = 0; i < INTERSTITIAL_DRUMS.length; i++) {
            picker.findViewById(INTERSTITIAL_DRUMS[i]).performClick();
            // loaderDialog is a static field read straight after the click, so the loader must be
            // on screen before any ad callback runs.
            assertTrue(MultiActivity.loaderDialog.isShowing());
            AppDriver.untilClosed(MultiActivity.loaderDialog);
            assertNull(shadowOf(picker).peekNextStartedActivity());
            // Lets the posted ad callbacks run; the kit must be started once onAdHidden has been
            // delivered.
            AppDriver.idle(0);
            // asSubclass narrows the array's Class<?> to the Activity type that follow takes, and
            // it would throw if an entry were not an Activity.
            AppDriver.follow(picker, INTERSTITIAL_KITS[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void interstitialKitsOpenAfterAFailedMaxLoadAndAtOnceOffline() {
        AdConfig.nativeAdProvider = AdConfig.interstitialAdProvider = "applovin";
        AdUnitIds.fullscreenAdUnitId = "";
        MultiActivity picker = AppDriver.picker();
        for (int i = 0; i < INTERSTITIAL_DRUMS.length; i++) {
            picker.findViewById(INTERSTITIAL_DRUMS[i]).performClick();
            // Once that posted failure has run, the loader must be gone and the kit must open
            // without any ad.
            AppDriver.idle(0);
            assertFalse(MultiActivity.loaderDialog.isShowing());
            AppDriver.follow(picker, INTERSTITIAL_KITS[i].asSubclass(android.app.Activity.class));
        }

        // Offline, drum003 must start its kit straight from the click, with no idling in between.
        AppDriver.offline(picker);
        picker.findViewById(R.id.drum003).performClick();
        AppDriver.follow(picker, DoubleActivity.class);
    }
}
