// Stand-in for datatransport's WorkInitializer (datatransport not served): its store and scheduler.
package scheduling;

import transport.TransportKey;

public class UploadScheduler {
    public interface Scheduler {
        void schedule(TransportKey key, int attempt, boolean force);
    }

    public Object store;
    public Scheduler scheduler;
}
