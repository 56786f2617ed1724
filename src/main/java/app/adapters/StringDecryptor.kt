/*
 * Holds a lazily built character key table and decodes strings by XOR against it, position by
 * position. Every adapter in this package routes its names and error arguments through
 * decodeString. The object is also an Adapter<Any> that supports neither reading nor writing.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

/**
 * Simple XOR string decryptor. The key table is built on the first call.
 * Also an adapter that supports neither reading nor writing.
 */
internal object StringDecryptor : Adapter<Any> {
    /**
     * Stays null until the first decodeString call fills it; later calls reuse the same table.
     */
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decodeString(encrypted: String): String {
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var s = 3
            for (i in 0 until 32767) {
                // s never exceeds 62 and i stays below 32767, so the sum cannot overflow and every
                // entry lands in 0..62.
                s = (s + (s xor i) + 78) % 63
                keyTable!![i] = s.toChar()
            }
        }
        // The key is indexed by character position, so an input longer than 32767 characters would
        // throw ArrayIndexOutOfBoundsException.
        val chars = encrypted.toCharArray()
        val out = CharArray(encrypted.length)
        for (i in encrypted.indices) {
            // out starts zero-filled, so out[i].code is 0 here and each result char is just
            // chars[i] XOR keyTable[i].
            out[i] = (out[i].code + (chars[i].code xor keyTable!![i].code)).toChar()
        }
        return String(out)
    }

    /**
     * Never returns normally; it throws the error that AdapterErrors.unsupportedOperation builds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterErrors.unsupportedOperation(
            reader,
            decodeString(""),
            customScalarAdapters,
            decodeString(""),
            decodeString("")
        )
    }

    /**
     * ObjectValidator.validate runs first; if it returns, nothing is written and the call still
     * ends in an exception.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        ObjectValidator.validate(value)
        // Encoding this type is not possible
        throw NullPointerException()
    }
}
