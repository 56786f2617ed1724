/*
 * Handles the outcome of one dispatched sync request for a SyncManager. On success it logs the
 * key, resets the scheduler's attempt counter to zero and queues the cached entry for deletion on
 * the manager's executor. On error it logs and, for a non-blank key, drops that key from the
 * manager's in-flight list, which lets a later sync pass pick the entry up again while the cached
 * file stays in place.
 */
package app.telemetry;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import callback.RequestCallback;

public class SyncCompletionCallback implements RequestCallback {

    // --- decoded static logs ---
    static String errorPrefix;
    static String successPrefix;
    static String removedMessage;
    static String TAG;
    static String finishedMessage;

    // --- fields ---
    final SyncManager syncManager;

    static {
        initMessages(false);
    }

    // =========================================================// --- constructor ---
    public SyncCompletionCallback(SyncManager manager, String rawKey) {
        // The rawKey argument is not stored; the key each callback works on arrives as its own
        // argument.
        syncManager = manager;
    }

    // =========================================================// --- static string init ---
    public static void initMessages(boolean obfuscate) {
        if (obfuscate) {
            initMessages(false);
        }

        TAG             = PlatformLogger.decodeString("");
        removedMessage  = PlatformLogger.decodeString("");
        finishedMessage = PlatformLogger.decodeString("");
        successPrefix   = PlatformLogger.decodeString("");
        errorPrefix     = PlatformLogger.decodeString("");
    }

    // =========================================================// --- success callback ---
    @Override
    public void onSuccess(String rawKey) {

        if (Log.enabled) {
            String msg = new StringBuilder(successPrefix)
                    .append(rawKey)
                    .toString();

            Log.debug(TAG, msg);
        }

        // The manager's host agent must be a TelemetryScheduler; any other host type throws
        // ClassCastException here, before the delete is scheduled.
        TelemetryScheduler manager = (TelemetryScheduler) syncManager.host;
        manager.getAttempts().set(0);

        // Deletion runs on the executor through scheduleDelete, so this callback does not touch
        // the disk itself.
        syncManager.scheduleDelete(rawKey);
    }

    // =========================================================// --- error callback ---
    @Override
    public void onError(String rawKey) {

        if (Log.enabled) {
            String msg = new StringBuilder(errorPrefix)
                    .append(rawKey)
                    .toString();

            Log.error(TAG, msg);
        }

        // A blank key returns before touching the in-flight list, since no entry was marked under
        // it.
        if (StringUtils.isBlank(rawKey)) {
            return;
        }

        Log.debug(TAG, removedMessage);

        syncManager.inFlightKeys.remove(rawKey);

        Log.debug(TAG, finishedMessage);
    }
}
