// Stand-in for OneSignal's push SDK entry point (v5 API). No push service is contacted: a
// notification click reaches the registered listeners when a caller delivers one, as the service
// would when the user taps a notification.
package com.onesignal;

import android.content.Context;

import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationsManager;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {
    private static final List<INotificationClickListener> clickListeners = new ArrayList<>();

    /**
     * Starts the SDK for the app; listeners of an earlier start are dropped.
     */
    public static void initWithContext(Context context, String appId) {
        clickListeners.clear();
    }

    public static INotificationsManager getNotifications() {
        return clickListeners::add;
    }

    /**
     * Hands a notification click to every registered listener, in the order they were added.
     */
    public static void deliverNotificationClick(INotificationClickEvent event) {
        for (INotificationClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onClick(event);
        }
    }
}
