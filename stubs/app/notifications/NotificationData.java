// Stand-in for OneSignal's INotificationRepository.NotificationData (OneSignal not served): a stored notification,
// passed through the restore processor.
package app.notifications;

public class NotificationData {
}
