/*
 * Maps AccessGateState to and from a single JSON string. fromJson reads the string with
 * JsonReadHelper.readString and hands it to AccessGateState.fromRawValue. toJson emits
 * value.rawValue, which keeps writing and reading symmetric around one raw string.
 */
package app.adapters

import app.graphql.AccessGateState
import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarValueAdapter2 : Adapter<AccessGateState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessGateState {
        val rawValue = JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return AccessGateState.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessGateState) {
        writer.value(value.rawValue)
    }
}
