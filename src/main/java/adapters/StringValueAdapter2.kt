/*
 * Maps SsoToken to and from a JSON object with one required string field, whose name is looked up
 * in StringTable and passed through TypedItemAdapter.decrypt in both directions.
 */
package adapters

import app.graphql4.SsoToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object StringValueAdapter2 : Adapter<SsoToken> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(StringTable.lookup(7778)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoToken {
        var __ssoToken: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field makes the !! throw NullPointerException instead of producing a token
        // without a value.
        return SsoToken(
            ssoToken = __ssoToken!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoToken) {
        // Writing uses the same lookup, so the output name matches the one fromJson accepts.
        writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7778)))
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
}
