/*
 * Adapts the game-facing GameUserManager calls onto a UserAgent that is created lazily. Suspending
 * agent calls such as login, logout, profile selection and profile refresh run in coroutines
 * launched from this agent. Each result goes to a small adapter that wraps the caller's callback,
 * which may be null. Login listeners are wrapped in UserStatusAdapter objects and kept in a map
 * keyed by the caller's callback, so the same wrapper can later be found and removed from the
 * agent.
 */
package com.netflix.mediaclient.service.user

import app.agent.BaseAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.lifecycle.StatusCodes
import kotlinx.coroutines.launch

class GameUserManagerImpl(context: PlatformClientContext, livedata: List<*>) : BaseAgent(context, livedata,), GameUserManager {
    companion object {}

    override val agentName: String = StringDecoder.decode("")

    /**
     * Built through UserAgentProvider on first access to value, then reused by every method below.
     */
    internal val userAgent: Lazy<UserAgent> = lazy(UserAgentProvider(this))
    /**
     * Keyed by the caller's callback, so registering the same callback twice replaces the stored
     * wrapper.
     */
    private val listenerMap = HashMap<GameUserManager.LoginCallback, UserStatusAdapter>()

    override fun getAllProfiles(): Array<UserProfile> {
        return userAgent.value.allProfiles
    }

    override fun getCurrentProfile(): UserProfile? {
        return userAgent.value.currentProfile
    }

    override fun logout(callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
        launch { LogoutCallbackAdapter(callback).onLogoutComplete(userAgent.value.logoutUser(), null) }
    }

    override fun login(params: LoginParams, callback: GameUserManager.LoginCallback?) {
        launch {
            val result = userAgent.value.loginUser(params)
            LoginCompleteAdapter(callback).onLoginComplete(result.status, result.profileId, result.profileName)
        }
    }

    override fun addListener2(callback: GameUserManager.LoginCallback) {
        val listener = UserStatusAdapter(this, callback)
        listenerMap[callback] = listener
        userAgent.value.addListener(listener)
    }

    override fun getNgpLoginConfiguration(callback: GameUserManager.LoginCallback?) {
        userAgent.value.getNgpLoginConfiguration(LoginConfigCallbackAdapter(callback))
    }

    override fun selectProfile(guid: String?, extra: String?, callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringBuilder(StringDecoder.decode("")).append(guid).toString())
        launch {
            // A null guid is sent as an empty string. The guid and name passed on are null when
            // the result holds no profile.
            val result = userAgent.value.selectProfile(guid.orEmpty(), extra)
            ProfileChangeCallbackAdapter(callback).onProfileChangeComplete(result.status, result.profile?.profileGuid, result.profile?.profileName, result.localizedMessage)
        }
    }

    override fun refreshProfiles(callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
        launch {
            val result = userAgent.value.refreshProfiles()
            RefreshAccountCallbackAdapter(callback).onAccountDataRefreshDone(result.accountData, NetflixStatus(result.statusCode))
        }
    }

    override fun removeListener2(callback: GameUserManager.LoginCallback) {
        // A callback that was never registered finds no wrapper, so the call does nothing.
        val listener = listenerMap[callback]
        if (listener != null) {
            userAgent.value.removeListener(listener)
        }
    }

    /**
     * Initialization has no work of its own and reports the default status straight away.
     */
    override fun performInit() {
        val status = StatusCodes.defaultStatus
        updateStatus(status)
    }
}
