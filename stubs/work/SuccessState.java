// Stand-in for androidx.work's Operation.State.SUCCESS (not served).
package work;

import state.OperationState;

public class SuccessState extends OperationState {
}
