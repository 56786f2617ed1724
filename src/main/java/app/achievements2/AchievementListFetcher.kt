/*
 * Fetches the achievement list for one id with a GraphQL query and turns each returned item into
 * an AchievementEntry, wrapped in an AchievementListResult. fetch handles the request and its
 * failures. toResult handles the mapping. Each failure path becomes a Failed result: a null id
 * gives MISSING_ID, an ApolloException gives NETWORK_ERROR or FAILED after being logged through
 * the callback, and a null or empty list gives EMPTY_RESPONSE. Every timestamp goes through
 * SyncClock.parseToRfcTime with the listAchievements action and the achievement name, so parse
 * problems can be reported through the same callback.
 */
package app.achievements2

import achievement.events.AchievementEventLogger
import achievement.events.AchievementSink
import achievements.query.AchievementCategory
import achievements.query.AchievementStatus2
import app.achievements.AchievementDatabase as SyncClock
import app.achievements.UnlockStatus
import app.graphql.LockedState
import app.graphql.UnlockedState
import app.graphql4.AchievementItem
import app.graphql4.AchievementsData
import app.graphql4.EmptyQuery as GetAchievementsQuery
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementListFetcher(
    val id: String?,
    val repository: GraphQLRepository,
    val callback: AchievementSink
) {

    suspend fun fetch(): AchievementListResult {
        // A null id returns before any query is built, so no request is made.
        if (id == null) return AchievementListResult.Failed(UnlockStatus.MISSING_ID)

        val query = GetAchievementsQuery()

        return try {
            val result = repository.execute(query, id)

            // Data may be null here; a null list then reaches toResult and becomes EMPTY_RESPONSE
            // instead of throwing.
            val data = result.data as AchievementsData?

            val achievements = data?.getAchievements()

            achievements.toResult(id)
        } catch (e: ApolloException) {
            // Network exceptions are reported separately from other Apollo failures, so callers
            // can tell connectivity problems from server or parse errors.
            val status =
                if (e is ApolloNetworkException) UnlockStatus.NETWORK_ERROR else UnlockStatus.FAILED

            (callback as AchievementEventLogger).logError(status, AchievementActionType.listAchievements, null, e)

            AchievementListResult.Failed(status)
        }
    }

    private fun List<AchievementItem>?.toResult(id: String): AchievementListResult {
        val result: AchievementListResult

        // A list that is null or empty is treated the same way: neither yields a Success.
        if (this.isNullOrEmpty()) {
            result = AchievementListResult.Failed(UnlockStatus.EMPTY_RESPONSE)
        } else {
            val msg = StringDecoder.decode("") + size + StringDecoder.decode("") + this[0].achievement
            Log.debug(StringDecoder.decode(""), msg)

            result = AchievementListResult.Success(map { data ->
                val achievement = data.achievement
                val state = achievement.link.achievementStatus

                val lastUnlockedAt: Long
                val lastMarkedReadAt: Long
                val isHidden: Boolean
                // Only the unlocked branch clears this flag, so every other status typename maps
                // to a locked entry.
                var locked = true
                val marked: Boolean

                // The status kind is chosen by comparing the GraphQL typename string with the
                // schema's object type name.
                if (state.typename == UnlockedState.objectType.name) {
                    val game = state.game

                    // A missing unlock time is stored as 0L, which is the same value used for
                    // locked entries.
                    lastUnlockedAt = if (game?.unlockedAt != null) {
                        SyncClock.parseToRfcTime(
                            game.unlockedAt.toString(),
                            AchievementActionType.listAchievements,
                            achievement.name,
                            callback
                        )
                    } else {
                        0L
                    }

                    isHidden = false
                    locked = false

                    // The marked flag follows whether a read time exists, so an unlocked item with
                    // no markedReadAt counts as unread.
                    if (game?.markedReadAt != null) {
                        lastMarkedReadAt = SyncClock.parseToRfcTime(
                            game.markedReadAt.toString(),
                            AchievementActionType.listAchievements,
                            achievement.name,
                            callback
                        )
                        marked = true
                    } else {
                        lastMarkedReadAt = 0L
                        marked = false
                    }
                } else {
                    val statusFragment = state.info

                    // An entry is hidden only when its typename is the locked state and info is
                    // present and flags it hidden. Any other non-unlocked typename gives a visible
                    // entry.
                    isHidden =
                        state.typename == LockedState.objectType.name &&
                        statusFragment != null && statusFragment.isHidden

                    marked = false
                    lastUnlockedAt = 0L
                    lastMarkedReadAt = 0L
                }

                val definition = achievement.image?.achievementDefinition

                // The last-updated time comes from the definition's meta value, or 0L when the
                // definition or meta is missing.
                val lastUpdated = if (definition?.meta != null) {
                    SyncClock.parseToRfcTime(
                        definition.meta.toString(),
                        AchievementActionType.listAchievements,
                        achievement.name,
                        callback
                    )
                } else {
                    0L
                }

                // The category is fixed to ACHIEVEMENT. AchievementStatus2.from combines the three
                // flags; for example, an unlocked and marked item passes false, false, true. A
                // missing count becomes 0.
                AchievementEntry(
                    id,
                    achievement.name,
                    definition?.id,
                    definition?.title,
                    definition?.url,
                    definition?.payload?.toString(),
                    definition?.extra?.toString(),
                    lastUnlockedAt,
                    lastMarkedReadAt,
                    lastUpdated,
                    AchievementCategory.ACHIEVEMENT,
                    null,
                    0L,
                    AchievementStatus2.from(isHidden, locked, marked),
                    0,
                    0,
                    definition?.count ?: 0
                )
            })
        }

        return result
    }

    companion object
}
