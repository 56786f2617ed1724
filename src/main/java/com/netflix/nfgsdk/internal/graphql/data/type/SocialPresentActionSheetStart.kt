package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/** Who sees the current player's online presence: only the player (YOU) or its friends. */
enum class SocialPresentActionSheetStart(val rawValue: String) {
	YOU("YOU"),
	FRIENDS("FRIENDS"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type: EnumType = EnumType("NGPSocial_OnlineVisibility", listOf("YOU", "FRIENDS"))

		// Values the client does not know map to UNKNOWN__
		fun fromRawValue(rawValue: String): SocialPresentActionSheetStart =
			entries.find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
