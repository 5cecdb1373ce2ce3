// Stand-in for androidx.work's Operation (not served): only the IN_PROGRESS state the merged code reads.
package work;

import state.OperationState;

public interface Operation {
    OperationState IN_PROGRESS = new OperationState();
}
