/*
 * Implements the games Logger and adds a static string decoder. Plain-string log calls go to the
 * interface's default implementations. The lambda overloads have empty bodies, so their message
 * suppliers are never invoked and those messages are dropped.
 */
package core

import com.netflix.games.util.Logger

class GameLogger : Logger {

    override fun debug(tag: String, msg: String) {
        super.debug(tag, msg)
    }

    override fun debug(tag: String, msg: () -> String) {
    }

    override fun error(tag: String, msg: String) {
        super.error(tag, msg)
    }

    override fun error(tag: String, msg: () -> String) {
    }

    override fun info(tag: String, msg: String) {
        super.info(tag, msg)
    }

    override fun info(tag: String, msg: () -> String) {
    }

    override fun verbose(tag: String, msg: String) {
        super.verbose(tag, msg)
    }

    override fun verbose(tag: String, msg: () -> String) {
    }

    override fun warning(tag: String, msg: String) {
        super.warning(tag, msg)
    }

    override fun warning(tag: String, msg: () -> String) {
    }

    companion object {
        @JvmField
        var decodeKeys: CharArray? = null

        @JvmStatic
        fun decode(input: String): String {
            // The key table is built only on the first call and then reused from decodeKeys.
            var tmp_keys = decodeKeys
            if (tmp_keys == null) {
                tmp_keys = CharArray(32767)
                decodeKeys = tmp_keys
                var lcg_seed = 3
                // Each entry depends on the previous seed and the index, so the table must be
                // filled in order from index 0.
                for (i in 0..<32767) {
                    lcg_seed = (lcg_seed + (lcg_seed xor i) + 103) % 63
                    tmp_keys[i] = lcg_seed.toChar()
                }
            }
            // newPwChar starts as all-zero chars, so adding to it leaves just the XOR of the input
            // char and the key at the same index. Inputs longer than 32767 characters fall outside
            // the table.
            val newPwChar = CharArray(input.length)
            val pwChar = input.toCharArray()
            for (i in input.indices) {
                newPwChar[i] = (newPwChar[i].code + (pwChar[i].code xor tmp_keys[i].code)).toChar()
            }
            return String(newPwChar)
        }

    }
}
