/*
 * Shows the pocket mode instructions with a banner ad and, past a shared visit count, an
 * interstitial ad. onCreate loads the banner, then decides on the interstitial before raising
 * AdConfig.adCounter. While the interstitial loads, progressOverlay covers the screen until
 * setInvisible hides it. Both ad listeners are handed this activity. onDestroy tears down the ads
 * and clears the static references.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.ads.PocketInstructionsBannerListener;
import app.ads.PocketInstructionsInterstitialListener;
import app.alert.main.ads.AdConfig;

/**
 * Pocket mode instruction screen. Each visit adds to the shared AdConfig.adCounter, and once
 * it passes the threshold an interstitial loads behind a progress overlay.
 */
public class Brahmapuchchhaya_Pocket_Instructions_BB extends AppCompatActivity {

    public ImageView backButton;

    public com.google.android.gms.ads.AdView adMobView;
    //Facebook

    public static AdView bannerAd;
    /**
     * Static, so these outlive the activity until onDestroy nulls them.
     */
    public static RelativeLayout adContainer,secondaryAdContainer;


    /**
     * Made visible only when an interstitial is requested in onCreate.
     */
    public RelativeLayout progressOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brahmapuchchhaya_activity_pocket__instructions);
        progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);

            adContainer = (RelativeLayout) findViewById(R.id.adView);
            // Created with the application context, added to the R.id.adView container, then
            // loaded with the banner listener.
            bannerAd = new AdView(getApplicationContext(), AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(bannerAd);
            PocketInstructionsBannerListener bannerListener = new PocketInstructionsBannerListener(this);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerListener).build());


            // Strictly greater, and checked before the increment below. With a threshold of 2 and
            // a counter at 0, successive visits see 0, 1, 2 and 3, so only the fourth loads an
            // interstitial.
            if (AdConfig.adCounter > AdConfig.interstitialThreshold) {
                InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.interstitialPlacementId);
                PocketInstructionsInterstitialListener interstitialAdListener = new PocketInstructionsInterstitialListener(this, interstitialAd);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
                progressOverlay.setVisibility(View.VISIBLE);
            }

            AdConfig.adCounter++;

                backButton = (ImageView) findViewById(R.id.bk_btn);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back only closes this screen, returning to whatever launched it.
                        finish();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // adMobView is touched only when set; onPause and onResume below use the same null check.
        if (adMobView != null) {
            adMobView.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The static fields would otherwise keep this screen's views, and through them the
        // finished activity, alive.
        bannerAd = null;
        adContainer = secondaryAdContainer = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adMobView != null) {
            adMobView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobView != null) {
            adMobView.resume();
        }
    }




    /**
     * Hides the overlay. It is public, so objects holding this activity, such as the ad listeners
     * created in onCreate, can call it.
     */
    public void setInvisible(){
        progressOverlay.setVisibility(View.INVISIBLE);
    }
}
