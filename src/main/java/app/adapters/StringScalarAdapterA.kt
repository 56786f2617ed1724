/*
 * Converts a custom scalar between JSON and ChildEntity. fromJson gets the raw value through
 * JsonReadHelper and gives it to ChildEntity.parse, and toJson writes the value property back out
 * unchanged.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.ChildEntity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterA : Adapter<ChildEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildEntity {
        val value = JsonReadHelper.read(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ChildEntity.parse(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildEntity) {
        // Writes a bare value with no key, so the caller must already have written the field name
        // or be inside an array.
        writer.value(value.value)
    }
}
