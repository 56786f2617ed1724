/*
 * Builds the report-player mutation from a game moderation input. The variables, the response
 * adapter and the root field's selections all come from adapters and selection sets held in other
 * objects. This class supplies the operation's id, text and name, plus the data classes they fill.
 * Two instances are equal when their inputs are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitGameModerationInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.ReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.onFriendRemoved

/**
 * Reports a player (game moderation). The answer says only whether the report was taken
 * (isSuccess); its adapters are in c/ProcFileReaderParseException.kt.
 */
class getPath(
  val input: onFriendRemoved,
) : Mutation<getPath.CompositeMetrics> {
  /**
   * The id is the OPERATION_ID constant rather than the operation name, unlike the other mutations
   * here.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the report adapter so that the data is read as a JSON object.
   */
  override fun adapter(): Adapter<CompositeMetrics> = ProcFileReaderParseException.ReportPlayerAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("input")
    // The input is written as an object under "input" by the moderation input adapter wrapped in
    // obj().
    SubmitGameModerationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = LoggingSchema.mutation)
      .selections(ReportPlayerSelections.__root).build()

  /**
   * Equality and hashCode both depend only on input, so they stay consistent with each other, and
   * two mutations with equal inputs compare equal.
   */
  override fun equals(other: Any?): Boolean = other is getPath && input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "ReportPlayerMutation(input=$input)"

  data class CompositeMetrics(
    val reportPlayer: diff,
  ) : Mutation.Data {
    fun CompositeMetrics() = reportPlayer
  }

  /**
   * onGameModerationResponse is a non-null property, while isSuccess inside it may be null.
   */
  data class diff(
    val __typename: String,
    val onGameModerationResponse: getMetric,
  ) {
    fun diff() = __typename
    fun set() = onGameModerationResponse
  }

  data class getMetric(
    val isSuccess: Boolean?,
  ) {
    fun getMetric() = isSuccess
  }

  companion object {
    const val OPERATION_ID: String = "3f3b868559ee86e4549c82554de0362f3e592d76bbd5f326b5f819c801b6d52d"

    /**
     * ${'$'} puts a literal dollar sign into the text, so $input reaches the server as the
     * variable reference; the getter rebuilds the string on each read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ReportPlayer(${'$'}input: SubmitGameModerationInput!) { reportPlayer(input: ${'$'}input) { __typename ... on GameModerationResponse { isSuccess } } }"

    const val OPERATION_NAME: String = "ReportPlayer"
  }
}
