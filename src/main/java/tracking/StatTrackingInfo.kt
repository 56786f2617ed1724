/*
 * Tracking payload for a stat event. The constructor writes code, name, label, count and level
 * into a JSONObject and adds detail and value only when they are non-null. toJSONObject and
 * toString both expose that same object. Equality compares all seven constructor fields, and
 * hashCode folds the same fields in the same order. Its own decodeString and keyTable work like
 * those in SubmitStatResultLogger, but the table recurrence uses a different constant.
 */
package tracking

import app.hash.HashCombiner
import app.hash.HashCombiner2
import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class StatTrackingInfo(
    @JvmField val code: Int,
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val count: Int,
    @JvmField val level: Int,
    @JvmField val value: Int?,
    @JvmField val detail: String?
) : TrackingInfo {
    @JvmField
    val json: JSONObject = JSONObject()

    init {
        json.put(decodeString(""), code)
        json.put(decodeString(""), name)
        json.put(decodeString(""), label)
        json.put(decodeString(""), count)
        json.put(decodeString(""), level)
        // A null detail or value leaves its key out entirely rather than storing null.
        detail?.let {
            json.put(decodeString(""), it)
        }
        value?.let {
            // value is already an Int, so toInt() leaves it unchanged.
            json.put(decodeString(""), it.toInt())
        }
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatTrackingInfo) {
            return false
        }
        val trackingInfo: StatTrackingInfo = other
        if (this.code != trackingInfo.code) {
            return false
        }
        if (this.name != trackingInfo.name) {
            return false
        }
        if (this.label != trackingInfo.label) {
            return false
        }
        if (this.count != trackingInfo.count) {
            return false
        }
        if (this.level != trackingInfo.level) {
            return false
        }
        if (this.value != trackingInfo.value) {
            return false
        }
        if (this.detail != trackingInfo.detail) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The code hash starts already multiplied by 31; name, label, count and level are then
        // folded in through HashCombiner2 or HashCombiner with multiplier 31.
        var result: Int = code.hashCode() * 31
        result = HashCombiner2.combine(name, result, 31)
        result = HashCombiner2.combine(label, result, 31)
        result = HashCombiner.combine(count, result, 31)
        result = HashCombiner.combine(level, result, 31)
        // A null value or detail contributes 0. For example, with r from the step above, value 5
        // and detail null give (r + 5)*31 + 0.
        var result2: Int = (result + (value?.hashCode() ?: 0)) * 31
        return (result2 + (detail?.hashCode() ?: 0))
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decodeString(encrypted: String): String {
            val chars = if (keyTable != null) keyTable!! else run {
                val table = CharArray(32767)
                var b = 3
                for (i in 0 until 32767) {
                    b = (b + (b xor i) + 95) % 63
                    table[i] = b.toChar()
                }
                keyTable = table

                keyTable!!
            }

            // Despite its name, encryptedChars holds the output; each char is the input char XORed
            // with the table entry at the same index.
            val encryptedChars = CharArray(encrypted.length)
            val inputChars = encrypted.toCharArray()

            for (i in encrypted.indices) {
                encryptedChars[i] = (encryptedChars[i].code + (inputChars[i].code xor chars[i].code)).toChar()
            }
            return String(encryptedChars)
        }
    }
}
