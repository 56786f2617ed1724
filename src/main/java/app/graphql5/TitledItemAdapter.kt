/*
 * Reads and writes TypedEntity by pairing the object's typename with an entity that
 * ConditionalItemAdapter reads from the same JSON object. The typename is read first, the reader
 * is rewound, and the entity is then read whatever the typename is. toJson writes the typename,
 * then the entity's fields into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TitledItemAdapter : Adapter<TypedEntity> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedEntity {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    
    if (typename == null) throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
    // The rewind lets ConditionalItemAdapter read from the object's start, including fields the
    // loop already consumed.
    reader.rewind()
    val entity = ConditionalItemAdapter.fromJson(reader, customScalarAdapters)
    return TypedEntity(
      typename = typename,
      entity = entity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedEntity) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ConditionalItemAdapter.toJson(writer, customScalarAdapters, value.entity)
  }
}
