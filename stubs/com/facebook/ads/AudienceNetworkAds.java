// Stand-in for Facebook Audience Network's AudienceNetworkAds: the SDK's start-up. No ad network
// is contacted, so there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
