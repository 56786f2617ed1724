package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/** The signed-in account as the account data gives it: its primary profile's guid and name, and its membership. */
class putMetric(
    override val userGuid: String?,
    override val profileName: String?,
    val isEnabled: Boolean,
    override val membershipStatus: MembershipStatus?,
) : User {
    override val isNonMember: Boolean
        get() = membershipStatus != MembershipStatus.CURRENT_MEMBER

    override fun toString(): String = "User(userGuid=$userGuid, profileName=$profileName, isEnabled=$isEnabled, membershipStatus=$membershipStatus)"
}
