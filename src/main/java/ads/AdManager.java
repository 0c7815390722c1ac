/*
 * Loads and shows ads through static state shared by every caller. loadInterstitial passes
 * m2.a_2.b a callback that stores its result in interstitialAd or retries. showInterstitial shows
 * that ad at most once per time gap, then starts the next load, and calls the saved
 * AdDismissListener either at once or later from the m_2 callbacks. showNativeAd and showBannerAd
 * take a prefetched ad from unifiedNativeAd or bannerNativeAd, or request one, then inflate a
 * layout, fill it with populateUnifiedAd or populateBannerAd and make it the only child of the
 * given LinearLayout. Each populate call clears its prefetch field and requests the next ad into
 * it.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentavel.electronicdrumkit.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import d2.d_2;
import d2.f_2;
import d2.g_2;
import d2.m_2;
import d2.n_2;

public class AdManager {

    /**
     * Set only by the load callback and cleared in the load-failure callback and in the m_2
     * callbacks c and e; showInterstitial shows it only when non-null.
     */
    public static m2.a_2 interstitialAd;

    /**
     * Static, so each showInterstitial call replaces it, and the m_2 callbacks of the ad being
     * shown call whichever listener was saved last.
     */
    public static AdDismissListener dismissListener;

    /**
     * Reread from AdConfig on every load, so a changed AdConfig value is used from the next
     * request.
     */
    static String adUnitId;

    public static void loadInterstitial(final Activity activity) {
        adUnitId = AdConfig.adxInterstitialAdUnitId;
        // A new request comes from g_2.a_2().c() each time. The anonymous m2.b_2 overrides a,
        // which is given an n_2 that it logs, and b, which is given the ad; both call super first.
        m2.a_2.b(activity, adUnitId, new g_2.a_2().c(), new m2.b_2() {
            @Override
            public void a(n_2 loadAdError) {
                super.a(loadAdError);

                Log.d("TAG", loadAdError.c());
                interstitialAd = null;
                // Requests again at once with the same activity, with no delay or attempt limit;
                // meanwhile interstitialAd stays null, so showInterstitial calls the listener
                // directly.
                loadInterstitial(activity);
                Log.d("TAG", "onAdFailedToLoad = " + loadAdError.a());
            }

            @Override
            public void b(m2.a_2 ad) {
                super.b(ad);
                interstitialAd = ad;
                Log.i("Admob_full", "onAdLoaded");
                // Both b and c pass true to the listener, so callers cannot tell a dismissed ad
                // from one that failed to show.
                interstitialAd.c(new m_2() {
                    @Override
                    public void b() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        dismissListener.onAdFinished(true);
                    }

                    @Override
                    public void c(d2.a_2 adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Clearing the field keeps showInterstitial from trying this ad again; the
                        // next ad comes from the load that showInterstitial started after showing.
                        interstitialAd = null;
                        dismissListener.onAdFinished(true);
                    }

                    @Override
                    public void e() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });


            }
        });
    }


    /**
     * Every write takes AdConfig.adxNativeAdUnitId, and each request passes it to the f_2.a_2
     * builder right after.
     */
    static String lastAdUnitId;


    /**
     * Binds each asset view to its layout id, fills the views from nativeAd, attaches the ad, then
     * prefetches the next ad into unifiedNativeAd. The layout must hold every listed id with the
     * widget type each cast expects, or the casts or setText calls fail.
     */
    public static void populateUnifiedAd(NativeAd nativeAd,
                                         NativeAdView adView, Activity activity) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Hide each optional asset that the ad does not provide.
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the view's space reserved, so missing text leaves a gap; only the
            // icon uses GONE and collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }
        // Checking i() for null before floatValue() avoids unboxing a missing rating.
        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {

            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // The ad just bound lives on in loadedNativeAd, so this field is cleared; until the
        // request below calls back, showNativeAd finds null and requests its own ad.
        unifiedNativeAd = null;
        lastAdUnitId = AdConfig.adxNativeAdUnitId;
        // The populate methods build their options with q2.b_2.a_2().e(true), while the show
        // methods leave e(true) out.
        f_2.a_2 builder = new f_2.a_2(activity, lastAdUnitId)
                .c(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {

                        Log.e("====", "onNativeAdLoaded: 1");
                        unifiedNativeAd = ad;

                    }
                });
        f_2 adLoader = builder.e(new d_2() {

            @Override
            public void h(n_2 adError) {
                // Load failures are ignored.
            }

        }).g(new q2.b_2.a_2()
                .e(true)
                .a()).a();
        // The listener may fire after this method returns, so unifiedNativeAd fills in
        // asynchronously.
        adLoader.a(new g_2.a_2().c());


    }

    /**
     * One prefetched ad per layout: each populate method fills its own field and each show method
     * consumes it.
     */
    static NativeAd unifiedNativeAd, bannerNativeAd;


    /**
     * Same binding and prefetch as populateUnifiedAd, but only headline, body and call-to-action
     * are filled; icon, price, rating, store and advertiser are bound yet keep the visibility the
     * layout gives them.
     */
    public static void populateBannerAd(NativeAd nativeAd,
                                        NativeAdView adView, Activity activity) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Hide each optional asset that the ad does not provide.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Same consume-and-prefetch step as populateUnifiedAd, here for bannerNativeAd.
        bannerNativeAd = null;
        lastAdUnitId = AdConfig.adxNativeAdUnitId;
        f_2.a_2 builder = new f_2.a_2(activity, lastAdUnitId)
                .c(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {

                        Log.e("====", "onNativeAdLoaded: 1");
                        bannerNativeAd = ad;

                    }
                });
        f_2 adLoader = builder.e(new d_2() {

            @Override
            public void h(n_2 adError) {
                // Load failures are ignored.
            }

        }).g(new q2.b_2.a_2()
                .e(true)
                .a()).a();
        adLoader.a(new g_2.a_2().c());


    }

    /**
     * Holds the view most recently inflated by either show method.
     */
    public static NativeAdView nativeAdView;

    /**
     * The ad currently placed, shared by banner and native placements, so placing either one calls
     * a() on whichever ad was placed last by either method.
     */
    public static NativeAd loadedNativeAd;

    /**
     * Places the prefetched bannerNativeAd at once, or requests an ad and places it in the
     * callback; view and activity are captured by that callback and used when the ad arrives.
     */
    public static void showBannerAd(final LinearLayout view, Activity activity) {
        if (bannerNativeAd == null) {
            f_2.a_2 builder = new f_2.a_2(activity, lastAdUnitId = AdConfig.adxNativeAdUnitId)
                    .c(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            if (loadedNativeAd != null) {
                                loadedNativeAd.a();
                            }
                            loadedNativeAd = ad;
                            nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.ads_nativ_banner_admob, null);
                            // populateBannerAd also starts the next prefetch, so a later
                            // showBannerAd can take the else branch.
                            populateBannerAd(loadedNativeAd, nativeAdView, activity);
                            view.removeAllViews();
                            view.addView(nativeAdView);
                        }

                    });
            // The empty h drops failures, leaving view unchanged when no ad arrives.
            f_2 adLoader = builder.e(new d_2() {
                @Override
                public void h(n_2 adError) {

                }
            }).g(new q2.b_2.a_2()
                    .a()).a();

            adLoader.a(new g_2.a_2().c());
        } else {
            if (loadedNativeAd != null) {
                loadedNativeAd.a();
            }
            // No request is made here; populateBannerAd clears bannerNativeAd and starts the next
            // prefetch.
            loadedNativeAd = bannerNativeAd;
            nativeAdView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ads_nativ_banner_admob, null);
            populateBannerAd(loadedNativeAd, nativeAdView, activity);
            view.removeAllViews();
            view.addView(nativeAdView);
        }
    }

    /**
     * Same flow as showBannerAd, using unifiedNativeAd, the native_ad_unified layout and
     * populateUnifiedAd, which fills every asset.
     */
    public static void showNativeAd(final LinearLayout view, Activity activity) {
        if (unifiedNativeAd == null) {
            f_2.a_2 builder = new f_2.a_2(activity, lastAdUnitId = AdConfig.adxNativeAdUnitId)
                    .c(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            if (loadedNativeAd != null) {
                                loadedNativeAd.a();
                            }
                            loadedNativeAd = ad;
                            nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.native_ad_unified, null);
                            populateUnifiedAd(loadedNativeAd, nativeAdView, activity);
                            view.removeAllViews();
                            view.addView(nativeAdView);
                        }

                    });
            f_2 adLoader = builder.e(new d_2() {
                @Override
                public void h(n_2 adError) {

                }
            }).g(new q2.b_2.a_2()
                    .a()).a();

            adLoader.a(new g_2.a_2().c());
        } else {
            if (loadedNativeAd != null) {
                loadedNativeAd.a();
            }
            loadedNativeAd = unifiedNativeAd;
            nativeAdView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.native_ad_unified, null);
            populateUnifiedAd(loadedNativeAd, nativeAdView, activity);
            view.removeAllViews();
            view.addView(nativeAdView);
        }
    }


    /**
     * Every call in this class passes true: after a dismissed or failed show, when no ad is
     * loaded, and inside the gap.
     */
    public interface AdDismissListener {
        void onAdFinished(boolean finished);
    }


    /**
     * Set whenever the gap check passes, even if no ad was loaded to show.
     */
    public static long lastShownTime;

    /**
     * context must be an Activity, or the casts below throw ClassCastException. The listener runs
     * right away unless an ad is shown, in which case it runs when the ad is dismissed or fails to
     * show.
     */
    public static void showInterstitial(final Context context, final AdDismissListener dismissListener, boolean... forceLoad) {
        Log.d("Utillss", "showads one");

        AdManager.dismissListener = dismissListener;
        // Minimum gap between shows is AdConfig.interstitialGap * 1200 ms; for example 25 gives
        // 30000 ms.
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the gap. lastShownTime
        // starts at 0, so the first call passes once the device has been up longer than the gap.
        if (SystemClock.elapsedRealtime() - lastShownTime >= AdConfig.interstitialGap * 1200) {
            // Stamped before checking interstitialAd, so a call with nothing to show still starts
            // a new gap.
            lastShownTime = SystemClock.elapsedRealtime();

            if (interstitialAd != null) {
                // The listener is not called here; the m_2 callbacks of this ad call it later.
                interstitialAd.e((Activity) context);
            } else {
                dismissListener.onAdFinished(true);
            }
            // Starts a new load on every call that passes the gap, whether or not an ad was shown.
            loadInterstitial((Activity) context);
        } else {

            // Within the gap nothing is shown or loaded; the listener runs at once.
            dismissListener.onAdFinished(true);
        }

    }

}
