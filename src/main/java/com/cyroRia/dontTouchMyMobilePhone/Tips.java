/*
 * Shows the tips screen with its banner and, every few visits, an interstitial. onCreate loads a
 * banner into the adView container with TipsBannerListener. When the shared AdConfig.adCounter is
 * past AdConfig.interstitialThreshold, it also loads an interstitial with TipsInterstitialListener
 * and shows progressOverlay until setInvisible hides it. adView starts null and is only paused,
 * resumed and destroyed once something has set it.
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

import app.ads.TipsBannerListener;
import app.ads.TipsInterstitialListener;
import app.alert.main.ads.AdConfig;

/**
 * Tips screen, opened from the drawer, with the same ad flow as the instruction screens.
 */
public class Tips extends AppCompatActivity {

    public ImageView backButton;

    public com.google.android.gms.ads.AdView adView;

    /**
     * Static, so they are shared by all Tips instances; onDestroy clears them.
     */
    public static AdView bannerAd;
    public static RelativeLayout adContainer, secondaryAdContainer;

    public RelativeLayout progressOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brahmapuchchhaya_activity_tips);
        progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);

        adContainer = (RelativeLayout) findViewById(R.id.adView);
        bannerAd = new AdView(getApplicationContext(), AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new TipsBannerListener(this)).build());

        // Strictly greater: with the threshold at 2, visits that find the counter at 0, 1 and 2
        // load nothing, and the one that finds 3 loads an interstitial.
        if (AdConfig.adCounter > AdConfig.interstitialThreshold) {
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.interstitialPlacementId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new TipsInterstitialListener(this, interstitialAd)).build());
            // Shown as soon as the load starts, before the listener hears anything back.
            progressOverlay.setVisibility(View.VISIBLE);
        }
        // Counted on every visit, including the one that loads an interstitial.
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
        if (adView != null) {
            adView.destroy();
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
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Hides the progress overlay shown while the interstitial loads.
     */
    public void setInvisible() {
        // Needs onCreate to have run, since progressOverlay is only set there.
        progressOverlay.setVisibility(View.INVISIBLE);
    }
}
