// Stand-in for OneSignal's INotificationClickListener (v5 API): told when a notification is tapped.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
