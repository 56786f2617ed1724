/*
 * Runs a fixed startup sequence from its constructor. It logs every entry of one SharedPreferences
 * file, then migrates stored values into other preference keys, then registers a SettingsReceiver
 * for one intent action. Migration copies fields out of a stored JSON object, turns a text setting
 * into a BandwidthSetting integer, maps a network name to a NetworkKind index (clearing cookies
 * when that index changes), and saves upper-cased copies of two values. Every key, tag and message
 * comes from StringDecoder.
 */
package app.startup

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import app.util2.CookieUtils
import app.deviceid.NetworkInfoReader
import app.deviceid.NetworkKind
import org.json.JSONException
import org.json.JSONObject
import app.bandwidth.BandwidthSetting
import unnamed.StringTable
import java.util.Locale

class StartupConfigurator(val context: Context) {

    // Preference keys copied out of the stored JSON object
    val keys: List<String> = mutableListOf<String>().apply {
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
        add(StringDecoder.decode(""))
    }

    init {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        // Logging runs before migration, so the log shows the values as they were before they
        // changed; the receiver is registered last.
        logPreferences()
        migratePreferences()
        registerReceiver()
    }

    fun migratePreferences() {
        // 1. Copy values from a stored JSON object into preferences
        val oldJson = PrefsHelper.getString2(context, StringDecoder.decode(""), null)
        // Malformed JSON becomes an empty object, not null, so every key then reads as empty and
        // is removed; if no JSON is stored, step 1 is skipped entirely.
        val jsonObj = if (oldJson != null) {
            try {
                JSONObject(oldJson)
            } catch (e: JSONException) {
                Log.debug(StringDecoder.decode(""), "${StringDecoder.decode("")}$e")
                JSONObject()
            }
        } else {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            null
        }

        jsonObj?.let { obj ->
            keys.forEach { key ->
                val v = obj.optString(key)
                // optString returns an empty string for an absent key, so a missing field deletes
                // the preference instead of keeping its old value.
                if (v.isEmpty()) {
                    PrefsHelper.remove(context, key)
                } else {
                    PrefsHelper.putString(context, key, v)
                }
            }
        }

        // 2. Re-save an integer setting given as text
        val rawInt = PrefsHelper.getString2(context, StringDecoder.decode(""), null)
        if (!StringUtils.isBlank(rawInt)) {
            // Text that is not a number falls back to UNLIMITED's value before fromValue; e.g.
            // "abc" is saved as UNLIMITED.value. Only this step calls commitSync.
            val mode = BandwidthSetting.fromValue(rawInt!!.toIntOrNull() ?: BandwidthSetting.UNLIMITED.value)
            PrefsHelper.putInt(context, StringDecoder.decode(""), mode.value)
            PrefsHelper.commitSync(context)
        }

        // 3. Apply a network kind given by name
        val netStr = PrefsHelper.getString2(context, StringDecoder.decode(""), null)
        if (!StringUtils.isBlank(netStr)) {
            // Locale.ENGLISH keeps the upper-casing the same on every device, so the comparison
            // with enum names does not depend on the device's language.
            val netUpper = netStr!!.uppercase(Locale.ENGLISH)
            // Look up by name without throwing on unknown values
            val netIndex = NetworkKind.values().indexOfFirst { 
                StringUtils.equalsNullSafe(netUpper, it.name) 
            }

            // A name with no match gives -1, and matches past the fourth enum entry are also
            // rejected here; both are only logged.
            if (netIndex in 0..3) {
                val currentNet = NetworkInfoReader.read(context).kindIndex
                // Cookies are cleared and the index is saved only when it differs from the
                // kindIndex reported by NetworkInfoReader.
                if (netIndex != currentNet) {
                    CookieUtils.clearCookiesWithContext(context)
                    Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + netStr)
                    PrefsHelper.putInt(context, StringDecoder.decode(""), netIndex)
                } else {
                    Log.debug(StringDecoder.decode(""), "$netIndex${StringDecoder.decode("")}")
                }
            } else {
                Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + netStr)
            }
        }

        // 4. Store upper-cased copies of two values
        val propCategory = StringDecoder.decode("")
        val noGql = PrefsHelper.getString2(context, StringDecoder.decode(StringTable.lookup(7350)), null)
        // A blank or missing value is skipped; otherwise an upper-cased copy is stored under a
        // different key and the source value is left in place.
        if (!StringUtils.isBlank(noGql)) {
            PrefsHelper.putString(context, propCategory, noGql!!.uppercase(Locale.ENGLISH))
        }

        val propKey = StringDecoder.decode("")
        val cachedVal = PrefsHelper.getString2(context, StringDecoder.decode(""), null)
        if (!StringUtils.isBlank(cachedVal)) {
            PrefsHelper.putString(context, propKey, cachedVal!!.uppercase(Locale.ENGLISH))
        }
    }

    fun logPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPrefs = context.getSharedPreferences(StringDecoder.decode(""), 0)
        val map = sharedPrefs.all
        // Both the tag and the message depend on whether the file has any entries.
        Log.debug(
            if (map.isEmpty()) StringDecoder.decode("") else StringDecoder.decode(""),
            StringDecoder.decode(
                if (map.isEmpty()) "" else ""
            )
        )
        map.forEach { (k, v) ->
            Log.debug(StringDecoder.decode(""), "$k${StringDecoder.decode("")}$v")
        }
    }

    fun registerReceiver() {
        Log.warn(StringDecoder.decode(""), StringDecoder.decode(""))
        val filter = IntentFilter(StringDecoder.decode(""))
        val receiver = SettingsReceiver(this)
        
        // Android 13+ requires an explicit export flag
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before API 33, a null permission and a null handler mean broadcasts need no sender
            // permission and arrive on the main thread.
            context.registerReceiver(receiver, filter, null, null)
        }
    }
}
