/*
 * Bundles many unrelated callbacks into one class: each instance carries a kind, which picks a
 * branch where one interface method serves several jobs, and a target, which that branch casts to
 * the type it needs, so a wrong pairing of kind and target fails with ClassCastException at call
 * time. The jobs range from unwrapping a registration task's Bundle into a token, through
 * event-store maintenance inside SQLite transactions, to checking a UPI payment result and
 * forwarding it, signed, for server verification. No state is shared between calls beyond the two
 * final fields, which a constructor sets once.
 */
package app.work;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dravotia.saratnine.utils.RequestSigner;

import app.payment.AddPointsFragment;

import appcore.AppInstance;
import appcore.SimpleAction;
import callbacks.OpenCallback;
import components.ComponentCreator;
import components.ComponentLookup;
import components.QualifiedKey;
import eventstore.LocalEventStore;
import eventstore.Mapper;
import heartbeat.HeartbeatReporter;
import heartbeat.HeartbeatSink;
import helpers.KindHandler;
import app.async.AppConfig;
import app.async.TaskDispatcher;
import inputcontent.InputContent;
import com.google.gson.JsonObject;
import messaging.ArgsAction;
import messaging.PendingOperation;
import messaging.TopicSyncer;
import messaging.WakeLockHelper;
import metrics.DropReason;
import metrics.UploadMetrics;
import api.ApiClient;
import nullsafety.NullChecks;
import platform.GenericHolder;
import platform.UserAgentSource;
import preconditions.Checks;
import scheduling.MetricsUploader;
import scheduling.UploadScheduler;
import helpers.NonceHelper;
import shared.UnitValue;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;
import sqliteframework.FrameworkOpenHelper;
import sync.GuardedSection;
import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskImpl;
import transport.TransportKey;
import ui.SnackbarHelper;
import viewcompat.ContentInfoBuilder;
import viewcompat.LegacyContentInfoBuilder;
import viewcompat.ReceivedContent;
import viewcompat.ViewSupport;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

// Shared callback object; "kind" selects which of several small jobs it performs.
public final class ActionHandler implements OpenHelperFactory, ComponentCreator, TaskContinuation, SuccessListener, CompleteListener, ActivityResultCallback<ActivityResult>, GuardedSection, Mapper {
    /**
     * Selects the branch in createComponent, execute and onComplete; the no-arg constructor sets
     * 2, which each of those switches routes to its default branch.
     */
    public final int kind;
    /**
     * Object each job acts on; every method casts it to the type it expects, such as
     * LocalEventStore, Context, AddPointsFragment, View or FirebaseMessaging.
     */
    public final Object target;

    /**
     * Creates a kind 2 instance whose target is the UnitValue singleton.
     */
    public ActionHandler() {
        this.kind = 2;
        UnitValue unit = UnitValue.INSTANCE;
        this.target = unit;
    }

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(TaskImpl task) throws IOException {
        Object result;
        // Reads the task's fields under its lock so that complete, canceled, exception and result
        // are seen as one consistent state.
        synchronized (task.lock) {
            // Calling this before the task is done throws from checkState rather than blocking.
            Checks.checkState("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException from the task is rethrown unchanged, so callers see the same error
            // type this method raises itself; any other exception is wrapped in
            // TaskExecutionException.
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exception = task.exception;
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            result = task.result;
        }
        // A null result bundle means no reply arrived, and it is reported as
        // SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Lookup order is registration_id, then unregistered, and the first one found is returned.
        // The error key decides the exception only when both are missing: RST maps to
        // INSTANCE_ID_RESET, any other value becomes the message, and a missing error falls back
        // to SERVICE_NOT_AVAILABLE.
        String token = bundle.getString("registration_id");
        if (token == null) {
            token = bundle.getString("unregistered");
            if (token == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
        return token;
    }

    // Each row is (count, transport name) of events dropped for being too old.
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        LocalEventStore eventStore = (LocalEventStore) this.target;
        // Throws NullPointerException here if target is null, before any row is read.
        eventStore.getClass();
        // Each row adds its count to the store under MESSAGE_TOO_OLD; for example, a row (3,
        // "cct") records three drops for that transport. The rows are read for this side effect
        // only, and null is returned.
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvent(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
    
    @Override
    public OpenHelper create(OpenHelperConfig config) {
        // This factory needs target to be a Context.
        Context context = (Context) this.target;
        NullChecks.checkParameter(context, "$context");
        OpenCallback callback = config.callback;
        NullChecks.checkParameter(callback, "callback");
        String name = config.name;
        // Both null and empty names are rejected before the helper is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new FrameworkOpenHelper(context, name, callback, true, true);
    }
    
    @Override
    public void onActivityResult(ActivityResult result) {
        AddPointsFragment fragment = (AddPointsFragment) this.target;
        // The button is re-enabled first, on every outcome, so the user can try again whatever
        // happens below.
        fragment.firstButton.setEnabled(true);
        // The device checks run after the payment returns; if any one is positive, all parsing is
        // skipped and the unsafe-device message is shown.
        boolean rooted = AddPointsFragment.isRooted();
        Integer zero = 0;
        EditText anchor;
        String message;
        if (!rooted && !AddPointsFragment.isEmulator() && !AddPointsFragment.hasFridaHook()
                && !AddPointsFragment.hasRootHookArtifacts()) {
            // Any result code other than RESULT_OK, including RESULT_CANCELED, is reported as
            // cancelled.
            if (result.getResultCode() != Activity.RESULT_OK) {
                anchor = fragment.pointsInput;
                message = "Payment Cancelled";
            } else {
                Intent data = result.getData();
                if (data == null) {
                    anchor = fragment.pointsInput;
                    message = "Invalid response (no data)";
                } else {
                    // The response string comes from the response extra, then from Status, and
                    // failing both is built from individual extras.
                    String response = data.getStringExtra("response");
                    if (response == null) {
                        response = data.getStringExtra("Status");
                    }
                    // Some UPI apps return the fields as separate extras instead of one response string.
                    if (response == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            StringBuilder builder = new StringBuilder();
                            // Only the keys Status, txnId, txnRef, response and ApprovalRefNo,
                            // trimmed and matched without regard to case, are kept and joined as
                            // key=value&. For example, extras Status=SUCCESS and txnId=T1 give
                            // Status=SUCCESS&txnId=T1, in the bundle's key order.
                            for (String key : extras.keySet()) {
                                Object value = extras.get(key);
                                if (value != null) {
                                    String name = key.trim();
                                    if (!name.equalsIgnoreCase("Status") && !name.equalsIgnoreCase("txnId")
                                            && !name.equalsIgnoreCase("txnRef") && !name.equalsIgnoreCase("response")
                                            && !name.equalsIgnoreCase("ApprovalRefNo")) {
                                        continue;
                                    }
                                    builder.append(name);
                                    builder.append("=");
                                    builder.append(value.toString());
                                    builder.append("&");
                                }
                            }
                            // The trailing & is cut off; an empty builder means no key matched, so
                            // response stays null.
                            if (builder.length() > 0) {
                                response = builder.substring(0, builder.length() - 1);
                            }
                        }
                    }
                    if (response == null) {
                        anchor = fragment.pointsInput;
                        message = "No UPI response received";
                    } else {
                        HashMap<String, String> fields = new HashMap<>();
                        // Splits on & and then on the first = only, so a value that contains =
                        // stays whole, and a part with no = is dropped. Keys are trimmed and
                        // lowercased, so lookups must use lowercase names; for a repeated key the
                        // last value wins.
                        String[] pairs = response.split("&");
                        for (String pair : pairs) {
                            String[] parts = pair.split("=", 2);
                            if (parts.length == 2) {
                                fields.put(parts[0].trim().toLowerCase(), parts[1].trim());
                            }
                        }
                        // A missing status becomes empty, which matches none of success, submitted
                        // or pending and so ends as Transaction failed.
                        String status = fields.getOrDefault("status", "").toLowerCase();
                        String txnId = fields.getOrDefault("txnid",
                                fields.getOrDefault("txnid", fields.getOrDefault("txnId", "")));
                        // The reference comes from txnref, else tr; if it is still empty, it comes
                        // from approvalrefno or approvalref. An empty id likewise falls back to
                        // approvalrefno.
                        String txnRef = fields.getOrDefault("txnref",
                                fields.getOrDefault("txnRef", fields.getOrDefault("tr", "")));
                        if (txnRef == null || txnRef.isEmpty()) {
                            txnRef = fields.getOrDefault("approvalrefno", fields.getOrDefault("approvalref", ""));
                        }
                        if (txnId == null || txnId.isEmpty()) {
                            txnId = fields.getOrDefault("approvalrefno", txnId);
                        }
                        // Both identifiers must be non-empty before the reference is compared.
                        if (txnId != null && !txnId.isEmpty() && txnRef != null && !txnRef.isEmpty()) {
                            // The reference must be the one this payment was started with.
                            String expectedRef = fragment.unique_id;
                            // The reference must equal fragment.unique_id exactly; a null expected
                            // value also counts as a mismatch.
                            if (expectedRef != null && txnRef.equals(expectedRef)) {
                                // Only status success, compared after lowercasing, leads to server
                                // verification; submitted and pending are reported as pending, and
                                // everything else as failed.
                                if ("success".equals(status)) {
                                    // A loading dialog is shown while the request runs, and the
                                    // dispatcher passed to enqueue receives this same progress
                                    // object.
                                    TaskDispatcher progress = new TaskDispatcher(15);
                                    progress.showLoadingDialog(fragment.requireActivity());
                                    JsonObject params = new JsonObject();
                                    params.addProperty("env_type", "Prod");
                                    params.addProperty("app_key", AppConfig.getString(fragment.requireActivity(), "appKey"));
                                    params.addProperty("unique_token", AppConfig.getString(fragment.requireActivity(), "uniqueToken"));
                                    params.addProperty("amount", fragment.currentBalance);
                                    params.addProperty("txn_id", txnId);
                                    params.addProperty("txn_ref", txnRef);
                                    params.addProperty("upigpay", zero);
                                    params.addProperty("upiphonepe", zero);
                                    // Of the three app flags, only otherupi is set to 1.
                                    params.addProperty("otherupi", 1);
                                    String body = params.toString();
                                    String nonce = NonceHelper.create(1000L);
                                    // The signature is computed over this JSON text and the nonce,
                                    // and both are sent with params in the call below.
                                    String signature = RequestSigner.sign(nonce, body);
                                    ApiClient.getInstance(fragment.requireActivity()).api.verifyUpiPayment(nonce, signature, params)
                                            .enqueue(new TaskDispatcher(fragment, progress, 16, false));
                                    // The selection is reset right after the request is queued,
                                    // without waiting for the reply, and the early return skips
                                    // the snackbar step.
                                    fragment.resetSelection();
                                    return;
                                }
                                if (!"submitted".equals(status) && !"pending".equals(status)) {
                                    anchor = fragment.pointsInput;
                                    message = "Transaction failed";
                                } else {
                                    anchor = fragment.pointsInput;
                                    message = "Transaction pending";
                                }
                            } else {
                                anchor = fragment.pointsInput;
                                message = "Transaction mismatch (possible fake).";
                            }
                        } else {
                            anchor = fragment.pointsInput;
                            message = "Missing transaction identifiers";
                        }
                    }
                }
            }
        } else {
            anchor = fragment.pointsInput;
            message = "Security Alert: Unsafe device (after payment)";
        }
        // Every path that does not reach verification ends here, with one snackbar anchored to the
        // points input and a selection reset.
        SnackbarHelper.make(anchor, message).show();
        fragment.resetSelection();
    }

    @Override
    public Object createComponent(ComponentLookup lookup) {
        // Kind 1 returns target itself as a ready-made component; any other kind builds a
        // HeartbeatReporter from the lookup and uses target as the qualified key of its Executor.
        switch (this.kind) {
            case 1:
                return this.target;
            default:
                return new HeartbeatReporter((Context) lookup.get(Context.class), ((AppInstance) lookup.get(AppInstance.class)).getPersistenceKey(),
                        lookup.getSetProvider(QualifiedKey.of(HeartbeatSink.class)), lookup.getProvider(UserAgentSource.class),
                        (Executor) lookup.getQualified((QualifiedKey) this.target));
        }
    }

    @Override
    public Object execute() {
        // Kinds 11, 12 and 13 each work on the event store inside a single transaction; any other
        // kind schedules uploads.
        switch (this.kind) {
            case 11: {
                LocalEventStore eventStore = (LocalEventStore) this.target;
                int defaultId = UploadMetrics.DEFAULT_ID;
                KindHandler handler = new KindHandler(5);
                // This map, the store and a kind 5 KindHandler go to the cursor action, and its
                // result becomes the returned UploadMetrics.
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                UploadMetrics metrics;
                try {
                    metrics = (UploadMetrics) LocalEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new ArgsAction(eventStore, map, handler, 4));
                    // The transaction is marked successful only after the read completes; if an
                    // exception skips this step, endTransaction rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 12: {
                LocalEventStore eventStore = (LocalEventStore) this.target;
                // Events older than now minus the cleanup age are removed; for example, a clock at
                // 100,000,000 ms with cleanupAge 86,400,000 gives a cutoff of 13,600,000.
                long cutoff = eventStore.clock.getTime() - eventStore.config.cleanupAge;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are read before the delete so that each transport's too-old drops are
                    // recorded through a kind 16 handler's apply. Both steps share the
                    // transaction, so a failure undoes the records and the delete together.
                    LocalEventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args), new ActionHandler(16, eventStore));
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns the row count that delete reported.
                return deleted;
            }
            case 13: {
                LocalEventStore eventStore = (LocalEventStore) ((MetricsUploader) this.target).eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clears every drop counter and stamps the upload time in one transaction, so
                    // both changes commit or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time is concatenated into the SQL as a long value rather than
                    // bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                UploadScheduler scheduler = (UploadScheduler) this.target;
                // Transport keys are collected by a kind 21 SimpleAction inside a store
                // transaction, and each key is passed to schedule with 1 and false.
                for (TransportKey key : (Iterable<TransportKey>) ((LocalEventStore) scheduler.store).inTransaction(new SimpleAction(21))) {
                    scheduler.scheduler.schedule(key, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onComplete(TaskImpl task) {
        // Kind 7 ends the wakeful hold on the intent, kind 8 completes the pending operation with
        // null, and any other kind cancels target as a ScheduledFuture without interrupting it.
        switch (this.kind) {
            case 7:
                WakeLockHelper.completeWakefulIntent((Intent) this.target);
                return;
            case 8:
                ((PendingOperation) this.target).completion.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    // Passes committed keyboard content to the view; true when the view consumed it.
    public boolean commitContent(GenericHolder request, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and up, flag bit 1 asks for read permission on the content URI first; if that
        // request throws, false is returned and nothing reaches the view.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) request.value).requestPermission();
            } catch (Exception e) {
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) request.value).unwrap();
            // The caller's bundle is copied, not modified, before the content info is stored under
            // the androidx key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        ClipDescription description = ((InputContent) request.value).getDescription();
        InputContent inputContent = (InputContent) request.value;
        ClipData data = new ClipData(description, new ClipData.Item(inputContent.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and up uses the platform-backed builder, while older versions fill the legacy
        // builder's fields directly; both get source 2.
        if (sdkInt >= 31) {
            builder = new GenericHolder(data, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        ReceivedContent content = builder.build();
        // A null return from performReceiveContent means the view consumed all of the content, and
        // only in that case is true returned.
        if (ViewSupport.performReceiveContent((View) this.target, content) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicSyncer syncer = (TopicSyncer) obj;
        // A sync is started only when auto-init is on and the topic store has a queued operation.
        if (!messaging.autoInit.isEnabled() || syncer.store.nextOperation() == null) {
            return;
        }
        boolean syncScheduled;
        // syncScheduled is read under the syncer's lock, and a sync that is already scheduled is
        // not scheduled again.
        synchronized (syncer) {
            syncScheduled = syncer.syncScheduled;
        }
        if (syncScheduled) {
            return;
        }

        syncer.scheduleSync(0L);
    }

}
