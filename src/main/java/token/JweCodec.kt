/*
 * Picks a decryptor by the version field in a token's header and runs it with a key built from
 * embedded base64 key material. parse decodes only the first segment to read that version, looks
 * it up in decoders, and passes the whole token on. decodeString supplies field names, messages
 * and algorithm names here and in the other classes, and its lazily built table is shared by all
 * callers.
 */
package token

import java.security.Key
import javax.crypto.spec.SecretKeySpec

import okio.ByteString.Companion.decodeBase64

import org.json.JSONException
import org.json.JSONObject

import unnamed.StringTable

object JweCodec {
    var charTable: CharArray? = null;
    private val defaultVersion = 0x01L;
    /**
     * Property initializers run in declaration order, so charTable is reset to null before this
     * call builds the table.
     */
    private var keyMaterial: String = decodeString("");
    private val decoders: MutableMap<Long, (String, Key) -> Envelope> = linkedMapOf(
        defaultVersion to Decryptor
    );

    @JvmStatic
    @Throws(JSONException::class)
    fun parse(
        encryptedJWT: String,
    ): Envelope {

        // okio's decodeBase64 returns null for invalid input, so a malformed header fails with a
        // NullPointerException at the !! operator.
        val byteArray = ((encryptedJWT
            .split(StringTable.decode(0x0543))[0]
            .decodeBase64())!!.toByteArray());
        val jsonString = String(byteArray, Charsets.UTF_8);
        require(
            jsonString.isNotBlank()
        ) { decodeString("") };
        // For example, a header without the version field yields defaultVersion 1 and selects
        // Decryptor. A version of 2 reaches the exception below, whose message lists the known
        // keys in insertion order.
        val optLong = JSONObject(jsonString).optLong(
            decodeString(""), defaultVersion
        );
        val decoder = decoders[optLong] ?: throw IllegalArgumentException(
            buildString {
                append(decodeString(""));
                append(optLong);
                append(decodeString(""));
                append(
                    decoders.keys.joinToString(StringTable.decode(0x07d3), postfix = StringTable.decode(0x0543))
                );
            }
        );
        // The key bytes are decoded again and wrapped in a new SecretKeySpec on every parse call.
        val byteArray2 = keyMaterial.decodeBase64()!!.toByteArray();
        val secretKeySpec = SecretKeySpec(byteArray2, decodeString(""));
        return decoder.invoke(
            encryptedJWT,
            secretKeySpec,
        );
    }

    // Builds the XOR table once, then XORs each char of the input with it.
    @JvmStatic
    fun decodeString(encoded: String): String {
        if (charTable == null) {
            // Every entry lies in 0..62 because acc is reduced mod 63, so only the low six bits of
            // a char change. Input longer than 32767 chars indexes past the table and throws.
            val table = CharArray(Short.MAX_VALUE.toInt());
            var acc = 3;
            for (i in 0 until Short.MAX_VALUE) {
                // For example, with i = 0 the value is (3 + 3 + 109) % 63 = 52.
                acc = (acc + (acc xor i) + 109) % 63;
                table[i] = acc.toChar();
            }
            charTable = table;
        }
        val table = charTable!!;
        val output = CharArray(encoded.length);
        val input = encoded.toCharArray();
        for (i in encoded.indices) {
            output[i] = (input[i].code xor table[i].code).toChar();
        }
        val output1 = String(output);
        return output1;
    }
}
