/*
 * Turns an account's raw profiles into UserProfile objects at construction, then builds user from
 * the primary one via putMetric, with enabled defaulting to true and a missing status to
 * UNKNOWN__.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class CompositeMetrics(
    val ownerGuid: String,
    private val metrics: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>,
    private val enabled: Boolean?,
    private val membershipStatus: MembershipStatus?
) {

    val userProfiles: List<UserProfile>? =
        com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics.toUserProfiles(
            metrics,
            membershipStatus
        )
    /**
     * Must stay below userProfiles, because initializers run in order and primaryProfile reads
     * that list. It is null when no profile is primary.
     */
    val user = primaryProfile()?.let {
        putMetric(it.profileGuid, it.profileName, enabled ?: true, membershipStatus ?: MembershipStatus.UNKNOWN__)
    }

    fun primaryProfile(): UserProfile? {
        return userProfiles
            ?.takeIf {
                it.isNotEmpty()
            }?.find { it.isPrimaryProfile }
    }

    override fun toString(): String {
        val sb = StringBuilder()
            .append("AccountData{ownerGuid='" + ownerGuid + "', user=" + user + ", userProfiles=[\n")
        // Throws NullPointerException if toUserProfiles returned null.
        for (p in userProfiles!!) {
            sb.append(p.toString() + ",\n")
        }
        sb.append("]}")
        return sb.toString()
    }

}
