package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** Stands in for the Google Mobile Ads SDK's banner view (see BaseAdView). */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
