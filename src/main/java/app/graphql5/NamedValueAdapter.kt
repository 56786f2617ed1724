/*
 * Converts a PackageRef to and from GraphQL JSON. fromJson scans an object for the two field names
 * in NAMES and builds the result, while toJson writes the same two names with their values. Both
 * directions build the names from the same expressions, so what writeValue emits reads back
 * through fromJson.
 */
package app.graphql5

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object NamedValueAdapter :
    com.apollographql.apollo3.api.Adapter<PackageRef> {

    val FIELD_COUNT = 8

    private val NAMES: List<String> = listOf(
        StringDecoder.decodeString(StringTable.lookup(7790)),
        StringDecoder.decodeString(""),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PackageRef {
        var id: String? = null
        var packageName: String? = null

        while (true) {
            // selectName gives the index of a listed field. Any other result ends the loop and
            // builds the value, and a field seen twice keeps its last value.
            when (reader.selectName(NAMES)) {
                0 -> id = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                1 -> packageName = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                else -> {
                    PackageRef.idMessage
                    // id is required: if its field never appeared, id!! throws a
                    // NullPointerException, while a missing packageName stays null.
                    return PackageRef(
                        id = id!!,
                        packageName = packageName,
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PackageRef,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    /**
     * Writes only name/value pairs and opens no object, so the caller must already be inside one.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PackageRef,
    ) {
        writer.name(StringDecoder.decodeString(StringTable.lookup(7790)))
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id,
        )

        writer.name(StringDecoder.decodeString(""))
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.packageName,
        )
    }
}
