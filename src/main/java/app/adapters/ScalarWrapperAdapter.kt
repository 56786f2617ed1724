/*
 * Maps DiscoveryPlayMode to and from a bare JSON string, going through its rawValue on the way out
 * and safeValueOf on the way in.
 */
package app.adapters

import app.graphql.DiscoveryPlayMode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for DiscoveryPlayMode, read and written as its raw string value
internal object ScalarWrapperAdapter : Adapter<DiscoveryPlayMode> {
    /**
     * JsonReadHelper.readString pulls the string token, and safeValueOf turns it into the
     * enum-like value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryPlayMode {
        val rawValue = adapters.JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return DiscoveryPlayMode.safeValueOf(rawValue)
    }

    /**
     * Writes only a value with no name, so the caller must already have written the member name or
     * be inside an array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoveryPlayMode) {
        writer.value(value.rawValue)
    }
}
