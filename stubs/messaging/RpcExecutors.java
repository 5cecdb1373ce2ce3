// Stand-in for the direct executor Play services' Rpc continues on (not served).
package messaging;

import java.util.concurrent.Executor;

public final class RpcExecutors {
    public static final Executor direct = Runnable::run;
}
