/*
 * Reads and writes a MediaCard as one JSON object for Apollo. fromJson loops over selectName,
 * storing each recognised field in a local chosen by its index in FIELD_NAMES, and builds the card
 * once the loop ends. Nested objects go through other adapters wrapped in obj() and nullable().
 * toJson writes the same eleven names in the same order, each followed by its value. Both
 * directions depend on FIELD_NAMES, the when branches and the write order all sharing one index
 * order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object DetailAdapter : Adapter<MediaCard> {
    /**
     * Every local starts null, so a field absent from the JSON stays null in the card; only the
     * typename and id must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaCard {
        var __typename: String? = null
        var id: String? = null
        var name: String? = null
        var enabled: Boolean? = null
        var visible: Boolean? = null
        var hidden: Boolean? = null
        var href: String? = null
        var image: UrlHolder? = null
        var link: HandleHolder? = null
        var badge: FeatureConfigurationOrUnavailable? = null
        var action: LanguagePreference? = null

        while (true) {
            // selectName gives the position of the next name within FIELD_NAMES; for example a 3
            // parses a nullable boolean into enabled. Any result outside 0 to 10, such as -1 at
            // the end of the object, breaks out of the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> visible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested JSON object around the inner adapter, and nullable()
                // turns a JSON null into a Kotlin null instead of passing it to that adapter.
                7 -> image = StringFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> link = OptionalNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before handing it on, which an inner adapter
                // needs when it rewinds to read the same object twice.
                9 -> badge = ConditionalNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                10 -> action = TwoStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! on typename and id throws a NullPointerException when either field never
        // appeared, so a card is never built without them.
        return MediaCard(
            typename = __typename!!,
            id = id!!,
            name = name,
            enabled = enabled,
            visible = visible,
            hidden = hidden,
            href = href,
            image = image,
            link = link,
            badge = badge,
            action = action
        )
    }

    /**
     * Writes a name, then its value, for each property in FIELD_NAMES order; it neither begins nor
     * ends the object, leaving that to the caller. The names are decoded again on every call
     * instead of being taken from FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaCard) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7796)))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7797)))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        writer.name(EncodedStringAdapter.decodeString(""))
        StringFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name(EncodedStringAdapter.decodeString(""))
        OptionalNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
        writer.name(EncodedStringAdapter.decodeString(""))
        ConditionalNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
        writer.name(EncodedStringAdapter.decodeString(""))
        TwoStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.action)
    }

    @Suppress("ConstPropertyName")
    const val VERSION = 8
    /**
     * Decoded once when the object is initialised. Each name's position is the branch number used
     * in fromJson, so reordering the list changes which local a field lands in.
     */
    private val FIELD_NAMES = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(StringTable.getString(7796)),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(StringTable.getString(7797)),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
    )
}
