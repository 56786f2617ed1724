/*
 * Builds a UserProfile from either a JSON object or a MediaCard model, filling one set of fields,
 * and writes it back out as JSON text through toString. The JSON constructor reads its keys in
 * order and, on a JSONException, logs it and keeps whatever was set before the failure. The
 * MediaCard constructor copies card fields onto profile fields and builds a handle configuration
 * only when all of its parts are present. Every key and log text comes from decodeString, whose
 * character table is shared by all instances.
 */
package app.profile

import app.graphql5.MediaCard
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

class JsonUserProfile : UserProfile {
    /**
     * Keys missing from the object leave their fields at the declared defaults of null or false,
     * but ucid takes a second decoded value as its fallback.
     */
    constructor(profile: JSONObject) {
        val TAG: String = decodeString("")

        try {
            // A null here is stored as is, but the profileGuid and profileName getters apply !!,
            // so reading them later throws.
            this.rawProfileGuid = JsonUtils.getString(profile, decodeString(""), null)
            this.rawProfileName = JsonUtils.getString(profile, decodeString(""), null)
            this.isPrimaryProfile = JsonUtils.getBoolean(profile, decodeString(""))
            this.isProfilePinLocked = JsonUtils.getBoolean(profile, decodeString(""))
            this.isKidsProfile = JsonUtils.getBoolean(profile, decodeString(""))
            // The avatar URL sits one level down in its own object, and without that object
            // avatarUrl stays null.
            val images = JsonUtils.getJSONObject(profile, decodeString(""))
            if (images != null) {
                this.avatarUrl = JsonUtils.getString(images, decodeString(""), null)
            }

            this.gamerProfileId = JsonUtils.getString(profile, decodeString(""), null)
            this.gamerAccessToken = JsonUtils.getString(profile, decodeString(""), null)
            this.primaryLanguage = JsonUtils.getString(profile, decodeString(""), null)
            this.fullHandle = JsonUtils.getString(profile, decodeString(""), null)

            this.ucid = JsonUtils.getString(profile, decodeString(""), decodeString(""))

            val handleConfig = JsonUtils.getJSONObject(profile, decodeString(""))
            // A configuration without a pattern is left out, as the MediaCard constructor does.
            val pattern = handleConfig?.let { JsonUtils.getString(it, decodeString(""), null) }
            if (handleConfig != null && pattern != null) {
                this.handleConfiguration = HandleConfiguration(
                    JsonUtils.getInt(handleConfig, decodeString("")),
                    JsonUtils.getInt(handleConfig, decodeString("")),
                    pattern,
                    JsonUtils.getBoolean(handleConfig, decodeString("")),
                )
            }

            this.gamePreferredLanguage = JsonUtils.getString(profile, decodeString(""), null)
            this.gameDefaultLanguage = JsonUtils.getString(profile, decodeString(""), null)
        } catch (e: JSONException) {
            // Only JSONException is caught, so the object is still built, and if parsing stopped
            // before ucid was set, reading ucid later throws because it is lateinit.
            Log.logThrowable(
                TAG,
                decodeString(""),
                e,
            )
        }
    }

    /**
     * Card fields fill profile fields with different names: typename becomes the GUID, id becomes
     * ucid, visible, hidden and enabled become the kids, PIN-lock and primary flags, and href
     * becomes the primary language. The gamer id and token are never set by this constructor.
     */
    constructor(profile: MediaCard) {
        this.rawProfileGuid = profile.typename
        this.ucid = profile.id
        this.rawProfileName = profile.name
        // A null flag on the card becomes false, which matches the default the JSON constructor
        // leaves when a key is missing.
        this.isKidsProfile = profile.visible ?: false
        this.isProfilePinLocked = profile.hidden ?: false
        this.isPrimaryProfile = profile.enabled ?: false
        this.primaryLanguage = profile.href
        this.avatarUrl = profile.image?.url
        this.fullHandle = profile.link?.handle?.fullHandle

        this.gamePreferredLanguage = profile.action?.preferredLanguageForGame
        this.gameDefaultLanguage = profile.action?.defaultLanguageForGame

        // Any null along this chain leaves handleConfiguration null.
        profile.badge?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration?.let { onUPIHandleConfiguration ->
            val minLength = onUPIHandleConfiguration.handleMinLength
            val maxLength = onUPIHandleConfiguration.handleMaxLength
            val pattern = onUPIHandleConfiguration.handlePattern

            // All three values must be non-null, and isHandleRequired is passed through unchecked.
            if (
                    minLength != null &&
                    maxLength != null &&
                    pattern != null
            ) {
                this.handleConfiguration =
                        HandleConfiguration(
                                minLength,
                                maxLength,
                                pattern,
                                onUPIHandleConfiguration.isHandleRequired,
                        )
            }
        }
    }

    /**
     * These are nullable backing fields for the non-null profileGuid and profileName, which unwrap
     * them with !!.
     */
    private var rawProfileGuid: String? = null
    private var rawProfileName: String? = null

    override val profileGuid: String
        get() = rawProfileGuid!!
    override lateinit var ucid: String
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override val profileName: String
        get() = rawProfileName!!
    /**
     * Only the constructors set these flags, while gamer id, token, handle, game languages and
     * handle configuration stay publicly writable.
     */
    override var isPrimaryProfile: Boolean = false
        private set
    override var isProfilePinLocked: Boolean = false
        private set
    override var isKidsProfile: Boolean = false
        private set
    override var primaryLanguage: String? = null
        private set
    override var avatarUrl: String? = null
        private set
    override var fullHandle: String? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    override var handleConfiguration: HandleConfiguration? = null

    /**
     * Serializes into a new JSONObject and skips blank optional strings and a null handle
     * configuration, so those keys are left out rather than written empty. The GUID, name, flags
     * and ucid are always written, and an NPE from a null GUID or name is not caught because the
     * catch only takes JSONException.
     */
    override fun toString(): String {
        val profileJson = JSONObject()
        val TAG: String = decodeString("")
        try {
            profileJson.put(decodeString(""), this.profileGuid)
            if (!StringUtils.isBlank(this.gamerProfileId)) {
                profileJson.put(decodeString(""), this.gamerProfileId)
            }
            if (!StringUtils.isBlank(this.gamerAccessToken)) {
                profileJson.put(decodeString(""), this.gamerAccessToken)
            }
            profileJson.put(decodeString(""), this.profileName)
            profileJson.put(decodeString(""), this.isPrimaryProfile)
            profileJson.put(decodeString(""), this.isProfilePinLocked)
            profileJson.put(decodeString(""), this.isKidsProfile)
            if (!StringUtils.isBlank(this.primaryLanguage)) {
                profileJson.put(decodeString(""), this.primaryLanguage)
            }
            if (!StringUtils.isBlank(this.avatarUrl)) {
                // The avatar object is attached before its URL is put in, and because put keeps a
                // reference, the URL still shows in the output.
                val avatar = JSONObject()
                profileJson.put(decodeString(""), avatar)
                avatar.put(decodeString(""), this.avatarUrl)
            }
            if (!StringUtils.isBlank(this.fullHandle)) {
                profileJson.put(decodeString(""), this.fullHandle)
            }
            if (!this.gamePreferredLanguage.isNullOrBlank()) {
                profileJson.put(decodeString(""), this.gamePreferredLanguage)
            }
            if (!this.gameDefaultLanguage.isNullOrBlank()) {
                profileJson.put(decodeString(""), this.gameDefaultLanguage)
            }
            // Reading an unset lateinit ucid here throws UninitializedPropertyAccessException,
            // which the catch below does not take.
            profileJson.put(decodeString(""), this.ucid)

            // The handle configuration is written as a nested object that mirrors the shape the
            // JSON constructor reads.
            this.handleConfiguration?.let { hc ->
                val handleConfig = JSONObject()
                handleConfig.put(decodeString(""), hc.minLength)
                handleConfig.put(decodeString(""), hc.maxLength)
                handleConfig.put(decodeString(""), hc.pattern)
                handleConfig.put(decodeString(""), hc.isHandleRequired)
                profileJson.put(decodeString(""), handleConfig)
            }
        } catch (e: JSONException) {
            // After a JSONException, the keys already put remain, and the method still logs and
            // returns them.
            Log.errorFormat(
                TAG,
                e,
                decodeString(""),
            )
        }
        // The gamer access token is kept out of the debug log.
        val loggedJson = JSONObject(profileJson.toString())
        // The copy comes from reparsing the text, so this removal leaves profileJson, which is
        // returned, with the token still in it.
        loggedJson.remove(decodeString(""))
        Log.debug(TAG, decodeString("") + loggedJson)
        return profileJson.toString()
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes an obfuscated string by XOR with a lazily built key table.
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built on the first call and kept in keyTable, so later calls reuse it.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // Each operand is non-negative, so every table entry falls in the range 0 to
                    // 62.
                    value = (value + (value xor index) + 104) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val decoded = CharArray(encoded.length)
            val source = encoded.toCharArray()
            for (index in 0 until encoded.length) {
                // Character i of the input is XORed with table entry i, so the output has the same
                // length as the input.
                decoded[index] = (source[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }
    }
}
