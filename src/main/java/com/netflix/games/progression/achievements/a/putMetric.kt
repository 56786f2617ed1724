/*
 * Stores achievement entries for each profile in an AchievementDbManager and syncs them with
 * remoteApi. Reads come back as a flow or a list for the current profile, and they are empty when
 * there is no user agent or profile guid. putMetric stamps and saves entries first. Then, when
 * config allows, it marks some stored entries as UNLOCKED_NOTIFIED and sends pending entries in
 * chunks of 10. Each response is sorted into one of three lists, which are written back through
 * different store calls. The current profile is handled first, then every other stored profile, in
 * turn.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.db.getMetrics
import com.netflix.games.progression.achievements.isValid
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class putMetric(
    private val userAgent: UserAgent?,
    private val compositeMetrics: AchievementDbManager,
    private val remoteApi: com.netflix.games.progression.achievements.d.diff,
    private val logger: com.netflix.games.progression.achievements.b.putMetric,
    private val config: com.netflix.games.e.putMetric,
) {
    /**
     * A null userAgent or a null guid falls back to flowOf, which emits one empty list and
     * completes.
     */
    fun CompositeMetrics(): Flow<List<AchievementEntry>> =
        userAgent?.getCurrentProfileGuid()?.let { profileGuid ->
            compositeMetrics.set(profileGuid)
        } ?: flowOf(emptyList<AchievementEntry>())

    /**
     * Returns an empty list before any remote work when there is no profile; otherwise it reads
     * the store only after the getMetric run, so the result includes whatever that run wrote.
     */
    suspend fun diff(): List<AchievementEntry> {
        val profileGuid = userAgent?.getCurrentProfileGuid() ?: return emptyList()
        // The guid is fetched again here rather than reusing profileGuid, so this argument is
        // nullable.
        com.netflix.games.progression.achievements.a.getMetric(
            compositeMetrics,
            remoteApi,
            userAgent?.getCurrentProfileGuid(),
            config,
        ).set(null)
        return compositeMetrics.getMetric(profileGuid)
    }

    /**
     * Entries are saved before the config check, so a local unlock is stored even when syncing is
     * turned off.
     */
    suspend fun putMetric(ids: List<String>, guid: String) {
        val entries = userAgent?.getCurrentProfileGuid()
            ?.let { profileGuid -> compositeMetrics.set(profileGuid, ids) }
            ?.filter { getMetrics.set.isValid(it.build()) }
            ?.map {
                // Stamp the unlock time and pick the state awaiting the server notification
                it.diff(
                    unlockTime = isValid.putMetric.getMetric(),
                    state = if (getMetrics.set.diff(it.build())) {
                        // Chosen when getMetrics.set.diff returns true for the built entry; a
                        // false result picks the OFFLINE_ state below.
                        getMetrics.UNLOCKED_AWAIT_SERVER_NOTIFY
                    } else {
                        getMetrics.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
                    },
                )
            }
            ?.also { entries -> compositeMetrics.putMetric(entries) }
        // Returning here skips every network step and leaves the entries saved above as they are.
        if (!config.putMetric()) return
        val profileGuid = userAgent?.getCurrentProfileGuid() ?: return
        // The == true is needed because entries is null when there is no profile; null or no match
        // skips this call.
        if (entries?.any { getMetrics.set.setIsValid(it.build()) } == true) {
            diff.set.CompositeMetrics(profileGuid, compositeMetrics, remoteApi, logger)
        }
        // Runs the notified-marking and chunked sending for this profile first, then for the other
        // stored profiles.
        Helpers.getMetric(profileGuid, compositeMetrics, remoteApi, logger, guid)
    }

    companion object Helpers {
        private suspend fun diff(
            profileGuid: String,
            compositeMetrics: AchievementDbManager,
            remoteApi: com.netflix.games.progression.achievements.d.diff,
            logger: com.netflix.games.progression.achievements.b.putMetric,
            guid: String,
        ) {
            // With nothing stored for the profile, no remote call is made.
            val entries = compositeMetrics.putMetric(profileGuid)
            if (entries.isEmpty()) return
            diff(profileGuid, entries, compositeMetrics, remoteApi, logger, guid)
        }

        /**
         * chunked(10) splits 23 entries into 10, 10 and 3, which means three remoteApi calls
         * awaited one after another.
         */
        private suspend fun diff(
            profileGuid: String,
            entries: List<AchievementEntry>,
            compositeMetrics: AchievementDbManager,
            remoteApi: com.netflix.games.progression.achievements.d.diff,
            logger: com.netflix.games.progression.achievements.b.putMetric,
            guid: String,
        ) {
            // Sent in chunks of 10 entries
            entries.chunked(10)
                .forEach { chunk ->
                    val responses = remoteApi.CompositeMetrics(profileGuid, chunk, guid)
                    // The three lists are new for each chunk, so results from one chunk never
                    // carry into the next.
                    val updated = ArrayList<diff.diff>()
                    val unlocked = ArrayList<diff.diff>()
                    val remaining = ArrayList<diff.diff>()
                    // An empty response causes no store writes, and the logging loop below then
                    // has nothing to log.
                    if (responses.isNotEmpty()) {
                        // Sort each response into one of the three lists
                        responses.forEach {
                            diff.set.putMetric(it, updated, unlocked, remaining)
                        }
                        putMetric(
                            updated.map { it.getMetric() },
                            unlocked.map { it.getMetric() },
                            remaining.map { it.getMetric() },
                            profileGuid,
                            compositeMetrics,
                        )
                    }
                    // Logging runs after the store writes, and its fourth argument queries the
                    // store again for each entry.
                    updated.forEach {
                        logger.diff(
                            com.netflix.games.progression.achievements.CompositeMetrics.OK,
                            it.getMetric().putMetric(),
                            it.getMetric().StatefulSystemMetricsCollector(),
                            compositeMetrics.putMetric(profileGuid, listOf(it.getMetric().putMetric())),
                            guid,
                            it.CompositeMetrics(),
                        )
                    }
                }
        }

        /**
         * Only entries that pass both isValid checks become UNLOCKED_NOTIFIED; the rest stay in
         * the store unchanged.
         */
        private suspend fun putMetric(profileGuid: String, compositeMetrics: AchievementDbManager) {
            val entries = compositeMetrics.putMetric(profileGuid)
            if (entries.isEmpty()) return
            val filtered = entries.filter {
                isValid.putMetric.set(it.getMetrics()) &&
                        isValid.putMetric.putMetric(it.StatefulSystemMetricsCollector())
            }
            val entriesUpdated = filtered.map {
                // Flag as notified
                it.diff(
                    state = getMetrics.UNLOCKED_NOTIFIED,
                )
            }
            compositeMetrics.putMetric(entriesUpdated)
        }

        /**
         * Each list goes to a different store method, and an empty list causes no store call at
         * all.
         */
        private suspend fun putMetric(
            updated: List<AchievementEntry>,
            unlocked: List<AchievementEntry>,
            remaining: List<AchievementEntry>,
            profileGuid: String,
            compositeMetrics: AchievementDbManager,
        ) {
            if (updated.isNotEmpty()) {
                compositeMetrics.putMetric(updated)
            }
            if (unlocked.isNotEmpty()) {
                compositeMetrics.set(unlocked)
            }
            if (remaining.isNotEmpty()) {
                compositeMetrics.diff(profileGuid, remaining)
            }
        }

        /**
         * For each profile, stored states are updated before pending entries are sent to
         * remoteApi.
         */
        suspend fun getMetric(
            profileGuid: String,
            compositeMetrics: AchievementDbManager,
            remoteApi: com.netflix.games.progression.achievements.d.diff,
            logger: com.netflix.games.progression.achievements.b.putMetric,
            guid: String,
        ) {
            putMetric(profileGuid, compositeMetrics)
            diff(profileGuid, compositeMetrics, remoteApi, logger, guid)
            // Repeat for every other stored profile
            compositeMetrics.CompositeMetrics()
                .filter { it != profileGuid }
                .forEach {
                    putMetric(it, compositeMetrics)
                    diff(it, compositeMetrics, remoteApi, logger, guid)
                }
        }
    }
}
