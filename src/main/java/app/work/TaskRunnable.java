/*
 * Runs one of many small jobs, chosen by kind, on whichever thread executes it, with target and
 * arg cast to the types that job needs. Most branches hand a value from one asynchronous object to
 * another: a blocking token fetch into a TaskSource, a callable's result into a future, a provider
 * into a lazy set or a deferred slot, or a tracker's state into its controllers. Nothing is kept
 * between runs beyond the three final fields, and any kind without its own branch falls to the
 * default, which finishes a scheduler job.
 */
package app.work;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;

import androidx.core.content.res.ResourcesCompat;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import appcore.SimpleAction;
import components.DeferredProvider;
import components.LazyProviderSet;
import constraints.TrackingDefaults;
import controllers.StateController;
import executors.DelegateFuture;
import executors.PriorityThreadFactory;
import fcmstore.SharedStore;
import futurebase.BaseFuture;
import inject.ValueProvider;
import listenable.CallbackFuture;
import messaging.IntentDispatcher;
import messaging.TokenSource;
import nullsafety.NullChecks;
import platform.GenericHolder;
import tasks.TaskSource;
import trackers.StateTracker;
import workcore.RetryOutcome;
import workfutures.CancelledState;
import workfutures.SettableResult;
import workutils.ForegroundRunnable;
import workutils.OrderedExecutor;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

// Runnable for several small jobs; "kind" selects the job.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 12 have their own branches, and any other value
     * finishes a job.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    
    public TaskRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;    
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                OrderedExecutor executor = (OrderedExecutor) this.target;
                Runnable runnable = (Runnable) this.arg;
                // Throws NullPointerException here if the executor is null, before the task runs.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                }
                finally {
                    // runNext sits in finally so the executor moves on to its next task even when
                    // this one throws; the exception still propagates afterwards.
                    executor.runNext();
                }
            }
            case 11: {
                TokenSource tokenSource = (TokenSource) this.target;
                TaskSource taskSource = (TaskSource) this.arg;
                try {
                    // Blocks this thread until a token is available; any failure is stored on the
                    // task instead of escaping run.
                    taskSource.setResult(tokenSource.blockingGet());
                }
                catch (Exception ex) {
                    taskSource.task.setException(ex);
                }
                return;
            }
            case 10: {
                SharedStore store = FirebaseMessaging.store;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskSource taskSource = (TaskSource) this.arg;
                try {
                    // Same pattern as the branch above, but the blocking call goes through
                    // FirebaseMessaging itself.
                    taskSource.setResult(firebaseMessaging.blockingGetToken());
                }
                catch (Exception ex) {
                    taskSource.task.setException(ex);
                }
                return;
            }
            case 9: {
                ((IntentDispatcher) this.target).getClass();
                IntentDispatcher.dispatch((Intent) this.arg);
                return;
            }
            case 8: {
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                final CallbackFuture inner = (CallbackFuture) this.arg;
                NullChecks.checkParameter(constraintTrackingWorker, "this$0");
                NullChecks.checkParameter(inner, "$innerFuture");
                final Object lock = constraintTrackingWorker.lock;
                // Under the worker's lock: if the constraints still hold, the worker's future
                // follows the inner future; if they have become unmet, the future is set to a
                // retry outcome instead.
                synchronized (lock) {
                    if (!constraintTrackingWorker.areConstraintsUnmet) {
                        constraintTrackingWorker.future.setFuture(inner);
                        return;
                    }
                    final SettableResult future = constraintTrackingWorker.future;
                    NullChecks.checkExpression(future, "future");
                    int marker = TrackingDefaults.MARKER;
                    future.set(new RetryOutcome());
                }
                return;
            }
            case 7: {
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.target;
                SettableResult result = (SettableResult) this.arg;
                // Forwards the worker's foreground info only when the outer future has not been
                // cancelled; otherwise result is cancelled with interruption allowed.
                if (!(foregroundRunnable.future.value instanceof CancelledState)) {
                    result.setFuture(foregroundRunnable.worker.getForegroundInfoAsync());
                    return;
                }
                result.cancel(true);
                return;
            }
            case 6: {
                final List listeners = (List) this.target;
                final StateTracker tracker = (StateTracker) this.arg;
                NullChecks.checkParameter(listeners, "$listenersList");
                NullChecks.checkParameter(tracker, "this$0");
                // Each controller, in list order, receives the tracker's current state and then
                // updates its callback with that value.
                for (final StateController controller : (List<StateController>) listeners) {
                    controller.currentValue = tracker.currentState;
                    final Object currentValue = controller.currentValue;
                    controller.updateCallback(controller.callback, currentValue);
                }
                return;
            }
            case 5: {
                Callable callable = (Callable) this.target;
                GenericHolder completer = (GenericHolder) this.arg;
                try {
                    Object call = callable.call();
                    DelegateFuture future = (DelegateFuture) completer.value;
                    future.getClass();
                    // A null result is stored as NULL_VALUE, because null in the value slot means
                    // not yet set. The compare-and-set succeeds only if no value was set before,
                    // and only then is the future completed.
                    Object value = call == null ? BaseFuture.NULL_VALUE : call;
                    if (BaseFuture.ATOMIC_HELPER.casValue(future, null, value)) {
                        BaseFuture.complete(future);
                    }
                } catch (Exception ex) {
                    // A throwing callable fails the completer instead.
                    completer.fail(ex);
                }
                return;
            }
            case 4: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.arg;
                // Priority and StrictMode policy are applied to the current thread before the task
                // runs; a null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);

                }
                runnable.run();
                return;
            }
            case 3: {
                final LazyProviderSet lazySet = (LazyProviderSet) this.target;
                final ValueProvider provider = (ValueProvider) this.arg;
                Object value = provider;
                synchronized (lazySet) {
                    Set set;
                    // While values is null, the provider itself is queued in pending; once values
                    // exists, the provider is resolved at once and its value is added.
                    if (lazySet.values == null) {
                        set = lazySet.pending;
                    }
                    else {
                        set = lazySet.values;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
            }
            case 2: {
                DeferredProvider deferred = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.arg;
                // A second call throws before the lock is taken. The waiting handler is swapped
                // out and the delegate set under the lock, and the handler then runs outside the
                // lock with the new provider.
                if (deferred.delegate != DeferredProvider.EMPTY_DELEGATE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                SimpleAction handler;
                synchronized (deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = provider;
                }
                handler.apply(provider);
                return;
            }
            case 1: {
                final ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) this.target;
                final Typeface typeface = (Typeface) this.arg;
                fontCallback.onFontRetrieved(typeface);
                return;
            }
            case 0: {
                WorkerRunner runner = (WorkerRunner) this.target;
                Future future = (CallbackFuture) this.arg;
                // Only propagates cancellation: if the runner's result future was cancelled, the
                // inner future is cancelled with interruption; otherwise nothing happens.
                if (runner.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            default: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.arg;
                int jobServiceId = JobInfoSchedulerService.h;
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
        }
    }
}
