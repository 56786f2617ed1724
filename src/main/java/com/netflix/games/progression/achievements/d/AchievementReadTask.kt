/*
 * Reads the unlock state of a batch of achievement entries for one profile through a suspending
 * GraphQL call and turns the reply into results. readAchievements first checks that a profile is
 * set, then builds one request item per entry and sends them under the caller's request id. Each
 * returned item is then sorted by its GraphQL type name into either an unlocked update or an error
 * result. findEntry links each returned item back to its input entry by id. buildResults gives the
 * same error to every entry when the whole read fails.
 */
package com.netflix.games.progression.achievements.d

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.CompositeMetrics
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.getMetrics
import com.netflix.games.progression.achievements.isValid
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.SummaryStatistics

class AchievementReadTask(private val profileId: String?,
                          private val achievements: List<AchievementEntry>,
                          private val client: set,
                          private val logger: com.netflix.games.progression.achievements.b.putMetric,
                          private val requestId: String) {

    /**
     * Failures that stop the whole read give one error result per input entry. Otherwise the list
     * holds only entries matched by a returned item, so it can be shorter than the input, and its
     * order follows the response.
     */
    suspend fun readAchievements(): List<diff.putMetric> {
        if (profileId == null) {
            // With no profile, no request is sent: three entries give three results, each carrying
            // ERROR_USER_PROFILE_NOT_SELECTED and no request id.
            return buildResults(CompositeMetrics.ERROR_USER_PROFILE_NOT_SELECTED, achievements, null, null)
        }

        val requestItems = achievements.map {
            ProfileSettings(it.putMetric(), isValid.putMetric.putMetric())
        }

        // This local shadows the logger field, which is why the error paths below use this.logger.
        val logger = SystemMetricsLoggerDelegate(requestItems)
        val response = try {
            client.putMetric(logger, com.netflix.mediaclient.a.a.c.d.set.NORMAL, profileId, false, requestId)
        } catch (e: ApolloException) {
            // A network failure maps to ERROR_NETWORK and any other ApolloException maps to
            // ERROR_INTERNAL. Every entry then gets that code, with a null request id.
            val errorCode = if (e is ApolloNetworkException) CompositeMetrics.ERROR_NETWORK else CompositeMetrics.ERROR_INTERNAL
            this.logger.set(errorCode, AchievementActionType.achievementReadReceipt, 0, achievements.toString(), e, requestId)
            return buildResults(errorCode, achievements, null, null)
        }

        try {
            val resultItems = response.data?.set()
            // The response's request id is attached to results built from the reply, unlike the
            // failure paths, which pass null.
            val netflixRequestId = com.netflix.nfgsdk.internal.graphql.impl.putMetric.getMetric(response)

            // A missing item list and an empty one are treated alike: every entry is reported as
            // ERROR_UNAVAILABLE.
            if (resultItems == null || resultItems.isEmpty()) {
                return buildResults(CompositeMetrics.ERROR_UNAVAILABLE, achievements, null, netflixRequestId)
            }

            // Each returned item is handled according to its GraphQL type name
            return resultItems.mapNotNull {
                when (it.getMetric()) {
                    SummaryStatistics.getMetric.set().name -> {
                        val achievementId = it.putMetric()?.putMetric()
                        val receipt = it.putMetric()
                        val entry = findEntry(achievementId, achievements)
                        if (receipt != null && entry != null) {
                            // The receipt is accepted only when its putMetric() value equals the
                            // entry's. Otherwise both values are logged as a mismatch and the item
                            // is dropped.
                            if (entry.putMetric() == receipt.putMetric()) {
                                val earnUtcMs = isValid.putMetric.diff(receipt.diff().toString(),
                                        AchievementActionType.achievementReadReceipt, entry.putMetric(), this.logger)
                                // The copy keeps every other field of the entry and sets the earn
                                // time taken from the receipt along with the UNLOCKED_NOTIFIED
                                // state.
                                val update = entry.copy(earnUtcMs = earnUtcMs, state = getMetrics.UNLOCKED_NOTIFIED)
                                diff.putMetric.getMetric(update, netflixRequestId)
                            } else {
                                this.logger.set(CompositeMetrics.ERROR_INTERNAL, AchievementActionType.achievementReadReceipt, 0,
                                        receipt.putMetric(),
                                        IllegalStateException("mismatch ${entry.putMetric()} of ${receipt.putMetric()} "),
                                        requestId)
                                null
                            }
                        } else {
                            // An item with no receipt, or with an id not in the input list, is
                            // dropped by mapNotNull.
                            null
                        }
                    }

                    SampleEventArgs.getMetric.CompositeMetrics().name -> {
                        val achievementId = it.set()?.putMetric()
                        val code = it.set()?.CompositeMetrics()
                        val error = CompositeMetrics.ERROR_UNKNOWN_ACHIEVEMENT
                        val entry = findEntry(achievementId, achievements)
                        if (entry != null) {
                            // The item's own code travels with the ERROR_UNKNOWN_ACHIEVEMENT
                            // result. The same pattern below gives ERROR_ARCHIVED_ACHIEVEMENT.
                            diff.putMetric.set(error, entry, code)
                        } else {
                            null
                        }
                    }

                    NetflixTraceEventTypeDataAccess.getMetric.putMetric().name -> {
                        val achievementId = it.diff()?.putMetric()
                        val code = it.diff()?.CompositeMetrics()
                        val output = CompositeMetrics.ERROR_ARCHIVED_ACHIEVEMENT
                        val entry = findEntry(achievementId, achievements)
                        if (entry != null) {
                            diff.putMetric.set(output, entry, code)
                        } else {
                            null
                        }
                    }

                    else -> null
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while reading the reply is handled like one from the call.
            // Any results built so far are discarded, and every entry gets the error instead.
            val errorCode = if (e is ApolloNetworkException) CompositeMetrics.ERROR_NETWORK else CompositeMetrics.ERROR_INTERNAL
            this.logger.set(errorCode, AchievementActionType.achievementReadReceipt, 0, achievements.toString(), e, requestId)
            return buildResults(errorCode, achievements, null, null)
        }
    }

    companion object {
        private fun findEntry(id: String?, list: List<AchievementEntry>): AchievementEntry? {
            // The first entry with a matching id wins, so when ids are duplicated the later
            // entries never receive results.
            return list.find { it.putMetric() == id }
        }

        private fun buildResults(error: CompositeMetrics,
                                 list: List<AchievementEntry>,
                                 code: String?,
                                 requestId: String?): List<diff.putMetric> {
            // Each input entry yields exactly one result, in input order, with a null code.
            return list.map { diff.putMetric.set(error, it, null, requestId) }
        }
    }
}
