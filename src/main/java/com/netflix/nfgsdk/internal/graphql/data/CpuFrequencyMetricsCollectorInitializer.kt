/*
 * Builds the acknowledgeModerationWarning mutation for one enforcementId and reads its answer with
 * a streaming adapter rather than untyped maps. DataAdapter reads the data object's names one at a
 * time. For the single result object it fills in __typename, a Success when enforcementId appears,
 * and an Error when message appears. adapter() wraps DataAdapter with obj(), which supplies the
 * surrounding object braces, so fromJson and toJson handle only the fields inside. Unlike the
 * other operations here, toJson can write a Data back out.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * Acknowledges a moderation warning for the current profile (sent by d.ProfileGuidFetcher): the
 * acknowledged enforcement on success, the error's message otherwise.
 */
class CpuFrequencyMetricsCollectorInitializer(val enforcementId: String) : Mutation<CpuFrequencyMetricsCollectorInitializer.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps DataAdapter so that the enclosing beginObject and endObject happen outside it;
   * DataAdapter must not open or close the data object itself.
   */
  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("enforcementId").value(enforcementId)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

  data class Data(val acknowledgeModerationWarning: Result?) : Mutation.Data

  /** [success] on success, [error] on failure; neither for an unknown answer. */
  data class Result(val __typename: String, val success: Success?, val error: Error?)

  data class Success(val enforcementId: String?)

  data class Error(val message: String)

  object DataAdapter : Adapter<Data> {
    /**
     * selectName returns a position in this list, and only position 0 is handled, so the order
     * must match the when below.
     */
    private val NAMES = listOf("acknowledgeModerationWarning")
    /**
     * The lambda below maps index 0 to __typename, 1 to enforcementId and any other index to
     * message.
     */
    private val RESULT_NAMES = listOf("__typename", "enforcementId", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var result: Result? = null
      while (true) {
        // Any index other than 0 ends the loop. A field that appears twice overwrites the earlier
        // result.
        when (reader.selectName(NAMES)) {
          // A null result is consumed with nextNull so the reader moves past it, and it gives
          // Data(null).
          0 -> result = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
            var typename: String? = null
            var success: Success? = null
            var error: Error? = null
            readObject(reader, RESULT_NAMES) {
              when (it) {
                // StringAdapter needs a non-null string, so a null __typename or message in the
                // response fails the read.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // A Success is made whenever enforcementId is present, even if its value is null,
                // so success != null is what marks the success case.
                1 -> success = Success(NullableStringAdapter.fromJson(reader, customScalarAdapters))
                else -> error = Error(StringAdapter.fromJson(reader, customScalarAdapters))
              }
            }
            // missingField throws, so a result object without __typename fails the whole read
            // rather than giving a Result.
            Result(typename ?: missingField(reader, "__typename"), success, error)
          }
          else -> break
        }
      }
      return Data(result)
    }

    /**
     * Writes only the field name and its value; obj() adds the outer object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("acknowledgeModerationWarning")
      val result = value.acknowledgeModerationWarning
      if (result == null) {
        writer.nullValue()
        return
      }
      writer.beginObject()
      writer.name("__typename").value(result.__typename)
      // Fields are written only for the part that is set, matching the fragments. A success writes
      // enforcementId, possibly null, and an error writes message.
      result.success?.let { writer.name("enforcementId"); NullableStringAdapter.toJson(writer, customScalarAdapters, it.enforcementId) }
      result.error?.let { writer.name("message").value(it.message) }
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "AcknowledgeModerationWarning"

    const val OPERATION_DOCUMENT: String =
      "mutation AcknowledgeModerationWarning(\$enforcementId: String!) { acknowledgeModerationWarning(enforcementId: \$enforcementId) { " +
        "__typename ... on AcknowledgeModerationWarningSuccess { enforcementId } ... on AcknowledgeModerationWarningError { message } } }"
  }
}
