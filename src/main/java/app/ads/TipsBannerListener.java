/*
 * Acts as the Facebook banner listener for the Tips screen and puts a Google Mobile Ads banner in
 * its place when the Facebook banner errors. onError stores the R.id.adView layout in
 * Tips.secondaryAdContainer and creates a smart-banner AdView in the screen's adView field. It
 * adds the view to the layout, sets a listener and loads. The other callbacks are empty.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyroRia.dontTouchMyMobilePhone.R;
import com.cyroRia.dontTouchMyMobilePhone.Tips;

import app.alert.main.ads.AdConfig;

public class TipsBannerListener implements com.facebook.ads.AdListener{
    /**
     * The Tips screen whose layout and adView the fallback fills.
     */
    public final Tips tips;

    public TipsBannerListener(Tips tips) {
        this.tips = tips;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Ad loaded callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // secondaryAdContainer is static, and all Tips instances share it.
        Tips.secondaryAdContainer = (RelativeLayout) tips.findViewById(R.id.adView);
        // A new view is built from the application context on each error, and it replaces the
        // earlier adView reference.
        tips.adView = new AdView(tips.getApplicationContext());
        tips.adView.setAdUnitId(AdConfig.bannerAdUnitId);
        tips.adView.setAdSize(AdSize.SMART_BANNER);
        // The banner must be attached before loadAd so that a filled ad has somewhere to show.
        Tips.secondaryAdContainer.addView(tips.adView);
        // Requests from the listed test device return test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        tips.adView.setAdListener(new com.google.android.gms.ads.AdListener() {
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
        tips.adView.loadAd(adRequest);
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
