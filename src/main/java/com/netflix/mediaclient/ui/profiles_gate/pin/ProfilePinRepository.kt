/*
 * Waits, by suspending, until the platform reports its user agent ready or failed, then asks that
 * agent to select the profile with the PIN. If no agent is obtained, the result carries
 * AGENT_NOT_READY and no profile.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import app.lifecycle.StatusCodes
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Selects a PIN-locked profile. */
interface IProfilePinRepository {
    suspend fun selectProfile(profileId: String, pin: String): UserAgent.SelectProfileResult
}

/** Selects the profile through the user agent of the running platform. */
class ProfilePinRepository : IProfilePinRepository {
    override suspend fun selectProfile(profileId: String, pin: String): UserAgent.SelectProfileResult {
        // suspendCoroutine bridges the callback listener. onFailed resumes with null, and the
        // elvis operator below turns that null into an early failure result.
        val agent: UserAgent = suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) = continuation.resume(agent)
                override fun onFailed() = continuation.resume(null)
            })
        } ?: return UserAgent.SelectProfileResult(StatusCodes.AGENT_NOT_READY, null)
        return agent.selectProfile(profileId, pin)
    }
}
