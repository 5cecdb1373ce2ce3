// Stand-in for Play services' Rpc unwrapping continuation (not served): the reply of a finished task, or its failure.
package messaging;

import tasks.Task;
import tasks.TaskContinuation;

public final class RpcContinuations {
    public static final TaskContinuation unwrap = new TaskContinuation() {
        @Override
        public Object unwrapMessage(Task task) throws Exception {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw task.exception;
        }
    };
}
