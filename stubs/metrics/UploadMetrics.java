// Stand-in for datatransport's ClientMetrics (datatransport not served): the default instance id ActionHandler reads.
package metrics;

public class UploadMetrics {
    public static int DEFAULT_ID = 0;
}
