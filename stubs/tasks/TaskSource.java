// Stand-in for Play services' TaskCompletionSource (not served): only the members the merged code calls.
package tasks;

public class TaskSource {
    /** The failure this source was completed with (CallbackDispatcher fails pending sources). */
    public Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** The task this source completes. */
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
