/*
 * Parses LeaderboardEntry2 in two passes: it finds the type name, rewinds, and hands the same
 * object to ObjectAdapter only if the name satisfies the possible-types condition. It also hosts
 * decrypt, which the adapters here call to produce their field names, backed by a key table cached
 * in decodeTable.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardEntry2

object TypedItemAdapter : Adapter<LeaderboardEntry2> {
    private val fieldNames: List<String> = listOf(decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) {
            decrypt("").toString()
        }

        reader.rewind()
        // evaluate tests typename against the possible types using the operation variables; a
        // false result leaves leaderboard0 null without reading any further.
        val leaderboard0 = if (
            possibleTypes(decrypt("")).evaluate(
                customScalarAdapters.variables(),
                typename,
            )
        ) {
            ObjectAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return LeaderboardEntry2(typename, leaderboard0)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry2) {
        writer.name(decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The nested part is written only when onNGPLeaderboard is non-null, and ObjectAdapter's
        // fields then follow the type name in the same object.
        value.onNGPLeaderboard?.let { ObjectAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * This is the key table cache; it stays null until the first decrypt call fills it.
     */
    @JvmField
    var decodeTable: CharArray? = null

    // XORs each character with a key table that is generated once and then reused.
    @JvmStatic
    fun decrypt(s: String): String {
        // The table has Short.MAX_VALUE entries and is built on first use; every later call reuses
        // it.
        val keys = decodeTable ?: CharArray(Short.MAX_VALUE.toInt()).also { table ->
            decodeTable = table
            var state = 3
            for (index in table.indices) {
                // Each key is derived from the previous state mixed with its index, so the table
                // depends only on these constants and never on the input.
                state = (state + state.xor(index) + 0x51) % 0x3F
                table[index] = state.toChar()
            }
        }
        // result starts zero-filled, so adding the XOR to result[index] just stores the character
        // XOR its key, and input position i always uses key i.
        val result = CharArray(s.length)
        s.toCharArray().forEachIndexed { index, char ->
            result[index] = (result[index].code + char.code.xor(keys[index].code)).toChar()
        }
        return String(result)
    }
}
