package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.SwitchMode
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Puts a signed-in profile in place on the started SDK as the program selects one after a sign-in (the user
 * agent's session state holds the account's profiles and selects one), since signing in is the accounts part's
 * job; or takes it away again. The profile list is not written to the preferences: their keys are hidden strings.
 */
object SignedIn {
    private fun userAgent(): UserAgentImpl2 =
        NetflixPlatformProvider.getNetflixPlatform()!!.agentManager.findAgent(UserAgent::class.java) as UserAgentImpl2

    /** Signs in the profile [guid], whose player id is "player-[guid]". */
    fun profile(guid: String): UserAgent {
        val agent = userAgent()
        agent.sessionState.profiles = mutableListOf(TestProfile(guid))
        agent.sessionState.selectProfileByGuid(guid, SwitchMode.PROFILE_SWITCH)
        return agent
    }

    fun nobody() {
        userAgent().sessionState.clear()
    }

    private class TestProfile(override val profileGuid: String) : UserProfile {
        override val profileName: String? = "player $profileGuid"
        override val isKidsProfile = false
        override val isProfilePinLocked = false
        override val isPrimaryProfile = true
        override val primaryLanguage: String? = "en"
        override val avatarUrl: String? = null
        override var gamerProfileId: String? = "player-$profileGuid"
        override var gamerAccessToken: String? = "access-$profileGuid"
        override var fullHandle: String? = "handle-$profileGuid"
        override var gamePreferredLanguage: String? = null
        override var gameDefaultLanguage: String? = null
        override var ucid: String = profileGuid
        override var handleConfiguration: HandleConfiguration? = null
    }
}
