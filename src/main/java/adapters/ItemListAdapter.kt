/*
 * Converts an InfoList holding one optional list of optional SuccessData entries. The adapter
 * chain wraps NullableBooleanHolderAdapter in layers: obj(false) reads each entry as an unbuffered
 * object, nullable() allows null entries, list() handles the array, and the outer nullable()
 * allows a null list.
 */
package adapters

import app.graphql4.SuccessData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.InfoList
import unnamed.StringTable

object ItemListAdapter : Adapter<InfoList> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(StringTable.lookup(7762)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoList {
    var infos: List<SuccessData?>? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> infos = NullableBooleanHolderAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, infos stays null and the InfoList is still built, because no !! is
    // applied here.
    return InfoList(
        infos = infos
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InfoList) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7762)))
    NullableBooleanHolderAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
  }
}
