/*
 * Keeps a banner ad's visibility in step with its load result: the fragment's ad view is hidden
 * when a load fails and shown when one succeeds. The other ad events are only logged.
 */
package com.gartadex.conversationenglish;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{
    /**
     * The fragment owns the ad view that these callbacks show or hide, and it supplies the text
     * logged for a failure code.
     */
    final MyActivity.AdFragment fragment;
    public BannerAdListener(MyActivity.AdFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onAdClosed() {
        Log.d("BannerAdListener", "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("BannerAdListener", "onAdFailedToLoad: " + fragment.getErrorReason(errorCode));
        fragment.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("BannerAdListener", "onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        Log.d("BannerAdListener", "onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        Log.d("BannerAdListener", "onAdLoaded");
        fragment.adView.setVisibility(View.VISIBLE);
    }

}
