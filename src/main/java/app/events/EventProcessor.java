/*
 * Declares suspendable event and notification processing, each method taking a Kotlin Continuation
 * last and returning Object.
 */
package app.events;

import kotlin.coroutines.Continuation;

/**
 * Processes events and notifications.
 */
public interface EventProcessor {
    Object process(Continuation streamEvent);

    Object processNotification(app.notifications.NotificationData notification, int channel, Continuation streamEvent);
}
