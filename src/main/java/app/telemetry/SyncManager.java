/*
 * Keeps telemetry requests in a disk cache and replays them to the server. storeRequest writes a
 * payload under a millisecond-time file name. loadAndSync, also exposed as syncTask, scans the
 * cache directory and passes every entry to syncEntries, which deletes entries at least 72 hours
 * old and hands the rest to the executor for fetchEntry. fetchEntry reads the entry through
 * SyncResponseCallback, which stamps and sends it, and every deletion goes through scheduleDelete,
 * which runs deleteEntry on the executor. inFlightKeys is shared with the callbacks and keeps a
 * key from being sent twice while a request for it is outstanding; cache and executor must be
 * assigned before any of this runs.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.volley.VolleyRequestFactory;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.AccessResult;
import com.netflix.mediaclient.util.MainThreadUtils;
import com.netflix.mediaclient.util.PrefsUtil;
import com.netflix.mediaclient.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.agent.AgentLocator;
import app.agent.AgentRegistry;
import app.agents.AccessChecker;
import app.deviceid.QueueStore;
import app.lifecycle.ActivityTracker;
import app.lifecycle.DefaultOwners;
import diskcache.CacheEntry;
import diskcache.CacheItem;
import diskcache.DiskCache;
import diskcache.LoadCallback;

public abstract class SyncManager extends DefaultOwners {

    // --- decoded static strings ---
    static String logTag;
    static String timestampKey;
    static String lastSyncKey;
    static String entryCountSuffix;
    static String entryCountPrefix;
    static String mainThreadError;
    static String deleteFailedMessage;
    static String noEntriesMessage;
    static String loadedCountMessage;
    static String directoryTag;
    static String syncStartMessage;
    static String missingTimestampMessage;
    static String staleLogTag;
    static String staleAgeSuffix;
    static String staleAgeSeparator;
    static String staleAgePrefix;
    static String checkingEntryMessage;
    static String fetchPrefix;
    static String directoryPathPrefix;
    static String expiredMessage;
    static String alreadyQueuedMessage;
    static String emptyBatchMessage;
    static String storeFailedMessage;
    static String charsetName;

    // --- fields ---
    public final ServiceAgent host;
    public final UserAgent userAgent;
    public final Context context;
    public final VolleyRequestFactory loggingAdapter;
    public final ActivityTracker dispatcher;

    /**
     * Synchronized because keys are added during a scan and removed from executor tasks and
     * request callbacks.
     */
    public final List inFlightKeys = Collections.synchronizedList(new ArrayList());
    /**
     * Method reference, so the whole scan can be posted to an executor or handler as a plain
     * Runnable.
     */
    public final Runnable syncTask = this::loadAndSync;

    /**
     * Neither field is set by the constructor; both must be assigned before loadAndSync,
     * fetchEntry, scheduleDelete or storeRequest run, or those calls throw NullPointerException.
     */
    public DiskCache cache;
    public ScheduledExecutorService executor;

    /**
     * Wall-clock milliseconds of the last batch that was not empty, restored from preferences at
     * construction (0 if never saved) and written back by syncEntries.
     */
    public long lastSyncTime;

    static {
        initMessages(false);
    }

    // =========================================================// --- constructor ---
    public SyncManager(Context context, AgentLocator agentManager) {

        // The locator must be an AgentRegistry; the cast throws ClassCastException otherwise.
        AgentRegistry registry = (AgentRegistry) agentManager;

        // --- agent access ---
        host = (ServiceAgent) registry.findAgent(ServiceAgent.class);
        userAgent = (UserAgent) registry.findAgent(UserAgent.class);

        this.context = context;

        AccessChecker access = (AccessChecker) registry.findAgent(AccessChecker.class);

        {
            // The factory combines the access checker and user agent; SyncResponseCallback later
            // calls createRequest on it to build each outgoing request.
            VolleyRequestFactory adapter =
                    new VolleyRequestFactory(
                            access,
                            userAgent);

            loggingAdapter = adapter;
        }

        // lastSyncKey is assigned by the static initializer, which runs before any constructor, so
        // the preference lookup already has its key.
        lastSyncTime = PrefsUtil.getLong(context, lastSyncKey, 0L);
        dispatcher = registry.getLifecycleTracker();
    }

    // =========================================================// --- static string init ---
    public static void initMessages(boolean obfuscate) {
        if (obfuscate) {
            initMessages(false);
        }

        checkingEntryMessage = PlatformLogger.decodeString("");
        logTag = PlatformLogger.decodeString("");
        alreadyQueuedMessage = PlatformLogger.decodeString("");
        lastSyncKey = PlatformLogger.decodeString("");
        timestampKey = PlatformLogger.decodeString("");
        entryCountSuffix = PlatformLogger.decodeString("");
        deleteFailedMessage = PlatformLogger.decodeString("");
        mainThreadError = PlatformLogger.decodeString("");
        directoryTag = PlatformLogger.decodeString("");
        loadedCountMessage = PlatformLogger.decodeString("");
        noEntriesMessage = PlatformLogger.decodeString("");
        expiredMessage = PlatformLogger.decodeString("");
        emptyBatchMessage = PlatformLogger.decodeString("");
        staleAgeSeparator = PlatformLogger.decodeString("");
        directoryPathPrefix = PlatformLogger.decodeString("");
        storeFailedMessage = PlatformLogger.decodeString("");
        staleLogTag = PlatformLogger.decodeString("");
        missingTimestampMessage = PlatformLogger.decodeString("");
        syncStartMessage = PlatformLogger.decodeString("");
        entryCountPrefix = PlatformLogger.decodeString("");
        staleAgePrefix = PlatformLogger.decodeString("");
        fetchPrefix = PlatformLogger.decodeString("");
        staleAgeSuffix = PlatformLogger.decodeString("");
        charsetName = PlatformLogger.decodeString("");
    }

    // =========================================================// --- stamps the stored request with the current time ---
    public static String stampResponse(SyncManager manager, byte[] rawBytes)
            throws UnsupportedEncodingException, JSONException {

        // Bytes are read as UTF-8, the same charset storeRequest uses when it writes a payload.
        String json =
                new String(rawBytes, StringUtils.utf8Charset);

        JSONObject object = new JSONObject(json);

        // A payload without the timestamp field is rejected with IllegalStateException;
        // SyncResponseCallback catches it and schedules the entry's deletion.
        if (!object.has(timestampKey)) {
            Log.error(logTag, missingTimestampMessage);
            throw new IllegalStateException(missingTimestampMessage);
        }

        long now = System.currentTimeMillis();

        // Overwrites the stored time with the send time, e.g. a record holding 1000 that is sent
        // at 5000 goes out holding 5000.
        object.put(timestampKey, now);

        return object.toString();
    }

    // =========================================================// --- simple getter ---
    public final QueueStore getQueue() {
        return ((TelemetryScheduler) host).getStore();
    }

    // =========================================================// --- batch sync ---
    public final void syncEntries(CacheItem[] entries) {

        // Null and zero-length arrays both end the call early, and lastSyncTime is then left
        // unchanged.
        if (entries == null || entries.length < 1) {
            Log.debug(logTag, emptyBatchMessage);
            return;
        }

        if (Log.enabled) {
            String msg = new StringBuilder(entryCountPrefix)
                    .append(entries.length)
                    .append(entryCountSuffix)
                    .toString();

            Log.debug(logTag, msg);
        }

        // 72 hours in milliseconds: 72 × 3,600,000 = 259,200,000.
        long maxAgeMillis = 72 * 3600000L;

        for (CacheItem item : entries) {

            CacheEntry entry = (CacheEntry) item;

            String key = entry.name;

            Log.debug(logTag, checkingEntryMessage);

            // A key still waiting on a request is skipped, so the entry is not read and sent a
            // second time.
            if (inFlightKeys.contains(key)) {

                Object[] args = {key};
                Log.warnFormat(logTag, alreadyQueuedMessage, args);
                continue;
            }

            int unused = AccessResult.value;

            long lastModified = entry.lastModified;

            // An entry last modified at T counts as expired once now ≥ T + 259,200,000, so one
            // written exactly 72 hours ago is already expired.
            if (System.currentTimeMillis() >= lastModified + maxAgeMillis) {

                if (Log.enabled) {
                    // Both ages are whole hours by integer division, e.g. an entry 80.5 hours old
                    // logs as 80 against a limit of 72.
                    String ageMsg = new StringBuilder(staleAgePrefix)
                            .append((System.currentTimeMillis() - entry.lastModified) / 3600000L)
                            .append(staleAgeSeparator)
                            .append(maxAgeMillis / 3600000L)
                            .append(staleAgeSuffix)
                            .toString();

                    Log.debug(staleLogTag, ageMsg);
                }

                Object[] args = {key};
                Log.warnFormat(logTag, expiredMessage, args);

                // Expired entries are deleted without being sent and are never added to the
                // in-flight list.
                scheduleDelete(key);
                continue;
            }

            // The key is marked before the fetch is queued, so a scan that runs before the fetch
            // starts already skips it.
            inFlightKeys.add(key);

            executor.execute(() -> fetchEntry(key));
        }

        // Recorded after the loop, so the time marks when sends were queued, not when they
        // finished; the field and the preference are both written while holding the manager's
        // lock.
        synchronized (this) {
            long now = System.currentTimeMillis();
            lastSyncTime = now;
            PrefsUtil.putLong(context, lastSyncKey, now);
        }
    }

    // =========================================================// --- cache loader ---
    public final void loadAndSync() {

        Log.debug(logTag, syncStartMessage);

        LoadCallback callback =
                entries -> {
                    if (entries != null && entries.length > 0) {
                        syncEntries(entries);
                    } else {
                        Log.debug(logTag, noEntriesMessage);
                    }
                };

        DiskCache cache = this.cache;

        // Holding the cache lock keeps storeRequest, which locks the same object, from adding a
        // file while the directory is scanned.
        synchronized (cache) {

            // A missing directory is created and treated as empty: the callback gets null and only
            // logs, whether or not mkdirs succeeded.
            if (!cache.directory.exists()) {

                boolean created = cache.directory.mkdirs();

                if (!created) {
                    Log.error(
                            directoryTag,
                            new StringBuilder(directoryPathPrefix)
                                    .append(cache.directory.getAbsolutePath())
                                    .toString());
                }

                callback.onLoaded(null);
                return;
            }

            cache.totalSize = 0L;
            cache.loadEntries(cache.directory);

            if (Log.enabled) {
                Log.debugFormat(
                        directoryTag,
                        loadedCountMessage,
                        cache.entries.size(),
                        cache.totalSize);
            }

            Collection values = cache.entries.values();
            // The entries are copied into an array and syncEntries runs on that array while the
            // cache lock is still held, since the callback is called synchronously.
            callback.onLoaded((CacheItem[]) values.toArray(new CacheItem[values.size()]));
        }
    }

    // =========================================================// --- delete entry ---
    public final void deleteEntry(String key) {

        Handler handler = MainThreadUtils.mainHandler;
        // Calling this on the main thread throws IllegalStateException; scheduleDelete runs it on
        // the executor instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadError);
        }

        try {
            // The key leaves the in-flight list before the file is removed, and a failure in
            // either step is logged rather than thrown to the executor.
            inFlightKeys.remove(key);
            cache.remove(key);
        } catch (Throwable t) {
            {
                Object[] args = {t};
                Log.errorFormatted(logTag, deleteFailedMessage, args);
            }
        }
    }

    // =========================================================// --- entry fetch trigger ---
    public final void fetchEntry(String key) {

        if (Log.enabled) {
            String msg = new StringBuilder(fetchPrefix)
                    .append(key)
                    .toString();

            Log.debug(logTag, msg);
        }

        // Each fetch gets its own callback carrying the key, so response handling deletes the
        // entry that was actually read.
        SyncResponseCallback callback =
                new SyncResponseCallback(this, key);

        cache.readEntry(key, callback);
    }

    // =========================================================// --- schedules removal of an entry on the executor ---
    public final void scheduleDelete(String key) {

        // Blank keys are ignored and no delete task is queued for them.
        if (StringUtils.isBlank(key)) {
            return;
        }

        executor.execute(() -> deleteEntry(key));
    }

    // =========================================================// --- request persister ---
    public final String storeRequest(String payload) {

        String cacheKey = null;
        try {
            String profile =
                    userAgent.getCurrentProfileGuid();

            DiskCache cache = this.cache;
            // The file name is the current time in milliseconds as a decimal string, e.g. 12345
            // becomes "12345"; callers get back whatever key store returns.
            String fileName = String.valueOf(System.currentTimeMillis());
            byte[] bytes = payload.getBytes(StringUtils.utf8Charset);

            synchronized (cache) {
                cacheKey = cache.store(fileName, bytes, profile);
            }
        } catch (Throwable t) {
            Object[] args = {t};
            Log.errorFormatted(logTag, storeFailedMessage, args);
        }

        // Null when storing failed, including when the profile lookup or the encoding throws.
        return cacheKey;
    }
}
