/*
 * Sends read receipts for a batch of entries in one GraphQL mutation and maps each reply item back
 * to the entry with the same title. When the call cannot give per-item replies, wrap turns the
 * failure into one Single per entry. This happens on a missing id (MISSING_ID), an ApolloException
 * (NETWORK_ERROR or FAILED, logged with the entries' text) and an empty reply (EMPTY_RESPONSE). A
 * successful reply item becomes a Found holding a copy of the entry marked read. Unknown-error and
 * locked-error items become Single results carrying the server message. An item whose name matches
 * no entry, or whose typename is unknown, is dropped, so the returned list can be shorter than
 * entries.
 */
package app.achievements2

import achievement.events.AchievementEventLogger
import achievement.events.AchievementSink
import achievements.query.AchievementStatus2
import app.achievements.AchievementDatabase as SyncClock
import app.achievements.UnlockStatus
import app.graphql.Extra
import app.graphql.IntListObjData
import app.graphql.KeyValuePair
import app.graphql.LockedError
import request.RequestType
import app.graphql4.AchievementMutationResult
import app.graphql4.LeaderboardUpdateMutation
import app.graphql4.UnlockedAchievementsData
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementStatusSync(
    val id: String?,
    val entries: List<AchievementEntry>,
    val repository: GraphQLRepository,
    val callback: AchievementSink
) {

    suspend fun sendReceipts(): ArrayList<AchievementResult> {
        if (id == null) {
            return wrap(UnlockStatus.MISSING_ID)
        }

        // Each receipt pairs an entry's title with the current time from SyncClock.now(). All
        // receipts go out in a single request.
        val receipts = entries
            .map { KeyValuePair(it.title, SyncClock.now()) }

        val query = LeaderboardUpdateMutation(receipts)

        return try {
            val result = repository.mutate(query, RequestType.DEFAULT, id)

            val data = result.data as UnlockedAchievementsData?

            val list = data?.items

            parseResults(list)
        } catch (e: ApolloException) {
            val status =
                if (e is ApolloNetworkException) UnlockStatus.NETWORK_ERROR else UnlockStatus.FAILED

            (callback as AchievementEventLogger).logError(status, AchievementActionType.achievementReadReceipt, entries.toString(), e)

            wrap(status)
        }
    }

    private fun parseResults(
        list: List<AchievementMutationResult>?
    ): ArrayList<AchievementResult> {
        val result: ArrayList<AchievementResult>
        // Both a null reply and an empty reply report EMPTY_RESPONSE for every entry.
        if (list.isNullOrEmpty()) {
            result = wrap(UnlockStatus.EMPTY_RESPONSE)
        } else {
            result = ArrayList()

            list.forEach {
                val item: AchievementResult?
                val achievement: AchievementEntry?
                when (it.typename) {
                    Extra.objectType.name -> {
                        val success = it.markAsReadSuccess
                        val name = success?.achievementName

                        // The reply is tied to a local entry only by title. If no entry matches,
                        // the item is dropped below.
                        achievement = findEntry(name)

                        item = if (success != null && achievement != null) {
                            val originalName = achievement.title

                            val receiptName = success.achievementName

                            if (originalName != receiptName) {
                                val message =
                                    "$mismatchPrefix$originalName$receiptSeparator${success.achievementName} "
                                (callback as AchievementEventLogger).logError(UnlockStatus.FAILED, AchievementActionType.achievementReadReceipt, success.achievementName, IllegalStateException(message))
                                null
                            } else {
                                // The copy takes its read time from the server's readAt, parsed
                                // the same way as list timestamps, and sets the status to
                                // MARKED_READ.
                                val copy = AchievementEntry.copyWithDefaults(achievement, null, SyncClock.parseToRfcTime(success.readAt.toString(), AchievementActionType.achievementReadReceipt, achievement.title, callback), AchievementStatus2.MARKED_READ, 0, 0, 0, 122623)
                                AchievementResult.Found(copy)
                            }
                        } else {
                            null
                        }
                    }
                    IntListObjData.objectType.name -> {
                        val name = it.unknownError?.achievementName
                        val message = it.unknownError?.message

                        achievement = findEntry(name)

                        // The server's message is kept on the result, so equality and toString
                        // include it.
                        item = achievement?.let { entry ->
                            AchievementResult.Single(UnlockStatus.ACHIEVEMENT_ERROR, entry, message)
                        }
                    }
                    LockedError.objectType.name -> {
                        val name = it.lockedError?.achievementName
                        val message = it.lockedError?.message

                        achievement = findEntry(name)

                        item = achievement?.let { entry ->
                            AchievementResult.Single(UnlockStatus.LOCKED, entry, message)
                        }
                    }
                    else -> {
                        item = null
                    }
                }

                // Results keep the order of the reply items, not the order of entries.
                if (item != null) {
                    result.add(item)
                }
            }
        }

        return result
    }

    private fun findEntry(name: String?): AchievementEntry? {
        // If several entries share a title, the first one always wins.
        val result = entries.firstOrNull { it.title == name }
        return result
    }

    /**
     * Produces one Single per entry with the given status and no message. An empty entries list
     * gives an empty result.
     */
    private fun wrap(
        status: UnlockStatus,
        entries: List<AchievementEntry> = this.entries
    ): ArrayList<AchievementResult> {
        val result = ArrayList<AchievementResult>()

        entries.forEach { entry ->
            val result1 = AchievementResult.Single(
                status = status,
                achievement = entry
            )

            result.add(result1)
        }

        return result
    }

    /**
     * These private labels build the log message when a title does not match.
     */
    private companion object {

        val mismatchPrefix: String
            get() = StringDecoder.decode("")

        val receiptSeparator: String
            get() = StringDecoder.decode("")
    }
}
