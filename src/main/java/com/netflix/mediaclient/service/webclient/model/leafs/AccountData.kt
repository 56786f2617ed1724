/*
 * Holds an account id and its own copy of the profile list. At construction it picks the first
 * profile marked as primary and builds a ProfileSummary from that profile's guid and name.
 * getPrimaryProfile scans the copied list in order. toString joins the id, the summary and the
 * text of each profile between prefix and suffix strings from the companion.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import app.profile.ProfileSummary

class AccountData(list: List<UserProfile>, @JvmField val accountId: String) {
    @JvmField
    val profiles: ArrayList<UserProfile>? = ArrayList(list)

    @JvmField
    val primaryProfileSummary: ProfileSummary?

    init {
        val userProfile = getPrimaryProfile()
        // When no profile is primary, or the list is empty, the summary stays null.
        primaryProfileSummary = if (userProfile != null) ProfileSummary(userProfile.profileGuid, userProfile.profileName) else null
    }

    fun getPrimaryProfile(): UserProfile? {
        val list = profiles
        if (list != null && !list.isEmpty()) {
            // If several profiles are flagged as primary, the first one in list order is returned.
            for (userProfile in list) {
                if (userProfile.isPrimaryProfile) {
                    return userProfile
                }
            }
        }
        return null
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringBuilder(TO_STRING_PREFIX).append(accountId).append(PRIMARY_PROFILE_LABEL).append(primaryProfileSummary).append("").toString())
        val list = profiles!!
        val it = list.iterator()
        while (it.hasNext()) {
            sb.append(it.next().toString() + "")
        }
        return sb.append(TO_STRING_SUFFIX).toString()
    }

    companion object {
        lateinit var PRIMARY_PROFILE_LABEL: String
        lateinit var TO_STRING_PREFIX: String
        lateinit var TO_STRING_SUFFIX: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            PRIMARY_PROFILE_LABEL = ConsolidatedLoggingSessionSpecification.decode("")
            TO_STRING_PREFIX = ConsolidatedLoggingSessionSpecification.decode("")
            TO_STRING_SUFFIX = ConsolidatedLoggingSessionSpecification.decode("")
        }
    }
}
