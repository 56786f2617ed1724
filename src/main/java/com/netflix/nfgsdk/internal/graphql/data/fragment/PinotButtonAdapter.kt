/*
 * Reads and writes the PinotButton fragment in two passes over one JSON object. fromJson first
 * collects only __typename and tests it against the PinotHawkinsButton type condition; on a match
 * it rewinds the reader and hands the whole object to logIncorrectSequence.CompositeMetrics.
 * toJson writes __typename and then lets that adapter add its keys to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapter for the PinotButton fragment: __typename, then the PinotHawkinsButton fields read again
 * from the same (buffered) object when the type matches.
 */
object PinotButtonAdapter : Adapter<PinotButton> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException here, before any type test.
    check(__typename != null) { "__typename was not found" }
    var pinotHawkinsButton: logReflectionException? = null
    // The condition lists one type, so it is true only when __typename is exactly
    // "PinotHawkinsButton"; any other type leaves pinotHawkinsButton null.
    if (possibleTypes("PinotHawkinsButton").evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Rewinding returns to the object's start so the nested adapter sees every key, including
      // those the first loop skipped.
      reader.rewind()
      pinotHawkinsButton = logIncorrectSequence.CompositeMetrics.putMetric(reader, customScalarAdapters)
    }
    return PinotButton(__typename, pinotHawkinsButton)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The nested fields go into the same object as __typename, so both writes must happen between
    // one beginObject and endObject made by the caller.
    if (value.pinotHawkinsButton != null) {
      logIncorrectSequence.CompositeMetrics.diff(writer, customScalarAdapters, value.pinotHawkinsButton)
    }
  }
}
