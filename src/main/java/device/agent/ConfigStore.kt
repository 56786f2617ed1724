/*
 * Keeps the app configuration for one Context. It reads a JSON string from preferences, parses it
 * with Gson, and fills any field the JSON left null from built-in defaults before caching the
 * result in settings. currentSettings loads on its first call only and then returns the cached
 * object. loadSettings always rereads preferences and saveSettings only writes them, so neither of
 * these two changes the cache. Parse and write failures go to the shared ErrorLogger instead of
 * being thrown, and a missing, empty or unreadable entry yields defaultSettings.
 */
package device.agent

import android.content.Context
import app.graphql.AccessGateState
import app.graphql.DiscoveryPlayMode
import app.graphql4.AppConfig
import app.graphql4.SsoSettings
import app.graphql4.TrackingSampleRates
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsHelper
import unnamed.StringTable

class ConfigStore(val context: Context) {
    /**
     * Unset until currentSettings runs or a caller assigns it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: AppConfig

    companion object {
        @JvmField
        val errorLogger: ErrorLogger = ErrorLogger()

        @JvmField
        val defaultSettings: AppConfig = AppConfig(
            SsoSettings(
                false,
                false,
                false,
                emptyList()
            ), TrackingSampleRates(100, 0, 0, 0, 0, 0),
            DiscoveryPlayMode.DEFAULT, AccessGateState.DEFAULT, false, false, true, true
        )

        // Takes each value from the loaded settings and falls back where it is missing.
        @JvmStatic
        fun mergeSettings(s: AppConfig, s2: AppConfig): AppConfig {
            val sso: SsoSettings? = s.androidSdkConfig
            // SSO fields fall back field by field to defaultSettings, not to s2; for example, a
            // stored block with only isSsoDisabled = true becomes (false, false, true, empty
            // list).
            val o: SsoSettings? = if (sso != null) {
                val defaultSso: SsoSettings = defaultSettings.androidSdkConfig!!
                SsoSettings(
                    sso.isDeviceIdTokenDisabled ?: defaultSso.isDeviceIdTokenDisabled,
                    sso.isSharedLogoutDisabled ?: defaultSso.isSharedLogoutDisabled,
                    sso.isSsoDisabled ?: defaultSso.isSsoDisabled,
                    sso.ssoRevokedAppPackages ?: defaultSso.ssoRevokedAppPackages
                )
            } else {
                defaultSettings.androidSdkConfig
            }

            // Gson can leave Kotlin fields null when the JSON omits them, so each remaining field
            // falls back to s2 as a whole.
            val o2 = s.appQoeConfig ?: s2.appQoeConfig
            val r21 = s.isRemoteDebugLoggerEnabled ?: s2.isRemoteDebugLoggerEnabled
            val r2 = s.isPlayerAttributionEnabled ?: s2.isPlayerAttributionEnabled
            val r23 = s.isLegacyGamerProfileIdSupported ?: s2.isLegacyGamerProfileIdSupported
            val r24 = s.isLegacyGamerAccessTokenSupported ?: s2.isLegacyGamerAccessTokenSupported

            val r2_2 = s.ngpHomeExperience ?: s2.ngpHomeExperience

            val r2_3 = s.ngpPostLoginNavigation ?: s2.ngpPostLoginNavigation

            // Arguments are positional and must follow the order of the AppConfig constructor.
            return AppConfig(
                o,
                o2,
                r2_2,
                r2_3,
                r21,
                r2,
                r23,
                r24
            )
        }
    }

    fun currentSettings(): AppConfig {
        // Loads only once per store; later changes in preferences are not seen here unless
        // settings is reassigned.
        if (!this::settings.isInitialized) {
            settings = loadSettings()
        }
        return settings
    }

    /**
     * A null argument writes nothing; the cached settings field is left as it is either way.
     */
    fun saveSettings(settings: AppConfig?) {
        val str: String = DeviceAgent.decodeString("")
        if (settings != null) {
            try {
                val json: String = JsonUtils.gson.toJson(settings)
                Log.d(DeviceAgent.decodeString(""), StringBuilder(str).append(json).toString())
                PrefsHelper.putString(context, DeviceAgent.decodeString(""), json)
            } catch (e: Exception) {
                errorLogger
                    .logError(StringBuilder(DeviceAgent.decodeString("")).append(settings).toString(), e)
            }
        }
    }

    fun loadSettings(): AppConfig {
        val next: String? = PrefsHelper.getString(
            context,
            DeviceAgent.decodeString(StringTable.lookup(8475)),
            null
        )
        if (next != null && next.length != 0) {
            val str: String = DeviceAgent.decodeString("") + next
            Log.d(DeviceAgent.decodeString(""), str)
            try {
                val obj: AppConfig = JsonUtils.gson.fromJson(next, AppConfig::class.java)
                // Merging against defaultSettings ensures that no field Gson left null reaches
                // callers.
                return mergeSettings(obj, defaultSettings)
            } catch (e: java.lang.Exception) {
                errorLogger
                    .logError(DeviceAgent.decodeString("") + next, e)
            }
        }
        return defaultSettings
    }
}
