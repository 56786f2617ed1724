/*
 * Unlocks one achievement for the selected profile and later pushes stored pending unlocks for
 * every known profile to remote. The instance method set looks the entry up in repository and
 * refreshes from remote when it is missing. It may mark the entry
 * UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, stores it, sends it through remote.diff and maps the first
 * result onto a setIsValid. When network.putMetric() is false, or that result is ERROR_NETWORK or
 * ERROR_INTERNAL, set falls back to unlockOffline. The companion's batch path first locks entries
 * whose timing checks pass, then sends the rest in chunks of ten and sorts each result into lists
 * that drive repository writes and logger events.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.CompositeMetrics.ERROR_ARCHIVED_ACHIEVEMENT
import com.netflix.games.progression.achievements.CompositeMetrics.ERROR_INTERNAL
import com.netflix.games.progression.achievements.CompositeMetrics.ERROR_NETWORK
import com.netflix.games.progression.achievements.CompositeMetrics.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.progression.achievements.CompositeMetrics.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.games.progression.achievements.CompositeMetrics.OK
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.db.getMetrics
import com.netflix.games.progression.achievements.isValid
import com.netflix.games.progression.achievements.setIsValid
import com.netflix.mediaclient.Log
import com.netflix.games.e.putMetric as NetworkMonitor
import com.netflix.games.internal.CompositeMetrics as Clock
import com.netflix.games.progression.achievements.CompositeMetrics as UnlockStatus
import com.netflix.games.progression.achievements.b.putMetric as EventLogger
import com.netflix.games.progression.achievements.d.diff as RemoteDiff

/**
 * A null profileId makes set return ERROR_USER_PROFILE_NOT_SELECTED before repository, remote or
 * network are touched.
 */
internal class diff(private val profileId: String?,
    private val repository: AchievementDbManager,
    private val remote: RemoteDiff,
    private val network: NetworkMonitor) {

    /**
     * Status precedence, traced: if id is missing locally and the refresh returns ERROR_NETWORK,
     * that status is returned as is. If the refresh returns OK but id is still absent, the result
     * is ERROR_UNKNOWN_ACHIEVEMENT. Neither case reaches the offline fallback.
     */
    suspend fun set(id: String, traceId: String?): setIsValid {
        if (profileId == null) {
            return setIsValid.set(ERROR_USER_PROFILE_NOT_SELECTED, CompositeMetrics(id), null)
        }

        if (network.putMetric()) {
            // Only the first entry from the lookup is used.
            var entry = repository.set(profileId, listOf(id)).firstOrNull()
            if (entry == null) {
                // not known locally, load the achievements from the server and look again
                val status = refreshAchievements(profileId, traceId)
                entry = repository.set(profileId, listOf(id)).firstOrNull()
                if (status != OK || entry == null) {
                    return setIsValid.set(if (status == OK) ERROR_UNKNOWN_ACHIEVEMENT else status, CompositeMetrics(id), null)
                }
            }

            // When getMetrics.set.diff is true for the entry, success is returned with no
            // repository write and no remote call.
            if (getMetrics.set.diff(entry.build())) {
                return setIsValid.CompositeMetrics(Achievement(entry.putMetric(), getMetrics.set.set(entry.build())), null)
            }

            // The state change is written at the next step, before the remote call. The stored
            // copy therefore keeps this state if the call fails, and the same copy is what gets
            // sent.
            if (!getMetrics.set.setIsValid(entry.build())) {
                entry = entry.copy(timestamp = null, state = getMetrics.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK)
            }
            repository.CompositeMetrics(entry)

            val entries = remote.diff(profileId, listOf(entry), traceId)
            val result = unlockEntries(entries, entry)
            // Only these two statuses fall through to unlockOffline. Every other status, including
            // ERROR_UNKNOWN_ACHIEVEMENT from the server, is returned directly.
            if (result.diff() != ERROR_NETWORK && result.diff() != ERROR_INTERNAL) {
                return result
            }
        }

        // no network or the server call failed: unlock locally
        return unlockOffline(id)
    }

    /**
     * Only the first remote result is read. An empty list yields ERROR_INTERNAL, which set treats
     * as a reason to unlock offline.
     */
    private suspend fun unlockEntries(entries: List<RemoteDiff.putMetric>,
        entry: AchievementEntry): setIsValid {
        if (entries.isEmpty()) {
            return setIsValid.set(ERROR_INTERNAL, CompositeMetrics(entry.putMetric()))
        }

        entries.first().let { delivered ->
            if (delivered.putMetric() != OK) {
                // Any failure other than unknown or archived rewrites the entry as LOCKED, stamped
                // with isValid.putMetric.getMetric(). For unknown or archived results,
                // repository.getMetric is called with the returned entry's id, if an entry is
                // present.
                if (delivered.putMetric() != ERROR_UNKNOWN_ACHIEVEMENT && delivered.putMetric() != ERROR_ARCHIVED_ACHIEVEMENT) {
                    repository.CompositeMetrics(entry.copy(timestamp = isValid.putMetric.getMetric(), state = getMetrics.LOCKED))
                } else {
                    delivered.CompositeMetrics()?.putMetric()?.let {
                        repository.getMetric(profileId!!, it)
                    }
                }
                return setIsValid.set(delivered.putMetric(), CompositeMetrics(entry.putMetric()), delivered.getMetric())
            }

            // An OK result without an entry still returns the OK status, but with the placeholder
            // achievement built from the id.
            val unlocked = delivered.CompositeMetrics()
                ?: return setIsValid.set(delivered.putMetric(), CompositeMetrics(entry.putMetric()), delivered.getMetric())

            // The server's copy of the entry replaces the local one before
            // repository.set(profileId) runs.
            repository.CompositeMetrics(unlocked)
            repository.set(profileId)

            return setIsValid.CompositeMetrics(Achievement(unlocked.putMetric(), getMetrics.set.set(unlocked.build())), delivered.getMetric())
        }
    }

    /**
     * Returns the status produced by a getMetric built from repository, remote, profile and
     * network, through its set(traceId).set() chain.
     */
    private suspend fun refreshAchievements(profile: String?, traceId: String?): UnlockStatus {
        val loader = getMetric(repository as com.netflix.games.progression.achievements.uiInfra.api.AchievementRepository,
            remote, profile, network)
        return loader.set(traceId).set()
    }

    /**
     * If repository.set() is false, or no stored entry matches id, the result is ERROR_NETWORK.
     * When no entry passes getMetrics.set.CompositeMetrics, success is built from the first stored
     * entry and nothing is written.
     */
    private suspend fun unlockOffline(id: String): setIsValid {

        Log.getMetric(LOG_COMPONENT, "unlockOffline $id")

        if (!repository.set()) {
            return setIsValid.set(ERROR_NETWORK, CompositeMetrics(id))
        }

        // set reaches this only after its null-profile check has returned, so the non-null
        // assertion holds on that path.
        val entries = repository.set(profileId!!, listOf(id))
        if (entries.isEmpty()) {
            return setIsValid.set(ERROR_NETWORK, CompositeMetrics(id))
        }

        val offlineEntries = entries.filter {
            getMetrics.set.CompositeMetrics(it.build())
        }.map {
            it.copy(timestamp = isValid.putMetric.getMetric(), state = getMetrics.OFFLINE_UNLOCKED_NOTIFY_USER)
        }

        if (offlineEntries.isEmpty()) {
            return setIsValid.CompositeMetrics(Achievement(
                entries.first().putMetric(),
                getMetrics.set.set(entries.first().build())), null)
        }

        repository.putMetric(offlineEntries)

        return setIsValid.CompositeMetrics(Achievement(
            offlineEntries.first().putMetric(),
            getMetrics.set.set(offlineEntries.first().build())), null)
    }

    /**
     * Pairs an entry with the trace id taken from a remote result, so logResults can pass it on to
     * the logger.
     */
    data class AchievementEntryWithTraceId(val entry: AchievementEntry,
        val traceId: String?)

    companion object set {
        private const val LOG_COMPONENT = "nf_achievement_unlock"

        /**
         * Builds Achievement(id, true), used as the achievement value in the status-only results
         * above.
         */
        fun CompositeMetrics(id: String): Achievement = Achievement(id, true)

        suspend fun CompositeMetrics(profileId: String,
            repository: CompositeMetrics,
            remote: RemoteDiff,
            logger: EventLogger) {
            lockTimedOut(profileId, repository, logger)
            sendAwaitingUnlocks(profileId, repository, remote, logger)

            // The current profile is filtered out so it is not handled twice. Profiles are
            // processed one after another, and map is used only for its side effects.
            repository.CompositeMetrics().filter { it != profileId }.map { otherProfile ->
                lockTimedOut(otherProfile, repository, logger)
                sendAwaitingUnlocks(otherProfile, repository, remote, logger)
            }
        }

        private suspend fun lockTimedOut(profileId: String, repository: CompositeMetrics, logger: EventLogger) {
            val awaiting = repository.diff(profileId)
            if (awaiting.isEmpty()) {
                return
            }

            // An entry times out only when both isValid.putMetric checks return true.
            val timedOut = awaiting.filter {
                isValid.putMetric.set(it.equals()) && isValid.putMetric.putMetric(it.getLatestDiff())
            }

            val locked = timedOut.map { entry ->
                val latestDiff = entry.getLatestDiff()
                val ids = listOf(entry.putMetric())
                // Each timed-out entry is logged as ERROR_TIMED_OUT with a null trace id before
                // the LOCKED copies are written. The write below runs even when locked is empty.
                logger.putMetric(latestDiff, "ERROR_TIMED_OUT", ids, repository.putMetric(profileId, listOf(entry.putMetric())), null)
                entry.copy(timestamp = null, state = getMetrics.LOCKED)
            }

            repository.CompositeMetrics(locked)
        }

        private suspend fun sendAwaitingUnlocks(profileId: String,
            repository: CompositeMetrics,
            remote: RemoteDiff,
            logger: EventLogger) {
            val awaiting = repository.diff(profileId)
            if (awaiting.isEmpty()) {
                return
            }

            Log.getMetric(LOG_COMPONENT, "sendAwaitUnlockEventsOfProfile $profileId")

            sendInChunks(profileId, awaiting, repository, remote, logger)
        }

        private suspend fun sendInChunks(profileId: String,
            entries: List<AchievementEntry>,
            repository: CompositeMetrics,
            remote: RemoteDiff,
            logger: EventLogger) {
            // Entries are sent sequentially in groups of ten. For example, 23 entries make three
            // remote calls, of 10, 10 and 3, each timed as the difference of two Clock.getMetric()
            // readings.
            for (chunk in entries.chunked(10)) {
                val start = Clock.getMetric()
                val results = remote.diff(profileId, chunk, null)
                val end = Clock.getMetric()
                Log.getMetric(LOG_COMPONENT, "$profileId unlock (${chunk.size}) took ${end - start} ms")
                processResults(results, logger, repository, profileId)
            }
        }

        private suspend fun processResults(results: List<RemoteDiff.putMetric>,
            logger: EventLogger,
            repository: CompositeMetrics,
            profileId: String) {
            val successes = ArrayList<AchievementEntryWithTraceId>()
            val archived = ArrayList<AchievementEntryWithTraceId>()
            val failures = ArrayList<AchievementEntryWithTraceId>()

            // With no results, nothing is written or logged for the chunk.
            if (results.isEmpty()) {
                return
            }

            results.map { putMetric(it, successes, archived, failures) }

            // Applying comes before logging, so the repository.putMetric values passed to the
            // logger are read after the writes.
            applyResults(successes, archived, failures, profileId, repository)
            logResults(successes, archived, logger, profileId, repository)
        }

        private suspend fun applyResults(successes: List<AchievementEntryWithTraceId>,
            archived: List<AchievementEntryWithTraceId>,
            failures: List<AchievementEntryWithTraceId>,
            profileId: String,
            repository: CompositeMetrics) {
            // Each write runs only for a non-empty list. Failures are written together with
            // profileId.
            if (successes.isNotEmpty()) {
                repository.putMetric(successes.map { it.entry })
            }
            if (archived.isNotEmpty()) {
                repository.set(archived.map { it.entry })
            }
            if (failures.isEmpty()) {
                return
            }
            repository.CompositeMetrics(profileId, failures.map { it.entry })
        }

        private suspend fun logResults(successes: List<AchievementEntryWithTraceId>,
            archived: List<AchievementEntryWithTraceId>,
            logger: EventLogger,
            profileId: String,
            repository: CompositeMetrics) {
            // Only successes and archived entries are logged. Archived results are logged as
            // ERROR_UNKNOWN_ACHIEVEMENT even when their status was ERROR_ARCHIVED_ACHIEVEMENT, and
            // ERROR_INTERNAL failures are not logged.
            successes.map { result ->
                val id = result.entry.putMetric()
                val latestDiff = result.entry.getLatestDiff()
                val ids = listOf(id)
                logger.putMetric(latestDiff, "OK", ids, repository.putMetric(profileId, listOf(id)), result.traceId)
            }
            archived.map { result ->
                val id = result.entry.putMetric()
                val latestDiff = result.entry.getLatestDiff()
                val ids = listOf(id)
                logger.putMetric(latestDiff, "ERROR_UNKNOWN_ACHIEVEMENT", ids, repository.putMetric(profileId, listOf(id)), result.traceId)
            }
        }

        /**
         * Sorts results: OK goes to successes, ERROR_INTERNAL to failures, and unknown or archived
         * to archived. A result with no entry, or with another status such as ERROR_NETWORK, is
         * dropped and neither written nor logged.
         */
        fun putMetric(result: RemoteDiff.putMetric,
            successes: MutableList<AchievementEntryWithTraceId>,
            archived: MutableList<AchievementEntryWithTraceId>,
            failures: MutableList<AchievementEntryWithTraceId>) {

            when (result.putMetric()) {
                OK -> result.CompositeMetrics()?.let {
                    successes.add(AchievementEntryWithTraceId(
                        it, result.getMetric()
                    ))
                }
                ERROR_INTERNAL -> result.CompositeMetrics()?.let {
                    failures.add(AchievementEntryWithTraceId(
                        it, result.getMetric()
                    ))
                }
                ERROR_UNKNOWN_ACHIEVEMENT,
                ERROR_ARCHIVED_ACHIEVEMENT -> result.CompositeMetrics()?.let {
                    archived.add(AchievementEntryWithTraceId(it, result.getMetric()))
                }
                else -> {
                }
            }
        }
    }
}
