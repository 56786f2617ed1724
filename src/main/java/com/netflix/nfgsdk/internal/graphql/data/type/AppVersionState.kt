/*
 * Maps app version state strings to enum entries, with UNKNOWN__ as a catch-all for values not
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AppVersionState(val value: String) {
    APP_UPDATED("APP_UPDATED"),
    NEW_INSTALL("NEW_INSTALL"),
    NORMAL("NORMAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "AppVersionState",
            listOf("APP_UPDATED", "NEW_INSTALL", "NORMAL")
        )

        fun fromRawValue(rawValue: String): AppVersionState {
            // An unmatched string such as "BETA" yields UNKNOWN__ instead of failing.
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }
    }
}
