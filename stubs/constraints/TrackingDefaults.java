// Stand-in for WorkManager's ConstraintTrackingWorkerKt (androidx.work, not served): the static the merged code reads.
package constraints;

public final class TrackingDefaults {
    public static int MARKER;
}
