/*
 * Turns a GraphQL account fragment into the app's account model and user-profile list, and checks
 * whether every profile has a name. The three functions share no state and can be called in any
 * order.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as putMetric
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object CompositeMetrics {
    @JvmStatic
    fun toUserProfiles(
        metrics: List<putMetric.Profile>,
        membershipStatus: MembershipStatus?
    ): List<UserProfile> {
        // The input order is kept, and every profile gets the same membershipStatus, which may be
        // null. An empty input list gives an empty result.
        val profiles = ArrayList<UserProfile>()
        for (metric in metrics) {
            profiles.add(UserProfileImpl(metric.profileFields, membershipStatus))
        }
        return profiles
    }

    // True when every entry of the fragment carries a non-null diff() value.
    @JvmStatic
    fun allHaveDiff(fragment: putMetric): Boolean {
        val metrics = fragment.profiles
        for (metric in metrics) {
            // The loop returns false at the first profile whose profileFields.name is null. An
            // empty profile list never enters the loop, so it returns true.
            if (metric.profileFields.name == null) {
                return false
            }
        }
        return true
    }

    fun toAccountData(fragment: putMetric): com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics {
        // The owner guid, raw profiles, non-member flag and membership status are passed by
        // position, so their order must match that constructor's parameters.
        val accountData = com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics(
            fragment.ownerGuid,
            fragment.profiles,
            fragment.isNonMember,
            fragment.membershipStatus
        )
        Log.getMetric("AccountHelper", "toAccountData:: " + accountData)
        return accountData
    }
}
