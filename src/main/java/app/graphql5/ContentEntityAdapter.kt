/*
 * Converts the four-field content data to and from JSON: a required type name and three optional
 * nested objects, each read through its own adapter wrapped as an object and made nullable. The
 * read loop dispatches on each key's position in selectNames and builds the result once no more
 * matching keys remain.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ContentEntityAdapter : Adapter<FourFieldData> {
  private val selectNames = listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(StringTable.lookup(7798)), StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FourFieldData {
    var typename: String? = null; var container: ArtworkWrapper2? = null; var navigation: ActionResult? = null; var config: EntityRef? = null
    while (true) {
      // selectName returns the key's index in selectNames, so the list order must match these
      // branches; any other result ends the object.
      when (reader.selectName(selectNames)) {
         // The type name is the only required field: if it never arrives, the !! in the final
         // branch throws a NullPointerException.
         0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
         1 -> container = NestedObjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
         // obj(true) asks for a buffered object reader, which nested adapters that rewind over
         // their object depend on.
         2 -> navigation = SectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
         3 -> config = LinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
         else -> return FourFieldData(typename!!, container, navigation, config)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FourFieldData) {
    // Keys are written in selectNames order; the second, third and fourth constructor arguments
    // come back out as block, extra and meta, and null ones are written as JSON null.
    writer.name(StringDecoder.decode("")); StringAdapter.toJson(writer, customScalarAdapters, value.typename); writer.name(StringDecoder.decode("")); NestedObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.block); writer.name(StringDecoder.decode(StringTable.lookup(7798))); SectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.extra); writer.name(StringDecoder.decode("")); LinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.meta)
  }
}
