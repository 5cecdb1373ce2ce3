// Stand-in for OneSignal's NotificationRestoreProcessor (OneSignal not served): processNotification as a member, so
// ProcessNotificationDefaults' (this as c_2).processNotification(...) calls it rather than the extension itself.
package com.onesignal.notifications.internal.restoration.impl;

import app.events.EventProcessor;
import app.notifications.NotificationData;

public abstract class c_2 implements EventProcessor {
    public abstract Object processNotification(NotificationData notification, int delay);
}
