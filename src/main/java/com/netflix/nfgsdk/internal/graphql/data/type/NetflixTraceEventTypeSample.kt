/*
 * Maps the access-denied action strings in GraphQL responses to enum constants, with a fallback
 * for values this client does not know. The companion also exposes the schema-level EnumType for
 * Apollo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Actions that can be taken by the client in response to an AccessDeniedError
 */
public enum class NetflixTraceEventTypeSample(private val `value`: String) {
    FORCE_LOGOUT("FORCE_LOGOUT"),
    LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    NEEDS_SIGNUP("NEEDS_SIGNUP"),
    PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
    GAME_SUNSET("GAME_SUNSET"),
    PROFILE_BANNED("PROFILE_BANNED"),
    PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
    PROFILE_WARNED("PROFILE_WARNED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    /**
     * The semicolon ends the constant list, so the members below can follow.
     */
    ;

    public fun rawValue(): String = value


    public companion object {
        /**
         * Only the nine server-defined values are listed, so UNKNOWN__ never shows up as a schema
         * value even though it is an entry.
         */
        private val enumType: EnumType = EnumType("NGPAccessDeniedErrorAction", listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED"))

        public fun type(): EnumType = enumType

        /**
         * Searches the entries one by one for an exact, case-sensitive raw-value match. For
         * example, "PROFILE_BANNED" gives PROFILE_BANNED, while "profile_banned" or any new server
         * value gives UNKNOWN__. No input ever throws.
         */
        public fun safeValueOf(`value`: String): NetflixTraceEventTypeSample = NetflixTraceEventTypeSample.entries.find { it.rawValue() == value } ?: UNKNOWN__
    }
}
