/* Stand-in for the Google Mobile Ads SDK: a network with no ad to give. */
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
