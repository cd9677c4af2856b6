/*
 * Acts as the Facebook banner listener for the Brahmapuchchhaya_Surface_Instructions_BB screen,
 * and falls back to a Google Mobile Ads banner when the Facebook one errors. In onError, the
 * R.id.adView layout is stored in the class's static secondaryAdContainer and a smart-banner
 * AdView is created in the activity's adMobView field. The view is added to that layout and then
 * loaded. The other callbacks have empty bodies.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Surface_Instructions_BB;
import com.cyroRia.dontTouchMyMobilePhone.R;

import app.alert.main.ads.AdConfig;

public class SurfaceInstructionsBannerListener implements com.facebook.ads.AdListener{

    /**
     * The activity that receives the fallback banner in its adMobView field and layout.
     */
    public final Brahmapuchchhaya_Surface_Instructions_BB activity;

    public SurfaceInstructionsBannerListener(Brahmapuchchhaya_Surface_Instructions_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Ad loaded callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // This static field is shared by all Brahmapuchchhaya_Surface_Instructions_BB instances,
        // so the last screen to hit an error sets it.
        Brahmapuchchhaya_Surface_Instructions_BB.secondaryAdContainer = (RelativeLayout) activity.findViewById(R.id.adView);
        // Each call builds a new view with the application context and replaces the previous
        // adMobView reference.
        activity.adMobView = new AdView(activity.getApplicationContext());
        activity.adMobView.setAdUnitId(AdConfig.bannerAdUnitId);
        activity.adMobView.setAdSize(AdSize.SMART_BANNER);
        Brahmapuchchhaya_Surface_Instructions_BB.secondaryAdContainer.addView(activity.adMobView);
        // The listed test device gets test ads from this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        activity.adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // The view is already attached and listening when the load starts, so a filled banner
        // shows right away.
        activity.adMobView.loadAd(adRequest);
    }

    @Override
    public void onAdClicked(Ad ad) {

        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        // Ad impression logged callback
    }
}
