/*
 * Converts AlertFields.Label to and from JSON in the same way as the sibling alert adapters: it
 * reads and requires the type name, rewinds, and lets TitleEntityAdapter parse the whole object.
 * It also owns decodeString and its lazily built xorKeys table, which the other alert adapters
 * call for their field names and messages. The first call from any of them fills the table for all
 * of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.TitleEntityAdapter

public object AlertItemAdapter : Adapter<AlertFields.Label> {
  /**
   * This is null until the first decodeString call builds it, and it is public and mutable, so
   * replacing it changes every later decode.
   */
  @JvmField
  public var xorKeys: CharArray? = null

  private val selectionNames: List<String> = listOf(
        decodeString("")
  )

  // Decodes an obfuscated string against a generated XOR key table.
  @JvmStatic
  public fun decodeString(s: String): String {
        // Each key depends on the previous value and its index, and the modulo keeps every entry
        // between 0 and 62.
        var keys = xorKeys
        if (keys == null) {
            keys = CharArray(32767)
            xorKeys = keys
            var value = 3
            for (i in 0 until keys.size) {
                value = (value + (value xor i) + 77) % 63
                keys[i] = value.toChar()
            }
        }
        // Each output char is the input char XORed with the key at the same index, added to a
        // zeroed slot. An input longer than the 32767-entry table would index past the table and
        // throw.
        val out = CharArray(s.length)
        val inp = s.toCharArray()
        for (i in s.indices) {
            out[i] = (out[i].code + (inp[i].code xor keys[i].code)).toChar()
        }
        return String(out)
    }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertFields.Label {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no type-name field came before the loop ended, this throws IllegalStateException.
    check(__typename != null) { decodeString("") }

    // Without the rewind, TitleEntityAdapter would start after the fields already consumed and
    // miss them.
    reader.rewind()
    val titleEntity = TitleEntityAdapter.fromJson(reader, customScalarAdapters)

    return AlertFields.Label(
       __typename = __typename,
      titleEntity
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertFields.Label
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TitleEntityAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  public const val FIELD_COUNT: Int = 8
}
