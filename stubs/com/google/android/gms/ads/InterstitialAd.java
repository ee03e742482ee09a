// Stand-in for the Google Mobile Ads SDK, which is not served here: no network; every load gives a
// blank ad at once, and showing it reports that it was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Reports closing at once; the SDK does so only after the user dismisses the ad.
        listener.onAdClosed();
    }
}
