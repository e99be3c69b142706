/*
 * Keeps one interstitial ad loaded and reloads it whenever it is used up or fails. getInstance
 * returns a lazily built singleton; init must run first, because it creates the ATInterstitial,
 * attaches the listener and starts the first load. After that the listener drives every reload. A
 * load failure schedules a retry after a growing delay, while a close or a video error reloads at
 * once. The ad and the retry counter are static, so all callers share them.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.util.concurrent.TimeUnit;

import app.core.Logger;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    /**
     * Null until init runs, so getInterstitial returns null before that; a second init call
     * replaces it.
     */
    private static ATInterstitial interstitialAd;
    /**
     * Counts load failures in a row; it sets the exponent of the retry delay.
     */
    private static int retryCount = 0;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new ATInterstitial(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Resetting on success makes the next run of failures start again at 2 s.
                retryCount = 0;
                Logger.logUrl("TopOnInterstitialAdManager", "Interstitial ad loaded.");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Logger.logUrl("TopOnInterstitialAdManager", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());

                // Exponential backoff: 2^n seconds, capped at 64 seconds
                retryCount++;
                // Tracing three failures in a row, retryCount reaches 3, so the delay is 2^3 = 8 s
                // = 8000 ms; from the sixth failure on, Math.min holds the exponent at 6.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                // A Handler built with no arguments posts to the looper of the thread that runs
                // this callback.
                new Handler().postDelayed(() ->
                        interstitialAd.load(), delayMillis);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

                // Reloading right after a close means a fresh ad is loading for the next show.
                interstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Logger.logUrl("TopOnInterstitialAdManager", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                // This reload is immediate and leaves retryCount unchanged, so video errors get no
                // backoff.
                interstitialAd.load();
            }
        });

        interstitialAd.load();
    }

    public ATInterstitial getInterstitial() {
        return interstitialAd;
    }
}
