/* Stand-in for the Google Mobile Ads SDK: a network with no ad to give. */
package com.google.android.gms.ads;

import android.content.Context;

/** Initialises the ad SDK; nothing to do here. */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
