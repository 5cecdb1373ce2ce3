// Stand-in for Play services' Task implementation (not served): completes once, with a result or an exception.
package tasks;

public class TaskImpl extends PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public void setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
    }

    /**
     * Unlike Play services' Task, this stub takes a null exception without checking it.
     */
    public void setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
    }
}
