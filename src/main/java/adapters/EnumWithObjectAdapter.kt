/*
 * Converts an ErrorReason to and from JSON as two fields. The first is an enum value, read as a
 * raw string and mapped by EnumValue.fromRawValue. The second is an optional nested object handled
 * by ListItemAdapterRef wrapped with obj() and nullable().
 */
package adapters

import app.graphql.EnumValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.ErrorReason
import app.graphql4.ValueHolder

object EnumWithObjectAdapter : Adapter<ErrorReason> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""), StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReason {
        var rawReason: EnumValue? = null
        var localizedString: ValueHolder? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> rawReason = EnumValue.fromRawValue(
                    JsonReadHelper.readString(reader, StringDecoder3.decrypt(""), customScalarAdapters, StringDecoder3.decrypt(""))
                )
                1 -> localizedString = ListItemAdapterRef.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rawReason!! throws NullPointerException if the first field never appeared. A missing
        // second field simply leaves localizedString null.
        return ErrorReason(rawReason!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorReason) {
        writer.name(StringDecoder3.decrypt(""))
        writer.value(value.reason.rawValue)
        writer.name(StringDecoder3.decrypt(""))
        // nullable() writes a JSON null when localizedString is null. Otherwise obj() opens and
        // closes a nested object around the item's fields.
        ListItemAdapterRef.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }

    const val ADAPTER_VERSION = 8
}
