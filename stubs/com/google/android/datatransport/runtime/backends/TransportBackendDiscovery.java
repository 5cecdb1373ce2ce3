// Stand-in for datatransport's TransportBackendDiscovery service (datatransport is not served): only its class is
// named, to look up the service's manifest meta-data.
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
