/*
 * Holds an achievement's name and locked flag and builds its text form from two companion strings,
 * which the companion's init block fills through initStrings. The decoder builds one character
 * table on its first call, keeps it in decodeTable, and reuses it for every later string.
 */
package com.netflix.games.progression.achievements

data class Achievement(val name: String, val isLocked: Boolean) {
    /**
     * Both lateinit strings must be set before this runs, and reading the companion's fields runs
     * its init block first.
     */
    override fun toString(): String = "$toStringPrefix$name$toStringSuffix$isLocked"

    companion object {
        lateinit var toStringPrefix: String
        lateinit var toStringSuffix: String
        lateinit var toStringFull: String
        @JvmField
        var decodeTable: CharArray? = null
        init {
            initStrings()
        }
        @JvmStatic
        fun initStrings(again: Boolean = false) {
            // With again set to true, a full default pass runs first, and then all three fields
            // are assigned a second time.
            if (again) initStrings()
            toStringPrefix = __decodeString("")
            toStringFull = __decodeString("")
            toStringSuffix = __decodeString("")
        }
        // XORs each character with a lazily generated key table
        @JvmStatic
        fun __decodeString(s: String): String {
            val dt = decodeTable ?: CharArray(Short.MAX_VALUE.toInt()).also { t ->
             var v = 3
             // Each entry is (v + (v xor i) + 12) mod 63, so entries stay within 0..62; from the
             // seed 3, index 0 gives (3 + 3 + 12) mod 63 = 18.
             for (i in t.indices) {
                 v = (v + (v xor i) + 12) % 63
                 t[i] = v.toChar()
                 }
             }.also { decodeTable = it }
            val result = CharArray(s.length)
            val src = s.toCharArray()
            for (i in s.indices) {
                // Each result slot starts as the zero char, so the sum is just the source char xor
                // the table char at the same index; the input must be no longer than the table's
                // 32767 entries.
                result[i] = (result[i].code + (src[i].code xor dt[i].code)).toChar()
            }
            return String(result)
        }
    }
}
