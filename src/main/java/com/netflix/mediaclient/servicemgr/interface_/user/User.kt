/*
 * Read-only view of the signed-in account; the account data's putMetric class implements it.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * The signed-in account.
 */
interface User {
    val userGuid: String?
    val profileName: String?
    val membershipStatus: MembershipStatus?
    val isNonMember: Boolean
}
