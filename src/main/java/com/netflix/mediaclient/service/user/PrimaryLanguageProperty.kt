/*
 * Exposes a UserProfile's primary language as a Kotlin reflective property reference and provides
 * the string decoder that both this class and UserAgentImpl call. The key table is built on the
 * first decode call and kept in a companion field, so later calls reuse it instead of rebuilding
 * it.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The owner class, the decoded name and signature strings, and a flags value of 0 go to the
 * PropertyReference1Impl constructor.
 */
internal class PrimaryLanguageProperty : PropertyReference1Impl(
    UserProfile::class.java,
    decode(""),
    decode(""),
    0
) {
    /**
     * The receiver is cast to UserProfile, so a receiver of any other type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as UserProfile).primaryLanguage

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmField
        val INSTANCE = PrimaryLanguageProperty()

        // Removes the XOR mask of the lazily built key table from each character.
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var k = 3
                for (n in 0 until 32767) {
                    // Each entry depends on the previous k and on the index n, and % 63 keeps
                    // every entry in 0..62.
                    k = (k + (k xor n) + 72) % 63
                    keyTable!![n] = k.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // result[i] starts as char 0, so each output char is just the input char XORed
                // with table[i]; inputs must be at most 32767 chars long, since index i reads
                // table[i].
                result[i] = (result[i].code + (chars[i].code xor table[i].code)).toChar()
            }
            return String(result)
        }
    }
}
