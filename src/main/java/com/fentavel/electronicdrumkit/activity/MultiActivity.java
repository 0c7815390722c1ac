package com.fentavel.electronicdrumkit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fentavel.electronicdrumkit.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.AdConfig;
import ads.AdManager;
import ads.AdUnitIds;

/**
 * Drum picker where every drum view routes to onClick. drum001, drum003 and drum004 show an
 * interstitial before BasicActivity, DoubleActivity and ElectroniDrumActivity. drum002 and drum006
 * show the Unity placement before ConsertActivity and AfricanActivity.
 */
public class MultiActivity extends AppCompatActivity implements View.OnClickListener {
    private String unityPlacementId = "Interstitial_Android";
    /**
     * Shared by showInterstitialForBasic, showInterstitialForDouble and
     * showInterstitialForElectroni. Each call replaces it, and every listener reads this field, so
     * it always refers to the latest ad. These fields are distinct from MainActivity's fields of
     * the same names.
     */
    public static MaxInterstitialAd interstitialAd;
    public static int adCounter;
    public static Dialog loaderDialog;
    ImageView drum001View;
    ImageView drum002View;
    ImageView drum003View;
    ImageView drum004View;
    ImageView drum006View;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    /**
     * Must run after setContentView, since findViewById finds nothing before the layout is set.
     */
    private void bindDrumViews() {
        drum001View = findViewById(R.id.drum001);
        drum001View.setOnClickListener(this);
        drum002View = findViewById(R.id.drum002);
        drum002View.setOnClickListener(this);
        drum003View = findViewById(R.id.drum003);
        drum003View.setOnClickListener(this);
        drum004View = findViewById(R.id.drum004);
        drum004View.setOnClickListener(this);
        drum006View = findViewById(R.id.drum006);
        drum006View.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
public boolean isNetworkConnected() {
    // VERIFICA SI HAY CONEXIÓN A INTERNET
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns true whenever Android reports an active network, even if that network has no real
    // internet access.
    return connectivityManager.getActiveNetworkInfo() != null;
}
    /**
     * Same flow as MainActivity's native ad, but it fills R.id.linearmulti, which has to be a
     * FrameLayout in activity_multi.
     */
    private void loadNativeAd() {
        FrameLayout adContainer = findViewById(R.id.linearmulti);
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
                // Clearing the container first means a repeated load replaces the old view instead
                // of adding a second one.
                adContainer.addView(nativeAdView);
            }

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

    @Override
    public void onBackPressed() {
        // Back starts a new MainActivity instead of finishing. super is not called, so this
        // activity stays on the back stack.
        startActivity(new Intent(MultiActivity.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    /**
     * Preloads the placement that drum002 and drum006 show. It is called in onCreate and again
     * after each completed show.
     */
    public void loadUnityAd() {
        UnityAds.load(unityPlacementId, unityLoadListener);
    }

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
     * Used only by drum002. Completion and failure both open ConsertActivity, so the tap always
     * ends there.
     */
    private IUnityAdsShowListener consertShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String placementId) {
            // Ad started
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // The placement is reloaded before navigating so the next tap has an ad ready. The
            // failure path navigates without reloading.
            loadUnityAd();
            // Ad completed
            startActivity(new Intent(MultiActivity.this, ConsertActivity.class));
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Ad failed to show
            startActivity(new Intent(MultiActivity.this, ConsertActivity.class));

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            // Ad clicked
        }
    };

    // Método para mostrar el loader y el interstitial
    public void showInterstitialForBasic(final Activity activity) {
        // Mostrar el loader
        loaderDialog = new Dialog(activity);
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling disabled, only the listener callbacks below can close the loader.
        loaderDialog.setCancelable(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setContentView(R.layout.process_loader);
        loaderDialog.show(); // Mostrar el diálogo

        // Inicializar el interstitial
        interstitialAd = new MaxInterstitialAd(AdUnitIds.fullscreenAdUnitId, activity);
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Si el anuncio se carga, mostrarlo
                adCounter = 0;
                // isReady guards an ad that loaded but cannot be shown; the loader is dismissed in
                // either case.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                // Ocultar el loader después de que el anuncio se cargue
                loaderDialog.dismiss();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                loaderDialog.dismiss(); // Ocultar el loader en caso de error
                startActivity(new Intent(MultiActivity.this, BasicActivity.class));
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
                // BasicActivity opens from here, onAdHidden or onAdLoadFailed, after the ad could
                // not be loaded or displayed, or has closed.
                startActivity(new Intent(MultiActivity.this, BasicActivity.class)); // Navegar si falla la visualización

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                loaderDialog.dismiss(); // Ocultar el loader después de mostrar el anuncio
                startActivity(new Intent(MultiActivity.this, BasicActivity.class));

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

    // Método para mostrar el loader y el interstitial
    public void showInterstitialForDouble(final Activity activity) {
        // Mostrar el loader
        loaderDialog = new Dialog(activity);
        // Same loader setup as showInterstitialForBasic; features must be requested before
        // setContentView.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setCancelable(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setContentView(R.layout.process_loader);
        loaderDialog.show(); // Mostrar el diálogo

        // Inicializar el interstitial
        interstitialAd = new MaxInterstitialAd(AdUnitIds.fullscreenAdUnitId, activity);
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Si el anuncio se carga, mostrarlo
                adCounter = 0;
                // The loader is dismissed whether or not the ad is ready to show.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                // Ocultar el loader después de que el anuncio se cargue
                loaderDialog.dismiss();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                loaderDialog.dismiss(); // Ocultar el loader en caso de error
                startActivity(new Intent(MultiActivity.this, DoubleActivity.class));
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
                // DoubleActivity opens from here, onAdHidden or onAdLoadFailed.
                startActivity(new Intent(MultiActivity.this, DoubleActivity.class)); // Navegar si falla la visualización

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                loaderDialog.dismiss(); // Ocultar el loader después de mostrar el anuncio
                startActivity(new Intent(MultiActivity.this, DoubleActivity.class));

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

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Any view without a case falls to default and does nothing.
        switch (v.getId()) {
            case R.id.drum001:
                if (isNetworkConnected()) {
                    // When online with a provider value other than "adx" or "applovin", this tap
                    // neither shows an ad nor navigates.
                    if (AdConfig.nativeAdProvider.equals("adx")) {
                        AdManager.showInterstitial(MultiActivity.this, new AdManager.AdDismissListener() {
                            @Override
                            public void onAdFinished(boolean isBacktoActivity) {
                                startActivity(new Intent(MultiActivity.this, BasicActivity.class));
                            }
                        });
                    } else if (AdConfig.nativeAdProvider.equals("applovin")) {
                        // Mostrar el intersticial de AppLovin
                        showInterstitialForBasic(MultiActivity.this); // Mostrar el loader y el intersticial de AppLovin

                    }
                } else {
                    // Si no hay conexión a Internet, navegar directamente a la siguiente actividad
                    startActivity(new Intent(MultiActivity.this, BasicActivity.class));
                }

                break;
            case R.id.drum002:
                // This final local shadows the static loaderDialog within this case. The
                // interstitial methods never touch it, and only the delayed runnable closes it.
                final Dialog loaderDialog = new Dialog(MultiActivity.this);
                loaderDialog.setContentView(R.layout.process_loader);
                loaderDialog.setCancelable(false);
                loaderDialog.show();

                // Handler para quitar el loader depues de 3 segundos antes de navegar a la siguiente actividad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaderDialog.dismiss(); // Cierra el loader despues de 3 segundos

                        // Runs 3000 ms after the tap whether or not the placement has loaded.
                        // consertShowListener navigates on both completion and failure.
                        UnityAds.show(MultiActivity.this, unityPlacementId, new UnityAdsShowOptions(), consertShowListener);
                    }
                }, 3000); // 3000 milisegundos = 3 segundos

                break;
            case R.id.drum003:
                if (isNetworkConnected()) {
                    // When online with a provider other than "adx" or "applovin", the tap does
                    // nothing.
                    if (AdConfig.interstitialAdProvider.equals("adx")) {
                        AdManager.showInterstitial(MultiActivity.this, new AdManager.AdDismissListener() {
                            @Override
                            public void onAdFinished(boolean isBacktoActivity) {
                                startActivity(new Intent(MultiActivity.this, DoubleActivity.class));
                            }
                        });
                    } else if (AdConfig.interstitialAdProvider.equals("applovin")) {
                        // Mostrar el intersticial de AppLovin
                        showInterstitialForDouble(MultiActivity.this); // Mostrar el loader y el intersticial de AppLovin

                    }
                } else {
                    // Si no hay conexión a Internet, navegar directamente a la siguiente actividad
                    startActivity(new Intent(MultiActivity.this, DoubleActivity.class));
                }


                break;
            case R.id.drum004:
                if (isNetworkConnected()) {
                    // When online with a provider other than "adx" or "applovin", the tap does
                    // nothing.
                    if (AdConfig.interstitialAdProvider.equals("adx")) {
                        AdManager.showInterstitial(MultiActivity.this, new AdManager.AdDismissListener() {
                            @Override
                            public void onAdFinished(boolean isBacktoActivity) {
                                startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class));
                            }
                        });
                    } else if (AdConfig.interstitialAdProvider.equals("applovin")) {
                        // Mostrar el intersticial de AppLovin
                        showInterstitialForElectroni(MultiActivity.this); // Mostrar el loader y el intersticial de AppLovin

                    }
                } else {
                    // Si no hay conexión a Internet, navegar directamente a la siguiente actividad
                    startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class));
                }

                break;
            case R.id.drum006:
                // A new loader is created on each tap and closed only by its own delayed runnable.
                final Dialog africanLoaderDialog = new Dialog(MultiActivity.this);
                africanLoaderDialog.setContentView(R.layout.process_loader);
                africanLoaderDialog.setCancelable(false);
                africanLoaderDialog.show();

                // Handler para quitar el loader depues de 3 segundos antes de navegar a la siguiente actividad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        africanLoaderDialog.dismiss(); // Cierra el loader despues de 3 segundos

                        // Same 3000 ms delay; africanShowListener opens AfricanActivity on both
                        // completion and failure.
                        UnityAds.show(MultiActivity.this, unityPlacementId, new UnityAdsShowOptions(), africanShowListener);
                    }
                }, 3000);
                break;
            default:

        }
    }

    /**
     * Used only by drum006. Every outcome except a click or start ends in AfricanActivity.
     */
    private IUnityAdsShowListener africanShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String placementId) {
            // Ad started
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Reloads so drum002 or drum006 has an ad ready on the next tap.
            loadUnityAd();
            // Ad completed
            startActivity(new Intent(MultiActivity.this, AfricanActivity.class));
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Ad failed to show
            startActivity(new Intent(MultiActivity.this, AfricanActivity.class));

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            // Ad clicked
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi);
        // The load starts here so the placement can be ready before the 3 s loaders of drum002 and
        // drum006 end.
        loadUnityAd();
        // "adx" puts a banner in linearAdsNative, "applovin" puts a native ad in linearmulti, and
        // any other value shows neither.
        if (AdConfig.nativeAdProvider.equals("adx")) {
            LinearLayout adContainer = findViewById(R.id.linearAdsNative); // Contenedor donde cargarás el anuncio
            AdManager.showBannerAd(adContainer, this);
        } else if (AdConfig.nativeAdProvider.equals("applovin")) {
            loadNativeAd();

        }
        // Bound after setContentView so findViewById can find the drum views.
        bindDrumViews();
    }

    // Método para mostrar el loader y el interstitial
    public void showInterstitialForElectroni(final Activity activity) {
        // Mostrar el loader
        loaderDialog = new Dialog(activity);
        // Same loader setup as the other interstitial methods; features must be requested before
        // setContentView.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setCancelable(false);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setContentView(R.layout.process_loader);
        loaderDialog.show(); // Mostrar el diálogo

        // Inicializar el interstitial
        interstitialAd = new MaxInterstitialAd(AdUnitIds.fullscreenAdUnitId, activity);
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Si el anuncio se carga, mostrarlo
                adCounter = 0;
                // The loader is dismissed whether or not the ad is ready to show.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                // Ocultar el loader después de que el anuncio se cargue
                loaderDialog.dismiss();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                loaderDialog.dismiss(); // Ocultar el loader en caso de error
                startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class));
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
                // ElectroniDrumActivity opens from here, onAdHidden or onAdLoadFailed, after the ad
                // could not be loaded or displayed, or has closed.
                startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class)); // Navegar si falla la visualización

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                loaderDialog.dismiss(); // Ocultar el loader después de mostrar el anuncio
                startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class));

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
}
