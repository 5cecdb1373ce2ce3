package app.events;

import m5.d;

/**
 * Processes events and notifications.
 */
public interface EventProcessor {
    Object process(d streamEvent);

    Object processNotification(app.notifications.NotificationData notification, int channel, d streamEvent);
}
