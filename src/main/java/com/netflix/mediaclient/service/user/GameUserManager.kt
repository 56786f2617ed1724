package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.GameUserManagerCallback
import com.netflix.mediaclient.ui.auth.LoginCompletionCallback
import com.netflix.mediaclient.ui.auth.LoginConfigReadyCallback
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The screens' side of the user agent: profiles, login, logout, profile selection and refresh.
 */
interface GameUserManager : Agent {
    fun getAllProfiles(): Array<UserProfile>

    fun getCurrentProfile(): UserProfile?

    fun logout(callback: Callback?)

    fun login(params: LoginParams, callback: LoginCompletionCallback?)

    fun addListener2(callback: GameUserManagerCallback)

    fun removeListener2(callback: GameUserManagerCallback)

    fun getNgpLoginConfiguration(callback: LoginConfigReadyCallback?)

    fun selectProfile(guid: String?, extra: String?, callback: Callback?)

    fun refreshProfiles(callback: Callback?)

    /** Told the outcome of each call; every method does nothing unless overridden. */
    interface LoginCallback {
        fun onLoginComplete(status: Status, userId: String?, name: String?) {}

        fun onLogoutComplete(status: Status, message: String?) {}

        fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {}

        fun onRefreshProfilesComplete(status: Status) {}

        fun onLoginConfigResponse(status: Status, data: NgpLoginConfigurationQuery.Data?) {}
    }

    open class Callback : LoginCallback
}
