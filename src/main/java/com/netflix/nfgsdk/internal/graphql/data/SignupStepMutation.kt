/*
 * Builds the signup-flow GraphQL mutations from one template. Each subclass passes an operation
 * name, a mutation field and an ordered list of argument name/type pairs, and implements
 * writeVariables to emit the values. document() assembles the query text from those pairs and
 * selects signupFlowState every time, plus the account selection when withAccount is set.
 * DataAdapter reads the single data field, whatever its name, into a Step and skips any later
 * fields. The companion writers build the registration and confirm input objects and leave out
 * every field that is not Optional.Present.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.logIncorrectSequence

/**
 * A step of the signup flow: one mutation field whose result carries the flow state reached and, for the
 * steps that create or confirm an account, the account. [variables] are the GraphQL name and type of each
 * argument, in the order [writeVariables] writes them.
 */
abstract class SignupStepMutation(
  private val operationName: String,
  private val field: String,
  private val variables: List<Pair<String, String>>,
  private val withAccount: Boolean = false,
) : Mutation<SignupStepMutation.Data> {
  /**
   * Must write one name/value pair for each entry of variables, with the same names. The
   * subclasses call writer.name directly and never open an object here, so the enclosing variables
   * object belongs to the caller.
   */
  protected abstract fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters)

  /**
   * id() and name() return the same string, so every instance of one subclass shares its id,
   * whatever variable values it carries.
   */
  override fun id(): String = operationName

  override fun name(): String = operationName

  override fun document(): String {
    // For [("flowKey", "String!"), ("locale", "String!")], declared is "$flowKey: String!,
    // $locale: String!".
    val declared = variables.joinToString(", ") { "\$${it.first}: ${it.second}" }
    // For the same pairs, args is "flowKey: $flowKey, locale: $locale", so each argument is bound
    // to the variable of the same name.
    val args = variables.joinToString(", ") { "${it.first}: \$${it.first}" }
    // Of the subclasses here, only skipPast passes withAccount = true. The leading space keeps the
    // selection apart from the brace that closes signupFlowState.
    val account = if (withAccount) " account { " + AccountFieldsAdapter.SELECTION + " }" else ""
    // For DeviceBatteryMetrics this gives "mutation NgpSignupNavigateBack($flowKey: String!,
    // $locale: String!) { ngpSignupNavigateBack(flowKey: $flowKey, locale: $locale) {
    // signupFlowState { ... } } }".
    return "mutation $operationName($declared) { $field($args) { signupFlowState { " +
      AccountAdapters.SIGNUP_FLOW_STATE_FIELDS + " }$account } }"
  }

  /**
   * obj() opens and closes the data object around DataAdapter, so fromJson starts at the first
   * name inside it.
   */
  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  /**
   * withDefaults is ignored, and the values are written exactly as held.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) =
    writeVariables(writer, customScalarAdapters)

  /**
   * The root field is named "data" and typed with LoggingSchema.mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

  /** [step] is the mutation field's result. */
  data class Data(val step: Step?) : Mutation.Data

  /**
   * account stays null for steps built without withAccount. Either field is also null when the
   * response has null for it or leaves it out.
   */
  data class Step(val signupFlowState: SignupFlowState?, val account: AccountFields?)

  /**
   * NAMES gives the indexes passed to the readObject callback: 0 for signupFlowState, 1 for
   * account.
   */
  object DataAdapter : Adapter<Data> {
    private val NAMES = listOf("signupFlowState", "account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // Stays null when the data object is empty.
      var step: Step? = null
      // the one field of the data is the step's result, whatever the step's field name
      if (reader.hasNext()) {
        // The field name is discarded, so one adapter serves every subclass's field. This relies
        // on the step being the first field read.
        reader.nextName()
        // A JSON null result gives a null step, since nextNull returns null.
        step = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
          var state: SignupFlowState? = null
          var account: AccountFields? = null
          // Index 0 is routed to SignupFlowStateAdapter, and any other index to
          // AccountFieldsAdapter.
          readObject(reader, NAMES) {
            // A null value is skipped, which leaves that part null rather than calling an adapter
            // on null.
            if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
            else if (it == 0) state = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            else account = AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
          }
          // A Step is built even when neither part was present; both fields are then null.
          Step(state, account)
        }
      }
      // Any further fields are skipped so the reader ends at the close of the data object, which
      // obj() needs before it calls endObject.
      while (reader.hasNext()) {
        reader.nextName()
        reader.skipValue()
      }
      return Data(step)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      // The result is written under "step", not the mutation field's name. fromJson ignores that
      // name, so the output still reads back.
      writer.name("step")
      val step = value.step
      if (step == null) {
        writer.nullValue()
        return
      }
      writer.beginObject()
      writer.name("signupFlowState")
      // signupFlowState is written on every call, as null when absent. account is written only
      // when present.
      step.signupFlowState?.let { SignupFlowStateAdapter.toJson(writer, customScalarAdapters, it) } ?: writer.nullValue()
      step.account?.let { writer.name("account"); AccountFieldsAdapter.toJson(writer, customScalarAdapters, it) }
      writer.endObject()
    }
  }

  companion object {
    /** Writes the registration input, leaving out the absent fields. */
    fun writeRegistrationInput(writer: JsonWriter, input: NGPSignupRegistrationInputFields) {
      // Example: email Present, password Absent and consents Present(emptyList()) give {"email":
      // ..., "consents": []}.
      writer.beginObject()
      (input.email as? Optional.Present)?.let { writer.name("email").value(it.value) }
      (input.password as? Optional.Present)?.let { writer.name("password").value(it.value) }
      (input.consents as? Optional.Present)?.let { writeConsents(writer, it.value) }
      writer.endObject()
    }

    /** Writes the account confirm input, leaving out the absent fields. */
    fun writeConfirmInput(writer: JsonWriter, input: NGPSignupAccountConfirmInputFields) {
      // Only consents can be written, and an Absent value yields an empty object {}.
      writer.beginObject()
      (input.consents as? Optional.Present)?.let { writeConsents(writer, it.value) }
      writer.endObject()
    }

    /**
     * Each consent becomes {"consentKey": ..., "accepted": ...}, in list order. An empty list
     * still writes "consents": [].
     */
    private fun writeConsents(writer: JsonWriter, consents: List<logIncorrectSequence>) {
      writer.name("consents").beginArray()
      consents.forEach { writer.beginObject().name("consentKey").value(it.consentKey).name("accepted").value(it.accepted).endObject() }
      writer.endArray()
    }
  }
}

/** Continues the signup of a returning account (sent by d.build). */
class fromLibcore(val sessionId: String, val signupLoginToken: String) : SignupStepMutation(
  "NgpSignupReturningAccountContinue", "ngpSignupReturningAccountContinue",
  listOf("sessionId" to "String!", "signupLoginToken" to "String!"),
) {
  /**
   * Values are written in the order of the variables list, under the same names.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("sessionId").value(sessionId)
    writer.name("signupLoginToken").value(signupLoginToken)
  }
}

/** Goes one step back in the signup flow (sent by d.StatefulSystemMetricsCollector). */
class DeviceBatteryMetrics(val flowKey: String, val locale: String) : SignupStepMutation(
  "NgpSignupNavigateBack", "ngpSignupNavigateBack", listOf("flowKey" to "String!", "locale" to "String!"),
) {
  /**
   * Writes the two String! values declared for this step.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("flowKey").value(flowKey)
    writer.name("locale").value(locale)
  }
}

/** Turns the signed-in registered guest into a member (sent by d.GuestToMemberSignupRequest). */
class DeviceBatteryMetricsCollector(val requestId: String) : SignupStepMutation(
  "NgpSignupRegisteredGuest2Member", "ngpSignupRegisteredGuest2Member", listOf("requestId" to "String!"),
) {
  /**
   * The single requestId value matches the one declared variable.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("requestId").value(requestId)
  }
}

/** Registers the signed-in guest with the given fields (sent by d.setIsValid). */
class Sysconf(val playerId: String, val inputFields: NGPSignupRegistrationInputFields, val flowKey: String) : SignupStepMutation(
  "NgpSignupGuest2RegisteredGuest", "ngpSignupGuest2RegisteredGuest",
  listOf("playerId" to "String!", "inputFields" to "NGPSignupRegistrationInputFields!", "flowKey" to "String!"),
) {
  /**
   * inputFields gets its name first, then writeRegistrationInput supplies the object as its value.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("playerId").value(playerId)
    writer.name("inputFields")
    writeRegistrationInput(writer, inputFields)
    writer.name("flowKey").value(flowKey)
  }
}

/** Submits the registration fields of a new account (sent by d.SignupRegistrationSubmit). */
class getScNProcessorsConf(
  val requestId: String,
  val inputFields: NGPSignupRegistrationInputFields,
  val requestTransferProfileToken: Boolean,
  val flowKey: String,
) : SignupStepMutation(
  "NgpSignupRegistrationSubmit", "ngpSignupRegistrationSubmit",
  listOf("requestId" to "String!", "inputFields" to "NGPSignupRegistrationInputFields!",
    "requestTransferProfileToken" to "Boolean!", "flowKey" to "String!"),
) {
  /**
   * The order matches the four declared variables. requestTransferProfileToken is written as a
   * JSON boolean.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("requestId").value(requestId)
    writer.name("inputFields")
    writeRegistrationInput(writer, inputFields)
    writer.name("requestTransferProfileToken").value(requestTransferProfileToken)
    writer.name("flowKey").value(flowKey)
  }
}

/** Confirms the new account with the given consents (sent by d.CompositeMetricsCollectorBuilder): the account is returned. */
class skipPast(
  val accountId: String,
  val inputFields: NGPSignupAccountConfirmInputFields,
  val imageSize: PresenceInfo,
  val flowKey: String,
) : SignupStepMutation(
  "NgpSignupAccountConfirm", "ngpSignupAccountConfirm",
  listOf("accountId" to "String!", "inputFields" to "NGPSignupAccountConfirmInputFields!", "imageSize" to "ProfileIconSize!",
    "flowKey" to "String!"),
  withAccount = true,
) {
  /**
   * imageSize is sent as PresenceInfo.value, to match the ProfileIconSize! declaration.
   */
  override fun writeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name("accountId").value(accountId)
    writer.name("inputFields")
    writeConfirmInput(writer, inputFields)
    writer.name("imageSize").value(imageSize.value)
    writer.name("flowKey").value(flowKey)
  }
}
