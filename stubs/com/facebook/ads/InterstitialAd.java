/*
 * Plain stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt: no
 * network, nothing drawn. A load succeeds later, on the main thread, when a placement id is set,
 * and fails when it is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    /** The interstitial that show() displayed last. */
    public static InterstitialAd shown;

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, new AdError("No placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            shown = this;
        }
    }

    public void destroy() {
        adListener = null;
        loaded = false;
    }
}
