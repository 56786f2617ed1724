/*
 * Reads and writes ItemSummaryData, whose JSON object carries a typename plus up to four fragments
 * whose fields sit inline in that same object. fromJson first reads the typename, then rewinds the
 * reader and, for each fragment whose type condition matches the typename, hands the whole object
 * to that fragment's adapter. writeValue writes the typename and then each present fragment's
 * fields into the one object.
 */
package app.graphql5

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ResultAdapter :
    com.apollographql.apollo3.api.Adapter<ItemSummaryData> {

    val FIELD_COUNT = 8

    private val NAMES: List<String> = listOf(StringDecoder.decodeString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ItemSummaryData {
        var typename: String? = null
        // Reads typename values while the selected name is index 0, and the first other result
        // stops the loop. A missing typename leaves null, which the next statement turns into an
        // IllegalStateException.
        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(
                reader,
                customScalarAdapters,
            )
        }

        val value: String = typename
            ?: throw IllegalStateException(StringDecoder.decodeString("").toString())

        // Rewinding returns the reader to the start of the object so the fragment adapter sees
        // every field. The reader passed in must support rewind, and each later rewind undoes the
        // previous adapter's reads the same way.
        reader.rewind()

        var hero1: CompositeFragmentData? = null
        // possibleTypes builds a type condition that is evaluated against the query variables and
        // the typename. When it is false the fragment stays null, so one object may yield none,
        // some or all four fragments.
        if (possibleTypes(
                StringDecoder.decodeString(""),
            ).evaluate(customScalarAdapters.variables(), value)
        ) {
            hero1 = ThreeFieldResultAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var author: FragmentPair? = null
        if (possibleTypes(
                StringDecoder.decodeString(""),
            ).evaluate(customScalarAdapters.variables(), value)
        ) {
            author = SectionAdapter3.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var cover: ResultDataHolder? = null
        if (possibleTypes(
                StringDecoder.decodeString(""),
            ).evaluate(customScalarAdapters.variables(), value)
        ) {
            cover = PairAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var extra: TitledItemsFragmentData? = null
        if (possibleTypes(
                StringDecoder.decodeString(""),
            ).evaluate(customScalarAdapters.variables(), value)
        ) {
            extra = ResultSectionAdapter.fromJson(reader, customScalarAdapters)
        }

        return ItemSummaryData(
            typename = value,
            hero = hero1,
            author = author,
            cover = cover,
            extra = extra,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ItemSummaryData,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ItemSummaryData,
    ) {
        // The typename is written first and the fragments follow, each skipped when null, so they
        // add their fields to the same open object rather than to nested ones.
        writer.name(StringDecoder.decodeString(""))
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.typename,
        )
        value.hero?.let {
            ThreeFieldResultAdapter.toJson(
                writer,
                customScalarAdapters,
                it,
            )
        }

        value.author?.let {
            SectionAdapter3.writeTo(
                writer,
                customScalarAdapters,
                it,
            )
        }

        value.cover?.let {
            PairAdapter.toJson(
                writer,
                customScalarAdapters,
                it,
            )
        }

        value.extra?.let {
            ResultSectionAdapter.toJson(
                writer,
                customScalarAdapters,
                it,
            )
        }
    }
}
