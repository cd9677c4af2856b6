/*
 * Shows a Brahmapuchchhaya_Surface_Instructions_BB interstitial as soon as it loads, trying
 * Facebook first and switching to a Google Mobile Ads interstitial when Facebook reports an error.
 * Whichever ad is shown, the shared AdConfig.adCounter is set to 0 and the activity's setInvisible
 * is called. When the Google fallback fails too, setInvisible is the only effect.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Surface_Instructions_BB;

import app.alert.main.ads.AdConfig;

public class SurfaceInstructionsInterstitialListener implements InterstitialAdListener{
    public final Brahmapuchchhaya_Surface_Instructions_BB activity;
    /**
     * The Facebook interstitial this listener watches; onAdLoaded shows it.
     */
    public final InterstitialAd interstitialAd;

    public SurfaceInstructionsInterstitialListener(Brahmapuchchhaya_Surface_Instructions_BB activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every Facebook error builds a new Google interstitial from the application context. Only
        // this local and its anonymous listener reference it.
        final com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Neither network filled. setInvisible runs anyway, and adCounter keeps its
                // current count.
                activity.setInvisible();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();
                AdConfig.adCounter=0;
                activity.setInvisible();
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing the ad is followed at once by the counter reset, so adCounter is 0 after any
        // interstitial is displayed.
        interstitialAd.show();
        AdConfig.adCounter=0;
        activity.setInvisible();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
