/*
 * Defines a mutation with two required variables, imageSize and guid, together with the adapter
 * for its response. serializeVariables writes both variables for the document's $imageSize and
 * $guid. DataAdapter reads ngpSignupGuestAccount, which may be null, and within it signupFlowState
 * and account; each of these is read by a shared adapter or left null. toJson writes the same
 * shape back, with explicit nulls for absent members. The operation text is assembled from
 * selections kept on AccountAdapters and AccountFieldsAdapter, so it must match what those
 * adapters parse.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

/**
 * Creates a guest account for the device (sent by the guest account request, d.equals): the signup flow
 * state reached and, once created, the new account.
 */
class close(
  val imageSize: PresenceInfo,
  val guid: String,
) : Mutation<close.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Apollo's obj() opens and closes the JSON object around DataAdapter, which handles only the
   * names and values inside.
   */
  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // imageSize is written as its value property, not as the object. Both variables are always
    // written, and withDefaults is ignored since the document gives neither variable a default.
    writer.name("imageSize").value(imageSize.value)
    writer.name("guid").value(guid)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

  data class Data(val ngpSignupGuestAccount: GuestAccount?) : Mutation.Data

  data class GuestAccount(val signupFlowState: SignupFlowState?, val account: AccountFields?)

  object DataAdapter : Adapter<Data> {
    private val NAMES = listOf("ngpSignupGuestAccount")
    private val RESULT_NAMES = listOf("signupFlowState", "account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var result: GuestAccount? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // An explicit null consumes the token and yields a null result. An absent key also
          // leaves result null, so both cases end in Data(null).
          0 -> result = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
            var state: SignupFlowState? = null
            var account: AccountFields? = null
            // The block receives the index of the matched name within RESULT_NAMES: 0 means
            // signupFlowState, and anything else means account.
            readObject(reader, RESULT_NAMES) {
              // A null value is skipped before the index is checked, so a null signupFlowState or
              // account stays null and never reaches its adapter.
              if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
              else if (it == 0) state = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
              else account = AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
            }
            // GuestAccount is built even when both members came back null, so a present but empty
            // result stays distinct from a null one.
            GuestAccount(state, account)
          }
          else -> break
        }
      }
      return Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpSignupGuestAccount")
      val result = value.ngpSignupGuestAccount
      // A null result writes JSON null for the whole field and returns before any object is
      // opened.
      if (result == null) {
        writer.nullValue()
        return
      }
      writer.beginObject()
      writer.name("signupFlowState")
      // Null members are written as explicit nulls rather than omitted, which matches what
      // fromJson accepts.
      result.signupFlowState?.let { SignupFlowStateAdapter.toJson(writer, customScalarAdapters, it) } ?: writer.nullValue()
      writer.name("account")
      result.account?.let { AccountFieldsAdapter.toJson(writer, customScalarAdapters, it) } ?: writer.nullValue()
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpSignupGuestAccount"

    /**
     * Each $ is escaped so the variable names stay literal in the text. Because this is a const
     * val, the two concatenated selections must themselves be compile-time constants.
     */
    const val OPERATION_DOCUMENT: String =
      "mutation NgpSignupGuestAccount(\$imageSize: ProfileIconSize!, \$guid: String!) { ngpSignupGuestAccount(imageSize: \$imageSize, guid: \$guid) { signupFlowState { " +
        AccountAdapters.SIGNUP_FLOW_STATE_FIELDS + " } account { " + AccountFieldsAdapter.SELECTION + " } } }"
  }
}
