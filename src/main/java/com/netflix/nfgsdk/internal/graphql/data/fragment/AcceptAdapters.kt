/*
 * Converts leaderboard entries between JSON and the LeaderboardEntry model. AcceptAdapter handles
 * the entry's four fields and passes the nested "player" object to PlayerAdapter. PlayerAdapter
 * reads __typename, then rereads the same object through PublicUserAdapter to fill the fragment.
 * That reread relies on obj(true) buffering the player object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AcceptAdapters {
  object AcceptAdapter : Adapter<LeaderboardEntry> {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must keep these
     * positions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "rank",
      "statValueAsInt",
      "player"
    )
    const val FIELD_COUNT: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValueAsInt: Int? = null
      var player: LeaderboardEntry.Player? = null
      // Keys may come in any order, and selectName skips unknown names; once no listed name
      // matches, the else branch builds the entry. For example,
      // {"rank":2,"position":3,"statValueAsInt":150,"player":{...}} gives position 3 and rank 2.
      // All four fields are required, so any missing one makes missingField throw.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank= IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValueAsInt= IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> player= PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else ->
              return LeaderboardEntry(
                position = position ?: missingField(reader, "position"),
                rank = rank ?: missingField(reader, "rank"),
                statValueAsInt = statValueAsInt ?: missingField(reader, "statValueAsInt"),
                player = player ?: missingField(reader, "player")
              )
        }
      }
    }

    /**
     * Writes names into an object the caller has already opened; obj(true) adds the player's own
     * braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("statValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValueAsInt)

      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val FIELD_COUNT: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntry.Player {
      var __typename: String? = null
      // The loop collects only __typename and stops at the first non-match, which leaves the
      // reader partway through; the rewind restarts the object for PublicUserAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the player fragment fields
      reader.rewind()
      val playerFragment = PublicUserAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntry.Player(
        __typename ?: missingField(reader, "__typename"),
        playerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntry.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written, so the fragment's fields land in the same object right after
      // __typename.
      PublicUserAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }
  }
}
