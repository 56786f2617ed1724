package app.cloudsync

import com.netflix.mediaclient.Log
import app.accountstatus.AccountStatusFetcher
import app.accountstatus.HandleState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private lateinit var resultPrefix: String
private lateinit var logTag: String

private fun initStrings(fromStart: Boolean) {
    if (fromStart) {
        initStrings(false)
    }
    resultPrefix = AutoHandleManager.xorText("")
    logTag = AutoHandleManager.xorText("")
}

private val initialized: Unit = run {
    initStrings(false)
}

// Fetches the current state and hands it to the waiting caller's continuation.
internal suspend fun fetchProfile(
    accountStatusFetcher: AccountStatusFetcher,
    repository: AutoHandleManager,
    namespace: String,
    continuation: Continuation<HandleState>
) {
    val result: HandleState = accountStatusFetcher.fetch()
    Log.a(logTag, resultPrefix + result)
    try {
        AutoHandleManager.reportFetchResult(repository, result, false, namespace)
    } finally {
        // The caller gets the fetched state even when reporting it throws.
        continuation.resume(result)
    }
}
