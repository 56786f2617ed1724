/*
 * Reads a two-key object into CpuMetrics and writes it back. fromJson collects __typename and
 * value in any order before building the result, and toJson writes the same two keys in a fixed
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNUSED_PARAMETER", "CanBeVal",
    "PrivatePropertyName", "UnnecessaryVal", "FunctionName", "FunctionParameterNaming",
    "PropertyName","RemoveExplicitTypeArguments", "LiftReturnOrAssignment", "ClassName")
object readProcFile {
  object readProcFile_ResponseAdapter : Adapter<CpuMetrics> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuMetrics {
      var __typename: String? = null
      var _value: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required and missingField throws without it, while value may be missing. For
      // example, {"__typename": "Foo"} gives a CpuMetrics whose value is null.
      return CpuMetrics(
        __typename ?: missingField(reader, "__typename"),
        _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CpuMetrics,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The value key is always written, as JSON null when value is null, so a key that was absent
      // on input comes back as an explicit null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
