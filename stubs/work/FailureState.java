// Stand-in for androidx.work's Operation.State.FAILURE (not served): carries the throwable.
package work;

import state.OperationState;

public class FailureState extends OperationState {
    public Throwable throwable;
}
