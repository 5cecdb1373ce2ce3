// Stand-in for datatransport's SynchronizationGuard.CriticalSection (datatransport not served).
package sync;

public interface GuardedSection {
    Object execute();
}
