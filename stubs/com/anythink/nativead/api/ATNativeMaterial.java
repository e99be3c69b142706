// Stand-in for the anythink (TopOn) ad SDK's ATNativeMaterial: the parts of a self-render native ad.
// It carries plain placeholder text and no network images, views or video.
package com.anythink.nativead.api;

import android.view.View;

/**
 * Texts are placeholders naming the placement; every URL and network view is null, so callers
 * fall back to their own views.
 */
public class ATNativeMaterial {
    private final String placementId;

    public ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Sponsored";
    }

    public String getDescriptionText() {
        return "Ad for placement " + placementId;
    }

    public String getCallToActionText() {
        return "Learn more";
    }

    public String getAdFrom() {
        return "Ad";
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }
}
