/*
 * Converts HomePageData, made of an optional home page section and an optional list of optional
 * artwork entities. Each field uses its own wrapped adapter, and toJson writes both fields in the
 * same order that fieldNames lists them.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.HomePageData
import app.graphql4.SectionListItem
import app.graphql4.ArtworkEntity

object PairAdapter4 : Adapter<HomePageData> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomePageData {
        var homePage0: SectionListItem? = null
        var global: List<ArtworkEntity?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // The object is buffered so its content can be rewound by the delegate, and a JSON
                // null gives a null section.
                0 -> homePage0 = ConditionalChildAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // This is a nullable list of nullable elements, so a null array and null entries
                // both pass through unchanged.
                1 -> global = TextAndOptionalRefAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an object that lacks both still yields HomePageData with
        // two nulls.
        return HomePageData(homePage0, global)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomePageData) {
        writer.name(TypedItemAdapter.decrypt(""))
        ConditionalChildAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
        writer.name(TypedItemAdapter.decrypt(""))
        TextAndOptionalRefAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
}
