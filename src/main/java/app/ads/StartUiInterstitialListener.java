/*
 * Shows a Brahmapuchchhaya_Start_UI_BB interstitial as soon as it loads, with the Facebook ad
 * first and a Google Mobile Ads ad when Facebook reports an error. On either success path the code
 * shows the ad, resets the shared AdConfig.adCounter to 0 and then calls setInvisible on the
 * activity. If the Google fallback fails to load, setInvisible runs and the counter is left
 * unchanged.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

import app.alert.main.ads.AdConfig;

public class StartUiInterstitialListener implements InterstitialAdListener{
    public final Brahmapuchchhaya_Start_UI_BB activity;
    /**
     * The Facebook interstitial whose load this listener waits on.
     */
    public final InterstitialAd interstitialAd;

    public StartUiInterstitialListener(Brahmapuchchhaya_Start_UI_BB activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Each Facebook error gets a new Google interstitial. Only this local and its listener
        // refer to it, and the listener shows it once it loads.
        final com.google.android.gms.ads.InterstitialAd adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // No ad came from either network, yet setInvisible is still called. Only a shown
                // ad resets adCounter.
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
        // Once show is called, adCounter is reset to 0, and the same happens in the Google path.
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
