// Stand-in for Google Mobile Ads, which is not served: there is no ad network here, so nothing loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The library's version initializes the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
