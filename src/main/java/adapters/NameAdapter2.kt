/*
 * Maps AuthToken to and from a JSON object holding one string field, whose name is produced by
 * decrypting the same StringTable entry both when reading and when writing.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AuthToken
import unnamed.StringTable

object NameAdapter2 : Adapter<AuthToken> {
    /**
     * The same table entry is decrypted again in toJson, so both sides must change together if the
     * entry changes.
     */
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(StringTable.entry(7769)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthToken {
        var auth: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> auth = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent field leaves auth null and the !! throws, so a token is never built without a
        // value.
        return AuthToken(auth!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthToken) {
        writer.name(TypedItemAdapter.decrypt(StringTable.entry(7769)))
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
