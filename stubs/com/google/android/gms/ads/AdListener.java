// Stand-in for Google Mobile Ads, which is not served: the callbacks of an ad that never loads here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
