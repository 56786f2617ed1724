/*
 * Carries ScalarWrapper5 as a single JSON string in both directions. fromJson reads the string
 * through JsonReadHelper.readString and converts it with ScalarWrapper5.fromRawValue. toJson
 * writes value.rawValue. OptionalFieldsInputAdapter uses this adapter for its third field.
 */
package app.adapters

import app.graphql.ScalarWrapper5
import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarWrapperAdapter2 : Adapter<ScalarWrapper5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarWrapper5 {
        val rawValue = JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ScalarWrapper5.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarWrapper5) {
        writer.value(value.rawValue)
    }
}
