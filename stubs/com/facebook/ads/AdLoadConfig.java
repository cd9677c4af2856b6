// Stand-in for the Facebook Audience Network SDK (not served here): the load settings that
// AdView and InterstitialAd build. There is no ad network here, so a load reports an error to the
// listener a second later on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig<L extends AdListener> {
    private final L listener;

    AdLoadConfig(L listener) {
        this.listener = listener;
    }

    void failLater(final Ad ad) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NETWORK_ERROR);
            }
        }, 1000);
    }

    public static class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig<L> build() {
            return new AdLoadConfig<>(listener);
        }
    }
}
