// Stand-in for androidx.work's Operation.State (androidx.work, not served).
package state;

public class OperationState {
}
