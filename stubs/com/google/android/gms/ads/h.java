/* Stand-in for the Google Mobile Ads SDK (its obfuscated names): a network with no ad to give. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. */
public class h {
    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad: none ever comes. */
    public void a(c_2 request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }

    /** Sets the listener of ad events. */
    public void a(a_2 listener) {
    }
}
