/*
 * Shows the closing screen: a button that ends the app's task, four tappable layouts that each
 * open a store listing, and a native ad chosen by AdConfig.adNetwork. With "adx" the ad is handed
 * to AdManager.showNativeAd for the linearAdsNative container. With "applovin" a MaxNativeAdLoader
 * fills a FrameLayout, and the loader and latest ad are kept in fields so onDestroy can free them.
 * Any other value shows no ad.
 */
package com.fentavel.electronicdrumkit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fentavel.electronicdrumkit.R;

import ads.AdConfig;
import ads.AdManager;
import ads.AdUnitIds;

public class ExitActivity extends AppCompatActivity
{

    private ImageView againButton;
    LinearLayout appLayout1, appLayout2, appLayout3, appLayout4;

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    private void setupAgainButton()
    {
        againButton = findViewById(R.id.aginBtn);
        againButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // finishAffinity closes this activity and every activity beneath it in the task
                // that shares its affinity, not just this screen.
                finishAffinity();
            }
        });
    }

    private void loadApplovinNativeAd() {
        FrameLayout linearAdsNativeApplovin = findViewById(R.id.linearAdsNativeapplovin);
        nativeAdLoader = new MaxNativeAdLoader(AdUnitIds.nativeAdUnitId, ExitActivity.this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                // Save ad for cleanup.
                nativeAd = ad;
                // Add ad view to view.

                linearAdsNativeApplovin.removeAllViews();
                // Clearing first keeps the container holding a single ad view even if the loader
                // delivers again.
                linearAdsNativeApplovin.addView(nativeAdView);
            }

            // A failed load leaves the container as it was, so nothing is shown in the ad's place.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        nativeAdLoader.loadAd();
    }


    @Override
    public void onBackPressed() {
        // ThirdSplashActivity is started without finishing this activity, so this screen stays in
        // the back stack beneath it.
        startActivity(new Intent(this, ThirdSplashActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The loader is null when the "applovin" branch never ran, so there is nothing to free.
        // The ad is destroyed before its loader because that destroy call goes through the loader
        // itself.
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
        setContentView(R.layout.activity_exit);

        setupAgainButton();
        appLayout1 = findViewById(R.id.l1);
        appLayout2 = findViewById(R.id.l2);
        appLayout3 = findViewById(R.id.l3);
        appLayout4 = findViewById(R.id.l4);

            // The network is read once per creation, and the two branches fill different
            // containers.
            if (AdConfig.adNetwork.equals("adx")) {
                LinearLayout linearAdsNativeBanner = findViewById(R.id.linearAdsNative);
                AdManager.showNativeAd(linearAdsNativeBanner, this);
            } else if (AdConfig.adNetwork.equals("applovin")) {
                loadApplovinNativeAd();
            }

        appLayout1.setOnClickListener(v -> {
            // Each layout opens its listing with ACTION_VIEW, leaving the choice of app to the
            // system.
            Intent appLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone"));
            startActivity(appLink);
        });
        appLayout2.setOnClickListener(v -> {
            Intent appLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo"));
            startActivity(appLink);
        });

        appLayout3.setOnClickListener(v -> {
            Intent appLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone"));
            startActivity(appLink);
        });
        appLayout4.setOnClickListener(v -> {
            Intent appLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree"));
            startActivity(appLink);
        });


    }
}
