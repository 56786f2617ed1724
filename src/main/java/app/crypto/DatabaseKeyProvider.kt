package app.crypto

import android.content.Context
import java.security.SecureRandom

/** A database's encryption key. */
interface DatabaseKey

/**
 * Key of one encrypted database, named keyName: read from its setting, or generated once and kept
 * in the app's private preferences.
 */
class DatabaseKeyProvider(context: Context, keyName: String) : DatabaseKey {
    val keySource = KeySource(context.applicationContext ?: context, keyName)

    class KeySource(private val context: Context, private val keyName: String) {
        private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** The key's id, or null when no key has been kept yet. */
        fun keyId(): String? = if (prefs.contains(keyName)) keyName else null

        fun passphrase(): CharArray {
            val kept = prefs.getString(keyName, null)
            if (kept != null) return kept.toCharArray()
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val key = bytes.joinToString("") { "%02x".format(it) }
            prefs.edit().putString(keyName, key).apply()
            return key.toCharArray()
        }
    }

    companion object {
        private const val PREFS = "database_keys"
    }
}
