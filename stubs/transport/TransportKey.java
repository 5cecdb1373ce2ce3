// Stand-in for datatransport's TransportContext (datatransport not served).
package transport;

public class TransportKey {
}
