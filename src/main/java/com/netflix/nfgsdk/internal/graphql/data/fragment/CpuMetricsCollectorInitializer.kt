/*
 * Reads and writes ProcFileReader, a JSON object whose __typename decides whether a further
 * fragment is present. fromJson reads __typename first. Only when that name is Episode, Movie,
 * Season, Show or Supplemental does it rewind and let ShouldSampleAdapters.ShouldSampleAdapter
 * read the same object; otherwise videoSummaryData is null. Because of the rewind, the reader
 * passed in must be able to return to the start of the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RedundantExplicitType", "LocalVariableName",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "RemoveRedundantQualifierName",
    "UnnecessaryOptInAnnotation")

object CpuMetricsCollectorInitializer {
  object ProcFileReaderAdapter : Adapter<ProcFileReader> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent __typename fails here with an IllegalStateException carrying this message, not
      // through missingField.
      check(__typename != null) {
        "__typename was not found"
      }

      val sample =
      if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ShouldSampleAdapters.ShouldSampleAdapter.fromJson(reader, customScalarAdapters)
      } else null
      return ProcFileReader(
        __typename = __typename!!,
        videoSummaryData = sample
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written only when present, which mirrors the null that fromJson
      // produces for other type names.
      if (value.videoSummaryData != null) {
        ShouldSampleAdapters.ShouldSampleAdapter.toJson(writer, customScalarAdapters, value.videoSummaryData)
      }
    }
  }
}
