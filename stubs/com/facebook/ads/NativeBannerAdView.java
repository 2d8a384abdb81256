/* Stand-in for the Facebook Audience Network SDK: a network with no ad to give. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    /**
     * Only HEIGHT_50 here; the SDK also has taller types.
     */
    public enum Type {
        HEIGHT_50
    }

    /** An empty view: no ad is ever there to render. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }
}
