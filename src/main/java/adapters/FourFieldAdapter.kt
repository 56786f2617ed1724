/*
 * Maps LoginFlowInput to and from a JSON object with one required string and three optional nested
 * objects. fromJson accepts the fields in any order, skipping unlisted names, and keeps the last
 * value when a name repeats. toJson writes all four names in FIELD_NAMES order, with a JSON null
 * for each absent nested object. The nested objects are handled by their own adapters, each
 * wrapped so it opens and closes its sub-object and tolerates null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.CaptchaConfig
import app.graphql4.LoginFlowInput
import app.graphql4.StringValidation
import app.graphql4.TextFieldRules

object FourFieldAdapter : Adapter<LoginFlowInput> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(""), StringDecoder3.decrypt(""), StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginFlowInput {
    var flowKey: String? = null
    var recaptchaConfiguration: CaptchaConfig? = null
    var userLoginId: TextFieldRules? = null
    var password: StringValidation? = null
    while(true) {
      // The index returned by selectName is a position in FIELD_NAMES, so the branch numbers here
      // must follow that list's order.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() makes the nested adapter open and close its own JSON object; nullable() turns a
        // JSON null into a Kotlin null instead of an error.
        1 -> recaptchaConfiguration = CountedItemAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> userLoginId = PagedRangeAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> password = IntPairStringAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return LoginFlowInput(
      flowKey = flowKey!!,
      recaptchaConfiguration = recaptchaConfiguration,
      userLoginId = userLoginId,
      password = password
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginFlowInput,
  ) {
    // Each name is written before its value, and the same adapters as in fromJson are used so
    // output reads back unchanged.
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(StringDecoder3.decrypt(""))
    CountedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.recaptchaConfiguration)
    writer.name(StringDecoder3.decrypt(""))
    PagedRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name(StringDecoder3.decrypt(""))
    IntPairStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
  }
}
