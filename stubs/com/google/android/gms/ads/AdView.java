// Stand-in for Google Mobile Ads, which is not served: a banner that inflates from a layout and,
// with no ad network, stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty body; the real one fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
