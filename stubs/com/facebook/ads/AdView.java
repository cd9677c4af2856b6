// Stand-in for the Facebook Audience Network SDK (not served here): the members this app calls.
// There is no ad network here, so every load reports an error a second later (see AdLoadConfig).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    public void loadAd(AdLoadConfig<AdListener> config) {
        config.failLater(this);
    }

    public void destroy() {
    }
}
