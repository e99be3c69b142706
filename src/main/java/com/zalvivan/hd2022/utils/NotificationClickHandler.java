/*
 * Handles taps on OneSignal notifications and forwards them into the app. onClick delegates to
 * handleNotificationClick. That method logs the notification and reads its title, body, big
 * picture and additional data. It starts SplashActivity through the stored Application only when
 * the additional data has both mediaType and metaData. Otherwise the tap is only logged.
 */
package com.zalvivan.hd2022.utils;

import android.app.Application;

import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.zalvivan.hd2022.activity.SplashActivity;

import app.core.Logger;

import org.json.JSONObject;

// The OneSignal Notification Opened Handler
class NotificationClickHandler implements INotificationClickListener
{

    /**
     * The Application passed in from AppController; it is the context used to start
     * SplashActivity.
     */
    private Application application;

    public NotificationClickHandler(Application app) {
        this.application = app;
    }

    // This fires when a notification is opened by tapping on it.
    private void handleNotificationClick(INotificationClickEvent event) {
        Logger.logUrl("OpenedHandler", "Notification clicked");

        // Get the details of the notifications
        INotification notification = event.getNotification();
        Logger.logEntry("OSNotificationPayload", String.format("Notification: %s", notification.toString()));

        String title = notification.getTitle();
        String desc = notification.getBody();
        JSONObject data = notification.getAdditionalData();
        String imageUrl;
        // A missing big picture becomes an empty string, so the image argument passed on is never
        // null.
        if (notification.getBigPicture() != null) {
            imageUrl = notification.getBigPicture();
        } else {
            imageUrl = "";
        }

        if (data != null) {
            // The null fallbacks let a missing key be told apart from an empty value; if either
            // key is absent, nothing is launched.
            String type = data.optString("mediaType", null);
            String metaData = data.optString("metaData", null);
            if (type != null && metaData != null) {
                SplashActivity.start(application, title, desc, imageUrl, type, metaData);
            }


        }
    }

    @Override
    public void onClick(INotificationClickEvent event) {
        handleNotificationClick(event);

    }
}
