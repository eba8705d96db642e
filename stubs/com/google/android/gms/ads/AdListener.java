package com.google.android.gms.ads;

/** Stands in for the Google Mobile Ads SDK's ad listener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
