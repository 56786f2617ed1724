/*
 * Supplies a predicate that accepts every activity, plus a decoder that XORs each character with a
 * key table built once on first use and cached in a shared field.
 */
package app.activity.wait

import android.app.Activity

object ActivityPredicate : (Activity) -> Boolean {
    fun decodeString(s: String): String = decode(s)
    @JvmField
    var table: CharArray? = null

    /**
     * Restores a string that is stored in encoded form.
     */
    @JvmStatic
    fun decode(s: String): String {
        var key = table
        if (key == null) {
            key = CharArray(32767)
            table = key
            var k = 3
            for (i in 0 until 32767) {
                // k stays within 0..62; for i = 0 it becomes (3 + 3 + 31) % 63 = 37.
                k = (k + (k xor i) + 31) % 63
                key[i] = k.toChar()
            }
        }
        val result = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in 0 until s.length) {
            result[i] = (chars[i].code xor key[i].code).toChar()
        }
        return String(result)
    }

    override fun invoke(p1: Activity) = accepts(p1)

    /**
     * Returns true for any activity, so only other checks can reject one.
     */
    fun accepts(activity: Activity) = true
}
