// Stand-in for the anythink (TopOn) ad SDK's NativeAd: one loaded native ad. It is always a
// self-render ad with placeholder material, and it reports impressions and clicks locally.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private final ATNativeMaterial adMaterial;
    private ATNativeEventListener nativeEventListener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.adInfo = new ATAdInfo(placementId);
        this.adMaterial = new ATNativeMaterial(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener nativeEventListener) {
        this.nativeEventListener = nativeEventListener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return adMaterial;
    }

    /**
     * Puts the caller's self-render view into the ad view; without one, a plain text view with
     * the material's title.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (selfRenderView == null) {
            TextView titleView = new TextView(context);
            titleView.setText(adMaterial.getTitle());
            selfRenderView = titleView;
        }
        view.addView(selfRenderView);
    }

    /**
     * Makes the registered click views report clicks, then reports the impression.
     */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null) {
            List<View> clickViews = new ArrayList<>(prepareInfo.getClickViewList());
            if (prepareInfo instanceof ATNativePrepareExInfo) {
                clickViews.addAll(((ATNativePrepareExInfo) prepareInfo).getCreativeClickViewList());
            }
            for (View clickView : clickViews) {
                clickView.setOnClickListener(v -> nativeEventListener.onAdClicked(view, adInfo));
            }
        }
        nativeEventListener.onAdImpressed(view, adInfo);
    }
}
