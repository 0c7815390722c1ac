/*
 * Checks what the home screen does for each ad provider and how its kit buttons and banners
 * navigate. Each test starts from resetAds and reaches home through the launcher, then changes
 * AdConfig or AdUnitIds to choose the ad path. Clock steps via AppDriver.idle decide when a loader
 * closes, when the interstitial gap has passed and when an ad's dismissal runs. The next started
 * intent then shows which screen opened.
 */
package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fentavel.electronicdrumkit.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfig;
import ads.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppDriver.resetAds();
    }

    @Test
    public void showsTheNativeAdOfItsProvider() {
        MainActivity home = AppDriver.home();
        // The adx native ad goes into linearAdsNative, and the ads container stays empty.
        assertTrue(AppDriver.adIn(home, R.id.linearAdsNative) instanceof NativeAdView);
        assertNull(AppDriver.adIn(home, R.id.ads));

        // The MAX native ad needs only the native unit.
        AdConfig.nativeAdProvider = "applovin";
        AdUnitIds.fullscreenAdUnitId = "";
        home = AppDriver.home();
        // The MAX ad goes into the other container, ads, and linearAdsNative stays empty.
        assertTrue(AppDriver.adIn(home, R.id.ads) instanceof MaxNativeAdView);
        assertNull(AppDriver.adIn(home, R.id.linearAdsNative));

        // An unknown provider leaves both containers empty.
        AdConfig.nativeAdProvider = "none";
        home = AppDriver.home();
        assertNull(AppDriver.adIn(home, R.id.ads));
        assertNull(AppDriver.adIn(home, R.id.linearAdsNative));
    }

    @Test
    public void electricOpensAfterTheLoaderAndTheUnityAd() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.ivEle).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // At two seconds the loader is still up and nothing has started.
        AppDriver.idle(2);
        assertNull(shadowOf(home).peekNextStartedActivity());
        // By the third second the loader has closed and the Electric screen has been started.
        AppDriver.idle(1);
        assertFalse(loader.isShowing());
        AppDriver.follow(home, ElectricActivity.class);
    }

    @Test
    public void ludwigOpensThroughTheInterstitialOfItsProvider() {
        MainActivity home = AppDriver.home();
        // Past the gap with no ad loaded yet: the kit opens at once, and a load starts.
        AppDriver.idle(31);
        AppDriver.open(home, R.id.ivLud, 0, LudwigActivity.class);
        // Past the gap again: the loaded ad shows first, and the kit opens when it closes.
        AppDriver.idle(31);
        home.findViewById(R.id.ivLud).performClick();
        // Here the ad is showing, so the kit hasn't started yet.
        assertNull(shadowOf(home).peekNextStartedActivity());
        // A zero wait runs the due dismissal, which then starts the kit.
        AppDriver.idle(0);
        AppDriver.follow(home, LudwigActivity.class);

        // The MAX interstitial needs only the full-screen unit: it loads and shows, and the kit
        // opens when it closes.
        AdConfig.interstitialAdProvider = "applovin";
        AdUnitIds.nativeAdUnitId = "";
        home.findViewById(R.id.ivLud).performClick();
        // loaderDialog is a static on MainActivity, so its state can be read without a reference
        // to the screen.
        assertTrue(MainActivity.loaderDialog.isShowing());
        AppDriver.untilClosed(MainActivity.loaderDialog);
        assertNull(shadowOf(home).peekNextStartedActivity());
        AppDriver.idle(0);
        AppDriver.follow(home, LudwigActivity.class);
    }

    @Test
    public void ludwigOpensAfterAFailedMaxLoadAndAtOnceOffline() {
        AdConfig.interstitialAdProvider = "applovin";
        AdUnitIds.fullscreenAdUnitId = "";
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.ivLud).performClick();
        AppDriver.idle(0);
        // The failed load has already closed the loader after one pass of the looper.
        assertFalse(MainActivity.loaderDialog.isShowing());
        AppDriver.follow(home, LudwigActivity.class);

        AppDriver.offline(home);
        home.findViewById(R.id.ivLud).performClick();
        // Offline, the kit starts straight away, with no wait or looper run.
        AppDriver.follow(home, LudwigActivity.class);
    }

    @Test
    public void multiBannersAndBack() {
        MainActivity home = AppDriver.home();
        AppDriver.open(home, R.id.ivMulti, 0, MultiActivity.class);

        // The banners are clicked in order, and links lists the link each one is expected to open.
        int[] banners = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        String offers = "http://offers.example";
        String[] links = {"https://play.google.com/store/apps/details?id=com.example.promoapp", offers, offers, offers};
        // The animation running on the first banner serves as the reference for the others.
        Animation blink = home.findViewById(R.id.img1).getAnimation();
        assertNotNull(blink);
        for (int i = 0; i < banners.length; i++) {
            View banner = home.findViewById(banners[i]);
            // The second banner is the only one with no animation; the others share the same
            // instance.
            assertSame(i == 1 ? null : blink, banner.getAnimation());
            banner.performClick();
            // Each banner tap starts an ACTION_VIEW intent carrying its link as data.
            Intent link = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i], link.getDataString());
        }

        // Back from home starts the start screen again.
        home.onBackPressed();
        AppDriver.follow(home, ThirdSplashActivity.class);
    }
}
