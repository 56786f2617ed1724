/*
 * Reads and writes a stat result whose concrete GraphQL type is known only from its __typename.
 * StatValueAdapter first scans the object for __typename. For each of three type conditions that
 * matches, it rewinds the reader and lets that fragment adapter parse the same object again,
 * storing the result in its own nullable field. The fragment adapters read their keys in any order
 * and reject a missing key through missingField. On writing, the typename goes first, then each
 * non-null fragment adds its keys to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object StatValueAdapters {
  public object  StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    /**
     * Positions in this list are the case numbers matched in fromJson, so reordering it means
     * reordering the when branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required. If either never appeared, missingField raises an error naming it
      // instead of returning a partial result.
      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
        statDefinitionName = statDefinitionName ?: missingField(reader, "statDefinitionName"),
        aggregatedStatValueAsInt = aggregatedStatValueAsInt ?: missingField(reader,
          "aggregatedStatValueAsInt")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_StatValueSuccess,
    ) {
      // No object boundaries are written, so these keys land in whatever object the caller has
      // open, such as the one StatValueAdapter.toJson is filling.
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * An error variant that carries nothing but its type name, stored in the model's typename field.
   * The key must be present, or missingField raises an error.
   */
  public object UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
        typename = __typename ?: missingField(reader, "__typename")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * Same shape as the unknown-definition adapter, for the not-found variant.
   */
  public object StatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
        typename = __typename ?: missingField(reader, "__typename")
      )
    }

   public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  public object StatValueAdapter : Adapter<AggregatedStatOutcome> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatOutcome {
      // Null until the __typename key is met. This first pass looks for no other key.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each matching fragment re-reads the object from its start.
      return AggregatedStatOutcome(
        typename = __typename ?: throw IllegalStateException("__typename was not found"),
        onNGPStat_StatValueSuccess = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without the rewind, the fragment adapter would continue from where the typename scan
            // stopped, find no keys and fail through missingField. For example,
            // {"__typename":"NGPStat_StatValueSuccess","statDefinitionName":"wins","aggregatedStatValueAsInt":3}
            // rewinds here and yields a success fragment holding wins and 3, while both error
            // fields stay null.
            reader.rewind()
          StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
          // A typename outside all three conditions leaves every fragment null, so the result
          // carries only its typename.
          null
        },
        onNGPStat_UnknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The error fragments read only __typename, so after the rewind they pick up the same
            // value the first scan found.
            reader.rewind()
          UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        },
        onNGPStat_StatValueNotFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatOutcome,
    ) {
      // The typename is written first, then each non-null fragment appends its keys to the same
      // open object. A success value therefore produces __typename, statDefinitionName and
      // aggregatedStatValueAsInt in that order.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,value.typename)
      if (value.onNGPStat_StatValueSuccess != null) {
        StatValueSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_StatValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPStat_StatValueNotFoundError)
      }
    }
  }
}
