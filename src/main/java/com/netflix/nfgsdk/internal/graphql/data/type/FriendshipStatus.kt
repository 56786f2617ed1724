/*
 * Client-side enum for the NGPFriendship_FriendshipStatus schema enum; its EnumType lists the four
 * server values but not UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FriendshipStatus(val rawValue: String, ) {
	NONE("NONE"),
	FRIENDS("FRIENDS"),
	SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
	RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type: EnumType = EnumType("NGPFriendship_FriendshipStatus", listOf("NONE", "FRIENDS", "SENT_FRIEND_INVITE",
	        "RECEIVED_FRIEND_INVITE")
	)

		// Values the client does not know map to UNKNOWN__
		fun fromRawValue(rawValue: String): FriendshipStatus {
		    // Exact string match, so "PENDING" or a lowercase "friends" falls through to
		    // UNKNOWN__.
		    return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
