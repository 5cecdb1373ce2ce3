// Stand-in for datatransport's MetadataBackendRegistry (datatransport not served): holds the context and the creation
// context factory it is built from.
package s1;

import android.content.Context;

public final class ContextFactory {
    public final Context context;
    public final Config config;

    public ContextFactory(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
