/*
 * Adapts one suspending account-status fetch to a waiting Continuation. fetchSlot fetches once and
 * logs the state. It then passes the state to the manager's report with false, where
 * ProfileSlotRefresher passes true, tagged with the given session id, and finally resumes the
 * caller with that state.
 */
package app.cloudsync

import com.netflix.mediaclient.Log
import app.accountstatus.AccountStatusFetcher
import app.accountstatus.HandleState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs one status fetch, reports its result to the manager and resumes [resultContinuation] with it.
 */
internal class BlobFetchContinuation(
    private val fetcher: AccountStatusFetcher,
    private val repository: AutoHandleManager,
    private val sessionId: String,
    private val resultContinuation: Continuation<HandleState>,
) {

    /**
     * Call this at most once per instance, because a Kotlin Continuation may be resumed only once
     * and a second resume throws IllegalStateException.
     */
    suspend fun fetchSlot() {
        val handleResult = fetcher.fetch()
        Log.debug(logTag, "${resultPrefix}${handleResult}")
        try {
            AutoHandleManager.reportFetchResult(repository, handleResult, false, sessionId)
        } finally {
            // The caller gets the fetched state even when reporting it throws.
            resultContinuation.resume(handleResult)
        }
    }

    companion object {
        lateinit var illegalStateMessage: String
        lateinit var resultPrefix: String
        lateinit var logTag: String

        init {
            initStrings()
        }

        /**
         * With force true the assignments run twice; the companion's init runs them once.
         */
        fun initStrings(force: Boolean = false) {
            if (force) initStrings()
            illegalStateMessage = AutoHandleManager.xorText("")
            resultPrefix = AutoHandleManager.xorText("")
            logTag = AutoHandleManager.xorText("")
        }
    }
}
