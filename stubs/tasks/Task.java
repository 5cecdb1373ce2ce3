// Stand-in for Play services' Task (not served) under the name TaskDispatcher's merged Rpc code uses: the task
// stand-in TaskImpl plus the members that code calls.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task extends TaskImpl {
    private final List<Runnable> onDone = new ArrayList<>();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** A task completed with continuation.then(this), run on executor once this task is complete. */
    public Task continueWith(Executor executor, TaskContinuation continuation) {
        Task next = new Task();
        Runnable run = () -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        synchronized (lock) {
            if (!complete) {
                onDone.add(run);
                return next;
            }
        }
        run.run();
        return next;
    }

    @Override
    public void setResult(Object result) {
        super.setResult(result);
        runDone();
    }

    @Override
    public void setException(Exception exception) {
        super.setException(exception);
        runDone();
    }

    private void runDone() {
        List<Runnable> runs;
        synchronized (lock) {
            runs = new ArrayList<>(onDone);
            onDone.clear();
        }
        for (Runnable run : runs) {
            run.run();
        }
    }
}
