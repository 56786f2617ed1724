/*
 * Wraps a non-blank player id string in an inline value class. The private constructor means parse
 * is the only way to build one. The companion's decrypt is a shared xor routine that the profile
 * companions call when they set up their message strings.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Result
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

@JvmInline
value class PlayerId private constructor(val value: String) {

    override fun toString(): String = "${decrypt("")}$value"

    companion object {
        private lateinit var valueMessage: String

        init {
            initStrings();
        }

        @JvmStatic
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings();
            valueMessage = decrypt("");
        }
        private var keyTable: CharArray? = null

        // Decodes an obfuscated string by xor with a lazily generated key table.
        @JvmStatic
        fun decrypt(str: String): String {
            // The key table is built on the first call and cached in keyTable, so later calls
            // reuse it.
            var k = keyTable
            if (k == null) {
                k = CharArray(0x7FFF)
                val max = k.size
                var hash = 3
                for (idx in 0 until max) {
                    // The modulo keeps the running hash, and so every key char, in 0..62.
                    hash += (hash xor idx) + 0b1010101
                    hash %= 0b111111
                    k[idx] = hash.toChar()
                }
                keyTable = k
            }
            val result = CharArray(str.length)
            val bytes = str.toCharArray()
            for (idx in 0 until str.length) {
                // Each output char is the input char xor the key char at the same index, so the
                // output has the input's length.
                result[idx] = (result[idx] + (bytes[idx].code xor k[idx].code))
            }
            return String(result)
        }

        @JvmStatic
        fun parse(value: String): Result<PlayerId, ParseError> {
            // Empty or whitespace-only input fails with ParseError.Blank.
            if (value.isBlank()) {
                return Result.Failure(ParseError.Blank)
            }
            return Result.Success(PlayerId(value = value))
        }
    }

    sealed interface ParseError {
        @Suppress("unused")
        object Blank : ParseError {
            override fun toString(): String = PlayerId.decrypt("")
        }
    }
}
