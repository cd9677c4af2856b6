/*
 * Shows the surface mode instructions and runs the same ad sequence as the pocket screen. Every
 * visit loads a banner into R.id.adView. An interstitial loads only once AdConfig.adCounter has
 * passed AdConfig.interstitialThreshold, with a progress overlay covering the screen while it
 * loads. The surface-specific listeners get this activity, so they can reach setInvisible.
 * onDestroy releases the ads and clears the static fields.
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

import app.ads.SurfaceInstructionsBannerListener;
import app.ads.SurfaceInstructionsInterstitialListener;
import app.alert.main.ads.AdConfig;

/**
 * Surface mode instruction screen with the same ad flow as the pocket screen. Both screens
 * increment the same AdConfig.adCounter, so visits to either one count toward the
 * interstitial.
 */
public class Brahmapuchchhaya_Surface_Instructions_BB extends AppCompatActivity {


    public com.google.android.gms.ads.AdView adMobView;
    //Facebook
    public static AdView bannerAd;
    public ImageView backButton;
    /**
     * Static, so every instance of this screen shares them until onDestroy nulls them.
     */
    public static RelativeLayout adContainer,secondaryAdContainer;

    public RelativeLayout progressOverlay;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brahmapuchchhaya_activity_surface__instructions);
        progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);

            adContainer = (RelativeLayout) findViewById(R.id.adView);

            // Built with the application context and the shared banner placement id, then attached
            // to the container before loading.
            bannerAd = new AdView(getApplicationContext(), AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);

            adContainer.addView(bannerAd);

            SurfaceInstructionsBannerListener bannerListener = new SurfaceInstructionsBannerListener(this);

            bannerAd.loadAd(
                    bannerAd.buildLoadAdConfig()
                            .withAdListener(bannerListener)
                            .build());


            // Checked before the increment below, so the visit that first pushes the counter past
            // the threshold shows no interstitial. For example, with a threshold of 5, counter
            // values 0 to 5 skip it and 6 loads one.
            if (AdConfig.adCounter > AdConfig.interstitialThreshold) {
                InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.interstitialPlacementId);
                SurfaceInstructionsInterstitialListener interstitialAdListener = new SurfaceInstructionsInterstitialListener(this,interstitialAd);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());

                // The overlay stays up until setInvisible is called.
                progressOverlay.setVisibility(View.VISIBLE);

            }

            // The pocket screen raises the same counter and nothing here resets it, so once past
            // the threshold each later visit to either screen requests an interstitial.
            AdConfig.adCounter++;
        backButton = (ImageView) findViewById(R.id.bk_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }
    @Override
    public void onDestroy() {
        if (adMobView != null) {
            adMobView.destroy();
        }
        // The banner is destroyed before its static reference is dropped below.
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
     * Hides the progress overlay. It takes no arguments, so a listener holding this activity can
     * call it directly.
     */
    public void setInvisible(){
        progressOverlay.setVisibility(View.INVISIBLE);
    }
}
