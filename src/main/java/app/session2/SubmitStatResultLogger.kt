/*
 * Holds one stat submission result and its callback. On logResult it writes the submitted stat's
 * name, value and error code to the debug log, then hands the same result to the callback. Its
 * companion also hosts decodeString, which the other classes in this package call to fill their
 * string fields when their companions are first initialised. The character table that decodeString
 * builds is cached in keyTable and reused.
 */
package app.session2

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.Log

internal class SubmitStatResultLogger(
        private val result: NetflixResult<SubmitStatRecordResult>,
        private val callback: Callback<SubmitStatRecordResult>
) {
    companion object {
        @JvmField
        var keyTable: CharArray? = null
        lateinit var sepCode: String
        lateinit var sepValue: String
        lateinit var strPrefix: String
        lateinit var logTag: String
        lateinit var illegalStateMsg: String

        @JvmStatic
        fun decodeString(encrypted: String): String {
            // The table is built on first use from a fixed seed and recurrence, then stored in
            // keyTable so later calls skip the loop.
            val cipherTable = if (keyTable != null) keyTable!! else run {
                val table = CharArray(32767)
                var b = 3
                for (i in 0 until 32767) {
                    b = (b + (b xor i) + 88) % 63
                    table[i] = b.toChar()
                }

                keyTable = table
                keyTable!!
            }

            // Each output char is the input char XORed with the table entry at the same index;
            // since decodedChars starts zeroed, the addition contributes nothing. Input longer
            // than 32767 chars would index past the table and throw.
            val decodedChars = CharArray(encrypted.length)
            val encryptedChars = encrypted.toCharArray()
            for (i in encrypted.indices) {
                decodedChars[i] = (decodedChars[i].code + (encryptedChars[i].code xor cipherTable[i].code)).toChar()
            }
            return String(decodedChars)
        }

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            sepCode = decodeString("")
            sepValue = decodeString("")
            strPrefix = decodeString("")
            logTag = decodeString("")
            illegalStateMsg = decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    /**
     * Logs the result of a stat submission and passes it to the callback.
     */
    fun logResult() {
        // A missing error gives code 0, and missing data or a missing stat prints as null in the
        // message.
        val errorCode = result.error?.code ?: 0
        Log.debug(logTag, strPrefix + result.data?.submittedStat?.name + sepValue + result.data?.submittedStat?.value + sepCode + errorCode)
        callback.onResult(result)
    }
}
