/*
 * Reads and writes a TitledFragment as JSON through Apollo's Adapter interface. fromJson matches
 * incoming names against the keys list and fills three locals. toJson delegates to writeTo, which
 * writes the same three names in a fixed order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ResultAdapter3 : Adapter<TitledFragment> {
    /**
     * Each name's position is the index that selectName returns and fromJson switches on. The
     * entries must stay in the order title, subtitle, footer.
     */
    private val keys: List<String> = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(StringTable.lookup(7798))
    )

    val maxDepth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitledFragment {
        var title: String? = null
        var subtitle: String? = null
        var footer: TypedAction? = null
        while (true) {
            // Fields may arrive in any order; the loop stops once selectName gives an index
            // outside 0 to 2.
            when (reader.selectName(this.keys)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> footer = ResultAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing title or footer leaves its local null, and the !! then throws
        // NullPointerException. A missing subtitle simply stays null.
        return TitledFragment(title!!, subtitle, footer!!)
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledFragment) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        // Names are decoded again on every write and follow the keys order, so a written value
        // reads back into the same fields.
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7798)))
        ResultAdapter2.obj(true).toJson(writer, customScalarAdapters, value.footer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledFragment) {
        writeTo(writer, customScalarAdapters, value)
    }
}
