/*
 * Decodes string literals for the other adapters, and reads or writes an ItemId whose single id
 * key comes from a table entry. The shared key array is built on the first decodeString call. That
 * call happens no later than the initialisation of this object's RESPONSE_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

/**
 * [ItemId] adapter for a single-scalar-field type. Also hosts the string decoder used by the
 * other adapters.
 */
public object EncodedStringAdapter : Adapter<ItemId> {
  /** Key stream for [decodeString], built on first use. */
  @JvmField
  var decodeKey: CharArray? = null
  @JvmStatic fun decode(s: String): String = decodeString(s)

  /** XOR-decodes an encoded literal. */
  @JvmStatic
  fun decodeString(s: String): String {
    // The key has 32767 entries, each in 0..62 because of the % 63. Starting from key 3, the first
    // values are 34, 34 and 31 (3+3+28=34, 34+35+28=97→34, 34+32+28=94→31).
    if (decodeKey == null) {
      decodeKey = CharArray(0x7fff)
      var key = 3
      for (i in 0 until 0x7fff) {
        key = (key + (key xor i) + 28) % 63
        decodeKey!![i] = key.toChar()
      }
    }
    val out = CharArray(s.length)
    val ciphertext = s.toCharArray()
    for (i in s.indices) {
      // out[i] starts at zero, so each result char is the input char XOR the key entry at the same
      // position. Inputs must be at most 32767 chars long, or decodeKey!![i] throws.
      out[i] = (out[i].code + (ciphertext[i].code xor decodeKey!![i].code)).toChar()
    }
    return String(out)
  }

  private val RESPONSE_NAMES: List<String> = listOf(decodeString(StringTable.lookup(7790)))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemId {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return ItemId(
      id = id!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemId,
  ): Unit {
    writer.name(decodeString(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
