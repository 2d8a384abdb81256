/* Stand-in for the Google Mobile Ads SDK: a network with no ad to give. */
package com.google.android.gms.ads;

/** Ad events; onAdClosed() is called when the shown ad is dismissed. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
