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
  public object  StatValueSuccessAdapter : Adapter<StatValue.StatValueSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

    /**
     * Both fields are required. If either key was absent, missingField aborts the read, so no
     * default zero or empty name is ever invented.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatValue.StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null
      while (true) {
        // Branch indexes follow the order of RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatValue.StatValueSuccess(
        statDefinitionName = statDefinitionName ?: missingField(reader, "statDefinitionName"),
        aggregatedStatValueAsInt = aggregatedStatValueAsInt ?: missingField(reader,
          "aggregatedStatValueAsInt")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatValue.StatValueSuccess,
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  public object UnknownStatDefinitionErrorAdapter : Adapter<StatValue.UnknownStatDefinitionError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This error type carries only __typename, and its absence fails the read through
     * missingField.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatValue.UnknownStatDefinitionError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatValue.UnknownStatDefinitionError(
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatValue.UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object StatValueNotFoundErrorAdapter : Adapter<StatValue.StatValueNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatValue.StatValueNotFoundError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatValue.StatValueNotFoundError(
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

   public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatValue.StatValueNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object StatValueAdapter : Adapter<StatValue> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then decodes each fragment whose possible type matches it. Fragments
     * that do not match stay null. The reader must support rewind.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatValue {
      // Unlike the fragment adapters, a missing __typename throws IllegalStateException rather
      // than calling missingField, because no fragment can be chosen without it.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each matching fragment re-reads the object from its start.
      return StatValue(
        __typename = __typename ?: throw IllegalStateException("__typename was not found"),
        statValueSuccess = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Reading __typename left the reader partway through the object. Without the rewind,
            // the fragment adapter would miss fields that came earlier.
            reader.rewind()
          StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
          // A typename that matches none of the three types leaves every fragment null, yet the
          // read still succeeds.
          null
        },
        unknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
          UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        },
        statValueNotFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // An earlier matching fragment may already have consumed the object, so each branch
          // rewinds on its own.
          reader.rewind()
          StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      )
    }

    /**
     * Writes __typename, then writes the fields of each present fragment into the same object.
     * Absent fragments add nothing.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatValue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,value.__typename)
      if (value.statValueSuccess != null) {
        StatValueSuccessAdapter.toJson(writer, customScalarAdapters, value.statValueSuccess)
      }
      if (value.unknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
            value.unknownStatDefinitionError)
      }
      if (value.statValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            value.statValueNotFoundError)
      }
    }
  }
}
