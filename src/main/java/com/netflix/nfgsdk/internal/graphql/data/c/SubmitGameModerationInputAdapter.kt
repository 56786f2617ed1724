/*
 * Serializes a moderation-report input object to JSON for an Apollo request; reading is refused
 * because an input type is only ever sent as a variable. Each optional field goes through one of
 * two local helpers, one for strings and one for booleans, which either skip the field entirely or
 * write its name and value, so the JSON holds only the keys the caller set.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.onFriendRemoved

/** Writes a SubmitGameModerationInput (onFriendRemoved): only the fields that are present. */
object SubmitGameModerationInputAdapter : Adapter<onFriendRemoved> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onFriendRemoved {
    // Input objects never come back in a response, so any attempt to parse one with this adapter
    // fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: onFriendRemoved) {
    // Optional.Absent leaves the key out of the JSON. Optional.Present(null) writes the key with
    // an explicit null.
    fun string(name: String, field: Optional<String?>) {
      if (field is Optional.Present) { writer.name(name); NullableStringAdapter.toJson(writer, customScalarAdapters, field.value) }
    }
    fun boolean(name: String, field: Optional<Boolean?>) {
      if (field is Optional.Present) { writer.name(name); NullableBooleanAdapter.toJson(writer, customScalarAdapters, field.value) }
    }
    // Fields are written in this fixed order. No beginObject or endObject is written here, so the
    // enclosing object must be opened and closed by the caller.
    string("gameId", value.gameId)
    string("playerProfileId", value.playerProfileId)
    string("playerUCID", value.playerUCID)
    string("gameHandle", value.gameHandle)
    string("gameName", value.gameName)
    string("reason", value.reason)
    boolean("isInappropriateBehavior", value.isInappropriateBehavior)
    boolean("isInappropriateGameHandle", value.isInappropriateGameHandle)
  }
}
