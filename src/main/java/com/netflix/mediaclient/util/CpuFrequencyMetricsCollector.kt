/*
 * Wraps an encrypted SharedPreferences file so that callers can read and write strings and longs
 * without handling exceptions. The file and its master key are created on first use, and each
 * accessor catches any Throwable, logs it and returns a fallback: null for strings, -1 for longs
 * and false for writes.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log

class CpuFrequencyMetricsCollector(private val context: Context) {
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The default synchronized lazy creates the key and the file once, even under concurrent first
     * access; if creation throws, the next access retries it.
     */
    private val preferences: SharedPreferences by lazy(::createEncryptedPreferences)

    private fun createEncryptedPreferences(): SharedPreferences {
        val appContext = context.applicationContext
        val mainKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            "nfgsdk_encrypted_shared_prefs",
            mainKeyAlias,
            appContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String): String? {
        return try {
            preferences.getString(key, null)
        } catch (th: Throwable) {
            Log.e(LOG_TAG, "Failed to get string preferences!", th)
            null
        }
    }

    fun putLong(key: String, value: Long): Boolean {
        return try {
            // apply writes asynchronously, so true means only that the edit was queued, not that
            // it reached disk.
            preferences.edit().putLong(key, value).apply()
            true
        } catch (th: Throwable) {
            Log.e(LOG_TAG, "Failed to save to long preferences!", th)
            false
        }
    }

    fun getLong(key: String): Long {
        return try {
            // -1 comes back both for a missing key and for a failed read, so a stored -1 cannot be
            // told apart from either.
            preferences.getLong(key, -1L)
        } catch (th: Throwable) {
            Log.e(LOG_TAG, "Failed to get long preferences!", th)
            -1L
        }
    }

    fun putString(key: String, value: String?): Boolean {
        return try {
            preferences.edit().putString(key, value).apply()
            true
        } catch (th: Throwable) {
            Log.e(LOG_TAG, "Failed to save to string preferences!", th)
            false
        }
    }

    companion object {
        private const val LOG_TAG = "nf_securepref"
    }
}
