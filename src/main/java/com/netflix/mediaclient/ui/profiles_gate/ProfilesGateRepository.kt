package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/** What the profile gate asks of the account: its profiles, a refresh, a selection and a logout. */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult
    suspend fun refreshProfiles(): Status
    suspend fun selectProfile(profileGuid: String?, pin: String): UserAgent.SelectProfileResult
    suspend fun logout(): Status
}
