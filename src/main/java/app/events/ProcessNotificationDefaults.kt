package app.events

import app.notifications.NotificationData
import com.onesignal.notifications.internal.restoration.impl.NotificationRestoreProcessor

public abstract class ProcessNotificationDefaults {
    /**
     * The extension below throws ClassCastException when its EventProcessor receiver is not a
     * NotificationRestoreProcessor.
     */
    public companion object {
        /** Forwards to the restore processor, with [count] defaulting to 0. */
        public suspend fun EventProcessor.processNotification(
            notification: NotificationData,
            count: Int = 0,
        ): Any? = (this as NotificationRestoreProcessor).processNotification(notification, count)
    }
}
