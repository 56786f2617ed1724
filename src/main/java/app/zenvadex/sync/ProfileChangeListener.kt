/*
 * Bridges user-status events to ProfileSyncManager. Only a profile change is forwarded; login and
 * logout are ignored.
 */
package app.zenvadex.sync

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileChangeListener(private val listener: ProfileSyncManager) : UserStatusListener {
    override fun onLogin() {
    }
    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
    }
    /**
     * The success flag is not used, so failed and successful changes both send the same fixed
     * message.
     */
    override fun onProfileChange(success: Boolean) {
        listener.onProfileChanged(profileMessage)

    }
    companion object {
        private lateinit var profileMessage: String

        @JvmStatic
        fun initStatics(again: Boolean) {
            if (again) {
                initStatics(false)
            }
            profileMessage = TextUtil.textOf("")
        }

        /**
         * Runs on companion load, so profileMessage is set before onProfileChange reads it.
         */
        init {
            initStatics(false)
        }
    }
}
