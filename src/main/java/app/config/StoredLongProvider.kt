/*
 * Supplies a long read from preferences under a key that is set once when the class loads, for use
 * as a Function0 value source.
 */
package app.config

import android.content.Context
import com.netflix.mediaclient.util.PrefsHelper

/**
 * Reads a stored long preference, defaulting to 0.
 */
class StoredLongProvider(
    private val context: Context
) : Function0<Long> {

    override fun invoke(): Long {
        // Returns 0 when no value is stored under the key.
        return PrefsHelper.getLong2(context, storageKey, 0L)
    }

    companion object {
        private lateinit var storageKey: String

        init {
            initStrings(false)
        }

        private fun initStrings(decrypt: Boolean) {
            if (decrypt) initStrings(false)
            storageKey = LogContextSender.decryptString("")
        }
    }
}
