// Stand-in for Play services' Task (not served): the merged code only passes it to CompletionListener.onComplete.
package tasks;

public abstract class PendingTask {
}
