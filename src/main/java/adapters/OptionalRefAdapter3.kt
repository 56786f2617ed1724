/*
 * Converts ProfileSwitchData, which holds one optional nested result object whose fields
 * ConditionalContentAdapter handles. fromJson leaves the property null when the key is absent or
 * its value is JSON null. toJson writes the key every time, with null when there is no result.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.ProfileSwitchData
import app.graphql4.ProfileSwitchResult

object OptionalRefAdapter3 : Adapter<ProfileSwitchData> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
    var ngpProfileSwitch: ProfileSwitchResult? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        // Because nullable() is applied after obj(true), a JSON null short-circuits to null. Only
        // a real object reaches ConditionalContentAdapter, and it arrives in buffered form.
        0 -> ngpProfileSwitch = ConditionalContentAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileSwitchData(
      ngpProfileSwitch = ngpProfileSwitch
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchData) {
    writer.name(TypedItemAdapter.decrypt(""))
    ConditionalContentAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
  }
}
