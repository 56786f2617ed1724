/*
 * Under the manager's mutex, compares the non-kids profiles lacking a full handle with the handles
 * already stored. It fetches up to two new account-status results, each with its own session id,
 * reports each one, and stores any handle it carries. The new-profile kind forces two fetches when
 * no profile lacks a handle. Holding the lock for the whole pass keeps the counts and stores
 * consistent with other holders of that mutex.
 */
package app.cloudsync

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import app.accountstatus.AccountStatusFetcher
import java.util.UUID

/**
 * Fetches fresh handle slots for the profiles that still lack a handle, at most two per run,
 * while holding the manager's mutex.
 */
internal class ProfileSlotRefresher(
    private val repository: AutoHandleManager,
    private val userAgent: UserAgent,
    private val kind: String,
) {

    suspend fun refreshProfiles() {
        repository.mutex.lock()
        try {
            // Profiles count only when the user is logged in and the current profile is activated;
            // otherwise the missing count below is zero.
            val profiles: Array<UserProfile>? = if (userAgent.isUserLoggedIn && userAgent.isCurrentProfileActivated) userAgent.allProfiles else null
            val profilesMissingHandle = profiles?.count { !it.isKidsProfile && it.fullHandle == null } ?: 0
            val existingHandleSlots = AutoHandleManager.countStoredHandles(repository)
            // The shortfall is capped at two, and zero or less becomes null. For example, 5
            // missing with 1 stored gives 4, capped to 2, while 1 missing with 1 stored gives 0,
            // which becomes null.
            val handleSlotsNeeded = (profilesMissingHandle - existingHandleSlots).coerceAtMost(2).takeIf { it > 0 }
            // this kind still fetches two slots when no profile is missing a handle at all
            val fetchCount = if (kind == newProfileKind && handleSlotsNeeded == null && profilesMissingHandle == 0) 2 else handleSlotsNeeded
            Log.debug(logTag, "${logPrefix}${kind}${logSeparator}${profilesMissingHandle}${countSeparator}${existingHandleSlots}${reusedSeparator}${fetchCount}")

            // A null fetch count returns from the whole method, and the finally block still
            // releases the mutex.
            for (i in 0 until (fetchCount ?: return)) {
                // The same fresh id goes to the fetcher and to the report, which ties each report
                // to its own fetch.
                val fetchSessionId = UUID.randomUUID().toString()
                val blobResult = AccountStatusFetcher(userAgent, true, fetchSessionId).fetch()
                Log.debug(logTag, "${resultPrefix}${kind}${resultSeparator}${i}${resultSeparator2}${blobResult}")
                AutoHandleManager.reportFetchResult(repository, blobResult, true, fetchSessionId)
                // Results without a handle are reported but not stored, so a later run may count
                // that profile as missing again.
                blobResult.handle?.let { AutoHandleManager.storeFirstFreeHandle(repository, it) }
            }
        } finally {
            repository.mutex.unlock()
        }
    }

    companion object {
        lateinit var newProfileKind: String
        lateinit var logPrefix: String
        lateinit var logSeparator: String
        lateinit var countSeparator: String
        lateinit var reusedSeparator: String
        lateinit var resultPrefix: String
        lateinit var resultSeparator: String
        lateinit var resultSeparator2: String
        lateinit var logTag: String
        lateinit var illegalStateMessage: String
        lateinit var uuidNotNullMessage: String

        init {
            initStrings()
        }

        fun initStrings(force: Boolean = false) {
            // With force true the assignments below run twice; the companion's init runs them
            // once.
            if (force) initStrings()

            countSeparator = AutoHandleManager.xorText("")
            newProfileKind = AutoHandleManager.xorText("")
            logTag = AutoHandleManager.xorText("")
            logPrefix = AutoHandleManager.xorText("")
            reusedSeparator = AutoHandleManager.xorText("")
            logSeparator = AutoHandleManager.xorText("")
            illegalStateMessage = AutoHandleManager.xorText("")
            resultSeparator = AutoHandleManager.xorText("")
            resultSeparator2 = AutoHandleManager.xorText("")
            uuidNotNullMessage = AutoHandleManager.xorText("")
            resultPrefix = AutoHandleManager.xorText("")
        }
    }
}
