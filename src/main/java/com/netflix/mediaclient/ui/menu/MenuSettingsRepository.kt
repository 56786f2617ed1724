/*
 * Answers the menu's account requests: profile lists and refreshes go through SdkAuthRepository,
 * while logout, ESN and auto-login tokens go through the current platform's agents. Each callback
 * method launches in one shared scope and calls back from there. Once clear cancels that scope,
 * these methods launch nothing and their callbacks never run.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import app.lifecycle.StatusCodes
import auth.token.TokenFetcher
import auth.token.TokenResult
import autologin.AutoLoginResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.util.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The menu's account requests, on the running platform's agents; each answer is handed back on the main thread. */
class MenuSettingsRepository(private val authRepository: SdkAuthRepository = SdkAuthRepository()) : MenuRepository {
    /**
     * SupervisorJob keeps one request that throws from cancelling the scope and the other requests
     * in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null when no platform runs or the platform has no agent of that class; each caller turns
     * null into a fallback.
     */
    private fun <T> findAgent(agentClass: Class<T>): T? = NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(agentClass)

    override val ngpUserVersion: String = NGP_USER_VERSION

    override fun getProfilesList(callback: (status: Status?, profilesList: List<UserProfile>, currentProfile: UserProfile?) -> Unit) {
        scope.launch {
            val result = authRepository.getProfilesList()
            // Success maps to a null status and any failure to PROFILES_LIST_ERROR; the lists are
            // passed on either way.
            callback(if (result.status.isSuccess()) null else StatusCodes.PROFILES_LIST_ERROR, result.profileList, result.currentProfile)
        }
    }

    override fun refreshProfiles(callback: (status: Status) -> Unit) {
        scope.launch { callback(authRepository.refreshProfiles()) }
    }

    override fun logout(callback: (status: Status, message: String?) -> Unit) {
        scope.launch {
            // With no UserAgent the callback still runs, with AGENT_NOT_READY and that status's
            // message.
            val status = findAgent(UserAgent::class.java)?.logoutUser() ?: StatusCodes.AGENT_NOT_READY
            callback(status, status.message)
        }
    }

    override fun getGameAppVersion(context: Context): String = AppInfo.getVersionName(context).orEmpty()

    override fun getEsn(callback: (esn: String) -> Unit) {
        scope.launch(Dispatchers.IO) {
            // A missing agent, session or ESN gives an empty string; the callback then hops back
            // to Main.
            val esn = findAgent(DeviceAuthAgent::class.java)?.getDrmSession()?.getEsnString().orEmpty()
            launch(Dispatchers.Main) { callback(esn) }
        }
    }

    override suspend fun createAutoLoginToken(): TokenResult {
        // Runs in the caller's coroutine, not in the scope, so clear does not stop it. With no
        // UserAgent it returns NO_TOKEN with no token.
        val userAgent = findAgent(UserAgent::class.java) ?: return TokenResult(AutoLoginResult.NO_TOKEN, null)
        return TokenFetcher(userAgent).fetchToken()
    }

    override fun clear() {
        scope.cancel()
    }

    companion object {
        private const val NGP_USER_VERSION = "1.9.1+22.58313aa1"
    }
}
