// Stand-in for the Facebook Audience Network SDK (not served here): the members this app calls.
// There is no ad network here, so every load reports an error a second later (see AdLoadConfig),
// and no ad is ever ready to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public AdLoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        config.failLater(this);
    }

    public boolean show() {
        return false;
    }
}
