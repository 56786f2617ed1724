/*
 * Holds one profile's data, filled either from a JSON object or from a reinitForVppa value. Either
 * way, toString serializes it back to JSON. toString uses the same key names the JSON constructor
 * reads, so its output can be read back through that constructor. Absent keys fall back to false,
 * null, "BADUCID" or the UNKNOWN__ raw value. Only the JSON path sets gamerProfileId and
 * gamerAccessToken. toString also logs a copy of the JSON with the access token removed.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.fragment.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONException
import org.json.JSONObject

/**
 * To contain profile data
 */
class UserProfileImpl : UserProfile {

    /**
     * A JSONException stops parsing at the failing key and is only logged. Fields read before it
     * keep their values, and later ones stay at their defaults, so ucid may stay uninitialized.
     */
    constructor(json: JSONObject) {
        try {
            // guid is assigned only when present. Otherwise it stays null, and profileGuid throws
            // on every read, including from toString.
            if (!json.isNull("guid")) guid = json.getString("guid")
            profileName = if (!json.isNull("name")) json.getString("name") else null
            isPrimaryProfile = if (!json.isNull("isPrimary")) json.getBoolean("isPrimary") else false
            isProfilePinLocked =
                if (!json.isNull("isPinLocked")) json.getBoolean("isPinLocked") else false
            isKidsProfile = if (!json.isNull("isKids")) json.getBoolean("isKids") else false
            // avatarUrl is read only from a nested avatar object. Without that object it stays
            // null.
            val avatarJson = if (!json.isNull("avatar")) json.getJSONObject("avatar") else null
            avatarJson?.let {
                avatarUrl = if (!avatarJson.isNull("url")) avatarJson.getString("url") else null
            }
            gamerProfileId =
                if (!json.isNull("profileGamingId")) json.getString("profileGamingId") else null
            gamerAccessToken =
                if (!json.isNull("gamerAccessToken")) json.getString("gamerAccessToken") else null
            primaryLanguage =
                if (!json.isNull("primaryLanguage")) json.getString("primaryLanguage") else null
            fullHandle = if (!json.isNull("fullHandle")) json.getString("fullHandle") else null
            // ucid always gets a value once this line runs, so the lateinit is initialized even
            // when the key is missing.
            ucid = if (!json.isNull("ucid")) json.getString("ucid") else "BADUCID"
            val handleConfigurationJson =
                if (!json.isNull("handleConfiguration")) json.getJSONObject("handleConfiguration") else null
            // A configuration is built only when handlePattern is present. Missing lengths become
            // -1, and a missing isHandleRequired becomes false. For example,
            // {"minHandleLength":3,"handlePattern":"[a-z]+"} yields HandleConfiguration(3, -1,
            // "[a-z]+", false).
            handleConfigurationJson?.let { it ->
                val minLength =
                    if (!it.isNull("minHandleLength")) it.getInt("minHandleLength") else -1
                val maxLength =
                    if (!it.isNull("maxHandleLength")) it.getInt("maxHandleLength") else -1
                val handlePattern =
                    if (!it.isNull("handlePattern")) it.getString("handlePattern") else null
                val isHandleRequired =
                    if (!it.isNull("isHandleRequired")) it.getBoolean("isHandleRequired") else false
                if (handlePattern != null) {
                    handleConfiguration =
                        HandleConfiguration(minLength, maxLength, handlePattern, isHandleRequired)
                }
            }
            gamePreferredLanguage =
                if (!json.isNull("gamePreferredLanguage")) json.getString("gamePreferredLanguage") else null
            gameDefaultLanguage =
                if (!json.isNull("gameDefaultLanguage")) json.getString("gameDefaultLanguage") else null
            // A missing key is replaced by UNKNOWN__'s raw value, so safeValueOf always receives a
            // string.
            val membershipStatusStr =
                if (!json.isNull("membershipStatus")) json.getString("membershipStatus") else MembershipStatus.UNKNOWN__.rawValue()
            membershipStatus = MembershipStatus.safeValueOf(membershipStatusStr)
        } catch (e: JSONException) {
            Log.diff("UserProfile", e, "Failed to extract data")
        }
    }

    /**
     * Has no try block. Null booleans default to false, and the gamer id and token stay null.
     * status defaults to null, which toString writes as UNKNOWN__.
     */
    constructor(
        vppa: reinitForVppa,
        status: MembershipStatus? = null
    ) {
        guid = vppa.guid
        ucid = vppa.ucid
        profileName = vppa.name
        isKidsProfile = vppa.isKids ?: false
        isProfilePinLocked = vppa.isPinLocked ?: false
        isPrimaryProfile = vppa.isPrimary ?: false
        primaryLanguage = vppa.primaryLanguage
        avatarUrl = vppa.avatarUrl
        fullHandle = vppa.fullHandle
        gamePreferredLanguage = vppa.gamePreferredLanguage
        gameDefaultLanguage = vppa.gameDefaultLanguage
        membershipStatus = status

        vppa.handleConfiguration?.let {
            // Unlike the JSON path, there are no -1 defaults here. The configuration is skipped
            // unless min, max and pattern are all non-null.
            if (it.minHandleLength == null || it.maxHandleLength == null || it.handlePattern == null) {
                return@let
            }
            handleConfiguration = HandleConfiguration(
                it.minHandleLength!!.toInt(),
                it.maxHandleLength!!.toInt(),
                it.handlePattern!!,
                it.isHandleRequired
            )
        }
    }

    /**
     * This is a private nullable backing field, because the JSON constructor may never assign it.
     * profileGuid asserts it is non-null.
     */
    private var guid: String? = null
    override val profileGuid: String
        get() = guid!!
    override var profileName: String? = null
        private set
    override var isKidsProfile = false
        private set
    override var isProfilePinLocked = false
        private set
    override var isPrimaryProfile = false
        private set
    override var primaryLanguage: String? = null
        private set
    override var avatarUrl: String? = null
        private set
    /**
     * Unlike the fields above, which have private setters, this field and those below it can be
     * reassigned by any caller.
     */
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override var fullHandle: String? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    /**
     * Reading ucid before it is assigned throws UninitializedPropertyAccessException, so toString
     * checks isInitialized first.
     */
    override lateinit var ucid: String
    override var handleConfiguration: HandleConfiguration? = null
    override var membershipStatus: MembershipStatus? = null

    override fun toString(): String {
        val json = JSONObject()
        try {
            json.put("guid", profileGuid)
            // The optional string fields are written only when readFieldAsS.diff accepts the
            // value.
            if (readFieldAsS.diff(gamerProfileId)) {
                json.put("profileGamingId", gamerProfileId)
            }
            if (readFieldAsS.diff(gamerAccessToken)) {
                json.put("gamerAccessToken", gamerAccessToken)
            }
            // With org.json, putting a null value removes the key, so a null name leaves out
            // "name" entirely.
            json.put("name", profileName)
            json.put("isPrimary", isPrimaryProfile)
            json.put("isPinLocked", isProfilePinLocked)
            json.put("isKids", isKidsProfile)
            if (readFieldAsS.diff(primaryLanguage)) {
                json.put("primaryLanguage", primaryLanguage)
            }
            if (readFieldAsS.diff(avatarUrl)) {
                val avatarJson = JSONObject()
                json.put("avatar", avatarJson)
                avatarJson.put("url", avatarUrl)
            }
            if (readFieldAsS.diff(fullHandle)) {
                json.put("fullHandle", fullHandle)
            }

            // The game language fields use a separate test: null and blank strings are both
            // omitted.
            if (gamePreferredLanguage.isNullOrBlank().not()) {
                json.put("gamePreferredLanguage", gamePreferredLanguage)
            }
            if (gameDefaultLanguage.isNullOrBlank().not()) {
                json.put("gameDefaultLanguage", gameDefaultLanguage)
            }

            if (::ucid.isInitialized) {
                json.put("ucid", ucid)
            }

            handleConfiguration?.let {
                val handleConfigurationJson = JSONObject()
                handleConfigurationJson.put("minHandleLength", it.minLength)
                handleConfigurationJson.put("maxHandleLength", it.maxLength)
                handleConfigurationJson.put("handlePattern", it.pattern)
                handleConfigurationJson.put("isHandleRequired", it.isHandleRequired)
                json.put("handleConfiguration", handleConfigurationJson)
            }

            // A null status is written as UNKNOWN__, matching the JSON constructor's default for a
            // missing key.
            val membershipStr =
                membershipStatus?.rawValue() ?: MembershipStatus.UNKNOWN__.rawValue()
            json.put("membershipStatus", membershipStr)
        } catch (e: JSONException) {
            // The failure is only logged. Whatever was added to json before the exception is still
            // returned.
            com.netflix.mediaclient.Log.CompositeMetrics(
                "UserProfile",
                e,
                "failed in json string"
            )
        }
        // The access token is left out of the logged copy
        val logJson = JSONObject(json.toString())
        logJson.remove("gamerAccessToken")
        com.netflix.mediaclient.Log.getMetric("UserProfile", "user string=$logJson")
        return json.toString()
    }

    companion object {
    }
}
