/*
 * Holds two untyped slots, first and second, whose meaning is fixed by the constructor used and,
 * for the callback methods, by the final type code. One instance serves one role: a grouped
 * least-recently-used map of value lists (type 5), a lock-guarded map from WorkGenerationalId to
 * WorkTagHolder, a Room-backed preference store, a version availability cache, a cross-process
 * file lock, a growable int array with span items, a card padding helper, an action-mode wrapper,
 * or a Retrofit and dialog callback for several screens. Methods cast first and second without
 * checking type, so each must only be called on an instance built for its role, or the cast fails.
 * The network callbacks parse JSON replies, refill a screen's list and adapter, and dismiss the
 * progress dialog of the TaskDispatcher in first.
 */
package app.async;

import viewsupport.InsetsRequester;
import viewsupport.ViewAnimations;
import viewsupport.ViewAnimator;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewAccess;
import androidx.work.impl.WorkDatabase;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.kingjackpot.KingJackpotBidHistory;
import com.dravotia.saratnine.mainproject.BidHistoryItem;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.mainproject.GameResultItem;
import com.dravotia.saratnine.point.BankChangesHistoryActiviy;
import com.dravotia.saratnine.point.UpiGatewayActivity;
import com.dravotia.saratnine.starline.StarlineResultActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.dravotia.saratnine.utils.StringCallback;

import actionmode.ActionModeCallback;
import actionmode.ActionModeSession;

import appdelegate.DelegateImpl;
import appdelegate.FadeOutListener;

import bitmappool.LruKey;
import bitmappool.LruNode;

import clients.ServiceClient;

import constraints.ConstraintEntry;
import constraints.ConstraintTable;
import constraints.CustomAttributeReader;

import dialog.MessageDialog;

import home.ResultScreen;

import intrinsics.ParamChecks;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import listeners.BackClickListener;
import listeners.MessageClickListener;

import listutil.ListUtils;

import menubuilder.MenuModel;

import models.BankAccount;
import models.UpiResponse;
import models.UpiTransaction;

import api.ApiClient;

import helpers.NonceHelper;

import playservices.ViewTypeFactory;

import preconditions.Checks;

import room.RoomStatement;

import holders.ActivityHolder;
import holders.DialogHolder;

import staggered.SpanItem;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

import app.work.WorkTagHolder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeHolder implements CompletionListener, StringCallback, Callback, ActionModeCallback {
    /**
     * Set once by the constructor. onResult, onFailure, onResponse and toString branch on it, and
     * each sends any code it does not list to its default branch.
     */
    public final int type;
    /**
     * Role-dependent slot: the list head node, a monitor object, a WorkDatabase, an int array, a
     * FileChannel, a wrapped ActionModeCallback, a TaskDispatcher or an order id string, depending
     * on the constructor. showDialog and ensureCapacity reassign it.
     */
    public Object first;
    /**
     * Second role-dependent slot, usually the map, list, DAO, view or screen that the chosen
     * role's methods act on.
     */
    public Object second;

    /**
     * Type 5 builds an empty circular list whose head node, keyed by null, marks both ends, plus
     * the HashMap from key to node used by put, get and removeEldest. Every other code builds the
     * monitor object and the insertion-ordered map that tokenFor, containsKey, remove and
     * removeForWorkSpec lock and use.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            case 5:
                this.first = new LruNode(null);
                this.second = new HashMap();
                return;
            default:
                this.first = new Object();
                this.second = new LinkedHashMap();
                return;
        }
    }

    /**
     * Leaves first and second null and never reads the flag. The int-array methods accept this
     * state: ensureCapacity allocates on first use, and the others do nothing while the array is
     * null.
     */
    public MultiTypeHolder(int type, boolean flag) {
        this.type = type;
    }

    public MultiTypeHolder(CardView cardView) {
        this.type = 21;
        this.second = cardView;
    }

    /**
     * Stores both slots as given. acquire uses it with type 4 to keep the channel in first and the
     * lock in second, which is the layout release expects.
     */
    public MultiTypeHolder(Object first, Object second, int type, boolean flag) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Note the order: the first argument goes to second and the last to first, the reverse of the
     * four-argument constructor.
     */
    public MultiTypeHolder(Object second, int type, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 9 with the Animation in first and second null. The Animator constructor below uses the
     * opposite slot.
     */
    public MultiTypeHolder(Animation animation) {
        this.type = 9;
        this.first = animation;
        this.second = null;
    }

    /**
     * Also type 9, but with the Animator in second and first null.
     */
    public MultiTypeHolder(Animator animator) {
        this.type = 9;
        this.first = null;
        this.second = animator;
    }

    /**
     * Type 0 pairs the database with a PreferenceDao over it. insertPreference and
     * getLongPreference use the database for transactions and queries, and use the DAO only for
     * the insert.
     */
    public MultiTypeHolder(WorkDatabase workDatabase) {
        this.type = 0;
        this.first = workDatabase;
        this.second = new PreferenceDao(workDatabase, 1);
    }

    /**
     * Type 6 keeps the context in first and a fixed name string in second.
     */
    public MultiTypeHolder(Context context) {
        this.type = 6;
        this.first = context;
        this.second = "image_manager_disk_cache";
    }

    /**
     * Type 3 starts an empty version cache for checkAvailability. The factory is null-checked
     * before it is stored, so a null argument throws with second still unset.
     */
    public MultiTypeHolder(final ViewTypeFactory viewTypeFactory) {
        this.type = 3;
        this.first = new SparseIntArray();
        Checks.checkNotNull(viewTypeFactory);
        this.second = viewTypeFactory;
    }

    /** Locks the shared lock file across processes; returns null when the lock cannot be taken. */
    public static MultiTypeHolder acquire(Context context) {
        FileChannel channel;
        FileLock lock = null;
        try {
            // The file is opened read-write in the app's files directory, which creates it when
            // absent. If opening fails, nothing is held and null is returned.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
        } catch (IOException | Error | OverlappingFileLockException unused) {
            return null;
        }
        try {
            // FileChannel.lock blocks until it is granted an exclusive lock on the whole file, so
            // another process holding that lock makes this call wait. A second lock taken from
            // this same process can throw OverlappingFileLockException instead.
            lock = channel.lock();
            return new MultiTypeHolder(channel, lock, 4, false);
        } catch (IOException | Error | OverlappingFileLockException unused) {
            // On a failure after opening, the lock (if one was taken) is released and the channel
            // is closed so the file handle is not held. Errors during this cleanup are ignored,
            // and null is returned.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused2) {
                }
            }
            try {
                channel.close();
            } catch (IOException unused3) {
            }
            return null;
        }
    }

    /**
     * Returns the WorkTagHolder for the id, creating and storing one on the first request.
     * Repeated calls with an equal id therefore get the same instance until remove or
     * removeForWorkSpec drops it. Lookup and insert run under one lock on first, so two threads
     * cannot both create a holder for the same id.
     */
    public WorkTagHolder tokenFor(WorkGenerationalId workGenerationalId) {
        WorkTagHolder workTagHolder;
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            Object obj = linkedHashMap.get(workGenerationalId);
            if (obj == null) {
                obj = new WorkTagHolder(workGenerationalId);
                linkedHashMap.put(workGenerationalId, obj);
            }
            workTagHolder = (WorkTagHolder) obj;
        }
        return workTagHolder;
    }

    @Override // ActionModeCallback
    public boolean onActionItemClicked(ActionModeSession mode, MenuItem menuItem) {
        // Passes straight through to the wrapped callback in first. Only prepare and destroy add
        // work around the delegate in second.
        return ((ActionModeCallback) this.first).onActionItemClicked(mode, menuItem);
    }

    @Override // ActionModeCallback
    public boolean onCreateActionMode(ActionModeSession mode, MenuModel menu) {
        return ((ActionModeCallback) this.first).onCreateActionMode(mode, menu);
    }

    @Override // StringCallback
    public void onResult(String str) {
        switch (this.type) {
            case 7:
                // Type 7 reacts only to the exact string "true": it dismisses the dialog in first,
                // then finishes the activity reached through the CallbackDispatcher in second. Any
                // other value, including "false", does nothing, and a null str throws.
                if (str.equals("true")) {
                    ((MessageDialog) this.first).dismiss();
                    ((ActivityHolder) ((CallbackDispatcher) this.second).secondary).activity.finish();
                    return;
                }
                return;
            default:
                // Default branch: on "true" it opens the configured "link" value as a view intent
                // from the ResultScreen's activity, then dismisses the dialog in first. When no
                // link is configured, only the dismiss happens.
                if (str.equals("true")) {
                    ResultScreen resultScreen = (ResultScreen) this.second;
                    if (AppConfig.getValue(resultScreen.hostActivity, "link") != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getValue(resultScreen.hostActivity, "link")));
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getValue(resultScreen.hostActivity, "link")));
                        // If the first start throws, a second intent built the same way is
                        // started. An exception from that second start is not caught.
                        try {
                            resultScreen.hostActivity.startActivity(intent);
                        } catch (Exception unused) {
                            resultScreen.hostActivity.startActivity(intent2);
                        }
                    }
                    ((MessageDialog) this.first).dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Takes the same lock as tokenFor, so the answer reflects a consistent map state. The answer
     * can change as soon as the lock is released.
     */
    public boolean containsKey(WorkGenerationalId workGenerationalId) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((LinkedHashMap) this.second).containsKey(workGenerationalId);
        }
        return containsKey;
    }

    /**
     * Builds a full-screen, untitled, non-cancelable progress dialog with a transparent background
     * and shows it. The dialog replaces whatever first held, and every later step reads it back
     * from first. The back button's listener receives this holder.
     */
    public void showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        this.first = dialog;
        // Window features must be requested before setContentView, which Android enforces.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) this.first).setCancelable(false);
        ((Dialog) this.first).setContentView(R.layout.progress_dialog);
        ((Dialog) this.first).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = ((Dialog) this.first).getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ((AppCompatButton) ((Dialog) this.first).findViewById(R.id.back)).setOnClickListener(new BackClickListener(17, this));
        ((Dialog) this.first).show();
    }

    @Override // ActionModeCallback
    public boolean onPrepareActionMode(ActionModeSession mode, Menu menu) {
        // Requests fresh window insets on the delegate's sub-decor before letting the wrapped
        // callback prepare the menu.
        DelegateImpl delegate = (DelegateImpl) this.second;
        ViewGroup viewGroup = delegate.subDecor;
        WeakHashMap weakHashMap = ViewAnimations.animators;
        InsetsRequester.request(viewGroup);
        return ((ActionModeCallback) this.first).onPrepareActionMode(mode, menu);
    }

    @Override // ActionModeCallback
    public void onDestroyActionMode(ActionModeSession mode) {
        ((ActionModeCallback) this.first).onDestroyActionMode(mode);
        DelegateImpl delegate = (DelegateImpl) this.second;
        if (delegate.actionModePopup != null) {
            // Removes any pending show of the popup, so a popup that has not yet appeared does not
            // show after the mode ends.
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // Any fade still running is cancelled before a new fade to alpha 0 starts, so two
            // animations never drive the same view. The new animator is kept in fadeAnim so the
            // next call can cancel it. FadeOutListener receives this holder for the end of the
            // fade.
            ViewAnimator previous = delegate.fadeAnim;
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimator fadeOut = ViewAnimations.animate(delegate.actionModeView);
            fadeOut.alpha(0.0f);
            delegate.fadeAnim = fadeOut;
            fadeOut.setListener(new FadeOutListener(2, this));
        }
        delegate.actionMode = null;
        ViewGroup viewGroup = delegate.subDecor;
        WeakHashMap weakHashMap = ViewAnimations.animators;
        InsetsRequester.request(viewGroup);
        delegate.updateBackCallback();
    }

    /**
     * Makes index i valid in the int array in first and fills every new slot with -1. A null array
     * gets length max(i, 10) + 1, so ensureCapacity(5) gives 11 slots. A too-short array doubles
     * until its length exceeds i: length 11 with i = 25 grows to 22, then 44, and slots 11 to 43
     * become -1. An array already long enough is left unchanged.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.first;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.first = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            this.first = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            int[] grown = (int[]) this.first;
            Arrays.fill(grown, iArr.length, grown.length, -1);
        }
    }

    /**
     * Clears array entries from i onward and returns the index where clearing stopped. A span item
     * at exactly position i is removed first. Then the first item in list order whose position is
     * at least i is removed, and slots i through its position are set to -1. Example: with length
     * 44 and items at 3, 7 and 12, i = 7 drops 7, then 12, clears slots 7 to 12 and returns 13.
     */
    public int findInsertionIndex(int i) {
        int position;
        int[] iArr = (int[]) this.first;
        // Returns -1 when there is no array or i lies past its end, and leaves the list untouched.
        if (iArr == null || i >= iArr.length) {
            return -1;
        }
        List list = (List) this.second;
        if (list == null) {
            position = -1;
        } else {
            SpanItem found = null;
            // The scan runs from the end, so when several items sit at position i only the last
            // one is removed.
            for (int index = list.size() - 1; index >= 0; index--) {
                SpanItem item = (SpanItem) list.get(index);
                if (item.position == i) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                list.remove(found);
            }
            // Takes the first item at or after i in list order. This is the nearest following
            // position only when the list is kept ordered by position.
            int size = list.size();
            int i2 = 0;
            while (true) {
                if (i2 < size) {
                    if (((SpanItem) list.get(i2)).position >= i) {
                        break;
                    }
                    i2++;
                } else {
                    i2 = -1;
                    break;
                }
            }
            if (i2 != -1) {
                SpanItem item = (SpanItem) list.get(i2);
                list.remove(i2);
                position = item.position;
            } else {
                position = -1;
            }
        }
        // When no item follows, every slot from i to the end is cleared and the full array length
        // is returned.
        if (position == -1) {
            int[] current = (int[]) this.first;
            Arrays.fill(current, i, current.length, -1);
            return ((int[]) this.first).length;
        }
        // A span item may lie past the array's end: the clear stops there.
        int end = Math.min(position + 1, ((int[]) this.first).length);
        Arrays.fill((int[]) this.first, i, end, -1);
        return end;
    }

    /**
     * Removes n = i2 slots starting at i by shifting later entries down, fills the freed last n
     * slots with -1, then updates the span items. Items inside [i, i + n) are deleted, and items
     * at or beyond i + n move down by n. Example: with i = 4 and n = 3, slot 7 moves to 4, an item
     * at 5 is dropped, and an item at 9 becomes 6.
     */
    public void deleteGap(int i, int i2) {
        int[] iArr = (int[]) this.first;
        // Does nothing when there is no array or i lies past its end.
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Growing the array to hold index i + n first keeps the copy length, length - i - n,
            // at one or more.
            ensureCapacity(i3);
            int[] grown = (int[]) this.first;
            System.arraycopy(grown, i3, grown, i, (grown.length - i) - i2);
            int[] current = (int[]) this.first;
            Arrays.fill(current, current.length - i2, current.length, -1);
            List list = (List) this.second;
            if (list != null) {
                // Walks the list backwards so that removing an item does not skip the one after
                // it.
                for (int size = list.size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) list.get(size);
                    int position = item.position;
                    if (position >= i) {
                        if (position < i3) {
                            list.remove(size);
                        } else {
                            item.position = position - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles network failures, and is also called from onResponse when a reply has no body. Types
     * 10 and 11 only dismiss the progress dialog of the TaskDispatcher in first. Types 14 and 16
     * and the default branch also show an error-fetching message on their screen, each with its
     * own MessageClickListener code. Type 17 does nothing at all.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            case 10:
                ((TaskDispatcher) this.first).dismissDialog();
                return;
            case 11:
                ((TaskDispatcher) this.first).dismissDialog();
                return;
            case 14: {
                ((TaskDispatcher) this.first).dismissDialog();
                GameResultActivity gameResultActivity = (GameResultActivity) this.second;
                MessageDialog messageDialog = new MessageDialog(gameResultActivity.getString(R.string.error_fetching_results), "false");
                messageDialog.show(gameResultActivity);
                messageDialog.clickListener = new MessageClickListener(messageDialog, 14);
                return;
            }
            case 16: {
                ((TaskDispatcher) this.first).dismissDialog();
                BankChangesHistoryActiviy bankChangesHistoryActiviy = (BankChangesHistoryActiviy) this.second;
                MessageDialog messageDialog = new MessageDialog(bankChangesHistoryActiviy.getString(R.string.error_fetching_results), "false");
                messageDialog.show(bankChangesHistoryActiviy);
                messageDialog.clickListener = new MessageClickListener(messageDialog, 16);
                return;
            }
            case 17:
                return;
            default: {
                ((TaskDispatcher) this.first).dismissDialog();
                StarlineResultActivity starlineResultActivity = (StarlineResultActivity) this.second;
                MessageDialog messageDialog = new MessageDialog(starlineResultActivity.getString(R.string.error_fetching_results), "false");
                messageDialog.show(starlineResultActivity);
                messageDialog.clickListener = new MessageClickListener(messageDialog, 28);
                return;
            }
        }
    }

    /**
     * When the task completes, its source in first is dropped from the map held by the
     * dispatcher's secondary.
     */
    @Override // CompletionListener
    public void onComplete(PendingTask task) {
        ((Map) ((CallbackDispatcher) this.second).secondary).remove((TaskSource) this.first);
    }

    /**
     * Runs the DAO insert inside a transaction on the database in first. setTransactionSuccessful
     * is reached only if the insert returns normally, and endTransaction always runs in finally,
     * so an exception rolls the insert back and is rethrown.
     */
    public void insertPreference(PreferenceEntity preferenceEntity) {
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((PreferenceDao) this.second).insert(preferenceEntity);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Opens n = i2 slots at i by shifting entries from i up by n, so the last n entries fall off
     * the end, then fills [i, i + n) with -1. Span items at or after i move up by n, and none are
     * removed. Example: with i = 4 and n = 3, slot 4 moves to 7 and an item at 4 becomes 7.
     */
    public void insertGap(int i, int i2) {
        int[] iArr = (int[]) this.first;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Capacity for index i + n is ensured before the copy, which keeps length - i - n
            // positive, the same as in deleteGap.
            ensureCapacity(i3);
            int[] grown = (int[]) this.first;
            System.arraycopy(grown, i, grown, i3, (grown.length - i) - i2);
            Arrays.fill((int[]) this.first, i, i3, -1);
            List list = (List) this.second;
            if (list != null) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) list.get(size);
                    int position = item.position;
                    if (position >= i) {
                        item.position = position + i2;
                    }
                }
            }
        }
    }

    /**
     * Reads long_value for the given key, bound to the single parameter of the query, and looks
     * only at the first row. Returns null both when no row matches and when the stored value is
     * SQL NULL. The cursor is closed and the statement released in finally, even if reading
     * throws.
     */
    public Long getLongPreference(String str) {
        RoomStatement statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.assertNotSuspendingTransaction();
        Long l = null;
        Cursor cursor = workDatabase.query(statement, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Removes and returns every holder whose id has this workSpecId, with the whole pass under the
     * lock on first. Matches are first copied into a separate map and removed afterwards, because
     * removing from the map while iterating its entry set would throw
     * ConcurrentModificationException.
     */
    public List removeForWorkSpec(String workSpecId) {
        List list;
        ParamChecks.checkParam(workSpecId, "workSpecId");
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            LinkedHashMap matches = new LinkedHashMap();
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (ParamChecks.areEqual(((WorkGenerationalId) entry.getKey()).workSpecId, workSpecId)) {
                    matches.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId workGenerationalId : (Set<WorkGenerationalId>) matches.keySet()) {
                ((LinkedHashMap) this.second).remove(workGenerationalId);
            }
            list = ListUtils.toList(matches.values());
        }
        return list;
    }

    /**
     * Returns a result per minimum version taken from the client, caching each result in the
     * SparseIntArray in first. On a miss, a cached higher version with result 0 answers 0 for this
     * version too; otherwise the factory in second resolves it, and the result is stored either
     * way. Example: with cache {20: 0} and minVersion 15, the answer is 0 without calling resolve,
     * and 15 -> 0 is added.
     */
    public int checkAvailability(Context context, ServiceClient client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        int minVersion = client.getMinVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.first;
        // -1 is the default that SparseIntArray.get returns for an absent key, and here it marks a
        // cache miss.
        int result = sparseIntArray.get(minVersion, -1);
        if (result == -1) {
            result = 0;
            int index = 0;
            // A higher version already known to be available means this one is available too.
            while (true) {
                if (index >= sparseIntArray.size()) {
                    result = -1;
                    break;
                }
                int keyAt = sparseIntArray.keyAt(index);
                if (keyAt > minVersion && sparseIntArray.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((ViewTypeFactory) this.second).resolve(context, minVersion);
            }
            sparseIntArray.put(minVersion, result);
        }
        return result;
    }

    /**
     * Appends obj to the value list for key. A new key gets a node linked at the tail, just before
     * the head, and recorded in the map. An existing key keeps its node and its position, and the
     * caller's key object goes to offer() instead of being stored. Values for one key pile up in
     * order, and get takes the newest first.
     */
    public void put(LruKey key, Object obj) {
        HashMap hashMap = (HashMap) this.second;
        LruNode node = (LruNode) hashMap.get(key);
        if (node == null) {
            node = new LruNode(key);
            node.next = node;
            node.prev = node;
            // Link the new node in at the tail, just before the head.
            LruNode head = (LruNode) this.first;
            node.prev = head.prev;
            node.next = head;
            head.prev = node;
            node.prev.next = node;
            hashMap.put(key, node);
        } else {
            key.offer();
        }
        // The value list is created lazily, so a node that get created without any put has no
        // list.
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(obj);
    }

    /**
     * Counterpart of acquire: the lock is released before the channel is closed. If release
     * throws, close is skipped, and either IOException is ignored.
     */
    public void release() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException unused) {
        }
    }

    /**
     * Removes and returns the holder for id under the lock on first, or returns null when none is
     * stored.
     */
    public WorkTagHolder remove(WorkGenerationalId id) {
        WorkTagHolder workTagHolder;
        ParamChecks.checkParam(id, "id");
        synchronized (this.first) {
            workTagHolder = (WorkTagHolder) ((LinkedHashMap) this.second).remove(id);
        }
        return workTagHolder;
    }

    /**
     * Moves the key's node to the front, just after the head, which marks it most recently used.
     * It then pops the last value added for the key, or returns null when the key has no values.
     * An unknown key still gets a node, which stays in the map with no values until removeEldest
     * discards it. Example: after put(k, a) and put(k, b), get(k) returns b, then a, then null.
     */
    public Object get(LruKey key) {
        HashMap hashMap = (HashMap) this.second;
        LruNode node = (LruNode) hashMap.get(key);
        if (node == null) {
            node = new LruNode(key);
            hashMap.put(key, node);
        } else {
            key.offer();
        }
        // Unlink the node and move it right after the head.
        LruNode prev = node.prev;
        prev.next = node.next;
        node.next.prev = prev;
        LruNode head = (LruNode) this.first;
        node.prev = head;
        node.next = head.next;
        node.next.prev = node;
        node.prev.next = node;
        ArrayList values = node.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            return node.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Dispatches a Retrofit reply by type. Types 10, 11, 14 and 16 and the default branch read the
     * body as a Gson JsonObject, re-parse its text with org.json, and branch on the "status"
     * string. A missing key or a wrong JSON type raises JSONException, which is rethrown as a
     * RuntimeException. Type 17 reads the body as a UpiResponse instead.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // A reply with an error status has no body: it is handled as a failed call.
        if (response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        switch (this.type) {
            case 10:
                ((JsonObject) response.body()).toString();
                ((TaskDispatcher) this.first).dismissDialog();
                // The dialog was dismissed before parsing, so it is closed whatever the status is.
                // "true" shows the message with a TaskDispatcher listener built on this holder,
                // "false" shows it with listener code 8, and any other status shows nothing.
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        MessageDialog messageDialog = new MessageDialog(json.getString("msg"), json.getString("status"));
                        messageDialog.show(((ActivityHolder) this.second).activity);
                        messageDialog.clickListener = new TaskDispatcher(this, messageDialog, 10, false);
                    }
                    if (json.getString("status").equals("false")) {
                        MessageDialog messageDialog2 = new MessageDialog(json.getString("msg"), json.getString("status"));
                        messageDialog2.show(((ActivityHolder) this.second).activity);
                        messageDialog2.clickListener = new MessageClickListener(messageDialog2, 8);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 11: {
                // Type 11 replaces the bid list only when status is "true" and bid_data is
                // present; otherwise the old list stays on screen. The adapter is notified after
                // the clear and again after each added bid.
                KingJackpotBidHistory kingJackpotBidHistory = (KingJackpotBidHistory) this.second;
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true") && json.has("bid_data")) {
                        kingJackpotBidHistory.bids.clear();
                        kingJackpotBidHistory.historyAdapter.notifyChanged();
                        JSONArray bidData = json.getJSONArray("bid_data");
                        for (int index = 0; index < bidData.length(); index++) {
                            JSONObject bidJson = bidData.getJSONObject(index);
                            BidHistoryItem bidHistoryItem = new BidHistoryItem();
                            bidHistoryItem.resultDate = bidJson.getString("result_date");
                            bidHistoryItem.gameName = bidJson.getString("game_name");
                            bidHistoryItem.pana = bidJson.getString("pana");
                            bidHistoryItem.session = bidJson.getString("session");
                            bidHistoryItem.digits = bidJson.getString("digits");
                            bidHistoryItem.closeDigits = bidJson.getString("closedigits");
                            bidHistoryItem.points = bidJson.getString("points");
                            // bid_tx_id must be present, because getString throws for a missing
                            // key, but its value is not stored.
                            bidJson.getString("bid_tx_id");
                            bidHistoryItem.payStatus = bidJson.getString("pay_status");
                            bidHistoryItem.bidDate = bidJson.getString("bid_date");
                            bidHistoryItem.insertDate = bidJson.getString("insert_date");
                            bidHistoryItem.bidId = bidJson.getString("bid_id");
                            bidHistoryItem.openDeclareStatus = bidJson.getString("open_decleare_status");
                            kingJackpotBidHistory.bids.add(bidHistoryItem);
                            kingJackpotBidHistory.historyAdapter.notifyChanged();
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((TaskDispatcher) this.first).dismissDialog();
                return;
            }
            case 14: {
                // Type 14 clears the results before parsing, so a "false" reply or a parse error
                // leaves an empty list. On "true", each result keeps its game name, open result
                // and close result. On "false", the server message is shown with listener code 13.
                GameResultActivity gameResultActivity = (GameResultActivity) this.second;
                gameResultActivity.items.clear();
                gameResultActivity.adapter.notifyChanged();
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        JSONArray results = json.getJSONArray("result");
                        for (int index = 0; index < results.length(); index++) {
                            JSONObject resultJson = results.getJSONObject(index);
                            GameResultItem gameResultItem = new GameResultItem();
                            gameResultItem.gameName = resultJson.getString("game_name");
                            gameResultItem.openResult = resultJson.getString("open_result");
                            gameResultItem.closeResult = resultJson.getString("close_result");
                            gameResultActivity.items.add(gameResultItem);
                        }
                        gameResultActivity.adapter.notifyChanged();
                        ((TaskDispatcher) this.first).dismissDialog();
                    }
                    if (json.getString("status").equals("false")) {
                        MessageDialog messageDialog = new MessageDialog(json.getString("msg"), json.getString("status"));
                        messageDialog.show(gameResultActivity);
                        messageDialog.clickListener = new MessageClickListener(messageDialog, 13);
                    }
                    ((TaskDispatcher) this.first).dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                BankChangesHistoryActiviy bankChangesHistoryActiviy = (BankChangesHistoryActiviy) this.second;
                // The call is stored on the screen before parsing. Unlike type 14, the account
                // list is cleared only on "true", so a "false" reply keeps the old accounts while
                // its message is shown with listener code 15.
                bankChangesHistoryActiviy.pendingCall = call;
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        JSONArray results = json.getJSONArray("result");
                        bankChangesHistoryActiviy.accounts.clear();
                        for (int index = 0; index < results.length(); index++) {
                            JSONObject accountJson = results.getJSONObject(index);
                            BankAccount bankAccount = new BankAccount();
                            bankAccount.bankName = accountJson.getString("bank_name");
                            accountJson.getString("branch_address");
                            bankAccount.holderName = accountJson.getString("ac_holder_name");
                            bankAccount.accountNumber = accountJson.getString("ac_number");
                            bankAccount.ifscCode = accountJson.getString("ifsc_code");
                            bankAccount.insertDate = accountJson.getString("insert_date");
                            bankAccount.insertDate = accountJson.getString("insert_date");
                            // These two fields are read with getInt, so they must be numbers or
                            // numeric strings in the reply, or JSONException is raised.
                            bankAccount.verificationStatus = accountJson.getInt("verifivation_status");
                            bankAccount.activeBanking = accountJson.getInt("active_banking");
                            bankChangesHistoryActiviy.accounts.add(bankAccount);
                        }
                        bankChangesHistoryActiviy.accountAdapter.notifyChanged();
                        ((TaskDispatcher) this.first).dismissDialog();
                    }
                    if (json.getString("status").equals("false")) {
                        MessageDialog messageDialog = new MessageDialog(json.getString("msg"), json.getString("status"));
                        messageDialog.show(bankChangesHistoryActiviy);
                        messageDialog.clickListener = new MessageClickListener(messageDialog, 15);
                    }
                    ((TaskDispatcher) this.first).dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            case 17:
                // Type 17: for each transaction in a successful reply, it opens a processing
                // dialog and sends a signed payment update. A non-successful reply only has its
                // code read.
                if (response.isSuccessful() && response.body() != null) {
                    UpiResponse upiResponse = (UpiResponse) response.body();
                    if (upiResponse != null) {
                        Iterator it = ((List<UpiTransaction>) upiResponse.transactions).iterator();
                        while (it.hasNext()) {
                            UpiTransaction upiTransaction = (UpiTransaction) it.next();
                            UpiGatewayActivity upiGatewayActivity = (UpiGatewayActivity) this.second;
                            DialogHolder dialogHolder = new DialogHolder();
                            dialogHolder.dialog = new Dialog(upiGatewayActivity);
                            dialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogHolder.dialog.setCancelable(false);
                            dialogHolder.dialog.setContentView(R.layout.payment_processing);
                            dialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Window window = dialogHolder.dialog.getWindow();
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            dialogHolder.dialog.show();
                            // The request carries the app key and token from shared preferences
                            // (empty strings when unset), the transaction fields with the amount
                            // divided by 100, captured as JSON null when it is unknown, and the
                            // order id held in first.
                            JsonObject requestParams = new JsonObject();
                            requestParams.addProperty("env_type", "Prod");
                            requestParams.addProperty("app_key", upiGatewayActivity.getSharedPreferences("SARA3NINE999IN", 0).getString("appKey", ""));
                            requestParams.addProperty("unique_token", upiGatewayActivity.getSharedPreferences("SARA3NINE999IN", 0).getString("uniqueToken", ""));
                            requestParams.addProperty("amount", upiTransaction.amount / 100);
                            requestParams.addProperty("txn_id", upiTransaction.txnId);
                            requestParams.addProperty("txn_ref", upiTransaction.txnRef);
                            requestParams.addProperty("status", upiTransaction.status);
                            requestParams.addProperty("method", upiTransaction.method);
                            Boolean captured = upiTransaction.captured;
                            JsonElement capturedValue = captured == null ? JsonNull.INSTANCE : new JsonPrimitive(captured);
                            requestParams.add("captured", capturedValue);
                            requestParams.addProperty("order_id", (String) this.first);
                            // The signature is computed over body, the text of requestParams at
                            // this moment, together with a fresh nonce from
                            // NonceHelper.create(1000L). Nonce, signature and requestParams all go
                            // into the call.
                            String body = requestParams.toString();
                            String nonce = NonceHelper.create(1000L);
                            String signature = RequestSigner.sign(nonce, body);
                            // Each update's reply goes to a CallbackDispatcher of type 17 that
                            // holds this transaction's own dialog holder.
                            ApiClient.get(upiGatewayActivity).service.updatePayment(nonce, signature, requestParams).enqueue(new CallbackDispatcher(upiGatewayActivity, dialogHolder, 17, false));
                        }
                        return;
                    }
                    return;
                }
                response.code();
                return;
            default: {
                // Default branch mirrors type 14 for the starline screen, keeping only game name
                // and open result. A "false" message uses listener code 27.
                StarlineResultActivity starlineResultActivity = (StarlineResultActivity) this.second;
                starlineResultActivity.resultItems.clear();
                starlineResultActivity.resultAdapter.notifyChanged();
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        JSONArray results = json.getJSONArray("result");
                        for (int index = 0; index < results.length(); index++) {
                            JSONObject resultJson = results.getJSONObject(index);
                            GameResultItem gameResultItem = new GameResultItem();
                            gameResultItem.gameName = resultJson.getString("game_name");
                            gameResultItem.openResult = resultJson.getString("open_result");
                            starlineResultActivity.resultItems.add(gameResultItem);
                        }
                        starlineResultActivity.resultAdapter.notifyChanged();
                        ((TaskDispatcher) this.first).dismissDialog();
                    }
                    if (json.getString("status").equals("false")) {
                        MessageDialog messageDialog = new MessageDialog(json.getString("msg"), json.getString("status"));
                        messageDialog.show(starlineResultActivity);
                        messageDialog.clickListener = new MessageClickListener(messageDialog, 27);
                    }
                    ((TaskDispatcher) this.first).dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Reads one constraint set from the parser into a new ConstraintTable and stores it in the
     * SparseArray in second under the set's id. Only the first "id" attribute is used, because the
     * loop breaks after storing. A parser with no id attribute stores nothing.
     */
    public void parseConstraints(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintTable table = new ConstraintTable();
        int attributeCount = xmlResourceParser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
                continue;
            }
            int identifier;
            // A value with a slash, such as "@+id/name", is looked up by the part after the slash.
            // A value without a slash stays -1 at this point.
            if (!attributeValue.contains("/")) {
                identifier = -1;
            } else {
                identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            }
            // When the identifier is still -1, everything after the first character is parsed as a
            // number, so "@7" becomes 7. A non-numeric remainder throws NumberFormatException.
            if (identifier == -1 && attributeValue.length() > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1));
            }
            try {
                int eventType = xmlResourceParser.getEventType();
                ConstraintEntry entry = null;
                // Walks events from the parser's current one until END_DOCUMENT (1). START_TAG (2)
                // opens or extends an entry, and END_TAG (3) may store it.
                for (; eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType == 0) {
                        xmlResourceParser.getName();
                    } else if (eventType != 2) {
                        if (eventType == 3) {
                            String tag = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                            // The end of the whole set ends parsing.
                            if (tag.equals("constraintset")) {
                                break;
                            }
                            // The end of a Constraint, ConstraintOverride or Guideline tag stores
                            // the open entry under its view id and closes it.
                            if (tag.equals("constraint") || tag.equals("constraintoverride") || tag.equals("guideline")) {
                                table.constraints.put(entry.viewId, entry);
                                entry = null;
                            }
                        }
                    } else {
                        String name = xmlResourceParser.getName();
                        // Top-level tags read a fresh entry from the tag's attributes, and
                        // Guideline and Barrier also mark its layout. Child tags add to the open
                        // entry and throw, naming the parser's line, when no entry is open.
                        switch (name) {
                            case "Constraint":
                                entry = ConstraintTable.readEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                break;
                            case "ConstraintOverride":
                                entry = ConstraintTable.readEntry(context, Xml.asAttributeSet(xmlResourceParser), true);
                                break;
                            case "Guideline":
                                entry = ConstraintTable.readEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                entry.layout.isGuideline = true;
                                break;
                            case "Barrier":
                                entry = ConstraintTable.readEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                entry.layout.helperType = 1;
                                break;
                            case "PropertySet":
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                entry.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Transform":
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                entry.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Layout":
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                entry.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Motion":
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                entry.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "CustomAttribute":
                            case "CustomMethod":
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                CustomAttributeReader.read(context, xmlResourceParser, entry.customAttributes);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (XmlPullParserException unused) {
            } catch (IOException unused2) {
            }
            ((SparseArray) this.second).put(identifier, table);
            break;
        }
    }

    /**
     * Records the given shadow insets on the card, then sets its padding to the shadow inset plus
     * the content padding on each side. Example: insets 4, 4, 4, 6 with content padding 8 all
     * round give padding 12, 12, 12, 14.
     */
    public void updatePadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.second;
        CardViewAccess.shadowBounds(cardView).set(i, i2, i3, i4);
        Rect rect = CardViewAccess.contentPadding(cardView);
        CardViewAccess.setPadding(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    /**
     * Takes one value from the least recently used group that still has any, scanning from the
     * tail toward the head; within a group, the newest value comes first. Nodes found empty on the
     * way are unlinked, dropped from the map, and have their keys passed to offer(). Returns null
     * once the scan reaches the head, after every node it passed has been removed.
     */
    public Object removeEldest() {
        LruNode head = (LruNode) this.first;
        LruNode node = head.prev;
        while (true) {
            Object obj = null;
            if (node.equals(head)) {
                return null;
            }
            ArrayList values = node.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                obj = node.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            // Drop the empty node and move on to the previous one.
            LruNode prev = node.prev;
            prev.next = node.next;
            node.next.prev = prev;
            Object key = node.key;
            ((HashMap) this.second).remove(key);
            ((LruKey) key).offer();
            // After unlinking, node.prev still points at the predecessor, so the scan continues
            // from there.
            node = node.prev;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Type 5 prints each group front to back, most recently read first, as {key:count},
            // then trims the trailing comma and space. Two groups give GroupedLinkedMap( {a:2},
            // {b:1} ), and an empty map gives GroupedLinkedMap(  ). Other types use
            // Object.toString.
            case 5: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LruNode head = (LruNode) this.first;
                LruNode node = head.next;
                boolean hasEntries = false;
                while (!node.equals(head)) {
                    builder.append('{');
                    builder.append(node.key);
                    builder.append(':');
                    ArrayList values = node.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    node = node.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }
}
