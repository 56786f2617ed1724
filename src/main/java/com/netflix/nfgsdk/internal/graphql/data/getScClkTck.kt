/*
 * Builds the SSO-token login mutation and converts its answer in both directions. The three
 * variables are written flat, and a null ssoToken is sent as an explicit JSON null. DataAdapter
 * reads ngpSSOLogin with a streaming reader. readLogin collects __typename, account, cause and
 * errorDetails in any order, then builds OnSuccess only from an account and OnFailure only from a
 * cause. toJson writes back only the parts that are set, under the same field names it reads.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

/**
 * Consumes an SSO token for the app (sent by the SSO login request, d.createMetrics): the account it signs
 * in on success, the cause and details on failure.
 */
class getScClkTck(
  val appId: String,
  val imageSize: PresenceInfo,
  val ssoToken: String?,
) : Mutation<getScClkTck.Data> {
  /**
   * The operation name also serves as the id.
   */
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * DataAdapter writes no braces for the data object itself; obj() adds them around both fromJson
   * and toJson.
   */
  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("appId").value(appId)
    writer.name("imageSize").value(imageSize.value)
    // ssoToken is always written, so null becomes an explicit JSON null rather than a missing key.
    writer.name("ssoToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, ssoToken)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

  /**
   * ngpSSOLogin is null when the response holds a JSON null for it or leaves it out.
   */
  data class Data(val ngpSSOLogin: NgpSSOLogin?) : Mutation.Data

  /** NGPSSOLoginSuccess or NGPSSOLoginFailure, by [__typename]. */
  data class NgpSSOLogin(val __typename: String, val onSuccess: OnSuccess?, val onFailure: OnFailure?)

  data class OnSuccess(val account: AccountFields)

  /** [cause] is the raw NGPSSOLoginFailureCause. */
  data class OnFailure(val cause: String, val errorDetails: ErrorDetails?)

  /**
   * This nested ErrorDetails holds only the message of errorDetails.
   */
  data class ErrorDetails(val message: String?)

  object DataAdapter : Adapter<Data> {
    private val NAMES = listOf("ngpSSOLogin")
    /**
     * The order matches the branches in readLogin: 0 is __typename, 1 account, 2 cause, 3
     * errorDetails.
     */
    private val LOGIN_NAMES = listOf("__typename", "account", "cause", "errorDetails")
    private val DETAIL_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var login: NgpSSOLogin? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // A null value is consumed with nextNull so the reader moves on; anything else is parsed
          // as the login object.
          0 -> login = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else readLogin(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(login)
    }

    private fun readLogin(reader: JsonReader, adapters: CustomScalarAdapters): NgpSSOLogin {
      var typename: String? = null
      var account: AccountFields? = null
      var cause: String? = null
      var details: ErrorDetails? = null
      // The callback gets the index of each listed field that is read. The when has no else
      // branch, so no index outside 0 to 3 sets anything.
      readObject(reader, LOGIN_NAMES) {
        when (it) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          1 -> account = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else AccountFieldsAdapter.fromJson(reader, adapters)
          2 -> cause = NullableStringAdapter.fromJson(reader, adapters)
          3 -> details = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
            var message: String? = null
            // The callback ignores the index and takes every value it is handed as the message,
            // since DETAIL_NAMES has only that one entry.
            readObject(reader, DETAIL_NAMES) { message = NullableStringAdapter.fromJson(reader, adapters) }
            ErrorDetails(message)
          }
        }
      }
      // __typename is required: missingField throws when the response lacks it.
      val name = typename ?: missingField(reader, "__typename")
      // Parts are built from which fields came back, not from __typename. Example: cause "C" and
      // errorDetails {"message":"m"} with no account give onSuccess null and onFailure
      // OnFailure("C", ErrorDetails("m")).
      return NgpSSOLogin(name, account?.let { OnSuccess(it) }, cause?.let { OnFailure(it, details) })
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpSSOLogin")
      val login = value.ngpSSOLogin
      // A null login is written as a JSON null, and nothing else is written for it.
      if (login == null) {
        writer.nullValue()
        return
      }
      writer.beginObject()
      writer.name("__typename").value(login.__typename)
      // Only the parts that are set get written, so a value with neither part gives just
      // {"__typename": ...}.
      login.onSuccess?.let { writer.name("account"); AccountFieldsAdapter.toJson(writer, customScalarAdapters, it.account) }
      login.onFailure?.let {
        writer.name("cause").value(it.cause)
        writer.name("errorDetails")
        val details = it.errorDetails
        // A null errorDetails is written as a JSON null, otherwise as an object holding its
        // message.
        if (details == null) writer.nullValue() else {
          writer.beginObject().name("message")
          NullableStringAdapter.toJson(writer, customScalarAdapters, details.message)
          writer.endObject()
        }
      }
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpSSOLogin"

    /**
     * account is selected through AccountFieldsAdapter.SELECTION, the same selection the
     * credential login uses.
     */
    const val OPERATION_DOCUMENT: String =
      "mutation NgpSSOLogin(\$appId: String!, \$imageSize: ProfileIconSize!, \$ssoToken: String) { ngpSSOLogin(appId: \$appId, imageSize: \$imageSize, ssoToken: \$ssoToken) { " +
        "__typename ... on NGPSSOLoginSuccess { account { " + AccountFieldsAdapter.SELECTION + " } } " +
        "... on NGPSSOLoginFailure { cause errorDetails { message } } } }"
  }
}
