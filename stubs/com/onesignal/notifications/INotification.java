// Stand-in for OneSignal's INotification (v5 API): the content of a received notification.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    String getTitle();

    String getBody();

    /**
     * The custom key/value data sent with the notification, or null when there is none.
     */
    JSONObject getAdditionalData();

    /**
     * The URL of the large picture, or null when there is none.
     */
    String getBigPicture();
}
