// Stand-in for datatransport's MetadataBackendRegistry (datatransport not served): only built from the context and
// the creation context factory.
package transport;

import android.content.Context;

public final class ContextFactory {
    public ContextFactory(Context context, Config config) {
    }
}
