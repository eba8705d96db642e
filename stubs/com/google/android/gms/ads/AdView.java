package com.google.android.gms.ads;

import android.content.Context;

/** Stands in for the Google Mobile Ads SDK's banner view (see BaseAdView). */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
