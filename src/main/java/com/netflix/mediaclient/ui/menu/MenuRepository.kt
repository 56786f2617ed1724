package com.netflix.mediaclient.ui.menu

import android.content.Context
import auth.token.TokenResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** What the game menu reads and does on the account: profiles, logout, the versions and ESN it shows, the auto-login token. */
interface MenuRepository {
    val ngpUserVersion: String

    fun getProfilesList(callback: (status: Status?, profilesList: List<UserProfile>, currentProfile: UserProfile?) -> Unit)

    fun refreshProfiles(callback: (status: Status) -> Unit)

    fun logout(callback: (status: Status, message: String?) -> Unit)

    fun getGameAppVersion(context: Context): String

    fun getEsn(callback: (esn: String) -> Unit)

    suspend fun createAutoLoginToken(): TokenResult

    /** Stops the requests still running. */
    fun clear()
}
