/*
 * Declares the user-agent operations the screens call: reading and selecting profiles, login and
 * logout, profile refresh and fetching the login configuration. Results come back through
 * LoginCallback, either passed with each call or registered with addListener2.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The screens' side of the user agent: profiles, login, logout, profile selection and refresh.
 */
interface GameUserManager : Agent {
    fun getAllProfiles(): Array<UserProfile>

    /**
     * May return null, so callers must check before use.
     */
    fun getCurrentProfile(): UserProfile?

    fun logout(callback: Callback?)

    fun login(params: LoginParams, callback: LoginCallback?)

    fun addListener2(callback: LoginCallback)

    fun removeListener2(callback: LoginCallback)

    fun getNgpLoginConfiguration(callback: LoginCallback?)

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

    /**
     * Open, with every LoginCallback method inherited as a no-op, so callers override only the
     * outcomes they need.
     */
    open class Callback : LoginCallback
}
