/*
 * Drives AdManager's interstitial, native and banner paths under Robolectric, with AdConfig's
 * values as the unit ids. AdManager keeps its ads and last show time in statics, so setUp clears
 * them and tearDown restores the config each test changes. Ad loads finish as main-looper tasks.
 * Tests therefore call idle, or runOneTask for a single step, at chosen points to observe state
 * before and after a load completes. The interstitial tests count listener calls in finished, and
 * the native tests read the populated views back by id.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentavel.electronicdrumkit.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Robolectric supplies the Android framework, so activities, views and the main looper all run on
 * the local JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** An ad with every optional asset. */
    private static final NativeAd FULL = new NativeAd() {
        // Every asset string is different, so each text assertion below shows exactly which asset
        // landed in which view.
        @Override public String b() { return "Advertiser"; }
        @Override public String c() { return "Body"; }
        @Override public String d() { return "Install"; }
        @Override public String e() { return "Headline"; }
        @Override public Image f() {
            return new Image() {
                @Override public Drawable a() { return new ColorDrawable(Color.RED); }
            };
        }
        @Override public String g() { return "$1"; }
        @Override public Double i() { return 4.5; }
        @Override public String j() { return "Store"; }
    };

    /**
     * These three values are captured when each test instance is created, before any test changes
     * AdConfig, so tearDown can restore them.
     */
    private final String interstitialUnit = AdConfig.adxInterstitialAdUnitId;
    private final String nativeUnit = AdConfig.adxNativeAdUnitId;
    private final int gap = AdConfig.interstitialGap;
    private Activity activity;
    private int finished;
    /**
     * Counts completions only; the argument passed to onAdDismissed is ignored.
     */
    private final AdManager.AdDismissListener listener = done -> finished++;

    @Before
    public void setUp() {
        // A fresh activity per test, fully set up, to host loads and inflate ad views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These statics outlive a test, so without this reset an ad or timestamp left by one test
        // would change the outcome of the next.
        AdManager.interstitialAd = null;
        AdManager.lastShownTime = 0;
        AdManager.unifiedNativeAd = AdManager.bannerNativeAd = null;
    }

    @After
    public void tearDown() {
        AdConfig.adxInterstitialAdUnitId = interstitialUnit;
        AdConfig.adxNativeAdUnitId = nativeUnit;
        AdConfig.interstitialGap = gap;
    }

    /**
     * Runs every main-looper task that is due now, which is where pending ad loads and dismissals
     * complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pastTheGap() {
        // Advances the clock by the whole gap. With the default 25 that is 25 × 1200 = 30000 ms,
        // and the long literal keeps the product in long arithmetic.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfig.interstitialGap * 1200L));
    }

    /**
     * Loads an interstitial and waits for it, failing the test at once if no ad arrives.
     */
    private m2.a_2 loaded() {
        AdManager.loadInterstitial(activity);
        idle();
        assertNotNull(AdManager.interstitialAd);
        return AdManager.interstitialAd;
    }

    /**
     * Set 1000 ms ago, the last show is well inside the 30000 ms gap, so the call must skip the
     * ad.
     */
    @Test
    public void insideTheGapTheListenerRunsAtOnceAndNothingIsShown() {
        m2.a_2 ad = loaded();
        AdManager.lastShownTime = SystemClock.elapsedRealtime() - 1000;
        AdManager.showInterstitial(activity, listener);
        // The listener has already run synchronously, before any looper task.
        assertEquals(1, finished);
        idle();
        assertEquals(1, finished);
        // The skipped ad is kept for a later show, not dropped or replaced.
        assertSame(ad, AdManager.interstitialAd);
    }

    @Test
    public void pastTheGapTheLoadedAdShowsAndTheListenerRunsOnDismiss() {
        m2.a_2 ad = loaded();
        pastTheGap();
        AdManager.showInterstitial(activity, listener);
        // With an ad to show, the listener waits for the dismissal instead of running at once.
        assertEquals(0, finished);
        idle();
        assertEquals(1, finished);
        // The shown ad is dropped and the next one loaded.
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(ad, AdManager.interstitialAd);
    }

    /**
     * The listener must run once for each call, whether that call showed the ad or found it
     * already taken.
     */
    @Test
    public void anAdThatFailsToShowStillRunsTheListener() {
        // With no gap, a second call comes before the first show is done and finds the same ad,
        // which shows only once.
        AdConfig.interstitialGap = 0;
        loaded();
        AdManager.showInterstitial(activity, listener);
        AdManager.showInterstitial(activity, listener);
        idle();
        assertEquals(2, finished);
    }

    /**
     * With nothing loaded, a call past the gap still stamps the time and starts a load; the test
     * reads both effects.
     */
    @Test
    public void aMissStampsTheTimeAndStartsALoad() {
        pastTheGap();
        AdManager.showInterstitial(activity, listener);
        assertEquals(1, finished);
        // The stamp equals the current clock exactly, because Robolectric's clock only moves when
        // the test advances it.
        assertEquals(SystemClock.elapsedRealtime(), AdManager.lastShownTime);
        idle();
        m2.a_2 ad = AdManager.interstitialAd;
        assertNotNull(ad);
        // The stamp starts a new gap, inside which the loaded ad waits.
        AdManager.showInterstitial(activity, listener);
        assertEquals(2, finished);
        assertSame(ad, AdManager.interstitialAd);
    }

    @Test
    public void aFailedLoadClearsTheAdAndLoadsAgain() {
        // A successful load first, so the test can see the failure clear an existing ad.
        loaded();
        AdConfig.adxInterstitialAdUnitId = "";
        AdManager.loadInterstitial(activity);
        // Runs only the first queued task, so the test sees the cleared ad before the follow-up
        // load that the failure queues can complete.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(AdManager.interstitialAd);
        AdConfig.adxInterstitialAdUnitId = interstitialUnit;
        // With the unit restored, the queued retry now succeeds.
        idle();
        assertNotNull(AdManager.interstitialAd);
    }

    private NativeAdView adView() {
        // Inflated with no parent, so each call returns a detached view that the tests populate
        // and inspect directly.
        return (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_unified, null);
    }

    private static String text(NativeAdView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void missingOptionalAssetsAreHiddenAndGivenOnesShown() {
        NativeAdView blank = adView();
        // An ad with no assets. The icon goes GONE and frees its space, while the other optional
        // views go INVISIBLE and keep theirs.
        AdManager.populateUnifiedAd(new NativeAd(), blank, activity);
        assertEquals(View.GONE, blank.getIconView().getVisibility());
        for (View asset : new View[]{blank.getBodyView(), blank.getCallToActionView(), blank.getPriceView(),
                blank.getStoreView(), blank.getStarRatingView(), blank.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, asset.getVisibility());
        }

        NativeAdView full = adView();
        // The fully populated ad must turn every optional view visible and fill each with its own
        // value.
        AdManager.populateUnifiedAd(FULL, full, activity);
        for (View asset : new View[]{full.getBodyView(), full.getCallToActionView(), full.getIconView(),
                full.getPriceView(), full.getStoreView(), full.getStarRatingView(), full.getAdvertiserView()}) {
            assertEquals(View.VISIBLE, asset.getVisibility());
        }
        assertEquals("Headline", text(full, R.id.ad_headline));
        assertEquals("Body", text(full, R.id.ad_body));
        assertEquals("Install", text(full, R.id.ad_call_to_action));
        assertEquals("$1", text(full, R.id.ad_price));
        assertEquals("Store", text(full, R.id.ad_store));
        assertEquals("Advertiser", text(full, R.id.ad_advertiser));
        // The asset's Double 4.5 reaches the RatingBar as 4.5f, and the zero delta demands an
        // exact match.
        assertEquals(4.5f, ((RatingBar) full.getStarRatingView()).getRating(), 0f);
        assertNotNull(((ImageView) full.getIconView()).getDrawable());

        NativeAdView banner = adView();
        // The banner path hides the body and call to action when those assets are absent.
        AdManager.populateBannerAd(new NativeAd(), banner, activity);
        assertEquals(View.INVISIBLE, banner.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, banner.getCallToActionView().getVisibility());
        // The same view is populated again with the full ad, which shows the banner path makes a
        // hidden view visible once more.
        AdManager.populateBannerAd(FULL, banner, activity);
        assertEquals("Body", text(banner, R.id.ad_body));
        assertEquals(View.VISIBLE, banner.getBodyView().getVisibility());
        assertEquals("Install", text(banner, R.id.ad_call_to_action));
    }

    @Test
    public void theNextShowUsesThePreloadedAd() {
        LinearLayout container = new LinearLayout(activity);
        AdManager.unifiedNativeAd = FULL;
        AdManager.showNativeAd(container, activity);
        assertEquals("Headline", text((NativeAdView) container.getChildAt(0), R.id.ad_headline));
        // The show consumes the preloaded ad, setting the static to null before the replacement
        // has loaded.
        assertNull(AdManager.unifiedNativeAd);
        idle();
        // Once the looper runs, the follow-up load has refilled the slot for the next show.
        assertNotNull(AdManager.unifiedNativeAd);

        AdManager.bannerNativeAd = FULL;
        AdManager.showBannerAd(container, activity);
        // The container still holds one child, so the banner replaced the native view rather than
        // being added after it.
        assertEquals(1, container.getChildCount());
        assertEquals("Headline", text((NativeAdView) container.getChildAt(0), R.id.ad_headline));
        assertNull(AdManager.bannerNativeAd);
        idle();
        assertNotNull(AdManager.bannerNativeAd);
    }

    @Test
    public void withNothingPreloadedAShowLoadsAndAFailedLoadLeavesTheContainerAsItWas() {
        LinearLayout container = new LinearLayout(activity);
        AdManager.showBannerAd(container, activity);
        // With nothing preloaded, the show adds nothing until the load it starts has completed.
        assertEquals(0, container.getChildCount());
        idle();
        View shown = container.getChildAt(0);
        assertNotNull(shown);

        // Here the test expects the load to fail; the assertions that follow check only that the
        // container is untouched.
        AdConfig.adxNativeAdUnitId = "";
        AdManager.bannerNativeAd = null;
        AdManager.showBannerAd(container, activity);
        idle();
        assertEquals(1, container.getChildCount());
        // The failed load leaves the earlier view in place; it neither removes nor replaces it.
        assertSame(shown, container.getChildAt(0));
    }
}
