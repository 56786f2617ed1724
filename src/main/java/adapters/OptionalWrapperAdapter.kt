/*
 * Converts PinotGamesMenuData to and from a JSON object holding one optional nested page object.
 * Both directions delegate the nested object to ConditionalSelectionAdapter, wrapped so it is read
 * in buffered form and may be null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.PinotGamesMenuData
import app.graphql4.PinotGamesPageRef

object OptionalWrapperAdapter : Adapter<PinotGamesMenuData> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotGamesMenuData {
    var menuPage: PinotGamesPageRef? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object in buffered form, which lets the nested adapter rewind
        // within it; nullable() maps a JSON null or an absent field to a null menuPage.
        0 -> menuPage = ConditionalSelectionAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PinotGamesMenuData(
      pinotGamesSdkMenuPage = menuPage
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGamesMenuData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    // The same wrapping as in fromJson is used so a null page is written as a JSON null under the
    // field name.
    ConditionalSelectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPage)
  }
}
