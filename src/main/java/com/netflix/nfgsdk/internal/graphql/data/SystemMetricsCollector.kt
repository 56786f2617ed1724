/*
 * Defines a GraphQL mutation with no variables that asks the server for a single createSSOToken
 * string, in the form Apollo's runtime expects. The runtime reads the document text, id and name
 * from the companion and decodes the reply into Data with the adapter from adapter(). rootField()
 * describes the selection tree under the mutation root type taken from LoggingSchema. The
 * operation holds no state, so every instance compares equal to every other and all share one hash
 * code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

class SystemMetricsCollector() : Mutation<SystemMetricsCollector.Data> {
  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpCreateSSOToken { createSSOToken }"

    const val OPERATION_ID: String =
        "a8646d6a-9239-4101-afbb-99e4f0317111"

    const val OPERATION_NAME: String = "NgpCreateSSOToken"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.c.SsoTokenAdapters.SsoTokenAdapter.obj()

  /**
   * The mutation declares no variables, so this writes nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = LoggingSchema.mutation
    ).selections(com.netflix.nfgsdk.internal.graphql.data.e.NgpCreateSSOTokenSelections.__root).build()
    return _field
  }

  /**
   * Hashing the class keeps hashCode consistent with equals below, which treats any two instances
   * as equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  class Data(
    val createSSOToken: String,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (createSSOToken != other.createSSOToken) return false
      return true
    }

    override fun hashCode(): Int = createSSOToken.hashCode()

    override fun toString(): String = "Data(" +
      "createSSOToken=${createSSOToken}" +
    ")"
  }
}
