// Stand-in for datatransport's ClientMetrics.Builder (datatransport not served): only the constructor ActionHandler calls.
package helpers;

public class KindHandler {
    public KindHandler(int kind) {
    }
}
