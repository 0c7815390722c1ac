/*
 * Main menu of the drum-kit app, run entirely from onCreate. It fills an ad slot with either an
 * AdManager banner or an AppLovin native ad, as AdConfig.nativeAdProvider selects, preloads a
 * Unity interstitial, and asks Play for an in-app review. Three tiles navigate: one waits three
 * seconds and shows the Unity ad before ElectricActivity, one routes through the configured
 * interstitial provider before LudwigActivity when online, and one opens MultiActivity directly.
 * The native loader and its current ad are kept in fields until onDestroy, while the AppLovin
 * interstitial and its loader dialog sit in static fields shared by showLoaderAndInterstitial and
 * its listener.
 */
package com.fentavel.electronicdrumkit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdConfig;
import ads.AdManager;
import ads.AdUnitIds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fentavel.electronicdrumkit.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class MainActivity extends AppCompatActivity {

    /**
     * Tiles bound in onCreate: ivEle leads to ElectricActivity after a Unity ad, ivLud to
     * LudwigActivity after an interstitial, ivMulti straight to MultiActivity.
     */
    ImageView eleImage,multiImage,ludoImage;
    /**
     * The same placement is preloaded by loadUnityAd and shown by the ivEle handler, so both calls
     * refer to one ad.
     */
    private String unityPlacementId = "Interstitial_Android";
    /**
     * Static and replaced on every showLoaderAndInterstitial call; the listener reads it back
     * through this field, so it checks whichever instance was created last.
     */
    public static MaxInterstitialAd interstitialAd;
    /**
     * Set to 0 each time an AppLovin interstitial finishes loading.
     */
    public static int adCounter;
    /**
     * Shared with the interstitial listener, which dismisses it on load, load failure, display
     * failure and hide; the ivEle handler uses its own local dialog instead.
     */
    public static Dialog loaderDialog;
    private ImageView banner1View, banner2View, banner3View, banner4View;
    private Animation blinkAnimation;
    /**
     * Kept together with nativeAd so a newly loaded ad can destroy the previous one and onDestroy
     * can release both.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;


    /**
     * Creates an AppLovin native loader for the ads frame and requests one ad; on success the
     * delivered view replaces everything in the frame. Called from onCreate only when the native
     * provider is "applovin".
     */
    private void loadNativeAd() {
        FrameLayout adContainer = findViewById(R.id.ads);
        nativeAdLoader = new MaxNativeAdLoader(AdUnitIds.nativeAdUnitId, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad to prevent memory leak
                nativeAd = ad;

                // Add ad view to view
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // A failed native load changes nothing and no retry is made here.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        // Load a native ad
        nativeAdLoader.loadAd();
    }

    /**
     * Called from onCreate and again after each completed Unity show, so the placement is refilled
     * for the next tap on ivEle.
     */
    public void loadUnityAd() {
        UnityAds.load(unityPlacementId, unityLoadListener);
    }

    /**
     * Load results are ignored; the ivEle handler calls show after its fixed delay, and an
     * unfilled placement ends in the show listener's failure path.
     */
    private IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Ad loaded successfully, you can now show the ad
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Ad failed to load
        }
    };

    /**
     * Requests a review token from Play and, only if that succeeds, launches the review flow over
     * this activity. Both steps are asynchronous tasks whose failures reach empty listeners, so
     * the menu behaves the same whether or not a review appears. The catch covers only exceptions
     * thrown synchronously while creating the manager or starting the request.
     */
    public void requestInAppReview() {
    try {
        final ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // An unsuccessful token request stops here and launches nothing.
                if (!task.isSuccessful()) {
                    // In case of error
                    return;
                }

                // Success
                ReviewInfo reviewInfo = task.getResult();
                // The token from the first task is handed straight to launchReviewFlow; its
                // failure arrives at the listener below rather than as an exception.
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // In case of error
                    }
                });
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // In case of done
                    }
                });
            }
        });
        request.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // In case of error
            }
        });
    } catch (ActivityNotFoundException anfe) {
        anfe.printStackTrace();
    }
}

    /**
     * Completion and failure both open ElectricActivity, so the ivEle tile leads there whether or
     * not an ad was shown; only a completed show reloads the placement.
     */
    private IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String placementId) {
            // Ad started
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Reloading before navigating means a fresh ad is requested while the user is on the
            // next screen.
            loadUnityAd();
            // Ad completed
            startActivity(new Intent(MainActivity.this, ElectricActivity.class));
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Ad failed to show
            startActivity(new Intent(MainActivity.this, ElectricActivity.class));

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            // Ad clicked
        }
    };

    // Método para mostrar el loader y el interstitial
    public void showLoaderAndInterstitial(final Activity activity) {
        // Mostrar el loader
        loaderDialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView, so the title is removed first;
        // the dialog is then made non-cancelable and transparent, and only listener callbacks can
        // close it.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setCancelable(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setContentView(R.layout.process_loader);
        loaderDialog.show(); // Mostrar el diálogo

        // Inicializar el interstitial
        interstitialAd = new MaxInterstitialAd(AdUnitIds.fullscreenAdUnitId, activity);
        // The listener is attached before loadAd so no callback can be missed; a new interstitial
        // is built and loaded on every call.
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Si el anuncio se carga, mostrarlo
                adCounter = 0;
                // Navigation is not done here; LudwigActivity opens from onAdHidden once the user
                // closes the displayed ad.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                // Ocultar el loader después de que el anuncio se cargue
                loaderDialog.dismiss();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Dismissing before navigating keeps the loader from staying over this menu when
                // the user comes back to it.
                loaderDialog.dismiss(); // Ocultar el loader en caso de error
                startActivity(new Intent(MainActivity.this, LudwigActivity.class));
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                loaderDialog.dismiss(); // Asegurarse de ocultar el loader
                // LudwigActivity opens from here, onAdHidden or onAdLoadFailed, that is, after the
                // ad could not be loaded or displayed, or has closed.
                startActivity(new Intent(MainActivity.this, LudwigActivity.class)); // Navegar si falla la visualización

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // The loader was already dismissed in onAdLoaded; calling dismiss again on a
                // closed Dialog has no effect.
                loaderDialog.dismiss(); // Ocultar el loader después de mostrar el anuncio
                startActivity(new Intent(MainActivity.this, LudwigActivity.class));

            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
            }
        });

        // Cargar el anuncio
        interstitialAd.loadAd();
    }

    @SuppressLint("WrongConstant")
public boolean isNetworkConnected() {
    // VERIFICA SI HAY CONEXIÓN A INTERNET
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // Any active network counts as connected; reachability of the internet is not tested.
    return connectivityManager.getActiveNetworkInfo() != null;
}

    @Override
    public void onBackPressed() {
        // Starts ThirdSplashActivity instead of calling super, and this activity is not finished,
        // so it stays on the back stack underneath.
        startActivity(new Intent(MainActivity.this, ThirdSplashActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The current ad is destroyed before its loader; both steps are skipped when the native
        // provider was not "applovin" and no loader was created.
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Provider strings are matched exactly; a value other than "adx" or "applovin" leaves the
        // ad slot as laid out.
        if (AdConfig.nativeAdProvider.equals("adx")) {
            LinearLayout adContainer = findViewById(R.id.linearAdsNative); // Contenedor donde cargarás el anuncio
            AdManager.showBannerAd(adContainer, this);
        } else if (AdConfig.nativeAdProvider.equals("applovin")) {
            loadNativeAd();
        }
        // The Unity ad is preloaded here, ahead of any tap on the ivEle tile.
        loadUnityAd();
        requestInAppReview();
        eleImage = findViewById(R.id.ivEle);
        ludoImage = findViewById(R.id.ivLud);
        multiImage = findViewById(R.id.ivMulti);
        eleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local dialog hides the static loaderDialog field and is independent of it;
                // it keeps the default title and background.
                final Dialog loaderDialog = new Dialog(MainActivity.this);
                loaderDialog.setContentView(R.layout.process_loader);
                loaderDialog.setCancelable(false);
                loaderDialog.show();

                // Handler para quitar el loader depues de 3 segundos antes de navegar a la siguiente actividad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaderDialog.dismiss(); // Cierra el loader despues de 3 segundos

                        // Navigation to ElectricActivity happens in unityShowListener, on either
                        // completion or failure.
                        UnityAds.show(MainActivity.this, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
                    }
                }, 3000); // 3000 milisegundos = 3 segundos


            }
        });

        // Offline taps open LudwigActivity immediately; online, adx navigates from onAdFinished
        // and applovin from the interstitial listener, while any other provider value opens
        // nothing.
        ludoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verificar si hay conexión a Internet
                if (isNetworkConnected()) {
                    // Verificar qué proveedor está configurado
                    if (AdConfig.interstitialAdProvider.equals("adx")) {
                        // Mostrar el intersticial de adx
                        AdManager.showInterstitial(MainActivity.this, new AdManager.AdDismissListener() {
                            @Override
                            public void onAdFinished(boolean isBacktoActivity) {
                                startActivity(new Intent(MainActivity.this, LudwigActivity.class));
                            }
                        });
                    } else if (AdConfig.interstitialAdProvider.equals("applovin")) {
                        // Mostrar el intersticial de AppLovin
                        showLoaderAndInterstitial(MainActivity.this); // Mostrar el loader y el intersticial de AppLovin
                    }
                } else {
                    // Si no hay conexión a Internet, navegar directamente a la siguiente actividad
                    startActivity(new Intent(MainActivity.this, LudwigActivity.class));
                }
            }
        });


        multiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MultiActivity.class));
            }
        });


        // One Animation object is set on img1, img3 and img4; img2 gets none.
        blinkAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.blin);
        banner1View = findViewById(R.id.img1);
        banner1View.setAnimation(blinkAnimation);
        banner2View = findViewById(R.id.img2);
        banner3View = findViewById(R.id.img3);
        banner3View.setAnimation(blinkAnimation);
        banner4View = findViewById(R.id.img4);
        banner4View.setAnimation(blinkAnimation);
        // Each banner fires an ACTION_VIEW intent for a fixed URI; banners 2 to 4 share one
        // address.
        banner1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp")));
            }
        });
        banner2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://offers.example")));
            }
        });
        banner3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://offers.example")));
            }
        });
        banner4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://offers.example")));
            }
        });

    }
}
