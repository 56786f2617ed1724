/*
 * Holds a decrypted token's key reference, optional text and payload, and builds them from JSON.
 * The companion's init block fills the lateinit key names before parse can read them. parse then
 * takes the key reference from a nested object and the other two values from the top level.
 */
package token

import org.json.JSONException
import org.json.JSONObject

data class Envelope(
    val keyRef: KeyRef,
    val optional: String,
    val payload: String,
) {
    /**
     * keyRef is written through KeyRef.toString, and the text ends with a closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(JweCodec.decodeString("")).append(keyRef).append(JweCodec.decodeString(""))
            .append(optional).append(JweCodec.decodeString("")).append(payload).append(')').toString()

    companion object PARSER {

        init {
            initStrings(false)
        }

        @Throws(JSONException::class)
        fun parse(json: JSONObject): Envelope {
            // A missing nested object, or a missing or mistyped required field, throws
            // JSONException. The optional field falls back to an empty string instead.
            val jsonObject = json.getJSONObject(headerKey);
            return Envelope(
                keyRef = KeyRef(
                    id = jsonObject.getString(
                        kidKey
                    ),
                    version = jsonObject.getInt(
                        versionKey
                    ),
                    algorithm = jsonObject.getString(
                        algorithmKey
                    )
                ),
                payload = json.getString(
                    payloadKey
                ),
                optional = json.optString(
                    optionalKey, ""
                )
            );
        }

        private lateinit var kidKey: String

        private lateinit var algorithmKey: String

        private lateinit var headerKey: String

        private lateinit var versionKey: String

        private lateinit var payloadKey: String

        private lateinit var optionalKey: String

        // Passing true runs the assignments twice with identical results, so either way every key
        // name is set before parse uses it.
        fun initStrings(b: Boolean) {
            if (b) {
                initStrings(false);
            }
            algorithmKey = JweCodec.decodeString("");
            versionKey = JweCodec.decodeString("");
            optionalKey = JweCodec.decodeString("");
            headerKey = JweCodec.decodeString("");
            kidKey = JweCodec.decodeString("");
            payloadKey = JweCodec.decodeString("");
        }
    }
}
