// Stand-in for the Google Mobile Ads SDK: no ad ever fills; the banner stays an empty frame.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No fill, and the app sets no listener on a banner, so there is no one to tell.
    public void loadAd(AdRequest request) {
    }
}
