// Stand-in for Play services' OnCompleteListener (not served): told when a task completes.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
