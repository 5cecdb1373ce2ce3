package app.events;

import m5.d;

/**
 * Processes events and notifications.
 */
public interface EventProcessor {
    Object process(d streamEvent);

    Object processNotification(notifications.Notification notification, int channel, d streamEvent);
}
