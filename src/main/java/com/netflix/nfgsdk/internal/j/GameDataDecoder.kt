/*
 * Returns a function that takes a compact JWE string and a key and yields GameData, so Base64,
 * decryption and JSON failures all surface to the caller as exceptions.
 */
package com.netflix.nfgsdk.internal.j

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import org.json.JSONObject

// Decrypts a compact JWE (header.key.iv.ciphertext.tag, AES-GCM) and parses its payload as GameData.
fun decoder(): (String, Key) -> GameData = { jwe, key ->
    val bytesOf: (ByteString?) -> ByteArray = {
        it?.toByteArray() ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
    }
    val parts = jwe.split(".")
    if (parts.size < 5) {
        // With fewer than five dot-separated parts, the IV, ciphertext and tag indices used below
        // would not exist.
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }
    val aad = parts[0].toByteArray(Charsets.UTF_8)
    val iv = bytesOf(parts[2].decodeBase64())
    val encryptedKey = bytesOf(parts[3].decodeBase64())
    val tag = bytesOf(parts[4].decodeBase64())
    val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
    cipher.updateAAD(aad)
    val decoded = cipher.doFinal(encryptedKey + tag).decodeToString()
    GameData.fromJson(JSONObject(decoded))
}
