package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A profile of the signed-in account, as the profile list and the profile gate show it.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    var fullHandle: String?
    var gamePreferredLanguage: String?
    var gameDefaultLanguage: String?
    var ucid: String
    var handleConfiguration: HandleConfiguration?
    val membershipStatus: MembershipStatus?
        get() = null
}
