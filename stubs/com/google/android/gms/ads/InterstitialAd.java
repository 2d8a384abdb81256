/* Stand-in for the Google Mobile Ads SDK: a network with no ad to give. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: none ever comes. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is dropped, so onAdClosed never fires, unlike the SDK.
     */
    public void setAdListener(AdListener listener) {
    }
}
