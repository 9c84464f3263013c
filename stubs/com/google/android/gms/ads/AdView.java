// Stand-in for the ads SDK's banner view: shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import adsupport.AdViewBase;

public final class AdView extends AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
