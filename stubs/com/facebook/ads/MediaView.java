// Stand-in for the Facebook Audience Network SDK: no ad ever fills; the media view stays an empty
// frame.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad ever loads, so there is no media to show.
    public void setNativeAd(NativeAd nativeAd) {
    }
}
