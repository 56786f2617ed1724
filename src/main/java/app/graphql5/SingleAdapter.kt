/*
 * Apollo Adapter for a HandleConfigurationHolder with one optional nested FeatureConfiguration,
 * read and written through ShowAdapter.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SingleAdapter : Adapter<HandleConfigurationHolder> {
    private val FIELD_NAMES: List<String>

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          HandleConfigurationHolder {
        var configuration: FeatureConfiguration?
        configuration = null
        // Only index 0 is read; any other selectName result ends the loop, and a missing key
        // leaves configuration null. If the key repeats, the later value replaces the earlier one.
        while (reader.selectName(FIELD_NAMES) == 0) {
            configuration = ShowAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        }
        return HandleConfigurationHolder(configuration)
    }

    override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: HandleConfigurationHolder,
        ) {
        writer.name(decodeString(""))
        ShowAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.handleConfiguration)
    }

    init {
        val name: String = decodeString("")
        FIELD_NAMES = listOf(name)
    }
}
