/*
 * Decrypts a token string of five or more segments into an Envelope using GCM decryption. The
 * first segment's raw bytes are the associated data and the third segment is the nonce. The fourth
 * and fifth segments are joined as ciphertext plus tag, and the resulting JSON text goes to
 * Envelope.parse.
 */
package token

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import org.json.JSONObject

import unnamed.StringTable

internal object Decryptor : (String, Key) -> Envelope {

    fun decrypt(
        encryptedEnvelope: String,
        key: Key,
    ): Envelope {
        val list = encryptedEnvelope.split(
            StringTable.decode(0x0543)
        );
        require(list.size >= 5) { JweCodec.decodeString("") };
        val headerBytes = list[0].toByteArray(
            Charsets.UTF_8
        );
        val bytes = ByteStringConverter.toBytes(list[2].decodeBase64());
        val bytes2 = ByteStringConverter.toBytes(list[3].decodeBase64());
        val bytes3 = ByteStringConverter.toBytes(list[4].decodeBase64());
        val instance = Cipher.getInstance(
            JweCodec.decodeString("")
        );
        // Mode 2 is Cipher.DECRYPT_MODE, and 128 is the tag length in bits. The last 16 bytes of
        // bytes2 + bytes3 are therefore checked as the tag, and doFinal throws when they do not
        // match the ciphertext and header.
        instance.init(2, key, GCMParameterSpec(128, bytes));
        instance.updateAAD(headerBytes);
        return Envelope.parse(
            JSONObject(
                instance.doFinal(bytes2 + bytes3).decodeToString()
            )
        );
    }

    override fun invoke(encryptedEnvelope: String, key: Key): Envelope = decrypt(encryptedEnvelope, key)

    private object ByteStringConverter : (ByteString?) -> ByteArray {
        fun toBytes(byteString: ByteString?): ByteArray {
            // A segment that is not valid base64 decodes to null and surfaces here as an
            // IllegalArgumentException.
            return (byteString ?: throw IllegalArgumentException(JweCodec.decodeString(""))).toByteArray();
        }

        override fun invoke(byteString: ByteString?): ByteArray = toBytes(byteString)
    }
}
