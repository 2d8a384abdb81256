/* Stand-in for the Facebook Audience Network SDK: a network with no ad to give. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Fetches nothing and never calls a listener, unlike the SDK.
     */
    public void loadAd() {
    }

    /** No ad ever loads here. */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }
}
