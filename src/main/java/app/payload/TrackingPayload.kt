/*
 * Builds the tracking JSON from a source JSON string. Three fixed keys are first filled with one
 * shared value. They are then overwritten by values copied from the source object, or from a
 * nested JSON string held under another key. Key names and log messages are companion fields that
 * initStrings fills through decode when the companion loads. Parse failures are only logged, which
 * can leave the payload partly or fully empty.
 */
package app.payload

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class TrackingPayload(source: String?) : TrackingInfo {
    val json: JSONObject = JSONObject()

    init {
        val nestedKey: String = nestedJsonKey
        val sharedKey: String = sharedValueKey
        val secondKeyValue: String = secondKey
        val firstKeyValue: String = firstKey
        val thirdKeyValue: String = thirdKey
        if (source != null) {
            try {
                var obj: JSONObject = JSONObject(source)
                // The shared value goes under all three keys, so a key not found later still keeps
                // it.
                if (obj.has(sharedKey)) {
                    val optString: String = obj.optString(sharedKey)
                    this.json.putOpt(firstKeyValue, optString)
                    this.json.putOpt(secondKeyValue, optString)
                    this.json.putOpt(thirdKeyValue, optString)
                }
                if (obj.has(nestedKey)) {
                    val optString2: String = obj.optString(nestedKey)
                    try {
                        // On success, the copies below read the nested object. If the nested
                        // string fails to parse, obj stays the outer object.
                        obj = JSONObject(optString2)
                    } catch (e: Exception) {
                        Log.d(TAG, nestedParseErrorMessage)
                    }
                }
                // These copies run after the shared fill, so any key found here replaces the
                // shared value.
                copyIfPresent(obj, firstKey, this.json)
                copyIfPresent(obj, secondKey, this.json)
                copyIfPresent(obj, thirdKey, this.json)
            } catch (e2: Exception) {
                Log.d(TAG, parseErrorMessage)
            }
        }
    }

    /**
     * Copies the key as a string only when present. A failure is logged with the key appended and
     * is not rethrown, so the other copies still run.
     */
    fun copyIfPresent(source: JSONObject, key: String, target: JSONObject) {
        try {
            if (source.has(key)) {
                target.putOpt(key, source.optString(key))
            }
        } catch (e: Exception) {
            val sb: StringBuilder = StringBuilder()
            sb.append(copyErrorPrefix)
            sb.append(key)
            Log.d(TAG, sb.toString())
        }
    }

    override fun toJSONObject(): JSONObject? {
        return this.json
    }

    override fun toString(): String {
        return this.json.toString()
    }

    companion object {
        var keyTable: CharArray? = null
        private lateinit var TAG: String
        private lateinit var nestedParseErrorMessage: String
        private lateinit var parseErrorMessage: String
        private lateinit var copyErrorPrefix: String
        private lateinit var sharedValueKey: String
        private lateinit var nestedJsonKey: String
        private lateinit var firstKey: String
        private lateinit var secondKey: String
        private lateinit var thirdKey: String
        private lateinit var toStringCheckMessage: String

        init {
            initStrings(false)
        }

        /**
         * Decodes a string by XOR-ing each char with a generated key table.
         */
        fun decode(value: String): String {
            // The table is built once, on first use, and shared by all later calls. Each entry is
            // derived from the previous seed and stays below 63.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var seed = 3
                for (i in 0 until 32767) {
                    seed = (seed + (seed xor i) + 20) % 63
                    table[i] = seed.toChar()
                }
            }
            val table = keyTable!!
            val chars = CharArray(value.length)
            val sourceChars = value.toCharArray()
            for (i in value.indices) {
                // chars starts zeroed, so each output char is the source char XOR its table entry.
                chars[i] = (chars[i].code + (sourceChars[i].code xor table[i].code)).toChar()
            }
            return String(chars)
        }

        @JvmStatic fun decodeString(value: String): String = decode(value)

        /**
         * With reinit true the assignments run twice; otherwise they run once.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            firstKey = decode("")
            copyErrorPrefix = decode("")
            sharedValueKey = decode("")
            nestedParseErrorMessage = decode("")
            TAG = decode("")
            thirdKey = decode("")
            nestedJsonKey = decode("")
            toStringCheckMessage = decode("")
            secondKey = decode("")
            parseErrorMessage = decode("")
        }
    }
}
