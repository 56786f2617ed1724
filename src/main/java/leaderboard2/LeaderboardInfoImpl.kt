/*
 * Describes a leaderboard by its name, entry count and two start dates, and hosts the string
 * decoder that the other leaderboard classes call for their toString labels. equals and hashCode
 * cover all four constructor values; two nulls compare equal, and a null hashes to 0. decodeString
 * XORs each input char with the keystream char at the same index. The keystream is generated on
 * the first call and reused by every later caller.
 */
package leaderboard2

import com.netflix.games.leaderboards.internal.LeaderboardInfo

internal class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int,
    override val nextStartDate: String?,
    override val startDate: String?
) : LeaderboardInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoImpl) return false

        val that = other
        if (leaderboardName != that.leaderboardName) return false
        if (count != that.count) return false
        if (nextStartDate != that.nextStartDate) return false
        if (startDate != that.startDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = leaderboardName?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        result = 31 * result + (nextStartDate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "$toStringPrefix$leaderboardName$countLabel$count$nextStartDateLabel$nextStartDate$startDateLabel$startDate)"

    companion object {
        /** XOR keystream used by [decodeString], built on first use. */
        @JvmField
        var keystream: CharArray? = null

        private lateinit var startDateLabel: String
        private lateinit var countLabel: String
        private lateinit var nextStartDateLabel: String
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Decodes the string constants; a true argument runs the decoding once more first.
        fun initStrings(init: Boolean) {
            if (init) {
                initStrings(false)
            }
            startDateLabel = decodeString("")
            countLabel = decodeString("")
            nextStartDateLabel = decodeString("")
            toStringPrefix = decodeString("")
        }

        @JvmStatic
        fun decodeString(encoded: String): String {
            // The keystream depends only on array indices, so it is the same on every run, and it
            // is built only when the first label is decoded.
            if (keystream == null) {
                keystream = CharArray(32767).also { buffer ->
                    var mask = 0x03
                    for (index in buffer.indices) {
                        // Every term is non-negative, so mask stays within 0..62, and each
                        // keystream char changes only the low six bits of the char it is XORed
                        // with.
                        mask = (mask + (mask xor index) + 0x5c) % 0x3f
                        buffer[index] = mask.toChar()
                    }
                }
            }
            return CharArray(encoded.length).also { chars ->
                val encodedChars = encoded.toCharArray()
                for (index in encoded.indices) {
                    // XOR with the same keystream is its own inverse, so this function both
                    // encodes and decodes. An input longer than 32767 chars runs past the
                    // keystream and throws ArrayIndexOutOfBoundsException.
                    chars[index] = (encodedChars[index].code xor keystream!![index].code).toChar()
                }
            }.let(::String)
        }
    }
}
