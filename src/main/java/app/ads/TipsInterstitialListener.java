/*
 * Shows the Tips interstitial as soon as it loads, using Facebook first and a Google Mobile Ads
 * interstitial after a Facebook error. Whenever an ad is shown, the shared AdConfig.adCounter is
 * reset to 0 and then the screen's setInvisible is called. If the Google fallback cannot load
 * either, only setInvisible runs.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.cyroRia.dontTouchMyMobilePhone.Tips;

import app.alert.main.ads.AdConfig;

public class TipsInterstitialListener implements InterstitialAdListener{
    public final Tips tips;
    /**
     * The Facebook interstitial that onAdLoaded shows.
     */
    public final InterstitialAd interstitialAd;

    public TipsInterstitialListener(Tips tips, InterstitialAd interstitialAd) {
        this.tips = tips;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A new Google interstitial is made for each Facebook error. Only this local and its
        // listener hold it, and the listener shows it once it loads.
        final com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(tips.getApplicationContext());
        adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Both networks failed, so setInvisible runs without resetting adCounter.
                tips.setInvisible();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();
                AdConfig.adCounter=0;
                tips.setInvisible();
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // adCounter is reset to 0 right after show, the same as in the Google path.
        interstitialAd.show();
        AdConfig.adCounter=0;
        tips.setInvisible();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
