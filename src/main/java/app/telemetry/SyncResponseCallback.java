/*
 * Receives one cached telemetry entry read by SyncManager.fetchEntry and turns it into an outgoing
 * request. Non-empty data is re-stamped with the current time, wrapped in a request built by the
 * manager's logging adapter and dispatched through the request service, with a
 * SyncCompletionCallback handling the reply. Empty data, or any failure while building or sending,
 * schedules the entry's deletion instead, so such an entry is not tried again.
 */
package app.telemetry;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import app.agent.request.VolleyRequestAgent;
import diskcache.ReadCallback;

class SyncResponseCallback implements ReadCallback {

    // --- decoded messages ---
    static String emptyResponseMessage;
    static String TAG;
    static String requestSentMessage;
    static String TAG_REQUEST;
    static String requestStartMessage;
    static String errorMessage;
    static String profileFallbackMessage;

    // --- fields ---
    final SyncManager syncManager;
    /**
     * Key the fetch was started for; the request and any deletion use this value rather than the
     * key passed to onEntry.
     */
    final String requestKey;

    static {
        initMessages(false);
    }

    // =========================================================// --- constructor ---
    public SyncResponseCallback(SyncManager manager, String key) {
        syncManager = manager;
        requestKey = key;
    }

    // =========================================================// --- static string init ---
    public static void initMessages(boolean obfuscate) {
        if (obfuscate) {
            initMessages(false);
        }

        emptyResponseMessage = PlatformLogger.decodeString("");
        TAG                  = PlatformLogger.decodeString("");
        requestSentMessage   = PlatformLogger.decodeString("");
        TAG_REQUEST          = PlatformLogger.decodeString("");
        requestStartMessage  = PlatformLogger.decodeString("");
        errorMessage         = PlatformLogger.decodeString("");
        profileFallbackMessage =
                PlatformLogger.decodeString("");
    }

    // =========================================================// --- cache callback ---
    @Override
    public void onEntry(String key, String profileGuid, byte[] data, long timestamp) {

        if (data == null || data.length < 1) {
            Log.error(TAG, emptyResponseMessage);
        } else {
            try {
                // Any throw from here on, including a missing timestamp field or a failed cast of
                // the manager to EnvelopeSender, is caught below and ends in deletion.
                String payload =
                        SyncManager.stampResponse(syncManager, data);

                String targetKey = requestKey;

                SyncCompletionCallback callback =
                        new SyncCompletionCallback(syncManager, payload);

                // --- build and dispatch the request ---

                EnvelopeSender sender = (EnvelopeSender) syncManager;
                String resolvedProfileGuid = profileGuid;
                Log.debug(TAG_REQUEST, requestStartMessage);
                // Entries stored without a profile are sent under whichever profile is current at
                // send time.
                if (resolvedProfileGuid == null) {
                    Log.debug(TAG_REQUEST, profileFallbackMessage);
                    resolvedProfileGuid =
                            sender.userAgent.getCurrentProfileGuid();
                }
                NetflixDataRequest request =
                        sender.loggingAdapter.createRequest(
                                sender.context,
                                resolvedProfileGuid,
                                targetKey,
                                payload,
                                null,
                                callback);
                ((VolleyRequestAgent) sender.requestService).dispatchRequest(request);
                Log.debug(TAG_REQUEST, requestSentMessage);
                // Returning skips the deletion at the end; on this path the entry is removed only
                // once SyncCompletionCallback reports success.
                return;
            } catch (Throwable t) {
                Object[] args = {t};
                Log.errorFormatted(TAG, errorMessage, args);
            }
        }

        // Reached only for empty data or a caught failure.
        syncManager.scheduleDelete(requestKey);
    }
}
