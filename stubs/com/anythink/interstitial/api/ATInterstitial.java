// Stand-in for the anythink (TopOn) ad SDK's ATInterstitial: a full-screen ad for one placement.
// No ad network is contacted: a load always succeeds and showing displays nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

/**
 * Loads on the main looper, as the service's answer would arrive, and is ready from the loaded
 * report until it is shown.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean adReady;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            adReady = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adReady;
    }

    /**
     * Uses up the loaded ad: reports it shown and then closed.
     */
    public void show(Activity activity) {
        adReady = false;
        ATAdInfo adInfo = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}
