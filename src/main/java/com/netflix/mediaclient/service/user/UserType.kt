/*
 * Classifies the current user as guest, registered guest or member, turns that into the
 * player-access membership status, and maps the GraphQL membership status onto it. The checks in
 * the companion take a nullable receiver, so an unknown or absent type reads as false for each of
 * them.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as NGPMembershipStatus

/** Type of the current user logged in. */
enum class UserType {
    /** An anonymous guest user. */
    GUEST,

    /** A guest who has registered their account. */
    REGISTERED_GUEST,

    /** A member. */
    MEMBER;

    /**
     * Maps each constant one-to-one to the membership status of the same name.
     */
    val membershipStatus: MembershipStatus
        get() = when (this) {
            GUEST -> MembershipStatus.GUEST
            REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
            MEMBER -> MembershipStatus.MEMBER
        }

    companion object {
        val UserType?.isGuest
            get() = this == GUEST

        /**
         * FORMER_MEMBER and NEVER_MEMBER both collapse to REGISTERED_GUEST; UNKNOWN__ gives null,
         * so every check below is false for it.
         */
        fun NGPMembershipStatus.toUserType(): UserType? = when (this) {
            NGPMembershipStatus.CURRENT_MEMBER -> MEMBER
            NGPMembershipStatus.FORMER_MEMBER -> REGISTERED_GUEST
            NGPMembershipStatus.NEVER_MEMBER -> REGISTERED_GUEST
            NGPMembershipStatus.NON_REGISTERED_MEMBER -> GUEST
            NGPMembershipStatus.UNKNOWN__ -> null
        }

        val UserType?.isMemberOrRegisteredGuest
            get() = this == MEMBER || this == REGISTERED_GUEST

        val UserType?.isMember
            get() = this == MEMBER

        val UserType?.isRegisteredGuest
            get() = this == REGISTERED_GUEST
    }
}
