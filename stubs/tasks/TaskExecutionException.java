// Stand-in for Play services' RuntimeExecutionException (not served).
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
