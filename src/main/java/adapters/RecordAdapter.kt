/*
 * Writes a PlayerStatsQuery's variables as named JSON entries, taking key names from lateinit
 * fields. The object's init block calls initStrings, so those fields are set before write first
 * reads them. write emits five keys in fixed order: pageSize, a key always given null, startDate,
 * endDate and filter, with the last three going through object adapters.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.adapters.FiveFieldInputAdapter
import app.adapters.OptionalAdapter
import app.graphql4.PlayerStatsQuery

object RecordAdapter {
  lateinit var FIELD_D_NAME: String

  lateinit var ADAPTERS_MSG: String

  lateinit var FIELD_B_NAME: String

  lateinit var FIELD_C_NAME: String

  lateinit var VALUE_MSG: String

  lateinit var WRITER_MSG: String

  lateinit var FIELD_A_NAME: String

  lateinit var FIELD_NULL_NAME: String

  fun write(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PlayerStatsQuery,
  ) {
    writer.name(FIELD_A_NAME)
    NullableIntAdapter.toJson(writer, adapters, value.pageSize)
    writer.name(FIELD_NULL_NAME)
    // This key is always written with an explicit null, whatever the query holds.
    NullableStringAdapter.toJson(writer, adapters, null)
    writer.name(FIELD_B_NAME)
    FiveFieldInputAdapter.obj(false).toJson(writer, adapters, value.startDate)
    writer.name(FIELD_C_NAME)
    FiveFieldInputAdapter.obj(false).toJson(writer, adapters, value.endDate)
    writer.name(FIELD_D_NAME)
    OptionalAdapter.obj(false).toJson(writer, adapters, value.filter)
  }

  /**
   * With re_init true the method first calls itself once with false and then assigns every field
   * again, so each field is set twice. With false each field is set once.
   */
  fun initStrings(
    re_init: Boolean,
  ) {
    if (re_init) {
      initStrings(false)
    }
    FIELD_D_NAME = StringDecoder3.decrypt("")
    ADAPTERS_MSG = StringDecoder3.decrypt("")
    FIELD_B_NAME = StringDecoder3.decrypt("")
    FIELD_C_NAME = StringDecoder3.decrypt("")
    VALUE_MSG = StringDecoder3.decrypt("")
    WRITER_MSG = StringDecoder3.decrypt("")
    FIELD_A_NAME = StringDecoder3.decrypt("")
    FIELD_NULL_NAME = StringDecoder3.decrypt("")
  }

  init {
    initStrings(false)
  }
}
