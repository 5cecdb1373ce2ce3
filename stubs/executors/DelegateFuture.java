// Stand-in for the future behind androidx.concurrent's CallbackToFutureAdapter (concurrent-futures not served).
package executors;

import futurebase.BaseFuture;

public class DelegateFuture extends BaseFuture {
}
