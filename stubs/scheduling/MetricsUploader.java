// Stand-in for datatransport's Uploader (datatransport not served): the event store ActionHandler reads.
package scheduling;

public class MetricsUploader {
    public Object eventStore;
}
