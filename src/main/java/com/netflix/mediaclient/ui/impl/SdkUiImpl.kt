/*
 * Presents the SDK's screens and in-game menu controls to a game and suspends callers until each
 * screen reports back. Each suspending flow makes a session key, starts one activity with it
 * inside NetflixActivityResultHolder.waitForNetflixActivityResult, and resumes once a result
 * arrives for that key. The error-style flows all end in completeErrorActivityForStatusFlow, which
 * packs a Status into a Bundle for the error screen. Menu button calls go straight to one
 * GameMenuButtonManager, and an achievement notifier is created the first time the platform's
 * lifecycle tracker is reachable.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import achievement.notification.AchievementNotifier
import app.lifecycle.StatusCodes
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.ScreenSettings
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Every screen is started from the game's context held here, except the home menu when a current
 * activity is given.
 */
internal class SdkUiImpl(val gameAppContext: GameAppContext, sdkUILogger: SdkUICL): SdkUiApi {
    private val context: Context = gameAppContext.getContext()
    /**
     * Stays null until startAchievementNotifications finds a platform, an agent manager and a
     * lifecycle tracker, and is set at most once per instance.
     */
    private var achievementNotifier: AchievementNotifier? = null
    /**
     * Built on the application context rather than the game context, so it does not hold onto a
     * single activity.
     */
    private val menuButtonManager: GameMenuButtonManager = GameMenuButtonManager(sdkUILogger, context.applicationContext as Application)

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.error(decodeString(""), "${decodeString("")}${status.getStatusCode()}")
        // Reuses the generic status screen, so this flow only adds its own log line.
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.info(decodeString(""), "${decodeString("")}${status}")
        val args = Bundle()
        // Stores the numeric value of the status code rather than the code object, so it fits in
        // the Bundle as an int.
        args.putInt(ScreenSettings.value("error.statusCode"), status.getStatusCode().value)
        args.putBoolean(ScreenSettings.value("error.shouldDisplay"), status.shouldDisplay())
        args.putString(ScreenSettings.value("error.message"), status.message)

        // This will suspend the call and launch the Sdk Error activity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate(decodeString(""))) { key ->
            SdkErrorActivity.startSdkErrorActivity(context, args, key)
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        // This will suspend the call and launch the SDK Password Activity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate(decodeString(""))) { sessionKey ->
            SdkAuthActivity.startSdkAuthActivity(context, sessionKey)
        }
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.info(decodeString(""), "${decodeString("")}${status}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.info(decodeString(""), decodeString(""))
        // Uses a fixed status instead of one from the caller, so this error screen always shows
        // the same code.
        completeErrorActivityForStatusFlow(StatusCodes.APP_UPDATE_REQUIRED)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.error(decodeString(""), decodeString(""))
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        // Goes to the status screen without logging first, unlike the other error flows.
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.info(decodeString(""), "${decodeString("")}$status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        // This will suspend the call and launch the Achievements Panel Activity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate(decodeString(""))) { key ->
            AchievementsActivity.startAchievementsActivity(context, newTask = true, netflixActivitySessionKey = key)
        }
    }

    override suspend fun completeShowHomeMenuFlow(currentActivity: Activity?, eventType: MenuSettingType?) {
        // This will suspend the call and launch the Settings Activity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate(decodeString(""))) { key ->
            currentActivity?.let {
                // A live activity is used as the launch source when one is given, and the stored
                // context is used otherwise; the boolean argument differs between the two calls.
                MenuActivity.startMenuSettingsActivity(currentActivity, eventType, false, key)
            } ?: MenuActivity.startMenuSettingsActivity(context, eventType, true, key)
        }
    }

    override suspend fun completeShowProfileGateFlow(profileGateReason: ProfileGateReason) {
        Log.debug(decodeString(""), decodeString(""))
        // This will suspend the call and start the profile gate activity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate(decodeString(""))) { key ->
            SdkAuthActivity.startSdkAuthActivityForProfileGate(context, profileGateReason, key)
        }
    }

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        // Returns the manager's result unchanged, so any failure reaches the caller as a
        // NetflixResult, not as an exception.
        return menuButtonManager.hide(activity)
    }

    override fun showNetflixMenuButton(userAgent: UserAgent?, currentActivity: Activity, location: Int): NetflixResult<Unit> {
        return menuButtonManager.show(userAgent, currentActivity, location)
    }

    override fun clearAllNetflixMenus() {
        menuButtonManager.clearAll()
    }

    override fun resetAllNetflixMenus() {
        // Calls the manager's reset, which is a separate call from clearAll above.
        menuButtonManager.reset()
    }

    override fun startAchievementNotifications() {
        // If the platform, its agent manager or its lifecycle tracker is null, the method returns
        // without doing anything and without logging.
        NetflixPlatformProvider.netflixPlatform?.let { netflixPlatform ->
            netflixPlatform.agentManager?.let { agentManager ->
                agentManager.lifecycleTracker?.let { lifecycleTracker ->
                    if (achievementNotifier == null) {
                        // The session id is read once, when the notifier is created, and passed to
                        // its constructor.
                        val gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
                        achievementNotifier = AchievementNotifier(context, lifecycleTracker, gamePlaySessionId)
                    } else {
                        // Later calls only log here, so the first notifier is kept and never
                        // replaced.
                        Log.debug(decodeString(""), decodeString(""))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is built once and shared by every instance.
         */
        private var decodeTable: CharArray? = null

        // Decodes an encoded string by XOR-ing each char with a generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                var value = 3
                for (i in 0 until 32767) {
                    // Because value ends each step modulo 63, every entry is in the range 0 to 62.
                    // The XOR therefore changes only the low six bits of each char.
                    value = (value + (value xor i) + 59) % 63
                    table[i] = value.toChar()
                }
                decodeTable = table
            }
            val table = decodeTable!!
            val chars = s.toCharArray()
            val result = CharArray(s.length)
            for (i in s.indices) {
                // The table has 32767 entries, so an input longer than that runs past the end of
                // the table.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
