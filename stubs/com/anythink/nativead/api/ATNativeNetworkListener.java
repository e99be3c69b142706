// Stand-in for the anythink (TopOn) ad SDK's ATNativeNetworkListener: the native request's callbacks.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
