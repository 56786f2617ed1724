/*
 * Defines a query that takes no variables and asks for the login configuration and the country
 * list, then parses the response with a hand-written streaming adapter. fromJson walks the
 * top-level object with selectName and passes each nested object to readConfig, readRules or
 * readCountry, which read through AccountAdapters.readObject with their own name lists. A null
 * check before each nested read skips JSON nulls. toJson writes the same shape back. flowKey,
 * siteKey, timeoutMs and code raise missingField when absent, while every other field may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/**
 * The login screen's configuration (read by LoginConfigFetcher): the login flow's key, its
 * reCAPTCHA settings, the rules of the login id and password fields, and the countries offered
 * for phone sign-in. Takes no variables.
 */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = showBlockPlayerModal.query).build()

  /**
   * The query carries no state, so any instance equals any other of the same class, and hashCode
   * agrees by hashing the class.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Each field is null when the response omits it or sends null.
   */
  data class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?,
  ) : Query.Data

  /**
   * flowKey is required; the other three are null when omitted or sent as null.
   */
  data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: FieldRules?,
    val password: FieldRules?,
  )

  data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int,
  )

  data class FieldRules(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  )

  /**
   * code is required, while phoneCodePrefix and name may be null.
   */
  data class Country(
    val code: String,
    val phoneCodePrefix: String?,
    val name: String?,
  )

  object DataAdapter : Adapter<Data> {
    /**
     * A name's position in its list is the index that the when branches below switch on, so the
     * list order and the branch order must stay together.
     */
    private val NAMES = listOf("ngpLoginConfiguration", "countries")
    private val CONFIG = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")
    private val RECAPTCHA = listOf("siteKey", "timeoutMs")
    private val RULES = listOf("minLength", "maxLength", "validationPattern")
    private val COUNTRY = listOf("code", "phoneCodePrefix", "name")

    /**
     * Consumes the token only when it is null. A true result leaves the reader past the value, and
     * a false result leaves it on the value for the caller to read.
     */
    private fun isNull(reader: JsonReader): Boolean =
      (reader.peek() == JsonReader.Token.NULL).also { if (it) reader.skipValue() }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var config: NgpLoginConfiguration? = null
      var countries: List<Country>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> config = if (isNull(reader)) null else readConfig(reader, customScalarAdapters)
          // Reads the countries one element at a time; an empty array gives an empty list, not
          // null.
          1 -> countries = if (isNull(reader)) null else {
            val list = ArrayList<Country>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readCountry(reader, customScalarAdapters))
            reader.endArray()
            list
          }
          else -> break
        }
      }
      return Data(config, countries)
    }

    /**
     * Collects fields into locals because they may arrive in any order, and checks flowKey only
     * after the object ends. Example: {"flowKey":"k","recaptchaConfiguration":null} gives
     * NgpLoginConfiguration("k", null, null, null).
     */
    private fun readConfig(reader: JsonReader, csa: CustomScalarAdapters): NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptcha: RecaptchaConfiguration? = null
      var userLoginId: FieldRules? = null
      var password: FieldRules? = null
      readObject(reader, CONFIG) {
        when (it) {
          0 -> flowKey = StringAdapter.fromJson(reader, csa)
          1 -> recaptcha = if (isNull(reader)) null else {
            var siteKey: String? = null
            var timeoutMs: Int? = null
            // Index 0 is siteKey and any other index is taken as timeoutMs, which holds because
            // RECAPTCHA lists only two names.
            readObject(reader, RECAPTCHA) { j ->
              if (j == 0) siteKey = StringAdapter.fromJson(reader, csa) else timeoutMs = IntAdapter.fromJson(reader, csa)
            }
            // Both values are checked after the nested object ends, so a missing one fails with
            // that field's name.
            RecaptchaConfiguration(siteKey ?: missingField(reader, "siteKey"), timeoutMs ?: missingField(reader, "timeoutMs"))
          }
          // userLoginId and password share readRules because they have the same three rule fields.
          2 -> userLoginId = if (isNull(reader)) null else readRules(reader, csa)
          3 -> password = if (isNull(reader)) null else readRules(reader, csa)
        }
      }
      return NgpLoginConfiguration(flowKey ?: missingField(reader, "flowKey"), recaptcha, userLoginId, password)
    }

    /**
     * Every rule field is nullable, so an empty object gives FieldRules(null, null, null).
     */
    private fun readRules(reader: JsonReader, csa: CustomScalarAdapters): FieldRules {
      var min: Int? = null
      var max: Int? = null
      var pattern: String? = null
      readObject(reader, RULES) {
        when (it) {
          0 -> min = NullableIntAdapter.fromJson(reader, csa)
          1 -> max = NullableIntAdapter.fromJson(reader, csa)
          2 -> pattern = NullableStringAdapter.fromJson(reader, csa)
        }
      }
      return FieldRules(min, max, pattern)
    }

    /**
     * Example: {"code":"US","phoneCodePrefix":"+1"} gives Country("US", "+1", null); without code
     * it fails through missingField.
     */
    private fun readCountry(reader: JsonReader, csa: CustomScalarAdapters): Country {
      var code: String? = null
      var prefix: String? = null
      var name: String? = null
      readObject(reader, COUNTRY) {
        when (it) {
          0 -> code = StringAdapter.fromJson(reader, csa)
          1 -> prefix = NullableStringAdapter.fromJson(reader, csa)
          2 -> name = NullableStringAdapter.fromJson(reader, csa)
        }
      }
      return Country(code ?: missingField(reader, "code"), prefix, name)
    }

    /**
     * Writes the fields in the document's order and nesting, and writes null objects and lists as
     * JSON null rather than leaving them out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpLoginConfiguration")
      val config = value.ngpLoginConfiguration
      if (config == null) writer.nullValue() else {
        writer.beginObject().name("flowKey").value(config.flowKey)
        writer.name("recaptchaConfiguration")
        val recaptcha = config.recaptchaConfiguration
        if (recaptcha == null) writer.nullValue()
        else writer.beginObject().name("siteKey").value(recaptcha.siteKey).name("timeoutMs").value(recaptcha.timeoutMs).endObject()
        // writer.name returns the writer, so the field name is already written when writeRules
        // writes the value.
        writeRules(writer.name("userLoginId"), config.userLoginId)
        writeRules(writer.name("password"), config.password)
        writer.endObject()
      }
      writer.name("countries")
      val countries = value.countries
      if (countries == null) writer.nullValue() else {
        writer.beginArray()
        for (c in countries) {
          writer.beginObject().name("code").value(c.code)
          writer.name("phoneCodePrefix"); NullableStringAdapter.toJson(writer, customScalarAdapters, c.phoneCodePrefix)
          writer.name("name"); NullableStringAdapter.toJson(writer, customScalarAdapters, c.name)
          writer.endObject()
        }
        writer.endArray()
      }
    }

    /**
     * Writes with CustomScalarAdapters.Empty because it is not given the caller's adapters; the
     * rule fields are plain Int and String values.
     */
    private fun writeRules(writer: JsonWriter, rules: FieldRules?) {
      if (rules == null) { writer.nullValue(); return }
      writer.beginObject()
      writer.name("minLength"); NullableIntAdapter.toJson(writer, CustomScalarAdapters.Empty, rules.minLength)
      writer.name("maxLength"); NullableIntAdapter.toJson(writer, CustomScalarAdapters.Empty, rules.maxLength)
      writer.name("validationPattern"); NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, rules.validationPattern)
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpLoginConfiguration"

    /**
     * Selects ngpLoginConfiguration and countries side by side at the root, which is why Data has
     * two fields.
     */
    const val OPERATION_DOCUMENT: String =
      "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } " +
        "userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } } " +
        "countries { code phoneCodePrefix name } }"

    /**
     * The id is the operation name itself.
     */
    val OPERATION_ID: String = OPERATION_NAME
  }
}
