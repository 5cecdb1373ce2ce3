// Stand-in for WorkManager's ListenableWorker.Result.Retry (androidx.work, not served).
package workcore;

public final class RetryOutcome {
}
