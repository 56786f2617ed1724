/*
 * Sends the ngpSignupInit mutation with a signup input and an optional appVersion, and reads back
 * one SignupFlowState. It follows NgpAccountUpgradeMutation except for this second variable. The
 * input goes through AccountAdapters.writeSignupInitInput, the response goes through
 * SignupFlowStateAdapter, and the selection comes from AccountAdapters.SIGNUP_FLOW_STATE_FIELDS.
 * equals and hashCode cover both input and appVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors

/**
 * The signup flow's start for a new registration (sent by the registration config request): the flow state then * registration screens begin from.
 */
class NgpRegistrationConfigurationMutation(
  val input: SignedInFailedWithErrors,
  val appVersion: String?,
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  /**
   * Writes input first and appVersion second; a null appVersion is written as JSON null, which the
   * nullable $appVersion: String declaration allows.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("input")
    AccountAdapters.writeSignupInitInput(writer, customScalarAdapters, input)
    writer.name("appVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, appVersion)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

  override fun equals(other: Any?): Boolean = other is NgpRegistrationConfigurationMutation && input == other.input && appVersion == other.appVersion

  /**
   * Agrees with equals by using only input and appVersion; a null appVersion contributes 0.
   */
  override fun hashCode(): Int = 31 * input.hashCode() + (appVersion?.hashCode() ?: 0)

  data class Data(
    val ngpSignupInit: SignupFlowState?,
  ) : Mutation.Data

  object DataAdapter : Adapter<Data> {
    private val NAMES = listOf("ngpSignupInit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var value: SignupFlowState? = null
      // The loop ends when selectName returns -1. If ngpSignupInit never appears, the value stays
      // null.
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = SignupFlowStateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpSignupInit")
      // The nullable wrapper writes a null state as JSON null.
      SignupFlowStateAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpSignupInit)
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpRegistrationConfiguration"

    /**
     * Differs from the account-upgrade document only in its argument: appVersion is passed where
     * that document passes platform.
     */
    const val OPERATION_DOCUMENT: String =
      "mutation NgpRegistrationConfiguration(\$input: NGPSignupInitInput!, \$appVersion: String) { ngpSignupInit(input: \$input, appVersion: \$appVersion) { " +
        AccountAdapters.SIGNUP_FLOW_STATE_FIELDS + " } }"

    /**
     * The id is the operation name itself.
     */
    val OPERATION_ID: String = OPERATION_NAME
  }
}
