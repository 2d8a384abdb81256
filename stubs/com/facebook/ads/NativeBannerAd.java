/* Stand-in for the Facebook Audience Network SDK: a network with no ad to give. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    /** Nothing loads, so the listener is never called. */
    public void loadAd() {
    }

    public void setAdListener(NativeAdListener listener) {
    }
}
