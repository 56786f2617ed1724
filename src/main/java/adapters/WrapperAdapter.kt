/*
 * Converts between a JSON object and SectionData, whose single nullable section field is a
 * PinotCarouselSectionData handled by ConditionalFieldAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.PinotCarouselSectionData
import app.graphql4.SectionData

object WrapperAdapter : Adapter<SectionData> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionData {
      var section: PinotCarouselSectionData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the section object into a buffer before ConditionalFieldAdapter
          // decodes it, and nullable() maps a JSON null to a null section.
          0 -> section = ConditionalFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without the section key still builds, with section left null.
      return SectionData(
        section = section
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SectionData) {
      writer.name(TypedItemAdapter.decrypt(""))
      ConditionalFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }
