package com.zalvivan.hd2022.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.facebook.ads.AudienceNetworkAds;

import m0.b_2;

public class AppController extends b_2 {
    private static AppController instance;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        m0.a_2.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        E4.b_2.e(this, "YOUR_ONESIGNAL_APP_ID");

        // Register the notification click handler
        E4.b_2.a().addClickListener(new NotificationClickHandler(this));


        AudienceNetworkAds.initialize(this);


        // From API 28, processes that share one WebView data directory conflict. Each process
        // other than the main one gets a suffix named after that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
               WebView.setDataDirectorySuffix(processName);
            }
        }

    }


}
