// Stand-in for Play services' Continuation (not served). Its one method, then(Task), is named then(TaskImpl) by
// ActionHandler and unwrapMessage(Task) by TaskDispatcher; then hands on to unwrapMessage, so an implementer
// overrides the one it uses.
package tasks;

public interface TaskContinuation {
    default Object then(TaskImpl task) throws Exception {
        return unwrapMessage((Task) task);
    }

    default Object unwrapMessage(Task task) throws Exception {
        throw new UnsupportedOperationException();
    }
}
