// Stand-in for the anythink (TopOn) ad SDK's AdError: the failure a load or a video reports.
package com.anythink.core.api;

/**
 * A failed ad operation, described by its info text.
 */
public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }
}
