// Shim: the shrunk name of Kotlin's kotlin.coroutines.Continuation.
package m5;

import kotlin.coroutines.Continuation;

public interface d<T> extends Continuation<T> {
}
