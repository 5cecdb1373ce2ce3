// Stand-in for datatransport's LogEventDropped.Reason (datatransport not served): the one reason ActionHandler records.
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
