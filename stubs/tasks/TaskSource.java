// Stand-in for Play services' TaskCompletionSource (not served): its task; a failure is not kept, as nothing reads it.
package tasks;

public class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public void setException(Exception exception) {
    }

    public void setResult(Object result) {
        task.setResult(result);
    }
}
