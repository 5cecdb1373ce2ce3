// Stand-in for Glide's Executors under the name the merged Glide code uses: the real main thread executor.
package threading;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor main = Executors.mainThreadExecutor();
}
