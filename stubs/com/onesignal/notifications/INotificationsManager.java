// Stand-in for OneSignal's INotificationsManager (v5 API): where notification listeners register.
package com.onesignal.notifications;

public interface INotificationsManager {
    void addClickListener(INotificationClickListener listener);
}
