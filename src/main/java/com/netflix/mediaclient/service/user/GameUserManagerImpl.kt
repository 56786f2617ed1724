package com.netflix.mediaclient.service.user

import app.agent.BaseAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.GameUserManagerCallback
import com.netflix.mediaclient.ui.auth.LoginCompletionCallback
import com.netflix.mediaclient.ui.auth.LoginConfigReadyCallback
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.lifecycle.StatusCodes

class GameUserManagerImpl(context: PlatformClientContext, livedata: List<*>) : BaseAgent(context, livedata,), GameUserManager {
    companion object

    override val agentName: String = StringDecoder.decode("")

    private val userAgent: UserAgent by lazy(UserAgentProvider(this))
    private val listenerMap = HashMap<GameUserManagerCallback, UserStatusAdapter>()

    override fun getAllProfiles(): Array<UserProfile> {
        return userAgent.allProfiles
    }

    override fun getCurrentProfile(): UserProfile? {
        return userAgent.currentProfile
    }

    override fun logout(callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
        userAgent.logoutUser(LogoutCallbackAdapter(callback))
    }

    override fun login(params: LoginParams, callback: LoginCompletionCallback?) {
        userAgent.loginUser(params, LoginCompleteAdapter(callback))
    }

    override fun addListener2(callback: GameUserManagerCallback) {
        val listener = UserStatusAdapter(this, callback)
        listenerMap[callback] = listener
        userAgent.addListener(listener)
    }

    override fun getNgpLoginConfiguration(callback: LoginConfigReadyCallback?) {
        userAgent.getNgpLoginConfiguration(LoginConfigCallbackAdapter(callback))
    }

    override fun selectProfile(guid: String?, extra: String?, callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringBuilder(StringDecoder.decode("")).append(guid).toString())
        userAgent.selectProfile(guid, extra, ProfileChangeCallbackAdapter(callback))
    }

    override fun refreshProfiles(callback: GameUserManager.Callback?) {
        Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
        userAgent.refreshProfiles(RefreshAccountCallbackAdapter(callback))
    }

    override fun removeListener2(callback: GameUserManagerCallback) {
        val listener = listenerMap[callback]
        if (listener != null) {
            userAgent.removeListener(listener)
        }
    }

    override fun performInit() {
        val status = StatusCodes.defaultStatus
        updateStatus(status)
    }
}
