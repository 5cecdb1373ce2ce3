/*
 * Bundles several unrelated behaviours into one class whose kind field picks the behaviour, with
 * the two generic slots primary and secondary holding whatever collaborators that kind needs. Each
 * constructor fixes kind and fills the slots, and each method casts the slots to the types it
 * expects, so a method only works on an instance built for the matching kind. The Retrofit
 * callbacks follow one path: a kind-15 instance is built and showLoadingDialog stores a Dialog in
 * it, a second instance holds that loader in primary and a screen in secondary, and onResponse or
 * onFailure dismisses the loader and updates the screen. The other kinds cover work-dependency
 * queries on a WorkDatabase, keyed write-lock release with pooling, resource lookup by name,
 * fingerprint status, image-fetch callbacks, window-inset padding and a messaging-task
 * continuation.
 */
package app.async;

import viewcompat.CompatInsets;
import viewcompat.InsetsListener;

import engine.CacheKey;
import engine.CacheStrategy;
import engine.SourceLoader;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.DownsampleMode;
import transform.FitCenterTransform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.GlideAccess;
import com.bumptech.glide.RequestBuilderAccess;
import com.bumptech.glide.RequestManagerAccess;
import com.dravotia.saratnine.R;
import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.loginactivity.LoginActivity;
import com.dravotia.saratnine.loginactivity.RecoverMpinLogin;
import com.dravotia.saratnine.mainproject.BidHistoryItem;
import com.dravotia.saratnine.mainproject.BitHistoeyActivity;
import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.starline.StarLineActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.dravotia.saratnine.utils.StringCallback;

import api.ApiClient;
import checks.Preconditions;
import common.Checks;
import db.RoomStatement;
import fetcher.FetchCallback;
import fetcher.Fetcher;
import fingerprint.FingerprintApi;
import fingerprint.FingerprintHelper;
import future.ResultFuture;
import home.ResultScreen;
import insets.InsetsApplier;
import insets.RelativePadding;
import com.google.gson.JsonObject;
import keys.Key;
import listeners.MessageClickListener;
import loading.LoadData;
import locks.LockPool;
import locks.WriteLock;
import login.MessageAction;
import login.MobileLoginCallback;
import dialog.MessageDialog;
import messaging.RpcClient;
import messaging.RpcContinuations;
import messaging.RpcExecutors;
import model.GameItem;
import helpers.NonceHelper;
import passbook.TransactionItem;
import app.payment.AddPointsFragment;
import points.PointsRequestFragment;
import requestopts.BaseLoadOptions;
import requestopts.LoadOptions;
import holders.ActivityHolder;
import screens.MessageHost;
import solver.GoalRow;
import solver.Variable;
import state.OperationState;
import tasks.Task;
import tasks.TaskContinuation;
import threading.MainExecutors;
import viewtarget.ImageTarget;
import work.FailureState;
import work.Operation;
import work.SuccessState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interfaces let one instance stand in for an operation, a task continuation, a fetch
 * callback, a Retrofit callback, a string-result callback or an insets listener; only the methods
 * matching the instance's kind can run without a ClassCastException.
 */
public final class TaskDispatcher implements Operation, TaskContinuation, FetchCallback, Callback, StringCallback, InsetsListener {
    // Selects which of the behaviours below this instance provides
    public final int kind;
    /**
     * Holds the first collaborator for the current kind: a Dialog once showLoadingDialog ran, the
     * loader TaskDispatcher for the network callbacks, a lock map for kind 6, a SparseIntArray for
     * kind 20, the WorkDatabase for kind 0, the Resources for kind 3, or the live data for the
     * default kind.
     */
    public Object primary;
    /**
     * Holds the second collaborator for the current kind, usually the screen or fragment a
     * callback updates, the lock pool for kind 6, the future for the default kind, or the
     * ImageView after showLoadingDialog.
     */
    public Object secondary;

    /**
     * Builds the state each of the kinds 6, 15 and 20 needs; any other kind gets the live-data and
     * future pair used by addListener.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            // A map from safe key to held write lock plus a pool of released locks; releaseLock
            // needs both and reads them in that order.
            case 6:
                this.primary = new HashMap<>();
                this.secondary = new LockPool(0);
                return;
            // Both slots stay null so that showLoadingDialog can fill them with the dialog and its
            // image view; dismissDialog before that would dereference null.
            case 15:
                return;
            // Two separate sparse arrays; clearCache empties only the primary one.
            case 20:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            // Posting the in-progress state at once means an observer of the live data sees
            // progress before any success or failure is reported.
            default:
                this.primary = new MutableLiveData();
                this.secondary = new ResultFuture();
                addListener(Operation.IN_PROGRESS);
                return;
        }
    }

    /**
     * Kind 3: resolves the package that owns a known string resource, so that getStringByName
     * searches that package rather than the caller's own.
     */
    public TaskDispatcher(Context context) {
        this.kind = 3;
        Checks.notNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 0: the database stays in primary for the two dependency queries, which read it
     * directly.
     */
    public TaskDispatcher(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceDao(workDatabase, 0);
    }

    /**
     * Generic constructor used for the network and fetch callbacks, where the caller supplies both
     * collaborators.
     */
    public TaskDispatcher(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the constructor above but takes the secondary collaborator first.
     */
    public TaskDispatcher(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 22: primary is left null, and toString prints the strength values only once a Variable
     * has been put in primary.
     */
    public TaskDispatcher(GoalRow goalRow) {
        this.kind = 22;
        this.secondary = goalRow;
    }

    /**
     * Kind 9: chooses which platform biometric objects to keep by SDK level.
     */
    public TaskDispatcher(FingerprintHelper helper) {
        this.kind = 9;
        int sdkversion = Build.VERSION.SDK_INT;
        Context context = helper.context;
        // BiometricManager only exists from API 29, so older devices keep null here.
        if (sdkversion >= 29) {
            this.primary = context.getSystemService(BiometricManager.class);
        } else {
            this.primary = null;
        }
        // The fingerprint helper is kept only up to API 29, so on API 29 both objects are present,
        // and above it secondary is null and fingerprintStatus returns 1.
        this.secondary = sdkversion <= 29 ? new FingerprintHelper(context, 0) : null;
    }

    // Returns the index of the group that item number total falls in, for groups of groupSize items
    public static int countGroups(int total, int groupSize) {
        // Counts complete groups: count climbs to groupSize, then adds a group and restarts, so
        // with a positive groupSize the result is total divided by groupSize rounded down, e.g.
        // total 7 and groupSize 3 gives groups at items 3 and 6, result 2.
        int count = 0;
        int groups = 0;
        for (int i = 0; i < total; i++) {
            count++;
            if (count == groupSize) {
                groups++;
                count = 0;
            } else if (count > groupSize) {
                groups++;
                count = 1;
            }
        }
        // For a positive groupSize the loop leaves count between 0 and groupSize minus 1, so this
        // extra group is only added when groupSize is 0 or less.
        if (count + 1 > groupSize) {
            groups++;
        }
        return groups;
    }

    /**
     * Publishes each state to observers through postValue, which delivers on the main thread
     * later, and completes the future only for terminal states.
     */
    public void addListener(OperationState listener) {
        ((MutableLiveData) this.primary).postValue(listener);
        // Success completes the future with the state and failure completes it with the failure's
        // throwable; any other state, such as in progress, is only posted.
        if (listener instanceof SuccessState) {
            ((ResultFuture) this.secondary).set((SuccessState) listener);
        } else if (listener instanceof FailureState) {
            ((ResultFuture) this.secondary).setException(((FailureState) listener).throwable);
        }
    }

    /**
     * Only primary is cleared; the second array built for kind 20 keeps its entries.
     */
    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Maps fingerprint support to a code: 1 with no helper, 12 when there is no manager or no
     * detected hardware, 11 when hardware exists but no fingerprint is enrolled, and 0 when both
     * checks pass.
     */
    public int fingerprintStatus() {
        FingerprintHelper helper = (FingerprintHelper) this.secondary;
        if (helper == null) {
            return 1;
        }
        Context context = helper.context;
        FingerprintManager fingerprintManager2 = FingerprintApi.getManager(context);
        if (fingerprintManager2 != null && FingerprintApi.isHardwareDetected(fingerprintManager2)) {
            FingerprintManager fingerprintManager = FingerprintApi.getManager(context);
            // The manager is fetched again here, and a null result also yields 11.
            return (fingerprintManager == null || !FingerprintApi.hasEnrolledFingerprints(fingerprintManager)) ? 11 : 0;
        }
        return 12;
    }

    /**
     * Returns the ids of work specs that list the given id as a prerequisite, read from the
     * dependency table through a bound parameter.
     */
    public ArrayList getDependentWorkIds(String id) {
        RoomStatement statement = RoomStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // A null id binds SQL NULL, and prerequisite_id=NULL matches no row, so the result is an
        // empty list.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        // Room's guard against running a blocking query inside a suspending transaction; it must
        // precede the query.
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(statement, null);
        try {
            // The row count only presizes the list; rows are then read one by one until the cursor
            // is exhausted.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL column stays a null entry rather than being skipped, so the list length
                // always equals the row count.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks a string resource up by name in the package found by the Context constructor;
     * getIdentifier returns 0 for an unknown name, which becomes null here.
     */
    public String getStringByName(String str) {
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * True when the given work spec has no prerequisite whose state is other than 2; e.g. two
     * prerequisites in states 2 and 0 give a count of 1, so the expression yields 0 and the method
     * returns false.
     */
    public boolean hasNoUnfinishedPrerequisites(String id) {
        RoomStatement statement = RoomStatement.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(statement, null);
        try {
            boolean z = false;
            // No row is treated as false; a COUNT query normally returns one row, so the result
            // follows the 0 or 1 value.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Drops one holder of the write lock for safeKey, and when the last holder leaves, removes the
     * lock from the map and offers it to the pool; the actual unlock happens after leaving this
     * object's monitor.
     */
    public void releaseLock(String safeKey) {
        WriteLock writeLock;
        // The map and the holder counts are only changed while holding this object's monitor, so
        // two releases of the same key cannot both see the same count.
        synchronized (this) {
            Object value = ((HashMap) this.primary).get(safeKey);
            Preconditions.checkNotNull(value, "Argument must not be null");
            writeLock = (WriteLock) value;
            int interestedThreads = writeLock.interestedThreads;
            // A count below 1 means more releases than holders, which is reported with the key and
            // the count.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // Decrements and tests in one step: e.g. a count of 2 becomes 1 and the entry stays,
            // while a count of 1 becomes 0 and the entry is removed.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(safeKey);
                // The lock removed from the map must be the one just decremented, or the map and
                // the counts have gone out of step.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                // The pool queue is guarded by its own monitor rather than by this object's.
                LockPool lockPool = (LockPool) this.secondary;
                // Keep at most 10 released locks for reuse
                synchronized (lockPool.pool) {
                    if (lockPool.pool.size() < 10) {
                        lockPool.pool.offer(removed);
                    }
                }
            }
        }
        // Unlocks the lock object read under the monitor, even if its entry was just removed and
        // pooled.
        writeLock.lock.unlock();
    }

    /**
     * Continuation for a messaging task: when the task succeeded with a bundle carrying the
     * google.messenger key, the secondary bundle is sent again through the client and the
     * unwrapped new task is returned; every other result, including failure, passes through
     * unchanged.
     */
    @Override
    public Object unwrapMessage(Task task) {
        RpcClient rpcClient = (RpcClient) this.primary;
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpcClient.send((Bundle) this.secondary).continueWith(RpcExecutors.direct, RpcContinuations.unwrap);
            }
        }
        return task;
    }

    @Override
    public String toString() {
        // Kinds 4 and 22 have their own text form; every other kind uses Object's.
        switch (this.kind) {
            case 4:
                return "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}";
            // Prints the first nine strength values of the Variable in primary, then the variable
            // itself, e.g. "[ 1.0 0.0 ... ] x"; with primary null the output is "[ ] null".
            case 22:
                StringBuilder sb = new StringBuilder();
                int i = 0;
                sb.append("[ ");
                String sb2 = sb.toString();
                if (this.primary != null) {
                    while (i < 9) {
                        sb2 = sb2 + ((Variable) this.primary).strengthVector[i] + " ";
                        i++;
                    }
                }
                return sb2 + "] " + this.primary;
            default:
                return super.toString();
        }
    }

    /**
     * Hands the insets applier a copy of the stored relative padding, so that whatever the applier
     * does to the copy leaves the stored padding intact for the next insets pass.
     */
    @Override
    public CompatInsets onApplyWindowInsets(View view, CompatInsets insets) {
        RelativePadding padding = (RelativePadding) this.secondary;
        RelativePadding paddingCopy = new RelativePadding();
        paddingCopy.start = padding.start;
        paddingCopy.top = padding.top;
        paddingCopy.end = padding.end;
        paddingCopy.bottom = padding.bottom;
        return ((InsetsApplier) this.primary).apply(view, insets, paddingCopy);
    }

    /**
     * Every kind first dismisses the loader held in primary; some kinds also restore their screen
     * so the user can retry.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 7:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 8:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 11:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 13:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 14:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            // Re-enables the fragment's first button, which is only enabled again here and at the
            // end of the successful case 16.
            case 16:
                ((TaskDispatcher) this.primary).dismissDialog();
                ((AddPointsFragment) this.secondary).firstButton.setEnabled(true);
                return;
            // Shows the string resource for a missing internet connection in a message dialog,
            // with listener variant 22 attached after showing.
            case 17: {
                ((TaskDispatcher) this.primary).dismissDialog();
                PassbookActivity passbookActivity = (PassbookActivity) this.secondary;
                MessageDialog messageDialog = new MessageDialog(passbookActivity.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog.show(passbookActivity);
                messageDialog.clickListener = new MessageClickListener(messageDialog, 22);
                return;
            }
            // Re-enables submit and empties the amount field before dismissing the loader,
            // matching what the successful case 18 leaves behind.
            case 18: {
                PointsRequestFragment fragment = (PointsRequestFragment) this.secondary;
                fragment.submitButton.setEnabled(true);
                fragment.amountInput.setText("");
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            }
            default:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
        }
    }

    /**
     * Reports a failed fetch to the loader's callback, but only if the loader is still working on
     * this very LoadData.
     */
    @Override
    public void onLoadFailed(Exception exc) {
        SourceLoader sourceLoader = (SourceLoader) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = sourceLoader.loadData;
        // The identity comparison drops results from an earlier load that the loader has since
        // replaced.
        if (current == null || current != loadData) {
            return;
        }
        CacheKey originalKey = sourceLoader.originalKey;
        Fetcher fetcher = loadData.fetcher;
        int source = fetcher.getSourceType();
        sourceLoader.callback.onFetchFailed(originalKey, exc, fetcher, source);
    }

    /**
     * Handles fetched data for the load in primary, again ignoring a load the loader has replaced.
     */
    @Override
    public void onLoadResolved(Object obj) {
        SourceLoader sourceLoader = (SourceLoader) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = sourceLoader.loadData;
        if (current == null || current != loadData) {
            return;
        }
        CacheStrategy strategy = sourceLoader.helper.cacheStrategy;
        boolean z = obj != null;
        Fetcher fetcher = loadData.fetcher;
        // Non-null data from a source the cache strategy accepts is parked in pendingData and the
        // job is rescheduled rather than delivered now; null data or a non-cacheable source goes
        // straight to onFetchReady.
        if (z && strategy.isCacheable(fetcher.getSourceType())) {
            sourceLoader.pendingData = obj;
            sourceLoader.callback.reschedule();
            return;
        }
        // Delivery passes the source key, the data, the fetcher and its source type together with
        // the loader's original key.
        Key sourceKey = loadData.sourceKey;
        int source = fetcher.getSourceType();
        CacheKey originalKey = sourceLoader.originalKey;
        sourceLoader.callback.onFetchReady(sourceKey, obj, fetcher, source, originalKey);
    }

    /**
     * Both kinds act only on the exact string "true"; any other result leaves everything as it is.
     */
    @Override
    public void onResult(String str) {
        switch (this.kind) {
            // Closes the message dialog, then finishes the activity held in the second slot of the
            // holder.
            case 10:
                if (str.equals("true")) {
                    ((MessageDialog) this.primary).dismiss();
                    ((ActivityHolder) ((MultiTypeHolder) this.secondary).second).activity.finish();
                }
                return;
            // Starts a mobile login: shows a new loader, builds and signs the request, queues it,
            // then closes the dialog in the holder's first slot.
            default:
                if (!str.equals("true")) {
                    return;
                }
                MobileLoginCallback loginCallback = (MobileLoginCallback) this.secondary;
                LoginActivity loginActivity = loginCallback.activity;
                // A fresh kind-15 instance owns the loading dialog and is handed to the new login
                // callback, which is built with it below.
                TaskDispatcher progress = new TaskDispatcher(15);
                progress.showLoadingDialog(loginActivity);
                // Parameters start from an environment entry; the app key is read from shared
                // preferences and is empty when none was saved.
                JsonObject params = NonceHelper.paramsOf("env_type", "Prod");
                params.addProperty("app_key", loginActivity.getSharedPreferences("SARA3NINE999IN", 0).getString("appKey", ""));
                params.addProperty("device_id", "devideid");
                String mobile = loginCallback.mobile;
                params.addProperty("mobile", mobile);
                String body = params.toString();
                // The nonce and the serialized body are signed together, so the parameters must
                // not change between toString above and the call below, or the sent body would no
                // longer match the signature.
                String nonce = NonceHelper.nonce(1000L);
                String signature = RequestSigner.sign(nonce, body);
                Call call = ApiClient.getInstance(loginActivity).service.loginWithMobile(nonce, signature, params);
                // Retrofit's enqueue runs the call asynchronously, so the dialog below is
                // dismissed before any response arrives.
                call.enqueue(new MobileLoginCallback(loginActivity, progress, mobile));
                ((Dialog) ((MultiTypeHolder) this.primary).first).dismiss();
                return;
        }
    }

    /**
     * A reply with a body is routed by kind; each branch reads the reply's status field and
     * updates the screen held in secondary.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // A reply with an error status has no body: it is handled as a failed call.
        if (response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // Most branches parse through org.json and rethrow a JSONException as an unchecked
        // exception out of the callback; case 8 swallows it instead.
        switch (this.kind) {
            // Dismisses the loader, then shows a dialog for status "true" with a ResponseHandler
            // listener or for status "false" with listener variant 4; any other status shows
            // nothing.
            case 7:
                ((JsonObject) response.body()).toString();
                ((TaskDispatcher) this.primary).dismissDialog();
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    boolean succeeded = reply.getString("status").equals("true");
                    MessageHost messageHost = (MessageHost) this.secondary;
                    if (succeeded) {
                        MessageDialog successDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        successDialog.show(messageHost.activity);
                        successDialog.clickListener = new ResponseHandler(this, successDialog, 6, false);
                    }
                    if (reply.getString("status").equals("false")) {
                        MessageDialog failureDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        failureDialog.show(messageHost.activity);
                        failureDialog.clickListener = new MessageClickListener(failureDialog, 4);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Records the call on the screen, saves each account and app setting from the reply
            // into AppConfig with "" or 0 as the default for a missing field, and only then looks
            // at the status.
            case 8: {
                ((TaskDispatcher) this.primary).dismissDialog();
                ResultScreen resultScreen = (ResultScreen) this.secondary;
                resultScreen.call = call;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                        AppConfig.saveString(resultScreen.activity, "plyingstatus", reply.optString("betting_status", ""));
                        AppConfig.saveString(resultScreen.activity, "blockingstatus", reply.optString("account_block_status", ""));
                        AppConfig.saveString(resultScreen.activity, "withdraw_status", reply.optString("withdraw_status", ""));
                        AppConfig.saveString(resultScreen.activity, "maintainence_msg_status", reply.optString("maintainence_msg_status", ""));
                        AppConfig.saveString(resultScreen.activity, "app_maintainence_msg", reply.optString("app_maintainence_msg", ""));
                        AppConfig.saveString(resultScreen.activity, "user_current_version", reply.optString("user_current_version", ""));
                        AppConfig.saveString(resultScreen.activity, "link", reply.optString("link", ""));
                        AppConfig.saveString(resultScreen.activity, "message", reply.optString("message", ""));
                        AppConfig.saveString(resultScreen.activity, "action_type", reply.optString("action_type", ""));
                        AppConfig.saveString(resultScreen.activity, "wallet_amt", reply.optString("wallet_amt", ""));
                        AppConfig.saveString(resultScreen.activity, "userName", reply.optString("user_name", ""));
                        AppConfig.saveString(resultScreen.activity, "usermobile", reply.optString("mobile", ""));
                        // Unlike saveString, saveInt takes the value before the context and key.
                        AppConfig.saveInt(reply.optInt("notification_status", 0), resultScreen.activity, "notification_status");
                        AppConfig.saveInt(reply.optInt("game_notification", 0), resultScreen.activity, "game_notification");
                        AppConfig.saveInt(reply.optInt("starline_notification", 0), resultScreen.activity, "starline_notification");
                        AppConfig.saveInt(reply.optInt("jackpot_notification", 0), resultScreen.activity, "jackpot_notification");
                        AppConfig.saveString(resultScreen.activity, "transfer_point_status", reply.optString("transfer_point_status", ""));
                        // Only status "true" refreshes the game list; updateViews also runs when
                        // the result array is missing.
                        if (reply.optString("status").equals("true")) {
                            JSONArray optJSONArray = reply.optJSONArray("result");
                            if (optJSONArray != null) {
                                // The list is cleared before refilling so it mirrors the reply
                                // exactly; the adapter is told once after the loop.
                                resultScreen.games.clear();
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    JSONObject row = optJSONArray.getJSONObject(i);
                                    GameItem gameItem = new GameItem();
                                    gameItem.id = row.optString("game_id", "");
                                    gameItem.name = row.optString("game_name", "");
                                    row.optString("game_name_hindi", "");
                                    gameItem.openTime = row.optString("open_time", "");
                                    row.optString("open_time_sort", "");
                                    gameItem.closeTime = row.optString("close_time", "");
                                    row.optString("game_name_letter", "");
                                    row.optString("msg", "");
                                    gameItem.msgStatus = row.optString("msg_status", "");
                                    gameItem.openResult = row.optString("open_result", "");
                                    gameItem.closeResult = row.optString("close_result", "");
                                    row.optString("open_duration", "");
                                    row.optString("close_duration", "");
                                    row.optString("close_time_srt", "");
                                    gameItem.chartUrl = row.optString("web_chart_url", "");
                                    resultScreen.games.add(gameItem);
                                }
                                resultScreen.adapter.notifyDataSetChanged();
                            }
                            resultScreen.updateViews();
                            return;
                        }
                        return;
                    } catch (JSONException unused) {
                        return;
                    }
                }
                return;
            }
            // Shows the first game-rate entry's single-digit pair as "low-high", e.g. values 10
            // and 95 give "10-95"; the loader is dismissed only after parsing succeeds.
            case 11:
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    reply.toString();
                    if (reply.getString("status").equals("true")) {
                        JSONObject rates = reply.getJSONArray("game_rates").getJSONObject(0);
                        String str3 = rates.getString("single_digit_val_1") + "-" + rates.getString("single_digit_val_2");
                        KingJackpotActivity kingJackpotActivity = (KingJackpotActivity) this.secondary;
                        kingJackpotActivity.headerText.setText(str3);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            // On status "true" keeps the OTP from the reply on the screen for later checking; on
            // "false" shows the message with listener variant 12.
            case 13:
                ((TaskDispatcher) this.primary).dismissDialog();
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    boolean equals2 = reply.getString("status").equals("true");
                    RecoverMpinLogin recoverMpinLogin = (RecoverMpinLogin) this.secondary;
                    if (equals2) {
                        recoverMpinLogin.otp = reply.getString("otp");
                    }
                    if (reply.getString("status").equals("false")) {
                        MessageDialog otpDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        otpDialog.show(recoverMpinLogin);
                        otpDialog.clickListener = new MessageClickListener(otpDialog, 12);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // On status "true" with a bid_data array, rebuilds the bid list from the array;
            // getString throws when a row lacks a field, so one bad row aborts the rebuild part
            // way.
            case 14: {
                BitHistoeyActivity bidHistoryActivity = (BitHistoeyActivity) this.secondary;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true") && reply.has("bid_data")) {
                        bidHistoryActivity.items.clear();
                        JSONArray items = reply.getJSONArray("bid_data");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            BidHistoryItem bidHistoryItem = new BidHistoryItem();
                            bidHistoryItem.resultDate = row.getString("result_date");
                            bidHistoryItem.gameName = row.getString("game_name");
                            bidHistoryItem.pana = row.getString("pana");
                            bidHistoryItem.session = row.getString("session");
                            bidHistoryItem.digits = row.getString("digits");
                            bidHistoryItem.closeDigits = row.getString("closedigits");
                            bidHistoryItem.points = row.getString("points");
                            row.getString("bid_tx_id");
                            bidHistoryItem.payStatus = row.getString("pay_status");
                            bidHistoryItem.bidDate = row.getString("bid_date");
                            bidHistoryItem.insertDate = row.getString("insert_date");
                            bidHistoryItem.bidId = row.getString("bid_id");
                            bidHistoryItem.openDeclareStatus = row.getString("open_decleare_status");
                            bidHistoryItem.closeDeclareStatus = row.getString("close_decleare_status");
                            bidHistoryActivity.items.add(bidHistoryItem);
                            bidHistoryActivity.adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            }
            // Success clears the points input and asks for the balance again; the reply's message
            // is shown for any status, then the wallet text is refreshed from the stored value and
            // the button re-enabled.
            case 16: {
                ((TaskDispatcher) this.primary).dismissDialog();
                Object body = response.body();
                AddPointsFragment addPointsFragment = (AddPointsFragment) this.secondary;
                if (body != null) {
                    try {
                        JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                        if (reply.getString("status").equals("true")) {
                            addPointsFragment.pointsInput.setText("");
                            addPointsFragment.fetchPointsBalance();
                        }
                        MessageDialog pointsDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        pointsDialog.show(addPointsFragment.requireActivity());
                        pointsDialog.clickListener = new MessageAction(pointsDialog, 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                addPointsFragment.walletAmountText.setText(AppConfig.readString(addPointsFragment.requireActivity(), "wallet_amt"));
                addPointsFragment.firstButton.setEnabled(true);
                return;
            }
            // Records the call, rebuilds the transaction list on status "true", shows the message
            // dialog on "false", and dismisses the loader on each path that parses.
            case 17: {
                PassbookActivity passbookActivity = (PassbookActivity) this.secondary;
                passbookActivity.historyCall = call;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    boolean equals4 = reply.getString("status").equals("true");
                    TaskDispatcher progress = (TaskDispatcher) this.primary;
                    if (equals4) {
                        JSONArray items = reply.getJSONArray("transaction_history");
                        passbookActivity.transactions.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            TransactionItem transactionItem = new TransactionItem();
                            row.getString("transaction_id");
                            transactionItem.previousAmount = row.getString("previous_amount");
                            transactionItem.amount = row.getString("amount");
                            transactionItem.currentAmount = row.getString("current_amount");
                            transactionItem.transactionType = row.getString("transaction_type");
                            transactionItem.transactionNote = row.getString("transaction_note");
                            row.getString("transfer_note");
                            row.getString("amount_status");
                            transactionItem.insertDate = row.getString("insert_date");
                            row.getString("tx_request_number");
                            passbookActivity.transactions.add(transactionItem);
                        }
                        passbookActivity.adapter.notifyDataSetChanged();
                        progress.dismissDialog();
                    }
                    if (reply.getString("status").equals("false")) {
                        MessageDialog historyDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        historyDialog.show(passbookActivity);
                        historyDialog.clickListener = new MessageClickListener(historyDialog, 21);
                    }
                    progress.dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            // Shows the reply's message with listener variant 25 on success or 26 otherwise, then
            // re-enables submit and clears the amount in both cases.
            case 18:
                ((TaskDispatcher) this.primary).dismissDialog();
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    boolean equals3 = reply.getString("status").equals("true");
                    PointsRequestFragment requestFragment = (PointsRequestFragment) this.secondary;
                    if (equals3) {
                        MessageDialog successDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        successDialog.show(requestFragment.requireActivity());
                        successDialog.clickListener = new MessageClickListener(successDialog, 25);
                    } else {
                        MessageDialog failureDialog = new MessageDialog(reply.getString("msg"), reply.getString("status"));
                        failureDialog.show(requestFragment.requireActivity());
                        failureDialog.clickListener = new MessageClickListener(failureDialog, 26);
                    }
                    requestFragment.submitButton.setEnabled(true);
                    requestFragment.amountInput.setText("");
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Shows four rate ranges from the first game-rate entry as "low-high" pairs: single
            // digit, single pana, double pana and triple pana, each in its own text view.
            default: {
                StarLineActivity starLineActivity = (StarLineActivity) this.secondary;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    reply.toString();
                    if (reply.getString("status").equals("true")) {
                        JSONObject rates = reply.getJSONArray("game_rates").getJSONObject(0);
                        starLineActivity.titleText.setText(rates.getString("single_digit_val_1") + "-" + rates.getString("single_digit_val_2"));
                        starLineActivity.timeText.setText(rates.getString("single_pana_val_1") + "-" + rates.getString("single_pana_val_2"));
                        starLineActivity.subtitleText.setText(rates.getString("double_pana_val_1") + "-" + rates.getString("double_pana_val_2"));
                        starLineActivity.amountText.setText(rates.getString("tripple_pana_val_1") + "-" + rates.getString("tripple_pana_val_2"));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            }
        }
    }

    /**
     * Builds a full-screen, untitled, non-cancelable dialog with a transparent background, loads
     * the loader drawable into its image view, and shows it; the dialog and view are stored in
     * primary and secondary for dismissDialog.
     */
    public void showLoadingDialog(Activity act) {
        Dialog loadingDialog = new Dialog(act);
        this.primary = loadingDialog;
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) this.primary).setCancelable(false);
        ((Dialog) this.primary).setContentView(R.layout.dialog_loading);
        ((Dialog) this.primary).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The image view must exist in the loading layout, as the later presence check fails
        // otherwise.
        this.secondary = (ImageView) ((Dialog) this.primary).findViewById(R.id.loaderImage);

        Preconditions.checkNotNull(act,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Resolves the request manager for this activity and builds a Drawable request whose model
        // is the loader drawable itself.
        RequestManagerAccess requestManager = GlideAccess.get(act).requestManagerRetriever.get(act);
        Drawable drawable = act.getResources().getDrawable(R.drawable.loader_image);
        RequestBuilderAccess builder = new RequestBuilderAccess(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        builder.model = drawable;
        builder.isModelSet = true;
        // The drawable already lives in memory, so the request is told not to cache it.
        RequestBuilderAccess request = builder.apply((LoadOptions) new LoadOptions().cacheStrategy(CacheStrategy.NONE));
        ImageView imageView = (ImageView) this.secondary;
        // The image load must start on the main thread; off it the method throws after the dialog
        // has already been created but before it is shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        Preconditions.checkPresent(imageView);

        // Pick a transformation matching the view's scale type unless one was already set
        BaseLoadOptions loadOptions = request;
        // The request is cloned before a transformation is added, so the shared options stay
        // unchanged; scale types not listed keep the request as it is.
        if (!BaseLoadOptions.isSet(request.fields, 2048) && request.isTransformationAllowed && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    loadOptions = request.clone().withTransform(DownsampleMode.CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    loadOptions = request.clone().withTransform(DownsampleMode.INSIDE, new CenterInsideTransform());
                    loadOptions.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    loadOptions = request.clone().withTransform(DownsampleMode.FIT, new FitCenterTransform());
                    loadOptions.scaleOnly = true;
                    break;
                case FIT_XY:
                    // FIT_XY is given the same center-inside transformation as CENTER_INSIDE.
                    loadOptions = request.clone().withTransform(DownsampleMode.INSIDE, new CenterInsideTransform());
                    loadOptions.scaleOnly = true;
                    break;
                default:
                    break;
            }
        }

        // The target mode follows the transcode class: Bitmap gets mode 0, any Drawable subtype
        // gets mode 1, and anything else is rejected; the request built above transcodes to
        // Drawable, so mode 1 is used.
        Class transcodeClass = request.transcodeClass;
        ImageTarget imageTarget;
        if (Bitmap.class.equals(transcodeClass)) {
            imageTarget = new ImageTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageTarget = new ImageTarget(imageView, 1);
        }
        // Starts the load into the target with the chosen options, delivering results on the main
        // executor.
        request.into(imageTarget, loadOptions, MainExecutors.main);

        // The window is sized to the whole screen and centered before showing, so the transparent
        // dialog covers the screen while the loader image sits in the middle.
        Window window = ((Dialog) this.primary).getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ((Dialog) this.primary).show();
    }

    /**
     * Needs showLoadingDialog to have run first, or primary is not a Dialog; cancel runs any
     * cancel listener before the dialog is dismissed.
     */
    public void dismissDialog() {
        ((Dialog) this.primary).cancel();
        ((Dialog) this.primary).dismiss();
    }

}
