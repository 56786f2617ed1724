/*
 * Converts LoginMutationData to and from a JSON object with one nullable nested object, which
 * ChoiceAdapter handles. Reading and writing use the same wrapper,
 * ChoiceAdapter.obj(true).nullable(), so a null ngpLogin round-trips as a JSON null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LoginMutationData
import app.graphql4.LoginResultData

/**
 * @Class | SingleObjectAdapter
 * @Super Class | Adapter<LoginMutationData>
 */
object SingleObjectAdapter : Adapter<LoginMutationData> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Josn
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return LoginMutationData
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LoginMutationData {
        // Stays null when the field is absent, so a missing login field does not make reading
        // fail.
        var login: LoginResultData? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the nested object so ChoiceAdapter can rewind within it, and
                // nullable() turns a JSON null into null.
                0 -> login = ChoiceAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return LoginMutationData(
            ngpLogin = login
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter| customScalarAdapters: CustomScalarAdapters | value: LoginMutationData
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginMutationData
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        // Writes a JSON null when ngpLogin is null, matching how fromJson accepts one.
        ChoiceAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.ngpLogin)
    }
}
