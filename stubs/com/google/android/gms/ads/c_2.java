/* Stand-in for the Google Mobile Ads SDK (its obfuscated names): a network with no ad to give. */
package com.google.android.gms.ads;

/** An ad request. */
public class c_2 {
    public static class a {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
