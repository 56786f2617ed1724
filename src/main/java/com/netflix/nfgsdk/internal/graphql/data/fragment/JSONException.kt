/*
 * Converts ParseError objects between JSON and Kotlin through three nested adapters.
 * ParseErrorAdapter reads the top-level fields and hands trackingInfo to Request. Request calls
 * Ids only when the tracking object's __typename matches. Request reads the tracking object twice,
 * once for its own fields and again after a rewind for the Ids fields, which is why
 * ParseErrorAdapter wraps it in obj(true). On writing, the Ids fields go flat into the tracking
 * object after __typename and requestId.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object JSONException {
  object Ids : Adapter<ParseError.OnPinotGamesSdkPageTrackingInfo> {
    /**
     * Both ids are optional; a missing or null key leaves its value null.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "gameUnifiedEntityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError.OnPinotGamesSdkPageTrackingInfo(
        gameId,
        gameUnifiedEntityId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.OnPinotGamesSdkPageTrackingInfo) {
      writer.name("gameId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("gameUnifiedEntityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }

  object Request : Adapter<ParseError.TrackingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.TrackingInfo {
      var typename: String? = null
      var requestId: String? = null
      // Stays null unless the type check below passes, so the TrackingInfo's third value is null
      // for any other concrete type.
      var ids: ParseError.OnPinotGamesSdkPageTrackingInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when __typename is absent; this
      // happens before the type check, which needs a non-null typename.
      check(typename != null) {
        "__typename was not found"
      }
      // The ids fragment only applies to this concrete type and reads the same object again
      if (possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Ids scans the rewound object for gameId and gameUnifiedEntityId only; __typename and
        // requestId are not among its names.
        ids = Ids.fromJson(reader, customScalarAdapters)
      }
      return ParseError.TrackingInfo(
        typename,
        requestId ?: missingField(reader, "requestId"),
        ids
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError.TrackingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // Ids fields are written only when the fragment is present; otherwise the object holds just
      // __typename and requestId.
      if (value.onPinotGamesSdkPageTrackingInfo != null) {
        Ids.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
      }
    }
  }

  object ParseErrorAdapter : Adapter<ParseError> {
    val RESPONSE_NAMES: List<String> = listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      // expiresTime is kept as whatever untyped value NullableAnyAdapter returns, or null.
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: ParseError.TrackingInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tracking object so that Request can rewind it, and a JSON null
          // gives a null trackingInfo.
          5 -> trackingInfo = Request.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. An object holding just id yields a ParseError with every other value
      // null, while an object without id throws from missingField.
      return ParseError(
        expiresTime,
        id ?: missingField(reader, "id"),
        version,
        sessionId,
        displayString,
        trackingInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      // Uses the same buffered, nullable chain as fromJson, so a null trackingInfo is written as
      // JSON null.
      Request.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }
}
