/* Stand-in for the Google Mobile Ads SDK (its obfuscated names): a network with no ad to give. */
package com.google.android.gms.ads;

import android.content.Context;

/** Initialises the ad SDK; nothing to do here. */
public class i {
    public static void a(Context context, String applicationId) {
    }
}
