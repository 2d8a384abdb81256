/* Stand-in for the Google Mobile Ads SDK (its obfuscated names): a network with no ad to give. */
package com.google.android.gms.ads;

/** Ad events; d() is called when the shown ad is dismissed. */
public interface a_2 {
    void a(int errorCode);

    void a();

    void b();

    void c();

    void d();
}
