// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain view; no network, every
// load gives a blank ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Reports a load at once; the SDK loads over the network.
        listener.onAdLoaded();
    }
}
