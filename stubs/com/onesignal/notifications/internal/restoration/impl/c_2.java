// Stand-in for OneSignal's NotificationRestoreProcessor (OneSignal not served): a restore processor with the member
// processNotification(notification, delay). Being a member with exactly these two parameters, it is what
// ProcessNotificationDefaults' (this as c_2).processNotification(notification, count) calls, with every Kotlin
// language version, instead of the extension calling itself.
package com.onesignal.notifications.internal.restoration.impl;

import app.events.EventProcessor;
import app.notifications.NotificationData;

public abstract class c_2 implements EventProcessor {
    public abstract Object processNotification(NotificationData notification, int delay);
}
