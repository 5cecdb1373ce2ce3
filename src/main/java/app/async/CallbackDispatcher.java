/*
 * Switches on the int type to give one class many unrelated roles, with two untyped slots, primary
 * and secondary, holding the state each role works on. Each method casts those slots to what its
 * role expects, so it only works on an instance built for that role. The roles cover colour values
 * paired with positions, a child-view bounds search, looking up backend factory classes in service
 * metadata, saving and loading an installation record as JSON, failing pending task sources,
 * cached hex digests, fragment lifecycle dispatch up a parent chain, a bitmap encoder wrapper, and
 * Retrofit callbacks for several screens. For network replies, onResponse sends a bodiless reply
 * to onFailure, then parses the body as JSON by type. It then updates the screen held in secondary
 * and closes the progress dialog held in primary.
 */
package app.async;

import engine.ResourceHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fragmentlifecycle.Fragment;
import fragmentlifecycle.FragmentLifecycleCallbacksHolder;
import fragmentlifecycle.FragmentManager;
import androidx.collection.ArrayMap;
import androidx.work.impl.WorkDatabase;

import bitmap.BitmapStore;

import bounds.BoundsCallback;
import bounds.BoundsFlags;

import app.payment.BankDetailsFragment;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.dravotia.saratnine.HowtoPlyActivity;
import com.dravotia.saratnine.R;
import com.dravotia.saratnine.apppages.ChatActivity;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.loginactivity.LoginWithMpinActivity;
import com.dravotia.saratnine.mainproject.AuthUtils;
import com.dravotia.saratnine.mainproject.GameResultItem;
import com.dravotia.saratnine.mainproject.GmesActivity;
import com.dravotia.saratnine.point.FundDepositHistory;
import com.dravotia.saratnine.point.UpiGatewayActivity;
import com.dravotia.saratnine.starline.StarBitHistoryActivity;
import com.dravotia.saratnine.utils.StringCallback;

import app.callback.ResponseCallbackE;

import digest.DigestContainer;

import encoding.CacheKey;
import encoding.EncodeOptions;
import encoding.ObjectEncoder;

import enums.EnumIndex;

import errors.StatusException;

import factories.PoolItemFactory;

import forms.InputForm;

import installations.InstallationEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import dialog.MessageDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.AppInstance;

import pools.PoolFactory;

import resource.BitmapHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.HexUtil;
import util.LruStore;

/**
 * Implements the Retrofit Callback, ObjectEncoder and StringCallback interfaces together, so one
 * instance can be handed to any of them. Only the methods that match the constructor used will
 * find the slot types they cast to.
 */
public final class CallbackDispatcher implements Callback, ObjectEncoder, StringCallback {
    // type selects the behaviour; primary and secondary hold what that behaviour works on
    public final  int type;
    /**
     * After construction, only two methods reassign these slots: getBackendFactory replaces a null
     * secondary with the parsed backend map, and getPersistedFile replaces a null primary with the
     * resolved file; every other method only reads them.
     */
    public Object primary, secondary ;


    /**
     * Two colours get positions 0.0 and 1.0, so the colour array and the position array keep equal
     * lengths; argb sits at the start and argb2 at the end.
     */
    public CallbackDispatcher(int argb, int argb2) {
        this.type = 1;
        this.primary = new int[]{argb, argb2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colours are spaced evenly: startColor at 0.0, centerColor at 0.5 and endColor at 1.0.
     */
    public CallbackDispatcher(int startColor, int centerColor, int endColor) {
        this.type = 1;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }
    /**
     * Type 4 leaves primary null on purpose: getPersistedFile fills it with the file on first use,
     * while persistInstallation and loadInstallation read the AppInstance from secondary.
     */
    public CallbackDispatcher(AppInstance reader) {
        this.type = 4;
        this.secondary = reader;
    }
    /**
     * Type 9 starts with an empty holder list in primary; the dispatch methods walk that list and
     * read parent and host from the manager kept in secondary.
     */
    public CallbackDispatcher(FragmentManager fragmentManager) {
        this.type = 9;
        this.primary = new CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>();
        this.secondary = fragmentManager;
    }
    /**
     * Type 0 keeps the database itself in primary and a PreferenceDao built over the same
     * database, with mode 3, in secondary.
     */
    public CallbackDispatcher(WorkDatabase workDatabase) {
        this.type = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceDao(workDatabase , 3);
    }
    /**
     * Type 20 shares one BoundsFlags across every findChildView and isFullyVisible call; each call
     * overwrites its bounds and flags before calling matches(), so no value from an earlier call
     * reaches a later one.
     */
    public CallbackDispatcher(BoundsCallback helper) {
        this.type = 20;
        this.primary = helper;
        BoundsFlags flags = new BoundsFlags();
        flags.flags = 0;
        this.secondary = flags;
    }
    /**
     * Type 21 starts with a null secondary, which getBackendFactory uses as its signal to read the
     * metadata once and cache the result.
     */
    public CallbackDispatcher(Context context) {
        this.type = 21;
        this.secondary = null;
        this.primary = context;
    }
    /**
     * The boolean is not stored, and the order of the slot arguments here is secondary first, then
     * primary, the reverse of the next constructor.
     */
    public CallbackDispatcher(Object secondaryValue, Object primaryValue, int type, boolean flag) {
        this.type = type;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }
    public CallbackDispatcher(Object primaryValue, int type, Object secondaryValue) {
        this.type = type;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }
    /**
     * Here the int is both the type and the choice of slot contents: 6 gives an LruStore built
     * with 1000L plus a pool of 10 items for computeDigest, 19 gives an AtomicReference and an
     * ArrayMap, and any other value gives the two synchronized maps that notifyListeners reads.
     */
    public CallbackDispatcher(int primaryValue) {
        this.type = primaryValue;
        switch (primaryValue) {
            case 6:
                this.primary = new LruStore(1000L);
                this.secondary = PoolFactory.create(10, new PoolItemFactory(5));
                return;
            case 19:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                return;
            default:
                // Weak keys let an entry drop out once nothing else holds its key, and the
                // synchronized wrappers provide the locks that notifyListeners takes while copying
                // each map.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
        }
    }
    /**
     * Pairs colours with positions index by index. The first list sets the size, so the second
     * list needs at least as many Float entries or get throws IndexOutOfBoundsException, and any
     * extra entries are ignored. For example, lists [c1, c2] and [0.0f, 1.0f] become int[]{c1, c2}
     * and float[]{0.0f, 1.0f}.
     */
    public CallbackDispatcher(ArrayList arrayList, ArrayList arrayList2) {
        this.type = 1;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        // A null element in either list throws NullPointerException when it is unboxed.
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Walks child indices from fromIndex toward toIndex, never visiting toIndex itself; from 0 to
     * 3 visits 0, 1 and 2, and from 5 to 1 visits 5, 4, 3 and 2. For each child it loads the
     * parent and child edges into the shared flags and tests the preferred mask first. A preferred
     * match returns that child at once. An acceptable match only records the child, so the last
     * acceptable one in walk order wins. If nothing matches, or fromIndex equals toIndex, the
     * result is null.
     */
    public View findChildView(int fromIndex, int toIndex, int preferredBounds, int acceptableBounds) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        // The direction comes from comparing the two indices, so callers can scan either forward
        // or backward with the same method.
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.getChildAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundsFlags flags = (BoundsFlags) this.secondary;
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            // A mask of 0 turns that test off, which lets a caller ask for only preferred or only
            // acceptable matches.
            if (preferredBounds != 0) {
                flags.flags = preferredBounds;
                if (flags.matches()) {
                    return child;
                }
            }
            if (acceptableBounds != 0) {
                flags.flags = acceptableBounds;
                if (flags.matches()) {
                    // The search keeps going after an acceptable hit because a later child may
                    // still satisfy the preferred mask and win outright.
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * Fills the shared flags the same way as findChildView but for a single view and with a fixed
     * mask, and returns whatever matches() reports for it.
     */
    public boolean isFullyVisible(View view) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundsFlags flags = (BoundsFlags) this.secondary;
        flags.parentStart = parentStart;
        flags.parentEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.matches();
    }

    /**
     * Maps a backend name to a factory class name taken from this app's own service metadata, then
     * builds that class by reflection with its no-argument constructor. The name map is built on
     * the first call and reused afterwards. An unknown name, or any reflection failure caught
     * below, returns null.
     */
    public CctBackendFactory getBackendFactory(String backendName) {
        // A null secondary marks the map as not built yet; after the first call it holds either
        // the parsed map or an empty map, so the package query runs once.
        if (((Map) this.secondary) == null) {
            Bundle metaData = null;
            try {
                PackageManager packageManager = ((Context) this.primary).getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName((Context) this.primary, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (metaData == null) {
                this.secondary = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                // Each key of the form backend:X whose value is a comma list maps every listed
                // name to X; substring(8) drops the eight-character prefix. For example, backend:X
                // with value "a, b" yields a to X and b to X. Splitting with -1 keeps empty
                // pieces, which the isEmpty check then skips, and a name listed under two keys
                // keeps whichever key is processed last.
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                this.secondary = hashMap;
            }
        }
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        // asSubclass throws ClassCastException, which is not caught here, if the named class does
        // not extend CctBackendFactory.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException unused2) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException | InstantiationException unused3) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException | InvocationTargetException unused4) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Saves the entry as a JSON object with seven fields, first into a temporary file and then
     * renamed onto the path from getPersistedFile. A reader therefore sees either the previous
     * file or the complete new one, never a half-written file. IOException and JSONException are
     * caught, so the method returns normally when saving fails.
     */
    public void persistInstallation(InstallationEntry persistedInstallationEntry) {
        try {
            AppInstance app = (AppInstance) this.secondary;
            app.checkNotDeleted();
            // The temporary file is created in the same files directory as the target, so the
            // rename below stays within one directory.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            JSONObject entryJson = new JSONObject();
            entryJson.put("Fid", persistedInstallationEntry.fid);
            // Status is stored as an index through EnumIndex; loadInstallation turns it back using
            // EnumIndex.valuesOf(5), so both sides must use the same ordering.
            entryJson.put("Status", EnumIndex.ordinalOf(persistedInstallationEntry.status));
            entryJson.put("AuthToken", persistedInstallationEntry.authToken);
            entryJson.put("RefreshToken", persistedInstallationEntry.refreshToken);
            entryJson.put("TokenCreationEpochInSecs", persistedInstallationEntry.tokenCreationEpochInSecs);
            entryJson.put("ExpiresInSecs", persistedInstallationEntry.expiresInSecs);
            entryJson.put("FisError", persistedInstallationEntry.fisError);
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(entryJson.toString().getBytes("UTF-8"));
            }
            // If the rename fails, the thrown IOException is caught below together with write
            // errors, and the persisted file is not replaced.
            if (!tempFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (IOException | JSONException unused) {
        }
    }

    /**
     * Resolves the file path once, using double-checked locking on this instance. The second null
     * check inside the lock stops two threads that both saw null from each building and assigning
     * a File.
     */
    public File getPersistedFile() {
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    AppInstance app = (AppInstance) this.secondary;
                    app.checkNotDeleted();
                    // The persistence key is part of the file name, so each key gets its own file
                    // in the files directory.
                    this.primary = new File(app.context.getFilesDir(), "PersistedInstallation." + app.getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Reads the whole persisted file into memory and rebuilds an entry from its JSON. A missing
     * file or unparsable content is treated as an empty object, so every field then takes the
     * default shown in the opt calls below.
     */
    public InstallationEntry loadInstallation() {
        byte[] buffer = new byte[16384];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        JSONObject stored;
        try (FileInputStream input = new FileInputStream(getPersistedFile())) {
            while (true) {
                // Reads at most 16384 bytes per call and appends them to the output until read
                // returns -1 at end of file.
                int read = input.read(buffer, 0, 16384);
                if (read < 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            stored = new JSONObject(output.toString());
        } catch (IOException | JSONException unused) {
            // An empty object here means Fid and the token strings come back null, the numbers 0,
            // and Status index 0.
            stored = new JSONObject();
        }
        String fid = stored.optString("Fid", null);
        int statusIndex = stored.optInt("Status", 0);
        // The stored index picks an entry of the EnumIndex table; an index outside that table
        // throws ArrayIndexOutOfBoundsException.
        int status = EnumIndex.valuesOf(5)[statusIndex];
        // An entry of 0 from the table is refused with NullPointerException, so a status must map
        // to a non-zero value to be loaded.
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing = status == 0 ? " registrationStatus" : "";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new InstallationEntry(fid, status, stored.optString("AuthToken", null), stored.optString("RefreshToken", null), Long.valueOf(stored.optLong("ExpiresInSecs", 0)), Long.valueOf(stored.optLong("TokenCreationEpochInSecs", 0)), stored.optString("FisError", null));
    }

    /**
     * Fails pending task sources with the given status. Each map is copied while holding that
     * map's own lock, and the loops then run over the copies with no lock held, so entries added
     * or removed while callbacks run do not disturb this pass.
     */
    public void notifyListeners(boolean z, Status status) {
        Map hashMap;
        Map hashMap2;
        synchronized (((Map) this.primary)) {
            hashMap = new HashMap((Map) this.primary);
        }
        synchronized (((Map) this.secondary)) {
            hashMap2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // With z true every entry is handled; with z false only entries whose value is
            // Boolean.TRUE are.
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                AuthUtils.checkKey(entry.getKey());
                throw null;
            }
        }
        // Each selected task source is completed with a StatusException wrapping the same status
        // object.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((tasks.TaskSource) entry2.getKey()).setException(new StatusException(status));
            }
        }
    }

    /**
     * Returns the hex form of the key's message digest, served from the LruStore when present. A
     * miss borrows a digest container from the pool, feeds the key into it and hex-encodes the
     * result. The cache is read and written under its own lock, but the digest is computed outside
     * that lock, so two threads missing on the same key may both compute it, and both get the same
     * string.
     */
    public String computeDigest(CacheKey key) {
        String str;
        synchronized (((LruStore) this.primary)) {
            str = (String) ((LruStore) this.primary).get(key);
        }
        if (str == null) {
            // The finally block returns the container to the pool even when writeTo throws, so a
            // failing key does not drain the pool.
            DigestContainer container = ((DigestContainer) ((androidx.core.util.Pools.Pool) this.secondary).acquire());
            try {
                key.writeTo(container.messageDigest);
                byte[] digest = container.messageDigest.digest();
                char[] buffer = HexUtil.hexBuffer;
                // The hex buffer is a single static array shared with other callers, so it stays
                // locked while it is filled and copied into the new String.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        // Masking with 255 turns the signed byte into 0..255. For example, byte
                        // 0xAB (-85) gives 171, so hexDigits[10] goes to position 2i and
                        // hexDigits[11] to position 2i+1.
                        int value = digest[i] & 255;
                        int pos = i * 2;
                        char[] hexDigits = HexUtil.hexDigits;
                        buffer[pos] = hexDigits[value >>> 4];
                        buffer[pos + 1] = hexDigits[value & 15];
                    }
                    str = new String(buffer);
                }
            } finally {
                ((androidx.core.util.Pools.Pool) this.secondary).release(container);
            }
        }
        // The put runs on both hits and misses, so a found value is written back under the same
        // key.
        synchronized (((LruStore) this.primary)) {
            ((LruStore) this.primary).put(key, str);
        }
        return str;
    }
    /**
     * Every dispatch method below follows this order. If parent holds a fragment, the event first
     * goes through the lifecycleCallbacksDispatcher of that fragment's parentFragmentManager() with
     * onlyRecursive true. Only then does it reach this manager's own holders.
     */
    public void dispatchActivityCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        // The manager is read once here; the forwarded call uses the parent manager's own
        // dispatcher, which passes that parent manager to its holders.
        FragmentManager fm = (FragmentManager) this.secondary;
        Fragment parent = fm.parent;
        // Forwarding recurses: the parent's dispatcher forwards to its own parent in turn, so
        // every ancestor manager up to the root sees the event before this level.
        if (parent != null) {
            parent.parentFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(fragment, bundle, true);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so holders added or removed inside a
        // callback do not disturb this loop. With onlyRecursive set, only holders whose recursive is
        // true are called.
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentActivityCreated(fm, fragment, bundle);
            }
        }
    }

    /**
     * In the forwarded call, each ancestor dispatcher reads the context of its own manager's host,
     * so holders at different levels receive the context of the level they are registered on.
     */
    public void dispatchAttached(Fragment fragment, boolean onlyRecursive) {
        // The context comes from host.context of this manager and is passed to every holder. It is read
        // before forwarding, as in dispatchPreAttached.
        Context context = ((FragmentManager) this.secondary).host.context;
        // A null parent marks the top of the chain, and only the local holders are called.
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchAttached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || holder.recursive) {
                holder.callback.onFragmentAttached((FragmentManager) this.secondary, fragment, context);
            }
        }
    }

    /**
     * The same bundle object goes up the chain and to every local holder, so all levels see the
     * fragment's saved state as given.
     */
    public void dispatchCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchCreated(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentCreated((FragmentManager) this.secondary, fragment, bundle);
            }
        }
    }

    /**
     * Destroy events follow the ancestor-first order too, so holders on outer managers hear of the
     * destruction before holders on this manager.
     */
    public void dispatchDestroyed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchDestroyed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentDestroyed((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * Detach follows the same order; with onlyRecursive false, every local holder is called
     * whatever its recursive setting.
     */
    public void dispatchDetached(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchDetached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentDetached((FragmentManager) this.secondary, fragment);
            }
        }
    }


    /**
     * Pause is forwarded with onlyRecursive true, so an ancestor's holders registered as
     * non-recursive never hear about this nested fragment.
     */
    public void dispatchPaused(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchPaused(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentPaused((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * The context is taken from this manager's host before forwarding, the same way as in
     * dispatchAttached.
     */
    public void dispatchPreAttached(Fragment fragment, boolean onlyRecursive) {
        Context context = ((FragmentManager) this.secondary).host.context;
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchPreAttached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentPreAttached((FragmentManager) this.secondary, fragment, context);
            }
        }
    }

    /**
     * The bundle is passed unchanged to the ancestors and to the local holders, which receive it
     * before the created event.
     */
    public void dispatchPreCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchPreCreated(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentPreCreated((FragmentManager) this.secondary, fragment, bundle);
            }
        }
    }

    /**
     * Resume reaches recursive ancestor holders first and then the local holders that pass the
     * onlyRecursive filter.
     */
    public void dispatchResumed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchResumed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentResumed((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * Every level gets the same Bundle object, so values a holder puts into it are visible to
     * holders called after it, including this manager's holders after the ancestors'.
     */
    public void dispatchSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchSaveInstanceState(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentSaveInstanceState((FragmentManager) this.secondary, fragment, bundle);
            }
        }
    }

    /**
     * Start events use the same two-stage order: recursive ancestor holders, then local holders.
     */
    public void dispatchStarted(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchStarted(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentStarted((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * Stop events are dispatched like start events, ancestors first, with onlyRecursive true on
     * each forwarded call.
     */
    public void dispatchStopped(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchStopped(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentStopped((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * Both the new view and the bundle are handed unchanged to every level of the chain.
     */
    public void dispatchViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchViewCreated(fragment, view, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentViewCreated((FragmentManager) this.secondary, fragment, view, bundle);
            }
        }
    }

    /**
     * View-destroyed events carry only the fragment, and follow the same ancestor-first order.
     */
    public void dispatchViewDestroyed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            FragmentManager parentManager = parent.parentFragmentManager();
            parentManager.lifecycleCallbacksDispatcher.dispatchViewDestroyed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder fragmentLifecycleCallbacksHolder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyRecursive || fragmentLifecycleCallbacksHolder.recursive) {
                fragmentLifecycleCallbacksHolder.callback.onFragmentViewDestroyed((FragmentManager) this.secondary, fragment);
            }
        }
    }

    /**
     * Takes the Bitmap out of the BitmapDrawable held by the resource, wraps it with the
     * BitmapStore in primary, and lets the encoder in secondary write it to the file; that
     * encoder's result is returned as is.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        return ((ObjectEncoder) this.secondary).encode(new BitmapHolder(((BitmapStore) this.primary), ((BitmapDrawable) ((ResourceHolder) obj).get()).getBitmap()), file, options);
    }

    /**
     * Only the exact string "true" acts: it closes the dialog in primary, clears both inputs of
     * the form held by secondary, and moves focus back to the first input. Any other value leaves
     * the screen as it is, and a null argument throws NullPointerException from equals.
     */
    @Override
    public void onResult(String successResponse) {
        if (successResponse.equals("true")) {
            ((MessageDialog) this.primary).dismiss();
            ((InputForm) ((ResponseCallbackE) this.secondary).form).primaryInput.setText(null);
            ((InputForm) ((ResponseCallbackE) this.secondary).form).secondaryInput.setText(null);
            ((InputForm) ((ResponseCallbackE) this.secondary).form).primaryInput.requestFocus();
        }
    }



    /**
     * Delegates straight to the encoder in secondary, so the mode always agrees with the encoder
     * that encode uses.
     */
    @Override
    public int getEncodeMode(EncodeOptions options) {
        return ((ObjectEncoder) this.secondary).getEncodeMode(options);
    }
    /**
     * Handles a failed or bodiless call according to type. Most types just close the progress
     * dialog held in primary. Some also show a connection message on the activity held in
     * secondary, with a click listener whose second argument differs by screen.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        switch (this.type) {
            // Type 5 closes the progress dialog before showing the message, so both are never on
            // screen together.
            case 5:
                ((TaskDispatcher) this.primary).dismissDialog();
                HowtoPlyActivity howtoPlyActivity = (HowtoPlyActivity) this.secondary;
                MessageDialog messageDialog = new MessageDialog(howtoPlyActivity.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog.show(howtoPlyActivity);
                messageDialog.clickListener = new listeners.MessageClickListener(messageDialog, 1);
                return;
            // Types 6 and 8 share the default branch, which only closes the progress dialog.
            case 6:
            case 8:
            default:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 7:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            // Type 10 follows the same steps as type 5, but on the jackpot result screen and with
            // listener code 10.
            case 10:
                ((TaskDispatcher) this.primary).dismissDialog();
                KingJackporResultActivity kingJackporResultActivity = (KingJackporResultActivity) this.secondary;
                MessageDialog messageDialog2 = new MessageDialog(kingJackporResultActivity.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog2.show(kingJackporResultActivity);
                messageDialog2.clickListener = new listeners.MessageClickListener(messageDialog2, 10);
                return;
            // For type 12, primary holds a string rather than a TaskDispatcher, so the only step
            // is the activity's failure callback.
            case 12:
                ((LoginWithMpinActivity) this.secondary).onLoginFailed();
                return;
            case 13:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 14:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            case 15:
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
            // Type 16 shows the message on the deposit history screen with listener code 18.
            case 16:
                ((TaskDispatcher) this.primary).dismissDialog();
                FundDepositHistory fundDepositHistory = (FundDepositHistory) this.secondary;
                MessageDialog messageDialog3 = new MessageDialog(fundDepositHistory.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog3.show(fundDepositHistory);
                messageDialog3.clickListener = new listeners.MessageClickListener(messageDialog3, 18);
                return;
            // For type 17, primary holds a DialogHolder; its dialog is closed and the gateway
            // activity is finished instead of showing a message.
            case 17:
                ((holders.DialogHolder) this.primary).dialog.dismiss();
                UpiGatewayActivity upiGatewayActivity = (UpiGatewayActivity) this.secondary;
                upiGatewayActivity.finish();
                return;
        }
    }
    /**
     * Parses successful bodies and updates the screen for each type. Every branch that reads the
     * body converts the Gson object to text and reparses it with org.json. Apart from types 12 and
     * 13, a missing key makes getString throw JSONException, which is rethrown as
     * RuntimeException.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // A reply with an error status has no body: it is handled as a failed call.
        if (response.body() == null) {
            // The message carries the HTTP code, so a 404 reply becomes an IOException with
            // message "HTTP 404".
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        GmesActivity gmesActivity;
        switch (this.type) {
            // Type 5 loads the language list for the how-to-play screen.
            case 5:
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    boolean success = body.getString("status").equals("true");
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.primary;
                    HowtoPlyActivity howtoPlyActivity = (HowtoPlyActivity) this.secondary;
                    if (success) {
                        JSONArray items = body.getJSONArray("content");
                        // Each item is added to the existing languages list, which is not cleared
                        // first, and the adapter is refreshed once after the loop.
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            holders.LanguageItem gamescls = new holders.LanguageItem();

                            gamescls.englishName = item.getString("language_eng");
                            gamescls.originalName = item.getString("lenguage_org");
                            gamescls.id = item.getString("id");
                            howtoPlyActivity.languages.add(gamescls);
                        }
                        howtoPlyActivity.languageAdapter.refresh();
                        taskDispatcher.dismissDialog();
                    }
                    // This is a separate check rather than an else, so a status that is neither
                    // "true" nor "false" shows no dialog.
                    if (body.getString("status").equals("false")) {
                        MessageDialog messageDialog = new MessageDialog(body.getString("msg"), body.getString("status"));
                        messageDialog.show(howtoPlyActivity);
                        messageDialog.clickListener = new listeners.MessageClickListener(messageDialog, 0);
                    }
                    // The progress dialog is closed here for every status value, in addition to
                    // the close inside the success branch.
                    taskDispatcher.dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 7 closes the progress dialog first and then shows the server's msg text;
            // success and failure get different click listeners.
            case 7:
                ((TaskDispatcher) this.primary).dismissDialog();
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    boolean success = body.getString("status").equals("true");
                    holders.ActivityHolder timelyGameHolder = (holders.ActivityHolder) this.secondary;
                    if (success) {
                        MessageDialog messageDialog2 = new MessageDialog(body.getString("msg"), body.getString("status"));
                        messageDialog2.show(timelyGameHolder.activity);
                        // The success listener receives this dispatcher and type 7, so clicking
                        // can act on the same primary and secondary.
                        messageDialog2.clickListener = new MultiTypeHolder(this, 7, messageDialog2);
                    }
                    if (body.getString("status").equals("false")) {
                        MessageDialog messageDialog3 = new MessageDialog(body.getString("msg"), body.getString("status"));
                        messageDialog3.show(timelyGameHolder.activity);
                        messageDialog3.clickListener = new listeners.MessageClickListener(messageDialog3, 5);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 10 clears the results before parsing, so a false status or a parse error leaves
            // the list empty rather than showing stale rows.
            case 10:
                KingJackporResultActivity kingJackporResultActivity = (KingJackporResultActivity) this.secondary;
                kingJackporResultActivity.results.clear();
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    boolean success = body.getString("status").equals("true");
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.primary;
                    if (success) {
                        JSONArray items = body.getJSONArray("result");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            GameResultItem gamesResultItem = new GameResultItem();
                            gamesResultItem.gameName = item.getString("game_name");
                            gamesResultItem.openResult = item.getString("open_result");
                            gamesResultItem.closeResult = item.getString("close_result");
                            kingJackporResultActivity.results.add(gamesResultItem);
                        }
                        kingJackporResultActivity.resultsAdapter.refresh();
                        taskDispatcher.dismissDialog();
                    }
                    if (body.getString("status").equals("false")) {
                        MessageDialog messageDialog4 = new MessageDialog(body.getString("msg"), body.getString("status"));
                        messageDialog4.show(kingJackporResultActivity);
                        messageDialog4.clickListener = new listeners.MessageClickListener(messageDialog4, 9);
                    }
                    taskDispatcher.dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 12 reads the body through Gson directly: login succeeds only for a 2xx reply
            // whose status field is the boolean true.
            case 12:
                if (response.isSuccessful()) {
                    if (response.body() == null || !((com.google.gson.JsonElement) ((com.google.gson.JsonObject) response.body()).get("status")).getAsBoolean()) {
                        ((LoginWithMpinActivity) this.secondary).onLoginFailed();
                        return;
                    } else {
                        // The token is saved under jwt_token before onLoginSuccess runs, and the
                        // string kept in primary is passed to that callback.
                        PrefsStore.putString(((LoginWithMpinActivity) this.secondary), "jwt_token", ((com.google.gson.JsonElement) ((com.google.gson.JsonObject) response.body()).get("token")).getAsString());
                        ((LoginWithMpinActivity) this.secondary).onLoginSuccess((String) this.primary);
                        return;
                    }
                }
                ((LoginWithMpinActivity) this.secondary).onLoginFailed();
                return;
            // Type 13 handles the support-ticket lookup; optString and optJSONArray mean missing
            // keys never throw here, and JSONException is only printed.
            case 13:
                ((TaskDispatcher) this.primary).dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        // For a non-2xx reply the error body is read as text and dropped, with any
                        // failure printed.
                        if (response.errorBody() != null) {
                            response.errorBody().string();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (response.body() != null) {
                    try {
                        JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                        // A missing status reads as an empty string, which counts as not true and
                        // leads to the ticket prompt.
                        boolean success = body.optString("status").equals("true");
                        MainActivity mainActivity = (MainActivity) this.secondary;
                        if (success) {
                            JSONArray ticketData = body.optJSONArray("ticket_data");
                            if (ticketData != null) {
                                // Only the first ticket opens the chat screen; an empty or missing
                                // ticket_data array does nothing.
                                if (ticketData.length() > 0) {
                                    JSONObject ticket = ticketData.getJSONObject(0);
                                    Intent intent = new Intent(mainActivity, ChatActivity.class);
                                    intent.putExtra("ticketId", ticket.optString("ticketid"));
                                    mainActivity.startActivity(intent);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        new support.TicketPrompt().show(mainActivity, mainActivity.supportAnchor);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Type 14 chooses between the two game panels from game_status.
            case 14:
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    gmesActivity = (GmesActivity) this.secondary;
                    // When a status key is present, game_status is taken only if status is "true";
                    // when there is no status key, game_status is read directly.
                    if (body.has("status")) {
                        if (body.getString("status").equals("true")) {
                            gmesActivity.selectedLabel = body.getString("game_status");
                        }
                    } else {
                        gmesActivity.selectedLabel = body.getString("game_status");
                    }
                    // "1" shows the first panel with the open title and "2" shows the second with
                    // the close title; any other value leaves both panels and the title unchanged.
                    if (gmesActivity.selectedLabel.equals("1")) {
                        gmesActivity.scrollView1.setVisibility(View.VISIBLE);
                        gmesActivity.scrollView2.setVisibility(View.GONE);
                        TextView textView = gmesActivity.titleText;
                        textView.setText(gmesActivity.gameData.gameName + " " + gmesActivity.getResources().getString(R.string.game_title_open));
                    }
                    if (gmesActivity.selectedLabel.equals("2")) {
                        gmesActivity.scrollView1.setVisibility(View.GONE);
                        gmesActivity.scrollView2.setVisibility(View.VISIBLE);
                        TextView textView2 = gmesActivity.titleText;
                        textView2.setText(gmesActivity.gameData.gameName + " " + gmesActivity.getResources().getString(R.string.game_title_close));
                    }
                    ((TaskDispatcher) this.primary).dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 15 shows the saved bank account and its verification state, or shows the
            // deposit form when there is none.
            case 15:
                ((TaskDispatcher) this.primary).dismissDialog();
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    boolean success = body.getString("status").equals("true");
                    BankDetailsFragment depositWebActivity = (BankDetailsFragment) this.secondary;
                    if (success) {
                        // Only the first account in result is shown.
                        JSONObject account = body.getJSONArray("result").getJSONObject(0);
                        depositWebActivity.depositLayout.setVisibility(View.GONE);
                        depositWebActivity.loadingLayout.setVisibility(View.VISIBLE);
                        depositWebActivity.labelText.setText(account.getString("ac_holder_name"));
                        depositWebActivity.payeeText.setText(account.getString("ac_number"));
                        depositWebActivity.amountText.setText(account.getString("ifsc_code"));
                        depositWebActivity.noteText.setText(account.getString("bank_name") + " " + account.getString("branch_address"));
                        // "0" shows the pending icon and text, "1" the verified icon and text, and
                        // "2" the rejected text with the pending icon; any other value leaves icon
                        // and title unchanged.
                        if (account.getString("verifivation_status").equals("0")) {
                            depositWebActivity.logoImage.setImageDrawable(depositWebActivity.getResources().getDrawable(R.drawable.ic_status_pending));
                            depositWebActivity.titleText.setText(depositWebActivity.getString(R.string.verification_pending));
                            return;
                        } else if (account.getString("verifivation_status").equals("1")) {
                            depositWebActivity.logoImage.setImageDrawable(depositWebActivity.getResources().getDrawable(R.drawable.ic_status_verified));
                            depositWebActivity.titleText.setText(depositWebActivity.getString(R.string.verification_done));
                            return;
                        } else if (!account.getString("verifivation_status").equals("2")) {
                            return;
                        } else {
                            depositWebActivity.logoImage.setImageDrawable(depositWebActivity.getResources().getDrawable(R.drawable.ic_status_pending));
                            depositWebActivity.titleText.setText(depositWebActivity.getString(R.string.verification_rejected));
                            return;
                        }
                    }
                    // A status other than "true" shows the deposit form again and hides the
                    // account panel.
                    depositWebActivity.depositLayout.setVisibility(View.VISIBLE);
                    depositWebActivity.loadingLayout.setVisibility(View.GONE);
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 16 rebuilds the deposit history list.
            case 16:
                FundDepositHistory layoutmg = (FundDepositHistory) this.secondary;
                // The call is recorded on the activity before parsing, so it is stored even if
                // parsing throws.
                layoutmg.activeCall = call;
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    boolean success = body.getString("status").equals("true");
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.primary;
                    if (success) {
                        JSONArray items = body.getJSONArray("result");
                        // The list is cleared only once status is "true", so a false status keeps
                        // the previous rows.
                        layoutmg.deposits.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            history.DepositRecord record = new history.DepositRecord();

                            record.amount = item.getString("amount");
                            // This value and the other discarded reads are still required keys: if
                            // one is missing, getString throws before the record is added.
                            item.getString("tx_request_number");
                            record.txnId = item.getString("txn_id");
                            item.getString("txn_ref");
                            record.insertDate = item.getString("insert_date");
                            record.paymentMethod = item.getString("payment_method");
                            record.fundStatus = item.getString("fund_status");
                            item.getString("deposit_type");
                            layoutmg.deposits.add(record);
                        }
                        layoutmg.depositAdapter.refresh();
                        taskDispatcher.dismissDialog();
                    }
                    if (body.getString("status").equals("false")) {
                        MessageDialog messageDialog5 = new MessageDialog(body.getString("msg"), body.getString("status"));
                        messageDialog5.show(layoutmg);
                        messageDialog5.clickListener = new listeners.MessageClickListener(messageDialog5, 17);
                    }
                    taskDispatcher.dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Type 17 closes the dialog, checks that the body turns into a JSON object, and
            // finishes the gateway activity.
            case 17:
                ((holders.DialogHolder) this.primary).dialog.dismiss();
                try {
                    ((com.google.gson.JsonObject) response.body()).toString();
                    new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    UpiGatewayActivity upiGatewayActivity2 = (UpiGatewayActivity) this.secondary;
                    upiGatewayActivity2.finish();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // The default branch rebuilds the bid history list, then closes the progress dialog.
            default:
                try {
                    JSONObject body = new JSONObject(((com.google.gson.JsonObject) response.body()).toString());
                    // A status other than "true", or a reply without bid_data, leaves the current
                    // history untouched.
                    if (body.getString("status").equals("true")) {
                        StarBitHistoryActivity wallet = (StarBitHistoryActivity) this.secondary;
                        if (body.has("bid_data")) {
                            wallet.historyItems.clear();
                            JSONArray bids = body.getJSONArray("bid_data");
                            for (int i = 0; i < bids.length(); i++) {
                                JSONObject bid = bids.getJSONObject(i);
                                com.dravotia.saratnine.mainproject.BidHistoryItem uISelectionWidget = new com.dravotia.saratnine.mainproject.BidHistoryItem();
                                uISelectionWidget.resultDate = bid.getString("result_date");
                                uISelectionWidget.gameName = bid.getString("game_name");
                                uISelectionWidget.pana = bid.getString("pana");
                                uISelectionWidget.session = bid.getString("session");
                                uISelectionWidget.digits = bid.getString("digits");
                                uISelectionWidget.closeDigits = bid.getString("closedigits");
                                uISelectionWidget.points = bid.getString("points");
                                // bid_tx_id is read and dropped, but its absence still throws
                                // JSONException.
                                bid.getString("bid_tx_id");
                                uISelectionWidget.payStatus = bid.getString("pay_status");
                                uISelectionWidget.bidDate = bid.getString("bid_date");
                                uISelectionWidget.insertDate = bid.getString("insert_date");
                                uISelectionWidget.bidId = bid.getString("bid_id");
                                uISelectionWidget.openDeclareStatus = bid.getString("open_decleare_status");
                                wallet.historyItems.add(uISelectionWidget);
                                // The adapter is refreshed inside the loop, once per bid added, so
                                // with three bids it refreshes three times.
                                wallet.historyAdapter.refresh();
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((TaskDispatcher) this.primary).dismissDialog();
                return;
        }
    }
}
