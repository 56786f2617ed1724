/*
 * Turns an activity's result into a coroutine result. waitForNetflixActivityResult suspends,
 * stores a callback under the session key and only then calls activitySetup, so a result delivered
 * during setup still finds it; NetflixActivity.onDestroy later calls notifyResult, which resumes
 * the coroutine.
 */
package com.netflix.mediaclient.ui

import android.os.SystemClock
import com.netflix.mediaclient.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import app.achievements.DebugLog

object NetflixActivityResultHolder {

    /**
     * One callback per key; waiting again on the same key replaces the earlier callback.
     */
    private val netflixActivityResultCallbacks =
            linkedMapOf<String, (NetflixActivityResult) -> Unit>();

    fun notifyResult(
        netflixActivitySessionKey: String,
        result: NetflixActivityResult
    ) {
        // Removing before invoking delivers each key at most once; unknown or already delivered
        // keys are ignored.
        netflixActivityResultCallbacks.remove(netflixActivitySessionKey)
                ?.invoke(result)
    }

    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey: String,
        activitySetup: (String) -> Unit): NetflixActivityResult =
        suspendCancellableCoroutine { impl ->
            Log.debug(SingleLiveEvent.decode(""), StringBuilder(SingleLiveEvent.decode("")).append(netflixActivitySessionKey).toString())
            val t0 = SystemClock.elapsedRealtime()

            netflixActivityResultCallbacks[netflixActivitySessionKey] = { result ->
                DebugLog.log(
                    StringBuilder(SingleLiveEvent.decode(""))
                            .append(netflixActivitySessionKey)
                            .append(SingleLiveEvent.decode(""))
                            .append(SystemClock.elapsedRealtime() - t0),
                    SingleLiveEvent.decode(""),
                    SingleLiveEvent.decode("")
                );
                impl.resumeWith(Result.success(result))
            };

            activitySetup(netflixActivitySessionKey);
        }
}
