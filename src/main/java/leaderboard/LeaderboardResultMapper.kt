/*
 * Turns the typed parts of a leaderboard GraphQL response into LeaderboardResult values, each
 * holding a status and an optional page of entries. Both resolve and resolveWithPlayer go through
 * runSafely, which passes the leaderboard typename to resolveEntries. Only a SingleObjectData
 * typename runs the supplied builder, and for player-centric results that builder checks a second
 * typename first. mapLeaderboard builds the page from the page info and the edges that mapEdges
 * filters and converts. Every result from runSafely is debug-logged.
 */
package leaderboard

import schema.EntryNotFoundType
import schema.InnerObjectAdapter
import app.graphql.ListItemTypeHolder
import schema.NonRecurringLeaderboardType
import schema.PlayerCentricEntriesType
import schema.SingleObjectData
import schema.UnknownLeaderboardType
import app.graphql5.EdgeList
import app.graphql5.NodeWrapper as EdgeListItem

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.mediaclient.Log

import leaderboard2.LeaderboardEntryImpl
import leaderboard2.LeaderboardPageImpl
import leaderboard2.LeaderboardResult

internal class LeaderboardResultMapper {

  companion object {
    private lateinit var throwableMessage: String
    private lateinit var nonNumberMessage: String
    private lateinit var unknownTypePrefix: String
    private lateinit var logTag: String
    private lateinit var errorMessagePrefix: String
    private lateinit var resultLogPrefix: String
    private lateinit var arrayMessage: String

    fun initStrings(re:Boolean) {
      if(re) initStrings(!re)
      unknownTypePrefix = AccessStatusContinuation.decodeString("")
      arrayMessage = AccessStatusContinuation.decodeString("")
      throwableMessage = AccessStatusContinuation.decodeString("")
      nonNumberMessage = AccessStatusContinuation.decodeString("")
      errorMessagePrefix = AccessStatusContinuation.decodeString("")
      resultLogPrefix = AccessStatusContinuation.decodeString("")
      logTag = AccessStatusContinuation.decodeString("")
    }

    init {
      initStrings(false)
    }
  }

  // Keeps only the edges whose node is a leaderboard entry.
  private fun mapEdges(items: List<EdgeListItem>?): List<LeaderboardEntry> {
    // A null edge list gives an empty list. Edges whose node has another typename are dropped, and
    // the rest keep their order.
    if (items == null) return emptyList()

    val mappedEntries = items.filter {
      it.node.__typename == ListItemTypeHolder.Companion.type.name
    }.map {
      // Position comes from index, rank from size and score from the payload through firstLong.
      // playerId is null when the public user's node or handle is missing.
      LeaderboardEntryImpl(
        position = it.node.leaderboardEntry.index,
        rank = it.node.leaderboardEntry.size,
        score = firstLong(it.node.leaderboardEntry.payload),
        playerName = it.node.leaderboardEntry.meta.publicUser.name,
        playerId = it.node.leaderboardEntry.meta.publicUser.node?.handle?.fullHandle
      )
    }
    return mappedEntries
  }

  private fun resolveEntries(
    leaderboardTypename: String?,
    leaderboardEntriesBuilder: () -> LeaderboardResult
  ): LeaderboardResult =
    when (leaderboardTypename) {
      // The builder is called only here, so no entries are mapped for any other typename.
      SingleObjectData.Companion.type.name -> leaderboardEntriesBuilder()
      UnknownLeaderboardType.Companion.type.name -> LeaderboardResult(
        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
        null
      )
      else -> {
        Log.error(logTag, "$unknownTypePrefix$leaderboardTypename")
        LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
      }
    }

  private fun runSafely(typename: String?, block: () -> LeaderboardResult): LeaderboardResult {
    return try {
      val logDebugMessage = resultLogPrefix

      // The debug line uses the result's toString. Only ApolloException is turned into
      // ERROR_INTERNAL, and other exceptions, such as the one thrown by firstLong, reach the
      // caller.
      resolveEntries(typename, block).apply {
        Log.debug(logTag, "$logDebugMessage$this")
      }

    } catch (e: ApolloException) {
      Log.error(logTag, "$errorMessagePrefix${e.localizedMessage}")
      LeaderboardResult(LeaderboardStatus.ERROR_INTERNAL, null)
    }
  }

  /**
   * Only the first vararg element is read. An Int 42 and a Double 42.9 both give 42, because
   * toLong truncates. A non-Number throws an Exception with nonNumberMessage, and an empty
   * argument list makes first() throw NoSuchElementException.
   */
  fun firstLong(vararg payload: Any): Long {
    val firstEntry = payload.first()
    if (firstEntry is Number) return firstEntry.toLong()
    throw Exception(nonNumberMessage)
  }

  fun toStatus(exception: Throwable): LeaderboardStatus {
    Log.error(logTag, "$errorMessagePrefix${exception.localizedMessage}")
    // ApolloNetworkException maps to ERROR_NETWORK, and every other Throwable, logged the same
    // way, maps to ERROR_INTERNAL.
    return when (exception) {
      is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
      else -> LeaderboardStatus.ERROR_INTERNAL
    }
  }

  fun resolveWithPlayer(
    typename: String?,
    playerCentricTypeName: String?,
    edges: EdgeList?): LeaderboardResult =
    runSafely(typename) {

      // This runs only after resolveEntries has matched SingleObjectData. A player-centric
      // typename maps the edges, the three known error typenames give their own statuses with no
      // page, and anything else is logged and gives ERROR_UNKNOWN.
      when (playerCentricTypeName) {
        PlayerCentricEntriesType.Companion.type.name -> mapLeaderboard(
          edges
        )

        EntryNotFoundType.Companion.type.name -> LeaderboardResult(
          LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
          null
        )

        NonRecurringLeaderboardType.Companion.type.name -> LeaderboardResult(
          LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING,
          null
        )

        InnerObjectAdapter.Companion.type.name -> LeaderboardResult(
          LeaderboardStatus.ERROR_VERSION_NOT_FOUND,
          null
        )

        else -> {
          Log.error(logTag, "$unknownTypePrefix$playerCentricTypeName")
          LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
        }
      }

    }

  private fun mapLeaderboard(edges: EdgeList?): LeaderboardResult {
    val status = LeaderboardStatus.OK
    val startCursor = edges?.header?.pageInfo?.name
    val endCursor = edges?.header?.pageInfo?.text
    // If the page info is missing at any level, both cursors are null and both flags are false.
    val hasMoreAfterEnd = edges?.header?.pageInfo?.enabled ?: false
    val hasMoreBeforeStart = edges?.header?.pageInfo?.hidden ?: false

    val mappedEntries = mapEdges(edges?.items)
    val page = LeaderboardPageImpl(
      startCursor,
      endCursor,
      hasMoreAfterEnd,
      hasMoreBeforeStart,
      mappedEntries
    )
    return LeaderboardResult(status, page)
  }

  fun resolve(typename: String?, edges: EdgeList?): LeaderboardResult =
    runSafely(typename) { mapLeaderboard(edges) }
}
