// Stand-in for the ads SDK's base ad view: an empty frame that loads no ad.
package adsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadRequest(AdRequestData request) {
        // No ad is fetched or shown.
    }
}
