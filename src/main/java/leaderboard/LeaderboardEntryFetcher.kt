/*
 * Fetches the current player's entry for one leaderboard with a GraphQL query and turns the
 * response into a LeaderboardEntryResult with a status. fetchEntry runs the query through the
 * userAgent's repository. It then checks the leaderboard's typename first and the current entry's
 * typename second, and each branch returns either an entry with OK or null with an error status.
 * The companion's lateinit log strings are set by initStrings from its init block when the
 * companion is first loaded.
 */
package leaderboard

import schema.EntryNotFoundType
import app.graphql.ListItemTypeHolder
import schema.SingleObjectData
import schema.UnknownLeaderboardType

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import leaderboard2.LeaderboardEntryImpl

import app.graphql4.LeaderboardQuery

class LeaderboardEntryFetcher(
  val userAgent: UserAgent,
  val entryId: String
) {

  companion object {
    private lateinit var unknownTypePrefix: String
    private lateinit var errorMessagePrefix: String
    private lateinit var stateMessage: String
    private lateinit var userAgentMessage: String
    private lateinit var idMessage: String
    private lateinit var logTag: String

    fun initStrings(re:Boolean) {
      if(re) initStrings(!re)
      stateMessage = AccessStatusContinuation.decodeString("")
      userAgentMessage = AccessStatusContinuation.decodeString("")
      idMessage = AccessStatusContinuation.decodeString("")
      logTag = AccessStatusContinuation.decodeString("")
      errorMessagePrefix = AccessStatusContinuation.decodeString("")
      unknownTypePrefix = AccessStatusContinuation.decodeString("")
    }

    init {
      initStrings(false)
    }

  }

  /**
   * This is a suspend function, so it must be called from a coroutine, and entryId is the only
   * input to the query.
   */
  suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
    val query = LeaderboardQuery(entryId)

    val response = userAgent.graphQLRepository.executeQuery(query)
    val leaderboard = response.dataAssertNoErrors.leaderboard
    return try {
      // Only a SingleObjectData leaderboard goes on to read the entry. An UnknownLeaderboardType
      // gives ERROR_UNKNOWN_LEADERBOARD, and any other typename, including that of a null
      // leaderboard, is logged and gives ERROR_UNKNOWN.
      when (leaderboard?.typename) {
        SingleObjectData.Companion.type.name -> {
          val currentEntryData = leaderboard!!.leaderboard?.currentPlayerEntry
          when (currentEntryData?.typename) {
            ListItemTypeHolder.Companion.type.name -> {
              val leaderboardEntry = currentEntryData!!.leaderboardEntry

              // A list-item typename with no entry object still gives ERROR_UNKNOWN, and no log
              // line is written for it.
              if (leaderboardEntry != null) {

                val leaderboardEntryResult = LeaderboardStatus.OK

                // The entry's index becomes position and its size becomes rank, and playerId is
                // null when the reference or its handle is absent.
                val entry = LeaderboardEntryImpl(
                  position = leaderboardEntry.index,
                  rank = leaderboardEntry.size,
                  score = LeaderboardMapping.mapper.firstLong(
                    leaderboardEntry.payload,
                  ),
                  playerName = leaderboardEntry.meta.info.playerName,
                  playerId = leaderboardEntry.meta.info.reference?.handle?.fullHandle
                )

                Leaderboards.LeaderboardEntryResult(entry, leaderboardEntryResult)
              } else {
                Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
              }

            }
            EntryNotFoundType.Companion.type.name -> Leaderboards.LeaderboardEntryResult(
              null,
              LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
            )

            else -> {
              Log.error(logTag, "$unknownTypePrefix${currentEntryData?.typename}")
              Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
            }
          }

        }
        UnknownLeaderboardType.Companion.type.name -> Leaderboards.LeaderboardEntryResult(
          null,
          LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
        )

        else -> {
          Log.error(logTag, "$unknownTypePrefix${leaderboard?.typename}")
          Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
        }
      }
    } catch (e: ApolloException) {
      Log.error(logTag, "$errorMessagePrefix${e.localizedMessage}")
      Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
    }

  }
}
