// Stand-in for OneSignal's INotificationClickEvent (v5 API): one tap on a notification.
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}
