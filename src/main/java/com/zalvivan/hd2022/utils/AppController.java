/*
 * Application class that sets up process-wide services before any component runs.
 * attachBaseContext installs MultiDex, and onCreate keeps the static instance and initializes
 * OneSignal with a NotificationClickHandler. It then initializes Audience Network ads and sets the
 * WebView data directory suffix for secondary processes.
 */
package com.zalvivan.hd2022.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.facebook.ads.AudienceNetworkAds;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import com.onesignal.OneSignal;

public class AppController extends MultiDexApplication {
    /**
     * Assigned in onCreate; it stays null until the application object has been created.
     */
    private static AppController instance;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // Register the notification click handler
        OneSignal.getNotifications().addClickListener(new NotificationClickHandler(this));


        AudienceNetworkAds.initialize(this);


        // From Android P, separate processes cannot share a WebView data directory, so any process
        // whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
               WebView.setDataDirectorySuffix(processName);
            }
        }

    }


}
