// Stand-in for Guava's ListenableFuture (not served): a Future.
package listenable;

import java.util.concurrent.Future;

public interface CallbackFuture extends Future {
}
