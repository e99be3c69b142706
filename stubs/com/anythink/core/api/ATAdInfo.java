// Stand-in for the anythink (TopOn) ad SDK's ATAdInfo: the description of the ad a callback is about.
package com.anythink.core.api;

/**
 * Names the placement of the ad that was shown, clicked or closed.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
