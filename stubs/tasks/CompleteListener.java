// Stand-in for Play services' OnCompleteListener as ActionHandler names it (not served).
package tasks;

public interface CompleteListener {
    void onComplete(TaskImpl task);
}
