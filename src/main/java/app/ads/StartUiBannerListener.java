/*
 * Acts as the Facebook banner listener for Brahmapuchchhaya_Start_UI_BB. When the Facebook banner
 * errors, it builds a Google Mobile Ads banner in its place. onError stores the R.id.adView layout
 * in the class's static spareLayout and creates a smart-banner AdView in the activity's
 * googleAdView field. It adds the view to that layout, sets a listener and then loads. No other
 * callback does anything.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;
import com.cyroRia.dontTouchMyMobilePhone.R;

import app.alert.main.ads.AdConfig;

public class StartUiBannerListener implements com.facebook.ads.AdListener{
    /**
     * The screen whose spareLayout and googleAdView the fallback fills in.
     */
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public StartUiBannerListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Ad loaded callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // spareLayout is static, so every Brahmapuchchhaya_Start_UI_BB instance sees the layout
        // found here.
        Brahmapuchchhaya_Start_UI_BB.spareLayout = (RelativeLayout) activity.findViewById(R.id.adView);
        activity.googleAdView = new AdView(activity.getApplicationContext());
        activity.googleAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        activity.googleAdView.setAdSize(AdSize.SMART_BANNER);
        // The view has to be attached before loadAd so that a filled ad appears in the layout.
        Brahmapuchchhaya_Start_UI_BB.spareLayout.addView(activity.googleAdView);
        // Ads requested from the listed test device are test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        activity.googleAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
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
        activity.googleAdView.loadAd(adRequest);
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
