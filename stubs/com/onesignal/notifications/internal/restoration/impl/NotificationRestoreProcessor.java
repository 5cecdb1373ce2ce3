// Stand-in for OneSignal's NotificationRestoreProcessor (OneSignal not served): processNotification as a member, so
// ProcessNotificationDefaults' (this as NotificationRestoreProcessor).processNotification(...) calls it rather than
// the extension itself.
package com.onesignal.notifications.internal.restoration.impl;

import app.events.EventProcessor;
import app.notifications.NotificationData;

public abstract class NotificationRestoreProcessor implements EventProcessor {
    public abstract Object processNotification(NotificationData notification, int delay);
}
