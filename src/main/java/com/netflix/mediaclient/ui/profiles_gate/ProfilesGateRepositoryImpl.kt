/*
 * Turns the profile and session calls of the game user agent, which report back through callbacks,
 * into suspend functions for the profiles gate. Each suspend method wraps its callback-style twin
 * in suspendCoroutine and resumes with the value that callback delivers. Each callback method
 * registers its own AgentReadyListener for GameUserManager. If the agent cannot be obtained, the
 * listener logs and reports StatusCodes.FAILURE with empty or null data; otherwise it forwards the
 * request to the agent and relays the agent's reply. No state is kept between calls.
 */
package com.netflix.mediaclient.ui.profiles_gate

import app.lifecycle.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    companion object {
        const val TAG = ""
    }

    /**
     * The coroutine resumes when the listener reports; if no callback ever fires it stays
     * suspended, and a second callback would make resume throw. The error field of ProfilesResult
     * is passed as null, so callers must read failure from the status.
     */
    override suspend fun getProfilesList(): ProfilesResult = suspendCoroutine { continuation ->
        getProfilesList { status, profiles -> continuation.resume(ProfilesResult(status, profiles, null)) }
    }

    override suspend fun refreshProfiles(): Status = suspendCoroutine { continuation ->
        refreshProfiles { status -> continuation.resume(status) }
    }

    /**
     * The profile in the result is not built from the callback's userId or name; it is the agent's
     * current profile, read after the change completes.
     */
    override suspend fun selectProfile(profileGuid: String?, pin: String): UserAgent.SelectProfileResult = suspendCoroutine { continuation ->
        selectProfile(profileGuid, pin) { status, profile, message -> continuation.resume(UserAgent.SelectProfileResult(status, profile, message)) }
    }

    override suspend fun logout(): Status = suspendCoroutine { continuation ->
        logout { status, _ -> continuation.resume(status) }
    }

    /**
     * Profiles are read directly from the agent once it is ready, with no further callback.
     * Failure and an empty profile set both yield an empty list, so only the status tells them
     * apart.
     */
    fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            private val logTag = ProfilesGateViewModelFactory.decodeString("")
            private val logMessage = ProfilesGateViewModelFactory.decodeString("")

            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILURE, emptyList())
            }

            override fun onReady(agent: GameUserManager) {
                // A null result from getAllProfiles is mapped to an empty list, so callers never
                // receive null.
                onResponse(StatusCodes.SUCCESS, agent.getAllProfiles()?.toList() ?: emptyList())
            }
        })
    }

    fun logout(onResponse: (Status, String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            private val logTag = ProfilesGateViewModelFactory.decodeString("")
            private val logMessage = ProfilesGateViewModelFactory.decodeString("")

            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILURE, null)
            }

            override fun onReady(agent: GameUserManager) {
                // The base Callback method runs before the result is relayed, so its handling
                // happens before the caller sees the status.
                agent.logout(object : GameUserManager.Callback() {
                    override fun onLogoutComplete(status: Status, message: String?) {
                        super.onLogoutComplete(status, message)
                        onResponse.invoke(status, message)
                    }
                })
            }
        })
    }

    fun refreshProfiles(onResponse: (Status) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            private val logTag = ProfilesGateViewModelFactory.decodeString("")
            private val logMessage = ProfilesGateViewModelFactory.decodeString("")

            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILURE)
            }

            override fun onReady(agent: GameUserManager) {
                agent.refreshProfiles(object : GameUserManager.Callback() {
                    override fun onRefreshProfilesComplete(status: Status) {
                        super.onRefreshProfilesComplete(status)
                        onResponse.invoke(status)
                    }
                })
            }
        })
    }

    /**
     * The nullable profileGuid and the pin are passed to the agent unchanged, with no validation
     * here.
     */
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?, String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            private val logTag = ProfilesGateViewModelFactory.decodeString("")
            private val logMessage = ProfilesGateViewModelFactory.decodeString("")

            override fun onFailed() {
                Log.error(logTag, logMessage)
                onResponse(StatusCodes.FAILURE, null, null)
            }

            override fun onReady(agent: GameUserManager) {
                agent.selectProfile(profileGuid, pin, object : GameUserManager.Callback() {
                    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
                        super.onProfileChangeComplete(status, userId, name, localizedMessage)
                        // getCurrentProfile is called inside the completion callback, so it
                        // reports whichever profile the agent holds at that moment, whatever the
                        // status is.
                        onResponse.invoke(status, agent.getCurrentProfile(), localizedMessage)
                    }
                })
            }
        })
    }

}
